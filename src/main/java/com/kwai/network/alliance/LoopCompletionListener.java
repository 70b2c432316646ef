package com.kwai.network.alliance;

/**
 * Completion listener of a RIAID video: counts finished passes, tells the state listener, and
 * replays the clip when looping.
 */
public class LoopCompletionListener implements RiaidMediaPlayer.CompletionListener {
    public int completeCount;
    public PlayStateListener stateListener;
    public boolean looping;
}
