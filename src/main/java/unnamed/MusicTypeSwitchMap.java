/*
 * Builds a table mapping each MyMusicType constant's ordinal to a fixed case number: NON 1,
 * ALL_MUSIC 2, ALBUM 3, ARTIST 4, GENRE 5.
 */
package unnamed;

import com.dalranix.audioplayer.view.editblemusiclist.MyMusicType;

public class MusicTypeSwitchMap {
    /**
     * Indexed by ordinal; an entry of 0 means the constant has no case here.
     */
    public static final int[] $SwitchMap$com$ryan$audioplayer$view$editblemusiclist$MyMusicType;

    static {
        // Sized from values(), so every current constant has a slot, even ones not listed below.
        $SwitchMap$com$ryan$audioplayer$view$editblemusiclist$MyMusicType = new int[MyMusicType.values().length];
        // Each assignment is guarded separately: if a constant is missing at run time,
        // NoSuchFieldError leaves only that slot at 0.
        try {
            $SwitchMap$com$ryan$audioplayer$view$editblemusiclist$MyMusicType[MyMusicType
                    .NON.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$ryan$audioplayer$view$editblemusiclist$MyMusicType[MyMusicType
                    .ALL_MUSIC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$ryan$audioplayer$view$editblemusiclist$MyMusicType[MyMusicType
                    .ALBUM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$ryan$audioplayer$view$editblemusiclist$MyMusicType[MyMusicType
                    .ARTIST.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$ryan$audioplayer$view$editblemusiclist$MyMusicType[MyMusicType
                    .GENRE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) { }
    }
}
