/*
 * Presents the nickname screen over ModNickNameView and routes confirm-button clicks through
 * ModNickNameClickListener to onConfirmClick, which only shows a toast and reads nothing from the
 * nickname field.
 */
package com.melvilin.game.main.personal;

import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;

/**
 * 修改用户昵称页面
 * */
public class ModNickNameActivityPresenter extends
        BaseToolbarActivityPresenter<ModNickNameView> {

    @Override
    protected Class<ModNickNameView> getViewClass() {
        return ModNickNameView.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setOnClickListener(new ModNickNameClickListener(this),R.id.personal_modnickname_confirm_btn);
    }

    /**
     * Package-private so ModNickNameClickListener can call it.
     */
    void onConfirmClick(View view) {
        // 昵称修改暂未提供, 向用户提示
        viewDelegate.showToast("\u6682\u65f6\u4e0d\u63d0\u4f9b\u4fee\u6539\u6635\u79f0");
    }
}
