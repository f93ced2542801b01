/*
 * Turns each share-dialog choice into an Umeng SHARE_MEDIA target and passes it to
 * presenter.doShare, with the moments choice mapped to WEIXIN_CIRCLE. The default choice shares
 * nothing; it only hides the QR code on the fragment view, which must be a
 * GuessResultFragmentPresenter2.
 */
package com.melvilin.game.game.guess.personal;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.melvilin.game.widgets.dialog.ShareDialog;

class GuessResultShareDialogListener implements ShareDialog.ShareActionListener {

    final GuessResultFragmentPresenter presenter;

    GuessResultShareDialogListener(GuessResultFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDefaultShare() {
        ((GuessResultFragmentPresenter2) presenter.viewDelegate).hideQrCode();
    }

    @Override
    public void onWechatShare() {
        presenter.doShare(SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void onQqShare() {
        presenter.doShare(SHARE_MEDIA.QQ);
    }

    @Override
    public void onSinaShare() {
        presenter.doShare(SHARE_MEDIA.SINA);
    }

    @Override
    public void onQzoneShare() {
        presenter.doShare(SHARE_MEDIA.QZONE);
    }

    @Override
    public void onMomentsShare() {
        presenter.doShare(SHARE_MEDIA.WEIXIN_CIRCLE);
    }
}
