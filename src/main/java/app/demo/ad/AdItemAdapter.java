/*
 * Backs the ad demo grid: a BaseAdapter that turns each AdItem into a freshly inflated tile and,
 * on tap, opens the demo screen chosen by that tile's title. The adapter keeps the caller's list
 * by reference, and its size sets the tile count. Taps are routed through the ItemClickHandler
 * passed in, which must be an AdFragment.AdClickHandler. That handler's fragment supplies the
 * Activity used as the Intent context and also starts the screen.
 */
package app.demo.ad;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shck.ouyinapp.hw.R;
import com.test.opensetdemo.ad.AdBannerActivity;
import com.test.opensetdemo.ad.AdInsertActivity;
import com.test.opensetdemo.ad.AdRewardActivity;
import com.test.opensetdemo.ad.AppOpenActivity;
import com.test.opensetdemo.ad.NativeActivity;

import app.demo.fragment.AdFragment;

import java.util.List;

public class AdItemAdapter extends BaseAdapter {
    public Context context;
    public List<AdItem> items;
    public ItemClickHandler clickHandler;

    /**
     * The handler is stored as the interface type but cast at tap time, so any other
     * implementation makes a tap throw ClassCastException.
     */
    public AdItemAdapter(Context context, List<AdItem> items, ItemClickHandler clickHandler) {
        this.context = context;
        this.items = items;
        this.clickHandler = clickHandler;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call and the recycled view argument is overwritten, so
        // nothing carries over between rows. Inflating with a null parent means the layout's root
        // layout params are not resolved against the grid.
        view = LayoutInflater.from(context).inflate(R.layout.item_view, null);
        TextView textView = view.findViewById(R.id.tv_name);
        ImageView imageView = view.findViewById(R.id.iv_item);
        LinearLayout linearLayout = view.findViewById(R.id.ll_item);
        // All three bindings read the same item, so each tile's title, icon and background stay
        // consistent with its position.
        textView.setText(items.get(position).title);
        imageView.setImageResource(items.get(position).imageResource);
        linearLayout.setBackgroundResource(items.get(position).backgroundResource);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is read again at tap time using the final position from getView, so
                // the lookup follows whatever the list holds when the tap happens.
                String title = items.get(position).title;
                // the handler belongs to the fragment hosting this grid, which opens the demo screens
                AdFragment.AdClickHandler handler = (AdFragment.AdClickHandler) clickHandler;
                // Routing is by exact title text, so each case must match a title that AdFragment
                // puts in the list. For example, the fourth tile AdFragment adds carries the title
                // that selects AdRewardActivity.
                switch (title) {
                    case "banner广告":
                        handler.fragment.startActivity(new Intent(handler.fragment.activity, AdBannerActivity.class));
                        break;
                    case "原生信息流":
                        handler.fragment.startActivity(new Intent(handler.fragment.activity, NativeActivity.class));
                        break;
                    case "开屏广告":
                        handler.fragment.startActivity(new Intent(handler.fragment.activity, AppOpenActivity.class));
                        break;
                    case "插屏广告":
                        handler.fragment.startActivity(new Intent(handler.fragment.activity, AdInsertActivity.class));
                        break;
                    case "激励视频":
                        handler.fragment.startActivity(new Intent(handler.fragment.activity, AdRewardActivity.class));
                        break;
                    // A title with no matching case does nothing on tap.
                    default:
                        break;
                }
            }
        });
        return view;
    }
}
