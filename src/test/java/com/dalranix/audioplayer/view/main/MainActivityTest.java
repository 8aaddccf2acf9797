package com.dalranix.audioplayer.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.HostSetting;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;
import com.dalranix.audioplayer.controller.player.MyMusicScreen;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.controller.player.renderer.SMultiSourceRender;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.Drag;
import com.dalranix.audioplayer.view.PlayerBinding;
import com.dalranix.audioplayer.view.STabMenu;
import com.dalranix.audioplayer.view.StartActivity;
import com.dalranix.audioplayer.view.musiclist.MusicListFragmentPresenter;
import com.dalranix.audioplayer.view.musiclist.MusicPlayListFragment;
import com.dalranix.audioplayer.view.mymusic.MyMusicActivity;
import com.dalranix.audioplayer.view.radio.RadioFMActivity;
import com.dalranix.audioplayer.view.search.SearchForBackActivity;
import com.dalranix.audioplayer.view.setting.SettingActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;
import standin.StandInRule;
import unnamed.NativeRenderer;

@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class, shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class,
        ShadowSessionTransportControls.class})
public class MainActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private SMusicPlayerService player;

    @Before
    public void bindThePlayer() {
        player = PlayerBinding.bind();
    }

    private ActivityController<MainActivity> homeScreen;

    /** A returning user starts the app; Home opens with the intent that StartActivity sends. */
    private MainActivity home() {
        SUserModel.getUser().setFirstUsetage(false);
        SUserModel.commitUserObject();
        Robolectric.buildActivity(StartActivity.class).setup();
        homeScreen = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        return homeScreen.get();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The titles a page of tracks shows in its filled rows. */
    private static List<String> titles(MainTypeDPageView page) {
        List<String> titles = new ArrayList<>();
        for (View row : new View[]{page.trackView1, page.trackView2, page.trackView3}) {
            if (((View) row.getParent()).getVisibility() == View.VISIBLE) {
                titles.add(((TextView) row.findViewById(R.id.itemTrack_title)).getText().toString());
            }
        }
        return titles;
    }

    private static List<String> subTitles(List<MusicListFragmentPresenter.MusicOBJ> entries) {
        List<String> titles = new ArrayList<>();
        for (MusicListFragmentPresenter.MusicOBJ entry : entries) {
            titles.add(entry.subTitle);
        }
        return titles;
    }

    /** The lists of one kind as the stand-in serves them. */
    private JsonArray served(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(standIn.server.url() + path).openStream(), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonArray();
        }
    }

    private static List<String> names(JsonArray array) {
        List<String> names = new ArrayList<>();
        for (JsonElement element : array) {
            names.add(element.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void privacyIsAgreedAfterReadingToTheEnd() throws Exception {
        MainActivity activity = home();
        AlertDialog dialog = MainActivity.getPrivacyDialog(activity);
        assertTrue(dialog.isShowing());
        Button agree = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(agree.isEnabled());
        // the text is longer than the dialog on a phone (360x640 dp, xxhdpi); the user scrolls it to its end,
        // and the next frame reports the scroll
        ScrollView text = find(dialog.getWindow().getDecorView(), ScrollView.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text.canScrollVertically(1));
        text.fullScroll(View.FOCUS_DOWN);
        Method frame = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        frame.setAccessible(true);
        frame.invoke(text.getViewTreeObserver());
        assertTrue(agree.isEnabled());
        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isAgreePrivacy58", false));
        assertNull(MainActivity.getPrivacyDialog(home()));
    }

    @Test
    public void termsOfServiceOpenFromSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_membership_terms).performClick();
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(shown.contains(app.getString(R.string.terms_of_service_title)));
        assertTrue(shown.toString().contains("By using this app you agree to these terms."));
    }

    /** The colour an icon of the tab bar shows at its centre. */
    private static int centre(View icon) {
        Bitmap shown = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(shown));
        return shown.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabBarSwitchesScreens() throws Exception {
        STabMenu tabs = home().tabMenu;
        // Each tab shows its icon; Home's, selected, turns to the selected colour, the others keep the default one.
        standIn.until(() -> tabs.mainAnimation.getProgress() > 0 && !tabs.mainAnimation.isAnimating());
        assertEquals(app.getResources().getColor(R.color.color_tabbar_text_selected), centre(tabs.mainAnimation));
        for (View other : new View[]{tabs.myMusicAnimation, tabs.searchAnimation, tabs.radioAnimation, tabs.settingAnimation}) {
            assertEquals(app.getResources().getColor(R.color.color_tabbar_text_default), centre(other));
        }
        Object[][] screens = {{tabs.myMusicTab, MyMusicActivity.class}, {tabs.searchTab, SearchForBackActivity.class},
                {tabs.radioTab, RadioFMActivity.class}, {tabs.settingTab, SettingActivity.class}};
        for (Object[] screen : screens) {
            ((View) screen[0]).performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) screen[1]).getName(), next.getComponent().getClassName());
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        }
    }

    @Test
    public void homeShowsTheServedSectionsAndOpensARecommendedList() throws Exception {
        MainActivity activity = home();
        MainAdapter adapter = MainActivity.getAdapter(activity);
        JsonArray scenario = served("/recommend.example/api/mus/v2/me/recomlist?listsname=scenario");
        standIn.until(() -> adapter.scenarioList.size() == scenario.size() && adapter.genreList.size() > 0
                && adapter.hotMusicPages.size() > 0 && adapter.guessPages.size() > 0);
        assertEquals(names(scenario), subTitles(adapter.scenarioList));
        assertEquals(names(served("/recommend.example/api/mus/v1/me/recomlist?listsname=genre")), subTitles(adapter.genreList));
        List<String> shown = texts(activity.findViewById(R.id.rvMain), new ArrayList<String>());
        assertTrue(shown.contains(app.getString(R.string.findMusic_scenario)));
        assertTrue(shown.contains(names(scenario).get(0)));

        // The first scenario list opens over Home with its tracks.
        RecyclerView row = (RecyclerView) ((RecyclerView) activity.findViewById(R.id.rvMain))
                .findViewHolderForAdapterPosition(adapter.findItemPosition(
                        com.dalranix.audioplayer.view.musiclist.ShaitecType.SCENARIO)).itemView.findViewById(R.id.rvList);
        row.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MusicPlayListFragment list = (MusicPlayListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        JsonArray tracks = scenario.get(0).getAsJsonObject().getAsJsonArray("tracks");
        standIn.until(() -> list.tracks.size() == tracks.size());
        assertEquals(names(tracks).get(0), list.tracks.get(0).m_trackEntity.m_musicEntity.getTitle());
        assertTrue(texts(list.getView(), new ArrayList<String>()).contains(names(tracks).get(0)));

        // J21: a finger drawn over the list pauses auto-scroll.
        SAutoScroll.setOnTouch(false);
        Drag.up(list.recyclerView);
        assertTrue(SAutoScroll.touched);

        // J15: a tapped track plays its YouTube video's audio, as long as the track.
        JsonObject youtube = tracks.get(0).getAsJsonObject().getAsJsonObject("sources").getAsJsonObject("youtube");
        String url = HostSetting.rewrite("https://www.youtube.com/watch?v=" + youtube.get("id").getAsString());
        long seconds = Duration.parse(youtube.get("duration").getAsString()).getSeconds();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo((int) seconds * 1000, 0));
        MyMusicScreen.row(list.recyclerView, names(tracks).get(0)).findViewById(R.id.itemTrack_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NativeRenderer renderer = (NativeRenderer) ((SMultiSourceRender) SMusicPlayerService.getRenderer(player)).currentRenderer;
        assertEquals(url, shadowOf(renderer.mediaPlayer).getSourceUri().toString());
        assertEquals(44 + seconds * 8000, new URL(url).openStream().readAllBytes().length);
        SAutoScroll.stop();
        SAutoScroll.setOnTouch(false);
    }

    /** J13 and J44: at a phone's size every row of Home binds, also after another tab; its lists are logged. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void everyRowBindsAtAPhoneSizeAndTheListsAreLogged() throws Exception {
        MainActivity activity = home();
        MainAdapter adapter = MainActivity.getAdapter(activity);
        standIn.until(() -> adapter.genreList.size() > 0 && adapter.hotMusicPages.size() > 0 && adapter.guessPages.size() > 0);
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.rvMain);
        int genreRow = adapter.findItemPosition(com.dalranix.audioplayer.view.musiclist.ShaitecType.GENRE);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (i == genreRow) {
                assertTrue(texts(rows.findViewHolderForAdapterPosition(i).itemView, new ArrayList<String>())
                        .contains(names(served("/recommend.example/api/mus/v1/me/recomlist?listsname=genre")).get(1)));
            }
        }
        activity.tabMenu.myMusicTab.performClick();
        homeScreen.pause();
        Robolectric.buildActivity(MyMusicActivity.class, shadowOf(app).getNextStartedActivity()).setup().pause();
        homeScreen.resume();
        shadowOf(Looper.getMainLooper()).idle();

        // Each list fetched is mirrored to the big-data log, which takes it.
        standIn.until(() -> ShadowLog.getLogsForTag("GoogleAnalytics").stream().anyMatch(log -> log.msg.contains("/recommendList/")));
        assertFalse(ShadowLog.getLogsForTag("GoogleAnalytics").stream().anyMatch(log -> log.msg.contains("ParseError")));
    }

    @Test
    public void recentlyPlayedShowsAndOneIsRemoved() throws Exception {
        // Three tracks were played; playing adds each to the recently played folder.
        for (String title : new String[]{"Morning", "Noon", "Night"}) {
            MusicEntity music = new MusicEntity();
            music.setSourceId("yt-" + title);
            music.setTitle(title);
            music.setArtist("Band");
            music.setPlatform(TMusicPlatform.YOUTUBE.getValue());
            SLocal.addRecentlyPlay(music);
        }
        MainAdapter adapter = MainActivity.getAdapter(home());
        MainTypeDPageView page = adapter.recentPages.get(0);
        assertEquals(Arrays.asList("Night", "Noon", "Morning"), titles(page));

        // The latest is removed from its options.
        page.trackView1.findViewById(R.id.clTrack_optionButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_remove_from_list).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Noon", "Morning"), titles(adapter.recentPages.get(0)));
        try (SDbController db = new SDbController(app)) {
            db.init();
            assertEquals(2, db.getPlaylist(db.getRecentlyFolder()).size());
        }
    }
}
