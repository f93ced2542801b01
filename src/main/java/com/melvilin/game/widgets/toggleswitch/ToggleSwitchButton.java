package com.melvilin.game.widgets.toggleswitch;

import android.view.View;

import com.melvilin.game.R;

/**
 * One toggle of a BaseToggleSwitch: its view, with the separator on its right.
 */
public class ToggleSwitchButton {

    private final View separator;

    public ToggleSwitchButton(View toggleView) {
        separator = toggleView.findViewById(R.id.toggle_switch_separator);
    }

    public void showSeparator() {
        separator.setVisibility(View.VISIBLE);
    }

    public void hideSeparator() {
        separator.setVisibility(View.GONE);
    }
}
