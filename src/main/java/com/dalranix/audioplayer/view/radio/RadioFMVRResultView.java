/*
 * Shows the result of a voice search for radio stations: a toolbar with back and voice buttons,
 * the recognized text, a remark line and a three-column grid of stations. The host calls setVRText
 * with the recognized speech, then either setSearchResult with the matches or onVRError when
 * recognition fails. Each of these calls toggles the same three views, so either the grid or the
 * remark is showing, never both. Tapping back hides the whole view, while a tap on the voice
 * button goes to the listener set through setListener.
 */
package com.dalranix.audioplayer.view.radio;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;

import java.util.List;

public class RadioFMVRResultView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Created in initResultList; every list update and the item click listener pass through it.
     */
    public RadioFMItemAdapter adapter;
    public RecyclerView recyclerView;

    public interface RadioFMVRResultViewListener {
        void onBtnVRClick();
    }
    /**
     * Receives the voice-button tap; onClick calls it directly, so setListener has to run before
     * that button can be tapped.
     */
    public RadioFMVRResultViewListener resultListener;

    public RadioFMVRResultView(Context context) {
        super(context);
    }

    public RadioFMVRResultView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is attached first because initToolbar and initResultList look up its children
        // by id.
        LayoutInflater.from(context).inflate(R.layout.layout_radio_vr_result, this, true);

        initToolbar();
        initResultList();
    }

    public RadioFMVRResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(RadioFMVRResultViewListener listener) {
        resultListener = listener;
    }

    public final void initToolbar() {
        RelativeLayout backBtn = findViewById(R.id.blue_back_btn);
        backBtn.setVisibility(VISIBLE);
        backBtn.setOnClickListener(this);

        RelativeLayout btnVR = findViewById(R.id.vr_btn);
        btnVR.setVisibility(VISIBLE);
        btnVR.setOnClickListener(this);

        TextView tvToolbarTitle = findViewById(R.id.toolbar_title);
        tvToolbarTitle.setText(R.string.radio_fm);
    }

    public final void initResultList() {
        recyclerView = findViewById(R.id.rvResult);

        // Three columns, filled top to bottom; GridLayoutManager extends LinearLayoutManager,
        // which is why it fits this variable type.
        LinearLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new RadioFMItemAdapter();
        adapter.setItemStyle(RadioFMItemAdapter.RadioItemStyle.DARK);

        recyclerView.setAdapter(adapter);
    }

    public void setRadioItemOnClickListener(RadioFMItemAdapter.RadioItemOnClickListener listener) {
        adapter.setRadioItemOnClickListener(listener);
    }

    public void setSearchResult(List<STrack> list) {
        // A non-empty list shows the recognized text and the grid and hides the remark; INVISIBLE
        // keeps the hidden view's space in the layout.
        if (list.size() > 0) {
            findViewById(R.id.tvVRResult).setVisibility(VISIBLE);
            findViewById(R.id.rvResult).setVisibility(VISIBLE);

            findViewById(R.id.tvSearchRemark).setVisibility(INVISIBLE);
        }
        else {
            // With no matches the grid is hidden and the remark shows the fixed not-found message,
            // while the recognized text stays visible.
            findViewById(R.id.rvResult).setVisibility(INVISIBLE);

            findViewById(R.id.tvVRResult).setVisibility(VISIBLE);

            findViewById(R.id.tvSearchRemark).setVisibility(VISIBLE);

            TextView textView = findViewById(R.id.tvSearchRemark);
            textView.setText("查無資料，請重新搜尋");
        }

        // Runs in both branches, so the adapter also receives an empty list; this view's id is
        // passed along with it.
        adapter.setList(list, this.getId());
    }

    public void setVRText(String text) {
        TextView textView = findViewById(R.id.tvVRResult);
        textView.setText(text);
    }

    /**
     * Clears the recognized text, hides the grid and shows the remark with the recognition-failure
     * message; the adapter's list is left as it was.
     */
    public void onVRError() {
        TextView textView = findViewById(R.id.tvSearchRemark);
        textView.setText("無法辨識，請重新搜尋");

        textView = findViewById(R.id.tvVRResult);
        textView.setText("");

        findViewById(R.id.rvResult).setVisibility(INVISIBLE);

        findViewById(R.id.tvSearchRemark).setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blue_back_btn:
                // Hides this view rather than removing it, so the host can show it again for the
                // next search.
                setVisibility(INVISIBLE);
                break;
            case R.id.vr_btn:
                resultListener.onBtnVRClick();
                break;
        }
    }
}
