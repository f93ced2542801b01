/*
 * Builds a vertical, centred column with a 48 dp LoadingView above a text line. The layout's own
 * visibility drives the indicator: making it VISIBLE calls show(), and any other value calls
 * hide(), so the indicator keeps its delay and minimum-time rules.
 */
package com.melvilin.game.widgets.loadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.util.DensityUtil;

/**
 * The loading page of the data screens: the loading indicator above a "loading" text. Showing
 * the page shows the indicator; hiding it hides the indicator.
 */
public class WCALoadView extends LinearLayout {

    private final LoadingView loadingView;

    public WCALoadView(Context context) {
        this(context, null);
    }

    public WCALoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = DensityUtil.dpToPx(context, 48);
        loadingView = new LoadingView(context);
        // Starts GONE, so the first show() still waits out its delay.
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(size, size));
        TextView textView = new TextView(context);
        textView.setText(R.string.dialog_loading_loadtext);
        addView(textView);
        // The override below could not reach the indicator while the fields were being built, so
        // the starting visibility is applied here.
        if (getVisibility() == VISIBLE) {
            loadingView.show();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // loadingView is assigned only after super(...) returns, so a call that arrives earlier
        // changes only this layout's own visibility.
        if (loadingView == null) {
            return;
        }
        if (visibility == VISIBLE) {
            loadingView.show();
        } else {
            loadingView.hide();
        }
    }
}
