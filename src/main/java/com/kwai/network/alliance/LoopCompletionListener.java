package com.kwai.network.alliance;

/**
 * Completion listener of a RIAID video: the player counts each finished pass here, tells the
 * state listener, and replays the clip when looping is on.
 */
public class LoopCompletionListener implements RiaidMediaPlayer.CompletionListener {
    public int completeCount;
    public PlayStateListener stateListener;
    public boolean looping;
}
