// Stand-in for the AppLovin MAX SDK, adapter side: the base of adapter classes, holding the reward MAX sets for the ad.
package com.applovin.mediation.adapters;

import com.applovin.mediation.MaxReward;

public abstract class MediationAdapterBase {
    public MaxReward reward;

    public void setReward(MaxReward reward) {
        this.reward = reward;
    }

    public MaxReward getReward() {
        return reward;
    }
}
