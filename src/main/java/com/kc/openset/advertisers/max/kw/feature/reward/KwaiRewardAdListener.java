/*
 * Bridges show-time events of a Kwai rewarded ad to AppLovin MAX. Each callback logs its name,
 * then forwards to the MaxRewardedAdapterListener only if one was given, so with a null MAX
 * listener the class only logs. On reward, the MaxReward is fetched from the optional
 * IRewardListener at that moment, not at construction. Play completion is only logged.
 */
package com.kc.openset.advertisers.max.kw.feature.reward;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.kc.openset.advertisers.max.kw.feature.base.interf.ILogListener;
import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;

@Keep
public class KwaiRewardAdListener implements IKwaiRewardAdListener {

    @NonNull
    private final ILogListener mLogListener;
    /**
     * Optional source of the reward reported to MAX. When it is null, onUserRewarded receives
     * null.
     */
    @Nullable
    private final IRewardListener mRewardListener;
    @Nullable
    private final MaxRewardedAdapterListener mMaxRewardedAdapterListener;

    public KwaiRewardAdListener(@NonNull ILogListener logListener, @Nullable IRewardListener rewardListener, @Nullable MaxRewardedAdapterListener rewardedAdapterListener) {
        mLogListener = logListener;
        mRewardListener = rewardListener;
        mMaxRewardedAdapterListener = rewardedAdapterListener;
    }

    @Override
    public void onAdClick() {
        mLogListener.logInfo("onAdClick");
        if (mMaxRewardedAdapterListener != null) {
            mMaxRewardedAdapterListener.onRewardedAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        mLogListener.logInfo("onAdClose");
        if (mMaxRewardedAdapterListener != null) {
            mMaxRewardedAdapterListener.onRewardedAdHidden();
        }
    }

    @Override
    public void onAdPlayComplete() {
        mLogListener.logInfo("onAdPlayComplete");
    }

    @Override
    public void onAdShow() {
        mLogListener.logInfo("onAdShow");
        if (mMaxRewardedAdapterListener != null) {
            mMaxRewardedAdapterListener.onRewardedAdDisplayed();
        }
    }

    @Override
    public void onAdShowFailed(@NonNull KwaiError kwaiError) {
        // The log text uses the KwaiError's own string form. MAX receives Kwai's code and its
        // getMsg() text.
        mLogListener.logInfo("onAdShowFailed code = " + kwaiError.getCode() + " error message = " + kwaiError);
        if (mMaxRewardedAdapterListener != null) {
            mMaxRewardedAdapterListener.onRewardedAdDisplayFailed(new MaxAdapterError(kwaiError.getCode(), kwaiError.getMsg()));
        }
    }

    @Override
    public void onRewardEarned() {
        mLogListener.logInfo("onRewardEarned");
        // Asked each time a reward is earned, so it can return a value set after construction. A
        // null listener or a null result both pass null to MAX.
        MaxReward reward = mRewardListener == null ? null : mRewardListener.getMaxReward();
        if (mMaxRewardedAdapterListener != null) {
            mMaxRewardedAdapterListener.onUserRewarded(reward);
        }
    }

    /**
     * Supplies the MaxReward handed to MAX when the user earns a reward; it may return null.
     */
    @Keep
    public interface IRewardListener {

        @Nullable
        MaxReward getMaxReward();

    }

}
