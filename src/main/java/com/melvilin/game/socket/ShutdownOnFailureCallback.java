/*
 * Callback for a KeepAliveLoop request. Any result code other than 200 shuts down the executor
 * reached through the loop's outer reference, which then accepts no new tasks.
 */
package com.melvilin.game.socket;

class ShutdownOnFailureCallback implements ResponseCallback<RpcResult, RpcResponse> {

    final NettyClient.KeepAliveLoop owner;

    ShutdownOnFailureCallback(NettyClient.KeepAliveLoop loop) {
        this.owner = loop;
    }

    @Override
    public void onResult(RpcResult result, RpcResponse response) {
        if (result.getCode() != 200) {
            this.owner.outer.executor.shutdown();
        }
    }
}
