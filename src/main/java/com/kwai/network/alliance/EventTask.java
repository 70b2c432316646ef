package com.kwai.network.alliance;

/**
 * A task on the event queue, run by draining it.
 */
public abstract class EventTask implements Runnable {

    public abstract void drainQueue();

    @Override
    public void run() {
        drainQueue();
    }
}
