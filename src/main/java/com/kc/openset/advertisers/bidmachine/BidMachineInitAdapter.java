/*
 * Reports BidMachine initialization through the BaseInit lifecycle. init only logs and then calls
 * startInit and initSuccess for "bidmachine", so it finishes inside the call. The version getters
 * return the network version from BmaTUConst or fixed strings.
 */
package com.kc.openset.advertisers.bidmachine;

import com.kc.openset.ad.base.bridge.utils.LogUtilsBridge;
import com.kc.openset.advertisers.bash.BaseInit;
import com.kc.openset.config.AdvertisersInitListener;
import com.torvolia.network.bidmachine.BmaTUConst;

public class BidMachineInitAdapter extends BaseInit {
    /**
     * 日志Tag
     */
    private static final String TAG = "BidMachineInitAdapter";
    @Override
    public String getCurrentVersion() {
        return BmaTUConst.getNetworkVersion();
    }

    @Override
    public void init(String appId, String appKey, AdvertisersInitListener listener) {
        LogUtilsBridge.writeD(TAG, "start init bidmachine");
        startInit("bidmachine");
        initSuccess("bidmachine");
    }

    @Override
    public String getMaxAdapterVersion() {
        return "3.1.1.0";
    }

    @Override
    public String getTpnAdapterVersion() {
        return "6.5.15";
    }

    @Override
    public String getSsAdapterVersion() {
        return "#unknow";
    }
}
