/*
 * Loads a BidMachine native ad for the mediation layer. loadCustomNetworkAd checks the unit id and
 * initializes the SDK through the shared BmaTUInitManager singleton; startLoadAd then builds a
 * NativeRequest and loads it. The SDK's NativeListener wraps the loaded ad in a BmaTUNativeAd kept
 * in nativeAd, and later passes expiry, impression and click events to that wrapper. Bid tokens,
 * version, name and consent are delegated to the same manager.
 */
package com.torvolia.network.bidmachine;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUInitMediation;
import com.torvolia.nativead.unitgroup.api.CustomNativeAd;
import com.torvolia.nativead.unitgroup.api.CustomNativeAdapter;

import io.bidmachine.MediaAssetType;
import io.bidmachine.nativead.NativeAd;
import io.bidmachine.nativead.NativeListener;
import io.bidmachine.nativead.NativeRequest;
import io.bidmachine.utils.BMError;

import java.util.Map;

public class BmaTUAdapter extends CustomNativeAdapter {

    public static final String TAG = "BmaTUAdapter";

    /**
     * Set only in onAdLoaded and null until then, so impression and click callbacks that arrive
     * before a load are ignored.
     */
    private CustomNativeAd nativeAd;
    private String placementId;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {

        // Also returned by getNetworkPlacementId, which reports whatever the latest load read,
        // even an empty value.
        placementId = TUInitMediation.getStringFromMap(serverExtra, "unit_id");

        // Fails before the SDK is touched; the error code is an empty string because there is no
        // SDK error to report.
        if (TextUtils.isEmpty(placementId) || context == null) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "bidmachine: unit_id or context is empty");
            }
            return;
        }

        Context applicationContext = context.getApplicationContext();

        // The SDK is initialized with the application context, the ad itself is loaded with the given context
        BmaTUInitManager.getInstance().initSDK(applicationContext, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                startLoadAd(context, serverExtra);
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
        // Passes format 0, while BmaBidRequestInfo.fillBannerData adds ad dimensions only for
        // format 2.
        BmaTUInitManager.getInstance().requestBidRequestInfo(context, serverExtra, 0, tuBidRequestInfoListener);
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

    @Override
    public void destory() {

    }


    /**
     * Reads the placementId field set by loadCustomNetworkAd, so it must run after that method.
     * When getPayload returns an empty value, the request is sent without a bid payload.
     */
    private void startLoadAd(Context context, Map<String, Object> serverExtra) {

        NativeRequest.Builder builder = new NativeRequest.Builder()
                .setPlacementId(placementId);

        builder.setMediaAssetTypes(MediaAssetType.All);
        String payload = BmaTUInitManager.getPayload(serverExtra);

        if (!TextUtils.isEmpty(payload)) {
            //bidding模式
            builder.setBidPayload(payload);
        }

        NativeAd bidMachineNativeAd = new NativeAd(context);
        bidMachineNativeAd.setListener(new NativeListener() {
            @Override
            public void onAdLoaded(@NonNull NativeAd ad) {
                // A new wrapper replaces any earlier one, and the load listener receives that new
                // wrapper.
                BmaTUAdapter.this.nativeAd = new BmaTUNativeAd(context, ad);

                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded(nativeAd);
                }
            }

            @Override
            public void onAdExpired(@NonNull NativeAd ad) {
                // Expiry only marks the wrapper as not ready; no reload is started here.
                if (nativeAd instanceof BmaTUNativeAd) {
                    ((BmaTUNativeAd) nativeAd).setReady(false);
                }
            }

            @Override
            public void onAdLoadFailed(@NonNull NativeAd ad, @NonNull BMError bmError) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(String.valueOf(bmError.getCode()), bmError.getMessage());
                }
            }

            @Override
            public void onAdShowFailed(@NonNull NativeAd ad, @NonNull BMError bmError) {

            }

            @Override
            public void onAdImpression(@NonNull NativeAd ad) {
                if (nativeAd != null) {
                    nativeAd.notifyAdImpression();
                }

            }

            @Override
            public void onAdClicked(@NonNull NativeAd ad) {
                if (nativeAd != null) {
                    nativeAd.notifyAdClicked();
                }
            }
        });
        bidMachineNativeAd.load(builder.build());
    }
}
