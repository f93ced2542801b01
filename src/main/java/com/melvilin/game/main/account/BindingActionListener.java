/*
 * Passes the entry chosen in the binding dialog to the action listener, matching on the entry text
 * rather than on its index.
 */
package com.melvilin.game.main.account;

import com.melvilin.game.http.model.AccountManagerRespBean;
import com.melvilin.game.widgets.dialog.ListSelectDialog;

/**
 * @Description : 解除绑定或者设置账号为默认账号的动作Listener
 */

class BindingActionListener implements ListSelectDialog.OnItemSelectListener {

    final AccountManagerView view ;
    final AccountManagerRespBean.GameBindingInfoBean bean ;

    BindingActionListener(AccountManagerView view, AccountManagerRespBean.GameBindingInfoBean bean) {
        this.view = view ;
        this.bean = bean ;
    }

    @Override
    public void onItemSelect(int index, String text) {
        // Without an action listener the choice is dropped, and any text other than the two labels
        // does nothing.
        if (view.actionListener == null) return ;
        if("设为默认".equals(text)) {
            view.actionListener.setDefaultGame(bean);
        }else  if("解除绑定".equals(text)) {
            view.actionListener.unbindGame(bean);
        }
    }
}
