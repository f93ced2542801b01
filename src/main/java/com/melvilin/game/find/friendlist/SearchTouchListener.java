/*
 * Touching the search field hides searchContainer and shows the input cursor.
 */
package com.melvilin.game.find.friendlist;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener {

    final FriendsListActivity activity;

    SearchTouchListener(FriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.searchContainer.setVisibility(View.GONE);
        activity.searchInput.setCursorVisible(true);
        // Returning false leaves the touch unconsumed, so the field still handles it in its normal
        // way.
        return false;
    }
}
