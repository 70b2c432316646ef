/*
 * Starts the Fyber SDK for the OSET host and turns its init callback into the shared BaseInit
 * state. init marks the start under FyberConfig.ADVERTISERS, then calls
 * InneractiveAdManager.initialize with the global context and the app id. onInitialized reports
 * success only for SUCCESSFULLY and reports every other status as a failure. The version getters
 * return the Fyber SDK's own version and a fixed "#unknow" for each adapter layer.
 */
package com.kc.openset.advertisers.fyber;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.kc.openset.ad.base.bridge.utils.LogUtilsBridge;
import com.kc.openset.advertisers.bash.BaseInit;
import com.kc.openset.config.AdvertisersInitListener;
import com.kc.openset.util.ContextUtils;

/**
 * Initializes the Fyber (DT) SDK with the app id, and reports the Fyber versions.
 */
public class FyberSdkInit extends BaseInit {

    /**
     * 日志Tag
     */
    private static final String TAG = "FyberSdkInit";

    @Override
    public String getCurrentVersion() {
        return InneractiveAdManager.getVersion();
    }

    @Override
    public void init(String appId, String appName, AdvertisersInitListener listener) {
        LogUtilsBridge.writeD(TAG, "start init fyber");
        startInit(FyberConfig.ADVERTISERS);
        // appName is not used here. The context comes from ContextUtils, so it must be set before
        // init is called.
        InneractiveAdManager.initialize(ContextUtils.getContext(), appId, this::onInitialized);
    }

    private void onInitialized(InneractiveAdManager.InitStatus status) {
        // Any status other than SUCCESSFULLY is logged with its value and then counted as a
        // failure.
        if (status == InneractiveAdManager.InitStatus.SUCCESSFULLY) {
            initSuccess(FyberConfig.ADVERTISERS);
        } else {
            LogUtilsBridge.writeD(TAG, "fyber init fail: " + status);
            initFail(FyberConfig.ADVERTISERS);
        }
    }

    @Override
    public String getMaxAdapterVersion() {
        return "#unknow";
    }

    @Override
    public String getTpnAdapterVersion() {
        return "#unknow";
    }

    @Override
    public String getSsAdapterVersion() {
        return "#unknow";
    }
}
