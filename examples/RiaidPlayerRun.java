// Plays a clip through the Kwai alliance's RIAID media player, with the media service the Kwai SDK (a
// stand-in here) registers at init and Robolectric's media player as the device's. It loops the clip
// twice, printing what the listeners hear. Run: see README.md.
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwai.network.alliance.LoopCompletionListener;
import com.kwai.network.alliance.RiaidMediaPlayerImpl;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.kwai.network.sdk.api.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RiaidPlayerRun {

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void run() {
        // The init comes first so that the media service the player depends on is registered. Its
        // callbacks stay empty because only the player's output is printed.
        KwaiAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().appId("app").token("token")
                .setInitCallback(new KwaiInitCallback() {
                    public void onSuccess() { }
                    public void onFail(int code, String msg) { }
                }).build());
        String clip = "https://cdn.example/reward-clip.mp4";
        // Registers the clip with Robolectric's media player: a 3000 ms duration and a 200 ms
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(3000, 200));

        RiaidMediaPlayerImpl player = new RiaidMediaPlayerImpl(RuntimeEnvironment.getApplication());
        LoopCompletionListener completion = new LoopCompletionListener();
        // With looping on, each end of the clip starts another pass. completeCount counts the
        // ends, and the state listener prints it next to each state.
        completion.looping = true;
        completion.stateListener = state -> System.out.println("state " + state + " after pass " + completion.completeCount);
        player.setOnCompletionListener(completion);
        player.setOnPreparedListener(prepared -> System.out.println("prepared, duration " + prepared.getDuration() + " ms"));
        player.setOnSeekCompleteListener((seeked, position, from) -> System.out.println("seek to " + position + " from " + from));
        player.setDataSource(clip, null);
        player.prepareAsync();
        // 200 ms covers the preparation delay set above, so the prepared callback has printed
        // before start is called.
        idle(200);
        player.start();
        idle(1000);
        System.out.println("playing " + player.isPlaying() + " at " + player.getCurrentPosition() + " ms");
        // Five more seconds take play past the 3000 ms and 6000 ms marks, so the clip ends twice
        // while looping is on.
        idle(5000);
        completion.looping = false;
        // Looping is switched off first, so the next end, near 9000 ms of play, should stop
        // playback instead of starting another pass.
        idle(3000);
        System.out.println("passes " + completion.completeCount + ", playing " + player.isPlaying());
        player.release();
    }
}
