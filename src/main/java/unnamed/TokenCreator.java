/*
 * Parcelable creator that rebuilds MediaSessionCompat.Token objects from a Parcel and creates
 * typed token arrays.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

public final class TokenCreator implements Parcelable.Creator<MediaSessionCompat.Token> {
  public TokenCreator() {
  }

  @Override
  public MediaSessionCompat.Token createFromParcel(Parcel in) {
    Object inner;
    // On API 21 and above the inner token is read as a Parcelable with a null class loader, and
    // below that as a strong binder. The parcel must have been written in the same form on the
    // same API level.
    if (Build.VERSION.SDK_INT >= 21) {
      inner = in.readParcelable(null);
    } else {
      inner = in.readStrongBinder();
    }
    return new MediaSessionCompat.Token(inner);
  }

  @Override
  public MediaSessionCompat.Token[] newArray(int size) {
    return new MediaSessionCompat.Token[size];
  }
}
