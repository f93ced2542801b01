/*
 * Click listener that checks the main view's drawer state before calling closeDrawer on the
 * delegate.
 */
package com.melvilin.game.main;

import android.view.View;

class MainMenuClickListener implements View.OnClickListener {

    final MainActivityPresenter presenter;

    MainMenuClickListener(MainActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (!presenter.viewDelegate.isDrawerOpen()) {
            presenter.viewDelegate.closeDrawer();
        }
    }
}
