/*
 * Builds one ExoPlayer per activity, points it at the HLS url from the intent and lets playback
 * start once preparation is done. The activity listens to its own player: buffering shows the
 * loading view, any other state hides it, and an error swaps the loading view for the error view.
 * onStop pauses the player and onDestroy releases it, so the player lives as long as the activity.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.brinodor.haibundaapps.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import base.BaseActivity;

/**
 * Plays a video article's (action_video, from argument_position on) or a live event's (action_live)
 * HLS stream full screen, as ContentDetailFragment.openSupportPlayer starts it.
 */
public class ActivitySupportPlayer extends BaseActivity implements Player.EventListener {
    public SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_support_player);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("argument_title"));
        // Built in onCreate and released in onDestroy; no other method creates or replaces it.
        player = new SimpleExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.view_support_player_playerview)).setPlayer(player);
        player.addListener(this);
        player.setMediaSource(new HlsMediaSource.Factory(
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, "haibunda")))
                .createMediaSource(MediaItem.fromUri(Uri.parse(String.valueOf(intent.getStringExtra("argument_video"))))));
        // Only the video action resumes from a passed position; a live stream starts at the
        // player's default position.
        if ("action_video".equals(intent.getAction())) {
            player.seekTo(intent.getLongExtra("argument_position", 0L));
        }
        // With playWhenReady set before prepare, playback begins by itself as soon as enough has
        // loaded.
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        findViewById(R.id.view_support_player_loading)
                .setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        findViewById(R.id.view_support_player_loading).setVisibility(View.GONE);
        findViewById(R.id.view_support_player_error).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing rather than releasing keeps the player and its media for the rest of the
        // activity's life; release waits for onDestroy.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        // Frees the player's resources; after this call the player must not be used again.
        player.release();
        super.onDestroy();
    }
}
