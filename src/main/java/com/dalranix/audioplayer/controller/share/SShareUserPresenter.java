/*
 * Builds the list of nearby UPnP devices shown as share users and pushes it to a view through a
 * weakly held data-bind callback. The list is rebuilt from the bound control point's device list
 * when a device is added or removed, when the binder attaches, and one second after a requested
 * scan. Choosing a device opens the music browser activity, but only when that device is a
 * MediaServer. Every public action returns early while no binder is attached, so onAttached has to
 * run first.
 */
package com.dalranix.audioplayer.controller.share;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.share.SShare;
import com.dalranix.audioplayer.controller.base.IDataBind;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.sharemusic.SShareMusicActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.cybergarage.http.HTTP;
import org.cybergarage.upnp.Device;

public class SShareUserPresenter extends SSharesPresenter {

    /**
     * Held weakly so the presenter does not keep the view alive; once the view is collected,
     * publishing silently does nothing.
     */
    public final WeakReference<IDataBind<List<SShareUser>>> dataBindRef;
    public Context context;

    public SShareUserPresenter(Context context,
                               IDataBind<List<SShareUser>> dataBind) {
        this.dataBindRef = new WeakReference<>(dataBind);
        this.context = context;
    }

    @Override
    public void deviceAdded(Device dev) {
        publishUserList();
    }

    @Override
    public void deviceRemoved(Device dev) {
        publishUserList();
    }

    @Override
    public void onAttached(SControlPointService.SControlPointBinder binder) {
        super.onAttached(binder);
        publishUserList();
    }

    public final void publishUserList() {
        if (m_binder == null) return;
        GA.getInstance().vLog("E60-12");
        final List<SShareUser> devices = new ArrayList<>();
        final List<String>  friendNames = new ArrayList<>();
        for (Device dev : m_binder.getDeviceList()) {
            String hostID = SUserModel.getUser().getUuid();
            String userID = dev.getUDN();
            // The UDN carries a "uuid:" prefix that the user's uuid lacks, so it is stripped
            // before comparing; for example "uuid:abc" becomes "abc".
            String currentUuid = userID.replace("uuid:", "");
            // The user's own media server is hidden unless the display-self setting is on.
            if (!SShare.isDisplaySelfDMS(context)
                    && hostID.equals(currentUuid)) {
                continue;
            }
            if (friendNames.contains(dev.getFriendlyName())) { // skip devices whose name is already listed
                continue;
            }
            // The name is recorded only after the self check, so a hidden own device does not stop
            // another device with the same name from being listed.
            friendNames.add(dev.getFriendlyName());
            String iconUrl = "";
            // Only the first icon is used, and a relative icon URL is resolved against the device;
            // a device with no icons keeps an empty URL.
            if (dev.getIconList().size() > 0) {
                iconUrl = dev.getIconList().getIcon(0).getURL();
                if (!HTTP.isAbsoluteURL(iconUrl))
                    iconUrl = dev.getAbsoluteURL(iconUrl);
            }
            devices.add(new SShareUser(dev.getFriendlyName(), iconUrl, dev.getUDN()));
        }

        final IDataBind<List<SShareUser>> dataBind = dataBindRef.get();
        if (dataBind != null) {
            dataBind.onDataBind(devices);
        }
    }

    public void preferScan() {
        if (m_binder == null) return;
        GA.getInstance().vLog("E60-11");
        // The scan result is not awaited; the delayed publish below shows whatever devices the
        // binder knows by then.
        m_binder.preferScan();
        // publish the list again after one second
        new Handler().postDelayed(() -> {
            // new Handler() binds to the calling thread's Looper, so preferScan must be called
            // from a thread that has one, such as the main thread.
            publishUserList();
        }, 1000);
    }

    public void preferBrowseMusic(Context context, String UDN) {
        if (m_binder == null) return;
        GA.getInstance().vLog("E60-13");
        Device device = m_binder.getDevice(UDN);
        // An unknown UDN or a device that is not a MediaServer:1 is ignored without feedback.
        if (device == null ||
                !device.isDevice("urn:schemas-upnp-org:device:MediaServer:1")) {
            return;
        }
        Intent intent = new Intent(context, SShareMusicActivity.class);
        // The name and UDN are passed as extras so the activity can identify the chosen server.
        intent.putExtra("BUNDLE_DEVICE_NAME", device.getFriendlyName());
        intent.putExtra("BUNDLE_DEVICE_UDN", device.getUDN());
        context.startActivity(intent);
    }
}
