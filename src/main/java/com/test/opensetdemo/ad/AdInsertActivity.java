/*
 * Interstitial demo: the show button asks the ad SDK's interstitial singleton, set to this
 * activity and a placement id, to show an ad. InterstitialAdListener receives the callbacks.
 */
package com.test.opensetdemo.ad;

import android.view.View;
import android.widget.Button;

import com.kc.openset.ad.intestitial.OSETInterstitial;
import com.shck.ouyinapp.hw.R;
import com.test.opensetdemo.BaseActivity;

import app.demo.ad.listener.InterstitialAdListener;

public class AdInsertActivity extends BaseActivity {

    public Button show_button;
    public static final int defaultValue = 0;

    @Override
    public void initViews() {
        initTitleBar("插屏");
        show_button = findViewById(R.id.btn_show);

        show_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showAd is called directly on each tap, with no separate load step on this
                // screen, and the singleton's context is set to this activity every time.
                OSETInterstitial.getInstance()
                        .setContext(AdInsertActivity.this)
                        .setPosId("YOUR_INTERSTITIAL_POS_ID")
                        .showAd(AdInsertActivity.this, new InterstitialAdListener(AdInsertActivity.this));
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_insert;
    }
}
