/*
 * Forwards a tap on a row of the string drop-down list to the caller's listener with that row's
 * position and item, then closes the popup window that PopupHelper.showStringDropDown opened.
 */
package com.melvilin.game.util;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class DropDownItemClickListener implements AdapterView.OnItemClickListener {
    final PopupHelper.OnItemSelectListener listener;
    final List items;
    final PopupHelper.ArrowPopupWindow popupWindow;

    DropDownItemClickListener(PopupHelper.OnItemSelectListener listener, List items, PopupHelper.ArrowPopupWindow popupWindow) {
        this.listener = listener;
        this.items = items;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The callback runs before dismiss, so the popup is still showing while the choice is
        // handled.
        listener.onItemSelected(position, items.get(position));
        popupWindow.dismiss();
    }
}
