/*
 * Isolated checks on three pieces: the generated data-binding mapper's lookups, DataSourceUtil
 * handing back what its factory makes, and a VerticalLayoutManager attached to a live window.
 */
package com.test.opensetdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mbridge.msdk.playercommon.exoplayer2.upstream.HttpDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media.datasource.DataSourceUtil;
import com.test.opensetdemo.ad.draw.VerticalLayoutManager;

@RunWith(RobolectricTestRunner.class)
public class LookupsTest {

    @Test
    public void dataBinderMapperLookups() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // The base adapters' mapper is listed as the first dependency. BR id 0 maps to "_all" and
        // id 1 to null, and layout lookups return 0 for a null tag and for this tag.
        assertTrue(mapper.collectDependencies().get(0)
                instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(1));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/activity_main_0"));
        View untagged = new View(RuntimeEnvironment.getApplication());
        // getDataBinder returns null for an untagged view, an empty array and a null array alike.
        assertNull(mapper.getDataBinder(null, untagged, R$layout.mbridge_activity));
        assertNull(mapper.getDataBinder(null, new View[0], R$layout.mbridge_activity));
        assertNull(mapper.getDataBinder(null, (View[]) null, R$layout.mbridge_activity));
    }

    @Test
    public void dataSourceUtilHandsOnToTheFactory() {
        // Only identity is checked, so an empty anonymous subclass is enough to prove
        // createDataSource returns the factory's object as is.
        final HttpDataSource source = new HttpDataSource() {
        };
        assertSame(source, DataSourceUtil.createDataSource(() -> source));
    }

    @Test
    public void verticalLayoutManagerAttachesToAWindowAndGoesIdle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // An anonymous subclass is used to build the manager. setContentView puts the list in the
        // window before the idle scroll state is sent.
        VerticalLayoutManager manager = new VerticalLayoutManager() {
        };
        list.setLayoutManager(manager);
        activity.setContentView(list);
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(manager.isAttachedToWindow());
    }
}
