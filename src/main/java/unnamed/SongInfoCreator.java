/*
 * Parcelable.Creator for SongInfo: rebuilds an instance through its Parcel constructor and
 * allocates SongInfo arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalranix.audioplayer.aidlStructure.SongInfo;

public final class SongInfoCreator implements Parcelable.Creator<SongInfo> {
    public SongInfoCreator() {
    }

    @Override
    public SongInfo createFromParcel(Parcel source) {
        return new SongInfo(source);
    }

    @Override
    public SongInfo[] newArray(int size) {
        return new SongInfo[size];
    }
}
