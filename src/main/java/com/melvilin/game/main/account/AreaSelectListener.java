/*
 * Handles a pick in the area popup: stores its index and label, then shows the bindings the action
 * listener returns for the current game label and the chosen area.
 */
package com.melvilin.game.main.account;

import com.melvilin.game.util.PopupHelper;

class AreaSelectListener implements PopupHelper.OnItemSelectListener {

    final AccountManagerView view ;

    AreaSelectListener(AccountManagerView view) {
        this.view = view ;
    }

    @Override
    public void onItemSelected(int index , Object data){
        view.areaIndex = index ;
        view.areaSelectTv.setText(data.toString());
        String gameName = view.gameSelectTv.getText().toString().trim();
        if(view.actionListener != null)
            view.setBindingList(view.actionListener.getFilteredBindings(gameName, data.toString()));
    }

}
