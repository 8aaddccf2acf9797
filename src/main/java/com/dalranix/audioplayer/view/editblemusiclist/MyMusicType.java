/*
 * Assigns each My Music category a fixed integer, passed between fragments in Bundles, plus a
 * label.
 */
package com.dalranix.audioplayer.view.editblemusiclist;

public enum MyMusicType
{
    ALL_MUSIC(0, "所有音樂"),
    ALBUM(1, "專輯"),
    ARTIST(2, "歌手"),
    GENRE(3, "類型"),
    NON(-1, "NON");

    public int value;
    public String label;

    MyMusicType(int value, String label)
    {
        this.value = value;
        this.label = label;
    }

    public static MyMusicType identify(int value)
    {
        // A linear scan over values. Any unmatched integer, such as the -254 argument default,
        // returns NON.
        for (MyMusicType type : MyMusicType.values())
        {
            if (type.getValue() == value)
                return type;
        }
        return NON;
    }

    public String getName()
    {
        return label;
    }

    public int getValue()
    {
        return value;
    }
}
