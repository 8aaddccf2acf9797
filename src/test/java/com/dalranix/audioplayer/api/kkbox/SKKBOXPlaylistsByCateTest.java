package com.dalranix.audioplayer.api.kkbox;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.api.base.SFolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInRule;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** J25: a KKBOX category lists its featured playlists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class)
public class SKKBOXPlaylistsByCateTest {
    @Rule
    public StandInRule standIn = new StandInRule();


    @Test
    public void aCategoryListsItsPlaylists() throws Exception {
        SKKBOXPlaylistsByCate newHits = new SKKBOXPlaylistsByCate(SKKBOX.context, SKKBOX.options);
        AtomicReference<List<SFolder>> answer = new AtomicReference<>();
        newHits.fetch("newHits", answer::set);
        standIn.until(() -> answer.get() != null);
        assertSame(newHits, answer.get());
        List<String> titles = new ArrayList<>();
        for (SFolder playlist : newHits) {
            titles.add(playlist.folderEntity.getTitle());
        }
        assertEquals(asList("Festival Hits", "Summer Rain Mix", "Rainy Day Songs", "Late Night Drive"), titles);
        assertEquals("AAAAAAA/Festival Hits", newHits.get(0).folderEntity.getPath());
        assertTrue(newHits.get(0).folderEntity.getArtUrl().startsWith("https://"));
    }
}
