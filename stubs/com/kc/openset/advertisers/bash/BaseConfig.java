// Stand-in for the OSET ad SDK's advertiser config base, which the host loads for each network.
package com.kc.openset.advertisers.bash;

import com.kc.openset.config.AdvertisersInitListener;

public abstract class BaseConfig {
    public abstract void initialize();

    public abstract void addAdapter();

    public abstract String getCurrentVersion();

    public abstract String getMaxAdapterVersion();

    public abstract String getTpnAdapterVersion();

    public abstract String getSsAdapterVersion();

    public abstract void init(String appId, String appKey, AdvertisersInitListener listener);
}
