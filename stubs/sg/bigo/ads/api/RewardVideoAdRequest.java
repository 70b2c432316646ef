// Stand-in for the BiGo ads SDK: a RewardVideo ad request.
package sg.bigo.ads.api;

public class RewardVideoAdRequest extends AdRequest {

    public static class Builder extends AdRequest.Builder<RewardVideoAdRequest> {
        public Builder() {
            super(new RewardVideoAdRequest());
        }
    }
}
