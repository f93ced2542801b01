/*
 * Dismisses a popup when a touch is released outside the bounds of a given view, and consumes
 * every touch it receives.
 */
package com.melvilin.game.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击外面的监听器
 */
final class OutsideTouchListener implements View.OnTouchListener {
    final View anchorView;
    final PopupHelper.ArrowPopupWindow popupWindow;

    OutsideTouchListener(View anchorView, PopupHelper.ArrowPopupWindow popupWindow) {
        this.anchorView = anchorView;
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int top = anchorView.getTop();
        int y = (int) event.getY();
        int x = (int) event.getX();
        // Only the release is checked: a touch outside top..getHeight() vertically, e.g. y 450
        // with top 0 and height 400, or outside getX()..getX()+getWidth() horizontally closes the
        // popup.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < top || y > anchorView.getHeight()) {
                popupWindow.dismiss();
            } else if (x < anchorView.getX() || x > anchorView.getX() + anchorView.getWidth()) {//画面外面
                popupWindow.dismiss();
            }
        }
        // Returning true consumes down, move and up events alike, even when the popup stays open.
        return true;
    }
}
