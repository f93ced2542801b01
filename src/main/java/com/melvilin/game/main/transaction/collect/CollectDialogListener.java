/*
 * Answers the bind-account confirm dialog on the collect screen: confirming opens the binding
 * activity for a result, and cancelling closes the collect screen.
 */
package com.melvilin.game.main.transaction.collect;

import android.content.Intent;

import com.melvilin.game.R;
import com.melvilin.game.widgets.dialog.ConfirmDialog2;

class CollectDialogListener implements ConfirmDialog2.ConfirmDialogListener {
    final CollectActivitPresenter presenter;

    CollectDialogListener(CollectActivitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfirm() {
        //跳转到绑定界面
        Intent intent = new Intent(presenter,
                BandAliPayActivityPresenter.class);
        // The from extra carries the collect title text, and request code 3001 is what the
        // presenter's onActivityResult receives with the result.
        intent.putExtra("from", presenter.getString(R.string.transaction_collect));
        presenter.startActivityForResult(intent, 3001);
    }

    @Override
    public void onCancel() {
        presenter.finish();
    }
}
