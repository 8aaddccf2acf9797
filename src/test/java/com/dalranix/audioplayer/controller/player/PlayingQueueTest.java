package com.dalranix.audioplayer.controller.player;

import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.LibraryTrackEntity;
import unnamed.NoStreamTrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class PlayingQueueTest {

    static STrack track(String sourceId) {
        MusicEntity music = new MusicEntity();
        music.setSourceId(sourceId);
        return new NoStreamTrack(new LibraryTrackEntity(music));
    }

    static PlayingQueue queue(String... sourceIds) {
        PlayingQueue queue = new PlayingQueue();
        for (String id : sourceIds) queue.add(track(id));
        return queue;
    }

    @Test
    public void repeatAllWrapsBothWaysAndRepeatOneStays() throws Exception {
        PlayingQueue queue = queue("a", "b", "c");
        queue.selectMusic(1);
        assertSame(queue.get(2), queue.selectNextMusic());
        assertSame(queue.get(0), queue.selectNextMusic());
        assertSame(queue.get(2), queue.selectPreviousMusic());

        assertEquals(TRepeatMode.ONE, queue.setNextRepeatMode());
        assertSame(queue.get(2), queue.selectNextMusic());
        assertSame(queue.get(2), queue.selectPreviousMusic());
    }

    @Test
    public void shuffleAndRepeatOneExcludeEachOther() {
        PlayingQueue queue = queue("a", "b");
        queue.setNextRepeatMode();
        assertEquals(TPlayMode.SHUFFLE, queue.setNextPlayMode());
        assertEquals(TRepeatMode.ALL, queue.getRepeatMode());
        queue.setNextRepeatMode();
        assertEquals(TPlayMode.NORMAL, queue.getPlayMode());
    }

    @Test
    public void shuffleReachesEveryTrackIncludingTheLast() throws Exception {
        PlayingQueue queue = queue("a", "b", "c");
        queue.selectMusic(0);
        queue.setNextPlayMode();
        Set<String> played = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            played.add(queue.selectNextMusic().m_trackEntity.m_musicEntity.getSourceId());
        }
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), played);
    }

    @Test
    public void afterTheListLosesThePlayingTrackNextPlaysTheTrackNowInItsSlot() throws Exception {
        PlayingQueue queue = queue("a", "b", "c");
        queue.selectMusic(1);
        queue.reloadContent(Arrays.asList(queue.get(0), queue.get(2)));
        assertEquals("c", queue.selectNextMusic().m_trackEntity.m_musicEntity.getSourceId());
    }
}
