/*
 * Loads and shows BidMachine interstitials for the mediation layer. loadCustomNetworkAd reads
 * unit_id, waits for the shared BmaTUInitManager initialization, and then startLoadAd builds a
 * request from the placement and an optional bid payload. interstitialListener turns SDK events
 * into adReady changes and calls on the load and impression listeners. show registers that
 * listener with the manager under a placementId_hashCode key before showing, and destory removes
 * the same key and releases the ad; bidding calls go to the manager with ad type 3.
 */
package com.torvolia.network.bidmachine;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUInitMediation;
import com.torvolia.interstitial.unitgroup.api.CustomInterstitialAdapter;

import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialListener;
import io.bidmachine.interstitial.InterstitialRequest;
import io.bidmachine.utils.BMError;

import java.util.Map;

public class BmaTUInterstitialAdapter extends CustomInterstitialAdapter {
    public static final String TAG = "BmaTUInterstitialAdapter";
    /**
     * Set on every load from unit_id; also forms the prefix of the listener key used by show and
     * destory.
     */
    private String placementId;
    private InterstitialAd interstitialAd;
    /**
     * True from onAdLoaded until onAdExpired, destory or the next startLoadAd; isAdReady also
     * needs interstitialAd to be non-null.
     */
    private boolean adReady;

    @Override
    public void destory() {
        // The key is removed before interstitialAd is nulled because it is built from that
        // object's hashCode; placement "p1" with hash 42 gives "p1_42", the same key show added.
        if (interstitialAd != null && !TextUtils.isEmpty(placementId)) {
            BmaTUInitManager.getInstance().removeListenerObject(placementId + "_" + interstitialAd.hashCode());
        }
        if (interstitialAd != null) {
            // Detaching the listener before destroy keeps later SDK events from reaching the
            // mediation listeners.
            interstitialAd.setListener(null);
            interstitialAd.destroy();
            interstitialAd = null;
        }
        adReady = false;
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, TUBidRequestInfoListener tuBidRequestInfoListener) {
        // Ad type 3 is the value getAdsFormat maps to AdsFormat.Interstitial.
        BmaTUInitManager.getInstance().requestBidRequestInfo(context, serverExtra, 3, tuBidRequestInfoListener);
    }

    @Override
    public String getNetworkName() {
        return BmaTUInitManager.getInstance().getNetworkName();
    }

    @Override
    public boolean isAdReady() {
        return interstitialAd != null && adReady;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        placementId = TUInitMediation.getStringFromMap(serverExtras, "unit_id");
        // The application context is handed to both init and the ad; a null context or missing
        // unit_id fails at once without starting initialization.
        if (!TextUtils.isEmpty(placementId) && context != null) {
            Context finalContext = context.getApplicationContext();
            BmaTUInitManager.getInstance().initSDK(finalContext, serverExtras, new MediationInitCallback() {
                @Override
                public void onSuccess() {
                    startLoadAd(finalContext, serverExtras);
                }

                @Override
                public void onFail(String errorMessage) {
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", errorMessage);
                    }
                }
            });
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "bidmachine: unit_id or context is empty");
            }
        }
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return BmaTUInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public boolean setUserDataConsent(Context context, boolean userDataConsent, boolean isEEA) {
        return BmaTUInitManager.getInstance().setUserDataConsent(context, userDataConsent, isEEA);
    }

    @Override
    public void show(Activity activity) {


        try {
            if (interstitialAd != null && !TextUtils.isEmpty(placementId)) {
                BmaTUInitManager.getInstance().addListenerObject(placementId + "_" + interstitialAd.hashCode(), interstitialListener);
            }
            if (interstitialAd != null) {
                // An expired ad, or one the SDK reports it cannot show, is reported as a video
                // error and not shown; adReady is left as it is here.
                if (interstitialAd.isExpired() || !interstitialAd.canShow()) {
                    if (mImpressListener != null) {
                        mImpressListener.onInterstitialAdVideoError("", "interstitialAd is Expired or interstitialAd is can't Show()");
                    }
                    return;
                }

                interstitialAd.show();
            } else {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdVideoError("", "interstitialAd is null");
                }
            }
        } catch (Exception e) {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdVideoError("", "interstitialAd show exception:" + e.getMessage());
            }
        }

    }

    /**
     * Shared by load and show; each callback reads mLoadListener and mImpressListener at the
     * moment the event fires, so listeners set after loading began still receive events.
     */
    public InterstitialListener interstitialListener = new InterstitialListener() {
        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            adReady = true;
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }

        }

        @Override
        public void onAdLoadFailed(@NonNull InterstitialAd interstitialAd, @NonNull BMError bmError) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(String.valueOf(bmError.getCode()), bmError.getMessage());
            }
        }

        @Override
        public void onAdExpired(@NonNull InterstitialAd interstitialAd) {
            adReady = false;
        }

        @Override
        public void onAdShowFailed(@NonNull InterstitialAd interstitialAd, @NonNull BMError bmError) {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdVideoError(String.valueOf(bmError.getCode()), bmError.getMessage());
            }
        }

        @Override
        public void onAdImpression(@NonNull InterstitialAd interstitialAd) {
            // One impression is reported as video start and then as show, in that order.
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdVideoStart();
            }
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdShow();
            }
        }

        @Override
        public void onAdClicked(@NonNull InterstitialAd interstitialAd) {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdClicked();
            }
        }

        @Override
        public void onAdClosed(@NonNull InterstitialAd interstitialAd, boolean finished) {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdClose();
            }
        }
    };

    private void startLoadAd(Context context, Map<String, Object> serverExtras) {
        try {
            // Readiness is cleared first so isAdReady stays false while the new request loads;
            // interstitialAd is replaced by a new object on every load.
            adReady = false;
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setListener(interstitialListener);
            InterstitialRequest.Builder builder = new InterstitialRequest.Builder().setPlacementId(placementId);
            String payload = BmaTUInitManager.getPayload(serverExtras);
            // Without a payload the request carries only the placement id.
            if (!TextUtils.isEmpty(payload)) {
                builder.setBidPayload(payload);
            }
            InterstitialRequest interstitialRequest = builder.build();
            interstitialAd.load(interstitialRequest);
        } catch (Exception e) {
            // Exceptions from creating or loading the ad become a load error with an empty code.
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "bidmachine startLoadAd exception:" + e.getMessage());
            }
        }

    }
}
