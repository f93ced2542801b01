/*
 * Turns the share dialog's button callbacks into share requests on the web presenter, one Umeng
 * platform per button. Every real share goes through shareToPlatform, which does nothing without a
 * cached news item.
 */
package com.melvilin.game.web;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.melvilin.game.widgets.dialog.ShareDialog;

class ShareMenuListener implements ShareDialog.ShareActionListener {

    final WebViewActivityPersenter presenter;

    ShareMenuListener(WebViewActivityPersenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Left empty, so the default option sends no share request.
     */
    @Override
    public void onDefaultShare() {
    }

    @Override
    public void onWechatShare() {
        presenter.shareToPlatform(SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void onQqShare() {
        presenter.shareToPlatform(SHARE_MEDIA.QQ);
    }

    @Override
    public void onSinaShare() {
        presenter.shareToPlatform(SHARE_MEDIA.SINA);
    }

    @Override
    public void onQzoneShare() {
        presenter.shareToPlatform(SHARE_MEDIA.QZONE);
    }

    @Override
    public void onMomentsShare() {
        // Moments maps to WEIXIN_CIRCLE, the WeChat timeline target, while onWechatShare uses
        // plain WEIXIN.
        presenter.shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
    }
}
