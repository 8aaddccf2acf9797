/*
 * A compact now-playing bar that shows cover art, title and artist, plus a play button, a pause
 * button or a buffering animation. onCreate inflates the layout and starts the buffering
 * animation. onAttached wires the play and pause buttons once a session exists. The base class
 * then drives the display through onMusicChange and onPlaybackChange. Cover art comes from the
 * network for URLs starting with "http", from a local path otherwise, and falls back to a
 * placeholder drawable.
 */
package com.dalranix.audioplayer.view.player;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.player.renderer.SRenderer;
import com.dalranix.audioplayer.model.volley.LruImageCache;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;
import com.dalranix.audioplayer.util.SBitmapUtils;

import unnamed.PlayButtonClickListener;
import unnamed.PlayPauseClickListener;
import unnamed.SmallPlayerClickListener;

public class SSmallPlayer extends SPlayerLayout {

    public static final String EVENT_CLICK_SMALL_PLAYER = "EVENT_CLICK_SMALL_PLAYER" ;

    /**
     * Assigned in onCreate(), which runs inside the base constructor. These fields must stay
     * without initializers, or the views found there would be overwritten.
     */
    public View playButton ;
    public View pauseButton ;
    public View bufferingView ;
    public NetworkImageView remoteArtImage ;
    public ImageView localArtImage ;
    public TextView titleText ;
    public TextView artistText ;

    /**
     * Holds the listener passed to setOnClickListener. It is read back through getClickListener()
     * and cleared in onDetached().
     */
    public View.OnClickListener clickListener ;

    public SSmallPlayer(Context context) {
        super(context);
    }

    public SSmallPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SSmallPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static View.OnClickListener getClickListener(SSmallPlayer player){
        return player.clickListener ;
    }

    /**
     * Button listeners are installed only when a session attaches, not at creation.
     */
    @Override
    public void onAttached() {
        playButton.setOnClickListener(new PlayButtonClickListener(this) );
        pauseButton.setOnClickListener(new PlayPauseClickListener(this));
    }

    /**
     * Called from the SPlayerLayout constructor. Because this override does not call
     * super.onCreate(), volumeBeforeMute keeps Java's default of 0 for this class.
     */
    @Override
    public void onCreate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_small, this, true);
        playButton = findViewById(R.id.smallPlayer_playButton);
        pauseButton = findViewById(R.id.smallPlayer_pauseButton) ;
        remoteArtImage = (NetworkImageView) findViewById(R.id.smallPlayer_artImageRemote) ;
        localArtImage = (ImageView) findViewById(R.id.smallPlayer_artImageForLocal);
        // The remote art view starts hidden; onMusicChange shows it only for http art.
        remoteArtImage.setVisibility( GONE);
        titleText = (TextView) findViewById(R.id.smallPlayer_titleText) ;
        artistText = (TextView) findViewById(R.id.smallPlayer_artistText) ;

        bufferingView = findViewById(R.id.smallPlayer_buffering) ;

        // bufferingView must be a LinearLayout whose first child has an AnimationDrawable
        // background, otherwise these casts throw. The animation starts once here and keeps
        // running; only the view's visibility changes later.
        final LinearLayout ll = (LinearLayout)bufferingView ;
        final AnimationDrawable background = (AnimationDrawable) ll.getChildAt(0).getBackground() ;
        background.start();

        // The open button gets the stored listener logic through SmallPlayerClickListener, since
        // the view's own click listener is not installed.
        findViewById(R.id.smallPlayer_openButton).setOnClickListener(new SmallPlayerClickListener(this, context));

        try{
            final View rootView = findViewById(R.id.smallPlayer_rootView) ;
            SUIDefine.getInstance(context).selfAdjustAllView( rootView );
        }catch (Exception err){
            Log.w("SSmallPlayer", "onCreate: self adjust failed" );
        }
    }

    @Override
    public void onDetached() {
        clickListener = null ;
    }

    /**
     * TextUtils.isEmpty treats a null art URI as empty, so the placeholder branch also covers
     * null. The "http" prefix also matches "https".
     */
    @Override
    public void onMusicChange(String viewPath, STrack musicItem) {
        final String artUrl = musicItem.m_trackEntity.m_musicEntity.getArtUri() ;

        // For remote art, any pending local load is cancelled first so it cannot replace the
        // network image later.
        if (!TextUtils.isEmpty(artUrl)) {
            if (artUrl.startsWith("http")) {
                SBitmapUtils.cancelLoading( localArtImage );

                remoteArtImage.setVisibility(VISIBLE );
                remoteArtImage.setDefaultImageResId(R.drawable.s_cover_placeholder);
                remoteArtImage.setImageUrl(Uri.parse(artUrl).toString(), UseVolleyImag.getImageLoader(getContext()));
            } else {
                // For a local path, the network view is hidden and its bitmap cleared, and the
                // file is loaded into the local view through the shared LRU cache.
                remoteArtImage.setVisibility(GONE);
                remoteArtImage.setImageBitmap(null);

                SBitmapUtils.loadImageFromPath(getContext(), localArtImage, R.drawable.s_cover_placeholder, artUrl,
                        LruImageCache.getInstance(getContext()));
            }
        }else{
            // With no art at all, both views are reset and the local view shows the placeholder.
            remoteArtImage.setVisibility(GONE);
            remoteArtImage.setImageBitmap(null);

            SBitmapUtils.cancelLoading( localArtImage );
            localArtImage.setImageResource(R.drawable.s_cover_placeholder);
        }

        titleText.setText( musicItem.m_entity.getTitle() );
        artistText.setText( musicItem.m_entity.getArtist() );
    }

    /**
     * Each state shows exactly one of the play button, the pause button or the buffering view.
     * ERROR leaves the controls as they are, and unlisted states are only logged.
     */
    @Override
    public void onPlaybackChange(PlaybackStateCompat state){
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                // PLAYING is ignored until the renderer reports it is prepared, so the buffering
                // or play view stays on screen until then.
                if( !SRenderer.sPrepared ){
                    return ;
                }

                // Selecting the title lets it scroll when the layout uses marquee ellipsizing.
                titleText.setSelected(true) ;

                playButton.setVisibility(GONE);
                bufferingView.setVisibility(GONE);
                pauseButton.setVisibility(VISIBLE);
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                playButton.setVisibility(VISIBLE);
                pauseButton.setVisibility(GONE);
                bufferingView.setVisibility(GONE);
                break;
            case PlaybackStateCompat.STATE_ERROR:
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                playButton.setVisibility(GONE);
                pauseButton.setVisibility(GONE);
                bufferingView.setVisibility(VISIBLE);

                break;
            default:
                Log.w("SSmallPlayer", "onPlaybackChange: unhandled state " + state.getState() ) ;
        }
    }

    /**
     * Stores the listener instead of installing it on the view, so taps on the bar itself do not
     * trigger it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener){
        this.clickListener = listener ;
    }
}
