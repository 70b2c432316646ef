// Stand-in for the BiGo ads SDK (sg.bigo.ads): init calls back on the main thread once initialised; an
// empty app id never initialises. Consent is kept as set.
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumMap;
import java.util.Map;

import sg.bigo.ads.api.AdConfig;

public class BigoAdSdk {

    public interface InitListener {
        void onInitialized();
    }

    public static final Map<ConsentOptions, Boolean> CONSENT = new EnumMap<>(ConsentOptions.class);
    public static boolean initialized;
    public static AdConfig config;
    public static Context context;

    public static String getSDKVersionName() {
        return "5.3.0";
    }

    public static void setUserConsent(Context context, ConsentOptions option, boolean consent) {
        CONSENT.put(option, consent);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, AdConfig adConfig, final InitListener listener) {
        config = adConfig;
        BigoAdSdk.context = context;
        if (adConfig.appId == null || adConfig.appId.isEmpty()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                listener.onInitialized();
            }
        });
    }
}
