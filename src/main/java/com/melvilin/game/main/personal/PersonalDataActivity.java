/*
 * View delegate for the personal data screen: it sets the title, fills the nickname from the
 * stored username and wires the invite row to an InviteClickListener holding this delegate.
 */
package com.melvilin.game.main.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;
import com.melvilin.game.util.UserPrefs;

public class PersonalDataActivity extends ToolbarDelegate {

    private TextView nicknameTv;
    private LinearLayout pwdLayout;
    private LinearLayout inviteLayout;

    @Override
    public int getLayoutId() {
        return R.layout.personal_data_activity_presenter;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        setTitleRes(R.string.personal_personal_title);

        nicknameTv = findView(R.id.personal_personal_nickname_tv);
        inviteLayout = findView(R.id.personal_invite_friend_ll);
        nicknameTv.setText(UserPrefs.getUsername());

        pwdLayout = (LinearLayout) findView(R.id.personal_personal_pwd_ll);

        // For a third-party login the password row is set GONE, so it is hidden and takes no
        // layout space; otherwise its visibility stays as the layout declares.
        if (UserPrefs.isThirdPartyLogin()) {
            pwdLayout.setVisibility(View.GONE);
        }
        inviteLayout.setOnClickListener(new InviteClickListener(this));
    }
}
