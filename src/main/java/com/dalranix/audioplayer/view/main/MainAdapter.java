/*
 * Drives the main screen's vertical RecyclerView: each entry of itemList picks a row layout
 * through its view-holder type, and one footer row follows them. The constructor starts every
 * remote fetch at once and hands this adapter to callback objects, which fill the shared lists and
 * arrays kept in public fields. Binding reads whatever those containers hold at that moment and
 * shows a loading overlay while a list is still empty. Partial refreshes use two string payloads:
 * one fully rebinds a row, the other only tells paged rows which track is playing. Radio rows
 * arrive through the observer hook, and initRecently reads recently played tracks from the local
 * database.
 */
package com.dalranix.audioplayer.view.main;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.torremex.util.Observable;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.TRecommendFolderType;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;
import com.dalranix.audioplayer.controller.FolderBrowser;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;
import com.dalranix.audioplayer.util.phantom.PhantomFolder;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.SingletonMusicSearch;
import com.dalranix.audioplayer.view.musiclist.MusicListFragmentPresenter;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;

import io.realm.Sort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.GenreListCallback;
import unnamed.RecommendPlaylistCallback;
import unnamed.CampaignPlaylistFetchCallback;
import unnamed.NewHitsCallback;
import unnamed.MainHotPlaylistCallback;
import unnamed.MainNewSongPlaylistCallback;
import unnamed.GuessLikeCallback;
import unnamed.FolderLoadCallback;
import unnamed.PlayListClickListener;
import unnamed.NewHitsItemClickListener;
import unnamed.RadioMoreClickListener;
import unnamed.PlaylistFragmentOpener;
import unnamed.ScenarioFoldersCallback;
import unnamed.MoodPlaylistCallback;

/**
 * Acts as the row adapter, as the observer of the radio folder browser's track lists, and as the
 * click listener for radio items shown in nested adapters.
 */
public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Observable.Observer<List<STrack>>, MainRadioAdapter.RadioItemOnClickListener{
    /**
     * One pool is shared by the nested horizontal lists of every type-A row, so inner item views
     * can be reused from one row to another instead of each row inflating its own.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Row descriptors in display order; the adapter always reports one more item than this list
     * holds, and that last item is the footer.
     */
    public List<EnumWithMain> itemList = new ArrayList<>();
    public ArrayList<MusicListFragmentPresenter.MusicOBJ> scenarioList = new ArrayList<>();
    public ArrayList<MusicListFragmentPresenter.MusicOBJ> moodList = new ArrayList<>();
    public ArrayList<MusicListFragmentPresenter.MusicOBJ> genreList = new ArrayList<>();
    public ArrayList<MusicListFragmentPresenter.MusicOBJ> singerList = new ArrayList<>();
    public ArrayList<MusicListFragmentPresenter.MusicOBJ> campaignList = new ArrayList<>();

    public ArrayList<SFolder> singerFolderList = new ArrayList<>();
    /**
     * Replaced as a whole by update() whenever the radio browser publishes, so bound rows keep the
     * old reference until they are rebound.
     */
    public List<STrack> radioList = new ArrayList<>();
    /**
     * Stays null when the search singleton has no browser for the radio platform; observer
     * registration is then skipped.
     */
    public FolderBrowser radioFolderBrowser = null;
    public List<MainTypeBPageView> hotMusicPages = new ArrayList<>();
    public List<MainTypeBPageView> newSongPages = new ArrayList<>();
    public List<MainTypeDPageView> guessPages = new ArrayList<>();
    public List<MainTypeDPageView> recentPages = new ArrayList<>();
    /**
     * Built by initRecently and null until it runs.
     */
    public MusicListFragmentPresenter.MusicOBJ recentListenObj;
    public ArrayList<MainKKBOXTRecommendType> recommendTypes = new ArrayList<>();
    /**
     * Indexed by position in recommendTypes; initRecommendTypes puts an empty list in every slot,
     * so binding before data arrives shows an empty row instead of failing on null.
     */
    public ArrayList<MusicListFragmentPresenter.MusicOBJ>[] recommendTrackLists = new ArrayList[22];
    // Folders matching recommendTrackLists by index
    public ArrayList<SFolder>[] recommendFolderLists = new ArrayList[22];
    public ArrayList<MusicListFragmentPresenter.MusicOBJ> newHitsItems = new ArrayList<>();
    public ArrayList<SFolder> newHitsFolders = new ArrayList<>();
    public FragmentManager fragmentManager = null;

    /**
     * Payload that updates only the playing indicator of paged type-D rows without rebinding them.
     */
    public final String playingIndicatorPayload = "PAYLOAD_UPDATE_PLAYING_INDICATE";
    /**
     * Payload that forces a full rebind through the two-argument onBindViewHolder.
     */
    public final String PAYLOAD_UPDATE_VIEWHOLDER = "PAYLOAD_UPDATE_VIEWHOLDER";
    public Context context;
    /**
     * Null until onTrackChanged is first called; it is passed to the pager adapters on every
     * indicator refresh.
     */
    public STrack currentTrack = null;

    /**
     * Footer holder; its root is resized by selfAdjustAllView when created.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout itemRoot;

        public FooterViewHolder(View itemView) {
            super(itemView);
            itemRoot = (RelativeLayout) itemView.findViewById(R.id.itemMain);
        }
    }

    /**
     * Base holder for rows that have a title and a loading overlay; binding shows the overlay
     * while the row's data list is empty and hides it once data exists.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout itemLayout;
        public RelativeLayout loadingView;
        public TextView titleView;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            ProgressBar pbLoading = itemView.findViewById(R.id.pbLoading);
            // Tints the spinner half-transparent grey; SRC_IN keeps the drawable's shape and
            // replaces its colour.
            pbLoading.getIndeterminateDrawable().setColorFilter(
                    Color.argb(0x80, 0x80, 0x80, 0x80),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            itemLayout = (ConstraintLayout) itemView.findViewById(R.id.itemMain);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            loadingView = (RelativeLayout) itemView.findViewById(R.id.rlLoadingView);
        }
    }

    /**
     * Card row used for both the campaign row and the new-hits rows; its title is hidden at bind
     * time and the subtitle carries the text.
     */
    static class CampaignViewHolder extends LoadingViewHolder {
        public TextView subTitleView;
        public NetworkImageView picView;

        public CampaignViewHolder(View itemView) {
            super(itemView);
            subTitleView = (TextView) itemView.findViewById(R.id.tvSubTitle);
            picView = (NetworkImageView) itemView.findViewById(R.id.ivPic);
            // Whatever width getLayoutWidth returns, the height is scaled by the same ratio so the
            // card keeps its designed aspect. For example, a 1440x400 layout mapped to 720 wide
            // becomes 720*400/1440 = 200 high. Multiplying before dividing keeps integer
            // precision.
            int originWidth = itemLayout.getLayoutParams().width;
            itemLayout.getLayoutParams().width = SUIDefine.getInstance().getLayoutWidth(originWidth);
            itemLayout.getLayoutParams().height = (itemLayout.getLayoutParams().width) * itemLayout.getLayoutParams().height / originWidth;
            SUIDefine.getInstance().setTextSize(subTitleView.getTextSize(), subTitleView);
        }

    }

    /**
     * Row with a tab strip bound to a horizontally paged list of type-B pages.
     */
    static class TypeBViewHolder extends LoadingViewHolder {
        public TabLayout tabLayout;
        public ViewPager viewPager;
        public MainTypeBPagerAdapter pagerAdapter;

        public TypeBViewHolder(View itemView) {
            super(itemView);
            pagerAdapter = new MainTypeBPagerAdapter();
            tabLayout = (TabLayout) itemView.findViewById(R.id.tabLayout);
            viewPager = (ViewPager) itemView.findViewById(R.id.viewPager);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // Turning off clip-to-padding together with uneven side padding lets the neighbouring
            // pages peek in at the edges.
            viewPager.setClipToPadding(false);
            viewPager.setPadding(SUIDefine.getInstance().getLayoutWidth(44.0), 0, SUIDefine.getInstance().getLayoutWidth(60.0), 0);

            int originWidth = itemLayout.getLayoutParams().width;
            itemLayout.getLayoutParams().width = SUIDefine.getInstance().getLayoutWidth(originWidth);
            itemLayout.getLayoutParams().height = (itemLayout.getLayoutParams().width) * itemLayout.getLayoutParams().height / originWidth;
            SUIDefine.getInstance().setTextSize(titleView.getTextSize(), titleView);
        }
    }

    /**
     * Paged row used for both the guess row and the recent-listen row; since holders are recycled
     * between those two rows, binding must set the height and the visibility of the more link each
     * time.
     */
    static class TypeDViewHolder extends LoadingViewHolder {
        public TabLayout tabLayout;
        public ViewPager viewPager;
        public TextView moreView;
        public MainTypeDPagerAdapter pagerAdapter;
        public int defaultHeight;

        public TypeDViewHolder(View itemView) {
            super(itemView);
            pagerAdapter = new MainTypeDPagerAdapter();
            moreView = (TextView) itemView.findViewById(R.id.tvMore);
            tabLayout = (TabLayout) itemView.findViewById(R.id.tabLayout);
            viewPager = (ViewPager) itemView.findViewById(R.id.viewPager);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            ProgressBar pbLoading = itemView.findViewById(R.id.pbLoading);
            pbLoading.getIndeterminateDrawable().setColorFilter(
                    Color.argb(0x80, 0x80, 0x80, 0x80),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            // The underline span covers the whole localized text, from 0 to its length.
            SpannableString content = new SpannableString(itemView.getContext().getString(R.string.more));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            moreView.setText(content);

            viewPager.setClipToPadding(false);
            viewPager.setPadding(SUIDefine.getInstance().getLayoutWidth(0.0), 0, SUIDefine.getInstance().getLayoutWidth(108.0), 0);

            int originWidth = itemLayout.getLayoutParams().width;
            itemLayout.getLayoutParams().width = SUIDefine.getInstance().getLayoutWidth(originWidth);
            itemLayout.getLayoutParams().height = (itemLayout.getLayoutParams().width) * itemLayout.getLayoutParams().height / originWidth;
            // Saved after scaling so that binding the guess row can restore it when the holder
            // last showed the recent row at a different height.
            defaultHeight = itemLayout.getLayoutParams().height;
            SUIDefine.getInstance().setTextSize(titleView.getTextSize(), titleView);
            SUIDefine.getInstance().setTextSize(moreView.getTextSize(), moreView);
        }
    }

    /**
     * Greeting row at the top of the list; it has no loading overlay.
     */
    static class HelloViewHolder extends RecyclerView.ViewHolder {
        public TextView messageView;
        public ConstraintLayout itemLayout;

        public HelloViewHolder(View v) {
            super(v);
            itemLayout = (ConstraintLayout) v.findViewById(R.id.itemMain);
            int originWidth = itemLayout.getLayoutParams().width;
            itemLayout.getLayoutParams().width = SUIDefine.getInstance().getLayoutWidth(originWidth);
            itemLayout.getLayoutParams().height = (itemLayout.getLayoutParams().width) * itemLayout.getLayoutParams().height / originWidth;
            messageView = (TextView) v.findViewById(R.id.tvMessage);
            SUIDefine.getInstance().setTextSize(messageView.getTextSize(), messageView);
        }

        /**
         * Uses the logged-in user's display name only when the login check passes and the name is
         * neither null nor empty; otherwise it keeps the literal default prefix. Afterwards the
         * row height is copied from the message view's layout height, so the row shrinks or grows
         * to fit that view.
         */
        public void bindHelloText() {
            String userName = "哈囉";
            if(SUserModel.isCaltazoLogin() && null != SUserModel.getUser().getDisplayName() && !SUserModel.getUser().getDisplayName().equals("")) {
                userName = SUserModel.getUser().getDisplayName();
            }
            messageView.setText(userName + messageView.getContext().getString(R.string.main_hello_message));
            ViewGroup.LayoutParams params = messageView.getLayoutParams();
            itemLayout.getLayoutParams().height = params.height;

        }

    }

    /**
     * Row holding a horizontal list of radio tracks and a link that opens more radio.
     */
    static class RadioViewHolder extends LoadingViewHolder {
        public TextView moreView;
        public RecyclerView radioRecycler;
        public MainRadioAdapter radioAdapter;

        public RadioViewHolder(View itemView) {
            super(itemView);
            moreView = (TextView) itemView.findViewById(R.id.tvMore);
            radioRecycler = (RecyclerView) itemView.findViewById(R.id.rvList);
            radioRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            SpannableString content = new SpannableString(itemView.getContext().getString(R.string.more_radio));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            moreView.setText(content);
            // The nested adapter is created empty; binding supplies the list and sets this outer
            // adapter as its click listener.
            radioAdapter = new MainRadioAdapter();
            radioRecycler.setAdapter(radioAdapter);
            int originWidth = itemLayout.getLayoutParams().width;
            itemLayout.getLayoutParams().width = SUIDefine.getInstance().getLayoutWidth(originWidth);
            itemLayout.getLayoutParams().height = (itemLayout.getLayoutParams().width) * itemLayout.getLayoutParams().height / originWidth;
            SUIDefine.getInstance().setTextSize(titleView.getTextSize(), titleView);
            SUIDefine.getInstance().setTextSize(moreView.getTextSize(), moreView);
        }
    }

    /**
     * Row holding a horizontal list of playlist cards. Unlike the other rows, its overlay is
     * hidden at construction and binding never shows it again.
     */
    static class TypeAViewHolder extends LoadingViewHolder {
        public RecyclerView recyclerView;
        public MainTypeAAdapter adapter;

        public TypeAViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rvList);
            ProgressBar pbLoading = itemView.findViewById(R.id.pbLoading);
            pbLoading.getIndeterminateDrawable().setColorFilter(
                    Color.argb(0x80, 0x80, 0x80, 0x80),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            // Cards are laid out left to right through a horizontal LinearLayoutManager;
            // onCreateViewHolder then swaps in the shared view pool.
            adapter = new MainTypeAAdapter(itemView.getContext());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            loadingView.setVisibility(View.GONE);
            int originWidth = itemLayout.getLayoutParams().width;
            itemLayout.getLayoutParams().width = SUIDefine.getInstance().getLayoutWidth(originWidth);
            itemLayout.getLayoutParams().height = (itemLayout.getLayoutParams().width) * itemLayout.getLayoutParams().height / originWidth;
            SUIDefine.getInstance().setTextSize(titleView.getTextSize(), titleView);

            // Scaled padding is applied to both sides so the first and last cards do not touch the
            // screen edges.
            int padding = SUIDefine.getInstance().getLayoutWidth(36.0);
            recyclerView.setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * Ordinals serve as RecyclerView view-type ints; getItemViewType and onCreateViewHolder both
     * use ordinal(), so the mapping holds whatever the constant order is.
     */
    public enum ViewHolderType {
        TYPE_0,
        TYPE_A,
        TYPE_B,
        TYPE_C,
        TYPE_D,
        TYPE_E,
        TYPE_FOOTER;
    }


    /**
     * The context must be a MainActivity, because the fragment manager is read from it, and also a
     * BaseActivity for playTrack. initRecommendTypes has to run before the fetch loop and before
     * any callback writes, since both index the recommend arrays by a type's position.
     */
    public MainAdapter(List<EnumWithMain> list, Context context) {
        this.context = context;
        fragmentManager = ((MainActivity)context).getSupportFragmentManager();
        itemList = list;
        initRecommendTypes();
        recycledViewPool = new RecyclerView.RecycledViewPool();
        // Each fetch gets a callback tied to this adapter; the callbacks complete later, so rows
        // bound before then show their loading state.
        SCaltazo.getRecommendScenario().fetch(new ScenarioFoldersCallback(this));
        SCaltazo.getRecommendByTag().fetch(TRecommendType.MOOD, new MoodPlaylistCallback(this));
        SCaltazo.getRecommendByTag().fetch(TRecommendType.GENRE, new GenreListCallback(this));
        SCaltazo.getRecommendByTag().fetch(TRecommendType.SINGER, new RecommendPlaylistCallback(this));
        SCaltazo.getRecommendByTag().fetch(TRecommendType.CAMPAIGN, new CampaignPlaylistFetchCallback(this));
        SCaltazo.getRecommendByTag().fetch(TRecommendType.NEWHITS, new NewHitsCallback(this));
        SCaltazo.getHot().fetch(new MainHotPlaylistCallback(this));
        SCaltazo.getRecommendByTag().fetch(TRecommendType.NEWSONG, new MainNewSongPlaylistCallback(this));
        SCaltazo.getGuessLike().fetch(new GuessLikeCallback(this));
        // Passes each type's index i to its callback together with the type, tying the results to
        // slot i of recommendTrackLists and recommendFolderLists.
        for(int i=0; i<recommendTypes.size(); ++i) {
            MainKKBOXTRecommendType kkboxTRecommendType = recommendTypes.get(i);
            SCaltazo.getRecommendByTag().fetch(kkboxTRecommendType.recommendType, new FolderLoadCallback(this, i, kkboxTRecommendType));
        }
        radioFolderBrowser = SingletonMusicSearch.Instance.getTrackSearch(TMusicPlatform.RADIOYOUTUBE);
        // The adapter registers as observer before asking for the first data, so the resulting
        // update() call is received.
        if(null != radioFolderBrowser) {
            radioFolderBrowser.addObserver(this);
            radioFolderBrowser.preferFirstData("取得/推薦");
        }
    }

    // Static accessors for the adapter's state
    public static Context getContext(MainAdapter adapter) {
        return adapter.context;
    }

    /**
     * Each accessor returns the adapter's field itself rather than a copy, so changes made through
     * it appear on the next bind.
     */
    public static ArrayList<SFolder> getNewHitsFolders(MainAdapter adapter) {
        return adapter.newHitsFolders;
    }

    public static List<MainTypeBPageView> getHotMusicPages(MainAdapter adapter) {
        return adapter.hotMusicPages;
    }

    public static List<MainTypeBPageView> getNewSongPages(MainAdapter adapter) {
        return adapter.newSongPages;
    }

    public static List<MainTypeDPageView> getGuessPages(MainAdapter adapter) {
        return adapter.guessPages;
    }

    /**
     * Returns the live array; its slot index is a position in recommendTypes.
     */
    public static ArrayList<MusicListFragmentPresenter.MusicOBJ>[] getRecommendTrackLists(MainAdapter adapter) {
        return adapter.recommendTrackLists;
    }

    public static ArrayList<SFolder>[] getRecommendFolderLists(MainAdapter adapter) {
        return adapter.recommendFolderLists;
    }

    public static FragmentManager getFragmentManager(MainAdapter adapter) {
        return adapter.fragmentManager;
    }

    public static MusicListFragmentPresenter.MusicOBJ getRecentListenObj(MainAdapter adapter) {
        return adapter.recentListenObj;
    }

    public static ArrayList<MusicListFragmentPresenter.MusicOBJ> getScenarioList(MainAdapter adapter) {
        return adapter.scenarioList;
    }

    public static ArrayList<MusicListFragmentPresenter.MusicOBJ> getMoodList(MainAdapter adapter) {
        return adapter.moodList;
    }

    public static ArrayList<MusicListFragmentPresenter.MusicOBJ> getGenreList(MainAdapter adapter) {
        return adapter.genreList;
    }

    public static ArrayList<MusicListFragmentPresenter.MusicOBJ> getSingerList(MainAdapter adapter) {
        return adapter.singerList;
    }

    public static ArrayList<SFolder> getSingerFolderList(MainAdapter adapter) {
        return adapter.singerFolderList;
    }

    public static ArrayList<MusicListFragmentPresenter.MusicOBJ> getCampaignList(MainAdapter adapter) {
        return adapter.campaignList;
    }

    public static ArrayList<MusicListFragmentPresenter.MusicOBJ> getNewHitsItems(MainAdapter adapter) {
        return adapter.newHitsItems;
    }

    /**
     * The extra item is the footer, which always sits at position itemList.size().
     */
    @Override
    public int getItemCount() {
        return  itemList.size() + 1 /*footer*/;
    }

    /**
     * Position itemList.size() is the footer; every other position takes its row's holder type.
     * For example, with 10 rows, position 10 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == itemList.size()) {
            return ViewHolderType.TYPE_FOOTER.ordinal(); //footer
        } else {
            return itemList.get(position).viewHolderType.ordinal();
        }
    }

    /**
     * Reads the recent-listen playlist from the local database newest first, groups up to 21
     * tracks into pages of three, then rebinds the recent row and refreshes playing indicators.
     * The database is closed before the pages are built; a failure to close is only printed.
     */
    public void initRecently() {
        SDbController sDbController = new SDbController(context);

        sDbController.init();
        List<PlaylistEntity> recentMusics = new ArrayList<>(sDbController.getPlaylist(sDbController.getRecentlyFolder(), Sort.DESCENDING));
        int recentFolderId = sDbController.getRecentlyFolder().getId();
        // The folder path is a slash followed by the recent folder's id, for example "/7" for id
        // 7; the same path is given to every page as its folder id.
        String recentFolderPath = "/" + recentFolderId;
        try {
            sDbController.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        FolderEntity recentlyFolderEntity = new FolderEntity();
        recentlyFolderEntity.setPath(recentFolderPath);
        recentlyFolderEntity.setArtUrl("");
        // Wraps the playlist entries as tracks inside a folder object that carries the path built
        // above.
        ArrayList<STrack> recentFolderBrowser = new PhantomFolder(recentlyFolderEntity);
        for (PlaylistEntity playlistEntity : recentMusics) {
            recentFolderBrowser.add(SAPI.generateTrack(playlistEntity));
        }

        recentPages.clear();
        ArrayList<STrack> sTrackList = new ArrayList<>();
        int index = 0;
        String platformFolderId = recentFolderPath;
        // index counts tracks already taken. A new page starts before every third track, and a
        // page is stored after every third track or after the last one. Seven tracks give pages of
        // 1-3, 4-6 and 7. The loop stops once index passes 20, which happens right after the 21st
        // track completes the seventh page.
        for (STrack sTrack : recentFolderBrowser) {
            if (index++ % 3 == 0) {
                sTrackList = new ArrayList<>();
            }

            sTrackList.add(sTrack);

            if (index % 3 == 0 || index == recentFolderBrowser.size()) {
                recentPages.add(new MainTypeDPageView(context, sTrackList, platformFolderId));
            }

            if (index > 20) {
                break;
            }
        }
        recentListenObj = createMusicObj(ShaitecType.LookMore, context.getString(R.string.findMusic_recentListen), 0, context.getString(R.string.findMusic_recentListen));
        // findItemPosition returns -1 when no row has the LookMore type.
        int pos = findItemPosition(ShaitecType.LookMore);
        notifyItemRangeChanged(pos,1,PAYLOAD_UPDATE_VIEWHOLDER);
        // The range covers every item row but not the footer; only type-D holders respond to this
        // payload.
        notifyItemRangeChanged(0, itemList.size(), playingIndicatorPayload);
    }

    /**
     * A non-empty payload list is handled entry by entry: the indicator payload touches only
     * type-D holders, and the update payload calls the base method, which falls through to the
     * full two-argument bind. An empty list also means a full bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if(payloads.size() > 0){
            for(Object o : payloads){
                if(playingIndicatorPayload.equals(o)){
                    if(holder instanceof  TypeDViewHolder) {
                        updatePlayingIndicator(holder, position);
                    }
                }
                if(PAYLOAD_UPDATE_VIEWHOLDER.equals(o)) {
                    super.onBindViewHolder(holder,position,payloads);
                }
            }
        }else {
            super.onBindViewHolder(holder,position,payloads);
        }
    }

    /**
     * Creates the holder for each view type; an unrecognised type falls back to a type-D holder
     * and runs selfAdjustAllView on its layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == ViewHolderType.TYPE_A.ordinal()) {
            // Every type-A holder's inner list uses the adapter-wide pool, so card views move
            // between rows.
            viewHolder = new TypeAViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_a, parent, false));
            ((TypeAViewHolder) viewHolder).recyclerView.setRecycledViewPool(recycledViewPool);
        } else if (viewType == ViewHolderType.TYPE_0.ordinal()) {
            viewHolder = new HelloViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_hello, parent, false));
        } else if (viewType == ViewHolderType.TYPE_E.ordinal()){
            viewHolder = new CampaignViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_e, parent, false));
        } else if (viewType == ViewHolderType.TYPE_B.ordinal()) {
            viewHolder = new TypeBViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_b, parent, false));
        } else if (viewType == ViewHolderType.TYPE_C.ordinal()) {
            viewHolder = new RadioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_c, parent, false));
        } else if (viewType == ViewHolderType.TYPE_D.ordinal()) {
            viewHolder = new TypeDViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_d, parent, false));
        } else if (viewType == ViewHolderType.TYPE_FOOTER.ordinal()) {
            viewHolder = new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_footer,parent,false));
            SUIDefine.getInstance(parent.getContext()).selfAdjustAllView(((FooterViewHolder)viewHolder).itemRoot);
        } else {
            viewHolder = new TypeDViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_d, parent, false));
            SUIDefine.getInstance(parent.getContext()).selfAdjustAllView(((TypeDViewHolder)viewHolder).itemLayout);
        }
        return viewHolder;
    }

    /**
     * Records the playing track and sends the indicator payload to every item row; only paged
     * type-D rows react.
     */
    public void onTrackChanged(STrack _track) {
        this.currentTrack = _track;
        notifyItemRangeChanged(0, itemList.size(), playingIndicatorPayload);
    }

    /**
     * Replaces the row list by reference and redraws everything, since positions may no longer
     * line up.
     */
    public void setmList(List<EnumWithMain> mList) {
        this.itemList = mList;
        notifyDataSetChanged();
    }

    /**
     * Rebinds only position 0, so it reaches the greeting only while that row is first.
     */
    public void updateHelloMessage() {
        notifyItemRangeChanged(0, 1, PAYLOAD_UPDATE_VIEWHOLDER);
    }

    /**
     * Radio card clicks always play from the radio browser's folder, whichever row the card sits
     * in.
     */
    @Override
    public void vOnClick(STrack sTrack, int position) {
        playTrack(radioFolderBrowser,sTrack);
    }

    /**
     * Static forms of the instance helpers that take the adapter as an explicit argument.
     */
    public static MusicListFragmentPresenter.MusicOBJ createMusicObj(MainAdapter adapter,
                                                                       ShaitecType type,
                                                                       String type_text,
                                                                       int index,
                                                                       String realSender) {
        return adapter.createMusicObj(type, type_text, index, realSender);
    }

    public static int findItemPosition(MainAdapter adapter, ShaitecType shaitecType) {
        return adapter.findItemPosition(shaitecType);
    }

    /**
     * Stores the type's numeric value in the result and leaves the last field as an empty string.
     */
    public final MusicListFragmentPresenter.MusicOBJ createMusicObj(ShaitecType type,
                                                                    String type_text,
                                                                    int index,
                                                                    String realSender) {
        return new MusicListFragmentPresenter.MusicOBJ(type_text, type.getValue(), index, realSender, "");
    }

    /**
     * The context must be a BaseActivity; playback is requested with the folder's path plus the
     * track's source id taken from its music entity.
     */
    public final void playTrack(FolderBrowser folderBrowser, STrack track) {
        BaseActivity activity = (BaseActivity) context;
        activity.playMusicByMediaId(folderBrowser.getPath(), track.m_trackEntity.m_musicEntity.getSourceId());
    }

    /**
     * The caller has to pass a type-D holder, because the cast fails for any other type; the
     * current track is forwarded to that row's pager adapter.
     */
    public final void updatePlayingIndicator(RecyclerView.ViewHolder viewHolder, int position) {
        TypeDViewHolder holder = ((TypeDViewHolder) viewHolder);
        holder.pagerAdapter.onTrackChanged(currentTrack);
    }

    /**
     * Compares numeric values rather than enum identity, skips rows with no type, returns the
     * first match, and returns -1 when nothing matches.
     */
    public final int findItemPosition(ShaitecType shaitecType) {
        for(int i=0; i<itemList.size(); ++i) {
            EnumWithMain enumWithMain = itemList.get(i);
            if(enumWithMain.caltazoType != null) {
                if(enumWithMain.caltazoType.getValue() == shaitecType.getValue()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Responds only when the publisher is the radio browser, matched by identity; it stores the
     * list and rebinds the radio row.
     */
    @Override
    public void update(Observable<? extends List<STrack>> observable, List<STrack> data) {
        if(radioFolderBrowser == observable) {
            radioList = data;
            notifyItemRangeChanged(findItemPosition(ShaitecType.RADIO), 1, PAYLOAD_UPDATE_VIEWHOLDER);
        }
    }

    /**
     * Linear search through recommendTypes by numeric type value; the index it returns selects the
     * slot in both recommend arrays, and it returns -1 when no type matches.
     */
    public final int findRecommendIndex(ShaitecType shaitecType) {
        for(int i=0; i<recommendTypes.size(); ++i) {
            MainKKBOXTRecommendType kkboxTRecommendType = recommendTypes.get(i);
            if(kkboxTRecommendType.shaitecType.getValue() == shaitecType.getValue()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Appends 19 entries whose list positions become slot numbers in the recommend arrays, so it
     * must run only once and the order fixes each type's slot. It then fills all 22 slots of both
     * arrays with empty lists.
     */
    public final void initRecommendTypes() {
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.FEATUREDTODAY, ShaitecType.FEATUREDTODAY, context.getString(R.string.findMusic_featuredToday)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.MOODSTATIONS, ShaitecType.MOODSTATIONS, context.getString(R.string.findMusic_moodStations)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.GENRESTATIONS, ShaitecType.GENRESTATIONS, context.getString(R.string.findMusic_genreStations)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.FOCUS, ShaitecType.FOCUS, context.getString(R.string.findMusic_focus)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.TOPIC, ShaitecType.TOPIC, context.getString(R.string.findMusic_topic)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.STARRECOMMEND, ShaitecType.STARRECOMMEND, context.getString(R.string.findMusic_starRecommend)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.ABOUTLOVE, ShaitecType.ABOUTLOVE, context.getString(R.string.findMusic_aboutLove)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.RELAX, ShaitecType.RELAX, context.getString(R.string.findMusic_relax)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.KTV, ShaitecType.KTV, context.getString(R.string.findMusic_ktv)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.SPORT, ShaitecType.SPORT, context.getString(R.string.findMusic_sport)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.PARTY, ShaitecType.PARTY, context.getString(R.string.findMusic_party)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.GOTOWORK, ShaitecType.GOTOWORK, context.getString(R.string.findMusic_goToWork)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.CONCENTRATE, ShaitecType.CONCENTRATE, context.getString(R.string.findMusic_concentrate)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.TIMEMACHINE, ShaitecType.TIMEMACHINE, context.getString(R.string.findMusic_timeMachine)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.TVMOVIE, ShaitecType.TVMOVIE, context.getString(R.string.findMusic_tvMovie)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.COVERSONG, ShaitecType.COVERSONG, context.getString(R.string.findMusic_coverSong)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.CONCERT, ShaitecType.CONCERT, context.getString(R.string.findMusic_concert)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.SONGSTYLE, ShaitecType.SONGSTYLE, context.getString(R.string.findMusic_songStyle)));
        recommendTypes.add(new MainKKBOXTRecommendType(TRecommendType.FAMILY, ShaitecType.FAMILY, context.getString(R.string.findMusic_family)));
        for(int i=0; i<recommendTrackLists.length; ++i) {
            recommendTrackLists[i] = new ArrayList<>();
            recommendFolderLists[i] = new ArrayList<>();
        }
    }

    /**
     * Fills a row from the shared containers according to its holder class and the row's type.
     * Most rows show the loading overlay while their data list is empty.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Campaign cards hide the shared title and rely on the subtitle; every other loading row
        // shows the row's title.
        if (holder instanceof LoadingViewHolder) {
            if (holder instanceof CampaignViewHolder) {
                ((LoadingViewHolder)holder).titleView.setVisibility(View.GONE);
            } else {
                ((LoadingViewHolder)holder).titleView.setVisibility(View.VISIBLE);
            }
            ((LoadingViewHolder)holder).titleView.setText(itemList.get(position).title);
            // Scenario, mood, genre and singer rows each have a dedicated list, and only the
            // singer row also passes folders. Any other type is looked up in recommendTypes and
            // uses the matching slot of both recommend arrays.
            if (holder instanceof TypeAViewHolder) {
                TypeAViewHolder ha = (TypeAViewHolder) holder;
                ha.adapter.setShaitecType(itemList.get(position).caltazoType);
                if(itemList.get(position).caltazoType == ShaitecType.SCENARIO) {
                    ha.adapter.setList(scenarioList, null);
                } else if(itemList.get(position).caltazoType == ShaitecType.MOOD) {
                    ha.adapter.setList(moodList, null);
                } else if(itemList.get(position).caltazoType == ShaitecType.GENRE) {
                    ha.adapter.setList(genreList, null);
                } else if(itemList.get(position).caltazoType == ShaitecType.SINGER) {
                    ha.adapter.setList(singerList, singerFolderList);
                } else {
                    int whichList = findRecommendIndex(itemList.get(position).caltazoType);
                    ha.adapter.setList(recommendTrackLists[whichList], recommendFolderLists[whichList]);
                }
            } else if (holder instanceof CampaignViewHolder) {
                // Campaign and new-hits rows share this holder class and are told apart by the
                // row's type.
                TRecommendFolderType recommendFolderType;
                String subTitle = "";
                // The cover type defaults to the weekday campaign; once campaign data exists, the
                // first item's subtitle identifies the type, and that subtitle is shown.
                if(itemList.get(position).caltazoType == ShaitecType.CAMPAIGN) {
                    recommendFolderType = TRecommendFolderType.CAMPAIGN_WEEKDAY;
                    if(campaignList.size() > 0) {
                        subTitle = campaignList.get(0).subTitle;
                        recommendFolderType = TRecommendFolderType.identify(subTitle);
                        ((CampaignViewHolder) holder).loadingView.setVisibility(View.GONE);
                        ((CampaignViewHolder) holder).subTitleView.setText(subTitle);
                    } else {
                        ((CampaignViewHolder) holder).loadingView.setVisibility(View.VISIBLE);
                    }
                    // identify may yield null, and then the placeholder cover is left unchanged.
                    if(null != recommendFolderType) {
                        ((CampaignViewHolder) holder).picView.setDefaultImageResId(recommendFolderType.getPlaceHolderCoverRes());
                        UseVolleyImag.Instance.setVolleyImageView(((CampaignViewHolder) holder).picView, "");
                    }
                    ((CampaignViewHolder) holder).itemLayout.setOnClickListener(new PlayListClickListener(this));
                } else {
                    // Any non-campaign card here is treated as a new-hits card and starts with the
                    // weekday placeholder cover until artwork loads.
                    recommendFolderType = TRecommendFolderType.CAMPAIGN_WEEKDAY;
                    ((CampaignViewHolder) holder).picView.setDefaultImageResId(recommendFolderType.getPlaceHolderCoverRes());
                    if(newHitsItems.size() > 0) {
                        // Consecutive new-hits rows map to consecutive items: if the first
                        // new-hits row is at position 5, the row at position 7 uses item 2 of both
                        // newHitsItems and newHitsFolders, so the two lists must stay aligned. The
                        // click listener is set only once data exists.
                        int index = position - findItemPosition(ShaitecType.NEWHITS);
                        subTitle = newHitsItems.get(index).subTitle;
                        String artUrl = newHitsFolders.get(index).folderEntity.getArtUrl();
                        UseVolleyImag.Instance.setVolleyImageView(((CampaignViewHolder) holder).picView, artUrl);
                        ((CampaignViewHolder) holder).loadingView.setVisibility(View.GONE);
                        ((CampaignViewHolder) holder).itemLayout.setOnClickListener(new NewHitsItemClickListener(this, index));
                    } else {
                        ((CampaignViewHolder) holder).loadingView.setVisibility(View.VISIBLE);
                    }
                    ((CampaignViewHolder) holder).subTitleView.setText(subTitle);
                }
            } else if (holder instanceof TypeBViewHolder) {
                // Hot and new-song rows share this holder; each binds its own page list.
                if(itemList.get(position).caltazoType == ShaitecType.HotMusic) {
                    if(hotMusicPages.size() > 0) {
                        ((TypeBViewHolder) holder).loadingView.setVisibility(View.GONE);
                    } else {
                        ((TypeBViewHolder) holder).loadingView.setVisibility(View.VISIBLE);
                    }
                    ((TypeBViewHolder)holder).pagerAdapter.setList(hotMusicPages);
                } else if (itemList.get(position).caltazoType == ShaitecType.NEWSONG) {
                    if(newSongPages.size() > 0) {
                        ((TypeBViewHolder) holder).loadingView.setVisibility(View.GONE);
                    } else {
                        ((TypeBViewHolder) holder).loadingView.setVisibility(View.VISIBLE);
                    }
                    ((TypeBViewHolder)holder).pagerAdapter.setList(newSongPages);
                }
            } else if (holder instanceof RadioViewHolder) {
                // Besides the track list, the nested adapter receives this row view's id, and the
                // click listener and the more link are set again on every bind.
                if(radioList.size() > 0) {
                    ((RadioViewHolder) holder).loadingView.setVisibility(View.GONE);
                } else {
                    ((RadioViewHolder) holder).loadingView.setVisibility(View.VISIBLE);
                }
                ((RadioViewHolder)holder).radioAdapter.setList(radioList, holder.itemView.getId());
                ((RadioViewHolder)holder).radioAdapter.setRadioItemOnClickListener(this);
                ((RadioViewHolder)holder).moreView.setOnClickListener(new RadioMoreClickListener(this));
            } else if (holder instanceof TypeDViewHolder) {
                // Because holders are recycled between the guess and recent rows, the guess branch
                // restores the saved height and hides the more link.
                if(itemList.get(position).caltazoType == ShaitecType.GuessMusic) {
                    if(guessPages.size() > 0) {
                        ((TypeDViewHolder) holder).loadingView.setVisibility(View.GONE);
                    } else {
                        ((TypeDViewHolder) holder).loadingView.setVisibility(View.VISIBLE);
                    }
                    ((TypeDViewHolder)holder).pagerAdapter.setList(guessPages);
                    ((TypeDViewHolder)holder).itemLayout.getLayoutParams().height = ((TypeDViewHolder)holder).defaultHeight;
                    ((TypeDViewHolder)holder).moreView.setVisibility(View.GONE);
                } else {
                    // The recent-listen branch shows the more link and sizes the row from its page
                    // count.
                    if(recentPages.size() > 0) {
                        ((TypeDViewHolder) holder).loadingView.setVisibility(View.GONE);
                    } else {
                        ((TypeDViewHolder) holder).loadingView.setVisibility(View.VISIBLE);
                    }
                    ((TypeDViewHolder)holder).pagerAdapter.setList(recentPages);
                    // A zero height hides the recent row entirely while there is no history.
                    if(recentPages.size() == 0)
                        ((TypeDViewHolder)holder).itemLayout.getLayoutParams().height = 0;
                    else {
                        // The height is the scaled full width times 1336/1440. If
                        // getLayoutWidth(1440.0) returned 1080, the height would be 1080*1336/1440
                        // = 1002.
                        float playHeight = SUIDefine.getInstance().getLayoutWidth(1440.0) * 1336 / 1440;
                        ((TypeDViewHolder)holder).itemLayout.getLayoutParams().height =  (int) playHeight;
                    }
                    ((TypeDViewHolder)holder).moreView.setVisibility(View.VISIBLE);
                    ((TypeDViewHolder)holder).moreView.setOnClickListener(new PlaylistFragmentOpener(this));
                }
            }
        } else if (holder instanceof HelloViewHolder) {
            ((HelloViewHolder) holder).bindHelloText();
        }
    }

    /**
     * Links a recommendation fetch tag to the row type and the localized title used for one
     * recommend slot.
     */
    public static class MainKKBOXTRecommendType {
        public ShaitecType shaitecType;
        public TRecommendType recommendType;
        public String title;

        public MainKKBOXTRecommendType(TRecommendType iType, ShaitecType shaitecType, String iTitle) {
            this.recommendType = iType;
            this.shaitecType = shaitecType;
            title = iTitle;
        }
    }
}
