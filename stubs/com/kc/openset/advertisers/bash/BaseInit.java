// Stand-in for the OSET ad SDK's advertiser init base: one instance per class, and each advertiser's
// init state kept for the host.
package com.kc.openset.advertisers.bash;

import android.os.Handler;
import android.os.Looper;

import com.kc.openset.config.AdvertisersInitListener;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseInit {
    public static final String STARTED = "started";
    public static final String SUCCESS = "success";
    public static final String FAILED = "failed";

    public static final Map<Class<?>, BaseInit> INSTANCES = new HashMap<>();
    /** Advertiser key to its last init state. */
    public static final Map<String, String> INIT_STATES = new HashMap<>();

    public final Handler mHandler = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    public static synchronized <T extends BaseInit> T getInstance(Class<T> type) {
        BaseInit instance = INSTANCES.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            INSTANCES.put(type, instance);
        }
        return (T) instance;
    }

    public static String getInitState(String advertisers) {
        return INIT_STATES.get(advertisers);
    }

    public abstract String getCurrentVersion();

    public abstract void init(String appId, String appKey, AdvertisersInitListener listener);

    public abstract String getMaxAdapterVersion();

    public abstract String getTpnAdapterVersion();

    public abstract String getSsAdapterVersion();

    public void startInit(String advertisers) {
        INIT_STATES.put(advertisers, STARTED);
    }

    public void initSuccess(String advertisers) {
        INIT_STATES.put(advertisers, SUCCESS);
    }

    public void initFail(String advertisers) {
        INIT_STATES.put(advertisers, FAILED);
    }
}
