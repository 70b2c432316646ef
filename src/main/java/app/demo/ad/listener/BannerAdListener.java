/*
 * Receives banner callbacks from the OSET ad SDK on behalf of AdBannerActivity. The loaded banner
 * view is attached to the activity's ad container. Other events show a short toast on the
 * activity's host, and errors are also logged. The activity reference is set once in the
 * constructor and must be non-null before any callback arrives.
 */
package app.demo.ad.listener;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.kc.openset.ad.listener.OSETBannerListener;
import com.test.opensetdemo.ad.AdBannerActivity;

public class BannerAdListener implements OSETBannerListener {
    public final AdBannerActivity activity;

    @Override
    public void onClick(View view) {
        Toast.makeText(activity.hostActivity, "onClick", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClose(View view) {
        Toast.makeText(activity.hostActivity, "onClose", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String code, String message) {
        Toast.makeText(activity.hostActivity, "onError", Toast.LENGTH_SHORT).show();
        // The log line has the form code:X----message:Y under the openseterror tag.
        Log.e("openseterror", "code:" + code + "----message:" + message);
    }

    @Override
    public void onLoad(View view) {
        // Adding the view here is what puts the banner on screen; no other callback touches the
        // container.
        activity.adContainer.addView(view);
    }

    @Override
    public void onShow(View view) {
        Toast.makeText(activity.hostActivity, "onShow", Toast.LENGTH_SHORT).show();
    }

    public BannerAdListener(AdBannerActivity activity) {
        this.activity = activity;
    }
}
