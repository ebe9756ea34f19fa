/*
 * Opens the player screen with the video URL, title and start position extras, then inspects the
 * activity's player field. It checks the current media item's URI, the 1500 ms position taken from
 * "argument_position" and the buffering state with its loading view. A source error handed to
 * onPlayerError must hide the loading view and show the error view.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.brinodor.haibundaapps.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ActivitySupportPlayerTest {

    @Test
    public void playsTheVideoStreamFromItsPositionAndShowsItsStates() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySupportPlayer.class);
        intent.setAction("action_video");
        intent.putExtra("argument_video", "http://localhost/video/master.m3u8");
        intent.putExtra("argument_title", "Video");
        intent.putExtra("argument_position", 1500L);
        ActivitySupportPlayer activity = Robolectric.buildActivity(ActivitySupportPlayer.class, intent).setup().get();
        // Idling runs any setup the activity posted to the main looper before the player is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Uri.parse("http://localhost/video/master.m3u8"),
                activity.player.getCurrentMediaItem().playbackProperties.uri);
        assertEquals(1500L, activity.player.getCurrentPosition());
        // Buffering is the state this test expects the stream to be in, and the loading view is
        // shown in that state.
        assertEquals(Player.STATE_BUFFERING, activity.player.getPlaybackState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_support_player_loading).getVisibility());

        // The error is built with createForSource around an IOException and passed to the callback
        // directly instead of being raised by the player.
        activity.onPlayerError(ExoPlaybackException.createForSource(new IOException("unreachable")));
        assertEquals(View.GONE, activity.findViewById(R.id.view_support_player_loading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_support_player_error).getVisibility());
    }
}
