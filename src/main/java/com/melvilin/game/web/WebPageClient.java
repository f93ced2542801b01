/*
 * Tracks main-frame load errors for the web page and decides, when a page finishes, whether to
 * reveal the content or only hide the loading view. onPageStarted clears the activity's shared
 * hasError flag and the two error callbacks set it. onPageFinished then reads it, so the flag only
 * describes the load in progress.
 */
package com.melvilin.game.web;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvilin.game.util.NetworkUtils;

class WebPageClient extends WebViewClient {

    final WebViewActivity activity;

    WebPageClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Reset at each start so an error from an earlier page does not hide a later successful
        // one.
        activity.hasError = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The request-based error callbacks below exist only from Android M. On older devices an
        // offline check is used instead: with no network the loader is hidden and the content is
        // not shown.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !NetworkUtils.isNetworkAvailable(activity.getActivity())) {
            activity.loadView.setVisibility(View.GONE);
        } else if (!activity.hasError) {
            activity.showContent();
        } else {
            activity.loadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame failures count, so a broken image or script inside the page still lets
        // the content show.
        if (request.isForMainFrame()) {
            activity.hasError = true;
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (request.isForMainFrame()) {
            activity.hasError = true;
        }
    }
}
