// Stand-in for the Fyber (DT) Marketplace SDK: told when a rewarded video has played to its end.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullScreenAdRewardedListener {
    void onAdRewarded(InneractiveAdSpot adSpot);
}
