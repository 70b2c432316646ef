// Stand-in for the BiGo ads SDK: a splash ad's interaction callback.
package sg.bigo.ads.api;

public interface SplashAdInteractionListener extends AdInteractionListener {
    void onAdSkipped();

    void onAdFinished();
}
