/*
 * Shows the ID step: the chosen game and area, an edit field for the in-game name, a toast when
 * that name is empty, and an optional notice about the unbind limit.
 */
package com.melvilin.game.main.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.lib_mvp_base.view.BaseFragment;

public class AccountBindIdFragment extends BaseFragment {
    private TextView gameNameTv;
    private TextView areaTv;
    private EditText idEdit;
    private TextView limitTv;

    @Override
    public int getLayoutId() {
        return R.layout.account_bind_id_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        gameNameTv = (TextView) findView(R.id.account_bind_id_game_tv);
        areaTv = (TextView) findView(R.id.account_bind_id_area_tv);
        idEdit = (EditText) findView(R.id.account_bind_id_id_edt);
        limitTv = (TextView) findView(R.id.acount_bind_limit_tv);
    }

    public void setGameName(String gameName) {
        gameNameTv.setText(gameName);
    }

    public void setAreaName(String gameName, String areaName) {
        // Joins the two names with a full-width comma, so game A and area B show as A，B.
        String name = gameName + "，" + areaName;
        areaTv.setText(name);
    }

    public void setAreaText(String areaName) {
        areaTv.setText(areaName);
    }

    public void showIdEmptyError(){
        showToast(getActivity().getString(R.string.account_newaccount_id_is_not_null));
    }

    public EditText getIdEdit() {
        return idEdit;
    }

    public void showLimitDay(String limitDay){
        // Null or an empty string hides the notice. Any other value is shown between an opening
        // bracket and the fixed text, so 7 gives (7 followed by that text.
        if(TextUtils.isEmpty(limitDay)){
            limitTv.setVisibility(View.GONE);
        }else{
            limitTv.setVisibility(View.VISIBLE);
            limitTv.setText("(" + limitDay + "天内有任何竞猜记录的账号禁止解绑!)");
        }
    }
}
