package com.kwai.network.alliance;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;

/**
 * The Player the media service makes: it plays its data source through android.media.MediaPlayer
 * and calls back through its callback fields. Position, duration and size read 0 until prepared.
 */
public final class MediaPlayerWrapper implements MediaPlayerService.Player {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public VideoDataSource dataSource;
    public BufferingUpdateCallback bufferingUpdateCallback;
    public CompletionCallback completionCallback;
    public PreparedCallback preparedCallback;
    public ErrorCallback errorCallback;
    public SeekCompleteCallback seekCompleteCallback;
    public InfoCallback infoCallback;
    public VideoSizeChangedCallback videoSizeChangedCallback;

    private boolean prepared;
    private int seekStartPosition;
    private long seekStartTime;

    public MediaPlayerWrapper() {
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (preparedCallback != null) {
                preparedCallback.onPrepared(this);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (completionCallback != null) {
                completionCallback.onCompletion(this);
            }
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (seekCompleteCallback != null) {
                long now = SystemClock.uptimeMillis();
                seekCompleteCallback.onSeekComplete(this, getCurrentPosition(), seekStartPosition,
                        (int) seekStartTime, (int) (now - seekStartTime));
            }
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (bufferingUpdateCallback != null) {
                bufferingUpdateCallback.onBufferingUpdate(this, percent);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> errorCallback != null && errorCallback.onError(this, what, extra));
        mediaPlayer.setOnInfoListener((mp, what, extra) -> infoCallback != null && infoCallback.onInfo(this, what, extra));
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (videoSizeChangedCallback != null) {
                videoSizeChangedCallback.onVideoSizeChanged(this, width, height);
            }
        });
    }

    /** Opens the data source (its URL; a manifest source keeps its URL as the stream to play). */
    @Override
    public void prepareAsync() {
        try {
            mediaPlayer.setDataSource(dataSource.url);
        } catch (IOException e) {
            Logger.error("MediaPlayerWrapper", "setDataSource failed: " + e);
            if (errorCallback != null) {
                errorCallback.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
            return;
        }
        mediaPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long milliseconds) {
        seekStartPosition = getCurrentPosition();
        seekStartTime = SystemClock.uptimeMillis();
        mediaPlayer.seekTo((int) milliseconds);
    }

    @Override
    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getVideoWidth() {
        return prepared ? mediaPlayer.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return prepared ? mediaPlayer.getVideoHeight() : 0;
    }

    @Override
    public void setVolume(float volumeLeft, float volumeRight) {
        mediaPlayer.setVolume(volumeLeft, volumeRight);
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void release() {
        prepared = false;
        mediaPlayer.release();
    }
}
