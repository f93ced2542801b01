/*
 * Setters a match card exposes, so callers fill it without knowing its views.
 */
package com.melvilin.game.home.home.holder;

public interface MatchItemView {
    public void setImageUrl(String url);
    public void setMoney(String money);
    public void setName(String name);
    public void setCountdown(String countdown);
}
