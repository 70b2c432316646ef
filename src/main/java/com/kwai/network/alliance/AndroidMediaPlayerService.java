package com.kwai.network.alliance;

import android.content.Context;

/**
 * The MediaPlayerService: its players play through android.media.MediaPlayer.
 */
public final class AndroidMediaPlayerService implements MediaPlayerService {
    @Override
    public Player createPlayer(Context context) {
        return new MediaPlayerWrapper();
    }
}
