/*
 * Runs the third-party CDN config fetch against a local HTTP server whose paths answer with fixed
 * status codes and bodies. A run tries the URLs in order until one returns an "api" item; that
 * item's hosts are merged into the live "api" host config, saved for the next start, and the
 * result is reported. After three runs with no usable response, domain failover is switched off. A
 * last test covers flushing queued events. setUp resets the static registry, SDK init, helper
 * counters, the failover flag and the local api hosts, because these all outlive a single test.
 */
package com.kwai.network.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.framework.adCommon.model.config.AllianceColdConfig;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.kwai.network.sdk.api.SdkConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CdnFailoverTest {
    private HttpServer server;
    /**
     * One counter per served path, written from server threads, which is why a concurrent map is
     * used.
     */
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    /**
     * The live "api" entry from NetIdcManager; the tests overwrite it and then read the merge
     * result from it.
     */
    private AllianceColdConfig.CdnConfigItem localApi;

    /**
     * The counter is put in the map before the context is created, so the handler always finds it.
     */
    private void serve(String path, int code, String body) {
        hits.put(path, new AtomicInteger());
        server.createContext(path, exchange -> {
            hits.get(path).incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    private String url(String path) {
        // The server binds port 0 in setUp, so the real port is read back here.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/fail", 500, "oops");
        serve("/notjson", 200, "hello");
        serve("/noapi", 200, "{\"cdnConfigs\":[{\"name\":\"log\",\"hosts\":[\"l.example\"]}]}");
        serve("/good", 200, "{\"cdnConfigs\":[{\"name\":\"api\",\"hosts\":[\"a.example\",\"b.example\"]},"
                + "{\"name\":\"log\",\"hosts\":[\"l.example\"]}]}");
        serve("/good2", 200, "{\"cdnConfigs\":[{\"name\":\"api\",\"hosts\":[\"c.example\"]}]}");
        server.start();

        // SERVICES is a static registry; clearing it before init keeps services registered by
        // earlier tests from carrying over.
        ServiceManager.SERVICES.clear();
        KwaiAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().appId("app").token("tok")
                .setInitCallback(new KwaiInitCallback() {
                    public void onSuccess() { }
                    public void onFail(int code, String msg) { }
                }).build());
        // requestCount drives the three-run limit and cdnUpdating is the in-progress guard; both
        // are static and must start fresh.
        ThirdCdnHelper.requestCount = 0;
        ThirdCdnHelper.cdnUpdating = false;
        DomainFailover.enabled = true;
        localApi = NetIdcManager.INSTANCE.getHostConfigMap().get("api");
        localApi.hosts = new ArrayList<>(List.of("a.example"));
        localApi.fallbackHosts = new ArrayList<>(List.of("f.example"));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void runAndWait(String... paths) throws Exception {
        List<String> urls = new ArrayList<>();
        for (String path : paths) {
            // An empty path stays an empty string, so a run can meet a missing URL.
            urls.add(path.isEmpty() ? "" : url(path));
        }
        ThirdCdnHelper.INSTANCE.requestThirdCdn(urls);
        // Polls for up to 200 × 50 ms, i.e. 10 s, for the run to clear its flag.
        for (int i = 0; i < 200 && ThirdCdnHelper.cdnUpdating; i++) {
            Thread.sleep(50);
        }
        assertFalse(ThirdCdnHelper.cdnUpdating);
        // Runs an empty task on AllianceUtils.EXECUTOR and waits for it, as a barrier before the
        // assertions read the saved state.
        AllianceUtils.EXECUTOR.submit(() -> { }).get();
    }

    private int hits(String path) {
        return hits.get(path).get();
    }

    @Test
    public void theFirstHostWithAnApiItemEndsTheRunAndItsHostsAreMergedAndSaved() throws Exception {
        // /fail returns 500, /noapi has no "api" item and /notjson does not parse, so the run
        // moves on; /good has one and ends the run, which is why /good2 is never hit.
        runAndWait("/fail", "/noapi", "/notjson", "/good", "/good2");
        assertEquals(List.of(1, 1, 1, 1, 0), List.of(hits("/fail"), hits("/noapi"), hits("/notjson"), hits("/good"), hits("/good2")));
        // The local [a.example] merged with [a.example, b.example] gives [a.example, b.example],
        // with no duplicate.
        assertEquals(List.of("a.example", "b.example"), localApi.hosts);
        assertEquals("domain_failover_cdn_request_result", ReporterHub.netReporter.lastEvent);
        assertTrue(ReporterHub.netReporter.lastExtra.getBoolean("success"));

        // A new manager reads back the saved config: the merged api hosts, the api fallback host
        // kept, and the log item also carrying f.example as its fallback.
        Map<String, AllianceColdConfig.CdnConfigItem> nextStart = new NetIdcManager().getHostConfigMap();
        assertEquals(List.of("a.example", "b.example"), nextStart.get("api").hosts);
        assertEquals(List.of("f.example"), nextStart.get("api").fallbackHosts);
        assertEquals(List.of("f.example"), nextStart.get("log").fallbackHosts);
    }

    @Test
    public void pastTheLastHostTheFlagClearsAndAfterThreeRunsFailoverIsOff() throws Exception {
        // Running past the last URL without an api item clears the flag and reports success false.
        runAndWait("/fail", "/notjson");
        assertEquals(1, hits("/notjson"));
        assertFalse(ReporterHub.netReporter.lastExtra.getBoolean("success"));
        runAndWait("/fail");
        runAndWait("/fail");
        assertEquals(3, hits("/fail"));
        assertTrue(DomainFailover.enabled);
        // The fourth run makes no request (the hit count stays 3) and switches failover off.
        runAndWait("/fail");
        assertEquals(3, hits("/fail"));
        assertFalse(DomainFailover.enabled);
    }

    @Test
    public void aRunInProgressBlocksASecondAndMissingPartsEndTheRun() throws Exception {
        // While a run is marked in progress, a new request returns without any HTTP call.
        ThirdCdnHelper.cdnUpdating = true;
        ThirdCdnHelper.INSTANCE.requestThirdCdn(List.of(url("/good")));
        assertEquals(0, hits("/good"));
        ThirdCdnHelper.cdnUpdating = false;

        // An empty URL list does not count as a run.
        ThirdCdnHelper.INSTANCE.requestThirdCdn(new ArrayList<>());
        assertEquals(0, ThirdCdnHelper.requestCount);
        // An empty first URL ends the run before /good is tried.
        runAndWait("", "/good");
        assertEquals(0, hits("/good"));
        // Without an HttpClient service, a run makes no request.
        ServiceManager.SERVICES.remove(HttpClient.class);
        runAndWait("/good");
        assertEquals(0, hits("/good"));
    }

    @Test
    public void eventFlushLogsTheSampledRecordsAndWaitsForAConfig() {
        List<String> logged = new ArrayList<>();
        ServiceManager.register(EventLogService.class, (name, value) -> logged.add(name + "=" + value));
        EventQueueHolder holder = new EventQueueHolder();
        holder.queue.addAll(Arrays.asList(new EventRecord("show", 1f, "{\"id\":1}"), new EventRecord("debug", 0f, "{}"),
                new EventRecord("click", 1f, "{\"id\":2}")));
        // With no config on the holder, a flush leaves all three records queued.
        new EventFlushTask(holder).run();
        assertEquals(3, holder.queue.size());

        holder.config = new EventConfig();
        // Once a config is present, the flush empties the queue but logs only the records with
        // rate 1, as name=payload; the rate-0 "debug" record is dropped unlogged.
        new EventFlushTask(holder).run();
        assertTrue(holder.queue.isEmpty());
        assertEquals(List.of("show={\"id\":1}", "click={\"id\":2}"), logged);
    }
}
