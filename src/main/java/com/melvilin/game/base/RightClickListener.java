/*
 * Click listener for the toolbar's right text view. It logs each tap and passes the view to
 * ToolbarDelegate.onRightClick for subclasses to handle.
 */
package com.melvilin.game.base;

import android.util.Log;
import android.view.View;

class RightClickListener implements View.OnClickListener {
    final ToolbarDelegate delegate;

    RightClickListener(ToolbarDelegate baseToolbarFragment1) {
        this.delegate = baseToolbarFragment1;
    }

    @Override
    public void onClick(View v) {
        Log.i("initRightTv", "onClick: ------>");
        delegate.onRightClick(v);

    }
}
