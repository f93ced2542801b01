/*
 * Handles a row tap in ListSelectDialog. If a listener is set, it passes the row index and the
 * matching string to it; the dialog is then closed in every case.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;
import android.widget.AdapterView;

class ListSelectItemClickListener implements AdapterView.OnItemClickListener {

    final ListSelectDialog dialog;

     ListSelectItemClickListener(ListSelectDialog listSelectDialog) {
        this.dialog = listSelectDialog;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (dialog.listener != null) {
            // The index is used directly on the item list: tapping the third row calls
            // onItemSelect(2, items.get(2)).
            dialog.listener.onItemSelect(i, dialog.items.get(i));
        }
        dialog.dismiss();
    }
}
