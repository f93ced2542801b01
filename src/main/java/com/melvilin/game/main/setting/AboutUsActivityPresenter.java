/*
 * Presenter for the about-us screen; its only override returns AboutUsActivity as the view class.
 */
package com.melvilin.game.main.setting;

import com.melvilin.game.base.BaseToolbarActivityPresenter;

public class AboutUsActivityPresenter  extends BaseToolbarActivityPresenter<AboutUsActivity>{

    @Override
    protected Class<AboutUsActivity> getViewClass() {
        return AboutUsActivity.class;
    }


}
