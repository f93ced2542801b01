/*
 * On each drag movement over the rule dialog's text, asks the dialog to check again whether the
 * end of the text has been scrolled into view.
 */
package com.melvilin.game.widgets.dialog;

import android.view.MotionEvent;
import android.view.View;

class ContentTouchListener implements View.OnTouchListener {

    final PersonRuleDialog dialog;

    ContentTouchListener(PersonRuleDialog personRuleDialog) {
        this.dialog = personRuleDialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            dialog.checkContentRead();
        }
        // Returning false leaves the event unconsumed, so the text view still handles it and
        // scrolls.
        return false;
    }
}
