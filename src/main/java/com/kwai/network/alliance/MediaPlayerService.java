package com.kwai.network.alliance;

import android.content.Context;
import android.view.Surface;

/**
 * The SDK's video service: it makes players.
 */
public interface MediaPlayerService {

    Player createPlayer(Context context);

    interface Player {

        interface BufferingUpdateCallback {
            void onBufferingUpdate(Player player, int percent);
        }

        interface CompletionCallback {
            void onCompletion(Player player);
        }

        interface PreparedCallback {
            void onPrepared(Player player);
        }

        interface ErrorCallback {
            boolean onError(Player player, int what, int extra);
        }

        interface SeekCompleteCallback {
            void onSeekComplete(Player player, int position, int seekStartPosition, int seekTimestamp, int seekTimeCost);
        }

        interface InfoCallback {
            boolean onInfo(Player player, int what, int extra);
        }

        interface VideoSizeChangedCallback {
            default void onVideoSizeChanged(Player player, int width, int height) {
            }
        }

        void prepareAsync();

        void start();

        void pause();

        boolean isPlaying();

        void seekTo(long milliseconds);

        int getCurrentPosition();

        long getDuration();

        int getVideoWidth();

        int getVideoHeight();

        void setVolume(float volumeLeft, float volumeRight);

        void setSurface(Surface surface);

        void release();
    }
}
