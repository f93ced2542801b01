package com.melvilin.game.widgets.dialog;

/**
 * One target of the share dialog: its icon and its label.
 */
public class ShareItem {
    public final int iconRes;
    public final String label;

    public ShareItem(int iconRes, String label) {
        this.iconRes = iconRes;
        this.label = label;
    }
}
