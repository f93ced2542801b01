/*
 * Wraps a subclass layout in a frame with three sibling views: a loading view, the content and a
 * no-network view, and switches which one is visible. onCreateView builds them, checks the network
 * once and reports the result to the callback. A tap on the no-network view rechecks the network
 * through RetryClickListener. Each show method sets all three visibilities so exactly one is
 * visible, and every one of them needs onCreateView to have run first, because the view fields
 * start null.
 */
package com.melvilin.game.base.loaddata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;
import com.melvilin.game.util.NetworkUtils;
import com.melvilin.game.widgets.WCANotNetView;
import com.melvilin.game.widgets.loadview.WCALoadView;

/**
 * 加载数据时进行网络判断
 */
public abstract class LoadDataDelegate extends ToolbarDelegate implements ContentShowable {
    public  View     contentView;
    protected LoadCallback callback;
    public    WCALoadView   loadView;
    protected WCANotNetView notNetView;



    @Override
    public void onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The base layout must contain R.id.base_loadview. Its parent receives the content view
        // and the no-network view, which are added after it.
        rootView = layoutInflater.inflate(R.layout.base_loaddata_delegate, viewGroup, false);
        loadView = (WCALoadView) rootView.findViewById(R.id.base_loadview);
        ViewGroup parent = (ViewGroup) loadView.getParent();
        contentView = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        // INVISIBLE keeps the content view in the layout but hidden; checkNetwork, called below,
        // changes it to GONE right away.
        contentView.setVisibility(View.INVISIBLE);
        parent.addView(contentView);
        // Created in code rather than inflated, and sized to fill the parent.
        notNetView = new  WCANotNetView(getActivity());
        notNetView.setVisibility(View.GONE);
        notNetView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(notNetView);
        initRetryClick();
        // Only a callback that was set before onCreateView ran receives this first result.
        boolean connected = checkNetwork();
        if (connected) {
            if (callback != null) {
                callback.onNetConnected();
            }
        } else {
            if (callback != null) {
                callback.onNetUnavailable();
            }
        }
    }

    @Override
    public void showContent() {
        // 显示contentView 隐藏loadView
        notNetView.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }


    public void refreshContent() {
        // 隐藏loadView，按网络状态显示contentView或无网络页
        loadView.setVisibility(View.GONE);
        // Unlike checkNetwork, a network that is available ends on the content view, not the
        // loading view.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            notNetView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        } else {
            notNetView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
    }


    public void showLoading() {
        // 显示loadView, 隐藏contentView
        notNetView.setVisibility(View.GONE);
        loadView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }



    public boolean checkNetwork() {
        // 有网络 显示loadView
        // 无网络 显示无网络页
        boolean isConn = NetworkUtils.isNetworkAvailable(getActivity());
        if (isConn) {
            notNetView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            loadView.setVisibility(View.VISIBLE);
        } else {
            notNetView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            loadView.setVisibility(View.GONE);
        }
        // This result drives both the first report in onCreateView and the retry report in
        // RetryClickListener.
        return isConn;
    }

    protected void initRetryClick() {
        notNetView.setOnClickListener(new RetryClickListener(this));
    }


    /**
     * showNoNet and showNetError show the same view and differ only in the text: the
     * R.string.net_not_net message or the given error.
     */
    public void showNoNet() {
        notNetView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        // 无网络显示
        notNetView.setText(R.string.net_not_net);
    }


    public void showNetError(String error) {
        notNetView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        // 显示错误信息
        notNetView.setText(error);
    }


    /**
     * Replaces any earlier callback. Passing null stops all further reports.
     */
    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }






}
