// Stand-in for the BidMachine SDK (io.bidmachine): its settings, kept as set; initialize calls back on the main thread; a bid token for a format
// (none, "", without one).
package io.bidmachine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class BidMachine {
    public static final String VERSION = "3.1.1";

    public static Boolean coppa;
    public static Boolean consent;
    public static String consentString;
    public static String usPrivacyString;
    public static boolean loggingEnabled;
    public static boolean testMode;
    public static String sourceId;
    public static int initializeCalls;

    public static void setCoppa(boolean coppa) {
        BidMachine.coppa = coppa;
    }

    public static void setConsentConfig(boolean consent, String consentString) {
        BidMachine.consent = consent;
        BidMachine.consentString = consentString;
    }

    public static void setUSPrivacyString(String usPrivacyString) {
        BidMachine.usPrivacyString = usPrivacyString;
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void setTestMode(boolean testMode) {
        BidMachine.testMode = testMode;
    }

    /**
     * The context is ignored and initialization always succeeds, with onInitialized posted to the
     * main thread, whereas the real SDK needs the context to start.
     */
    public static void initialize(Context context, String sourceId, final InitializationCallback callback) {
        initializeCalls++;
        BidMachine.sourceId = sourceId;
        new Handler(Looper.getMainLooper()).post(callback::onInitialized);
    }

    public static void getBidToken(Context context, AdsFormat format, BidTokenCallback callback) {
        callback.onCollected(format == null ? "" : format + "-" + UUID.randomUUID());
    }
}
