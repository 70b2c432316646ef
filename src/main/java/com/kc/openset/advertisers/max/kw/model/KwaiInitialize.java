/*
 * Reads the Kwai network settings from the custom parameters of a MAX adapter call into public
 * string fields. This happens once, in the constructor. The keys appId, token, appName, domain,
 * storeUrl, tagId and floorPrice are each looked up through KwaiMediationHelper.optBundleValue,
 * passing the same default the field starts with. Without a custom-parameter bundle, every field
 * keeps its initial value.
 */
package com.kc.openset.advertisers.max.kw.model;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.kc.openset.advertisers.max.kw.heper.KwaiMediationHelper;

@Keep
public class KwaiInitialize {

    public String appId = "";
    public String token = "";
    public String appName = "";
    public String domain = "";
    public String storeUrl = "";
    public String tagId = "";
    /**
     * Kept as a string. "0.0" is both the initial value and the default passed for the lookup.
     */
    public String floorPrice = "0.0";

    @NonNull
    private final MaxAdapterParameters mAdapterParameters;

    public KwaiInitialize(@NonNull MaxAdapterParameters adapterParameters) {
        mAdapterParameters = adapterParameters;
        // Must run after mAdapterParameters is assigned, since initProperties reads it.
        initProperties();
    }

    private void initProperties() {
        if (mAdapterParameters.getCustomParameters() != null) {
            Bundle customParameters = mAdapterParameters.getCustomParameters();
            appId = KwaiMediationHelper.optBundleValue(customParameters, "appId", "");
            token = KwaiMediationHelper.optBundleValue(customParameters, "token", "");
            appName = KwaiMediationHelper.optBundleValue(customParameters, "appName", "");
            domain = KwaiMediationHelper.optBundleValue(customParameters, "domain", "");
            storeUrl = KwaiMediationHelper.optBundleValue(customParameters, "storeUrl", "");
            tagId = KwaiMediationHelper.optBundleValue(customParameters, "tagId", "");
            floorPrice = KwaiMediationHelper.optBundleValue(customParameters, "floorPrice", "0.0");
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field as key:value pairs separated by spaces, in declaration order.
        return "appId:" + appId + " token:" + token + " appName:" + appName + " domain:" + domain + " storeUrl:" + storeUrl + " tagId:" + tagId + " floorPrice:" + floorPrice;
    }
}
