package com.dalranix.audioplayer.view.editblemusiclist;

/**
 * What a My Music list page is opened with.
 */
public class EditbleMusicListActivityPresenter {

    /**
     * a: the title, b: the kind of list, c: the page it is on, d: its analytics code.
     */
    public static class MusicOBJ {
        public String a;
        public MyMusicType b;
        public int c;
        public String d;

        public MusicOBJ(String a, MyMusicType b, int c, String d) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
        }
    }
}
