/*
 * Static hooks, each named after a media3 Player.Listener callback and taking an IKeepListener
 * followed by that callback's arguments. Every body is empty, so calling any of them has no effect
 * and all arguments are ignored. The @Keep annotation on each tells code shrinkers such as R8 to
 * retain the method and its exact signature even when nothing references it. The Deprecated and
 * UnstableApi markings flag hooks tied to old or unstable media3 signatures, so callers see the
 * same warnings.
 */
package app.media.keep;

import androidx.annotation.Keep;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroupArray;
import androidx.media3.common.TrackSelectionArray;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.TracksInfo;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.UnstableApi;

import com.kwai.network.library.keep.IKeepListener;

import java.util.List;

public final class PlayerKeep {
    /**
     * The increment is in milliseconds, as the Ms suffix shows, and the empty body ignores it.
     */
    @Keep
    public static void onSeekBackIncrementChanged(IKeepListener keepListener, long seekBackIncrementMs) {}

    @Keep
    public static void onSeekForwardIncrementChanged(IKeepListener keepListener, long seekForwardIncrementMs) {}

    @Deprecated
    @Keep
    public static void onSeekProcessed(IKeepListener keepListener) {}

    @Keep
    public static void onShuffleModeEnabledChanged(IKeepListener keepListener, boolean shuffleModeEnabled) {}

    @Keep
    public static void onIsPlayingChanged(IKeepListener keepListener, boolean isPlaying) {}

    /**
     * Width and height arrive as plain ints; nothing checks or stores them.
     */
    @Keep
    public static void onSurfaceSizeChanged(IKeepListener keepListener, int width, int height) {}

    /**
     * reason is an int constant from media3's Player, passed through unchecked with no range
     * enforced.
     */
    @Keep
    public static void onTimelineChanged(IKeepListener keepListener, Timeline timeline, int reason) {}

    @Keep
    public static void onTrackSelectionParametersChanged(IKeepListener keepListener, TrackSelectionParameters parameters) {}

    /**
     * Old two-array form of track changes, kept beside onTracksInfoChanged so that either
     * signature stays resolvable.
     */
    @Deprecated
    @Keep
    @UnstableApi
    public static void onTracksChanged(IKeepListener keepListener, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

    @Keep
    public static void onTracksInfoChanged(IKeepListener keepListener, TracksInfo tracksInfo) {}

    @Keep
    public static void onVideoSizeChanged(IKeepListener keepListener, VideoSize videoSize) {}

    @Keep
    public static void onVolumeChanged(IKeepListener keepListener, float volume) {}

    @Keep
    public static void onAudioAttributesChanged(IKeepListener keepListener, AudioAttributes audioAttributes) {}

    @Keep
    @UnstableApi
    public static void onAudioSessionIdChanged(IKeepListener keepListener, int audioSessionId) {}

    @Keep
    public static void onAvailableCommandsChanged(IKeepListener keepListener, Player.Commands availableCommands) {}

    /**
     * cues is a raw List, so any element type is accepted without a compile-time check.
     */
    @Keep
    public static void onCues(IKeepListener keepListener, List cues) {}

    @Keep
    public static void onDeviceInfoChanged(IKeepListener keepListener, DeviceInfo deviceInfo) {}

    @Keep
    public static void onDeviceVolumeChanged(IKeepListener keepListener, int volume, boolean muted) {}

    /**
     * Receives the whole Player and a batched Events set, but keeps no reference to either.
     */
    @Keep
    public static void onEvents(IKeepListener keepListener, Player player, Player.Events events) {}

    @Keep
    public static void onSkipSilenceEnabledChanged(IKeepListener keepListener, boolean skipSilenceEnabled) {}

    @Keep
    public static void onIsLoadingChanged(IKeepListener keepListener, boolean isLoading) {}

    /**
     * Deprecated twin of onIsLoadingChanged that takes the same boolean.
     */
    @Deprecated
    @Keep
    public static void onLoadingChanged(IKeepListener keepListener, boolean isLoading) {}

    @Keep
    public static void onMaxSeekToPreviousPositionChanged(IKeepListener keepListener, long maxSeekToPreviousPositionMs) {}

    @Keep
    public static void onMediaItemTransition(IKeepListener keepListener, MediaItem mediaItem, int reason) {}

    @Keep
    public static void onMediaMetadataChanged(IKeepListener keepListener, MediaMetadata mediaMetadata) {}

    @Keep
    @UnstableApi
    public static void onMetadata(IKeepListener keepListener, Metadata metadata) {}

    @Keep
    public static void onPlayWhenReadyChanged(IKeepListener keepListener, boolean playWhenReady, int reason) {}

    @Keep
    public static void onPlaybackParametersChanged(IKeepListener keepListener, PlaybackParameters playbackParameters) {}

    @Keep
    public static void onPlaybackStateChanged(IKeepListener keepListener, int playbackState) {}

    @Keep
    public static void onRepeatModeChanged(IKeepListener keepListener, int repeatMode) {}

    @Keep
    public static void onPlayerError(IKeepListener keepListener, PlaybackException error) {}

    /**
     * In media3 the error passed to the Changed form may be null when the error clears, and this
     * empty body tolerates that.
     */
    @Keep
    public static void onPlayerErrorChanged(IKeepListener keepListener, PlaybackException error) {}

    /**
     * Legacy combined form of onPlayWhenReadyChanged and onPlaybackStateChanged.
     */
    @Deprecated
    @Keep
    public static void onPlayerStateChanged(IKeepListener keepListener, boolean playWhenReady, int playbackState) {}

    @Keep
    public static void onPlaylistMetadataChanged(IKeepListener keepListener, MediaMetadata mediaMetadata) {}

    /**
     * Reason-only form; onPositionDiscontinuityDetails below also takes the old and new positions.
     */
    @Deprecated
    @Keep
    public static void onPositionDiscontinuity(IKeepListener keepListener, int reason) {}

    @Keep
    public static void onPositionDiscontinuityDetails(IKeepListener keepListener, Player.PositionInfo oldPositionInfo, Player.PositionInfo newPositionInfo, int reason) {}

    @Keep
    public static void onRenderedFirstFrame(IKeepListener keepListener) {}

    /**
     * Last hook; like the rest it takes an int code and does nothing with it.
     */
    @Keep
    public static void onPlaybackSuppressionReasonChanged(IKeepListener keepListener, int playbackSuppressionReason) {}
}
