/*
 * Checks the content screens. Novel and game have a title and a back control that finishes the
 * activity. WebViewActivity reads its title and url extras, and AdWebViewClient routes links by
 * scheme. The ShadowWebView records loaded URLs and back calls instead of rendering, so tests read
 * the shadow and set canGoBack by hand.
 */
package com.test.opensetdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.test.opensetdemo.content.GameActivity;
import com.test.opensetdemo.content.NovelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import app.demo.ad.AdWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    private static void assertTitleAndBack(BaseActivity activity, String title) {
        assertEquals(title, activity.titleView.getText().toString());
        activity.backView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void novelAndGameHaveTitleBarAndBack() {
        NovelActivity novel = Robolectric.buildActivity(NovelActivity.class).setup().get();
        novel.showButton.performClick();
        assertTitleAndBack(novel, "小说");
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        game.showButton.performClick();
        assertTitleAndBack(game, "游戏试玩");
    }

    @Test
    public void webShowsExtrasAndBackWalksHistoryThenFinishes() {
        Intent intent = new Intent().putExtra("title", "Help").putExtra("url", "https://example.org/a");
        // The extras feed the title and the first load. The view uses AdWebViewClient and never
        // allows mixed content, so an https page can't load http resources.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Help", activity.titleText.getText().toString());
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("https://example.org/a", web.getLastLoadedUrl());
        assertTrue(web.getWebViewClient() instanceof AdWebViewClient);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.webView.getSettings().getMixedContentMode());

        // Back walks the history while canGoBack is true and finishes the activity only once it is
        // false.
        web.setCanGoBack(true);
        activity.backButton.performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    private static WebResourceRequest request(final String url) {
        // A main-frame GET with a user gesture and null headers; only the URL differs between
        // calls.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void webClientKeepsHttpInTheViewAndSwallowsOtherSchemes() {
        Intent intent = new Intent().putExtra("title", "t").putExtra("url", "http://example.org/");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.webView;
        // A separate client on the same activity lets shouldOverrideUrlLoading be called directly.
        AdWebViewClient client = new AdWebViewClient(activity);

        // Both links are consumed (true). The https one is loaded into the same view, while the
        // other scheme loads nothing, so the last URL stays the https one.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://example.org/b")));
        assertEquals("https://example.org/b", shadowOf(webView).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(webView, request("weixin://pay?x=1")));
        assertEquals("https://example.org/b", shadowOf(webView).getLastLoadedUrl());
    }
}
