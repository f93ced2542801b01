/*
 * Filters the friend list as the search text changes.
 */
package com.melvilin.game.find.friendlist;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final FriendsListActivity activity;

    SearchTextWatcher(FriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.searchText = s.toString().trim();
        // count is the number of characters just inserted, so typing triggers filtering and a pure
        // deletion does not. For example, typing "a" gives count 1.
        if (count > 0 ) {
            activity.friendAdapter.clearItems();
            activity.filterFriends(activity.searchText);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 删除类型的展示
        if (activity.friends == null || activity.friends.size() == 0
                || s.length() != 0) {
        } else {
            // Reached only when the field is empty and friends are loaded. It restores the full
            // list, which covers deletions that skipped filtering above.
            activity.friendAdapter.setItems(activity.friends);
        }
    }
}
