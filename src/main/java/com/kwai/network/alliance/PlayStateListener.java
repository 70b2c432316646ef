package com.kwai.network.alliance;

/**
 * Told the player's state as it changes (4: a pass completed).
 */
public interface PlayStateListener {
    void onStateChanged(int state);
}
