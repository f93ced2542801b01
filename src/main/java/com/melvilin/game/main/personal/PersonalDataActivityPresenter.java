/*
 * Runs the personal-data screen, routing clicks on the nickname, password and bind-phone rows to
 * handlers through PersonalDataClickListener. The password row opens ModPwdActivityPresenter for a
 * result, and a RESULT_OK answer to that request closes this screen too. The bind-phone row opens
 * BindPhoneActivityPresenter without expecting a result.
 */
package com.melvilin.game.main.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;

/**
 * 个人资料页面
 * */
public class PersonalDataActivityPresenter extends
        BaseToolbarActivityPresenter<PersonalDataActivity> {
    /**
     * Any value works, as long as onPwdClick and onActivityResult use the same one.
     */
    private final int REQUEST_CODE_MOD_PWD = 2010;

    @Override
    protected Class<PersonalDataActivity> getViewClass() {
        return PersonalDataActivity.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setOnClickListener(new PersonalDataClickListener(this),
                R.id.personal_personal_nickname_rl,
                R.id.personal_personal_pwd_ll,
                R.id.personal_personal_bindphone_ll);
    }

    void onNicknameClick(View view) {
        // 修改昵称暂未提供
    }

    void onPwdClick(View view) {
        Intent intent = new Intent(this, ModPwdActivityPresenter.class);
        // Both opened screens receive this screen's title under the key from.
        intent.putExtra("from",
                getString(R.string.personal_personal_title));
        startActivityForResult(intent, REQUEST_CODE_MOD_PWD);
    }


    void onBindPhoneClick(View view) {
        Intent intent = new Intent(this, BindPhoneActivityPresenter.class);
        intent.putExtra("from",
                getString(R.string.personal_personal_title));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 修改密码成功, 关闭此页面
        if (requestCode == REQUEST_CODE_MOD_PWD && resultCode == Activity.RESULT_OK){
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
