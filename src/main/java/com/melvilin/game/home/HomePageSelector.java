/*
 * Callback that takes a home pager page index; HomeFragmentPresenter implements it.
 */
package com.melvilin.game.home;

public interface HomePageSelector {
    void selectPage(int index);
}
