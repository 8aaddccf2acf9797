/*
 * A bottom-anchored dialog that shows one music entity's cover, title, artist, album, genre and
 * platform, with controls for like, dislike, my-music, search, add-to-folder, remove and cancel.
 * All the constructors funnel into the one that takes an entity, an optional playlist, a removable
 * flag and GA codes, and the click listeners are built with the dialog at construction time.
 * onCreate binds the views, fills them through refreshContent and registers a local broadcast
 * receiver for like and my-music changes, which onStop unregisters. showAddFolderFragment hands
 * the entity to AddFolderFragment as a one-element JSON list, and addToPlaylist adds it to the
 * folder described by targetFolderJson.
 */
package com.dalranix.audioplayer.view.musicsetting;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.torremex.util.view.SUIDefine;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBRecomListFeedbackDTO;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.recommend.SBigDataLog;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.database.TGenresAttribute;
import com.dalranix.audioplayer.model.database.TLikeState;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;
import com.dalranix.audioplayer.model.volley.LruImageCache;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;
import com.dalranix.audioplayer.util.SBitmapUtils;
import com.dalranix.audioplayer.view.BaseActivity;

import java.util.Collections;

import unnamed.LikeClickListener;
import unnamed.DislikeClickListener;
import unnamed.MyMusicClickListener;
import unnamed.MusicSettingSearchClickListener;
import unnamed.SearchClickListener;
import unnamed.RemoveSongClickListener;
import unnamed.AddFolderClickListener;
import unnamed.CancelClickListener;
import unnamed.MusicSettingReceiver;

public class MusicSettingDialog extends Dialog
{
	/**
	 * Bundle key under which showAddFolderFragment stores the JSON list of music entities and
	 * AddFolderFragment reads it.
	 */
	public static final String ARG_FOLDER_STRING = "ARG_FOLDER_STRING";

	public Context context = null;

	@Nullable
	public PlaylistEntity playlist = null;
	public MusicEntity entity = null;
	public boolean inMyMusic = false;

	public NetworkImageView coverImage = null;
	public ImageView localCoverImage = null;
	public ImageView platformImage = null;
	public ImageView likeImage = null;
	public ImageView dislikeImage = null;
	public ImageView myMusicImage = null;
	public TextView songNameText = null;
	public TextView singerText = null;
	public TextView albumsText = null;
	public TextView genresText = null;
	public Button searchSingerButton = null;

	public String source = null;
	public String gaCode = null;
	public String platformTag = null;
	/**
	 * Starts false. When true, a touch that dismisses the dialog first shows the register hint.
	 */
	public Boolean registerRequired = false;

	/**
	 * Set by refreshContent: 0 for local, 1 for YouTube and YouTube radio, 2 for Spotify. It stays
	 * -1 for other platforms.
	 */
	public int platformIndex = -1;

	public BroadcastReceiver dataChangeReceiver;

	public final boolean removable;
	public Callback callback;
	public String targetFolderJson;

	/**
	 * Delegates with no playlist.
	 */
	public MusicSettingDialog(Context context, MusicEntity entity, boolean removable, String... ga)
	{
		this(context, entity, null, removable, ga);
	}

	public MusicSettingDialog(Context context, MusicEntity entity, @Nullable PlaylistEntity playlist, boolean removable, String... ga)
	{
		super(context, R.style.MusicInfoDialog);
		this.context = context;
		this.entity = entity;
		this.removable = removable;
		this.playlist = playlist;

		// Only the first GA code is kept, and the platform tag is derived from the entity's
		// platform. With no code given, gaCode and platformTag stay null.
		if (ga != null && ga.length != 0) {
			gaCode = ga[0];
			platformTag = GA.getInstance().obtainPlatformTag(TMusicPlatform.identify(entity.getPlatform()));
		}
	}

	public MusicSettingDialog(Context context, STrack track, boolean removable, String... ga)
	{
		// Takes the music and playlist entities from the track's own entity.
		this(context, track.m_trackEntity.m_musicEntity, track.m_trackEntity.m_playlistEntity, removable, ga);
	}

	public MusicSettingDialog(Context context, String source, STrack track, boolean removable, String... ga) {
		this(context, track, removable, ga);
		// source is assigned only after delegation, so it is still null while the delegated
		// constructors run.
		this.source = source;
	}

	/**
	 * Overloads without a removable flag treat the song as removable.
	 */
	public MusicSettingDialog(Context context, MusicEntity entity, String... ga) {
		this(context, entity, true, ga);
	}

	public MusicSettingDialog(Context context, MusicEntity entity, PlaylistEntity playlistEntity, String... ga) {
		this(context, entity, playlistEntity, true, ga);
	}

	public MusicSettingDialog(Context context, STrack track, String... ga) {
		this(context, track, true, ga);
	}

	public MusicSettingDialog(Context context, String source, STrack track, String... ga) {
		this(context, track, ga);
		this.source = source;
	}

	/**
	 * Static accessors that take the dialog explicitly and expose its fields along with its
	 * refresh and feedback steps.
	 */
	public static Callback getCallback(MusicSettingDialog dialog) {
		return dialog.callback;
	}

	public static MusicEntity getEntity(MusicSettingDialog dialog) {
		return dialog.entity;
	}

	public static String getGaCode(MusicSettingDialog dialog) {
		return dialog.gaCode;
	}

	public static Context getOwnerContext(MusicSettingDialog dialog) {
		return dialog.context;
	}

	public static String getPlatformTag(MusicSettingDialog dialog) {
		return dialog.platformTag;
	}

	public static PlaylistEntity getPlaylist(MusicSettingDialog dialog) {
		return dialog.playlist;
	}

	public static String getSource(MusicSettingDialog dialog) {
		return dialog.source;
	}

	public static void invokeRefreshLikeState(MusicSettingDialog dialog) {
		dialog.refreshLikeState();
	}

	public static void invokeRefreshMyMusic(MusicSettingDialog dialog) {
		dialog.refreshMyMusicState();
	}

	public static void invokeSendRecomFeedback(MusicSettingDialog dialog, MusicEntity musicEntity) {
		dialog.sendRecomFeedback(musicEntity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Inflated with the stored context and no parent view.
		View view = LayoutInflater.from(context).inflate(R.layout.music_info_dialog, null);
		setContentView(view);
		RelativeLayout rlRootView = (RelativeLayout) view.findViewById(R.id.rl_rootview);
		View rlTitle = view.findViewById(R.id.rl_title);

		coverImage = (NetworkImageView) view.findViewById(R.id.img_photo);
		localCoverImage = (ImageView) view.findViewById(R.id.img_photo_for_local);
		songNameText = (TextView) view.findViewById(R.id.tv_song_name);
		singerText = (TextView) view.findViewById(R.id.tv_singer);
		albumsText = (TextView) view.findViewById(R.id.tv_albums);
		genresText = (TextView) view.findViewById(R.id.tv_genres);

		platformImage = (ImageView) view.findViewById(R.id.img_platform);
		likeImage = (ImageView) view.findViewById(R.id.img_like);
		dislikeImage = (ImageView) view.findViewById(R.id.img_dislike);
		myMusicImage = (ImageView) view.findViewById(R.id.img_myMusic);

		searchSingerButton = (Button) view.findViewById(R.id.btn_search_singer);
		Button searchSongsButton = (Button) view.findViewById(R.id.btn_search_songs);
		Button addFolderButton = (Button) view.findViewById(R.id.btn_add_my_folder);
		Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
		Button removeButton  = (Button) view.findViewById(R.id.btn_remove_from_list);

		// Both backgrounds must be GradientDrawable shapes, or these casts throw.
		GradientDrawable drawable = (GradientDrawable) cancelButton.getBackground();
		drawable.setCornerRadius(SUIDefine.getInstance()
				.getLayoutWidth(20.0));

		GradientDrawable drawable2 = (GradientDrawable) rlTitle.getBackground();
		// The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
		// bottom-left corners, so only the two top corners get the scaled 20-unit radius.
		drawable2.setCornerRadii(new float[]{SUIDefine.getInstance(getContext()).getLayoutWidth(20.0),SUIDefine.getInstance(getContext()).getLayoutWidth(20.0)
		,SUIDefine.getInstance(getContext()).getLayoutWidth(20.0),SUIDefine.getInstance(getContext()).getLayoutWidth(20.0),0
		,0,0,0});

		likeImage.setOnClickListener(likeClickListener);
		dislikeImage.setOnClickListener(dislikeClickListener);
		myMusicImage.setOnClickListener(myMusicClickListener);
		searchSingerButton.setOnClickListener(searchSingerClickListener);
		searchSongsButton.setOnClickListener(searchSongsClickListener);
		addFolderButton.setOnClickListener(addFolderClickListener);
		cancelButton.setOnClickListener(cancelClickListener);
		removeButton.setOnClickListener(removeClickListener);

		// For a non-removable song the remove button is greyed and the listener set just above is
		// cleared, so tapping it does nothing.
		if (!removable) {
			removeButton.setTextColor(ContextCompat.getColor(context, R.color.color_music_info_gray));
			removeButton.setOnClickListener(null);
		}

		SUIDefine.getInstance().selfAdjustAllView(rlRootView);
		// refreshContent relies on the views found above.
		refreshContent();
		getWindow().setGravity(Gravity.BOTTOM);

		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_DATA_CHANGE_LIKE");
		filter.addAction("DATA_CHANGE_MY_MUSIC");
		// The receiver is kept in a field so that onStop can unregister it. Each onCreate
		// registers a new one.
		LocalBroadcastManager.getInstance(getContext()).registerReceiver(dataChangeReceiver = new MusicSettingReceiver(this), filter);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		if (dataChangeReceiver != null)
		{
			LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(dataChangeReceiver);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Dialog.onTouchEvent receives only touches that no view handled, so a release there
		// dismisses the dialog.
		if (event.getAction() == MotionEvent.ACTION_UP) {

			if (registerRequired) ((BaseActivity)context).showRegisterHintFullDialog();
			dismiss();
		}
		// Returning false reports the event as not consumed.
		return false;
	}

	//Click Listener.
	public View.OnClickListener likeClickListener = new LikeClickListener(this);
	/**
	 * Like the one above, these listener fields are initialised when the dialog is constructed,
	 * before the constructor body runs. They therefore already exist when onCreate attaches them,
	 * and each one holds this dialog.
	 */
	public View.OnClickListener dislikeClickListener = new DislikeClickListener(this);
	public View.OnClickListener myMusicClickListener = new MyMusicClickListener(this);
	public View.OnClickListener searchSingerClickListener = new MusicSettingSearchClickListener(this);
	public View.OnClickListener searchSongsClickListener = new SearchClickListener(this);
	public View.OnClickListener removeClickListener = new RemoveSongClickListener(this);
	public View.OnClickListener addFolderClickListener = new AddFolderClickListener(this);
	public View.OnClickListener cancelClickListener = new CancelClickListener(this);

	public final void refreshLikeState() {
		TLikeState likeState = SCaltazo.determineLikeState(entity);
		// At most one icon is lit: NONE shows both icons plain, while LIKE or DISLIKE lights only
		// its own icon. Any other value leaves the icons unchanged.
		switch (likeState) {
			case NONE:
				likeImage.setImageResource(R.drawable.icon_likeonpop);
				dislikeImage.setImageResource(R.drawable.icon_dislikeonpop);
				break;
			case LIKE:
				likeImage.setImageResource(R.drawable.icon_likeonpop_on);
				dislikeImage.setImageResource(R.drawable.icon_dislikeonpop);
				break;
			case DISLIKE:
				likeImage.setImageResource(R.drawable.icon_likeonpop);
				dislikeImage.setImageResource(R.drawable.icon_dislikeonpop_on);
				break;
			default:
				break;
		}
	}

	public final void refreshMyMusicState() {
		// Builds a track from the entity, records whether SLocal counts it among all music, then
		// picks the matching icon.
		inMyMusic = SLocal.isInAllMusic(SAPI.generateTrack(entity));
		myMusicImage.setImageResource(inMyMusic ? R.drawable.icon_addedonpop_on : R.drawable.icon_addtoonpop);
	}

	public final void showAddFolderFragment() {
		Bundle bundle = new Bundle();
		// If serialising fails, the error is logged and reported to Crashlytics, and the fragment
		// still opens with an empty bundle, so AddFolderFragment falls back to empty strings.
		try {
			String musicEntityListString = SAPI.getMusicEntitySerializer().toJson(Collections.singletonList(entity));
			bundle.putString(ARG_FOLDER_STRING, musicEntityListString);
			bundle.putString("GA", gaCode);
			bundle.putString("title", "");
		} catch (Exception e) {
			Crashlytics.logException(new RuntimeException("onStart AddFolderFragment Error:", e));
			Log.e("MusicSettingDialog", "onStart AddFolderFragment Error:" + e.toString());
		}

		String tagName = "FRAGMENT_ADD_FOLDER";
		// An AddFolderFragment already under this tag blocks a second one, so repeated taps add at
		// most one. The new fragment goes on the back stack so that Back removes it.
		Fragment fragment = (AddFolderFragment) ((BaseActivity)context).getSupportFragmentManager().findFragmentByTag(tagName);
		if (fragment == null) {
			fragment = new AddFolderFragment();
			fragment.setArguments(bundle);
			((BaseActivity)context).getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.fragment_layout, fragment, tagName)
					.addToBackStack(null)
					.commit();
		}
	}

	public final void refreshContent() {
		refreshLikeState();
		refreshMyMusicState();

		// The first switch picks the cover view. NONE and REMOTE show only the placeholder, the
		// streaming platforms load the art URI through Volley, and LOCAL loads it from a file path
		// through the shared LRU cache.
		TMusicPlatform plat = TMusicPlatform.identify(entity.getPlatform());

		switch (plat) {
			case NONE:
			case REMOTE:
				localCoverImage.setVisibility(View.GONE);
				coverImage.setVisibility(View.VISIBLE);
				coverImage.setDefaultImageResId(R.drawable.s_cover_placeholder);
				break;
			case YOUTUBE:
			case SPOTIFY:
			case RADIOYOUTUBE:
				localCoverImage.setVisibility(View.GONE);
				coverImage.setVisibility(View.VISIBLE);
				coverImage.setDefaultImageResId(R.drawable.s_cover_placeholder);
				/* Use volley normal image load method. */
				UseVolleyImag.Instance.setVolleyImageView(coverImage, entity.getArtUri());
				break;
			case LOCAL:
				coverImage.setVisibility(View.GONE);
				localCoverImage.setVisibility(View.VISIBLE);
				SBitmapUtils.loadImageFromPath(context, localCoverImage, R.drawable.s_cover_placeholder, entity.getArtUri(), LruImageCache.getInstance(context));
				break;
			default:
				break;
		}
		songNameText.setText(entity.getTitle());
		singerText.setText(entity.getArtist());
		albumsText.setText(entity.getAlbum());
		// getGenre is used as an index into TGenresAttribute.values(), so it must lie between 0
		// and the number of genres minus one, or this throws ArrayIndexOutOfBoundsException.
		genresText.setText(TGenresAttribute.values()[entity.getGenre()].getTitle());

		TMusicPlatform platform = TMusicPlatform.identify(entity.getPlatform());
		// The second switch sets the platform icon and the search state. Both YouTube kinds always
		// disable and grey singer search, while Spotify and local disable it only when the artist
		// is empty and keep the text colour. NONE and REMOTE change nothing here, so platformIndex
		// stays at -1.
		switch (platform)
		{
			case RADIOYOUTUBE:
			{
				platformImage.setImageResource(R.drawable.icon_youtube);
				searchSingerButton.setEnabled(false);
				searchSingerButton.setTextColor(ContextCompat.getColor(context, R.color.color_music_info_gray));
				platformIndex = 1;
				break;
			}
			case YOUTUBE:
			{
				platformImage.setImageResource(R.drawable.icon_youtube);
				searchSingerButton.setEnabled(false);
				searchSingerButton.setTextColor(ContextCompat.getColor(context, R.color.color_music_info_gray));
				platformIndex = 1;
				break;
			}
			case SPOTIFY:
			{
				if (TextUtils.isEmpty(entity.getArtist()))
				{
					searchSingerButton.setEnabled(false);
				}
				platformImage.setImageResource(R.drawable.icon_spotify);
				platformIndex = 2;
				break;
			}
			case LOCAL:
			{
				if (TextUtils.isEmpty(entity.getArtist()))
				{
					searchSingerButton.setEnabled(false);
				}
				platformImage.setImageResource(R.drawable.icon_soundplayer);
				platformIndex = 0;
				break;
			}
		}
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void setTargetFolderJson(String targetFolderJson) {
		this.targetFolderJson = targetFolderJson;
	}

	/**
	 * Receives a search keyword; it is set with setCallback and read through getCallback.
	 */
	public interface Callback {
		void onSearchMusic(String keyWord);
	}

	public final void addToPlaylist() {
        // targetFolderJson must be set with setTargetFolderJson before this runs.
        SLocal.addTrackToPlaylist(SAPI.deserializeSFolder(targetFolderJson), SAPI.generateTrack(entity));
    }

    public final void sendRecomFeedback(MusicEntity musicEntity) {
		// Feedback is logged only for an entity with a song id and only while a user entity is
		// loaded; otherwise nothing happens.
		if (!TextUtils.isEmpty(musicEntity.getSongId()) && SCaltazo.s_options != null && SCaltazo.s_options.m_userEntity != null) {
			// The DTO carries the user's UUID and email, the current time in milliseconds, the
			// current recommendation list id, the song id and the value 1.
			SDBRecomListFeedbackDTO dto = new SDBRecomListFeedbackDTO(SCaltazo.s_options.m_userEntity.getUuid(),
					SCaltazo.s_options.m_userEntity.getCaltazoEmail(),
					System.currentTimeMillis(),
					SCaltazo.getRecomlistId(),
					musicEntity.getSongId(),
					1);
			Log.d("MusicSettingDialog", "addMusicToRecomListFeedback dto = " + dto.toString());
			SBigDataLog.insertRecomlistFeedbackItem(dto);
		}
	}

}
