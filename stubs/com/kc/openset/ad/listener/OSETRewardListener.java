// Stand-in for the OSET ad SDK's reward video callback.
package com.kc.openset.ad.listener;

public interface OSETRewardListener {
    void onShow(String posId);

    void onVideoStart();

    void onVideoEnd(String posId);

    void onError(String posId, String errMsg);

    void onClick();

    void onClose(String posId);

    void onReward(String msg, double reward);

    void onServiceResponse(int code);
}
