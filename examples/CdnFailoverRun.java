// Fails over across CDN hosts served on this machine (loopback): the first host is down, the second
// answers without an "api" item, the third gives new api hosts. Prints each host's hits and the host map
// that results. Run: see README.md.
import com.kwai.network.alliance.AllianceUtils;
import com.kwai.network.alliance.NetIdcManager;
import com.kwai.network.alliance.ReporterHub;
import com.kwai.network.alliance.ThirdCdnHelper;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.kwai.network.sdk.api.SdkConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CdnFailoverRun {

    @Test
    public void run() throws Exception {
        // Port 0 lets the OS pick a free port, which is why the URLs are built only after start,
        // from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each row holds a path, an HTTP status and a body. The URL list keeps this row order,
        // down first, then the host without "api", then the host with it.
        String[][] hosts = {{"/down", "500", "down"}, {"/stale", "200", "{\"cdnConfigs\":[{\"name\":\"log\",\"hosts\":[\"log.example\"]}]}"},
                {"/fresh", "200", "{\"cdnConfigs\":[{\"name\":\"api\",\"hosts\":[\"api1.example\",\"api2.example\"]}]}"}};
        List<String> urls = new ArrayList<>();
        for (String[] host : hosts) {
            // Each handler prints the hit, sends the row's status with the exact body length,
            // writes the body, and closes the exchange so the client's read completes.
            server.createContext(host[0], exchange -> {
                System.out.println("  " + host[0] + " asked, answers " + host[1]);
                byte[] body = host[2].getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(Integer.parseInt(host[1]), body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
        }
        server.start();
        for (String[] host : hosts) {
            urls.add("http://127.0.0.1:" + server.getAddress().getPort() + host[0]);
        }
        // The SDK is initialised first so that NetIdcManager.INSTANCE holds a host map with an
        // "api" entry. Without that entry, the get("api").hosts on the next line would throw a
        // NullPointerException.
        KwaiAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().appId("app").token("token")
                .setInitCallback(new KwaiInitCallback() {
                    public void onSuccess() { System.out.println("Kwai SDK initialised"); }
                    public void onFail(int code, String msg) { System.out.println("Kwai SDK init failed " + msg); }
                }).build());
        System.out.println("api hosts before: " + NetIdcManager.INSTANCE.getHostConfigMap().get("api").hosts);
        ThirdCdnHelper.INSTANCE.requestThirdCdn(urls);
        // Polls cdnUpdating every 50 ms for at most 200 rounds, about ten seconds, so a request
        // that never ends cannot hang the run.
        for (int i = 0; i < 200 && ThirdCdnHelper.cdnUpdating; i++) {
            Thread.sleep(50);
        }
        // Blocks until an empty task submitted to AllianceUtils.EXECUTOR has run. When that
        // executor runs its tasks in order, every task queued before this one has finished too.
        AllianceUtils.EXECUTOR.submit(() -> { }).get();
        server.stop(0);
        System.out.println("last report: " + ReporterHub.netReporter.lastEvent + " " + ReporterHub.netReporter.lastExtra);
        System.out.println("api hosts after: " + NetIdcManager.INSTANCE.getHostConfigMap().get("api").hosts);
        // A new NetIdcManager is built instead of reading INSTANCE, so its map is whatever it
        // loads at construction.
        System.out.println("host map at the next start: " + new NetIdcManager().getHostConfigMap());
    }
}
