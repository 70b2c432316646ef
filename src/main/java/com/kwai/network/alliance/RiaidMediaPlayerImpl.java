/*
 * Adapts the player that MediaPlayerService creates to the RiaidMediaPlayer interface. The service
 * is looked up once through ServiceManager; without it there is no player, and every method does
 * nothing or returns false or 0. Each listener setter stores a lambda in a callback field of the
 * player, which must therefore be a MediaPlayerWrapper, and the lambda routes to a private handler
 * here. Only the prepared, seek-complete and completion handlers use the supplied listener;
 * buffering, error, info and video-size events are dropped.
 */
package com.kwai.network.alliance;

import android.content.Context;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

public final class RiaidMediaPlayerImpl implements RiaidMediaPlayer {
    @Nullable
    public final MediaPlayerService playerService =
            ServiceManager.get(MediaPlayerService.class);

    @Nullable
    public MediaPlayerService.Player player;

    /**
     * One player is created per adapter with the given context; when the service is missing the
     * failure is only logged and player stays null.
     */
    public RiaidMediaPlayerImpl(@NonNull Context context) {
        if (playerService != null) {
            player = playerService.createPlayer(context);
        } else {
            Logger.error("RiaidMediaPlayerServiceImpl",
                    "riaid media player init failed, media service is null");
        }
    }

    @Override
    public void setDataSource(String videoUrl, String manifest) {
        if (player != null) {
            VideoDataSource.Builder builder = new VideoDataSource.Builder();
            builder.url = videoUrl;
            builder.manifest = manifest;
            // A non-empty manifest selects the MANIFEST source type, and a null or empty one
            // selects URL, so a call with an empty manifest plays from videoUrl.
            builder.type = !TextUtils.isEmpty(manifest) ?
                    VideoDataSource.SourceType.MANIFEST : VideoDataSource.SourceType.URL;
            // The data source is only assigned to the wrapper's field here; this method does not
            // call prepareAsync itself.
            VideoDataSource dataSource = new VideoDataSource(builder);
            ((MediaPlayerWrapper) player).dataSource = dataSource;
        }
    }

    @Override
    public void setOnBufferingUpdateListener(
            @NonNull BufferingUpdateListener listener) {
        // Buffering updates go to a handler that ignores them, so the listener given here is never
        // called.
        if (player != null) {
            ((MediaPlayerWrapper) player).bufferingUpdateCallback =
                    (player1, percent) -> onBufferingUpdate(listener,
                            player1, percent);
        }
    }

    @Override
    public void setOnCompletionListener(
            @NonNull RiaidMediaPlayer.CompletionListener listener) {
        if (player != null) {
            // Each setter overwrites a single field on the wrapper, so setting a listener again
            // replaces the earlier callback.
            MediaPlayerService.Player.CompletionCallback callback =
                    (player) -> RiaidMediaPlayerImpl.this
                            .onCompletion(listener, player);
            ((MediaPlayerWrapper) player).completionCallback = callback;
        }
    }

    @Override
    public void setOnPreparedListener(
            @NonNull RiaidMediaPlayer.PreparedListener listener) {
        if (player != null) {
            MediaPlayerService.Player.PreparedCallback callback =
                    (player) -> RiaidMediaPlayerImpl.this
                            .notifyPrepared(listener, player);
            ((MediaPlayerWrapper) player).preparedCallback = callback;
        }
    }

    @Override
    public void setOnErrorListener(
            @NonNull RiaidMediaPlayer.ErrorListener listener) {
        if (player != null) {
            MediaPlayerService.Player.ErrorCallback callback =
                    (player, whatError, extra) ->
                            RiaidMediaPlayerImpl.this
                                    .onError(listener, player, whatError, extra);
            ((MediaPlayerWrapper) player).errorCallback = callback;
        }
    }

    @Override
    public void setOnSeekCompleteListener(
            @NonNull SeekCompleteListener listener) {
        if (player != null) {
            MediaPlayerService.Player.SeekCompleteCallback callback =
                    (player, position, seekStartPosition, seekTimestamp,
                     seekTimeCost) -> notifySeekComplete(listener, player,
                            position, seekStartPosition, seekTimestamp,
                            seekTimeCost);
            ((MediaPlayerWrapper) player).seekCompleteCallback = callback;
        }
    }

    @Override
    public void setOnInfoListener(
            @NonNull RiaidMediaPlayer.InfoListener listener) {
        if (player != null) {
            ((MediaPlayerWrapper) player).infoCallback = (player, whatInfo, extra) ->
                    onInfo(listener, player, whatInfo, extra);
        }
    }

    @Override
    public void setOnVideoSizeChangedListener(
            @NonNull VideoSizeChangedListener listener) {
        if (player != null) {
            // The callback is an empty anonymous implementation, so the listener passed in is
            // never called for size changes.
            MediaPlayerService.Player.VideoSizeChangedCallback callback =
                    new MediaPlayerService.Player.VideoSizeChangedCallback() {};
            ((MediaPlayerWrapper) player).videoSizeChangedCallback = callback;
        }
    }


    private void onBufferingUpdate(BufferingUpdateListener listener,
                                   MediaPlayerService.Player player, int percent) {
        // nothing
    }

    private void onCompletion(CompletionListener listener,
                              MediaPlayerService.Player player) {
        // The listener must be a LoopCompletionListener, because its completion count, state
        // listener and looping flag are read directly.
        LoopCompletionListener completionListener = (LoopCompletionListener) listener;
        completionListener.completeCount++;
        PlayStateListener stateListener = completionListener.stateListener;
        if (stateListener != null) {
            // The state listener is given 4 on every completion, before any restart for looping.
            stateListener.onStateChanged(4);
        }
        // replay from the start when looping
        if (completionListener.looping) {
            seekTo(0L);
            start();
        }
    }

    private void notifyPrepared(PreparedListener listener,
                                MediaPlayerService.Player player) {
        // The listener receives this adapter rather than the underlying player, so it drives
        // playback through the same interface.
        listener.onPrepared(this);
    }

    /**
     * Returns false without consulting the listener, so errors are not passed on.
     */
    private boolean onError(ErrorListener listener,
                            MediaPlayerService.Player player, int what, int extra) {
        // nothing
        return false;
    }

    private void notifySeekComplete(SeekCompleteListener listener,
                                    MediaPlayerService.Player player, int position,
                                    int seekStartPosition, int seekTimestamp, int seekTimeCost) {
        // Only the reached position and the seek start position are forwarded; the seek timestamp
        // and time cost are dropped.
        listener.onSeekComplete(this, position, seekStartPosition);
    }

    private boolean onInfo(InfoListener listener,
                           MediaPlayerService.Player player, int what, int extra) {
        // nothing
        return false;
    }

    @Override
    public void setVolume(float volumeLeft, float volumeRight) {
        if (player != null) {
            player.setVolume(volumeLeft, volumeRight);
        }
    }

    @Override
    public void seekTo(long milliseconds) {
        // Also used by the completion handler to rewind to 0 before restarting a looping video.
        if (player != null) {
            player.seekTo(milliseconds);
        }
    }

    @Override
    public void setSurface(@NonNull Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public boolean isPlaying() {
        // Without a player, queries report not playing and a position, duration, width and height
        // of 0.
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public int getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void prepareAsync() {
        if (player != null) {
            player.prepareAsync();
        }
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    @Override
    public int getVideoWidth() {
        if (player != null) {
            return player.getVideoWidth();
        }
        return 0;
    }

    @Override
    public long getVideoHeight() {
        if (player != null) {
            return player.getVideoHeight();
        }
        return 0;
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void start() {
        if (player != null) {
            player.start();
        }
    }
}
