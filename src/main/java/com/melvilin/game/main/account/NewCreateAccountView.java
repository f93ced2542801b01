/*
 * Sets up the account creation screen: it titles the toolbar, opens the first step fragment in the
 * host activity, and routes the toolbar's back text to BackNavigationListener. The host must be a
 * NewCreateAccountActivityPresenter for the cast in initWidget to succeed.
 */
package com.melvilin.game.main.account;

import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;

public class NewCreateAccountView extends ToolbarDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.account_new_create_activity;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitleRes(R.string.account_newaccount_title);
        ((NewCreateAccountActivityPresenter)getActivity()).showFragment(new AccountBindAreaFragmentPresenter(),null);

    }

    @Override
    protected boolean initNavigationText() {
        navigationText = (TextView)getView(R.id.toolbar_navigation_tv);
        navigationText.setOnClickListener(new BackNavigationListener(this));
        return true ;
    }
    
}
