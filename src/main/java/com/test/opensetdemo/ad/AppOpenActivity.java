/*
 * Splash screen that shows an app open ad in the fl container, then moves on to MainActivity and
 * finishes. onCreate shows the ad at once if the SDK is already initialized, or initializes it
 * first. An init error or an ad error moves on straight away. The ad callbacks and the lifecycle
 * methods share isClicked, isPaused and isClosed, which hold the move back while the user is away
 * at a clicked ad.
 */
package com.test.opensetdemo.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.kc.openset.ad.listener.OSETAppOpenListener;
import com.kc.openset.ad.splash.OSETAppOpen;
import com.kc.openset.config.OSETSDK;
import com.kc.openset.listener.OSETInitListener;
import com.shck.ouyinapp.hw.R;
import com.test.opensetdemo.MainActivity;

public class AppOpenActivity extends AppCompatActivity {
    public FrameLayout adContainer;

    public boolean isPaused = false;
    public boolean isClicked = false;
    public boolean isClosed = false;
    public Activity activity;
    public static final int defaultIndex = 0;


    public final void showAd() {
        OSETAppOpen.getInstance().setPosId("YOUR_APP_OPEN_POS_ID").show(this, adContainer, new OSETAppOpenListener() {
            @Override
            public void onShow() {
                Log.e("AdsetSplashActivity", "onShow");
            }

            @Override
            public void onError(String code, String message) {
                Log.e("AdsetSplashActivity", "onError——————" + "code:" + code + "----message:" + message);
                // A failed ad goes straight on to the main screen.
                startActivity(new Intent(activity, MainActivity.class));
                AppOpenActivity.this.finish();
            }

            @Override
            public void onClose() {
                Log.e("AdsetSplashActivity", "onclose +isOnPause=" + isPaused + "isClick=" + isClicked);
                isClosed = true;
                // Without a click, closing moves on at once. After a click the move waits for
                // onResume: the click sets isClicked, leaving for the ad's target runs onPause,
                // which sets isPaused, and the close sets isClosed. The user's return then runs
                // onResume with isPaused and isClosed both true.
                if (!isPaused && !isClicked) {
                    startActivity(new Intent(activity, MainActivity.class));
                    AppOpenActivity.this.finish();
                }
            }

            @Override
            public void onClick() {
                isClicked = true;
                Log.e("AdsetSplashActivity", "onClick");
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_welcome);
        activity = this;
        adContainer = this.findViewById(R.id.fl);
        if (OSETSDK.getInstance().isInit()) {
            showAd();
        } else {
            OSETSDK.getInstance().init(this.getApplication(), "YOUR_APP_KEY", new OSETInitListener() {
                @Override
                public void onSuccess() {
                    showAd();
                }

                @Override
                public void onError(String error) {
                    startActivity(new Intent(activity, MainActivity.class));
                    AppOpenActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e("AdsetSplashActivity", "onPause");
        // Only a pause after a click counts, so a pause for any other reason leaves isPaused false
        // and a close still moves on directly.
        if (isClicked) {
            this.isPaused = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("AdsetSplashActivity", "onResume");
        // Any other resume clears both flags, so if the user returns before the ad closes, a later
        // onClose finds them false and moves on directly.
        if (isPaused && isClosed) {
            startActivity(new Intent(activity, MainActivity.class));
            AppOpenActivity.this.finish();
        } else {
            this.isClicked = false;
            this.isPaused = false;
        }
    }
}
