/*
 * Screen that opens the "url" extra of its starting Intent in a WebView, under the "title" extra.
 * BaseActivity calls initViews after inflating activity_webview. initViews reads the extras, wires
 * the back icon and configures the WebView, and only then loads the page, so the first load
 * already uses those settings.
 */
package com.test.opensetdemo;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.shck.ouyinapp.hw.R;

import app.demo.ad.AdWebViewClient;

public class WebViewActivity extends BaseActivity {

    public String title;
    public String url;

    public ImageView backButton;
    public TextView titleText;
    public WebView webView;

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // Either extra is null if the caller left it out; a null title leaves the title text
        // empty.
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");

        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        titleText.setText(title);

        webView = findViewById(R.id.web);

        // Unlike initTitleBar, back first steps through the WebView's own history and closes the
        // screen only when none is left.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setDisplayZoomControls(false);//隐藏缩放按钮
        settings.setSupportZoom(true);//设置可以支持缩放
        settings.setBuiltInZoomControls(true);//设置出现缩放工具 是否使用WebView内置的缩放组件
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With the wide view port on, this starts pages zoomed out to fit the screen width.
        settings.setLoadWithOverviewMode(true);
        AdWebViewClient adWebViewClient = new AdWebViewClient(this);
        // A secure page may not pull scripts or frames over plain http.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setWebViewClient(adWebViewClient);
        webView.loadUrl(url);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_webview;
    }
}
