/*
 * Packages one CDN domains config as a Runnable, so saving it into the shared NetIdcStore instance
 * can be scheduled wherever a Runnable is accepted.
 */
package com.kwai.network.alliance;

import com.kwai.network.framework.adCommon.model.config.AllianceColdConfig;

/**
 * Saves a CDN host config, so that the host map comes from it at the next start.
 */
public final class SaveHostConfigTask implements Runnable {
    public final AllianceColdConfig.CdnDomainsConfig config;

    public SaveHostConfigTask(AllianceColdConfig.CdnDomainsConfig config) {
        this.config = config;
    }

    @Override
    public void run() {
        NetIdcStore.INSTANCE.save(config);
    }
}
