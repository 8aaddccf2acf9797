/*
 * Builds one page showing up to three tracks. It inflates the page layout and inflates three
 * copies of the track item layout into slots rl1, rl2 and rl3. Each item and the clRoot container
 * are scaled with SUIDefine keeping their aspect ratio, and the title and subtitle text of each
 * row is rescaled. Each of the first three tracks that exists gets its title, artist, platform
 * icon and cover art, plus an option-button listener and a row-click listener; empty second and
 * third slots are hidden. updatePlayingIndicate, called for every page by the D pager adapter's
 * onTrackChanged, shows the highlight on rows whose source id matches the given track and hides it
 * on the others.
 */
package com.dalranix.audioplayer.view.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.volley.LruImageCache;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;
import com.dalranix.audioplayer.util.LoaderImageView;

import java.util.List;

import unnamed.DPageTrack1OptionListener;
import unnamed.DPageTrack2ClickListener;
import unnamed.DPageTrack2OptionListener;
import unnamed.DPageTrack3ClickListener;
import unnamed.DPageTrack3OptionListener;
import unnamed.PlayTrackClickListener;

public class MainTypeDPageView extends RelativeLayout {

    /**
     * All three rows are inflated and attached whatever the track count, and kept as fields so
     * updatePlayingIndicate can reach their highlight views later.
     */
    public View trackView1,trackView2,trackView3;

    /**
     * Only the first three entries are ever displayed or compared. updatePlayingIndicate uses the
     * same size checks as the constructor, so it touches only rows that were filled.
     */
    public List<STrack> tracks;

    /**
     * PLAY_ACTION is not used by the page itself; it is only passed on to the three row-click
     * listeners.
     */
    public MainTypeDPageView(Context context,List<STrack> tracks,String PLAY_ACTION) {
        super(context);
        this.tracks = tracks;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_main_d_page_content,null);
        addView(view);

        /*
            Inflate 3 views to display 3 music info on the page.
         */
        trackView1 = LayoutInflater.from(context).inflate(R.layout.item_track_main,(RelativeLayout)view.findViewById(R.id.rl1),false);
        // Inflating with the slot as parent but attachToRoot false gives the row layout params
        // generated by that parent, which is why getLayoutParams is non-null here. The row is
        // attached only after it has been scaled.
        int tempLayoutWidth = trackView1.getLayoutParams().width;
        trackView1.getLayoutParams().width = SUIDefine.getInstance().getLayoutWidth(tempLayoutWidth);
        // Same ratio rule as the container: for example, a 320x80 item scaled to 480 wide becomes
        // 480*80/320 = 120 high. item_track_main therefore needs a fixed positive width.
        trackView1.getLayoutParams().height = ((trackView1.getLayoutParams().width) * trackView1.getLayoutParams().height) / tempLayoutWidth;
        SUIDefine.getInstance(context).setTextSize(((TextView)trackView1.findViewById(R.id.itemTrack_title)).getTextSize(),(TextView)trackView1.findViewById(R.id.itemTrack_title));
        SUIDefine.getInstance(context).setTextSize(((TextView)trackView1.findViewById(R.id.itemTrack_subTitle)).getTextSize(),(TextView)trackView1.findViewById(R.id.itemTrack_subTitle));
        ((RelativeLayout)view.findViewById(R.id.rl1)).addView(trackView1);


        // Row 2 repeats the row 1 steps for slot rl2; it is built even when there is no second
        // track and hidden further down.
        trackView2 = LayoutInflater.from(context).inflate(R.layout.item_track_main,(RelativeLayout)view.findViewById(R.id.rl2),false);
        int tempLayoutWidth2 = trackView2.getLayoutParams().width;
        trackView2.getLayoutParams().width = SUIDefine.getInstance().getLayoutWidth(tempLayoutWidth2);
        trackView2.getLayoutParams().height = ((trackView2.getLayoutParams().width) * trackView2.getLayoutParams().height) / tempLayoutWidth2;
        SUIDefine.getInstance(context).setTextSize(((TextView)trackView2.findViewById(R.id.itemTrack_title)).getTextSize(),(TextView)trackView2.findViewById(R.id.itemTrack_title));
        SUIDefine.getInstance(context).setTextSize(((TextView)trackView2.findViewById(R.id.itemTrack_subTitle)).getTextSize(),(TextView)trackView2.findViewById(R.id.itemTrack_subTitle));
        ((RelativeLayout)view.findViewById(R.id.rl2)).addView(trackView2);


        trackView3 = LayoutInflater.from(context).inflate(R.layout.item_track_main,(RelativeLayout)view.findViewById(R.id.rl3),false);
        int tempLayoutWidth3 = trackView3.getLayoutParams().width;
        trackView3.getLayoutParams().width = SUIDefine.getInstance().getLayoutWidth(tempLayoutWidth3);
        trackView3.getLayoutParams().height = ((trackView3.getLayoutParams().width) * trackView3.getLayoutParams().height) / tempLayoutWidth3;
        SUIDefine.getInstance(context).setTextSize(((TextView)trackView3.findViewById(R.id.itemTrack_title)).getTextSize(),(TextView)trackView3.findViewById(R.id.itemTrack_title));
        SUIDefine.getInstance(context).setTextSize(((TextView)trackView3.findViewById(R.id.itemTrack_subTitle)).getTextSize(),(TextView)trackView3.findViewById(R.id.itemTrack_subTitle));
        ((RelativeLayout)view.findViewById(R.id.rl3)).addView(trackView3);

        // The page container clRoot is scaled with the same ratio rule, independently of the rows.
        int tempLayoutWidth4 = view.findViewById(R.id.clRoot).getLayoutParams().width;
        view.findViewById(R.id.clRoot).getLayoutParams().width = SUIDefine.getInstance().getLayoutWidth(tempLayoutWidth4);
        view.findViewById(R.id.clRoot).getLayoutParams().height = ((view.findViewById(R.id.clRoot).getLayoutParams().width) * view.findViewById(R.id.clRoot).getLayoutParams().height) / tempLayoutWidth4;

        // Row 1 is never hidden. With an empty list it stays visible, showing the layout's default
        // content, and has no listeners.
        if(tracks.size() > 0) {

            // Track data is read through m_trackEntity.m_musicEntity, and the same chain is
            // followed for each row and again in updatePlayingIndicate.
            MusicEntity musicEntity = tracks.get(0).m_trackEntity.m_musicEntity;

            // The platform value is mapped to a drawable resource id for the small platform icon.
            int iconRes = TMusicPlatform.getPlatformIconRes(musicEntity.getPlatform());

            ((TextView)trackView1.findViewById(R.id.itemTrack_title)).setText(musicEntity.getTitle());
            ((TextView)trackView1.findViewById(R.id.itemTrack_subTitle)).setText(musicEntity.getArtist());
            ((ImageView)trackView1.findViewById(R.id.itemTrack_platformIcon)).setImageResource(iconRes);

            LoaderImageView imageView = (LoaderImageView)trackView1.findViewById(R.id.itemTrack_artImageView);
            LruImageCache lruImageCache = LruImageCache.getInstance(context);
            // Passes the art URI, the s_cover_placeholder drawable, the Volley image loader and
            // the shared LruImageCache instance to the LoaderImageView.
            imageView.loadFromPath(musicEntity.getArtUri(), R.drawable.s_cover_placeholder, UseVolleyImag.getImageLoader(context),lruImageCache);

            // Both row 1 listeners receive this page, the whole track list and the context; the
            // row-click listener also gets PLAY_ACTION.
            trackView1.findViewById(R.id.clTrack_optionButton).setOnClickListener(new DPageTrack1OptionListener(this,tracks,context));
            trackView1.setOnClickListener(new PlayTrackClickListener(this,tracks,context,PLAY_ACTION));
        }

        // With fewer than two tracks, the else branch hides slot rl2 and the separator line2.
        if(tracks.size() > 1){
            MusicEntity musicEntity2 = tracks.get(1).m_trackEntity.m_musicEntity;

            int iconRes = TMusicPlatform.getPlatformIconRes(musicEntity2.getPlatform());

            ((TextView)trackView2.findViewById(R.id.itemTrack_title)).setText(musicEntity2.getTitle());
            ((TextView)trackView2.findViewById(R.id.itemTrack_subTitle)).setText(musicEntity2.getArtist());
            ((ImageView)trackView2.findViewById(R.id.itemTrack_platformIcon)).setImageResource(iconRes);

            LoaderImageView imageView = (LoaderImageView)trackView2.findViewById(R.id.itemTrack_artImageView);
            LruImageCache lruImageCache = LruImageCache.getInstance(context);
            imageView.loadFromPath(musicEntity2.getArtUri(), R.drawable.s_cover_placeholder, UseVolleyImag.getImageLoader(context),lruImageCache);

            trackView2.findViewById(R.id.clTrack_optionButton).setOnClickListener(new DPageTrack2OptionListener(this,tracks,context));
            trackView2.setOnClickListener(new DPageTrack2ClickListener(this,tracks,context,PLAY_ACTION));
        }else{
            // INVISIBLE rather than GONE keeps the empty slot's space, so the page height does not
            // change.
            view.findViewById(R.id.rl2).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.line2).setVisibility(View.INVISIBLE);
        }

        if(tracks.size() > 2){
            MusicEntity musicEntity3 = tracks.get(2).m_trackEntity.m_musicEntity;

            int iconRes = TMusicPlatform.getPlatformIconRes(musicEntity3.getPlatform());

            ((TextView)trackView3.findViewById(R.id.itemTrack_title)).setText(musicEntity3.getTitle());
            ((TextView)trackView3.findViewById(R.id.itemTrack_subTitle)).setText(musicEntity3.getArtist());
            ((ImageView)trackView3.findViewById(R.id.itemTrack_platformIcon)).setImageResource(iconRes);

            LoaderImageView imageView = (LoaderImageView)trackView3.findViewById(R.id.itemTrack_artImageView);
            LruImageCache lruImageCache = LruImageCache.getInstance(context);
            imageView.loadFromPath(musicEntity3.getArtUri(), R.drawable.s_cover_placeholder, UseVolleyImag.getImageLoader(context),lruImageCache);

            trackView3.findViewById(R.id.clTrack_optionButton).setOnClickListener(new DPageTrack3OptionListener(this,tracks,context));
            trackView3.setOnClickListener(new DPageTrack3ClickListener(this,tracks,context,PLAY_ACTION));
        }else{
            // Only rl3 is hidden here; no separator is hidden for the third slot.
            view.findViewById(R.id.rl3).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null track returns at once and leaves every highlight as it was. Matching uses equals on
     * source ids, so several rows with the same id all light up. For example, with tracks whose
     * ids are "a" and "b" and a track id of "b", row 1 goes GONE, row 2 becomes VISIBLE and row 3
     * is left untouched.
     */
    public void updatePlayingIndicate(STrack track){

        if(track == null) return;

        // The given track's source id must be non-null, because equals is called on it.
        String SourceID = (track).m_trackEntity.m_musicEntity.getSourceId();

        // This guard mirrors the constructor's, so rows that were never filled keep their
        // highlight state unchanged.
        if(tracks.size() > 0){
            if(SourceID.equals(tracks.get(0).m_trackEntity.m_musicEntity.getSourceId())){
                trackView1.findViewById(R.id.itemTrack_highlight).setVisibility(View.VISIBLE);
            }else{
                trackView1.findViewById(R.id.itemTrack_highlight).setVisibility(View.GONE);
            }
        }
        if(tracks.size() > 1){
            if(SourceID.equals(tracks.get(1).m_trackEntity.m_musicEntity.getSourceId())){
                trackView2.findViewById(R.id.itemTrack_highlight).setVisibility(View.VISIBLE);
            }else{
                trackView2.findViewById(R.id.itemTrack_highlight).setVisibility(View.GONE);
            }
        }
        if(tracks.size() > 2){
            if(SourceID.equals(tracks.get(2).m_trackEntity.m_musicEntity.getSourceId())){
                trackView3.findViewById(R.id.itemTrack_highlight).setVisibility(View.VISIBLE);
            }else{
                trackView3.findViewById(R.id.itemTrack_highlight).setVisibility(View.GONE);
            }
        }
    }

}
