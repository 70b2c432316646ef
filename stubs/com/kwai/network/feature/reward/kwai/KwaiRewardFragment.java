// Stand-in for the Kwai ads SDK's reward page: a placeholder that finds its data by the key_reward_data key
// and tells the data's reward listener of the show, a click, the reward when the video ends, and the close.
package com.kwai.network.feature.reward.kwai;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kc.openset.ad.AdPlaceholder;
import com.kwai.network.alliance.RewardDataHolder;
import com.kwai.network.alliance.RewardDataRegistry;
import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;

public class KwaiRewardFragment extends Fragment {
    public static final long VIDEO_MS = 3000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RewardDataHolder data = RewardDataRegistry.get(getArguments().getString("key_reward_data"));
        final IKwaiRewardAdListener listener = data.rewardListener;
        View view = AdPlaceholder.create(getActivity(), "Kwai reward video", Color.rgb(255, 80, 0), listener::onAdClick, () -> {
            getFragmentManager().beginTransaction().remove(this).commit();
            listener.onAdClose();
        });
        listener.onAdShow();
        AdPlaceholder.HANDLER.postDelayed(() -> {
            listener.onAdPlayComplete();
            listener.onRewardEarned();
        }, VIDEO_MS);
        return view;
    }
}
