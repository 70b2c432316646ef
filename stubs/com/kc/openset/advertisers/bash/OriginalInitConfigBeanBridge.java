// Stand-in for the OSET ad SDK's init config entry of an advertiser.
package com.kc.openset.advertisers.bash;

public class OriginalInitConfigBeanBridge {
    public Class<?> sdkConfigClass;
    public String advertisers;
    public String advertisersName;
    public String miniSupportVersion;
    public String[] checkPackageList;

    public static class Builder {
        public final OriginalInitConfigBeanBridge bean = new OriginalInitConfigBeanBridge();

        public Builder setSdkConfigClass(Class<?> sdkConfigClass) {
            bean.sdkConfigClass = sdkConfigClass;
            return this;
        }

        public Builder setAdvertisers(String advertisers) {
            bean.advertisers = advertisers;
            return this;
        }

        public Builder setAdvertisersName(String advertisersName) {
            bean.advertisersName = advertisersName;
            return this;
        }

        public Builder setMiniSupportVersion(String miniSupportVersion) {
            bean.miniSupportVersion = miniSupportVersion;
            return this;
        }

        public Builder setCheckPackageList(String... checkPackageList) {
            bean.checkPackageList = checkPackageList;
            return this;
        }

        public OriginalInitConfigBeanBridge build() {
            return bean;
        }
    }
}
