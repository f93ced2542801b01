/*
 * Opens the screen a carousel banner points to when it is tapped, using the adapter's context to
 * start each activity.
 */
package com.melvilin.game.home.home.adapter;

import android.content.Intent;
import android.view.View;

import com.melvilin.game.http.model.HomeBanner;
import com.melvilin.game.login.LoginActivityPersenter;
import com.melvilin.game.main.transaction.recharge.RechargeActivityPresenter;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.web.WebViewActivityPersenter;

class BannerClickListener implements View.OnClickListener {
    final HomeViewpagerAdapter adapter;
    final HomeBanner.Banner banner;
    /**
     * Holds the adapter for its context, and the banner whose skiptype and link decide the target.
     */
    BannerClickListener(final HomeViewpagerAdapter adapter,HomeBanner.Banner banner) {
        this.banner =banner;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        // skiptype picks the target: 0 opens carouselLinkUrl in the web view screen and 7 goes to
        // recharge; any other value does nothing.
        switch (banner.skiptype){
            case 0: //h5 的链接
                WebViewActivityPersenter.start(adapter.context, banner.carouselLinkUrl);
                break;
            case 7: //充值
                // Only a user whose session flag is set reaches recharge; otherwise the login
                // screen opens instead.
                if(UserPrefs.getSessionFlag()){
                    Intent intent = new Intent(adapter.context, RechargeActivityPresenter.class);
                    adapter.context.startActivity(intent);
                }else{
                    Intent intent = new Intent(adapter.context, LoginActivityPersenter.class);
                    adapter.context.startActivity(intent);
                }
                break;
        }
    }
}
