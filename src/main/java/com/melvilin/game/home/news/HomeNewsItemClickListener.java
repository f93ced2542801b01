/*
 * Forwards list item clicks to the presenter's openNewsDetail, passing the position and the
 * clicked item unchanged; the presenter ignores null items.
 */
package com.melvilin.game.home.news;

import com.melvilin.game.comm.RecyclerViewCommonAdapter;

class HomeNewsItemClickListener implements RecyclerViewCommonAdapter.OnItemClickListener {
    final HomeNewsFragmentPersenter presenter;
    HomeNewsItemClickListener(HomeNewsFragmentPersenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(int position, Object value) {
        presenter.openNewsDetail(position, value);
    }
}
