/*
 * Handles the login reply. On code 200 it records the uid from the returned UserInfo, saves it to
 * UserPrefs as a string and starts the heartbeat. On any other code it only marks the client
 * offline and logs the code and message.
 */
package com.melvilin.game.socket;

import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.socket.user.response.UserInfo;

class LoginCallback implements ResponseCallback< RpcResult, RpcResponse> {
    final SocketClient client;

    LoginCallback(SocketClient client) {
        this.client = client;
    }

    @Override
    public void onResult(RpcResult result, RpcResponse callResponse) {
        UserInfo userInfo = null;
        int code = result.getCode();
        // The cast runs before the code check; on error results SocketClient.send sets only the
        // message, so this is null there and is only dereferenced on the 200 branch.
        userInfo = (UserInfo) result.getData();
        if (code == 200) {
            client.online = true;
            client.userId = userInfo.getUid();
            UserPrefs.setChatUid(client.userId + "");
            System.out.println("login success, result=" + SocketClient.gson.toJson(result.getData()));
            // The heartbeat starts only after login succeeds, because HeartbeatLoop runs only
            // while online is true.
            client.startHeartbeat();
        } else {
            client.online = false;
            System.out.println(String.format("login failed|code=%s|error=%s", code, result.getMessage()));
        }
    }
}
