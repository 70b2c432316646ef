/*
 * Handles the reply to one CDN config request started by ThirdCdnHelper, reporting the outcome
 * through DomainFailover.reporter and then calling one of the two supplied callbacks. A reply
 * succeeds only when it has at least one config item and a non-empty "api" host list. Those hosts
 * are merged into the local "api" list, local fallback hosts are appended to each received item,
 * and the config goes to SaveHostConfigTask. Any other reply, or a transport failure, calls
 * onFailure.
 */
package com.kwai.network.alliance;

import com.kwai.network.framework.adCommon.model.config.AllianceColdConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CdnRequestCallback extends HttpClient.HttpCallback {

    public final String url;

    /**
     * Wall-clock start of the request in milliseconds; each report subtracts it from the current
     * time to give the cost.
     */
    public final long startTime;

    public final Function0<Unit> onSuccess;

    public final Function0<Unit> onFailure;

    /**
     * bean goes to the base HttpCallback, and onResponse casts the resulting object to
     * CdnDomainsConfig, so the class passed here must match that type.
     */
    public CdnRequestCallback(final long startTime, final String url, final Function0<Unit> onSuccess, final Function0<Unit> onFailure, final Class<?> bean) {
        super(bean);
        this.startTime = startTime;
        this.url = url;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onFailure(final HttpClient.Call call, final Exception e, final HttpClient.Result.HttpResponse response) {
        Logger.debug("NetIdcThirdCdnHelper", "requestCdnNetWork onFailure");
        long costTime = System.currentTimeMillis() - startTime;
        // Transport failures report the response's status code and the exception text, while the
        // conversion-failure path below reports code 0.
        DomainFailover.reporter.report(url, false, costTime, response.code, e.getMessage());
        onFailure.invoke();
    }

    @Override
    public void onResponse(final HttpClient.Call call, final Object configResponse, final HttpClient.Result.HttpResponse response) {
        AllianceColdConfig.CdnDomainsConfig config = (AllianceColdConfig.CdnDomainsConfig) configResponse;
        Logger.debug("NetIdcThirdCdnHelper", "requestCdnNetWork onResponse " + config);
        long cost = System.currentTimeMillis() - startTime;
        // 设置CDN的域名
        boolean success = false;
        if (config != null && config.cdnConfigs != null && !config.cdnConfigs.isEmpty()) {
            AllianceColdConfig.CdnConfigItem apiItem = NetIdcStore.INSTANCE.toHostConfigMap(config).get("api");
            List<String> apiHosts = apiItem != null ? apiItem.hosts : null;
            if (apiHosts != null && !apiHosts.isEmpty()) {
                // Only hosts missing from the local "api" list are appended, so local [a, b] plus
                // received [b, c] becomes [a, b, c]. With no local "api" item nothing is added,
                // yet the reply still counts as success.
                for (String host : apiHosts) {
                    NetIdcManager manager = NetIdcManager.INSTANCE;
                    AllianceColdConfig.CdnConfigItem localItem = manager.getHostConfigMap().get("api");
                    if (localItem != null) {
                        List<String> localHosts = localItem.hosts;
                        if (localHosts != null && !localHosts.contains(host)) {
                            Logger.debug("NetIdcManager", "updateLocalHostList add host = " + host);
                            AllianceColdConfig.CdnConfigItem targetItem = manager.getHostConfigMap().get("api");
                            if (targetItem != null && targetItem.hosts != null) {
                                targetItem.hosts.add(host);
                            }
                        }
                    }
                }
                success = true;
            }
        }
        // No items, no "api" item or an empty "api" host list all land here and are reported as a
        // conversion failure with code 0.
        if (!success) {
            DomainFailover.reporter.report(url, false, cost, 0, "Json对象转化异常");
            // 通知降级域名策略检查器，当前cdn域名请求失败，尝试下一个cdn域名请求
            onFailure.invoke();
        } else {
            Logger.debug("NetIdcStore", "saveHostConfigByCdn " + config);
            List<AllianceColdConfig.CdnConfigItem> configs = config != null ? config.cdnConfigs : null;
            if (configs != null && !configs.isEmpty()) {
                AllianceColdConfig.CdnConfigItem localItem = NetIdcManager.INSTANCE.getHostConfigMap().get("api");
                List<String> localFallbackHosts = localItem != null ? localItem.fallbackHosts : null;
                // copy the local fallback hosts into every received config item
                if (localFallbackHosts != null && !localFallbackHosts.isEmpty() && config != null) {
                    List<AllianceColdConfig.CdnConfigItem> items = config.cdnConfigs;
                    if (items != null) {
                        // addAll appends without checking for duplicates, so an item that already
                        // lists one of these fallback hosts ends up holding it twice.
                        for (AllianceColdConfig.CdnConfigItem item : items) {
                            if (item.fallbackHosts == null) {
                                item.fallbackHosts = new ArrayList<>();
                            }
                            List<String> fallbackHosts = item.fallbackHosts;
                            if (fallbackHosts != null) {
                                fallbackHosts.addAll(localFallbackHosts);
                            }
                        }
                    }
                }
                AllianceUtils.execute(new SaveHostConfigTask(config));
            }
            DomainFailover.reporter.report(url, true, cost, 0, null);
            onSuccess.invoke();
        }
    }
}
