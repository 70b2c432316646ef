package com.kwai.network.alliance;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.framework.adCommon.model.config.AllianceColdConfig;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the CDN host config: turns it into a host map by item name, and saves and loads it in
 * SharedPreferences (through the application context the SDK registers).
 */
public final class NetIdcStore {
    public static final NetIdcStore INSTANCE = new NetIdcStore();

    private static final String FILE = "alliance_net_idc";
    private static final String KEY = "host_config";

    private final Gson gson = new Gson();

    public ConcurrentHashMap<String, AllianceColdConfig.CdnConfigItem> toHostConfigMap(AllianceColdConfig.CdnDomainsConfig config) {
        ConcurrentHashMap<String, AllianceColdConfig.CdnConfigItem> map = new ConcurrentHashMap<>();
        if (config != null && config.cdnConfigs != null) {
            for (AllianceColdConfig.CdnConfigItem item : config.cdnConfigs) {
                if (item != null && item.name != null) {
                    map.put(item.name, item);
                }
            }
        }
        return map;
    }

    public void save(AllianceColdConfig.CdnDomainsConfig config) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(KEY, gson.toJson(config)).commit();
        }
    }

    public AllianceColdConfig.CdnDomainsConfig load() {
        SharedPreferences preferences = preferences();
        String json = preferences == null ? null : preferences.getString(KEY, null);
        return json == null ? null : gson.fromJson(json, AllianceColdConfig.CdnDomainsConfig.class);
    }

    private static SharedPreferences preferences() {
        Context context = ServiceManager.get(Context.class);
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
