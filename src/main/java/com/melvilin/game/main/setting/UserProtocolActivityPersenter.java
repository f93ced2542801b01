/*
 * Presenter for the user protocol screen; its only override returns UserProtocolActivity as the
 * view class.
 */
package com.melvilin.game.main.setting;

import com.melvilin.game.base.BaseToolbarActivityPresenter;

public class UserProtocolActivityPersenter  extends BaseToolbarActivityPresenter<UserProtocolActivity>{

    @Override
    protected Class<UserProtocolActivity> getViewClass() {
        return UserProtocolActivity.class;
    }


}
