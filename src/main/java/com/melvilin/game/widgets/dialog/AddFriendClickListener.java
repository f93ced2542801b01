/*
 * Handles the add button in FriendAddDialog. It submits the trimmed user name to the dialog's
 * listener and puts the dialog into a locked, loading state.
 */
package com.melvilin.game.widgets.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melvilin.game.R;

class AddFriendClickListener implements View.OnClickListener {

    final FriendAddDialog dialog;

    AddFriendClickListener(FriendAddDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, a click does nothing, not even the empty-name toast.
        if (dialog.listener != null) {

            // Trimming makes whitespace-only input count as empty, so it triggers the toast
            // instead of a submit.
            final String userName = dialog.inputEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(userName)) {
                // Locks the dialog while the request is pending; FriendAddDialog.showResult makes
                // it cancelable again and re-enables the button.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.dividerView.setVisibility(View.VISIBLE); //显示控件
                dialog.addLayout.setVisibility(View.VISIBLE);
                dialog.resultContainer.setVisibility(View.GONE);
                dialog.progressBar.setVisibility(View.VISIBLE);
                dialog.addButton.setEnabled(false);
                dialog.listener.onSubmit(userName);
            } else {
                Toast.makeText(dialog.context,
                        R.string.dialog_find_friend_add_input_username,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
