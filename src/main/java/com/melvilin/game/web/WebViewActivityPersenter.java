/*
 * Opens a URL in the web view screen and shares the current home news item. The start overloads
 * put the URL, title, navigation text and menu resource into the intent. onCreate reads them back,
 * preferring saved state, and passes them to the view, while onSaveInstanceState writes the same
 * four keys so a recreated activity restores them. The share menu item opens the share dialog,
 * whose buttons call shareToPlatform to build links from SessionCache.homeNews, and onDestroy
 * clears that entry.
 */
package com.melvilin.game.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.base.share.ShareHandler;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.state.SessionCache;

/**
 * This class is the Activity; WebViewActivity is its view and is reached through the viewDelegate field.
 */
public class WebViewActivityPersenter
        extends BaseToolbarActivityPresenter<WebViewActivity> {
    /**
     * These start empty but are overwritten by whatever the intent or bundle holds, which is null
     * for an extra that was never put.
     */
    private String url = "";
    private String title = "";
    private String navigationText = "";
    private int menuRid = 0;


    /**
     * Only the URL is passed, so the title comes back null and gets the fallback label, navigation
     * text is skipped and menuRid stays 0.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivityPersenter.class);
        intent.putExtra("webview_url", url);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivityPersenter.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String title, String navigationText) {
        Intent intent = new Intent(context, WebViewActivityPersenter.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        intent.putExtra("webview_navigation_text", navigationText);
        context.startActivity(intent);
    }

    /**
     * menuRid is a menu resource id such as WebViewActivity.SHARE_MENU. The shorter overloads
     * leave it at 0.
     */
    public static void start(Context context, String url, String title, String navigationText, int menuRid) {
        Intent intent = new Intent(context, WebViewActivityPersenter.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        intent.putExtra("webview_navigation_text", navigationText);
        intent.putExtra("web_view_menu_rid", menuRid);
        context.startActivity(intent);
    }

    @Override
    protected Class<WebViewActivity> getViewClass() {
        return WebViewActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is non-null only on recreation, and it then wins over the intent, so values
        // survive a configuration change.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("webview_url");
            title = savedInstanceState.getString("webview_title");
            navigationText = savedInstanceState.getString("webview_navigation_text");
            menuRid = savedInstanceState.getInt("web_view_menu_rid", 0);
        } else if (getIntent() != null) {
            url = getIntent().getStringExtra("webview_url");
            title = getIntent().getStringExtra("webview_title");
            navigationText = getIntent().getStringExtra("webview_navigation_text");
            menuRid = getIntent().getIntExtra("web_view_menu_rid", 0);
        }
        viewDelegate.loadUrl(url);
        viewDelegate.setTitle(title);
        // Only non-empty navigation text reaches the view; otherwise setNavigationText is never
        // called.
        if (!TextUtils.isEmpty(navigationText)) {
            viewDelegate.setNavigationText(navigationText);
        }
        // Example: start(ctx, url, title, nav, WebViewActivity.SHARE_MENU) stores that resource
        // here, so getMenuRes returns it instead of 0.
        viewDelegate.setMenuId(menuRid);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("webview_url", url);
        outState.putString("webview_title", title);
        outState.putString("webview_navigation_text", navigationText);
        outState.putInt("web_view_menu_rid", menuRid);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Selecting the share item calls stopSocketService, which shows the share dialog bound
            // to this activity. The superclass still gets the event afterwards.
            case R.id.menu_action_social_share:
                stopSocketService();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the cache entry here means shareToPlatform has nothing to share until another
        // news item is cached.
        SessionCache.homeNews = null;
    }

    private void stopSocketService() {
        // A fresh ShareMenuListener routes each dialog button back to shareToPlatform on this
        // activity.
        viewDelegate.showShareDialog(new ShareMenuListener(this));
    }

    public void shareToPlatform(SHARE_MEDIA platform) {
        // Without a cached news item the share request is dropped with no feedback.
        if (SessionCache.homeNews != null) {
            // Example: with homeNews.id 42 the shared link is NEWS_DETAIL_URL followed by ?id=42.
            String url = ApiUrls.NEWS_DETAIL_URL + "?id=" + SessionCache.homeNews.id;
            // indexImage is appended directly to the fixed host with no separator added, so the
            // path must carry its own leading slash.
            String imgUrl = "http://static.example" + SessionCache.homeNews.indexImage;
            // The news title fills both text arguments of the share call.
            ShareHandler.get(this)
                    .shareUrl(platform, url, SessionCache.homeNews.title, SessionCache.homeNews.title, imgUrl);
        }
    }

    @Override
    protected void onReleaseResources() {
        // Hands WebView teardown to the view, which disables JavaScript and destroys it.
        viewDelegate.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the Umeng share SDK so a platform share can complete after the
        // external app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
