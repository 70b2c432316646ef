/*
 * Banner demo: each tap on the show button empties the fl container and asks the ad SDK to load a
 * banner for this activity. BannerAdListener receives the callbacks.
 */
package com.test.opensetdemo.ad;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.kc.openset.ad.banner.OSETBanner;
import com.shck.ouyinapp.hw.R;
import com.test.opensetdemo.BaseActivity;

import app.demo.ad.listener.BannerAdListener;

public class AdBannerActivity extends BaseActivity {

    public Button showButton;
    public FrameLayout adContainer;

    @Override
    public void initViews() {
        initTitleBar("Banner");
        adContainer = findViewById(R.id.fl);
        showButton = findViewById(R.id.btn_show);

        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The container is emptied before every request, so nothing from an earlier tap is
                // left in it when a new load starts.
                adContainer.removeAllViews();
                OSETBanner.getInstance()
                        .setContext(AdBannerActivity.this)
                        .setPosId("YOUR_BANNER_POS_ID")
                        .loadAd(AdBannerActivity.this, new BannerAdListener(AdBannerActivity.this));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_banner;
    }
}
