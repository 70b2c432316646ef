// Stand-in for the AppLovin MAX SDK, adapter side: the parameters of an adapter's response call.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public class MaxAdapterResponseParameters extends MaxAdapterParameters {
    public MaxAdapterResponseParameters(Bundle customParameters) {
        super(customParameters);
    }
}
