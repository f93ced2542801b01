/*
 * Builds its whole layout in code: a vertical LinearLayout holding a ListView of requests above a
 * single button. RequestAdapter binds each BuddyApplyNotice row to its name and two buttons, and
 * gives the notice and both buttons to the accept and reject click listeners. The bottom button
 * gets a DialogCancelListener that holds this dialog.
 */
package com.melvilin.game.find.friendlist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.comm.CommonAdapter;
import com.melvilin.game.comm.ViewHolder;
import com.melvilin.game.socket.user.response.BuddyApplyNotice;

import java.util.List;

/**
 * Dialog form of the pending friend requests panel. Each request can be accepted or rejected, and
 * the button below hands the dismissal to the callback.
 */
public class FriendListAddHandlerDialog extends Dialog {
    AddHandlerAdapter.HandlerActionListener callback;
    private final List<BuddyApplyNotice> requests;

    public FriendListAddHandlerDialog(Context context, List<BuddyApplyNotice> requests,
                                      AddHandlerAdapter.HandlerActionListener callback) {
        super(context);
        // Kept by reference and passed to RequestAdapter, which does not copy it either, so the
        // rows reflect this same list.
        this.requests = requests;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are built in onCreate, which runs when the dialog is first created for
        // display, not in the constructor.
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(getContext());
        listView.setAdapter(new RequestAdapter(getContext(), requests, this));
        layout.addView(listView);
        Button cancelButton = new Button(getContext());
        cancelButton.setText(R.string.friends_list_reject_all);
        cancelButton.setOnClickListener(new DialogCancelListener(this));
        layout.addView(cancelButton);
        setContentView(layout);
    }

    static class RequestAdapter extends CommonAdapter<BuddyApplyNotice> {
        final FriendListAddHandlerDialog dialog;

        RequestAdapter(Context context, List<BuddyApplyNotice> data, FriendListAddHandlerDialog dialog) {
            super(context, data, R.layout.friends_list_add_handler_dialog_item);
            this.dialog = dialog;
        }

        @Override
        public void convert(ViewHolder holder, BuddyApplyNotice item, int position) {
            ((TextView) holder.findView(R.id.friend_add_handler_name)).setText(item.getUserName());
            Button assent = (Button) holder.findView(R.id.friend_add_assent);
            Button negative = (Button) holder.findView(R.id.friend_add_negative);
            // Both listeners receive both buttons, so either action can act on the pair. They are
            // set again on each bind because ListView recycles rows, and a reused row must not
            // keep an earlier item's handlers.
            assent.setOnClickListener(new AddSuccessClickListener(this, item, assent, negative));
            negative.setOnClickListener(new RejectClickListener(this, item, assent, negative));
        }
    }
}
