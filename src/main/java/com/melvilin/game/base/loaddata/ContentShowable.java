/*
 * Implemented by LoadDataDelegate, whose showContent hides both the loading view and the
 * no-network view.
 */
package com.melvilin.game.base.loaddata;

/**
 * 可显示内容视图的页面。
 */

public interface ContentShowable {

    void showContent();
}
