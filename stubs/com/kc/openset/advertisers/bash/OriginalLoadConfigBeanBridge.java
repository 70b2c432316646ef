// Stand-in for the OSET ad SDK's load config of an advertiser: one entry per adapter class set on
// its builder, with the type and advertiser set before it.
package com.kc.openset.advertisers.bash;

import com.kc.openset.ad.config.AdapterType;

import java.util.ArrayList;
import java.util.List;

public class OriginalLoadConfigBeanBridge {

    public static class Entry {
        public final AdapterType adapterType;
        public final String advertisers;
        public final Class<?> sdkAdapterClass;

        public Entry(AdapterType adapterType, String advertisers, Class<?> sdkAdapterClass) {
            this.adapterType = adapterType;
            this.advertisers = advertisers;
            this.sdkAdapterClass = sdkAdapterClass;
        }
    }

    public final List<Entry> entries = new ArrayList<>();

    public static class Builder {
        public final OriginalLoadConfigBeanBridge bean = new OriginalLoadConfigBeanBridge();
        public AdapterType adapterType;
        public String advertisers;

        public Builder setAdapterType(AdapterType adapterType) {
            this.adapterType = adapterType;
            return this;
        }

        public Builder setAdvertisers(String advertisers) {
            this.advertisers = advertisers;
            return this;
        }

        public Builder setSdkAdapterClass(Class<?> sdkAdapterClass) {
            bean.entries.add(new Entry(adapterType, advertisers, sdkAdapterClass));
            return this;
        }

        public OriginalLoadConfigBeanBridge build() {
            return bean;
        }
    }
}
