/*
 * Native feed ad demo driven by two buttons. Load disables itself and asks the SDK for an ad, and
 * NativeAdListener stores the delivered view in adView and enables Show. Show disables itself,
 * puts adView into ll_information in place of any earlier content, and enables Load again. An
 * error re-enables Load, and a close empties the container.
 */
package com.test.opensetdemo.ad;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.kc.openset.ad._native.OSETNative;
import com.kc.openset.ad.listener.OSETNativeListener;
import com.shck.ouyinapp.hw.R;
import com.test.opensetdemo.BaseActivity;

/**
 * 原生信息流广告
 *
 */
public class NativeActivity extends BaseActivity {

    public Button loadButton, showButton;
    public LinearLayout infoContainer;
    public View adView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_information;
    }

    @Override
    public void initViews() {
        initTitleBar("原生信息流");
        infoContainer = findViewById(R.id.ll_information);
        loadButton = findViewById(R.id.btn_load);
        showButton = findViewById(R.id.btn_show);

        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Load stays disabled while a request is pending, so a second tap can't start
                // another load before onLoad or onError.
                loadButton.setClickable(false);
                loadButton.setBackgroundResource(R.drawable.bg_btn_gray);
                OSETNative.getInstance().setContext(NativeActivity.this).setPosId("YOUR_NATIVE_POS_ID").loadAd(NativeActivity.this, adListener);
                loadButton.setClickable(false);
                loadButton.setBackgroundResource(R.drawable.bg_btn_gray);
            }
        });

        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showButton.setClickable(false);
                showButton.setBackgroundResource(R.drawable.bg_btn_gray);
                infoContainer.removeAllViews();
                if (adView != null) {
                    // adView stays null until the first onLoad, in which case the container is
                    // only emptied.
                    infoContainer.addView(adView);
                }
                // A new ad can be loaded only after a show, and the new view replaces adView when
                // its onLoad arrives.
                loadButton.setClickable(true);
                loadButton.setBackgroundResource(R.drawable.bg_main_information);
            }
        });
        // Show stays disabled until onLoad delivers a view. setOnClickListener makes a view
        // clickable, so this comes after it.
        showButton.setClickable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Initialized with the instance, before onCreate, so it exists when the load tap passes it to
     * the SDK.
     */
    public NativeAdListener adListener = new NativeAdListener();

    public class NativeAdListener implements OSETNativeListener {
        @Override
        public void onClose(View view) {
            infoContainer.removeAllViews();
            // hostActivity is set by BaseActivity.onCreate before initViews, so it is non-null for
            // these toasts.
            Toast.makeText(hostActivity, "onClose", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLoad(View view) {
            // The view is stored and Show is enabled on the UI thread, so touching the button
            // works whatever thread the SDK calls back on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(hostActivity, "onLoad", Toast.LENGTH_SHORT).show();
                    adView = view;
                    showButton.setClickable(true);
                    showButton.setBackgroundResource(R.drawable.bg_main_information);
                }
            });
        }

        @Override
        public void onRenderSuccess(View view) {

        }

        @Override
        public void onRenderFail(View view) {

        }

        @Override
        public void onError(String code, String message) {
            Toast.makeText(hostActivity, "onError", Toast.LENGTH_SHORT).show();
            // Load is re-enabled so the user can retry after a failed request.
            loadButton.setClickable(true);
            loadButton.setBackgroundResource(R.drawable.bg_main_information);
        }

        @Override
        public void onClick(View view) {
            Toast.makeText(hostActivity, "onClick", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onShow(View view) {
            Toast.makeText(hostActivity, "onShow", Toast.LENGTH_SHORT).show();
        }
    }
}
