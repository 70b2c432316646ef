// Stand-in for the OSET ad SDK's adapter base, the side of the host that an ad network adapter sees.
package com.kc.openset.ad.base.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.math.BigDecimal;

/**
 * Holds what the host gives an adapter (pos id, activity, context, price) and hands every event the
 * adapter reports to the one listener the host sets. Prices of the host are in cents, bids of the
 * networks in USD.
 */
public abstract class BaseAdBridge {

    /** What the host hears from an adapter: the event's name and what came with it. */
    public interface Listener {
        void onEvent(String event, Object... detail);
    }

    public String posId;
    public Activity activity;
    public Context context;
    public double price;
    public Listener listener;

    public String getPosId() {
        return posId;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }

    public double getPrice() {
        return price;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isInitBeforeLoad() {
        return true;
    }

    public abstract String getAdFront();

    public abstract String getAdvertisers();

    public abstract String getCountry();

    public abstract double getEcpm();

    public abstract String getLogTag();

    public abstract String getParentAdId();

    public abstract String getSonPlat();

    public abstract boolean isUsable();

    public abstract void toLoadAd();

    public abstract void bidSuccess(LossAdData lossAdData);

    public abstract void bidFail(WinAdData winAdData, boolean isTopLoss);

    public abstract void destroyAd();

    public void event(String event, Object... detail) {
        if (listener != null) {
            listener.onEvent(event, detail);
        }
    }

    public void doAdLoadSuccess() {
        event("loadSuccess");
    }

    public void doAdLoadFailed(Object code, String message) {
        event("loadFailed", code, message);
    }

    public void doAdLoadFailed(Object code, String message, Object networkCode, String networkMessage) {
        event("loadFailed", code, message, networkCode, networkMessage);
    }

    public void doAdShowFail(Object code, String message) {
        event("showFailed", code, message);
    }

    public void doAdShowFail(Object code, String message, Object networkCode, String networkMessage) {
        event("showFailed", code, message, networkCode, networkMessage);
    }

    public void doAdImp() {
        event("impression");
    }

    public void doAdImp(View view) {
        event("impression", view);
    }

    public void doAdClick() {
        event("click");
    }

    public void doAdClick(View view) {
        event("click", view);
    }

    public void doAdClose() {
        event("close");
    }

    public void doAdClose(View view) {
        event("close", view);
    }

    public void doAdReward() {
        event("reward");
    }

    public void bannerLoadToShow(View view) {
        event("viewToShow", view);
    }

    public void viewLoadToShow(View view) {
        event("viewToShow", view);
    }

    /** USD to cents: 1.5 gives 150.0. */
    public static double convertToCents(double priceUsd) {
        return BigDecimal.valueOf(priceUsd).multiply(BigDecimal.valueOf(100)).doubleValue();
    }

    /** Cents to USD, every digit kept: 123.0 gives 1.23. */
    public static double convertToUSD(double priceCents) {
        return BigDecimal.valueOf(priceCents).movePointLeft(2).doubleValue();
    }

    /** The price a winner at priceCents pays: one cent under it, in USD; 0 when there is no cent to take. */
    public static double getSecondPrice(double priceCents) {
        if (priceCents > 1) {
            return BigDecimal.valueOf(priceCents).subtract(BigDecimal.ONE).movePointLeft(2).doubleValue();
        }
        return 0;
    }
}
