/*
 * Routes taps on the bind confirm button to the presenter's stopSocketService, which validates the
 * form and submits it; other ids are ignored.
 */
package com.melvilin.game.main.transaction.collect;

import android.view.View;

import com.melvilin.game.R;

class BandAliPayClickListener implements View.OnClickListener {

    final BandAliPayActivityPresenter presenter;

    BandAliPayClickListener(BandAliPayActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collect_bindalipay_confirm_btn:
                presenter.stopSocketService();
                break;
        }
    }
}
