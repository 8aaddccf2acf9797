/*
 * Main "my music" menu page: six rows each open a list screen, and a header shows the signed-in
 * user's photo and name. Each row click builds a bundle with a title, an analytics tag and a list
 * type, logs the tag and starts the matching activity. The host activity must implement the
 * ready-listener interface; it is cast in onAttach and notified on every resume.
 */
package com.dalranix.audioplayer.view.mymusic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;
import com.dalranix.audioplayer.view.IOnContextFragmentReadyListener;
import com.dalranix.audioplayer.view.editblemusiclist.EditbleMusicListActivity;
import com.dalranix.audioplayer.view.editblemusiclist.MyMusicType;
import com.dalranix.audioplayer.view.musiclist.MusicPlayListActivity;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;

public class MyMusicFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach and cleared in onDestroy, so it is only valid between those two calls.
     */
    public IOnContextFragmentReadyListener listener = null;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All six rows share this fragment's onClick, which tells them apart by view id.
        view.findViewById(R.id.rl_all).setOnClickListener(this);
        view.findViewById(R.id.rl_album).setOnClickListener(this);
        view.findViewById(R.id.rl_artist).setOnClickListener(this);
        view.findViewById(R.id.rl_genre).setOnClickListener(this);
        view.findViewById(R.id.rl_my).setOnClickListener(this);
        view.findViewById(R.id.rl_recent).setOnClickListener(this);


        // Sizes the footer to the small-player height after scaling, so the last rows are not
        // hidden behind the player bar.
        float footerHeight = SUIDefine.getInstance(getContext()).getLayoutHeight(getResources().getDimensionPixelSize(R.dimen.app_smallPlayerHeight));

        View footerView = view.findViewById(R.id.app_footer);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) footerHeight));

        NetworkImageView imgUserPhoto = (NetworkImageView) view.findViewById(R.id.img_user_photo);
        TextView txtUserName = (TextView) view.findViewById(R.id.txt_user_name);

        //先給預設值
        imgUserPhoto.setDefaultImageResId(R.drawable.cover_placeholder720);

        // Both values are read once, when the view is created, so a later profile change shows
        // only after the view is rebuilt.
        String iconUrl = SUserModel.getUser().getIconUrl();
        String displayName = SUserModel.getUser().getDisplayName();

        // Empty or null values keep the placeholder image and the layout's default name text.
        if (iconUrl != null && !iconUrl.equals("")) {
            UseVolleyImag.Instance.setVolleyImageView(imgUserPhoto, SUserModel.getUser().getIconUrl());
        }

        if (displayName != null && !displayName.equals("")) {
            txtUserName.setText(SUserModel.getUser().getDisplayName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //我的音樂
        View self = inflater.inflate(R.layout.fragment_my_music, container, false);

        return self;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Fails fast with a clear message when the host activity does not implement the
            // interface.
            listener = (IOnContextFragmentReadyListener) context;

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement IOnContextFragmentReadyListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Passes no ViewPager, because this page has none to report.
        listener.onContextFragmentReady(null);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // A fresh bundle per click, so extras never carry over between rows.
        Bundle bundle = new Bundle();

        switch (v.getId()) {

            // The four library rows (all, album, artist, genre) differ only in title, tag and
            // MyMusicType, and all open EditbleMusicListActivity.
            case R.id.rl_all:
                bundle.putString("title", getString(R.string.my_music_all));

                GA.getInstance().vLog("E50-10");
                bundle.putString("GA", "E50-10");
                // The receiving activity reads "type" to choose which list to build.
                bundle.putInt("type", MyMusicType.ALL_MUSIC.getValue());
                intent.setClass(getContext(), EditbleMusicListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            case R.id.rl_album:
                bundle.putString("title", getString(R.string.my_music_album));

                GA.getInstance().vLog("E50-20");
                bundle.putString("GA", "E50-20");
                bundle.putInt("type", MyMusicType.ALBUM.getValue());
                intent.setClass(getContext(), EditbleMusicListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_artist:
                bundle.putString("title", getString(R.string.my_music_artist));

                GA.getInstance().vLog("E50-30");
                bundle.putString("GA", "E50-30");
                bundle.putInt("type", MyMusicType.ARTIST.getValue());
                intent.setClass(getContext(), EditbleMusicListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_genre:
                bundle.putString("title", getString(R.string.my_music_genre));

                GA.getInstance().vLog("E50-40");
                bundle.putString("GA", "E50-40");
                bundle.putInt("type", MyMusicType.GENRE.getValue());
                intent.setClass(getContext(), EditbleMusicListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_my:
                // Sends no "type" and no "flag", so MyMusicCustomActivity falls back to page 0 in
                // readFlag.
                GA.getInstance().vLog("E50-50");
                bundle.putString("GA", "E50-50");
                intent.setClass(getContext(), MyMusicCustomActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_recent:
                bundle.putString("title", getString(R.string.my_music_recent));

                GA.getInstance().vLog("E50-60");
                bundle.putString("GA", "E50-60");
                // Recent uses a ShaitecType value instead of MyMusicType, because it opens the
                // playlist screen, not the editable list.
                bundle.putInt("type", ShaitecType.LookMore.getValue());
                intent.setClass(getContext(), MusicPlayListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
