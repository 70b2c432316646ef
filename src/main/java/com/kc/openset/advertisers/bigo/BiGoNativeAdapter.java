/*
 * Adapts a BIGO native ad to the BaseNativeBridge contract. toLoadAd requests an ad for
 * getPosId(), and the load listener either keeps the ad and its bid or reports failure. toShowAd
 * builds a view from the native_view layout and binds the ad to it, and destroyAd releases the ad.
 * The stored AdBid drives eCPM and the win and loss notices sent back to the network, while the
 * stored NativeAd drives getParentAdId and isUsable. Clicks, impressions and closes are forwarded
 * to the bridge with the shown view, read through a weak reference set in toShowAd, and toShowAd
 * reads mNativeAd directly, so it must follow a successful load.
 */
package com.kc.openset.advertisers.bigo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kc.openset.ad.base.bridge.BaseAdBridge;
import com.kc.openset.ad.base.bridge.BaseNativeBridge;
import com.kc.openset.ad.base.bridge.LossAdData;
import com.kc.openset.ad.base.bridge.WinAdData;
import com.kc.openset.ad.base.bridge.utils.LogUtilsBridge;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

public class BiGoNativeAdapter extends BaseNativeBridge {

    private static final String TAG = "BiGoNativeAdapter";
    private static final String ADVERTISERS = "bigo";
    private static final String FRONT = "BiGo";
    /**
     * The shown ad view is held weakly, so the adapter does not keep it from being collected.
     * destroyAd clears it, after which callbacks pass null.
     */
    private WeakReference<ViewGroup> mWeakReferenceNativeView;
    /**
     * Set from each loaded ad, so it becomes null again when a load arrives without a bid. It is
     * read for eCPM and for the win and loss notices.
     */
    private AdBid mAdBid;
    private NativeAd mNativeAd;

    @Override
    public String getAdvertisers() {
        return ADVERTISERS;
    }

    @Override
    public String getAdFront() {
        return FRONT;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public String getParentAdId() {
        // Before a load, or after destroyAd, the fixed fallback id is returned instead of a
        // creative id.
        if (mNativeAd != null) {
            return mNativeAd.getCreativeId();
        }
        return "BiGo_Native";
    }

    @Override
    public String getSonPlat() {
        return "";
    }

    @Override
    public String getCountry() {
        return "";
    }

    @Override
    public double getEcpm() {
        // With no bid held, for example before any load, the eCPM is 0. Otherwise the bid price
        // goes through BaseAdBridge.convertToCents.
        if (mAdBid != null) {
            return BaseAdBridge.convertToCents(mAdBid.getPrice());
        }
        return 0;
    }

    @Override
    public void bidSuccess(LossAdData lossAdData) {
        if (mAdBid != null) {
            // The win is reported with the bridge's second price, derived from getPrice(), and the
            // runner-up network id from lossAdData. A null lossAdData is looked up as an empty
            // advertiser name.
            mAdBid.notifyWin(BaseAdBridge.getSecondPrice(getPrice()), BiGoInitAdapter.getNetworkId(lossAdData == null ? "" : lossAdData.getAdvertisers()));
        }
    }

    @Override
    public void bidFail(WinAdData winAdData, boolean isTopLoss) {
        if (mAdBid != null) {
            // The winner's price is converted to USD and its network id looked up. Only the last
            // argument differs: 1 for a top loss, 101 otherwise.
            if (isTopLoss) {
                mAdBid.notifyLoss(BaseAdBridge.convertToUSD(winAdData.getPrice()), BiGoInitAdapter.getNetworkId(winAdData.getAdvertisers()), 1);
            } else {
                mAdBid.notifyLoss(BaseAdBridge.convertToUSD(winAdData.getPrice()), BiGoInitAdapter.getNetworkId(winAdData.getAdvertisers()), 101);
            }
        }
    }

    @Override
    public boolean isUsable() {
        return mNativeAd != null && !mNativeAd.isExpired();
    }

    @Override
    public void toLoadAd() {
        // A new loader is built per call, and the result arrives later in the listener from
        // getAdLoadListener, which sets mAdBid and mNativeAd.
        new NativeAdLoader.Builder().withAdLoadListener(getAdLoadListener()).build().loadAd(new NativeAdRequest.Builder().withSlotId(getPosId()).build());
    }

    @Override
    public void toShowAd(Activity activity) {
        ViewGroup nativeAdView = getNativeView(activity);
        // getNativeView has already attached the interaction listener, and this reference is only
        // set after it returns. A callback arriving before then sees the previous reference or
        // null.
        mWeakReferenceNativeView = new WeakReference<>(nativeAdView);
        viewLoadToShow(nativeAdView);
    }

    @Override
    public void destroyAd() {
        // Nulling the field after destroy makes a repeated call skip the network destroy and makes
        // isUsable return false.
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }
        mWeakReferenceNativeView = null;
    }

    private AdLoadListener<NativeAd> getAdLoadListener() {
        return new AdLoadListener<NativeAd>() {
            @Override
            public void onAdLoaded(@NonNull NativeAd nativeAd) {
                // The bid is stored before the null check, so a bid-less load also replaces any
                // earlier bid with null.
                mAdBid = nativeAd.getBid();
                // Without a bid there is nothing to price or to report win or loss against. The ad
                // is destroyed and the load counts as failed.
                if (mAdBid == null) {
                    nativeAd.destroy();
                    doAdLoadFailed(70020, "BiGoNativeAdapter mAdBid is null");
                    return;
                }
                mNativeAd = nativeAd;
                doAdLoadSuccess();
            }

            @Override
            public void onError(@NonNull AdError adError) {
                // The network's error code and message are passed to the bridge unchanged.
                doAdLoadFailed(adError.getCode(), adError.getMessage());
            }
        };
    }

    private ViewGroup getNativeView(Activity activity) {
        // The listener is attached before the views are registered, so events from the registered
        // views reach this adapter.
        mNativeAd.setAdInteractionListener(getActionListener());
        // The view is inflated from the application context with no parent, and it is not attached
        // to anything here.
        ViewGroup adView = (ViewGroup) LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.native_view, null);
        MediaView mediaView = adView.findViewById(R.id.native_media_view);
        ImageView iconView = adView.findViewById(R.id.native_icon_view);
        AdOptionsView optionView = adView.findViewById(R.id.native_option_view);
        TextView titleView = adView.findViewById(R.id.native_title);
        titleView.setTag(2);
        titleView.setText(mNativeAd.getTitle());
        TextView descriptionView = adView.findViewById(R.id.native_description);
        descriptionView.setTag(6);
        descriptionView.setText(mNativeAd.getDescription());
        Button ctaView = adView.findViewById(R.id.native_cta);
        ctaView.setTag(7);
        ctaView.setText(mNativeAd.getCallToAction());
        TextView warningView = adView.findViewById(R.id.native_warning);
        warningView.setTag(8);
        warningView.setText(mNativeAd.getWarning());
        ((TextView) adView.findViewById(R.id.native_advertiser)).setText(mNativeAd.getAdvertiser());
        // Only the title, description and call-to-action are clickable. The media, icon and
        // options views are passed to registerViewForInteraction as separate arguments.
        List<View> clickableViews = Arrays.asList(titleView, descriptionView, ctaView);
        mNativeAd.registerViewForInteraction(adView, mediaView, iconView, optionView, clickableViews);
        return adView;

    }

    private AdInteractionListener getActionListener() {
        return new AdInteractionListener() {
            @Override
            public void onAdClicked() {
                // The shown view is passed if the weak reference still holds it. Otherwise null is
                // passed, for example after destroyAd has cleared the reference.
                if (mWeakReferenceNativeView != null && mWeakReferenceNativeView.get() != null) {
                    doAdClick(mWeakReferenceNativeView.get());
                } else {
                    doAdClick(null);
                }
            }

            @Override
            public void onAdImpression() {
                if (mWeakReferenceNativeView != null && mWeakReferenceNativeView.get() != null) {
                    doAdImp(mWeakReferenceNativeView.get());
                } else {
                    doAdImp(null);
                }
            }

            @Override
            public void onAdError(@NonNull AdError adError) {
                // Errors raised after the ad is bound are reported as show failures, not load
                // failures.
                doAdShowFail(adError.getCode(), adError.getMessage());
            }

            @Override
            public void onAdOpened() {
                // Opening is only logged; the bridge learns of display through onAdImpression.
                LogUtilsBridge.writeD(TAG, "onAdOpened");
            }

            @Override
            public void onAdClosed() {
                if (mWeakReferenceNativeView != null && mWeakReferenceNativeView.get() != null) {
                    doAdClose(mWeakReferenceNativeView.get());
                } else {
                    doAdClose(null);
                }
            }
        };
    }
}
