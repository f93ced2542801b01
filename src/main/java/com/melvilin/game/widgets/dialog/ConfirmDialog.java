/*
 * A plain Dialog on the given context that adds no behavior of its own.
 */
package com.melvilin.game.widgets.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 确认提示框
 */
public class ConfirmDialog extends Dialog {
    public ConfirmDialog(Context context) {
        super(context);


    }
}
