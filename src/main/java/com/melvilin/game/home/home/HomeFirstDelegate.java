/*
 * View for the first home page: a pull-to-refresh list whose adapter holds banners, guess info,
 * matches and win ranks. The presenter hands in its callbacks through the two setters, initWidget
 * builds the list and its adapter, and showHomeData then fills it. An offset of 0 makes
 * showHomeData replace every section; any other offset makes it append matches. A separate
 * string-list adapter class is nested here as well.
 */
package com.melvilin.game.home.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.LoadDataDelegate;
import com.melvilin.game.http.model.HomeBanner;
import com.melvilin.game.http.model.HomeDailyWinRank;
import com.melvilin.game.http.model.HomeGuessInfo;
import com.melvilin.game.http.model.HomeMatch;
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeFirstDelegate extends LoadDataDelegate {
    XRecyclerView recyclerView;
    private HomeFirstRecyclerViewAdapter adapter;
    int itemOffset = 0;
    int pageIndex = 0;
    private List<HomeBanner.Banner> banners;

    HomeFirstLoadingCallback presenterListener;

    private HomeFirstGuessActions adapterListener;

    public void setPresenterListener(HomeFirstLoadingCallback presenterListener) {
        this.presenterListener = presenterListener;
    }

    public void setAdapterListener(HomeFirstGuessActions adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_first_fragment;
    }


    @Override
    public void initWidget() {
        super.initWidget();
        recyclerView = findView(R.id.home_first_recyclerview);
        initRecyclerView();
    }


    /**
     * Sets up a vertical list with the down-arrow image and progress styles, turns load-more off,
     * and passes this view to HomeFirstRefreshListener as its loading listener.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new HomeFirstRefreshListener(this));
        adapter = new HomeFirstRecyclerViewAdapter(getActivity());
        // The guess listener is read only once, here. setAdapterListener must run before
        // initWidget, or the adapter never gets it.
        if (adapterListener != null) {
            adapter.setGuessListener(adapterListener);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * This needs adapter, so it only works after initWidget. With offset 0 it replaces
     * every section. Any other offset only appends matches and ignores the other arguments.
     */
    public void showHomeData(long offset, List<HomeBanner.Banner> banners, HomeGuessInfo guessInfo, List<HomeMatch.MatchInfo> matches, List<HomeDailyWinRank.HomeDailyWinRankBean> winRanks) {
        // The presenter sets its offset back to 0 before a full reload, so a refresh lands here; a
        // call with offset 10 would take the else branch and only append matches.
        if (offset == 0) {
            adapter.setData(banners, guessInfo, matches, winRanks);
            recyclerView.refreshComplete(HomeFirstDelegate.class.getName());
        } else {
            adapter.addMatches(matches);
            recyclerView.loadMoreComplete();
        }
    }

    /**
     * Inner, non-static adapter that shows one row per string, inflated from R.layout.item with
     * its text view set to that entry. Being an inner class, each instance keeps a reference to
     * its enclosing HomeFirstDelegate.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        /**
         * Must not be null when the list is drawn, since getItemCount calls size on it.
         */
        public ArrayList<String> items = null;

        /**
         * Keeps the caller's list itself rather than a copy, so later changes to that list show up
         * once the adapter is notified.
         */
        public MyAdapter(ArrayList<String> list) {
            items = list;
        }

        // Creates a new view for your RecyclerView
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false gives the row layout params from the
            // parent but leaves adding the row to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The position indexes straight into items, so rows follow the list order.
            holder.titleView.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;

            public ViewHolder(View itemView) {
                super(itemView);
                // The lookup runs once per holder, so every later bind reuses the cached TextView.
                titleView = itemView.findViewById(R.id.text);
            }
        }
    }
}
