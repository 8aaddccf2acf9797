/*
 * Decides whether a tag manager Container counts as fresh. With useRefreshTime it compares the
 * last refresh time plus an interval against the current time; otherwise any container that is not
 * the default one is fresh.
 */
package unnamed;

import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.zzy;

public final class ContainerFreshness implements ContainerPredicate {
    public Long cachedIntervalMillis;
    public final zzy tagManager;
    public final boolean useRefreshTime;

    public ContainerFreshness(zzy tagManager, boolean useRefreshTime) {
        this.tagManager = tagManager;
        this.useRefreshTime = useRefreshTime;
    }

    @Override
    public final boolean isContainerFresh(Container container) {
        boolean isDefault;
        if (this.useRefreshTime) {
            long lastRefreshTime = container.getLastRefreshTime();
            // The interval is read once on first use and cached, so later changes to its source
            // are not seen.
            if (this.cachedIntervalMillis == null) {
                this.cachedIntervalMillis = Long.valueOf(zzy.c(this.tagManager).zznq());
            }
            // Example: last refresh 1000 with interval 500 is fresh at time 1500 and stale at
            // 1501.
            return lastRefreshTime + this.cachedIntervalMillis >= zzy.d(this.tagManager).currentTimeMillis();
        }
        isDefault = !container.isDefault();
        return isDefault;
    }
}
