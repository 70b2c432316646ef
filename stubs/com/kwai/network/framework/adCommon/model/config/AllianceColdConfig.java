// Stand-in for the Kwai SDK's cold config model: the CDN domains config and its items.
package com.kwai.network.framework.adCommon.model.config;

import java.util.List;

public class AllianceColdConfig {

    public static class CdnDomainsConfig {
        public List<CdnConfigItem> cdnConfigs;

        @Override
        public String toString() {
            return "CdnDomainsConfig" + cdnConfigs;
        }
    }

    public static class CdnConfigItem {
        public String name;
        public List<String> hosts;
        public List<String> fallbackHosts;

        @Override
        public String toString() {
            return name + "{hosts=" + hosts + ", fallbackHosts=" + fallbackHosts + "}";
        }
    }
}
