/*
 * Sends a click on one of the three platform icons to the matching presenter handler, chosen by
 * view id. A view with any other id is ignored. Matching on the id lets one instance serve all
 * three icons.
 */
package com.melvilin.game.login;

import android.view.View;

import com.melvilin.game.R;

/**
 * 第三方登录按钮点击
 */

class OAuthClickListener implements View.OnClickListener {
    final OAuthFragmentPresenter presenter;

    OAuthClickListener(OAuthFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_oauth_wechat_iv:
                presenter.onWechatClick(v);
                break;
            case R.id.login_oauth_sina_iv:
                presenter.onSinaClick(v);
                break;
            case R.id.login_oauth_qq_iv:
                presenter.onQqClick(v);
                break;

        }
    }
}
