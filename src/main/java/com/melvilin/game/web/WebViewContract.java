/*
 * The two view operations the presenter drives: loading a URL and setting the page title.
 */
package com.melvilin.game.web;

public interface WebViewContract {

    void loadUrl(String url);

    void setTitle(String title);

}
