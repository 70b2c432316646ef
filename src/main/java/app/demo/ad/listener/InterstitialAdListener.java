/*
 * Handles interstitial callbacks from the OSET SDK for AdInsertActivity. It shows a short toast on
 * the activity's host for click, close, show and error, and logs the error code and message under
 * the openseterror tag. Unlike the banner listener it places no view, since none of these
 * callbacks carries one.
 */
package app.demo.ad.listener;

import android.util.Log;
import android.widget.Toast;

import com.kc.openset.ad.listener.OSETInterstitialListener;
import com.test.opensetdemo.ad.AdInsertActivity;

public class InterstitialAdListener implements OSETInterstitialListener {
    public final AdInsertActivity activity;

    @Override
    public void onClick() {
        Toast.makeText(activity.hostActivity, "onClick", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClose() {
        Toast.makeText(activity.hostActivity, "onClose", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String code, String message) {
        Toast.makeText(activity.hostActivity, "onError", Toast.LENGTH_SHORT).show();
        Log.e("openseterror", "code:" + code + "----message:" + message);
    }

    @Override
    public void onShow() {
        Toast.makeText(activity.hostActivity, "onShow", Toast.LENGTH_SHORT).show();
    }

    public InterstitialAdListener(AdInsertActivity activity) {
        this.activity = activity;
    }
}
