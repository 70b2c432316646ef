/*
 * Drains the owner's queued event records into EventLogService, logging a record only when the
 * service is registered and Sampler.isSampled accepts its sample rate; records failing either
 * check are still removed and dropped.
 */
package com.kwai.network.alliance;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import java.util.concurrent.ConcurrentLinkedQueue;

public class EventFlushTask extends EventTask {
    public final EventQueueHolder owner;

    public EventFlushTask(EventQueueHolder owner) {
        this.owner = owner;
    }

    @Override
    public void drainQueue() {
        EventConfig config = owner.config;
        // With no config nothing is polled, so queued records stay for a later drain.
        if (config == null) {
            return;
        }

        ConcurrentLinkedQueue<EventRecord> queue = owner.queue;
        EventRecord record;
        while ((record = queue.poll()) != null) {
            // 每次从缓存中poll出数据时会检查event上报的开关和采样率
            float sampleRate = record.sampleRate;
            String eventName = record.eventName;
            String value = record.toString();
            EventLogService service = ServiceManager.get(EventLogService.class);
            if (service != null && Sampler.isSampled(sampleRate)) {
                service.log(eventName, value);
            }
            queue = owner.queue;
        }
    }
}
