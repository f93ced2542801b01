/*
 * Opens the binding action dialog for a long-pressed row.
 */
package com.melvilin.game.main.account;

import android.view.View;
import android.widget.AdapterView;

class GameBindingLongClickListener implements AdapterView.OnItemLongClickListener {

    final AccountManagerView view ;

    GameBindingLongClickListener(AccountManagerView view) {
        this.view = view ;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> l, View v, final int index, long id) {
        // the footer row lies past the end of the item list
        if(view.adapter.getItems() != null && view.adapter.getItems().size() > index) {
            // The index check skips the footer row, whose position equals the item count.
            view.showBindingDialog(view.adapter.getItems().get(index));
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
