// Stand-in for the OSET ad SDK's registry of advertiser configs: what each config registers, for the host.
package com.kc.openset.advertisers.bash;

import java.util.ArrayList;
import java.util.List;

public class AdvertisersConfigBridge {
    public static final List<OriginalInitConfigBeanBridge> INIT_CONFIGS = new ArrayList<>();
    public static final List<OriginalLoadConfigBeanBridge> LOAD_CONFIGS = new ArrayList<>();

    public static void addOriginalInitConfigBeanList(OriginalInitConfigBeanBridge bean) {
        INIT_CONFIGS.add(bean);
    }

    public static void addOriginalLoadConfigBeanList(OriginalLoadConfigBeanBridge bean) {
        LOAD_CONFIGS.add(bean);
    }
}
