package com.kwai.network.alliance;

import java.util.HashMap;
import java.util.Map;

/**
 * Reward data handed to the page that shows it, under the string of its hash code.
 */
public final class RewardDataRegistry {
    public static final Map<String, RewardDataHolder> DATA = new HashMap<>();

    public static void register(RewardDataHolder rewardData) {
        DATA.put(String.valueOf(rewardData.hashCode()), rewardData);
    }

    public static RewardDataHolder get(String key) {
        return DATA.get(key);
    }
}
