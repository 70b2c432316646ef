// Stand-in for the Fyber (DT) Marketplace SDK: what an impression was worth (pricing value, eCPM in USD), where, and its id.
package com.fyber.inneractive.sdk.external;

public class ImpressionData {
    public final Pricing pricing;
    public final String country;
    public final String impressionId;

    public ImpressionData(double value, String country, String impressionId) {
        this.pricing = new Pricing(value);
        this.country = country;
        this.impressionId = impressionId;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public String getCountry() {
        return country;
    }

    public String getImpressionId() {
        return impressionId;
    }

    public static class Pricing {
        public final double value;

        public Pricing(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }
    }
}
