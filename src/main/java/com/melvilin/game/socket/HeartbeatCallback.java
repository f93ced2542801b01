/*
 * Callback for each heartbeat reply: a non-200 code marks the client offline, which ends
 * HeartbeatLoop's while(online) loop at its next check, shuts the heartbeat executor, and asks the
 * reconnect policy to connect again.
 */
package com.melvilin.game.socket;

class HeartbeatCallback implements ResponseCallback<RpcResult, RpcResponse> {
    final SocketClient.HeartbeatLoop heartbeat;

    HeartbeatCallback(SocketClient.HeartbeatLoop heartbeat) {
        this.heartbeat = heartbeat;
    }

    @Override
    public void onResult(RpcResult result, RpcResponse callResponse) {
        if (result.getCode() != 200) {
            heartbeat.getClient().online = false;
            heartbeat.getClient().heartbeatExecutor.shutdown();
            heartbeat.getClient().reconnectPolicy.connect();
            System.out.println("send heatbeat failed!");

        }
    }



}
