package com.melvilin.game.main.transaction.collect;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Refuses the text-selection action mode on the amount field, so no copy or paste menu opens.
 */
class MoneyEditActionModeCallback implements ActionMode.Callback {
    final CollectView view;

    MoneyEditActionModeCallback(CollectView view) {
        this.view = view;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
