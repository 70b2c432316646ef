/*
 * Applies the adapter type, advertiser key and adapter class to a load-config builder in one call
 * and returns what the setter chain yields, so repeated calls can register one adapter per format.
 */
package synthetic.outline.config.helper;

import com.kc.openset.ad.config.AdapterType;
import com.kc.openset.advertisers.bash.OriginalLoadConfigBeanBridge;

/**
 * Outlined step of the advertiser configs: adds one adapter to a load-config builder.
 */
public final class LoadConfigOutline {

    public static OriginalLoadConfigBeanBridge.Builder appendAdapter(OriginalLoadConfigBeanBridge.Builder builder,
            AdapterType adapterType, String advertisers, Class<?> adapterClass) {
        return builder.setAdapterType(adapterType).setAdvertisers(advertisers).setSdkAdapterClass(adapterClass);
    }
}
