/*
 * View side of the in-app web page. It configures the WebView, loads the URL and title the
 * presenter hands it, supplies the menu resource and shows the share dialog. The hasError flag is
 * shared with WebPageClient, which sets it and reads it to choose what to show when loading ends.
 * release tears the WebView down.
 */
package com.melvilin.game.web;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.ToolbarLoadDelegate;
import com.melvilin.game.widgets.dialog.ShareDialog;

public class WebViewActivity
        extends ToolbarLoadDelegate
        implements WebViewContract {

    public static final int NO_MENU = 0;
    /**
     * A menu resource id; the presenter passes this value in to get the share menu, while NO_MENU
     * (0) is its default.
     */
    public static final int SHARE_MENU = R.menu.social_share_menu;

    private WebView webView;
    private WebViewClient webViewClient;
    boolean hasError;
    /**
     * Replaced through setMenuId once the presenter has read the intent or the saved state.
     */
    private int menuId = NO_MENU;

    @Override
    public int getMenuRes() {
        return menuId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_activity;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        webView = (WebView) findView(R.id.webview);
        WebSettings settings = webView.getSettings();
        // JavaScript stays on for every loaded page until release turns it off before destroying
        // the view.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        settings.setDisplayZoomControls(false);
        // Together with overview mode, this makes pages honour their viewport tag and open zoomed
        // out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webViewClient = new WebPageClient(this);
        webView.setWebViewClient(webViewClient);

    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void setTitle(String title) {
        // A null or empty title falls back to the fixed label, so the toolbar is never left blank.
        if (!TextUtils.isEmpty(title)) {
            setTitle2(title);
        } else {
            setTitle2("链接");
        }
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void showShareDialog(ShareDialog.ShareActionListener listener) {
        new ShareDialog(getActivity(), listener).show();
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * The null check makes a second call do nothing. Afterwards getWebView returns null.
     */
    public void release() {
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(false);
            webViewClient = null;
            webView.destroy();
            webView = null;
        }
    }

}
