/*
 * Single-selection switch built on BaseToggleSwitch: a click on a toggle checks that position,
 * updates the separators and notifies listeners.
 */
package com.melvilin.game.widgets.toggleswitch;

import android.content.Context;
import android.util.AttributeSet;

public class ToggleSwitch extends BaseToggleSwitch {

    /**
     * Index of the checked toggle; isToggleChecked compares each position against it.
     */
    private int checkedPosition;

    public ToggleSwitch(Context context) {
        this(context, null);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCheckedTogglePosition() {
        return checkedPosition;
    }

    @Override
    protected void onToggleClicked(int position) {
        setCheckedTogglePosition(position);
    }

    /**
     * Unchecks every toggle before checking the new one, so only one stays checked;
     * checkedPosition is stored before notifying, so listeners see the new value.
     */
    public void setCheckedTogglePosition(final int position) {
        uncheckAllToggles();
        checkToggle(position);
        setSeparatorVisibility(position);
        checkedPosition = position;
        notifyToggleChanged(position);

    }

    // separators on both sides of the checked toggle are hidden
    private void setSeparatorVisibility(int position) {
        // The loop stops before the last child, so its separator is never changed; for position 2
        // the separators of children 1 and 2 are hidden.
        for (int i = 0; i < this.getToggleSwitchesContainer().getChildCount() - 1; i++) {
            ToggleSwitchButton toggleSwitchView = new ToggleSwitchButton(this.getToggleSwitchesContainer().getChildAt(i));
            if (i == position || i == position - 1) {
                toggleSwitchView.hideSeparator();
            } else {
                toggleSwitchView.showSeparator();
            }
        }
    }

    @Override
    protected void buildToggles() {
        super.buildToggles();
        // A freshly built switch starts with the first toggle checked.
        this.setCheckedTogglePosition(0);
    }

    @Override
    protected boolean isToggleChecked(int position) {
        return checkedPosition == position;
    }
}
