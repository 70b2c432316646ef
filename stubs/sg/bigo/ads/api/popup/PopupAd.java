// Stand-in for the BiGo ads SDK: a popup (interstitial) ad, a full-screen placeholder.
package sg.bigo.ads.api.popup;

import android.app.Activity;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdBid;

public class PopupAd extends Ad {

    public PopupAd(AdBid bid, String creativeId) {
        super(bid, creativeId);
    }

    public void show(Activity activity) {
        showFullScreen(activity, "BiGo interstitial");
    }
}
