/*
 * Builds the JSON body for a BidMachine header-bidding request. The constructor reads the unit and
 * source ids from the server settings and stores them along with the bid token and the SDK
 * version. fillBannerData can then add pixel dimensions to the same object, and
 * toRequestJSONObject returns that object. isValid reports whether a token was supplied.
 */
package com.torvolia.network.bidmachine;

import android.text.TextUtils;

import com.torvolia.core.api.TUBidRequestInfo;
import com.torvolia.core.api.TUInitMediation;

import java.util.Map;

import org.json.JSONObject;

public class BmaBidRequestInfo extends TUBidRequestInfo {

    public String bidToken;

    public JSONObject requestJson = new JSONObject();

    /**
     * Exceptions are swallowed, so requestJson may be left partly filled; isValid only checks that
     * bidToken is non-empty.
     */
    public BmaBidRequestInfo(Map<String, Object> serverExtra, String bidToken) {
        super();

        try {
            String placementId = TUInitMediation.getStringFromMap(serverExtra, "unit_id");
            String sourceId = TUInitMediation.getStringFromMap(serverExtra, "source_id");
            this.bidToken = bidToken;

            requestJson.put("unit_id", placementId);
            requestJson.put("bid_token", bidToken);
            requestJson.put("display_manager_ver", BmaTUInitManager.getInstance().getNetworkVersion());
            requestJson.put("account_id", sourceId);
        } catch (Throwable e) {
        }
    }



    @Override
    public JSONObject toRequestJSONObject() {
        return requestJson;
    }

    /**
     * Only format 2 adds a size, and the size string defaults to "320x50". For example, "728x90"
     * gives ad_width 728 and ad_height 90. A value without exactly one "x" adds nothing. A
     * non-numeric height leaves only ad_width in place, because ad_width is put before the height
     * is parsed.
     */
    public void fillBannerData(Map<String, Object> localMap, int format) {
        try {
            if (format == 2) {
                String adSize = TUInitMediation.getStringFromMap(localMap, "size", "320x50");
                if (!TextUtils.isEmpty(adSize)) {
                    String[] sizeSplit = adSize.split("x");
                    if (sizeSplit.length == 2) {
                        requestJson.put("ad_width", Integer.parseInt(sizeSplit[0]));
                        requestJson.put("ad_height", Integer.parseInt(sizeSplit[1]));
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(this.bidToken);
    }


}
