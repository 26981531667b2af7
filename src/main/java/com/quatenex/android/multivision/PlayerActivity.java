/*
 * Builds a fresh ExoPlayer in each onStart from the media items carried in the launching intent,
 * and releases it in onStop. Before that, onCreate runs the app-integrity and compromised-device
 * checks, either of which can finish the activity.
 */
package com.quatenex.android.multivision;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import security.DeviceChecker;

import util.IntentUtil;
import util.PlayerUtil;
import util.SecurityUtil;

/** Plays the media items of its intent. */
public class PlayerActivity extends AppCompatActivity {

    public StyledPlayerView playerView;
    public ExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);

        SecurityUtil.verify(this);
        // When finish() is called in onCreate, Android goes straight to onDestroy without onStart,
        // so no player is built in that case.
        if (DeviceChecker.isCompromised(this)) {
            finish();
        }
        playerView = findViewById(R.id.player_view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The prefer_extension_decoders extra is passed on, but PlayerUtil keeps extension
        // renderers off; the empty user agent keeps the HTTP source's default.
        player = new ExoPlayer.Builder(this, PlayerUtil.buildRenderersFactory(this,
                getIntent().getBooleanExtra("prefer_extension_decoders", false)))
                .setMediaSourceFactory(new DefaultMediaSourceFactory(PlayerUtil.getDataSourceFactory(this, "")))
                .build();
        playerView.setPlayer(player);
        player.setMediaItems(IntentUtil.createMediaItemsFromIntent(getIntent()));
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The view is detached before release so it does not keep driving a released player.
        playerView.setPlayer(null);
        player.release();
        player = null;
    }
}
