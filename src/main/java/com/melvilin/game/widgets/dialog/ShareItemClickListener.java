/*
 * Handles grid clicks in ShareDialog. It prefers the item listener with the raw position and item,
 * falls back to label-based dispatch through the action listener, and always dismisses afterward.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;
import android.widget.AdapterView;

class ShareItemClickListener implements AdapterView.OnItemClickListener {

    final ShareDialog dialog;

    ShareItemClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (dialog.itemListener != null) {
            // position indexes dialog.items, the same list the adapter was built from.
            dialog.itemListener.onItemSelected(position, dialog.items.get(position));
        } else if (dialog.actionListener != null){
            ShareItem item = dialog.items.get(position);
            dialog.dispatchItemClick(position, item);
        }

        // Dismisses even when neither listener is set.
        dialog.dismiss();
    }
}
