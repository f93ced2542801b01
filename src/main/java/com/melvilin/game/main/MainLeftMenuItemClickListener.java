/*
 * Maps a tap on the left panel's menu list to an action by comparing the tapped item's title with
 * localized strings, so titles must match these string ids exactly. Personal data, account
 * management, recharge and collection each open their page, and gold exchange opens the convert
 * dialog. Each of these runs only when UserPrefs reports a session; without one, every branch
 * sends the user to login with the mine tab string as the source. Titles that match none of the
 * five do nothing.
 */
package com.melvilin.game.main;

import android.view.View;
import android.widget.AdapterView;

import com.melvilin.game.R;
import com.melvilin.game.main.account.AccountManagerActivityPresenter;
import com.melvilin.game.main.personal.PersonalDataActivityPresenter;
import com.melvilin.game.main.transaction.collect.CollectActivitPresenter;
import com.melvilin.game.main.transaction.recharge.RechargeActivityPresenter;
import com.melvilin.game.util.LoginNavigator;
import com.melvilin.game.util.UserPrefs;

class MainLeftMenuItemClickListener implements AdapterView.OnItemClickListener {
    final MainLeftFragmentPresenter presenter;

    MainLeftMenuItemClickListener(MainLeftFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes presenter.menuItems, so that list must be the one the ListView shows,
        // in the same order, or the wrong title is read.
        String menu = ((MenuItemBean) this.presenter.menuItems.get(position)).title;
        if (this.presenter.getString(R.string.home_nagigationView_mine).equals(menu)) {
            if (UserPrefs.getSessionFlag()) {
                this.presenter.startPage(PersonalDataActivityPresenter.class);
                return;
            } else {
                LoginNavigator.startLogin(this.presenter.getActivity(), this.presenter.getString(R.string.main_tab_mine));
                return;
            }
        } else if (this.presenter.getString(R.string.home_nagigationView_account).equals(menu)) {
            if (UserPrefs.getSessionFlag()) {
                this.presenter.startPage(AccountManagerActivityPresenter.class);
                return;
            } else {
                LoginNavigator.startLogin(this.presenter.getActivity(), this.presenter.getString(R.string.main_tab_mine));
                return;
            }
        } else if (this.presenter.getString(R.string.home_nagigationView_recharge).equals(menu)) {
            if (UserPrefs.getSessionFlag()) {
                this.presenter.startPage(RechargeActivityPresenter.class);
                return;
            } else {
                LoginNavigator.startLogin(this.presenter.getActivity(), this.presenter.getString(R.string.main_tab_mine));
                return;
            }
        } else if (this.presenter.getString(R.string.home_nagigationView_collect).equals(menu)) {
            if (UserPrefs.getSessionFlag()) {
                this.presenter.startPage(CollectActivitPresenter.class);
                return;
            } else {
                LoginNavigator.startLogin(this.presenter.getActivity(), this.presenter.getString(R.string.main_tab_mine));
                return;
            }
        } else if (this.presenter.getString(R.string.home_nagigationView_exchange_gold).equals(menu)) {
            if (UserPrefs.getSessionFlag()) {
                this.presenter.showConvertGoldDialog();
                return;
            } else {
                LoginNavigator.startLogin(this.presenter.getActivity(), this.presenter.getString(R.string.main_tab_mine));
                return;
            }
        } else {
            return;
        }
    }
}
