/*
 * Copies the fragment's invite code to the system clipboard as plain text with no label, then
 * confirms with a toast.
 */
package com.melvilin.game.main.personal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

class CopyInviteCodeListener implements View.OnClickListener {
    final InviteFriendFragment fragment;

    CopyInviteCodeListener(InviteFriendFragment myFullFragment) {
        this.fragment = myFullFragment;
    }

    @Override
    public void onClick(View view) {

        // 保存到剪贴板
        ClipboardManager cm = (ClipboardManager) fragment.getActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);

        // inviteCode is set only when showInviteCode receives a non-empty code; until then it is
        // null, and null is what gets placed on the clipboard.
        ClipData mClipData = ClipData
                .newPlainText(null, fragment.inviteCode);
        cm.setPrimaryClip(mClipData);

        fragment.showToast("\u590d\u5236\u6210\u529f!");

    }
}
