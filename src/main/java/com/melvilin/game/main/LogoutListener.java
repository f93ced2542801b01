/*
 * Callback through which a logout is reported to its listener.
 */
package com.melvilin.game.main;

/**
 * 登出的监听器
 */

public interface LogoutListener {
    void onLogout();
}
