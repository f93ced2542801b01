/*
 * Finishes closing the request panel when the slide-down animation ends. It gives the button its
 * closed look and badge state, makes the mask transparent and non-clickable, hides the panel and
 * resets panelOpen.
 */
package com.melvilin.game.find.friendlist;

import android.view.View;
import android.view.animation.Animation;

class SlideDownAnimationListener implements Animation.AnimationListener {
    final FriendsListActivity activity;

    SlideDownAnimationListener(FriendsListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.updateAddButton(false);
        activity.maskLayout.setBackgroundColor(0x00000000);
        activity.maskLayout.setClickable(false);

        activity.addPanel.setVisibility(View.GONE);
        activity.panelOpen = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
