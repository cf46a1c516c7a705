package com.altalin.marathinews.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.altalin.marathinews.R;
import com.altalin.marathinews.utils.AdBlocker;

import java.io.ByteArrayInputStream;

/**
 * Shows the site named by the intent's data, with requests to ad hosts answered empty. An extra
 * "source" sets the screen's title.
 */
public class NewsWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String source = getIntent().getStringExtra("source");
        if (source != null) {
            setTitle(source);
        }

        WebView webView = new WebView(this);
        // The shared element that the tapped grid cell animates into.
        ViewCompat.setTransitionName(webView, getString(R.string.transition_news));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (AdBlocker.isAd(url)) {
                    return new WebResourceResponse("text/plain", "utf-8",
                            new ByteArrayInputStream(new byte[0]));
                }
                return super.shouldInterceptRequest(view, url);
            }
        });
        setContentView(webView);

        webView.loadUrl(getIntent().getDataString());
    }
}
