/*
 * Sends a follow or unfollow request for one friend off the main thread, since an IntentService
 * runs onHandleIntent on its worker thread. The friend bean arrives as the "itemBean" extra with
 * isFollow already set to the wanted state. A missing bean is ignored, and the reply goes to
 * FollowCallback or UnfollowCallback.
 */
package com.melvilin.game.game.guess.friend;

import android.app.IntentService;
import android.content.Intent;

import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.GuessFriendRespBean;

public class FollowHandlerService extends IntentService {

    public FollowHandlerService() {
        super(FollowHandlerService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GuessFriendRespBean.GuessFriendBean itemBean = (GuessFriendRespBean.GuessFriendBean) intent.getSerializableExtra("itemBean");
        if (itemBean != null) {
            if (itemBean.isFollow) {
                com.a.a.b_2.b(ApiUrls.FOLLOW_URL).a("buddyId", itemBean.buddyId).b(new FollowCallback(this));
            } else {
                com.a.a.b_2.b(ApiUrls.UNFOLLOW_URL).a("buddyId", itemBean.buddyId).b(new UnfollowCallback(this));
            }
        }
    }
}
