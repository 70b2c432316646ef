package com.kwai.network.alliance;

import com.kwai.network.framework.adCommon.model.config.AllianceColdConfig;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The local host map by item name: the saved CDN config when there is one, and always an "api"
 * item.
 */
public final class NetIdcManager {
    public static final NetIdcManager INSTANCE = new NetIdcManager();

    private final ConcurrentHashMap<String, AllianceColdConfig.CdnConfigItem> hostConfigMap;

    public NetIdcManager() {
        hostConfigMap = NetIdcStore.INSTANCE.toHostConfigMap(NetIdcStore.INSTANCE.load());
        AllianceColdConfig.CdnConfigItem api = hostConfigMap.get("api");
        if (api == null) {
            api = new AllianceColdConfig.CdnConfigItem();
            api.name = "api";
            hostConfigMap.put("api", api);
        }
        if (api.hosts == null) {
            api.hosts = new ArrayList<>();
        }
    }

    public ConcurrentHashMap<String, AllianceColdConfig.CdnConfigItem> getHostConfigMap() {
        return hostConfigMap;
    }
}
