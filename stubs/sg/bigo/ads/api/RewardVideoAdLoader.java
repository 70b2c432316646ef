// Stand-in for the BiGo ads SDK: the RewardVideo ad loader.
package sg.bigo.ads.api;

public class RewardVideoAdLoader extends AdLoader<RewardVideoAd, RewardVideoAdRequest> {

    @Override
    public RewardVideoAd create(AdBid bid, String creativeId, RewardVideoAdRequest request) {
        return new RewardVideoAd(bid, creativeId);
    }

    public static class Builder extends AdLoader.Builder<RewardVideoAdLoader, RewardVideoAd> {
        public Builder() {
            super(new RewardVideoAdLoader());
        }
    }
}
