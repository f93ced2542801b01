package com.melvilin.game.login;

import android.view.View;

/**
 * Implemented by LoginActivityPersenter, which hands itself to the view through setLoginActionListener.
 */
public interface LoginActionListener {

    void toRegister(View v);

}
