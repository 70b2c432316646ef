// Does AppLovin MAX's part (a stand-in here) for the Kwai mediation adapter: initialize it, then load and
// show an interstitial and a rewarded ad, printing what the adapter tells MAX. Run: see README.md.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.kc.openset.advertisers.max.kw.KwaiMaxMediationAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MaxKwaiRun {

    /**
     * Every adapter callback goes through here, so the output lists the calls in the order MAX
     * would receive them.
     */
    static void print(String call) {
        System.out.println("  MAX hears: " + call);
    }

    /**
     * Moves the main looper's clock on by the given seconds and runs the posted and delayed work
     * that falls due in that span.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void run() {
        // setup() brings the activity to resumed with its content frame attached. The lookups for
        // the "ad" and "close" tags below search that frame.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View screen = activity.findViewById(android.R.id.content);
        KwaiMaxMediationAdapter adapter = new KwaiMaxMediationAdapter();
        // The reward, 10 coins, is set before any rewarded load, so onUserRewarded has a reward to
        // pass on.
        adapter.setReward(new MaxReward("coins", 10));
        // One Bundle feeds both the initialization parameters and the per-ad response parameters.
        // Init and every load therefore see the same app id, token, app name, tag id and floor
        // price. The floor price is a string, "0.5".
        Bundle custom = new Bundle();
        custom.putString("appId", "kwai-app");
        custom.putString("token", "kwai-token");
        custom.putString("appName", "OSET Demo");
        custom.putString("tagId", "kwai-tag");
        custom.putString("floorPrice", "0.5");
        MaxAdapterResponseParameters parameters = new MaxAdapterResponseParameters(custom);

        System.out.println("initialize (Kwai SDK " + adapter.getSdkVersion() + ")");
        // The completion lambda prints whatever status and message the adapter reports when its
        // Kwai init ends.
        adapter.initialize(new MaxAdapterInitializationParameters(custom), activity,
                (status, message) -> print("onCompletion " + status + " " + message));

        System.out.println("interstitial: load, show, tap, close");
        MaxInterstitialAdapterListener interstitial = new MaxInterstitialAdapterListener() {
            public void onInterstitialAdLoaded() { print("onInterstitialAdLoaded"); }
            public void onInterstitialAdLoadFailed(MaxAdapterError error) { print("onInterstitialAdLoadFailed " + error); }
            public void onInterstitialAdDisplayed() { print("onInterstitialAdDisplayed"); }
            public void onInterstitialAdDisplayFailed(MaxAdapterError error) { print("onInterstitialAdDisplayFailed " + error); }
            public void onInterstitialAdClicked() { print("onInterstitialAdClicked"); }
            public void onInterstitialAdHidden() { print("onInterstitialAdHidden"); }
        };
        // Load, then one second of looper time. The load result is posted to the main looper, so
        // its callback is printed before show is called.
        adapter.loadInterstitialAd(parameters, activity, interstitial);
        idle(1);
        adapter.showInterstitialAd(parameters, activity, interstitial);
        // Both views are looked up by tag under the content frame. If the show placed nothing
        // tagged "ad" or "close" there, findViewWithTag returns null and performClick throws.
        screen.findViewWithTag("ad").performClick();
        screen.findViewWithTag("close").performClick();

        System.out.println("rewarded: load, show, watch, close");
        MaxRewardedAdapterListener rewarded = new MaxRewardedAdapterListener() {
            public void onRewardedAdLoaded() { print("onRewardedAdLoaded"); }
            public void onRewardedAdLoadFailed(MaxAdapterError error) { print("onRewardedAdLoadFailed " + error); }
            public void onRewardedAdDisplayed() { print("onRewardedAdDisplayed"); }
            public void onRewardedAdDisplayFailed(MaxAdapterError error) { print("onRewardedAdDisplayFailed " + error); }
            public void onRewardedAdClicked() { print("onRewardedAdClicked"); }
            public void onRewardedAdHidden() { print("onRewardedAdHidden"); }
            public void onUserRewarded(MaxReward reward) { print("onUserRewarded " + reward); }
        };
        // The rewarded flow reuses the same parameters and activity as the interstitial.
        adapter.loadRewardedAd(parameters, activity, rewarded);
        idle(1);
        adapter.showRewardedAd(parameters, activity, rewarded);
        // Three more seconds of looper time let the rewarded playback run, so a reward earned by
        // watching can be reported before the close.
        idle(3);
        screen.findViewWithTag("close").performClick();
        // onDestroy is called once, after both formats have been shown and closed.
        adapter.onDestroy();
    }
}
