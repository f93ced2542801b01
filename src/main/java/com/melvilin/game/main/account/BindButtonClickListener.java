/*
 * Forwards a bind button click to the ID presenter's submitBind, which checks the name before
 * sending the request.
 */
package com.melvilin.game.main.account;

import android.view.View;

class BindButtonClickListener implements View.OnClickListener {

    final AccountBindIdFragmentPresenter presenter;

    BindButtonClickListener(AccountBindIdFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.submitBind();
    }
}
