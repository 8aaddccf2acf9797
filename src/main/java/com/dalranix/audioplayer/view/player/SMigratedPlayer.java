/*
 * A player container that inflates a large player and a floating video view and forwards session
 * and open/close calls to them. attachSession runs the base attach first and then attaches both
 * children. detachSession detaches the children first and the base last, in the reverse order. Its
 * own music and playback callbacks change nothing on screen.
 */
package com.dalranix.audioplayer.view.player;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.BaseActivity;

import unnamed.FloatingVideoClickListener;

public class SMigratedPlayer extends SPlayerLayout {

    /**
     * Assigned in onCreate(), which the base constructor calls before this class's field
     * initializers run. These fields therefore have no initializer, since one would overwrite the
     * views found there.
     */
    public SLargePlayer largePlayer ;
    public FloatingVideo floatingVideo ;

    public SMigratedPlayer(Context context) {
        super(context);
    }

    public SMigratedPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SMigratedPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * super.attachSession() must come first. It connects the controller and queue and pushes the
     * current state before the children attach.
     */
    @Override
    public void attachSession( @NonNull BaseActivity activity ){
        super.attachSession(activity);

        largePlayer.attachSession(activity);

        floatingVideo.attachSession(activity);
    }

    public void closePlayer(){
        largePlayer.closePlayer();
    }

    /**
     * Children are detached before the base clears the shared controller, queue and receiver
     * references.
     */
    @Override
    public void detachSession(){
        largePlayer.detachSession();

        floatingVideo.detachSession();

        super.detachSession();
    }

    /**
     * Returns the view with id largePlayer_topShadow cast to SSmallPlayer. A view of any other
     * type at that id throws ClassCastException.
     */
    public SSmallPlayer getSmallPlayer(){
        return (SSmallPlayer) findViewById(R.id.largePlayer_topShadow) ;
    }

    public boolean isPlayerOpened(){
        return largePlayer.isPlayerOpened() ;
    }

    @Override
    public void onAttached(){
    }

    /**
     * Called from the SPlayerLayout constructor. The inflated player_migration layout must contain
     * views with the ids largePlayer and floatingPlayer.
     */
    @Override
    public void onCreate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_migration, this, true);
        largePlayer = (SLargePlayer) findViewById(R.id.largePlayer);
        floatingVideo = (FloatingVideo) findViewById(R.id.floatingPlayer) ;

        floatingVideo.setOnClickListener(new FloatingVideoClickListener(this));
    }

    @Override
    public void onDetached() {

    }

    @Override
    public void onMusicChange( String viewPath, STrack musicItem ) {
        if (musicItem.m_trackEntity.m_musicEntity.getPlatform() == TMusicPlatform.YOUTUBE.getValue()) {
            return ;
        }
    }

    @Override
    public void onPlaybackChange(PlaybackStateCompat state) {}

    public void openPlayer(){
        largePlayer.openPlayer();
    }

    public void openPlayerWithoutAnimate(){
        largePlayer.openPlayerWithoutAnimate();
    }

    public void setOpenListener( SLargePlayer.PlayerOpenListener openListener ){
        largePlayer.setPlayerOpenListener(openListener);
    }
}
