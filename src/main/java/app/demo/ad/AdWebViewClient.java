/*
 * WebViewClient that keeps navigation inside the WebView: a link whose URL starts with "http"
 * loads in the same view, and any other link is consumed without loading. The page-lifecycle,
 * error and SSL overrides only pass through to the default WebViewClient behaviour.
 */
package app.demo.ad;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.test.opensetdemo.WebViewActivity;

public class AdWebViewClient extends WebViewClient {
    public AdWebViewClient(WebViewActivity hostActivity) {

    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // indexOf returns 0 only when the URL begins with "http", which covers https as well. A
        // custom-scheme link such as tel:123 gives -1, and returning true drops it without loading
        // anything.
        if (webResourceRequest.getUrl().toString().indexOf("http") != 0) {
            return true;
        }
        webView.loadUrl(webResourceRequest.getUrl().toString());
        return true;
    }
}
