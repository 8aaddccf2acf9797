/*
 * Parcelable creator that rebuilds a PlaybackStateCompat.CustomAction through its Parcel
 * constructor. newArray returns an array of the requested size with every element null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.PlaybackStateCompat;

public final class CustomActionCreator implements Parcelable.Creator<PlaybackStateCompat.CustomAction> {
    @Override
    public PlaybackStateCompat.CustomAction createFromParcel(Parcel source) {
        return new PlaybackStateCompat.CustomAction(source);
    }

    @Override
    public PlaybackStateCompat.CustomAction[] newArray(int size) {
        return new PlaybackStateCompat.CustomAction[size];
    }
}
