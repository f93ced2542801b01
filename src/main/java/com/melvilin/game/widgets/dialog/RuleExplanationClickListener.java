/*
 * One click handler serves both the confirm button and the custom view's registered children. A
 * click on the confirm button id reports onConfirm and dismisses the dialog; any other view goes
 * to onViewClick, and the dialog stays open.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;

import com.melvilin.game.R;

class RuleExplanationClickListener implements View.OnClickListener {

    final RuleExplanationDialog dialog;

    RuleExplanationClickListener(RuleExplanationDialog ruleExplanationDialog) {
        this.dialog = ruleExplanationDialog;
    }


    @Override
    public void onClick(View view) {
        // Matching is by id only, so a custom child that uses the confirm button's id also counts
        // as confirm.
        if (view.getId() == R.id.dialog_confirm_btn) {
            if (dialog.listener != null) {
                dialog.listener.onConfirm();
            }
            dialog.dismiss();
        } else {
            if (dialog.listener != null) {
                dialog.listener.onViewClick(view);
            }
        }

    }
}
