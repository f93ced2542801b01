/*
 * Holds the account manager presenter for an item-click handler whose onItemClick body is empty,
 * so tapping a row triggers no action from it.
 */
package com.melvilin.game.main.account;

import android.view.View;
import android.widget.AdapterView;

class AccountManagerItemClickListener implements AdapterView.OnItemClickListener {
    final AccountManagerActivityPresenter presenter ;
    AccountManagerItemClickListener(AccountManagerActivityPresenter presenter) {
        this.presenter = presenter ;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }


}
