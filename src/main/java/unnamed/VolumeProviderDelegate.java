/*
 * Connects the API 21 volume provider bridge to a VolumeProviderCompat. Absolute set-volume and
 * relative adjust-volume requests are each forwarded unchanged to the provider.
 */
package unnamed;

import android.support.v4.media.VolumeProviderCompat;
import android.support.v4.media.VolumeProviderCompatApi21;

public class VolumeProviderDelegate implements VolumeProviderCompatApi21.Delegate {
    public final VolumeProviderCompat provider;

    public VolumeProviderDelegate(VolumeProviderCompat volumeProviderCompat) {
        this.provider = volumeProviderCompat;
    }

    @Override
    public void onSetVolumeTo(int i) {
        this.provider.onSetVolumeTo(i);
    }

    @Override
    public void onAdjustVolume(int i) {
        this.provider.onAdjustVolume(i);
    }
}
