// Stand-in for the BiGo ads SDK: the Popup ad loader.
package sg.bigo.ads.api.popup;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdLoader;

public class PopupAdLoader extends AdLoader<PopupAd, PopupAdRequest> {

    @Override
    public PopupAd create(AdBid bid, String creativeId, PopupAdRequest request) {
        return new PopupAd(bid, creativeId);
    }

    public static class Builder extends AdLoader.Builder<PopupAdLoader, PopupAd> {
        public Builder() {
            super(new PopupAdLoader());
        }
    }
}
