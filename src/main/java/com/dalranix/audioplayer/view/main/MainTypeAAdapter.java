/*
 * Adapter for a row of folder cards. While items is empty it shows three loading cards whose
 * covers depend on the current category. Once setList supplies items, each card's subTitle is
 * matched to a known folder type: known types get that type's cover, with a special pet picture
 * and name in the genre row. Unknown types load artwork taken from folders at the same position.
 * Items and folders are read in parallel by position, and shaitecType decides the placeholders and
 * where the artwork comes from.
 */
package com.dalranix.audioplayer.view.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.annotation.DrawableRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.TRecommendFolderType;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;
import com.dalranix.audioplayer.model.volley.Volley;
import com.dalranix.audioplayer.view.musiclist.LocalImageCache;
import com.dalranix.audioplayer.view.musiclist.MusicListFragmentPresenter;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdapterItemClickListener;

public class MainTypeAAdapter extends RecyclerView.Adapter<MainTypeAAdapter.TypeAViewHolder> {
    /**
     * Starts empty, which puts the adapter in the three-placeholder state until setList is called.
     */
    public ArrayList<MusicListFragmentPresenter.MusicOBJ> items = new ArrayList<>();
    /**
     * Read at the same position as items whenever a subTitle matches no known type, so it must
     * line up with items in that case.
     */
    public ArrayList<SFolder> folders = null;
    public FragmentManager fragmentManager = null;

    public ShaitecType shaitecType = ShaitecType.SCENARIO;
    /**
     * In this adapter it is used only to load the pet picture from a local file.
     */
    public ImageLoader imageLoader;

    /**
     * The context must be a FragmentActivity, or the cast throws.
     */
    public MainTypeAAdapter(Context c) {
        fragmentManager = ((FragmentActivity) c).getSupportFragmentManager();
        imageLoader = new ImageLoader(Volley.getInstance(c).getRequestQueue(), new LocalImageCache(c));
    }

    public static ArrayList<MusicListFragmentPresenter.MusicOBJ> getItems(MainTypeAAdapter adapter) {
        return adapter.items;
    }

    public static FragmentManager getFragmentManager(MainTypeAAdapter adapter) {
        return adapter.fragmentManager;
    }

    @Override
    public int getItemCount() {
        // Three loading placeholders fill the row while items is empty.
        if (items.size() == 0) {
            return 3;
        } else {
            return items.size();
        }
    }

    /**
     * Stores both lists by reference and redraws every row.
     */
    public void setList(ArrayList<MusicListFragmentPresenter.MusicOBJ> items, ArrayList<SFolder> folders) {
        this.items = items;
        this.folders = folders;
        notifyDataSetChanged();
    }

    /**
     * Doesn't redraw, so set the category before the list is bound or call setList afterwards.
     */
    public void setShaitecType(ShaitecType shaitecType) {
        this.shaitecType = shaitecType;
    }

    @DrawableRes
    public final int getPlaceholderRes(int pos) {
        if (shaitecType == ShaitecType.SCENARIO) {
            if (pos == 0) {
                return TRecommendFolderType.SCENARIO_WORKPLACE.getPlaceHolderCoverRes();
            } else if (pos == 1) {
                return TRecommendFolderType.SCENARIO_COMMUTE.getPlaceHolderCoverRes();
            } else if (pos == 2) {
                return TRecommendFolderType.SCENARIO_HOME.getPlaceHolderCoverRes();
            }
        }

        if (shaitecType == ShaitecType.MOOD) {
            if (pos == 0) {
                return TRecommendFolderType.MOOD_HIGH.getPlaceHolderCoverRes();
            } else if (pos == 1) {
                return TRecommendFolderType.MOOD_HAPPY.getPlaceHolderCoverRes();
            } else if (pos == 2) {
                return TRecommendFolderType.MOOD_NEUTRAL.getPlaceHolderCoverRes();
            }
        }

        if (shaitecType == ShaitecType.GENRE) {
            if (pos == 0) {
                return TRecommendFolderType.GENRE_PET.getPlaceHolderCoverRes();
            } else if (pos == 1) {
                return TRecommendFolderType.GENRE_SPORT.getPlaceHolderCoverRes();
            } else if (pos == 2) {
                return TRecommendFolderType.GENRE_PARTY.getPlaceHolderCoverRes();
            }
        }

        if (shaitecType == ShaitecType.SINGER) {
        }

        return R.drawable.placeholder_singer_cover;
    }

    @Override
    public void onBindViewHolder(TypeAViewHolder holder, int position) {
        // Placeholder state: the position picks a category cover and the loading overlay stays
        // visible, and no click listener is set.
        if (items.size() == 0) {
            holder.coverImage.setDefaultImageResId(getPlaceholderRes(position));
            UseVolleyImag.Instance.setVolleyImageView(holder.coverImage, "");
            holder.loadingView.setVisibility(View.VISIBLE);
        } else {
            String recommendFolderType = items.get(position).subTitle;
            // "##" in the subtitle is shown as "/", so "A##B" displays as "A/B".
            holder.titleView.setText(recommendFolderType.replace("##", "/"));
            holder.loadingView.setVisibility(View.GONE);

            TRecommendFolderType type = TRecommendFolderType.identify(recommendFolderType);
            if (type != null) {
                holder.coverImage.setDefaultImageResId(type.getPlaceHolderCoverRes());
                UseVolleyImag.Instance.setVolleyImageView(holder.coverImage, "");
                // For the pet genre card, a petPic.jpg in the external storage root replaces the
                // cover when it exists. The title becomes the stored pet name, or a fixed default
                // if none is stored.
                if (shaitecType == ShaitecType.GENRE && type == TRecommendFolderType.GENRE_PET) {
                    File f = new File(Environment.getExternalStorageDirectory(), "petPic.jpg");
                    if (f.exists()) {
                        holder.coverImage.setImageUrl(Uri.fromFile(f).toString(), imageLoader);
                    }
                    holder.titleView.setText(PreferenceManager.getDefaultSharedPreferences(holder.titleView.getContext()).getString("petName", "親愛毛小孩"));
                }
            } else {
                holder.coverImage.setDefaultImageResId(R.drawable.placeholder_singer_cover);
                String url = null;
                // For singers, the art comes from the folder's first track. If that art is empty
                // and a second track exists, the second track's art is used. With one track and no
                // art, or a null folders list, url stays empty or null.
                if (shaitecType == ShaitecType.SINGER) {
                    if (folders != null) {
                        if (folders.get(position).size() > 0) {
                            url = folders.get(position).get(0).m_trackEntity.m_musicEntity.getArtUri();
                        }
                        if (TextUtils.isEmpty(url) && folders.get(position).size() > 1) {
                            url = folders.get(position).get(1).m_trackEntity.m_musicEntity.getArtUri();
                        }
                    }
                } else {
                    // Other categories read the folder's own art URL, which needs folders to be
                    // non-null here.
                    url = folders.get(position).folderEntity.getArtUrl();
                }


                UseVolleyImag.Instance.setVolleyImageView(holder.coverImage, url);
            }
            // A click listener is attached only once real items exist, and it captures the bound
            // position.
            holder.rootLayout.setOnClickListener(new AdapterItemClickListener(this, position));
        }
    }

    @Override
    public TypeAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_a_item, parent, false);
        return new TypeAViewHolder(view);
    }

    public static class TypeAViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rootLayout;
        public NetworkImageView coverImage;
        public TextView titleView;
        public RelativeLayout loadingView;

        public TypeAViewHolder(View itemView) {
            super(itemView);
            ProgressBar pb = (ProgressBar) itemView.findViewById(R.id.pbLoading);
            // Tints the spinner a half-transparent gray; SRC_IN keeps the drawable's shape and
            // replaces its color.
            pb.getIndeterminateDrawable().setColorFilter(Color.argb(128, 128, 128, 128), PorterDuff.Mode.SRC_IN);

            rootLayout = (ConstraintLayout) itemView.findViewById(R.id.rlRoot);
            coverImage = (NetworkImageView) itemView.findViewById(R.id.ivPic);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            loadingView = (RelativeLayout) itemView.findViewById(R.id.rlLoadingView);

            int layOri = rootLayout.getLayoutParams().width;
            rootLayout.getLayoutParams().width = SUIDefine.getInstance().getLayoutWidth(layOri);
            // Keeps the layout's aspect ratio after rescaling the width. A 200x100 card scaled to
            // width 300 becomes 300*100/200 = 150 high, and the declared width must be nonzero.
            rootLayout.getLayoutParams().height = rootLayout.getLayoutParams().width * rootLayout.getLayoutParams().height / layOri;
            SUIDefine.getInstance().setTextSize(titleView.getTextSize(), titleView);
        }
    }
}
