/*
 * Checks RiaidMediaPlayerImpl running over Robolectric's ShadowMediaPlayer. The impl takes its
 * player from the MediaPlayerService in ServiceManager, so when no service is registered it holds
 * no player and every call does nothing or returns zero. setUp registers the service and gives the
 * clip a 5000 ms duration and a 100 ms prepare delay. Playback time advances only as the tests
 * idle the main looper.
 */
package com.kwai.network.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RiaidMediaPlayerTest {
    /**
     * The URL is only a key for the shadow's media info; nothing is fetched.
     */
    private static final String CLIP = "https://cdn.example/clip.mp4";
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        ServiceManager.SERVICES.clear();
        // A fresh registry holding only this service means each new impl gets a
        // MediaPlayerWrapper.
        ServiceManager.register(MediaPlayerService.class, new AndroidMediaPlayerService());
        // MediaInfo(5000, 100) gives a 5000 ms duration and a 100 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP), new ShadowMediaPlayer.MediaInfo(5000, 100));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private RiaidMediaPlayerImpl preparedPlayer() {
        RiaidMediaPlayerImpl player = new RiaidMediaPlayerImpl(RuntimeEnvironment.getApplication());
        // The listener records whether it was passed the impl itself rather than the wrapped
        // player.
        player.setOnPreparedListener(prepared -> calls.add("prepared " + (prepared == player)));
        player.setDataSource(CLIP, null);
        player.prepareAsync();
        // Idling 100 ms covers the prepare delay, so onPrepared has fired before this returns.
        idle(100);
        return player;
    }

    @Test
    public void withoutAServiceEveryCallDoesNothing() {
        // Clears the service that setUp registered, so the impl is built without one.
        ServiceManager.SERVICES.clear();
        RiaidMediaPlayerImpl player = new RiaidMediaPlayerImpl(RuntimeEnvironment.getApplication());
        assertNull(player.player);
        player.setDataSource(CLIP, null);
        player.setOnCompletionListener(new LoopCompletionListener());
        player.prepareAsync();
        player.start();
        player.seekTo(10);
        assertFalse(player.isPlaying());
        assertEquals(0, player.getCurrentPosition());
        assertEquals(0, player.getDuration());
        assertEquals(0, player.getVideoWidth());
        assertEquals(0, player.getVideoHeight());
        player.release();
    }

    @Test
    public void aUrlOrAManifestBecomesTheDataSource() {
        RiaidMediaPlayerImpl player = new RiaidMediaPlayerImpl(RuntimeEnvironment.getApplication());
        // An empty manifest gives a URL source; a non-empty one gives a MANIFEST source holding
        // the manifest text.
        player.setDataSource(CLIP, "");
        VideoDataSource source = ((MediaPlayerWrapper) player.player).dataSource;
        assertEquals(VideoDataSource.SourceType.URL, source.type);
        assertEquals(CLIP, source.url);
        player.setDataSource(CLIP, "<MPD/>");
        source = ((MediaPlayerWrapper) player.player).dataSource;
        assertEquals(VideoDataSource.SourceType.MANIFEST, source.type);
        assertEquals("<MPD/>", source.manifest);
    }

    @Test
    public void preparePlayPauseAndTheValuesComeFromThePlayer() {
        RiaidMediaPlayerImpl player = preparedPlayer();
        assertEquals(List.of("prepared true"), calls);
        assertEquals(5000, player.getDuration());
        MediaPlayerWrapper wrapper = (MediaPlayerWrapper) player.player;
        assertEquals(wrapper.mediaPlayer.getVideoWidth(), player.getVideoWidth());
        assertEquals(wrapper.mediaPlayer.getVideoHeight(), player.getVideoHeight());
        player.start();
        assertTrue(player.isPlaying());
        // After 1000 ms of idle while playing, the position is 1000.
        idle(1000);
        assertEquals(1000, player.getCurrentPosition());
        player.pause();
        assertFalse(player.isPlaying());
        player.setVolume(0.25f, 0.5f);
        ShadowMediaPlayer shadow = shadowOf(wrapper.mediaPlayer);
        assertEquals(0.25f, shadow.getLeftVolume(), 0);
        assertEquals(0.5f, shadow.getRightVolume(), 0);
        // The shadow player was given the media info registered for CLIP.
        assertEquals(shadow.getMediaInfo(), ShadowMediaPlayer.getMediaInfo(DataSource.toDataSource(CLIP)));
        player.release();
        // release moves the shadow player to END.
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
    }

    @Test
    public void seekCompleteGivesThePositionAndWhereTheSeekStarted() {
        RiaidMediaPlayerImpl player = preparedPlayer();
        player.setOnSeekCompleteListener((seeked, position, seekStart) -> {
            assertSame(player, seeked);
            // The listener gets the impl, the new position and the position at which the seek
            // began.
            calls.add("seek " + position + " from " + seekStart);
        });
        player.start();
        idle(1000);
        player.seekTo(300);
        idle(0);
        // Index 1, because index 0 is the prepare record; playing from 1000 and seeking to 300
        // gives "seek 300 from 1000".
        assertEquals("seek 300 from 1000", calls.get(1));
    }

    @Test
    public void completionCountsPassesAndALoopingClipStartsAgain() {
        RiaidMediaPlayerImpl player = preparedPlayer();
        LoopCompletionListener completion = new LoopCompletionListener();
        List<Integer> states = new ArrayList<>();
        completion.stateListener = states::add;
        player.setOnCompletionListener(completion);
        player.start();
        // 5000 ms of play reaches the end of the 5000 ms clip once: count 1, one state value 4,
        // and playback stops.
        idle(5000);
        assertEquals(1, completion.completeCount);
        assertEquals(List.of(4), states);
        assertFalse(player.isPlaying());

        // With looping on, each completion restarts the clip, so the player is still playing after
        // every pass while the count and the states list grow by one per pass.
        completion.looping = true;
        player.seekTo(0);
        player.start();
        idle(5000);
        assertEquals(2, completion.completeCount);
        assertTrue(player.isPlaying());
        idle(5000);
        assertEquals(3, completion.completeCount);
        assertEquals(List.of(4, 4, 4), states);
    }
}
