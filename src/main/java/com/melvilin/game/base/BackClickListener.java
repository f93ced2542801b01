/*
 * Click listener for the toolbar back icon, which ToolbarDelegate installs when the layout has no
 * text navigation view. It finishes the host activity unless its ActivityPresenter intercepts
 * back.
 */
package com.melvilin.game.base;

import android.view.View;

import com.melvilin.lib_mvp_base.presenter.ActivityPresenter;

class BackClickListener implements View.OnClickListener {
    final ToolbarDelegate delegate;

    BackClickListener(ToolbarDelegate baseToolbarFragment) {
        this.delegate = baseToolbarFragment;
    }

    @Override
    public void onClick(View view) {
        // 页面未拦截返回时直接关闭
        if (!((ActivityPresenter) delegate.getActivity()).interceptBack()) {
            delegate.getActivity().finish();
        }
    }
}
