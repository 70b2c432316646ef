package com.kwai.network.alliance;

import android.view.Surface;

/**
 * The video player that RIAID templates drive, and the listeners they set on it.
 */
public interface RiaidMediaPlayer {

    interface BufferingUpdateListener {
    }

    interface CompletionListener {
    }

    interface PreparedListener {
        void onPrepared(RiaidMediaPlayer player);
    }

    interface ErrorListener {
    }

    interface SeekCompleteListener {
        void onSeekComplete(RiaidMediaPlayer player, int position, int seekStartPosition);
    }

    interface InfoListener {
    }

    interface VideoSizeChangedListener {
    }

    void setDataSource(String videoUrl, String manifest);

    void setOnBufferingUpdateListener(BufferingUpdateListener listener);

    void setOnCompletionListener(CompletionListener listener);

    void setOnPreparedListener(PreparedListener listener);

    void setOnErrorListener(ErrorListener listener);

    void setOnSeekCompleteListener(SeekCompleteListener listener);

    void setOnInfoListener(InfoListener listener);

    void setOnVideoSizeChangedListener(VideoSizeChangedListener listener);

    void setVolume(float volumeLeft, float volumeRight);

    void seekTo(long milliseconds);

    void setSurface(Surface surface);

    boolean isPlaying();

    void pause();

    int getCurrentPosition();

    void prepareAsync();

    long getDuration();

    int getVideoWidth();

    long getVideoHeight();

    void release();

    void start();
}
