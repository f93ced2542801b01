/*
 * Handles a tap on a cell of the grid popup built by PopupHelper.showGridPopup: it hands the
 * cell's position and item to the caller, turns the anchor's arrow back to its down state and
 * closes the popup.
 */
package com.melvilin.game.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

final class GridItemClickListener<T> implements AdapterView.OnItemClickListener {
    final PopupHelper.OnItemSelectListener onItemSelectListener;
    final List<T> data;
    final TextView showAtView;
    final PopupHelper.ArrowPopupWindow popupWindow;

    GridItemClickListener(PopupHelper.OnItemSelectListener onItemSelectListener, List<T> data, TextView showAtView, PopupHelper.ArrowPopupWindow popupWindow) {
        this.onItemSelectListener = onItemSelectListener;
        this.data = data;
        this.showAtView = showAtView;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // data is the same list given to the grid's adapter, so position indexes the tapped cell's
        // item directly.
        onItemSelectListener.onItemSelected(position, data.get(position));
        PopupHelper.setArrowState(showAtView, false);
        popupWindow.dismiss();
    }
}
