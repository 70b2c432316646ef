/*
 * Registers BIGO with the mediation configuration. initialize adds an init entry with this class,
 * the "bigo" key, the display name, the minimum supported version and the SDK class to check for.
 * addAdapter adds a load entry that maps the banner, reward, interstitial, splash and native ad
 * types to their adapter classes. Version queries and init are forwarded to the BiGoInitAdapter
 * instance that BaseInit.getInstance returns.
 */
package com.kc.openset.advertisers.bigo;

import com.kc.openset.ad.base.bridge.utils.LogUtilsBridge;
import com.kc.openset.ad.config.AdapterType;
import com.kc.openset.advertisers.bash.AdvertisersConfigBridge;
import com.kc.openset.advertisers.bash.BaseConfig;
import com.kc.openset.advertisers.bash.BaseInit;
import com.kc.openset.advertisers.bash.OriginalInitConfigBeanBridge;
import com.kc.openset.advertisers.bash.OriginalLoadConfigBeanBridge;
import com.kc.openset.config.AdvertisersInitListener;

import synthetic.outline.config.helper.LoadConfigOutline;

public class BiGoConfig extends BaseConfig {
    /**
     * 日志Tag
     */
    private static final String TAG = "BigoConfig";

    /**
     * 要检查的包列表
     */
    private static final String CHECK_PACKAGE = "sg.bigo.ads.BigoAdSdk";

    /**
     * 平台口令
     */
    public static final String ADVERTISERS = "bigo";

    /**
     * 平台名称
     */
    public static final String ADVERTISERS_NAME = "BiGo";

    public static final String FRONT = "BiGo";

    /**
     * 适配器最小支持至的版本号
     */
    private static final String MINI_SUPPORT_TO_VERSION = "5.1.0";

    @Override
    public void addAdapter() {
        LogUtilsBridge.writeD(TAG, "bigo init adapter");
        AdvertisersConfigBridge.addOriginalLoadConfigBeanList(
                LoadConfigOutline.appendAdapter(
                        LoadConfigOutline.appendAdapter(
                                LoadConfigOutline.appendAdapter(
                                        LoadConfigOutline.appendAdapter(new OriginalLoadConfigBeanBridge.Builder(),
                                                AdapterType.ADAPTER_TYPE_BANNER, ADVERTISERS, BiGoBannerAdapter.class),
                                        AdapterType.ADAPTER_TYPE_REWARD, ADVERTISERS, BiGoRewardAdapter.class),
                                AdapterType.ADAPTER_TYPE_INTERSTITIAL, ADVERTISERS, BiGoInterstitialAdapter.class),
                        AdapterType.ADAPTER_TYPE_SPLASH, ADVERTISERS, BiGoSplashAdapter.class)
                        .setAdapterType(AdapterType.ADAPTER_TYPE_NATIVE)
                        .setAdvertisers(ADVERTISERS)
                        .setSdkAdapterClass(BiGoNativeAdapter.class)
                        .build());
    }

    @Override
    public String getCurrentVersion() {
        return BaseInit.getInstance(BiGoInitAdapter.class).getCurrentVersion();
    }

    @Override
    public String getMaxAdapterVersion() {
        return BaseInit.getInstance(BiGoInitAdapter.class).getMaxAdapterVersion();
    }

    @Override
    public String getTpnAdapterVersion() {
        return BaseInit.getInstance(BiGoInitAdapter.class).getTpnAdapterVersion();
    }

    @Override
    public String getSsAdapterVersion() {
        return BaseInit.getInstance(BiGoInitAdapter.class).getSsAdapterVersion();
    }

    @Override
    public void init(String appId, String appKey, AdvertisersInitListener listener) {
        BaseInit.getInstance(BiGoInitAdapter.class).init(appId, appKey, listener);
    }

    @Override
    public void initialize() {
        LogUtilsBridge.writeD(TAG, "bigo init config");
        AdvertisersConfigBridge.addOriginalInitConfigBeanList(
                new OriginalInitConfigBeanBridge.Builder()
                        .setSdkConfigClass(BiGoConfig.class)
                        .setAdvertisers(ADVERTISERS)
                        .setAdvertisersName(ADVERTISERS_NAME)
                        .setMiniSupportVersion(MINI_SUPPORT_TO_VERSION)
                        .setCheckPackageList(CHECK_PACKAGE)
                        .build());
    }
}
