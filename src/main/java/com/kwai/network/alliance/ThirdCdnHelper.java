/*
 * Runs rounds of CDN config requests over a shared static host list, one host at a time.
 * requestThirdCdn starts a round at index 0 and sets cdnUpdating so overlapping calls are ignored.
 * A failed request advances through tryNextCdn, and success or running out of hosts ends the round
 * by clearing the flag. At most three rounds start.
 */
package com.kwai.network.alliance;

import android.text.TextUtils;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.framework.adCommon.model.config.AllianceColdConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class ThirdCdnHelper {

    public static final ThirdCdnHelper INSTANCE = new ThirdCdnHelper();

    public static boolean cdnUpdating;

    // cdn接口请求次数
    public static int requestCount;

    public static List<String> cdnHostList;

    // 当前cdn接口请求下标
    public static int cdnIndex;

    public final void requestThirdCdn(List<String> hostList) {
        // 当前有任务在更新Cdn了，后续的就不请求了
        if (cdnUpdating) {
            return;
        }
        if (hostList == null || hostList.isEmpty()) {
            return;
        }
        // 该策略只请求3次，后续不请求
        if (requestCount++ >= 3) {
            DomainFailover.enabled = false;
            Logger.debug("NetIdcThirdCdnHelper", "requestThirdCdn max count = " + requestCount);
            return;
        }
        cdnHostList = hostList;
        cdnIndex = 0;
        cdnUpdating = true;
        requestCdn(0, ClearCdnFlagAction.INSTANCE, RequestNextCdnAction.INSTANCE);
    }

    public static final void tryNextCdn(ThirdCdnHelper helper) {
        // 下一个
        int next = ++cdnIndex;
        int totalCDNCount = cdnHostList != null ? cdnHostList.size() : 0;
        if (next >= totalCDNCount) {
            cdnUpdating = false;
            return;
        }
        helper.requestCdn(cdnIndex, ClearCdnFlagAction.INSTANCE, RequestNextCdnAction.INSTANCE);
    }

    public final void requestCdn(int cdnIndex, final Function0<Unit> onSuccess, final Function0<Unit> onFailure) {
        List<String> list = cdnHostList;
        // The parameter shadows the static cdnIndex. Running past the list calls onSuccess, here
        // ClearCdnFlagAction, ending the round.
        if (list == null || list.isEmpty() || cdnIndex >= list.size()) {
            // 没有更多CDN可以请求了
            onSuccess.invoke();
            return;
        }
        Logger.debug("NetIdcThirdCdnHelper", "requestCdnNetWork index = " + cdnIndex);
        try {
            final String cdnUpdateUrl = list.get(cdnIndex);

            // 获取网络能力
            final HttpClient httpService = ServiceManager.get(HttpClient.class);
            // A missing HTTP service or empty URL also ends the round through onSuccess without
            // trying the remaining hosts, as does any exception below.
            if (httpService == null || TextUtils.isEmpty(cdnUpdateUrl)) {
                onSuccess.invoke();
                return;
            }

            final long startTime = System.currentTimeMillis();
            JSONObject data = new JSONObject();
            data.put("url", cdnUpdateUrl);
            if (DomainFailover.enabled) {
                ReporterHub.netReporter.report("domain_failover_cdn_reqeust_start", data);
            }

            final BaseRequest request = new ThirdCommonRequest();
            request.url = cdnUpdateUrl;

            // 判断第3方cdn域名的请求成功失败
            HttpClient.HttpCallback callback = new CdnRequestCallback(startTime,
                    cdnUpdateUrl, onSuccess, onFailure, AllianceColdConfig.CdnDomainsConfig.class);
            httpService.enqueue(request, callback);
        } catch (Exception exception) {
            Logger.debugError("NetIdcThirdCdnHelper", "requestCdnNetWork error", exception);
            onSuccess.invoke();
        }
    }
}
