/*
 * Builds one inflated toggle view per label taken from android:entries, all held in an inner
 * horizontal container. Each click passes the toggle's index through a ToggleClickListener to the
 * subclass's onToggleClicked. Subclasses mark toggles as checked through the views' selected
 * state, using uncheckAllToggles and checkToggle. If the attribute is absent, labels is null and
 * no toggles are built.
 */
package com.melvilin.game.widgets.toggleswitch;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvilin.game.R;

/**
 * A row of toggles, one for each entry of the android:entries attribute. A click on a toggle
 * goes to {@link #onToggleClicked(int)}; subclasses decide which toggles are checked.
 */
public abstract class BaseToggleSwitch extends LinearLayout {

    private final LinearLayout togglesContainer;
    private final CharSequence[] labels;

    public BaseToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        togglesContainer = new LinearLayout(context);
        addView(togglesContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Only android:entries is read, so index 0 of the TypedArray is that attribute; the array
        // is recycled right after the labels are copied out.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        labels = array.getTextArray(0);
        array.recycle();
        if (labels != null) {
            buildToggles();
        }
    }

    protected LinearLayout getToggleSwitchesContainer() {
        return togglesContainer;
    }

    protected void buildToggles() {
        // Clearing the container first means a second call rebuilds the toggles instead of adding
        // a duplicate set.
        togglesContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < labels.length; i++) {
            View toggle = inflater.inflate(R.layout.toggle_switch_button, togglesContainer, false);
            ((TextView) toggle.findViewById(R.id.toggle_switch_text_tv)).setText(labels[i]);
            // Each listener keeps its own index i, so a click on the third toggle calls
            // onToggleClicked(2).
            toggle.setOnClickListener(new ToggleClickListener(this, i));
            // A width of 0 with weight 1 gives every toggle an equal share of the row.
            togglesContainer.addView(toggle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    protected void uncheckAllToggles() {
        for (int i = 0; i < togglesContainer.getChildCount(); i++) {
            // Clears the selected state of every child, which is how a toggle shows as unchecked.
            togglesContainer.getChildAt(i).setSelected(false);
        }
    }

    protected void checkToggle(int position) {
        // position must lie between 0 and the number of toggles minus 1, because getChildAt
        // returns null outside that range.
        togglesContainer.getChildAt(position).setSelected(true);
    }

    /**
     * Called after the checked toggle changed; nothing in the app listens to it.
     */
    protected void notifyToggleChanged(int position) {
    }

    protected abstract void onToggleClicked(int position);

    protected abstract boolean isToggleChecked(int position);

    /**
     * Static nested class, so it holds the switch only through the field it is given.
     */
    static class ToggleClickListener implements OnClickListener {
        final BaseToggleSwitch toggleSwitch;
        final int position;

        ToggleClickListener(BaseToggleSwitch toggleSwitch, int position) {
            this.toggleSwitch = toggleSwitch;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            toggleSwitch.onToggleClicked(position);
        }
    }
}
