/*
 * Checks that tapping the first local paper starts NewsWebViewActivity with that paper's link. The
 * web view must get the shared transition name and load the link. The client must answer listed ad
 * hosts and their subdomains with an empty body and pass other URLs through.
 */
package com.altalin.marathinews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;

import com.altalin.marathinews.ui.MainActivity;
import com.altalin.marathinews.ui.NewsWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsWebViewActivityTest {

    /**
     * This link is the expected data of the first local paper and also serves as a host that isn't
     * blocked.
     */
    private static final String ABP = "http://abpmajha.abplive.in/";

    private static WebView webView(NewsWebViewActivity activity) {
        // setContentView puts the WebView in as the only child of the content frame.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void tappedPaperOpensInWebView() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = main.findViewById(R.id.newsPaperGridView);
        // Position 0 is the first paper of the local tab, which is selected at start.
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ABP, started.getDataString());

        WebView webView = webView(Robolectric.buildActivity(NewsWebViewActivity.class, started).setup().get());
        assertEquals(main.getString(R.string.transition_news), webView.getTransitionName());
        assertEquals(ABP, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void adHostsAreAnsweredEmpty() throws Exception {
        // Only the data is needed, and without a "source" extra the title stays unchanged.
        Intent intent = new Intent().setData(android.net.Uri.parse(ABP));
        WebView webView = webView(Robolectric.buildActivity(NewsWebViewActivity.class, intent).setup().get());
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // read returns -1 at the end of the stream, so the body has zero bytes. The test expects
        // the asset to list this host.
        assertEquals(-1, client.shouldInterceptRequest(webView, "https://doubleclick.net/ad.js").getData().read());
        // isAd drops leading labels one at a time, from securepubads.g.doubleclick.net to
        // g.doubleclick.net to doubleclick.net, which then matches.
        assertNotNull(client.shouldInterceptRequest(webView, "https://securepubads.g.doubleclick.net/tag/js/gpt.js"));
        // A null result means the WebView loads the request normally.
        assertNull(client.shouldInterceptRequest(webView, ABP + "index.html"));
        // Labels are dropped only at dots, so notdoubleclick.net becomes net and never matches
        // doubleclick.net.
        assertNull(client.shouldInterceptRequest(webView, "https://notdoubleclick.net/"));
    }
}
