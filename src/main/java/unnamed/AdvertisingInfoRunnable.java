/*
 * Re-reads advertising info in the background through the fetcher. It logs and stores the new
 * value through the fetcher only when it differs from the value captured at construction. An equal
 * value leaves the stored state unchanged.
 */
package unnamed;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.services.common.BackgroundPriorityRunnable;

/**
 * Runnable that fetches Advertising Info and stores it when it differs from the known one
 */
public class AdvertisingInfoRunnable extends BackgroundPriorityRunnable {
    public final AdvertisingInfoFetcher fetcher;
    /**
     * Snapshot taken when the runnable was built; the fresh fetch in onRun is compared against it.
     */
    public final AdvertisingInfo advertisingInfo;

    public AdvertisingInfoRunnable(AdvertisingInfoFetcher fetcher, AdvertisingInfo advertisingInfo) {
        this.fetcher = fetcher;
        this.advertisingInfo = advertisingInfo;
    }

    @Override
    public void onRun() {
        AdvertisingInfo advertisingInfo = AdvertisingInfoFetcher.getAdvertisingInfo(this.fetcher);
        if (!this.advertisingInfo.equals(advertisingInfo)) {
            Fabric.getLogger().d("Fabric", "Asychronously getting Advertising Info and storing it to preferences");
            AdvertisingInfoFetcher.setAdvertisingInfo(this.fetcher, advertisingInfo);
        }

    }
}
