/*
 * Handles a pick in the game popup: stores its index and label, then shows the bindings the action
 * listener returns for that game and the area label's current trimmed text.
 */
package com.melvilin.game.main.account;

import com.melvilin.game.util.PopupHelper;

class GameSelectListener implements PopupHelper.OnItemSelectListener {

    final AccountManagerView view ;

    GameSelectListener(AccountManagerView view) {
        this.view = view ;
    }

    @Override
    public void onItemSelected(int index , Object data){
        view.gameIndex = index ;
        view.gameSelectTv.setText(data.toString());
        String areaName = view.areaSelectTv.getText().toString().trim();
        if(view.actionListener != null)
            view.setBindingList(view.actionListener.getFilteredBindings(data.toString(), areaName));
    }
}
