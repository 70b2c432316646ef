/*
 * Checks the main screen. Its AdFragment, tagged "0", fills a grid with five tiles that each carry
 * a title, icon and background and open one ad screen, in a fixed order. Recreating the activity
 * must still leave exactly one fragment. The tile image takes its measured height from two aspect
 * attributes. Each test idles the main looper after setup so that posted fragment work has run.
 */
package com.test.opensetdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shck.ouyinapp.hw.R;
import com.test.opensetdemo.ad.AdBannerActivity;
import com.test.opensetdemo.ad.AdInsertActivity;
import com.test.opensetdemo.ad.AdRewardActivity;
import com.test.opensetdemo.ad.AppOpenActivity;
import com.test.opensetdemo.ad.NativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.demo.fragment.AdFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gridHasFiveTilesEachOpeningItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment lives in the platform FragmentManager from getFragmentManager.
        AdFragment fragment = (AdFragment) activity.getFragmentManager().findFragmentByTag("0");
        assertTrue(fragment.isVisible());
        MyGridView grid = fragment.gridAd;
        assertEquals(5, grid.getChildCount());

        // Titles and screens are listed in tile order, so index i of each array describes the same
        // tile.
        String[] titles = {"banner广告", "开屏广告", "插屏广告", "激励视频", "原生信息流"};
        Class<?>[] screens = {AdBannerActivity.class, AppOpenActivity.class, AdInsertActivity.class,
                AdRewardActivity.class, NativeActivity.class};
        for (int i = 0; i < titles.length; i++) {
            View tile = grid.getChildAt(i);
            assertEquals(titles[i], ((TextView) tile.findViewById(R.id.tv_name)).getText().toString());
            assertTrue(((ImageView) tile.findViewById(R.id.iv_item)).getDrawable() != null);
            assertTrue(((LinearLayout) tile.findViewById(R.id.ll_item)).getBackground() != null);
            tile.findViewById(R.id.ll_item).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void recreationKeepsOneAdFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // One fragment and one child in R.id.fl show that recreation did not add a second fragment
        // beside the restored one.
        assertEquals(1, activity.getFragmentManager().getFragments().size());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl)).getChildCount());
        assertTrue(activity.fragments.get(0).isVisible());
    }

    @Test
    public void tileImageHeightFollowsItsAspectAttributes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // findViewById returns the first iv_item in the tree, the first tile's image.
        CustomImageView image = (CustomImageView) activity.findViewById(R.id.iv_item);
        float density = activity.getResources().getDisplayMetrics().density;
        // The attributes are read as dimensions and scaled by density, which gives 2 and 3 in dp.
        assertEquals(2 * density, image.aspectWidth, 0.001);
        assertEquals(3 * density, image.aspectHeight, 0.001);

        image.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With an exact width of 300 and an unspecified height, the expected height is 300 ×
        // aspectWidth / aspectHeight = 300 × 2 / 3 = 200, and the density cancels out.
        assertEquals(300, image.getMeasuredWidth());
        assertEquals(200, image.getMeasuredHeight());
    }
}
