/*
 * Fragment for the third-party login screen. It only supplies its layout resource to BaseFragment.
 */
package com.melvilin.game.login;

import com.melvilin.game.R;
import com.melvilin.lib_mvp_base.view.BaseFragment;

/***
 * Describe: 第三方登录界面
 */

public class OAuthFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.login_oauth_fragment;
    }
}
