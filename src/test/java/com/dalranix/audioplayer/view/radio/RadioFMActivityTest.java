package com.dalranix.audioplayer.view.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.api.HostSetting;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.controller.player.renderer.SMultiSourceRender;
import com.dalranix.audioplayer.view.mymusic.MyMusicActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import mediasession.BoundServices;
import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;
import standin.StandInRule;
import unnamed.RadioRenderer;

@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class,
        shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class, ShadowSessionTransportControls.class})
public class RadioFMActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<SMusicPlayerService> player;
    private SMusicPlayerService service;

    @Before
    public void startThePlayerService() {
        player = BoundServices.bind(SMusicPlayerService.class);
        service = player.get();
        // A station streams from the watch URL of its YouTube id, through the one server setting.
        for (JsonObject station : standIn.backend().stations) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(HostSetting.rewrite("https://www.youtube.com/watch?v="
                    + station.get("youtubeId").getAsString()))), new ShadowMediaPlayer.MediaInfo(600000, 0));
        }
    }

    @After
    public void stopThePlayerService() {
        player.destroy();
    }

    @Test
    public void theRadioTabShowsTheServedStationsTunesOneAndKeepsAFavourite() throws Exception {
        MyMusicActivity home = Robolectric.buildActivity(MyMusicActivity.class).setup().get();
        home.tabMenu.radioTab.performClick();
        Intent toRadio = shadowOf(home).getNextStartedActivity();
        assertEquals(RadioFMActivity.class.getName(), toRadio.getComponent().getClassName());
        ActivityController<RadioFMActivity> screen = open(toRadio);
        RadioFMActivity radio = screen.get();

        // The dial holds every station, the music folder its two.
        assertEquals(names(standIn.backend().stations), titles(radio.adapter.featuredTracks));
        RadioFMRecyclerViewAdapter.RadioBoxViewHolder box = box(radio);
        assertTrue(box.nextButton.isEnabled() && box.scrollView.isEnabled());
        RadioFMRecyclerViewAdapter.FolderViewHolder music =
                (RadioFMRecyclerViewAdapter.FolderViewHolder) radio.recyclerView.findViewHolderForAdapterPosition(3);
        assertEquals("[晴天音樂台, 夜光流行台]", titles(music.itemAdapter.list).toString());

        // Turning the dial to 99.5 and letting go plays that station through the radio renderer.
        double range = box.scrollView.getChildAt(0).getWidth() - box.scrollView.getWidth();
        box.scrollView.scrollTo((int) Math.round((99.5 - 85.8) * range / 23.3), 0);
        box.scrollView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        SMultiSourceRender render = (SMultiSourceRender) SMusicPlayerService.getRenderer(service);
        standIn.until(() -> SMultiSourceRender.getCurrentRenderer(render) instanceof RadioRenderer
                && ((RadioRenderer) SMultiSourceRender.getCurrentRenderer(render)).mediaPlayer.isPlaying());
        assertEquals("radio-fm995", render.getCurrentTrack().m_trackEntity.m_musicEntity.getSourceId());
        // The station's stream answers with audio (8 kHz, 8-bit WAV; ten minutes of a live station).
        HttpURLConnection stream = (HttpURLConnection) new URL(shadowOf(((RadioRenderer)
                SMultiSourceRender.getCurrentRenderer(render)).mediaPlayer).getSourceUri().toString()).openConnection();
        assertEquals("audio/wav", stream.getContentType());
        assertEquals(44 + 600 * 8000, stream.getInputStream().readAllBytes().length);
        standIn.until(() -> "環球外語台".equals(box(radio).boxNameView.getText().toString()));
        assertEquals("99.5", box(radio).boxNumberView.getText().toString());

        // "Add" in the radio player makes it a favourite, which a new screen still shows.
        radio.findViewById(R.id.largePlayer_addForRadio).performClick();
        screen.pause().stop().destroy();
        RadioFMActivity reopened = open(toRadio).get();
        RadioFMRecyclerViewAdapter.FavoriteViewHolder favourites = favourites(reopened);
        assertEquals("[環球外語台]", titles(favourites.favoriteAdapter.list).toString());
        assertEquals(View.INVISIBLE, favourites.remarkView.getVisibility());

        // Open the row, edit, tick the station and end editing: it is no favourite any more.
        favourites.expandableLayout.performClick();
        favourites.editLayout.performClick();
        idle();
        favourites.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbSelect).performClick();
        favourites.editLayout.performClick();
        standIn.until(() -> favourites(reopened).favoriteAdapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, favourites(reopened).remarkView.getVisibility());
        assertFalse(SLocal.isInAllMusic("radio-fm995"));
    }

    @Test
    public void withNoStationsTheDialIsLockedAndLoadingEnds() throws Exception {
        standIn.backend().stations.clear();
        RadioFMActivity radio = open(new Intent(app, RadioFMActivity.class)).get();

        RadioFMRecyclerViewAdapter.RadioBoxViewHolder box = box(radio);
        assertTrue(radio.adapter.featuredTracks.isEmpty());
        assertFalse(box.prevButton.isEnabled() || box.nextButton.isEnabled() || box.scrollView.isEnabled());
        assertEquals("--", ((TextView) box.itemView.findViewById(R.id.tvBoxNumber)).getText().toString());
        assertEquals(View.VISIBLE, favourites(radio).remarkView.getVisibility());
    }

    /** Opens the screen and waits until its seven station lists have come. */
    private ActivityController<RadioFMActivity> open(Intent intent) throws InterruptedException {
        ActivityController<RadioFMActivity> screen = Robolectric.buildActivity(RadioFMActivity.class, intent).setup();
        standIn.until(() -> screen.get().adapter.loadedCount == 7);
        idle();
        return screen;
    }

    private static RadioFMRecyclerViewAdapter.RadioBoxViewHolder box(RadioFMActivity radio) {
        return (RadioFMRecyclerViewAdapter.RadioBoxViewHolder) radio.recyclerView.findViewHolderForAdapterPosition(0);
    }

    private static RadioFMRecyclerViewAdapter.FavoriteViewHolder favourites(RadioFMActivity radio) {
        return (RadioFMRecyclerViewAdapter.FavoriteViewHolder) radio.recyclerView.findViewHolderForAdapterPosition(1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> names(List<JsonObject> stations) {
        List<String> names = new ArrayList<>();
        for (JsonObject station : stations) {
            names.add(station.get("name").getAsString());
        }
        return names;
    }

    private static List<String> titles(List<com.dalranix.audioplayer.api.base.STrack> tracks) {
        List<String> titles = new ArrayList<>();
        for (com.dalranix.audioplayer.api.base.STrack track : tracks) {
            titles.add(track.m_trackEntity.m_musicEntity.getTitle());
        }
        return titles;
    }
}
