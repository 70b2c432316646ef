// Stand-in for the AppLovin MAX SDK, adapter side: the parameters MAX hands an adapter, with the custom parameters set for the network.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

/**
 * A class here; MAX's is an interface with server-parameter and consent getters.
 */
public class MaxAdapterParameters {
    public final Bundle customParameters;

    public MaxAdapterParameters(Bundle customParameters) {
        this.customParameters = customParameters;
    }

    public Bundle getCustomParameters() {
        return customParameters;
    }
}
