/*
 * Supplies the transaction screen's layout to the toolbar base class and adds no toolbar setup of
 * its own.
 */
package com.melvilin.game.main.transaction;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;

public class TransactionActivity extends ToolbarDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction;
    }

    @Override
    protected void initToolbar() {

    }

}
