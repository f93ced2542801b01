/*
 * Variant of LoadDataDelegate that inflates base_loaddata_toolbar_delegate as the root layout. The
 * show methods, the retry listener and the callback reporting are all inherited unchanged.
 */
package com.melvilin.game.base.loaddata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvilin.game.R;
import com.melvilin.game.widgets.WCANotNetView;
import com.melvilin.game.widgets.loadview.WCALoadView;

/**
 * Same build as LoadDataDelegate.onCreateView but with the base_loaddata_toolbar_delegate layout. A
 * change to one onCreateView has to be repeated in the other.
 */
public abstract class ToolbarLoadDelegate extends LoadDataDelegate {



    @Override
    public void onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // This layout must also hold R.id.base_loadview inside a ViewGroup parent, or the cast and
        // the addView calls fail.
        rootView = layoutInflater.inflate(R.layout.base_loaddata_toolbar_delegate, viewGroup, false);
        loadView = (WCALoadView) rootView.findViewById(R.id.base_loadview);
        ViewGroup parent = (ViewGroup) loadView.getParent();
        contentView = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        contentView.setVisibility(View.INVISIBLE);
        parent.addView(contentView);
        notNetView = new WCANotNetView(getActivity());
        notNetView.setVisibility(View.GONE);
        notNetView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(notNetView);
        initRetryClick();
        // The first check picks the loading view or the no-network view. The same boolean then
        // selects onNetConnected or onNetUnavailable for a callback that was set before this
        // point.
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
}
