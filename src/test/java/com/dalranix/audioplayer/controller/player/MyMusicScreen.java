package com.dalranix.audioplayer.controller.player;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.editblemusiclist.EditbleMusicListActivity;
import com.dalranix.audioplayer.view.editblemusiclist.MyMusicType;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * My Music's all-songs list, opened as the My Music page opens it, with the player at its bottom.
 */
public final class MyMusicScreen {
    public final ActivityController<EditbleMusicListActivity> controller;
    public final EditbleMusicListActivity activity;

    public MyMusicScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditbleMusicListActivity.class);
        intent.putExtra("title", "all");
        intent.putExtra("GA", "E50-10");
        intent.putExtra("type", MyMusicType.ALL_MUSIC.getValue());
        controller = Robolectric.buildActivity(EditbleMusicListActivity.class, intent).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public RecyclerView list() {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.embeddedCoverList_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The row of the track with this title. */
    public View row(String title) {
        return row(list(), title);
    }

    /** The row of the track with this title in a list of tracks. */
    public static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = (TextView) list.getChildAt(i).findViewById(R.id.itemTrack_title);
            if (titleView != null && title.contentEquals(titleView.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    public void tap(String title) {
        row(title).findViewById(R.id.itemTrack_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public View find(int id) {
        return activity.findViewById(id);
    }

    public void click(int id) {
        find(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
