/*
 * Starts the BIGO SDK and provides static helpers, including getNetworkId, which the banner and
 * interstitial adapters use for bid notifications. init sets GDPR and CCPA consent, reports
 * success at once if the SDK is already initialized, and otherwise starts it with the app id and
 * debug flag. Success comes from the SDK callback. A check posted for 5 seconds later reports
 * failure if the SDK has still not initialized.
 */
package com.kc.openset.advertisers.bigo;

import com.kc.openset.ad.base.bridge.utils.LogUtilsBridge;
import com.kc.openset.advertisers.bash.BaseInit;
import com.kc.openset.config.AdvertisersInitListener;
import com.kc.openset.config.GlobalConfigBridge;
import com.kc.openset.util.ContextUtils;

import java.math.BigDecimal;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ConsentOptions;
import sg.bigo.ads.api.AdConfig;

public class BiGoInitAdapter extends BaseInit {

    /**
     * 日志Tag
     */
    private static final String TAG = "BiGoInitAdapter";

    @Override
    public String getCurrentVersion() {
        return BigoAdSdk.getSDKVersionName();
    }

    @Override
    public void init(String appId, String appKey, AdvertisersInitListener listener) {
        BigoAdSdk.setUserConsent(ContextUtils.getContext(), ConsentOptions.GDPR, true);
        BigoAdSdk.setUserConsent(ContextUtils.getContext(), ConsentOptions.CCPA, true);
        if (BigoAdSdk.isInitialized()) {
            initSuccess("bigo");
            return;
        }
        LogUtilsBridge.writeD(TAG, "start init bigo");
        startInit("bigo");
        AdConfig config = new AdConfig.Builder().setDebug(GlobalConfigBridge.isDebug()).setAppId(appId).build();
        BigoAdSdk.initialize(ContextUtils.getContext(), config, this::onInitSuccess);
        // Timeout guard: after 5000 ms initFail is reported only if isInitialized is still false;
        // if the callback has already fired, this check does nothing.
        mHandler.postDelayed(this::checkInitTimeout, 5000L);
    }

    private void onInitSuccess() {
        initSuccess("bigo");
    }

    private void checkInitTimeout() {
        if (!BigoAdSdk.isInitialized()) {
            initFail("bigo");
        }
    }

    @Override
    public String getMaxAdapterVersion() {
        return "5.3.0.0";
    }

    @Override
    public String getTpnAdapterVersion() {
        return "6.5.15";
    }

    @Override
    public String getSsAdapterVersion() {
        return "5.3.0.2";
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal form, so 1.23 becomes exactly 123.0
     * rather than a nearby value.
     */
    public static double convertToCents(double priceUSD) {
        BigDecimal usdPrice = BigDecimal.valueOf(priceUSD);
        return usdPrice.multiply(new BigDecimal(100)).doubleValue();
    }

    public static double convertToUSD(double priceCents) {
        BigDecimal cents = BigDecimal.valueOf(priceCents);
        // Dividing by 100 is exact, so every digit is kept: 150.0 gives 1.5, 123.0 gives 1.23.
        return cents.divide(new BigDecimal(100)).doubleValue();
    }

    /**
     * Maps internal advertiser keys to the names passed to BIGO bid notifications, for example
     * "vungle" gives "Liftoff". Unknown keys, including "", come back unchanged. A null key throws
     * NullPointerException from the string switch.
     */
    public static String getNetworkId(String advertisers) {
        switch (advertisers) {
            case "mintegral":
                return "Mintegral";
            case "inmobi":
                return "InMobi";
            case "pangle":
                return "Pangle";
            case "ironsource":
                return "ironSource";
            case "vungle":
                return "Liftoff";
            case "unity":
                return "Unity";
            case "applovin":
                return "Applovin";
        }
        return advertisers;
    }

    public static double getSecondPrice(double price) {
        // 价格减一后乘以100，不大于1时返回0
        if (price > 1) {
            // new BigDecimal(double) takes the exact binary value, unlike valueOf; for example,
            // 3.0 gives (3 - 1) * 100 = 200.0.
            BigDecimal bigDecimal = new BigDecimal(price);
            return bigDecimal.subtract(BigDecimal.ONE).multiply(new BigDecimal(100)).doubleValue();
        }
        return 0;
    }
}
