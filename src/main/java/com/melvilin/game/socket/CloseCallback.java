/*
 * Response callback for the logout request: it marks the client offline, then shuts down its event
 * loop group, the heartbeat thread and the channel, so no heartbeat or reconnect keeps running
 * afterwards.
 */
package com.melvilin.game.socket;

class CloseCallback implements ResponseCallback<RpcResult,RpcResponse> {
    final SocketClient client;

    CloseCallback(SocketClient client) {
        this.client = client;
    }

    @Override
    public void onResult(RpcResult callResult, RpcResponse callResponse) {
        com.orhanobut.logger.Logger.d("Channel close----------------------->");
        client.online = false;
        client.eventLoopGroup.shutdownGracefully();
        client.heartbeatExecutor.shutdownNow();
        client.channel.close();
    }
}
