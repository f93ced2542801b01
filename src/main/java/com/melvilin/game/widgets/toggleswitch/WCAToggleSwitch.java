/*
 * Two-option switch that inflates a layout with left and right labels and dividers, and handles
 * clicks on the labels. A click restyles both labels through selectLeft or selectRight, then
 * reports LEFT_POSITION or RIGHT_POSITION to the listener if one was set. The chosen side's label
 * is disabled, takes the selected text color and shows its divider, while the other side is
 * enabled, grayed and has its divider hidden.
 */
package com.melvilin.game.widgets.toggleswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.main.IndexSelectListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WCAToggleSwitch extends RelativeLayout implements View.OnClickListener {

    public static final int LEFT_POSITION = 0;
    public static final int RIGHT_POSITION = 1;

    /**
     * Source-only annotation with no members; nothing in this class applies it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToggleMarker {
    }

    private final int layoutId = R.layout.wca_toggleswitch_new;
    private TextView leftLabel;
    private TextView rightLabel;
    private View leftDivider;
    private View rightDivider;
    private IndexSelectListener toggleListener;

    public WCAToggleSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflates the layout into this view itself, so the findViewById calls below search the
        // inflated children; the labels must be in that layout, or setting their click listeners
        // throws a NullPointerException.
        inflate(context, layoutId, this);
        leftLabel=(TextView)findViewById(R.id.wca_toggleswitch_left);
        rightLabel=(TextView)findViewById(R.id.wca_toggleswitch_right);
        leftDivider=findViewById(R.id.wca_toggleswitch_left_diving);
        rightDivider=findViewById(R.id.wca_toggleswitch_right_diving);
        leftLabel.setOnClickListener(this);
        rightLabel.setOnClickListener(this);

    }

    /**
     * The listener may stay null; onClick checks for null before calling it.
     */
    public void setIMaiToggleStatusChangeListneer(IndexSelectListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public WCAToggleSwitch(Context context) {
        this(context, null);
    }

    public WCAToggleSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.wca_toggleswitch_left) {
            // Styling is applied before the listener runs, so the listener sees the updated state.
            selectLeft();
            if (null != toggleListener) toggleListener.onIndexChanged(LEFT_POSITION);
        } else if (view.getId() == R.id.wca_toggleswitch_right) {
            selectRight();
            if (null != toggleListener) toggleListener.onIndexChanged(RIGHT_POSITION);
        }
    }

    /**
     * Only restyles and does not notify the listener, so calls from code stay silent. A disabled
     * label no longer receives clicks, so tapping the side that is already chosen does not report
     * it again.
     */
    public void selectRight() {
        leftLabel.setEnabled(true);
        rightLabel.setEnabled(false);
        leftLabel.setTextColor(getResources().getColor(R.color.gray_cccccc));
        leftDivider.setVisibility(GONE);
        rightLabel.setTextColor(getResources().getColor(R.color.rb_text_selected));
        rightDivider.setVisibility(VISIBLE);
    }

    public void selectLeft() {
        leftLabel.setEnabled(false);
        rightLabel.setEnabled(true);
        rightLabel.setTextColor(getResources().getColor(R.color.gray_cccccc));
        rightDivider.setVisibility(GONE);
        leftLabel.setTextColor(getResources().getColor(R.color.rb_text_selected));
        leftDivider.setVisibility(VISIBLE);
    }

    public void setLefText(String text) {
        leftLabel.setText(text);
    }

    public void setRightText(String text) {
        rightLabel.setText(text);
    }
}
