// Stand-in for the AppLovin MAX SDK, adapter side: the parameters of an adapter's initialization call.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public class MaxAdapterInitializationParameters extends MaxAdapterParameters {
    public MaxAdapterInitializationParameters(Bundle customParameters) {
        super(customParameters);
    }
}
