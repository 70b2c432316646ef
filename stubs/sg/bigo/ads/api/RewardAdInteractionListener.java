// Stand-in for the BiGo ads SDK: a reward video's interaction callback.
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
