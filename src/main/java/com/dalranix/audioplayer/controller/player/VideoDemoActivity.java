/*
 * Builds a full-screen FrameLayout holding a SMigratedPlayer. Once the player is reported as
 * attached, it adds a centred SurfaceView whose holder callback is given the player's
 * floatingVideo. Track changes are just passed on to the base activity.
 */
package com.dalranix.audioplayer.controller.player;

import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.player.SMigratedPlayer;

import unnamed.VideoSurfaceCallback;

public class VideoDemoActivity extends BaseActivity {

    public FrameLayout rootLayout = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootLayout = new FrameLayout(this);
        // -1 is MATCH_PARENT for both width and height.
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));

        SMigratedPlayer player = new SMigratedPlayer(this);
        player.setId(R.id.migratedPlayer);

        rootLayout.addView(player);
        this.setContentView(rootLayout);
    }

    @Override
    public void onPlayerAttached(SMigratedPlayer stb2Player) {
        super.onPlayerAttached(stb2Player);

        SurfaceView surface = new SurfaceView(this);
        // -2 is WRAP_CONTENT, and the surface is centred in the frame.
        surface.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        surface.getHolder().addCallback(new VideoSurfaceCallback(stb2Player.floatingVideo));
        rootLayout.addView(surface);
    }

    @Override
    public void onTrackChanged(STrack track) {
        super.onTrackChanged(track);
    }
}
