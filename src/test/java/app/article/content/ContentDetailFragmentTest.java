/*
 * A Robolectric test that opens ActivityDetailContent with one article URL and waits until the
 * first pager page is a ContentDetailFragment with a view. It checks the title taken from the
 * article that ContentApiServerRule serves. Tapping the render view must load the article's
 * stream, set play-when-ready and hide the background. State changes and an error are then fed
 * straight to the page's own player listener, which is found by reflection. Last, tapping full
 * screen must start ActivitySupportPlayer with the stream and title, and that activity must load
 * the same stream.
 */
package app.article.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.await;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityDetailContent;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivitySupportPlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import testing.ContentApiServerRule;

/** The reader's page for a video article, opened as the video list opens it, on the stand-in server's article. */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailFragmentTest {
    /**
     * The HLS URL the served article carries. Both the inline player and the full-screen intent
     * must use it.
     */
    private static final String STREAM = "https://video.example/104/index.m3u8";
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();

    @Test
    public void playsTheArticlesStreamFollowsThePlayersStatesAndOpensTheFullScreenPlayer() {
        ArrayList<String> urls = new ArrayList<>();
        urls.add("https://parenting.example/menyusui/104/posisi");
        // Position 0 selects the only URL in the list.
        Intent intent = new Intent().setAction("action_detail_article").putExtra("argument_content_origin", "")
                .putStringArrayListExtra("argument_url", urls).putExtra("argument_position", 0);
        ActivityDetailContent reader = Robolectric.buildActivity(ActivityDetailContent.class, intent).setup().get();
        // The page is built after setup returns, so the test waits for both the fragment and its
        // view before touching any widget.
        await(() -> reader.adapterCollectionContent.fragments.get(0) instanceof ContentDetailFragment
                && reader.adapterCollectionContent.fragments.get(0).getView() != null);
        ContentDetailFragment page = (ContentDetailFragment) reader.adapterCollectionContent.fragments.get(0);
        View view = page.getView();
        assertEquals("Video: posisi menyusui", ((TextView) view.findViewById(R.id.view_content_title_textview)).getText().toString());

        view.findViewById(R.id.exo_render).performClick();
        // The player is a private field of the page, read by reflection.
        SimpleExoPlayer player = ReflectionHelpers.getField(page, "player");
        assertEquals(Uri.parse(STREAM), player.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(player.getPlayWhenReady());
        assertEquals(View.GONE, view.findViewById(R.id.view_content_video_player_background).getVisibility());
        // The playback state and the spinner change later on the looper, so they are awaited
        // instead of asserted at once.
        await(() -> player.getPlaybackState() == Player.STATE_BUFFERING);
        await(() -> view.findViewById(R.id.exo_loading).getVisibility() == View.VISIBLE);

        // Events go by hand to the page's listener instead of driving the real player into those
        // states.
        Player.EventListener listener = pageListener(player);
        listener.onPlayerStateChanged(true, Player.STATE_READY);
        assertEquals(View.GONE, view.findViewById(R.id.exo_loading).getVisibility());
        // Reaching the end must make the page turn play-when-ready off.
        listener.onPlayerStateChanged(true, Player.STATE_ENDED);
        assertEquals(false, player.getPlayWhenReady());
        player.stop();
        // The player was stopped just before, so finding it buffering after the error shows the
        // page's error handler prepared it again.
        listener.onPlayerError(ExoPlaybackException.createForSource(new IOException("unreachable")));
        assertEquals(Player.STATE_BUFFERING, player.getPlaybackState());

        view.findViewById(R.id.exo_fullscreen).performClick();
        // Robolectric records the started intent without launching it, so the test builds
        // ActivitySupportPlayer from that intent by hand.
        Intent full = shadowOf(reader).getNextStartedActivity();
        assertEquals(ActivitySupportPlayer.class.getName(), full.getComponent().getClassName());
        assertEquals("action_video", full.getAction());
        assertEquals(STREAM, full.getStringExtra("argument_video"));
        assertEquals("Video: posisi menyusui", full.getStringExtra("argument_title"));
        ActivitySupportPlayer fullScreen = Robolectric.buildActivity(ActivitySupportPlayer.class, full).setup().get();
        assertEquals(Uri.parse(STREAM), fullScreen.player.getCurrentMediaItem().playbackProperties.uri);
    }

    /** The listener the page added to its player (the player keeps its listeners to itself). */
    private static Player.EventListener pageListener(SimpleExoPlayer player) {
        // Walks private fields: the wrapped player, its listener set, then each holder's listener.
        Object listeners = ReflectionHelpers.getField(ReflectionHelpers.getField(player, "player"), "listeners");
        for (Object holder : (Collection<?>) ReflectionHelpers.getField(listeners, "listeners")) {
            Object listener = ReflectionHelpers.getField(holder, "listener");
            // Matching by class-name prefix also accepts anonymous or inner classes of the
            // fragment.
            if (listener.getClass().getName().startsWith(ContentDetailFragment.class.getName())) {
                return (Player.EventListener) listener;
            }
        }
        // Fails the test when no listener from the fragment is registered.
        throw new AssertionError("the page added no listener");
    }
}
