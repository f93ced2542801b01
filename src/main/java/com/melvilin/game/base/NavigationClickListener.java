/*
 * Click listener for the toolbar's text navigation view, set by
 * ToolbarDelegate.initNavigationText. Like the back icon, it finishes the host activity unless its
 * ActivityPresenter intercepts back.
 */
package com.melvilin.game.base;

import android.view.View;

import com.melvilin.lib_mvp_base.presenter.ActivityPresenter;

class NavigationClickListener implements View.OnClickListener {
    final ToolbarDelegate delegate;

    NavigationClickListener( ToolbarDelegate baseToolbarFragment1) {
        this.delegate = baseToolbarFragment1;
    }

    @Override
    public void onClick(View view) {
        if (!((ActivityPresenter) delegate.getActivity()).interceptBack()) {
            delegate.getActivity().finish();
        }
    }
}
