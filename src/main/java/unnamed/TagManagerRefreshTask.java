/*
 * Runnable that passes the client captured at construction to the static zza.b on each run.
 */
package unnamed;

import com.google.android.gms.tagmanager.zza;

public final class TagManagerRefreshTask implements Runnable {
    public final zza client;

    public TagManagerRefreshTask(zza client) {
        this.client = client;
    }

    @Override
    public final void run() {
        zza.b(this.client);
    }
}
