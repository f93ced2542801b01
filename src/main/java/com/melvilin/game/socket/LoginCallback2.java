/*
 * Handles a login reply. Code 200 marks the NettyClient logged in, takes the user id from the
 * returned UserInfo, saves it as the chat uid, starts heartbeats and runs LoginDelayTask on a new
 * thread. Any other code clears loggedIn and prints the code and message.
 */
package com.melvilin.game.socket;

import com.melvilin.game.socket.user.response.UserInfo;
import com.melvilin.game.util.UserPrefs;

class LoginCallback2 implements ResponseCallback<RpcResult, RpcResponse> {

    final NettyClient socket;

    LoginCallback2(NettyClient client) {
        this.socket = client;
    }

    @Override
    public void onResult(RpcResult result, RpcResponse response) {

        int code = result.getCode();
        UserInfo myself = (UserInfo) result.getData();

        if (code == 200) {
            socket.loggedIn = true;
            socket.userId = myself.getUid();
            UserPrefs.setChatUid("" + socket.userId);

            System.out.println("login success" + ", result=" + NettyClient.gson.toJson(result.getData()));

            // Starts only after loggedIn and userId have been set above.
            socket.startHeartbeat();

            new Thread(new LoginDelayTask(this)).start();
        } else {
            socket.loggedIn = false;
            String formated = String.format("login failed|code=%s|error=%s", code, result.getMessage());
            System.out.println(formated);
        }
    }
}
