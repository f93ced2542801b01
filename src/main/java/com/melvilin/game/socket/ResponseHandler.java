/*
 * Main-looper Handler that runs the response callbacks SocketClient.send posts. It takes the
 * listener from message.obj and the result and response from the Bundle under the same keys send
 * writes, calls onResult, then removes the pending call by request id.
 */
package com.melvilin.game.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ResponseHandler extends Handler {

    final SocketClient client;

    ResponseHandler(SocketClient client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public void handleMessage(Message msg) {
        ResponseCallback listener = (ResponseCallback) msg.obj;
        RpcResponse response = (RpcResponse) msg.getData().getSerializable("socket_response");
        //noinspection unchecked
        listener.onResult((RpcResult) msg.getData().getSerializable("socket_resulet"), response);
        // Removal comes only after the callback, so the pending entry stays in the map while
        // onResult runs.
        client.pendingRequests.remove(response.getHeader().getRequestId());
        super.handleMessage(msg);
    }

}
