/*
 * Pairs the drawable ids a game row shows when unselected and when selected.
 */
package com.melvilin.game.main;

public class GameItemBean {

    public int normalImageRes;
    public int pressedImageRes;

    public GameItemBean(int normalImageRes, int pressedImageRes) {
        this.normalImageRes = normalImageRes;
        this.pressedImageRes = pressedImageRes;
    }
}
