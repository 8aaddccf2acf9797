package unnamed;

import android.content.Context;
import android.os.Handler;

import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.api.local.SLocal;

import java.lang.ref.WeakReference;

/**
 * Runs the local music sync off the caller's thread, then tells the caller on its own thread, if
 * the caller is still there.
 */
public class SyncLocalRunnable implements Runnable {
    public final Context context;
    public final WeakReference<IFetchNotify> notify;
    public final Handler handler;

    public SyncLocalRunnable(Context context, WeakReference<IFetchNotify> notify, Handler handler) {
        this.context = context;
        this.notify = notify;
        this.handler = handler;
    }

    @Override
    public void run() {
        SLocal.synchronizeLocal(context);
        handler.post(new Runnable() {
            @Override
            public void run() {
                IFetchNotify fetchNotify = notify.get();
                if (fetchNotify != null) {
                    fetchNotify.onFetch();
                }
            }
        });
    }
}
