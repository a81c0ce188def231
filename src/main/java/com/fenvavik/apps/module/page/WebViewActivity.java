/*
 * Sets up the same plain titled screen as the other pages, then builds a WebView in code, adds it
 * to the layout's layoutContent container and loads the url extra.
 */
package com.fenvavik.apps.module.page;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;

/**
 * 网页: shows the page at the "url" extra (EventUtil's "link" event), keeping its links inside.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setLeftBlack();
        setTitle("网页");

        // Made in code, so the shared plain layout needs no WebView of its own.
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        ((ViewGroup) findViewById(R.id.layoutContent)).addView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
