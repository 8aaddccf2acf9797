/*
 * Builds an eight-row radio list: a scrollable tuning box at row 0, a favourites folder at row 1,
 * five expandable category folders at rows 2 to 6, and a footer at row 7. The constructor asks
 * seven browsers for their first data and registers as their observer. update stores each result
 * list in featuredTracks or a categoryTracks slot, refreshes the matching row, and after seven
 * updates tells the activity that loading has finished. Each folder holds a three-column grid
 * whose item taps come back to vOnClick, which maps a numeric type code to a browser path and
 * plays the track. currentTrack and selectedPosition are shared state that every bind reads to
 * show the tuned station and which folder is open.
 */
package com.dalranix.audioplayer.view.radio;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.Observable;
import com.torremex.util.view.SRecyclerViewHolder;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.FolderBrowser;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.SingletonMusicSearch;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExpandToggleClickListener;
import unnamed.FavoriteFetchCallback;
import unnamed.ItemExpandListener;
import unnamed.RadioAmClickListener;
import unnamed.RadioExpandListener;
import unnamed.RadioFMEditClickListener;
import unnamed.RadioFMFolderExpandClickListener;
import unnamed.RadioFMTouchListener;
import unnamed.RadioTrackClickListener;
import unnamed.RadioBoxNextTrackClickListener;

public class RadioFMRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Observable.Observer<List<STrack>>, RadioFMItemAdapter.RadioItemOnClickListener {
    /**
     * Payload sent with partial notifications; the three-argument onBindViewHolder rebinds a row
     * only when this exact string is among its payloads, or when there are no payloads at all.
     */
    public final String payloadTag = "PAYLOAD_UPDATE_VIEWHOLDER";

    public RecyclerView recyclerView;

    /**
     * All seven browsers come from the same lookup. update tells them apart only by reference, so
     * the first matching branch in its if-chain handles a given observable.
     */
    public FolderBrowser allBrowser = null;
    public FolderBrowser recommendBrowser = null;
    public FolderBrowser musicBrowser = null;
    public FolderBrowser lifeBrowser = null;
    public FolderBrowser newsBrowser = null;
    public FolderBrowser trafficBrowser = null;
    public FolderBrowser cultureBrowser = null;

    /**
     * Stations shown on the tuning box at row 0. The list is replaced wholesale by the allBrowser
     * update, and it is searched by playNearestTrack and syncSelectedIndex.
     */
    public List<STrack> featuredTracks = new ArrayList<>();
    /**
     * The slot index is the row position minus one. Slot 0 backs the favourites row, and slots 1
     * to 5 back folder rows 2 to 6. Only slots 0 to 5 are filled with empty lists by the
     * constructor, and those are the only ones the binds read.
     */
    public List<STrack>[] categoryTracks = new List[8];

    /**
     * Track last played or reported through onTrackChanged. The tuning box scrolls to it and shows
     * its number and title; null leaves the box untouched.
     */
    public STrack currentTrack;
    /**
     * Position of the folder row that should be expanded. Binds compare each row's position with
     * it; -1 matches no row.
     */
    public int selectedPosition = -1;

    /**
     * Indexed like categoryTracks: element 0 titles the favourites row, and element n titles
     * folder row n + 1.
     */
    public String[] categoryTitles = new String[]{"常用電台", "推薦電台", "音樂", "多元文化", "生活", "新聞與外語"};
    /**
     * Counts update calls, not distinct browsers. update fires onDataLoadFinished when the count
     * equals exactly 7.
     */
    public int loadedCount = 0;

    public Context context;
    public LayoutInflater layoutInflater;

    public RadioFMRecyclerViewAdapter(final Context context, final RecyclerView recyclerView) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.recyclerView = recyclerView;

        // Fills slots 0 to 5 so that the binds can call size() before any data arrives. Empty
        // slots render as a single grid line.
        for (int i = 0; i < 6; i++)
            categoryTracks[i] = new ArrayList<>();

        allBrowser = SingletonMusicSearch.Instance.getTrackSearch(TMusicPlatform.RADIOYOUTUBE);
        recommendBrowser = SingletonMusicSearch.Instance.getTrackSearch(TMusicPlatform.RADIOYOUTUBE);
        musicBrowser = SingletonMusicSearch.Instance.getTrackSearch(TMusicPlatform.RADIOYOUTUBE);
        lifeBrowser = SingletonMusicSearch.Instance.getTrackSearch(TMusicPlatform.RADIOYOUTUBE);
        newsBrowser = SingletonMusicSearch.Instance.getTrackSearch(TMusicPlatform.RADIOYOUTUBE);
        trafficBrowser = SingletonMusicSearch.Instance.getTrackSearch(TMusicPlatform.RADIOYOUTUBE);
        cultureBrowser = SingletonMusicSearch.Instance.getTrackSearch(TMusicPlatform.RADIOYOUTUBE);

        // Observers are registered before the preferFirstData requests below, so that results
        // delivered during those calls still reach update.
        if (allBrowser != null)
            allBrowser.addObserver(this);
        if (recommendBrowser != null)
            recommendBrowser.addObserver(this);
        if (musicBrowser != null)
            musicBrowser.addObserver(this);
        if (lifeBrowser != null)
            lifeBrowser.addObserver(this);
        if (newsBrowser != null)
            newsBrowser.addObserver(this);
        if (trafficBrowser != null)
            trafficBrowser.addObserver(this);
        if (cultureBrowser != null)
            cultureBrowser.addObserver(this);

        // Reset before the seven requests so that the seventh update, and not an earlier count,
        // triggers the finished callback.
        loadedCount = 0;
        allBrowser.preferFirstData("");
        recommendBrowser.preferFirstData("取得/推薦");
        musicBrowser.preferFirstData("分類/音樂");
        lifeBrowser.preferFirstData("分類/生活");
        newsBrowser.preferFirstData("分類/新聞");
        trafficBrowser.preferFirstData("分類/交通");
        cultureBrowser.preferFirstData("分類/文化");

        loadFavorite();
    }


    /**
     * Asks the local radio store for its tracks. Handling of the result belongs to
     * FavoriteFetchCallback, which receives this adapter.
     */
    public void loadFavorite() {
        SLocal.getRadioTracks().fetch("", new FavoriteFetchCallback(this));
    }

    /**
     * The returned numbers are view-type ids that onCreateViewHolder turns back into layouts. Rows
     * from position 2 onward alternate dark, mid and light by (position - 1) % 3. With eight
     * items, row 6 gives 5 % 3 = 2 and becomes COLOR_BOTTOM_LIGHT, row 7 becomes BOTTOM, rows 2 to
     * 5 become mid, light, dark and mid.
     */
    @Override
    public int getItemViewType(final int position) {
        final int COLOR_DARK = 4;
        final int COLOR_MID = 3;
        final int COLOR_LIGHT = 2;
        final int COLOR_BOTTOM_DARK = 8;
        final int COLOR_BOTTOM_MID = 7;
        final int COLOR_BOTTOM_LIGHT = 6;

        final int OTHER = -1;
        final int BOTTOM = 0;
        final int BOX = 1;
        final int FAVORITE = 5;

        final int column = (position - 1) % 3;

        // Fixed rows are tested before the colour rule: 0 is the tuning box, 1 is favourites, and
        // the last row is the footer.
        if (position == 0) {
            return BOX;
        } else if (position == 1) {
            return FAVORITE;
        } else if (position == getItemCount() - 1) {
            return BOTTOM;
        } else if (position == getItemCount() - 2) {
            if (column == 0) {
                return COLOR_BOTTOM_DARK;
            } else if (column == 1) {
                return COLOR_BOTTOM_MID;
            } else {
                return COLOR_BOTTOM_LIGHT;
            }
        } else {
            if (column == 0) {
                return COLOR_DARK;
            } else if (column == 1) {
                return COLOR_MID;
            } else if (column == 2) {
                return COLOR_LIGHT;
            } else {
                return OTHER;
            }
        }
    }

    /**
     * The constant values must match those in getItemViewType. Every layout except the footer goes
     * through SUIDefine scaling with the parent's context. Favourites reuse the dark folder
     * layout, and any unmatched type, including BOTTOM (0), falls through to the footer.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final int COLOR_DARK = 4;
        final int COLOR_MID = 3;
        final int COLOR_LIGHT = 2;
        final int COLOR_BOTTOM_DARK = 8;
        final int COLOR_BOTTOM_MID = 7;
        final int COLOR_BOTTOM_LIGHT = 6;
        final int BOX = 1;
        final int FAVORITE = 5;

        if (viewType == BOX) {
            View view = layoutInflater.inflate(R.layout.layout_radio_box, parent, false);
            SUIDefine.getInstance(parent.getContext()).selfAdjustAllView(view);
            return new RadioBoxViewHolder(view);
        } else if (viewType == FAVORITE) {
            View view = layoutInflater.inflate(R.layout.layout_radio_folder_dark, parent, false);
            SUIDefine.getInstance(parent.getContext()).selfAdjustAllView(view);
            return new FavoriteViewHolder(view);
        } else if (viewType == COLOR_DARK) {
            View view = layoutInflater.inflate(R.layout.layout_radio_folder_dark, parent, false);
            SUIDefine.getInstance(parent.getContext()).selfAdjustAllView(view);
            return new FolderViewHolder(view);
        } else if (viewType == COLOR_MID) {
            View view = layoutInflater.inflate(R.layout.layout_radio_folder_mid, parent, false);
            SUIDefine.getInstance(parent.getContext()).selfAdjustAllView(view);
            return new FolderViewHolder(view);
        } else if (viewType == COLOR_LIGHT) {
            View view = layoutInflater.inflate(R.layout.layout_radio_folder_light, parent, false);
            SUIDefine.getInstance(parent.getContext()).selfAdjustAllView(view);
            return new FolderViewHolder(view);
        } else if (viewType == COLOR_BOTTOM_DARK) {
            View view = layoutInflater.inflate(R.layout.layout_radio_folder_dark, parent, false);
            SUIDefine.getInstance(parent.getContext()).selfAdjustAllView(view);
            return new BottomFolderViewHolder(view);
        } else if (viewType == COLOR_BOTTOM_MID) {
            View view = layoutInflater.inflate(R.layout.layout_radio_folder_mid, parent, false);
            SUIDefine.getInstance(parent.getContext()).selfAdjustAllView(view);
            return new BottomFolderViewHolder(view);
        } else if (viewType == COLOR_BOTTOM_LIGHT) {
            View view = layoutInflater.inflate(R.layout.layout_radio_folder_light, parent, false);
            SUIDefine.getInstance(parent.getContext()).selfAdjustAllView(view);
            return new BottomFolderViewHolder(view);
        } else {
            // The footer is scaled through the no-argument SUIDefine instance, unlike the other
            // rows.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_footer, parent, false);
            SUIDefine.getInstance().selfAdjustAllView(view);
            return new SRecyclerViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // BottomFolderViewHolder is a FolderViewHolder, so this branch also handles row 6. The
        // inner instanceof check below only changes its expanded height.
        if (viewHolder instanceof FolderViewHolder) {
            FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
            // Rebound on every bind because a recycled holder can show a different position than
            // before.
            folderViewHolder.bindExpandListener(position);

            final int ROW_COUNT = 3;
            final int ITEM_HEIGHT = 430;
            final int TITLE_HEIGHT = 203;
            final int BOTTOM_HEIGHT = 53;
            // Grid lines are ceil(tracks / 3) with a minimum of 1. For example, 7 tracks give
            // ceil(2.33) = 3 lines, so the grid is 3 * 430 = 1290 design units tall. The expanded
            // height is 1290 + 203 = 1493, or 1290 + 53 = 1343 for the bottom row. An empty list
            // still gets one line.
            int totalLine = position <= 0 || (int) Math.ceil((float) categoryTracks[position - 1].size() / (float) ROW_COUNT) == 0 ?
                    1 : (int) Math.ceil((float) categoryTracks[position - 1].size() / (float) ROW_COUNT);
            ViewGroup.LayoutParams params = folderViewHolder.recyclerView.getLayoutParams();
            params.height = SUIDefine.getInstance().getLayoutHeight(totalLine * ITEM_HEIGHT);

            if (viewHolder instanceof BottomFolderViewHolder) {
                // The bottom variant adds 53 instead of the 203 title allowance, which matches the
                // 53-unit top padding its constructor puts on the grid.
                folderViewHolder.expandableLayout.mExpandedViewHeight = SUIDefine.getInstance().getLayoutHeight(totalLine * ITEM_HEIGHT + BOTTOM_HEIGHT);
            } else {
                folderViewHolder.expandableLayout.mExpandedViewHeight = SUIDefine.getInstance().getLayoutHeight(totalLine * ITEM_HEIGHT + TITLE_HEIGHT);
            }

            // Expansion state is reapplied on every bind, so a recycled holder never keeps another
            // row's open state.
            if (position == selectedPosition)
                folderViewHolder.expandableLayout.setExpand(true);
            else
                folderViewHolder.expandableLayout.setExpand(false);

            folderViewHolder.expandableLayout.setOnClickListener(new RadioFMFolderExpandClickListener(this, viewHolder, position));

            FolderViewHolder folderViewHolder2 = (FolderViewHolder) viewHolder;
            folderViewHolder2.titleView.setText(categoryTitles[position - 1]);


            // Each folder row's list is tagged with the code that vOnClick later maps back to its
            // browser: row 2 gets 1000 (recommend), row 3 gets 1001 (music), row 4 gets 1005
            // (culture), row 5 gets 1002 (life) and row 6 gets 1003 (news). These match the slots
            // that update fills.
            if (position == 2)
                folderViewHolder2.itemAdapter.setList(categoryTracks[position - 1], 1000);
            else if (position == 3)
                folderViewHolder2.itemAdapter.setList(categoryTracks[position - 1], 1001);
            else if (position == 4)
                folderViewHolder2.itemAdapter.setList(categoryTracks[position - 1], 1005);
            else if (position == 5)
                folderViewHolder2.itemAdapter.setList(categoryTracks[position - 1], 1002);
            else if (position == 6)
                folderViewHolder2.itemAdapter.setList(categoryTracks[position - 1], 1003);
        } else if (viewHolder instanceof FavoriteViewHolder) {
            FavoriteViewHolder folderViewHolder = (FavoriteViewHolder) viewHolder;
            folderViewHolder.bindExpandListener(position);

            int ROW_COUNT = 3;
            final int ITEM_HEIGHT = 430;
            final int TITLE_HEIGHT = 203;

            // Same line count as the folders, but always from slot 0. For example, 4 favourites
            // give 2 lines, so the grid is 860 units and the expanded height is 1063.
            int totalLine = (int) Math.ceil((float) categoryTracks[0].size() / (float) ROW_COUNT) == 0 ?
                    1 : (int) Math.ceil((float) categoryTracks[0].size() / (float) ROW_COUNT);
            ViewGroup.LayoutParams params = folderViewHolder.recyclerView.getLayoutParams();
            folderViewHolder.expandableLayout.mExpandedViewHeight = SUIDefine.getInstance().getLayoutHeight(totalLine * ITEM_HEIGHT + TITLE_HEIGHT);
            params.height = SUIDefine.getInstance().getLayoutHeight(totalLine * ITEM_HEIGHT);

            if (position == selectedPosition)
                folderViewHolder.expandableLayout.setExpand(true);
            else
                folderViewHolder.expandableLayout.setExpand(false);

            folderViewHolder.expandableLayout.setOnClickListener(new ExpandToggleClickListener(this, viewHolder, position));

            folderViewHolder.titleView.setText(categoryTitles[0]);

            // Code 1006 makes vOnClick play favourites from the database radio folder path rather
            // than from a browser.
            folderViewHolder.favoriteAdapter.setList(categoryTracks[0], 1006);

            // The remark text is visible only while there are no favourites. INVISIBLE keeps its
            // space in the layout.
            if (categoryTracks[0].size() == 0)
                folderViewHolder.remarkView.setVisibility(View.VISIBLE);
            else
                folderViewHolder.remarkView.setVisibility(View.INVISIBLE);

        } else if (viewHolder instanceof RadioBoxViewHolder) {
            // With no stations loaded, the arrows and dragging are disabled, so nothing can try to
            // pick a station from an empty list.
            if (featuredTracks.size() == 0) {
                ((RadioBoxViewHolder) viewHolder).prevButton.setEnabled(false);
                ((RadioBoxViewHolder) viewHolder).nextButton.setEnabled(false);
                ((RadioBoxViewHolder) viewHolder).scrollView.setScrollingEnabled(false);
            } else {
                ((RadioBoxViewHolder) viewHolder).prevButton.setEnabled(true);
                ((RadioBoxViewHolder) viewHolder).nextButton.setEnabled(true);
                ((RadioBoxViewHolder) viewHolder).scrollView.setScrollingEnabled(true);
            }
            ((RadioBoxViewHolder) viewHolder).refreshBox();
            ((RadioBoxViewHolder) viewHolder).syncSelectedIndex();
        }
    }

    // 支援 payload 部分更新
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position, final List<Object> payloads) {
        // For each payload equal to payloadTag, the base method is called once, and
        // RecyclerView.Adapter's base version then runs the full two-argument bind. Payloads that
        // do not match are ignored, so the row is not rebound at all.
        if (payloads.size() > 0) {
            for (final Object payload : payloads) {
                if (payloadTag.equals(payload)) {
                    super.onBindViewHolder(viewHolder, position, payloads);
                }
            }
        } else {
            // With no payloads, RecyclerView asks for a full bind, which the base method forwards
            // to the two-argument overload.
            super.onBindViewHolder(viewHolder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at eight whether or not data has loaded; the folders simply show
        // empty grids until update fills them.
        return 8;
    }

    /**
     * Only row 0 is notified, with the payload, so the tuning box scrolls to the new station
     * without rebinding the folders.
     */
    public void onTrackChanged(final STrack track) {
        currentTrack = track;
        notifyItemRangeChanged(0, 1, payloadTag);
    }

    /**
     * Assumes context is a BaseActivity. It plays by the browser path plus the track's source id,
     * then rebinds every row so the box and folders reflect currentTrack.
     */
    public void playBrowerTrack(final String path, final STrack track) {
        ((BaseActivity) context).playMusicByMediaId(path, track.m_trackEntity.m_musicEntity.getSourceId());
        currentTrack = track;
        this.notifyDataSetChanged();
    }

    @Override
    public void vOnClick(STrack track, int type) {
        // For favourites, the path is "/" plus the id of the database radio folder. The controller
        // is opened only to read that id, and any exception thrown while closing it is swallowed,
        // so playback still starts.
        if (type == 1006) {
            SDbController controller = new SDbController(context);
            controller.init();
            int id = controller.getRadioFolder().getId();
            try {
                controller.close();
            } catch (Exception ex) {

            }
            playBrowerTrack("/" + id, track);
        } else if (type == 1001)
            playBrowerTrack(musicBrowser.getPath(), track);
        else if (type == 1002)
            playBrowerTrack(lifeBrowser.getPath(), track);
        else if (type == 1003)
            playBrowerTrack(newsBrowser.getPath(), track);
        else if (type == 1004)
            playBrowerTrack(trafficBrowser.getPath(), track);
        else if (type == 1005)
            playBrowerTrack(cultureBrowser.getPath(), track);
        else if (type == 1000)
            playBrowerTrack(recommendBrowser.getPath(), track);
    }

    @Override
    public void update(Observable<? extends List<STrack>> observable, List<STrack> tracks) {
        // Each branch stores the list in the slot that is read for row n at index n - 1, then
        // notifies row n with the payload. For example, music results go to slot 2 and refresh row
        // 3.
        if (recommendBrowser == observable) {
            loadedCount++;
            categoryTracks[1] = tracks;
            notifyItemRangeChanged(2, 1, payloadTag);
        } else if (musicBrowser == observable) {
            loadedCount++;
            categoryTracks[2] = tracks;
            notifyItemRangeChanged(3, 1, payloadTag);
        } else if (lifeBrowser == observable) {
            loadedCount++;
            categoryTracks[4] = tracks;
            notifyItemRangeChanged(5, 1, payloadTag);
        } else if (newsBrowser == observable) {
            loadedCount++;
            categoryTracks[5] = tracks;
            notifyItemRangeChanged(6, 1, payloadTag);
        } else if (trafficBrowser == observable) {
            // Traffic results only count toward loadedCount; no slot or row receives them.
            loadedCount++;
        } else if (cultureBrowser == observable) {
            loadedCount++;
            categoryTracks[3] = tracks;
            notifyItemRangeChanged(4, 1, payloadTag);
            // After refreshing row 4, culture results also force a rebind of every row.
            notifyDataSetChanged();
        } else if (allBrowser == observable) {
            loadedCount++;
            featuredTracks = tracks;
            notifyItemRangeChanged(0, 1, payloadTag);
        }

        // This assumes context is a RadioFMActivity. The call happens only when the counter equals
        // exactly 7, so later updates do not repeat it.
        if (loadedCount == 7)
            ((RadioFMActivity) context).onDataLoadFinished();
    }

    /**
     * Controls for row 0: a horizontal dial scrolled across the band, prev and next arrows, a type
     * switch button and the current station's number and name. The touch and click listeners
     * receive both this holder and the adapter.
     */
    public class RadioBoxViewHolder extends RecyclerView.ViewHolder implements ObservableHorizontalScrollView.HorizontalScrollViewListener {
        public Button typeSwitchButton;
        public ObservableHorizontalScrollView scrollView;
        public ImageView prevButton;
        public ImageView nextButton;
        public TextView boxNumberView;
        public TextView boxNameView;
        /**
         * Index into featuredTracks of the station on the dial. It keeps its last value when no
         * station qualifies in playNearestTrack, and when syncSelectedIndex finds no match.
         */
        public int selectedIndex = -1;

        public RadioBoxViewHolder(View itemView) {
            super(itemView);

            typeSwitchButton = (Button) itemView.findViewById(R.id.btnTypeSwitch);
            scrollView = (ObservableHorizontalScrollView) itemView.findViewById(R.id.svRadioBox);
            prevButton = (ImageView) itemView.findViewById(R.id.btnPre);
            nextButton = (ImageView) itemView.findViewById(R.id.btnNext);
            boxNumberView = (TextView) itemView.findViewById(R.id.tvBoxNumber);
            boxNameView = (TextView) itemView.findViewById(R.id.tvBoxName);

            scrollView.setScrollViewListener(this);
            scrollView.setOnTouchListener(new RadioFMTouchListener(this, RadioFMRecyclerViewAdapter.this));
            typeSwitchButton.setOnClickListener(new RadioAmClickListener(this, RadioFMRecyclerViewAdapter.this));
            prevButton.setOnClickListener(new RadioTrackClickListener(this, RadioFMRecyclerViewAdapter.this));
            nextButton.setOnClickListener(new RadioBoxNextTrackClickListener(this, RadioFMRecyclerViewAdapter.this));
        }

        @Override
        public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {

        }

        /**
         * Playback follows the dial only after scrolling stops, not on each scroll change.
         */
        @Override
        public void onScrollStopped() {
            playNearestTrack();
        }

        /**
         * The scroll offset is mapped linearly from 0 to the maximum scroll onto 85.8 to 109.1.
         * For example, with a maximum scroll of 1000 and scrollX 500, the target is 85.8 + 500 *
         * 0.0233 = 97.45.
         */
        public final void playNearestTrack() {
            double MIN_RADIO = 85.8;
            double RADIO_RANGE = 23.3;

            // Map the scroll offset onto the radio band and pick the closest station
            double maxRange = scrollView.getChildAt(0).getWidth() - scrollView.getWidth();
            double ratio = RADIO_RANGE / maxRange;
            float targetRadioNumber = (float) (ratio * scrollView.getScrollX() + MIN_RADIO);

            // The starting distance of 100 means only stations within 100 of the target qualify.
            // The strict < keeps the earlier index when two stations are equally close.
            float min = 100;
            for (int i = 0; i < featuredTracks.size(); i++) {
                STrack track = featuredTracks.get(i);
                if (Math.abs(track.m_trackEntity.m_musicEntity.getRadioNumber() - targetRadioNumber) < min) {
                    min = Math.abs(track.m_trackEntity.m_musicEntity.getRadioNumber() - targetRadioNumber);
                    selectedIndex = i;
                }
            }
            playBrowerTrack(allBrowser.getPath(), featuredTracks.get(selectedIndex));
        }

        /**
         * Does the inverse of playNearestTrack's mapping: pos = (number - 85.8) * maxScroll /
         * 23.3. For example, 97.45 with a maximum scroll of 1000 gives 500. Numbers below 85.8
         * clamp to 0.
         */
        public final void refreshBox() {
            if (currentTrack == null)
                return;

            if (currentTrack.m_trackEntity.m_musicEntity.getPlatform() == TMusicPlatform.RADIOYOUTUBE.getValue()) {
                final double RADIO_RANGE = 23.3;
                final double MIN_RADIO = 85.8;
                double max = scrollView.getChildAt(0).getWidth() - scrollView.getWidth();
                int pos = (int) ((currentTrack.m_trackEntity.m_musicEntity.getRadioNumber() - MIN_RADIO) * max / RADIO_RANGE);
                pos = pos < 0 ? 0 : pos;
                scrollView.smoothScrollTo(pos, 0);
                float radioNumber = currentTrack.m_trackEntity.m_musicEntity.getRadioNumber();
                // A non-positive station number is shown as "--" instead of the value.
                String number = radioNumber > 0 ? Float.toString(radioNumber) : "--";
                boxNumberView.setText(number);
                boxNameView.setText(currentTrack.m_trackEntity.m_musicEntity.getTitle());
            } else {
                scrollView.smoothScrollTo(0, 0);
                boxNumberView.setText("--");
                boxNameView.setText("");
            }
        }

        /**
         * Finds the first featured station whose title and number both match currentTrack. The
         * number comparison uses exact float equality.
         */
        public final void syncSelectedIndex() {
            if (currentTrack == null)
                return;
            for (int i = 0; i < featuredTracks.size(); i++) {
                STrack track = featuredTracks.get(i);
                if (currentTrack.m_trackEntity.m_musicEntity.getTitle().equals(track.m_trackEntity.m_musicEntity.getTitle())) {
                    if (currentTrack.m_trackEntity.m_musicEntity.getRadioNumber() == track.m_trackEntity.m_musicEntity.getRadioNumber()) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
        }
    }

    /**
     * An expandable category row. Its nested three-column vertical grid sends item taps to the
     * outer adapter's vOnClick.
     */
    public class FolderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives listeners built with this holder a way to reach the outer adapter.
         */
        public final RadioFMRecyclerViewAdapter adapter = RadioFMRecyclerViewAdapter.this;
        public ExpandableLayout expandableLayout;
        public RecyclerView recyclerView;
        public RadioFMItemAdapter itemAdapter;
        public TextView titleView;

        public FolderViewHolder(View itemView) {
            super(itemView);
            expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rvRadio);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            itemAdapter = new RadioFMItemAdapter();

            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
            ((GridLayoutManager) layoutManager).setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(itemAdapter);
            itemAdapter.setRadioItemOnClickListener(RadioFMRecyclerViewAdapter.this);
        }

        public final void bindExpandListener(final int index) {
            expandableLayout.setOnExpandListener(new ItemExpandListener(this, index));
        }
    }

    /**
     * Variant for the last folder row. It hides ivBottom and shows ivFakeBottom, sizes image_view0
     * to 167 design units, and pads the grid 53 units from the top, which the expanded height in
     * onBindViewHolder accounts for.
     */
    class BottomFolderViewHolder extends FolderViewHolder {
        public BottomFolderViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.image_view0);
            view.getLayoutParams().height = SUIDefine.getInstance().getLayoutHeight(167.0);
            itemView.findViewById(R.id.ivBottom).setVisibility(View.INVISIBLE);
            itemView.findViewById(R.id.ivFakeBottom).setVisibility(View.VISIBLE);
            int padding = SUIDefine.getInstance().getLayoutHeight(53.0);
            recyclerView.setPadding(0, padding, 0, 0);
        }
    }

    /**
     * Favourites row. It shows the top image, starts with the edit area hidden, and fills its
     * three-column grid through RadioFMFavoriteItemAdapter, whose taps also reach vOnClick.
     */
    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public final RadioFMRecyclerViewAdapter adapter = RadioFMRecyclerViewAdapter.this;
        public ExpandableLayout expandableLayout;
        public TextView titleView;
        public TextView remarkView;
        public RecyclerView recyclerView;
        public RadioFMFavoriteItemAdapter favoriteAdapter;
        public RelativeLayout editLayout;
        public ImageView editIcon;
        public boolean expanded = false;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
            View view = itemView.findViewById(R.id.ivTop);
            view.setVisibility(View.VISIBLE);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rvRadio);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            editLayout = (RelativeLayout) itemView.findViewById(R.id.rlEdit);
            remarkView = (TextView) itemView.findViewById(R.id.tvRemark);
            editIcon = (ImageView) itemView.findViewById(R.id.ivEdit);
            editLayout.setVisibility(View.INVISIBLE);
            editLayout.setOnClickListener(new RadioFMEditClickListener(this, RadioFMRecyclerViewAdapter.this));

            favoriteAdapter = new RadioFMFavoriteItemAdapter();

            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
            ((GridLayoutManager) layoutManager).setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(favoriteAdapter);
            favoriteAdapter.setRadioItemOnClickListener(RadioFMRecyclerViewAdapter.this);
        }

        /**
         * Uses RadioExpandListener rather than the folders' ItemExpandListener, so favourites
         * react to expansion differently from category rows.
         */
        public final void bindExpandListener(final int index) {
            expandableLayout.setOnExpandListener(new RadioExpandListener(this, index));
        }
    }
}
