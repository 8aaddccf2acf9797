package com.dalranix.audioplayer.view.radio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torremex.util.template.LoadingRegistry;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.STabMenu;
import com.dalranix.audioplayer.view.main.MainActivity;
import com.dalranix.audioplayer.view.mymusic.MyMusicActivity;
import com.dalranix.audioplayer.view.search.SearchForBackActivity;
import com.dalranix.audioplayer.view.setting.SettingActivity;

/**
 * The Radio tab: the FM dial, the favourite stations and the station folders in one list, and the
 * bottom tab menu. The list loads its stations itself (RadioFMRecyclerViewAdapter).
 */
public class RadioFMActivity extends BaseActivity implements STabMenu.TabMenuSelectListener {
    public STabMenu tabMenu;
    public RecyclerView recyclerView;
    public RadioFMRecyclerViewAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideMusicSystemUI();
        setContentView(R.layout.activity_radio_fm);

        tabMenu = (STabMenu) findViewById(R.id.tabMenu);
        tabMenu.setSelectListener(this);
        SUIDefine.getInstance(this).selfAdjustAllView(tabMenu);
        SUIDefine.getInstance(this).selfAdjustAllView(findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.radio_fm);

        recyclerView = (RecyclerView) findViewById(R.id.rvRadioFM);
        recyclerView.setLayoutManager(new RadioFolderLinearLayoutManager(this));
        // Loading shows until the seven station lists have come (onDataLoadFinished).
        LoadingRegistry.getLoadingRegistry().registerLoading(this);
        adapter = new RadioFMRecyclerViewAdapter(this, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public void onDataLoadFinished() {
        LoadingRegistry.getLoadingRegistry().unRegisterLoading(this);
    }

    @Override
    public void onTrackChanged(STrack playingTrack) {
        adapter.onTrackChanged(playingTrack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tab switches bring this screen back to the front without a new onCreate.
        tabMenu.initSelectItem(STabMenu.TabMenuItem.RADIO);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        // A screen closed before its lists came must not leave the loading shown.
        LoadingRegistry.getLoadingRegistry().unRegisterLoading(this);
        super.onDestroy();
    }

    @Override
    public void onTabMenuSelect(STabMenu.TabMenuItem item) {
        Intent intent = new Intent();
        switch (item) {
            case MAIN:
                intent.setClass(this, MainActivity.class);
                break;
            case MYMUSIC:
                intent.setClass(this, MyMusicActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("GA", "E50-50");
                intent.putExtras(bundle);
                break;
            case SEARCH:
                intent.setClass(this, SearchForBackActivity.class);
                break;
            case SETTING:
                intent.setClass(this, SettingActivity.class);
                break;
            default:
                return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }
}
