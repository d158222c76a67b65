/*
 * Shows a web page with JavaScript turned on. The plain WebViewClient keeps link taps inside this
 * WebView instead of handing them to another app. Both the back button and the system back step
 * through the page history before they close the screen.
 */
package com.ixravel.browser;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixravel.base.BaseActivity;
import com.lahza.app.R;

/**
 * The in-app browser: a page (extra "url") under a title (extra "title"), with a back button.
 */
public class BrowserActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        TextView title = findViewById(R.id.browser_title);
        title.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.browser_back).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra the page stays blank and only the title is shown.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
