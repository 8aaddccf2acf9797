package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.dalranix.audioplayer.AIDLService;
import com.dalranix.audioplayer.IRemoteAIDL;
import com.dalranix.audioplayer.IRemoteAIDLCallback;
import com.dalranix.audioplayer.aidlStructure.MusicMenu;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.event.UiEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * This @PlayerRemoteBinder Class provides music play control & music list info
 * By callback the remote acquire & set the app to the remote
 * */

public class PlayerRemoteBinder extends IRemoteAIDL.Stub {
    public final AIDLService service;

    public PlayerRemoteBinder(AIDLService service) {
        this.service = service;
    }
    /*pass play control to EventBus*/
    @Override
    public void playControl(int action) {
        Log.i("LLC", "control " + action);
        // Sticky post, so a subscriber registered later still receives the last action.
        EventBus.getDefault().postSticky(new UiEvent(UiEvent.Type.PLAYER_ACTION).setPlayerAction(action));
    }
    /*get what info need to pass*/
    @Override
    public void updatePlayerInfo(IRemoteAIDLCallback callback) throws RemoteException {
        // Blocks the calling binder thread, pushing song info every second until service.unbound
        // becomes true.
        service.callbacks.register(callback);
        try {
            while (service.unbound == false){
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Each client's binder thread notifies that client. "Service out" is sent when the
                // menu list is empty.
                if (SMusicPlayerService.currentMenuList.size() >0){
                    callback.songInfoChange(SMusicPlayerService.passSonginfo);
                }else{
                    callback.songInfoChange("Service out");
                }
            }
        } finally {
            service.callbacks.unregister(callback);
        }
    }

    @Override
    public List<MusicMenu> getMusicMenuListInfo() {
        return SMusicPlayerService.currentMenuList;
    }

    @Override
    public int someOperate(int a, int b) {
        // Plain int addition; overflow wraps.
        return a + b;
    }
}
