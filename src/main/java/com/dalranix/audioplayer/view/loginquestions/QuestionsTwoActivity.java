/*
 * Shows twelve tracks from SUserModel.getFirstTrackList as tappable covers, lets the user select
 * three to five of them, and sends the selected song IDs to the recommendation fetch in SCaltazo.
 * Each TrackSlot ties one track to its cover, overlay icons, title and layout ids. allSlots holds
 * all twelve in layout order, and selectedSlots holds the picked ones in the order they were
 * tapped. Tapping a cover toggles its slot, and the next button checks the count and submits once,
 * guarded by canSubmit. The skip button asks for confirmation in a dialog, and back returns to
 * QuestionsOneActivity.
 */
package com.dalranix.audioplayer.view.loginquestions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.view.player.SEqualizePicker;
import com.dalranix.audioplayer.view.player.SLargePlayer;
import com.dalranix.audioplayer.view.player.SSmallPlayer;

import java.util.ArrayList;
import java.util.List;

import unnamed.QuestionsDialogClickListener;
import unnamed.QuestionsDismissListener;
import unnamed.QuestionsTwoRecommendErrorListener;
import unnamed.RecommendationResultCallback;

public class QuestionsTwoActivity extends QuestionsBaseActivity implements View.OnClickListener{

    /**
     * These per-slot fields are never assigned in this class, so the TrackSlot constructors
     * receive nulls. The real views are set on the slot objects by findViewById in initViews.
     */
    public NetworkImageView cover1 = null;
    public ImageView icon1 = null;
    public ImageView selected1 = null;
    public TextView title1 = null;
	
    public NetworkImageView cover2 = null;
    public ImageView icon2 = null;
    public ImageView selected2 = null;
    public TextView title2 = null;
    
    public NetworkImageView cover3 = null;
    public ImageView icon3 = null;
    public ImageView selected3 = null;
    public TextView title3 = null;
    
    public NetworkImageView cover4 = null;
    public ImageView icon4 = null;
    public ImageView selected4 = null;
    public TextView title4 = null;
    
    public NetworkImageView cover5 = null;
    public ImageView icon5 = null;
    public ImageView selected5 = null;
    public TextView title5 = null;
    
    public NetworkImageView cover6 = null;
    public ImageView icon6 = null;
    public ImageView selected6 = null;
    public TextView title6 = null;
    
    public NetworkImageView cover7 = null;
    public ImageView icon7 = null;
    public ImageView selected7 = null;
    public TextView title7 = null;
    
    public NetworkImageView cover8 = null;
    public ImageView icon8 = null;
    public ImageView selected8 = null;
    public TextView title8 = null;
    
    public NetworkImageView cover9 = null;
    public ImageView icon9 = null;
    public ImageView selected9 = null;
    public TextView title9 = null;
    
    public NetworkImageView cover10 = null;
    public ImageView icon10 = null;
    public ImageView selected10 = null;
    public TextView title10 = null;
    
    public NetworkImageView cover11 = null;
    public ImageView icon11 = null;
    public ImageView selected11 = null;
    public TextView title11 = null;
    
    public NetworkImageView cover12 = null;
    public ImageView icon12 = null;
    public ImageView selected12 = null;
    public TextView title12 = null;

    public Button skipButton = null;
    public Button nextButton = null;

    /**
     * selectedSlots always mirrors the slots whose selected flag is true, because the cover toggle
     * in onClick updates both together.
     */
    public ArrayList<TrackSlot> allSlots = new ArrayList<TrackSlot>();
    public ArrayList<TrackSlot> selectedSlots = new ArrayList<TrackSlot>();
    /**
     * initViews reads indices 0 to 11, so the list needs at least twelve entries or get throws
     * IndexOutOfBoundsException.
     */
    public List<STrack> tracks = null;

    public UseVolleyImag imageLoader = null;

    /**
     * Set to false on the first valid next press; nothing in this class sets it back, so later
     * presses with a valid count do nothing.
     */
    public boolean canSubmit = true;

    /**
     * Static entry point to the same fetch; the raw List is passed on to fetchRecommendations
     * unchanged.
     */
    public static void requestRecommendations(QuestionsTwoActivity activity, List list) {
        activity.fetchRecommendations(list);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideMusicSystemUI();
		// Sets the 1440 by 2560 design size and registers the excluded view classes on the same
		// instance that adjusts quest_two_root at the end of onCreate.
		SUIDefine.initialize(QuestionsTwoActivity.this, true, 1440, 2560, false);
		SUIDefine suiDefine = SUIDefine.getInstance(QuestionsTwoActivity.this);
		suiDefine.addExcludeView(RecyclerView.class);
		suiDefine.addExcludeView(SSmallPlayer.class);
		suiDefine.addExcludeView(SLargePlayer.class);
		suiDefine.addExcludeView(SEqualizePicker.class);
		suiDefine.addExcludeView(SearchView.class);
		suiDefine.addExcludeView(SwipeRefreshLayout.class);
		setContentView(R.layout.activity_questions_two);


		// Both tracks and imageLoader must be set before initViews, which reads both for every
		// slot.
		tracks = SUserModel.getFirstTrackList();
		imageLoader = UseVolleyImag.init(QuestionsTwoActivity.this);

		// Both lists start empty before initViews adds the twelve slots.
		allSlots.clear();
		selectedSlots.clear();

		initViews();
		SUIDefine.getInstance(QuestionsTwoActivity.this).selfAdjustAllView(findViewById(R.id.quest_two_root));
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	public final void initViews() {
		skipButton = (Button)findViewById(R.id.ques_two_skip_btn);
		nextButton = (Button)findViewById(R.id.ques_two_next_btn);
        TextView titleView = (TextView)findViewById(R.id.toolbar_title);
        RelativeLayout backBtn = (RelativeLayout) findViewById(R.id.blue_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        titleView.setText(getString(R.string.pick_music_u_like));
        skipButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		// Slot i is paired with tracks.get(i - 1) and the layout ids ending in i; for example,
		// slot 1 gets track 0.
		allSlots.add(new TrackSlot(cover1, icon1, selected1, R.id.quest_two_NetImag_1, R.id.quest_two_Imag_1, R.id.ques_two_Imag_selected_1,tracks.get(0), title1, R.id.quest_two_name_1));
		allSlots.add(new TrackSlot(cover2, icon2, selected2, R.id.quest_two_NetImag_2, R.id.quest_two_Imag_2, R.id.ques_two_Imag_selected_2,tracks.get(1), title2, R.id.quest_two_name_2));
		allSlots.add(new TrackSlot(cover3, icon3, selected3, R.id.quest_two_NetImag_3, R.id.quest_two_Imag_3, R.id.ques_two_Imag_selected_3,tracks.get(2), title3, R.id.quest_two_name_3));
		allSlots.add(new TrackSlot(cover4, icon4, selected4, R.id.quest_two_NetImag_4, R.id.quest_two_Imag_4, R.id.ques_two_Imag_selected_4,tracks.get(3), title4, R.id.quest_two_name_4));
		allSlots.add(new TrackSlot(cover5, icon5, selected5, R.id.quest_two_NetImag_5, R.id.quest_two_Imag_5, R.id.ques_two_Imag_selected_5,tracks.get(4), title5, R.id.quest_two_name_5));
		allSlots.add(new TrackSlot(cover6, icon6, selected6, R.id.quest_two_NetImag_6, R.id.quest_two_Imag_6, R.id.ques_two_Imag_selected_6,tracks.get(5), title6, R.id.quest_two_name_6));
		allSlots.add(new TrackSlot(cover7, icon7, selected7, R.id.quest_two_NetImag_7, R.id.quest_two_Imag_7, R.id.ques_two_Imag_selected_7,tracks.get(6), title7, R.id.quest_two_name_7));
		allSlots.add(new TrackSlot(cover8, icon8, selected8, R.id.quest_two_NetImag_8, R.id.quest_two_Imag_8, R.id.ques_two_Imag_selected_8,tracks.get(7), title8, R.id.quest_two_name_8));
		allSlots.add(new TrackSlot(cover9, icon9, selected9, R.id.quest_two_NetImag_9, R.id.quest_two_Imag_9, R.id.ques_two_Imag_selected_9,tracks.get(8), title9, R.id.quest_two_name_9));
		allSlots.add(new TrackSlot(cover10, icon10, selected10, R.id.quest_two_NetImag_10, R.id.quest_two_Imag_10, R.id.ques_two_Imag_selected_10,tracks.get(9), title10, R.id.quest_two_name_10));
		allSlots.add(new TrackSlot(cover11, icon11, selected11, R.id.quest_two_NetImag_11, R.id.quest_two_Imag_11, R.id.ques_two_Imag_selected_11,tracks.get(10), title11, R.id.quest_two_name_11));
		allSlots.add(new TrackSlot(cover12, icon12, selected12, R.id.quest_two_NetImag_12, R.id.quest_two_Imag_12, R.id.ques_two_Imag_selected_12,tracks.get(11), title12, R.id.quest_two_name_12));
		
		for (TrackSlot slot: allSlots) {
			slot.cover = (NetworkImageView)findViewById(slot.coverResId);
			slot.icon = (ImageView)findViewById(slot.iconResId);
			slot.selectedIcon = (ImageView)findViewById(slot.selectedResId);
			slot.title = (TextView)findViewById(slot.titleResId);
            String title = SCaltazo.convertEQTitleForFirstQuestion(slot.track.m_trackEntity.m_musicEntity.getGenre());
            slot.title.setText(title);
            // Only tracks with a non-empty title get a click listener, so other covers can never
            // be selected.
            if(!TextUtils.isEmpty(slot.track.m_entity.getTitle())){
                slot.cover.setOnClickListener(this);
            }
			// The genre-based drawable is set as the default image before the art URI is loaded.
			slot.cover.setDefaultImageResId(SCaltazo.convertEQDrawable(slot.track.m_trackEntity.m_musicEntity.getGenre()));
			imageLoader.setVolleyImageView(slot.cover, slot.track.m_entity.getArtUri());
		}
	}
	
	@Override
	public void onClick(View v) {
		// Cover clicks match no case here and are handled by the slot loop below. For the button
		// ids that loop finds no matching slot and does nothing.
		switch (v.getId()) {
            case R.id.blue_back_btn:
                onBackPressed();
                break;
            case R.id.ques_two_next_btn:
                // Any count outside 3 to 5 shows the same tip and returns, so the slot loop is
                // skipped; for example, with two picks nothing is sent.
                if(selectedSlots.size()<3){
                    textDialog(QuestionsTwoActivity.this, getString(R.string.pick_music_tip));
                    return;
                }else if(selectedSlots.size()>5){
                    textDialog(QuestionsTwoActivity.this, getString(R.string.pick_music_tip));
                    return;
                }else {
                    if (canSubmit) {
                    	GA.getInstance().vLog("E10-20-04");
                        canSubmit = false;
                        // Song IDs are collected in selection order, not layout order.
                        ArrayList<String> songIDs = new ArrayList<>();
                        songIDs.clear();
                        for (TrackSlot slot : selectedSlots) {
                            songIDs.add(slot.track.m_entity.getSongId());
                        }
                        fetchRecommendations(songIDs);
                    }
                }
                break;
            case R.id.ques_two_skip_btn:
            	showSkipDialog(QuestionsTwoActivity.this);
            	break;
        }
        
        // Recounted from the slot flags on every click rather than read from selectedSlots.
        int selectedCount = 0;
        for (TrackSlot slot: allSlots) {
            selectedCount = slot.selected ? (selectedCount+1) : selectedCount;
        }
        
        for (TrackSlot slot: allSlots) {
            if (slot.coverResId != v.getId()) continue;

            if (!slot.selected) {
                // Once five covers are selected, tapping an unselected one shows the tip and
                // changes nothing. Tapping a selected cover always deselects it.
                if (selectedCount == 5) {
                    textDialog(QuestionsTwoActivity.this, getString(R.string.pick_music_tip));
                }
                else {
                    slot.selectedIcon.setVisibility(View.VISIBLE);
                    slot.icon.setVisibility(View.VISIBLE);
                    slot.selected = true;
                    selectedSlots.add(slot);
                }
            }
            else {
                slot.selectedIcon.setVisibility(View.GONE);
                slot.icon.setVisibility(View.GONE);
                slot.selected = false;
                selectedSlots.remove(slot);
            }
            break;
        }
	}

    /**
     * Instead of the default back behaviour, this logs an event, starts a new QuestionsOneActivity
     * and finishes this screen.
     */
    @Override
    public void onBackPressed() {
    	GA.getInstance().vLog("E10-20-01");

        Intent intent=new Intent(QuestionsTwoActivity.this,QuestionsOneActivity.class);
        startActivity(intent);
    	finish();
    }

    /**
     * Binds one track to its views. The ids and the track are fixed at construction; the view
     * fields are filled later by initViews, and selected is toggled by onClick.
     */
    static class TrackSlot {
        public NetworkImageView cover = null;
        public ImageView icon = null;
        final public int coverResId;
        final public int iconResId;
        final public STrack track;
        public boolean selected = false;

        public ImageView selectedIcon = null;
        final public int selectedResId;

        public TextView title = null;
        final public int titleResId;

        public TrackSlot(final NetworkImageView coverImage, final ImageView iconImage, final ImageView selectedIcon,final int coverResId, final int iconResId, final int selectedResId ,final STrack track, final TextView titleView, final int titleResId) {
            this.cover = coverImage;
            this.icon = iconImage;
            this.coverResId = coverResId;
            this.iconResId = iconResId;
            this.track = track;
            this.selectedIcon = selectedIcon;
            this.selectedResId = selectedResId;
            this.title = titleView;
            this.titleResId = titleResId;
        }
    }

    public final void showSkipDialog(Context context) {

    	// Returns early while the dialog held in m_Dialog is still showing, so repeated skip taps
    	// do not stack dialogs.
    	if (m_Dialog != null && m_Dialog.isShowing()) return;
    	// The dialog cannot be cancelled, so it closes only through its buttons. Yes is handled by
    	// QuestionsDialogClickListener and cancel by QuestionsDismissListener.
    	m_Dialog = new AlertDialog.Builder(context)
        .setCancelable(false)
        .setTitle(getString(R.string.tips))
        .setMessage(getString(R.string.question2))
        .setPositiveButton(getString(R.string.yes), new QuestionsDialogClickListener(this))
        .setNegativeButton(getString(R.string.cancel),new QuestionsDismissListener(this) )
        .show();
    }
    
    public final void fetchRecommendations(final List<String> songIDs) {
        // The loading dialog is shown first. The request then gets an error listener and a result
        // callback, each built with this activity.
        showLoadingDialog();
        SCaltazo.getRecommandBySongId(new QuestionsTwoRecommendErrorListener(this)).fetch(songIDs, new RecommendationResultCallback(this));
    }
}
