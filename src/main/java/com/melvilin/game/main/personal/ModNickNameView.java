/*
 * Holds the nickname screen's widgets. initWidget sets the title and navigation text from string
 * resources, finds the nickname edit and confirm button, and shows the stored username as the
 * edit's hint.
 */
package com.melvilin.game.main.personal;

import android.widget.Button;
import android.widget.EditText;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;
import com.melvilin.game.util.UserPrefs;

public class ModNickNameView extends ToolbarDelegate {
    private EditText nicknameEdit;
    private Button confirmButton;

    @Override
    public int getLayoutId() {
        return R.layout.personal_mod_nickname_activity;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitleRes(R.string.personal_nickname_title);
        setNavigationTextRes(R.string.personal_personal_title);

        nicknameEdit = (EditText) findView(R.id.personal_modnickname_nickname_edt);
        confirmButton = (Button) findView(R.id.personal_modnickname_confirm_btn);

        // Set as a hint, not as text, so the field starts empty and the current username shows
        // only until the user types.
        nicknameEdit.setHint(UserPrefs.getUsername());
    }

    public EditText getNicknameEdit() {
        return nicknameEdit;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

}
