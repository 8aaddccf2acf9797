package com.dalranix.audioplayer.model.database.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SBaseDAOTest {
    private Context context;

    @Before
    public void setUp() {
        SBaseDAO.configuration = null;
        context = RuntimeEnvironment.getApplication();
    }

    private static FolderEntity folder(String title) {
        FolderEntity folder = new FolderEntity();
        folder.setTitle(title);
        return folder;
    }

    @Test
    public void insertNumbersRowsAndUpdateOnlyReplacesStoredOnes() {
        try (SFolderDAO dao = new SFolderDAO(context)) {
            FolderEntity first = folder("Rock");
            first.setId(42);
            assertEquals(1, dao.insert(first));
            assertEquals(2, dao.insert(folder("Pop")));

            FolderEntity unknown = folder("Jazz");
            unknown.setId(9);
            assertEquals(-1, dao.update(unknown));
            FolderEntity renamed = folder("Metal");
            renamed.setId(1);
            assertEquals(1, dao.update(renamed));
        }
        // a DAO opened later sees what the first one wrote
        try (SFolderDAO dao = new SFolderDAO(context)) {
            List<FolderEntity> all = dao.queryAll();
            assertEquals(2, all.size());
            assertEquals("Metal", all.get(0).getTitle());
            assertEquals(3, dao.getNewId());
        }
    }

    @Test
    public void deleteRemovesOnlyAStoredId() {
        try (SFolderDAO dao = new SFolderDAO(context)) {
            assertEquals(-1, dao.getNewId());
            dao.insert(folder("Rock"));
            assertFalse(dao.delete(7));
            assertTrue(dao.delete(1));
            assertTrue(dao.queryAll().isEmpty());
        }
    }

    @Test
    public void queryMatchesEveryConditionIncludingLinkedTrackFields() {
        try (SPlaylistDAO dao = new SPlaylistDAO(context)) {
            int id = 1;
            for (int folderId = 1; folderId <= 2; folderId++) {
                for (String sourceId : new String[]{"a", "b"}) {
                    MusicEntity music = new MusicEntity();
                    music.setId(id);
                    music.setSourceId(sourceId + folderId);
                    PlaylistEntity entry = new PlaylistEntity();
                    entry.setMusic(music);
                    entry.setFolder_id(folderId);
                    entry.setIndex(id++);
                    dao.insert(entry);
                }
            }
            Map<String, Object> condition = new HashMap<>();
            condition.put(SPlaylistDAO.COLUMN_FOLDER_ID, 2);
            condition.put(SPlaylistDAO.COLUMN_MUSIC_SOURCE_ID, "b2");
            List<PlaylistEntity> found = dao.query(condition);
            assertEquals(1, found.size());
            assertEquals(4, found.get(0).getIndex());

            // results are detached copies: changing them changes no stored row
            found.get(0).getMusic().setSourceId("changed");
            assertEquals(1, dao.query(condition).size());
            assertEquals(4, dao.queryAll().size());
        }
    }
}
