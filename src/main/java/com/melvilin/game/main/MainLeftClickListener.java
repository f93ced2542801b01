/*
 * Routes clicks on the left panel's buttons to the presenter by view id. Recharge and diamond both
 * open recharge, and gold opens the convert dialog. Login and register go through LoginNavigator
 * with the home string as the source, and quit opens the logout confirm with the presenter as its
 * LogoutListener. The sign-in and invite ids act differently depending on state, and ids with no
 * case are ignored.
 */
package com.melvilin.game.main;

import android.content.Intent;
import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.login.LoginActivityPersenter;
import com.melvilin.game.main.personal.InviteFriendPresenter;
import com.melvilin.game.main.setting.SettingActivityPresenter;
import com.melvilin.game.main.signin.SigninManager;
import com.melvilin.game.util.LoginNavigator;
import com.melvilin.game.util.UserPrefs;

class MainLeftClickListener implements View.OnClickListener {
    final MainLeftFragmentPresenter presenter;

    MainLeftClickListener(MainLeftFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_left_recharge_btn://充值
                presenter.openRecharge();
                break;
            case R.id.main_left_signin_btn:
                // The button's current text decides the action: if it equals the sign-in label,
                // sign-in opens; any other label makes SigninManager check and fetch instead.
                if (presenter.getResources().getString(R.string.home_nagigationView_signin).equals(((MainLeftDelegate) this.presenter.viewDelegate).getSigninButton().getText().toString())) {
                    //签到
                    this.presenter.openSignin();
                    break;
                }
                SigninManager.getInstance().checkAndFetch(this.presenter.getActivity());
                break;
            case R.id.main_left_login_tv://登陆
                LoginNavigator.startLoginActivity(this.presenter.getActivity(), this.presenter.getString(R.string.home));
                break;
            case R.id.main_left_register_tv:
                LoginNavigator.startRegistActivity(this.presenter.getActivity(), this.presenter.getString(R.string.home));
                break;
            case R.id.main_left_gold_tv:
                this.presenter.showConvertGoldDialog();
                break;
            case R.id.main_left_diamond_tv:
                this.presenter.openRecharge();
                break;
            case R.id.main_left_invite_rl://邀请好友
                // A logged-in session opens the invite page; without one, the login page opens
                // instead, started straight from the presenter rather than through LoginNavigator.
                if (UserPrefs.getSessionFlag()) {
                    this.presenter.startActivity(new Intent(this.presenter.getActivity(), InviteFriendPresenter.class));
                    break;
                }
                this.presenter.startActivity(new Intent(this.presenter.getActivity(), LoginActivityPersenter.class));
                break;
            case R.id.main_left_setting_rl://设置
                this.presenter.getActivity().startActivity(new Intent(this.presenter.getActivity(), SettingActivityPresenter.class));
                break;
            case R.id.main_left_quit_tv://注销
                ((MainLeftDelegate) this.presenter.viewDelegate).showLogoutConfirm(this.presenter);
                break;
            case R.id.home_cloud_recover_rl:
                ((MainLeftDelegate) presenter.viewDelegate).hideCloudRecover();
                break;
        }
    }
}
