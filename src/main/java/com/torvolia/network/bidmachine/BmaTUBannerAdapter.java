/*
 * Loads and serves a BidMachine banner for the mediation layer. loadCustomNetworkAd validates the
 * unit id and initializes the SDK through BmaTUInitManager. On success, startLoadAd picks a
 * BannerSize from the server "size" value, creates a BannerView on the application context and
 * loads it, with a bid payload if one is present. Readiness combines the adReady flag, set by the
 * listener, with the view's own canShow check; destory tears the view down and clears the flag.
 */
package com.torvolia.network.bidmachine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.torvolia.banner.unitgroup.api.CustomBannerAdapter;
import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUInitMediation;

import io.bidmachine.banner.BannerListener;
import io.bidmachine.banner.BannerRequest;
import io.bidmachine.banner.BannerSize;
import io.bidmachine.banner.BannerView;
import io.bidmachine.utils.BMError;

import java.util.Map;

public class BmaTUBannerAdapter extends CustomBannerAdapter {
    public static final String TAG = "BmaTUBannerAdapter";
    private BannerView bannerView;
    /**
     * True only between onAdLoaded and the next expiry, new load or destory.
     */
    private boolean adReady;
    private String placementId;

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public boolean isAdReady() {
        // The adReady flag is cleared on expiry and whenever a new load starts, while canShow is
        // the SDK's own check on the view, so both must agree.
        return bannerView != null && bannerView.canShow() && adReady;
    }

    @Override
    public void destory() {
        // The listener is detached before destroy so that no callback reaches the adapter
        // afterwards. Nulling the field makes getBannerView and isAdReady reflect the teardown.
        if (bannerView != null) {
            bannerView.setListener(null);
            bannerView.destroy();
            bannerView = null;
        }
        adReady = false;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        placementId = TUInitMediation.getStringFromMap(serverExtra, "unit_id");
        if (TextUtils.isEmpty(placementId) || context == null) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "bidmachine: unit_id or context is empty");
            }
            return;
        }

        Context applicationContext = context.getApplicationContext();
        BmaTUInitManager.getInstance().initSDK(applicationContext, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                // Unlike the native adapter, the banner view is created on the application context
                // rather than the caller's context.
                startLoadAd(applicationContext, serverExtra);
            }

            @Override
            public void onFail(String error) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", error);
                }
            }
        });
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, TUBidRequestInfoListener tuBidRequestInfoListener) {
        // Passes format 2, the only value for which BmaBidRequestInfo.fillBannerData adds ad_width
        // and ad_height.
        BmaTUInitManager.getInstance().requestBidRequestInfo(context, serverExtra, 2, tuBidRequestInfoListener);
    }

    @Override
    public String getNetworkSDKVersion() {
        return BmaTUInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        return BmaTUInitManager.getInstance().getNetworkName();
    }


    @Override
    public boolean setUserDataConsent(Context context, boolean userDataConsent, boolean isEEA) {
        return BmaTUInitManager.getInstance().setUserDataConsent(context, userDataConsent, isEEA);
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    private void startLoadAd(Context context, Map<String, Object> serverExtra) {
        try {
            // Reset first so that a view from an earlier load is not reported as ready while the
            // new one is loading.
            adReady = false;
            // Only "728x90" and "300x250" map to other sizes; any other string falls back to
            // 320x50. A null here would make the switch throw, and the catch below would report
            // that as a load error.
            String adSize = TUInitMediation.getStringFromMap(serverExtra, "size", "320x50");
            BannerSize size = BannerSize.Size_320x50;
            switch (adSize) {
                case "728x90":
                    size = BannerSize.Size_728x90;
                    break;
                case "300x250":
                    size = BannerSize.Size_300x250;
                    break;
            }
            // The field is assigned before the listener is set, so getBannerView returns this view
            // even before it has loaded.
            bannerView = new BannerView(context);
            bannerView.setListener(new BannerListener() {
                @Override
                public void onAdLoaded(@NonNull BannerView bannerView) {
                    BmaTUBannerAdapter.this.adReady = true;

                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                }

                @Override
                public void onAdExpired(@NonNull BannerView bannerView) {
                    adReady = false;
                }

                @Override
                public void onAdLoadFailed(@NonNull BannerView bannerView, @NonNull BMError bmError) {
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError(String.valueOf(bmError.getCode()), bmError.getMessage());
                    }
                }

                @Override
                public void onAdImpression(@NonNull BannerView bannerView) {
                    if (mImpressionEventListener != null) {
                        mImpressionEventListener.onBannerAdShow();
                    }
                }

                @Override
                public void onAdClicked(@NonNull BannerView bannerView) {
                    if (mImpressionEventListener != null) {
                        mImpressionEventListener.onBannerAdClicked();
                    }
                }

                @Override
                public void onAdShowFailed(@NonNull BannerView bannerView, @NonNull BMError bmError) {
                }
            });
            BannerRequest.Builder builder = new BannerRequest.Builder()
                    .setPlacementId(placementId);

            builder.setSize(size);
            String payload = BmaTUInitManager.getPayload(serverExtra);

            if (!TextUtils.isEmpty(payload)) {
                //bidding模式
                builder.setBidPayload(payload);
            }
            bannerView.load(builder.build());
        } catch (Exception e) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "bidmachine startLoadAd exception:" + e.getMessage());
            }
        }
    }
}
