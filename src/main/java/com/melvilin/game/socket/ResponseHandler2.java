/*
 * Android Handler that runs callbacks on the looper it was built with. message.obj holds the
 * ResponseCallback, and the message's Bundle carries the RpcResult and RpcResponse as Serializable
 * entries under the keys used below. Senders must use exactly those keys.
 */
package com.melvilin.game.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ResponseHandler2 extends Handler {

    final NettyClient socket;

    ResponseHandler2(NettyClient client, Looper looper) {
        super(looper);
        this.socket = client;
    }

    @Override
    public void handleMessage(Message message) {
        ((ResponseCallback) message.obj).onResult((RpcResult)message.getData().getSerializable("socket_resulet"),
                (RpcResponse)message.getData().getSerializable("socket_response"));
        super.handleMessage(message);
    }
}
