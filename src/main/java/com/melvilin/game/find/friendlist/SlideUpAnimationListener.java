/*
 * Re-enables the request button when the panel's slide-up animation ends; start and repeat events
 * are ignored.
 */
package com.melvilin.game.find.friendlist;

import android.view.animation.Animation;

class SlideUpAnimationListener implements Animation.AnimationListener {

    final FriendsListActivity activity;

    SlideUpAnimationListener(FriendsListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.addButton.setEnabled(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
