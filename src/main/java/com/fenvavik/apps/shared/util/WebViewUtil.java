package com.fenvavik.apps.shared.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView set-up for rich product text.
 */
public class WebViewUtil {

    public static void configWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /** Shows an HTML fragment with its images scaled to the view's width. */
    public static void loadDataToWebView(WebView webView, String html) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
