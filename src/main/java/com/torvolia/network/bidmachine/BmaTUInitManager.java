/*
 * Acts as the single shared BidMachine setup point for the adapters: it initializes the SDK once
 * from server-supplied settings, queues callers that arrive while initialization is running, and
 * replays the one outcome to all of them. Init state lives in initialized, initializing and the
 * initCallbacks list, the last two guarded by lock. Bid-token requests and ad loads both go
 * through initSDK first, so a token or ad request only runs after the SDK reports it is ready. It
 * also maps numeric ad types to BidMachine formats and keeps a keyed map of listener objects that
 * adapters add and remove.
 */
package com.torvolia.network.bidmachine;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUInitMediation;
import com.torvolia.core.api.TUSDK;

import io.bidmachine.AdsFormat;
import io.bidmachine.BidMachine;
import io.bidmachine.BidTokenCallback;
import io.bidmachine.InitializationCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BmaTUInitManager extends TUInitMediation {

    private static final String TAG = "BmaTUInitManager";
    /**
     * Guards initCallbacks and the check-and-set of initializing, so only one caller starts
     * initialization while any others are queued behind it.
     */
    private final Object lock = new Object();
    /**
     * Keyed by an ad-source string; the interstitial adapter builds keys as placementId + "_" +
     * the ad's hashCode, so add and remove must build the key the same way.
     */
    private final Map<String, Object> listenerObjects = new HashMap<>();
    private final AtomicBoolean initializing = new AtomicBoolean(false);
    /**
     * Created on the first initSDK call that reaches the lock and emptied after each outcome is
     * delivered; callbacks added while initializing is true wait here.
     */
    private List<MediationInitCallback> initCallbacks;
    /**
     * Set only from BidMachine's onInitialized; once true, initSDK answers success at once without
     * taking the lock.
     */
    private boolean initialized;
    private static BmaTUInitManager instance;

    private BmaTUInitManager() {
    }

    /**
     * Lazily creates the one instance; the second null check inside the class lock stops two
     * threads that both saw null from each building one.
     */
    public static BmaTUInitManager getInstance() {
        if (instance == null) {
            synchronized (BmaTUInitManager.class) {
                if (instance == null) {
                    instance = new BmaTUInitManager();
                }
            }
        }
        return instance;

    }

    @Override
    public String getNetworkName() {
        return "Bidmachine";
    }

    @Override
    public String getNetworkSDKClass() {
        return "io.bidmachine.BidMachine";
    }


    @Override
    public void initSDK(Context context, Map<String, Object> serverExtras, MediationInitCallback callback) {
        // Fast path once the SDK has finished; a repeat call does not read serverExtras, so
        // settings passed on later calls are not applied.
        if (initialized) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        synchronized (lock) {
            // A run is already in progress, so this caller only queues and learns the result
            // through notifyInitCallbacks.
            if (initializing.get()) {
                if (callback != null) {
                    initCallbacks.add(callback);
                }
                return;
            }
            if (initCallbacks == null) {
                initCallbacks = new ArrayList<>();
            }
            initializing.set(true);
            if (callback != null) {
                initCallbacks.add(callback);
            }
        }

        // Only the caller that started the run reaches here, so queued callers are initialized
        // with this caller's serverExtras.
        String sourceId = getStringFromMap(serverExtras, "source_id");

        if (TextUtils.isEmpty(sourceId)) {
            // A missing or empty source_id fails every queued callback; because error is empty,
            // the delivered text is " | bidmachine init failed: source_id is empty".
            notifyInitCallbacks(false, "", "bidmachine init failed: source_id is empty");
            return;
        }

        try {
            boolean ccpaSwitch = getBooleanFromMap(serverExtras, "app_ccpa_switch");
            boolean coppaSwitch = getBooleanFromMap(serverExtras, "app_coppa_switch");
            boolean gdprConsent = getBooleanFromMap(serverExtras, "gdpr_consent");
            // Privacy flags are set before initialize so the SDK starts with them; the CCPA switch
            // picks between two US Privacy strings that differ only in the opt-out position.
            BidMachine.setCoppa(coppaSwitch);
            BidMachine.setConsentConfig(gdprConsent, null);
            BidMachine.setUSPrivacyString(ccpaSwitch ? "1YY-" : "1YN-");

            BidMachine.setLoggingEnabled(TUSDK.isNetworkLogDebug());
            // Only the value 1 turns test mode on; any other value leaves test mode as it was.
            int testFlag = getIntFromMap(serverExtras, "is_test");
            if (testFlag == 1) {
                BidMachine.setTestMode(true);
            }

            BidMachine.initialize(context, sourceId, new InitializationCallback() {
                @Override
                public void onInitialized() {
                    // The flag is set before the callbacks run, so a callback that calls initSDK
                    // again takes the fast path.
                    initialized = true;
                    notifyInitSuccess();
                }
            });

        } catch (Exception e) {
            // A synchronous exception fails all queued callers with " | " followed by the
            // exception message, and clears initializing so a later call can retry.
            notifyInitCallbacks(false, "", e.getMessage());
        }

    }

    private void notifyInitSuccess() {
        notifyInitCallbacks(true, null, null);
    }

    /**
     * Delivers one outcome to each queued callback under the lock, then clears the list and resets
     * initializing, so the next initSDK after a failure starts a fresh attempt; on failure each
     * callback gets error + " | " + errMsg.
     */
    private void notifyInitCallbacks(boolean success, String error, String errMsg) {
        synchronized (lock) {
            for (int i = 0, size = initCallbacks.size(); i < size; i++) {
                MediationInitCallback callback = initCallbacks.get(i);
                if (callback != null) {
                    if (success) {
                        callback.onSuccess();
                    } else {
                        callback.onFail(error + " | " + errMsg);
                    }
                }
            }
            initCallbacks.clear();
            initializing.set(false);
        }
    }

    /**
     * Runs initSDK first, then asks BidMachine for a bid token for the format derived from format
     * and serviceExtras; a non-empty token becomes a BmaBidRequestInfo with banner data filled in,
     * an empty one is reported as a failure, and init failures pass to the listener unchanged.
     */
    public final void requestBidRequestInfo(Context context, Map<String, Object> serviceExtras, int format, final TUBidRequestInfoListener tuBidRequestInfoListener) {

        BmaTUInitManager.getInstance().initSDK(context, serviceExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                BidMachine.getBidToken(context.getApplicationContext(), getAdsFormat(format, serviceExtras), new BidTokenCallback() {
                    @Override
                    public void onCollected(@NonNull String bidToken) {
                        if (!TextUtils.isEmpty(bidToken)) {
                            BmaBidRequestInfo bidRequestInfo = new BmaBidRequestInfo(serviceExtras, bidToken);
                            bidRequestInfo.fillBannerData(serviceExtras, format);
                            if (tuBidRequestInfoListener != null) {
                                tuBidRequestInfoListener.onSuccess(bidRequestInfo);
                            }
                        } else {
                            if (tuBidRequestInfoListener != null) {
                                tuBidRequestInfoListener.onFailed("Network BidToken or Custom bid info is Empty.");
                            }
                        }
                    }
                });
            }

            @Override
            public void onFail(String errorMsg) {
                if (tuBidRequestInfoListener != null) {
                    tuBidRequestInfoListener.onFailed(errorMsg);
                }
            }
        });
    }


    @Override
    public boolean setUserDataConsent(Context context, boolean userDataConsent, boolean isEEA) {
        try {
            // The consent flag becomes BidMachine's GDPR consent; isEEA is not used, exceptions
            // are swallowed, and the method returns true either way.
            BidMachine.setConsentConfig(userDataConsent, null);
        } catch (Exception e) {
            // ignore
        }
        return true;
    }

    @Override
    public String getNetworkVersion() {
        return BmaTUConst.getNetworkVersion();
    }

    @Override
    public String getAdapterVersion() {
        return "UA_6.5.15";
    }

    public static String getPayload(Map<String, Object> param) {
        // A null map yields an empty string instead of a lookup.
        if (param != null) {
            return getStringFromMap(param, "payload");
        }
        return "";
    }

    // Ad types: 0 native, 1 rewarded, 2 banner, 3 interstitial
    public static AdsFormat getAdsFormat(int adType, Map<String, Object> serverExtras) {
        // Banners need serverExtras: adType 2 with size "728x90" gives Banner_728x90, while a size
        // such as "468x60", a null map or an adType outside 0 to 3 gives null.
        if (adType == 1) {
            return AdsFormat.Rewarded;
        } else if (adType == 3) {
            return AdsFormat.Interstitial;
        } else if (adType == 0) {
            return AdsFormat.Native;
        } else if (adType == 2 && serverExtras != null) {
            String size = getStringFromMap(serverExtras, "size", "320x50");
            if (!TextUtils.isEmpty(size)) {
                switch (size) {
                    case "300x250":
                        return AdsFormat.Banner_300x250;
                    case "320x50":
                        return AdsFormat.Banner_320x50;
                    case "728x90":
                        return AdsFormat.Banner_728x90;
                    default:
                        break;
                }
            }
        }
        return null;
    }

    public static String getTag() {
        return TAG;
    }

    public void addListenerObject(String adsourceId, Object object) {
        // Empty keys are ignored; a repeated key replaces the earlier object.
        if (!TextUtils.isEmpty(adsourceId)) {
            listenerObjects.put(adsourceId, object);
        }
    }

    public void removeListenerObject(String adsourceId) {
        // Empty keys are ignored, and removing a key that is absent changes nothing.
        if (!TextUtils.isEmpty(adsourceId)) {
            listenerObjects.remove(adsourceId);
        }
    }
}
