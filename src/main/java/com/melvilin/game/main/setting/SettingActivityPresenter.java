/*
 * Presenter for the settings screen; its only override returns SettingActivity as the view class.
 */
package com.melvilin.game.main.setting;

import com.melvilin.game.base.BaseToolbarActivityPresenter;

public class SettingActivityPresenter extends BaseToolbarActivityPresenter<SettingActivity> {

    @Override
    protected Class<SettingActivity> getViewClass() {
        return SettingActivity.class;
    }
}
