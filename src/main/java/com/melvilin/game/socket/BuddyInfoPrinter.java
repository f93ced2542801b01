/*
 * Callback that writes each BuddyInfo in a buddy-list result to the Android log at error level,
 * one line per entry under the tag BuddyInfo.
 */
package com.melvilin.game.socket;

import android.util.Log;

import com.melvilin.game.socket.user.response.BuddyInfo;
import com.melvilin.game.socket.user.response.BuddyInfoList;

class BuddyInfoPrinter implements ResponseCallback<RpcResult, RpcResponse> {

    final NettyClient socket;

    BuddyInfoPrinter(NettyClient client) {
        this.socket = client;
    }

    @Override
    public void onResult(RpcResult result, RpcResponse response) {
        // The cast assumes the result data is a BuddyInfoList; data of any other type throws
        // ClassCastException before anything is logged.
        BuddyInfoList list = (BuddyInfoList) result.getData();
        for (BuddyInfo buddyInfo : list.getBuddyInfos()) {
            Log.e("BuddyInfo", "BuddyInfo" + "------------->" + buddyInfo.toString());
        }
    }
}
