/*
 * Reacts to size changes of the rule dialog's text view. Once it has a positive height, it enables
 * the confirm button only when all text fits, and reports the text as read only if a listener is
 * set.
 */
package com.melvilin.game.widgets.dialog;

import com.melvilin.game.widgets.SizeChangeTextView;

class ContentSizeChangeListener implements SizeChangeTextView.SizeChangeListener {
    final PersonRuleDialog dialog;

    ContentSizeChangeListener(PersonRuleDialog personRuleDialog) {
        this.dialog = personRuleDialog;
    }

    @Override
    public void onSizeChanged2(int w, int h, int oldw, int oldh) {
        // A height of zero or less means the view is not laid out yet, so the button is left as it
        // is.
        if (h > 0) {
            boolean readContent = dialog.isContentFullyShown();
            if ((dialog.listener != null && readContent)) {
                dialog.notifyContentRead();
            }
            dialog.confirmButton.setEnabled(readContent);
        }
    }
}
