/*
 * Fragment listing the ad demos. After BaseFragment inflates its layout, initViews fills the ad
 * grid with five tiles and attaches an AdItemAdapter. Taps come back through clickHandler, an
 * inner AdClickHandler tied to this fragment. The adapter uses that handler's fragment and its
 * activity field to start each demo screen.
 */
package app.demo.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.shck.ouyinapp.hw.R;
import com.test.opensetdemo.MyGridView;

import app.demo.ad.AdItem;
import app.demo.ad.AdItemAdapter;
import app.demo.ad.ItemClickHandler;

import java.util.ArrayList;
import java.util.List;

public class AdFragment extends BaseFragment {
    public Activity activity;
    /**
     * Created at construction, before activity is set. This works because the adapter reads
     * fragment.activity only at tap time, after initViews has run.
     */
    public ItemClickHandler clickHandler = new AdClickHandler();

    public MyGridView gridAd;
    public AdItemAdapter adapter;

    @Override
    public void initViews(View view) {
        // Must be assigned here because AdItemAdapter builds its Intents from this field when a
        // tile is tapped.
        activity = getActivity();
        gridAd = view.findViewById(R.id.gv_ad);
        MyGridView gridContent = view.findViewById(R.id.gv_content);
        MyGridView gridRisk = view.findViewById(R.id.gv_risk);
        FrameLayout suspend = view.findViewById(R.id.fl_suspend);

        // Each title must match a case in AdItemAdapter's switch exactly, or its tile does nothing
        // on tap. List order is the grid order.
        List<AdItem> list = new ArrayList<>();
        list.add(new AdItem("banner广告", R.drawable.bg_main_banner, R.mipmap.ad_banner));
        list.add(new AdItem("开屏广告", R.drawable.bg_main_splash, R.mipmap.ad_splash));
        list.add(new AdItem("插屏广告", R.drawable.bg_main_insert, R.mipmap.ad_insert));
        list.add(new AdItem("激励视频", R.drawable.bg_main_reward, R.mipmap.ad_reward));
        list.add(new AdItem("原生信息流", R.drawable.bg_main_information, R.mipmap.ad_information));
        adapter = new AdItemAdapter(getActivity(), list, clickHandler);
        gridAd.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ad;
    }

    // Click handler owned by this fragment; the adapter starts the demo screens through its fragment
    public class AdClickHandler implements ItemClickHandler {
        /**
         * Holds the enclosing fragment explicitly so the adapter can reach it after casting the
         * handler.
         */
        public final AdFragment fragment = AdFragment.this;
    }
}
