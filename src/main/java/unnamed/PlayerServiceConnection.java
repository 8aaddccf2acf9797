/*
 * Links a BaseActivity to the music player service. On connect, the binder is cast to
 * SMusicPlayerService.SPlayerServiceBinder, and its queue control, media controller and surface
 * binder are copied into the activity. A media callback is then registered, and the activity's
 * player is attached if one exists. On disconnect the player is detached and the queue and
 * controller fields are cleared.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.session.MediaControllerCompat;
import android.widget.Toast;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.view.BaseActivity;

public class PlayerServiceConnection implements ServiceConnection
{
    public final BaseActivity activity;

    public PlayerServiceConnection(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder)
    {
        try
        {
            SMusicPlayerService.SPlayerServiceBinder playerBinder = (SMusicPlayerService.SPlayerServiceBinder) binder;
            activity.playingQueue = playerBinder.getPlaylistControl();
            activity.m_mediaController = playerBinder.getMediaController();
            activity.videoBinder = playerBinder.getSurfaceBinder();

            MediaControllerCompat m_mediaController = activity.m_mediaController;
            // The callback is kept on the activity so onServiceDisconnected can unregister the
            // same instance.
            MediaCallbackAdapter mediaCallback = new MediaCallbackAdapter(this);
            activity.mediaCallback = mediaCallback;
            m_mediaController.registerCallback(mediaCallback);

            activity.notifyTrackChanged();

            // When the activity has no player this step is skipped, and both onPlayerAttached
            // overloads run only after attachSession.
            if(activity.player != null)
            {
                activity.player.attachSession(activity);
                activity.onPlayerAttached();
                activity.onPlayerAttached(activity.player);
            }
        }
        catch (RemoteException e)
        {
            // A RemoteException from any step in the try shows a short error toast, and fields
            // assigned before the failure keep their new values.
            Toast.makeText(activity, R.string.playerError_unknownError, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        if(activity.player != null)
        {
            activity.player.detachSession();
        }

        activity.playingQueue   = null;

        // Unregistering uses m_mediaController, so it has to run before the controller is set to
        // null.
        if(activity.mediaCallback != null)
        {
            activity.m_mediaController.unregisterCallback(activity.mediaCallback);
        }

        activity.m_mediaController = null;
    }
}
