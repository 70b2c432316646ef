/*
 * Drives the demo ad screens under Robolectric by tapping their buttons and the views tagged "ad"
 * and "close". It then checks the toast or log line that each callback leaves behind. The static
 * AdPlaceholder.fill decides whether an ad request fills or errors. Some flows post their
 * callbacks to the main looper, so those tests idle it before reading state.
 */
package com.test.opensetdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kc.openset.ad.AdPlaceholder;
import com.shck.ouyinapp.hw.R;
import com.test.opensetdemo.ad.AdBannerActivity;
import com.test.opensetdemo.ad.AdInsertActivity;
import com.test.opensetdemo.ad.AdRewardActivity;
import com.test.opensetdemo.ad.NativeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @Before
    public void networksFill() {
        // Reset before every test because several tests switch it off.
        AdPlaceholder.fill = true;
    }

    private static String lastToast() {
        // Only the newest toast is reported, so each assertion has to follow the tap that produced
        // it.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bannerTapShowsOneBannerAndReportsEvents() {
        AdBannerActivity activity = Robolectric.buildActivity(AdBannerActivity.class).setup().get();
        // A second tap replaces the banner instead of stacking another: the container still has
        // one child, and it is a different view.
        activity.showButton.performClick();
        assertEquals("onShow", lastToast());
        View first = activity.adContainer.getChildAt(0);
        activity.showButton.performClick();
        assertEquals(1, activity.adContainer.getChildCount());
        View banner = activity.adContainer.getChildAt(0);
        assertFalse(banner == first);

        // Tapping the "close" view removes the banner and leaves the container empty.
        banner.findViewWithTag("ad").performClick();
        assertEquals("onClick", lastToast());
        banner.findViewWithTag("close").performClick();
        assertEquals("onClose", lastToast());
        assertEquals(0, activity.adContainer.getChildCount());
    }

    @Test
    public void bannerErrorToasts() {
        // With no fill, the error toast appears and nothing is added to the container.
        AdPlaceholder.fill = false;
        AdBannerActivity activity = Robolectric.buildActivity(AdBannerActivity.class).setup().get();
        activity.showButton.performClick();
        assertEquals("onError", lastToast());
        assertEquals(0, activity.adContainer.getChildCount());
    }

    @Test
    public void interstitialTapShowsItAndReportsEvents() {
        AdInsertActivity activity = Robolectric.buildActivity(AdInsertActivity.class).setup().get();
        activity.show_button.performClick();
        assertEquals("onShow", lastToast());
        // The interstitial is attached under the activity's content root, so lookups go through
        // android.R.id.content. After close, no "ad" view is left there.
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.findViewWithTag("ad").performClick();
        assertEquals("onClick", lastToast());
        content.findViewWithTag("close").performClick();
        assertEquals("onClose", lastToast());
        assertEquals(null, content.findViewWithTag("ad"));

        // The same activity serves a second request, and with fill off that request errors.
        AdPlaceholder.fill = false;
        activity.show_button.performClick();
        assertEquals("onError", lastToast());
    }

    private static List<String> rewardLog() {
        List<String> messages = new ArrayList<>();
        // The reward screen logs its callbacks instead of toasting, so the messages are read back
        // in order from this tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ssad-AdRewardActivity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void rewardLoadsOnOpenAndShowsOnTap() {
        AdRewardActivity activity = Robolectric.buildActivity(AdRewardActivity.class).setup().get();
        // onShow and onVideoStart arrive at once. After three seconds of looper time and a close
        // tap, the log continues with the video end, the reward and the close, in that order.
        activity.preloadButton.performClick();
        assertEquals(List.of("onShow", "onVideoStart"), rewardLog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.findViewWithTag("close").performClick();
        assertEquals(List.of("onShow", "onVideoStart", "onVideoEnd", "onReward-aaaa", "onClose"), rewardLog());

        // one load, one show: a second tap finds nothing loaded
        activity.preloadButton.performClick();
        // The sixth entry, index 5, belongs to the second tap.
        assertEquals("onError", rewardLog().get(5));
    }

    @Test
    public void nativeLoadLocksUntilShowAndCloseClears() {
        NativeActivity activity = Robolectric.buildActivity(NativeActivity.class).setup().get();
        // Show starts out unclickable. Load locks both buttons until the looper delivers onLoad,
        // which unlocks only show.
        assertFalse(activity.showButton.isClickable());
        activity.loadButton.performClick();
        assertFalse(activity.loadButton.isClickable());
        assertFalse(activity.showButton.isClickable());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.loadButton.isClickable());
        assertTrue(activity.showButton.isClickable());
        assertEquals("onLoad", lastToast());

        activity.showButton.performClick();
        // Showing puts adView first in infoContainer. Once the looper runs, load unlocks and show
        // locks again.
        assertSame(activity.adView, activity.infoContainer.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.loadButton.isClickable());
        assertFalse(activity.showButton.isClickable());
        assertEquals("onShow", lastToast());

        activity.adView.findViewWithTag("ad").performClick();
        assertEquals("onClick", lastToast());
        activity.adView.findViewWithTag("close").performClick();
        assertEquals("onClose", lastToast());
        // Closing removes the ad view from infoContainer.
        assertEquals(0, activity.infoContainer.getChildCount());
    }

    @Test
    public void nativeErrorUnlocksLoad() {
        AdPlaceholder.fill = false;
        NativeActivity activity = Robolectric.buildActivity(NativeActivity.class).setup().get();
        // The error path unlocks load and keeps show locked.
        activity.findViewById(R.id.btn_load).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onError", lastToast());
        assertTrue(activity.loadButton.isClickable());
        assertFalse(activity.showButton.isClickable());
    }
}
