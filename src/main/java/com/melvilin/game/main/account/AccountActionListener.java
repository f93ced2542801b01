/*
 * Contract the account screen calls to filter bindings by game and area, unbind a binding, make
 * one default, and start adding an account.
 */
package com.melvilin.game.main.account;

import com.melvilin.game.http.model.AccountManagerRespBean;

import java.util.List;

public interface AccountActionListener {

    List<AccountManagerRespBean.GameBindingInfoBean> getFilteredBindings(String gameName, String areaName);

    void unbindGame(AccountManagerRespBean.GameBindingInfoBean bean);

    void setDefaultGame(AccountManagerRespBean.GameBindingInfoBean bean);

    void onAddAccount();


}
