/*
 * Registers the Fyber ad adapters and the init configuration with AdvertisersConfigBridge. Version
 * queries and SDK initialisation are forwarded to the FyberSdkInit instance returned by
 * BaseInit.getInstance. addAdapter supplies the banner, interstitial and reward adapter classes
 * under the advertiser key ADVERTISERS. initialize records this class, the display name, a minimum
 * SDK version and a class name to check.
 */
package com.kc.openset.advertisers.fyber;

import com.kc.openset.ad.base.bridge.utils.LogUtilsBridge;
import com.kc.openset.ad.config.AdapterType;
import com.kc.openset.advertisers.bash.AdvertisersConfigBridge;
import com.kc.openset.advertisers.bash.BaseConfig;
import com.kc.openset.advertisers.bash.BaseInit;
import com.kc.openset.advertisers.bash.OriginalInitConfigBeanBridge;
import com.kc.openset.advertisers.bash.OriginalLoadConfigBeanBridge;
import com.kc.openset.config.AdvertisersInitListener;

/**
 * Fyber联盟初始化
 */
public class FyberConfig extends BaseConfig {
    private static final String TAG = "FyberConfig";
    public static final String FRONT = "Fyber";
    /**
     * The same key is returned by each adapter's getAdvertisers.
     */
    public static final String ADVERTISERS = "dt";
    public static final String ADVERTISERS_NAME = "Fyber";
    /**
     * The lowest SDK version passed to setMiniSupportVersion.
     */
    private static final String MINI_SUPPORT_TO_VERSION = "8.3.3"; // SDK最低支持到的版本
    /**
     * A fully qualified SDK class name passed to setCheckPackageList.
     */
    private static final String CHECK_PACKAGE = "com.fyber.inneractive.sdk.external.InneractiveAdManager";

    @Override
    public void addAdapter() {
        // A single builder chain receives three type and class pairs. Each setAdvertisers and
        // setSdkAdapterClass call follows the setAdapterType it belongs to, so the order of the
        // calls groups each class with its type.
        LogUtilsBridge.writeD(TAG, "fyber init adapter");
        //添加adapter
        AdvertisersConfigBridge.addOriginalLoadConfigBeanList(new OriginalLoadConfigBeanBridge.Builder()
                //Banner
                .setAdapterType(AdapterType.ADAPTER_TYPE_BANNER)
                .setAdvertisers(ADVERTISERS)
                .setSdkAdapterClass(FyberBannerAdapter.class)
                //插屏
                .setAdapterType(AdapterType.ADAPTER_TYPE_INTERSTITIAL)
                .setAdvertisers(ADVERTISERS)
                .setSdkAdapterClass(FyberInterstitialAdapter.class)
                //激励视频
                .setAdapterType(AdapterType.ADAPTER_TYPE_REWARD)
                .setAdvertisers(ADVERTISERS)
                .setSdkAdapterClass(FyberRewardAdapter.class)
                .build());
    }

    @Override
    public void initialize() {
        LogUtilsBridge.writeD(TAG, "fyber init config");
        // Unlike addAdapter, this registers the SDK-level configuration: the config class itself
        // and the version and class-check data.
        AdvertisersConfigBridge.addOriginalInitConfigBeanList(new OriginalInitConfigBeanBridge.Builder()
                .setSdkConfigClass(FyberConfig.class)
                .setAdvertisers(ADVERTISERS)
                .setAdvertisersName(ADVERTISERS_NAME)
                .setMiniSupportVersion(MINI_SUPPORT_TO_VERSION)
                .setCheckPackageList(CHECK_PACKAGE)
                .build());
    }

    @Override
    public String getCurrentVersion() {
        // Every version getter, and init as well, delegates to the instance that
        // BaseInit.getInstance returns for FyberSdkInit.
        return BaseInit.getInstance(FyberSdkInit.class).getCurrentVersion();
    }

    @Override
    public String getMaxAdapterVersion() {
        return BaseInit.getInstance(FyberSdkInit.class).getMaxAdapterVersion();
    }

    @Override
    public String getSsAdapterVersion() {
        return BaseInit.getInstance(FyberSdkInit.class).getSsAdapterVersion();
    }

    @Override
    public String getTpnAdapterVersion() {
        return BaseInit.getInstance(FyberSdkInit.class).getTpnAdapterVersion();
    }

    @Override
    public void init(String appId, String appName, AdvertisersInitListener initListener) {
        // appId, appName and the listener are passed through unchanged.
        BaseInit.getInstance(FyberSdkInit.class).init(appId, appName, initListener);
    }

}
