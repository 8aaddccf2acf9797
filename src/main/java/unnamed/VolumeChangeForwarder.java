/*
 * Forwards volume changes from a volume provider to the media session as a ParcelableVolumeInfo,
 * built from two session fields plus the provider's control type, maximum and current volume.
 */
package unnamed;

import android.support.v4.media.VolumeProviderCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;

public class VolumeChangeForwarder extends VolumeProviderCompat.Callback
{
	public final MediaSessionCompat.e session;

	public VolumeChangeForwarder(MediaSessionCompat.e session)
	{
		this.session = session;
	}

	@Override
	public void onVolumeChanged(VolumeProviderCompat volumeProvider)
	{
		// Changes reported by any provider other than the session's current one are ignored.
		if (session.E != volumeProvider) return;
		ParcelableVolumeInfo volumeInfo = new ParcelableVolumeInfo(session.C, session.D, volumeProvider.getVolumeControl(), volumeProvider.getMaxVolume(), volumeProvider.getCurrentVolume());
		session.a(volumeInfo);
	}
}
