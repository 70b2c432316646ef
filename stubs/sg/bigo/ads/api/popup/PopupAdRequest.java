// Stand-in for the BiGo ads SDK: a Popup ad request.
package sg.bigo.ads.api.popup;

import sg.bigo.ads.api.AdRequest;

public class PopupAdRequest extends AdRequest {

    public static class Builder extends AdRequest.Builder<PopupAdRequest> {
        public Builder() {
            super(new PopupAdRequest());
        }
    }
}
