/*
 * Browses one shared UPnP media server, identified by its UDN, one folder at a time in pages of 20
 * items. Results are reported to a weakly held IEventListener. The container stack holds the
 * folders entered from the root, whose object ID is "0", and its top decides which ID refresh,
 * paging and back navigation request. Results come back through BrowseResultCallback and
 * MoreDataResultCallback, which receive this presenter and the requested ID. The static accessors
 * expose its current container, loading flag and helpers. Browsing needs m_binder from
 * SSharesPresenter, and an unknown device surfaces as onDeviceRemove.
 */
package com.dalranix.audioplayer.controller.share;

import android.support.annotation.StringRes;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.base.IDataAppend;
import com.dalranix.audioplayer.controller.base.IDataBind;
import com.dalranix.audioplayer.controller.base.ILoadingViewControl;
import com.dalranix.audioplayer.controller.base.IPlayerContronl;
import com.dalranix.audioplayer.controller.base.ISettingDialogControl;
import com.dalranix.audioplayer.controller.obu.storage.RemotePlaylistStorageManager;
import com.dalranix.audioplayer.controller.share.base.ENodeType;
import com.dalranix.audioplayer.controller.share.base.SUPnPContainer;
import com.dalranix.audioplayer.controller.share.base.SUPnPObject;
import com.dalranix.audioplayer.controller.share.base.SUPnPTrack;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.user.SUserModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.std.av.server.object.ContentNode;
import org.cybergarage.upnp.std.av.server.object.container.ContainerNode;
import org.cybergarage.upnp.std.av.server.object.item.ItemNode;

import unnamed.BrowseResultCallback;
import unnamed.MoreDataResultCallback;

public class SShareMusicPresenter extends SSharesPresenter implements ILoadingViewControl, IPlayerContronl, ISettingDialogControl{

    /**
     * Every listener call below goes through this reference and does nothing once the listener has
     * been collected.
     */
    public final WeakReference<IEventListener> listenerRef;
    public final String shareUdn;
    /**
     * Used as the path prefix when playing tracks, for example "/share/abc" for the UDN "abc".
     */
    public final String sharePath;
    /**
     * Folders entered below the root, in order; an empty stack means the root "0" is shown.
     */
    public final List<SUPnPContainer> containerStack;
    /**
     * Stays null until a browse result is stored through setCurrentContainer. preferContent and
     * preferMusicSetting dereference it, so they may only be called after that.
     */
    public SUPnPContainer currentContainer;
    /**
     * Keeps a second page request from starting while one is in flight; it is cleared through
     * setLoadingMore or when the device is missing.
     */
    public boolean loadingMore;

    public SShareMusicPresenter(String udn, IEventListener listener) {
        this.listenerRef = new WeakReference<>(listener);
        this.shareUdn = udn;
        this.containerStack = new ArrayList<>();
        this.currentContainer = null;
        this.sharePath = "/share/" + udn;
        this.loadingMore = false;
    }

    public static WeakReference<IEventListener> getListenerRef(SShareMusicPresenter presenter) {
        return presenter.listenerRef;
    }

    public static SUPnPContainer getCurrentContainer(SShareMusicPresenter presenter) {
        return presenter.currentContainer;
    }

    public static SUPnPContainer setCurrentContainer(SShareMusicPresenter presenter, SUPnPContainer container) {
        presenter.currentContainer = container;
        return container;
    }

    public static SUPnPContainer createContainer(SShareMusicPresenter presenter, ContainerNode node) {
        return presenter.buildContainer(node);
    }

    public static void storePlaylist(SShareMusicPresenter presenter, Collection<STrack> tracks) {
        presenter.savePlaylist(tracks);
    }

    public static boolean setLoadingMore(SShareMusicPresenter presenter, boolean loadingMore) {
        presenter.loadingMore = loadingMore;
        return loadingMore;
    }

    public void preferBrowseRoot() {
        // Clearing the stack first makes later refresh, paging and back navigation target the
        // root.
        containerStack.clear();
        browseContainer("0", 0);
    }

    public void preferContent(int position) {
        SUPnPObject object = currentContainer.get(position);
        switch (object.getType()) {
            case FOLDER:
                SUPnPContainer c = (SUPnPContainer) object;
                // The folder is pushed before browsing, so the top of the stack matches the ID
                // just requested.
                containerStack.add(c);
                browseContainer(object.node.getID(), 0);
                break;
            case TRACK:
                SUPnPTrack track = (SUPnPTrack) object;
                // For the UDN "abc" and a track whose parent ID is "12", this plays path
                // "/share/abc/12" starting at the track's source ID.
                playMusics(sharePath + "/" + object.node.getParentID(), track.track.m_trackEntity.m_musicEntity.getSourceId());
                break;
            default:
                // A node that is neither a folder nor a track is only logged; the view gets no
                // feedback.
                Crashlytics.logException(new RuntimeException("Invalid ENodeType. Title:" + object.node.getTitle()));
        }
    }

    public boolean preferPreviousContent() {
        // For a stack [A, B], B is popped and A's ID is browsed. For [A], the stack becomes empty
        // and "0" is browsed. An empty stack returns false, so the caller can handle back itself.
        if (containerStack.size() > 0) {
            containerStack.remove(containerStack.size() - 1);
            String id = "0";
            if (containerStack.size() > 0) {
                id = containerStack.get(containerStack.size() - 1).node.getID();
            }
            browseContainer(id, 0);
            return true;
        }
        return false;
    }

    public void preferMusicSetting(int position){
        // The cast assumes the item at this position is a track; a folder position throws
        // ClassCastException.
        SUPnPTrack track = (SUPnPTrack) currentContainer.get(position);
        String classType = null;
        // Picks the analytics label by platform, and Spotify is further split by whether the user
        // is premium.
        switch (TMusicPlatform.identify(track.track.m_trackEntity.m_musicEntity.getPlatform())) {
            case SPOTIFY:
                if (SUserModel.getUser().isSpotifyPremium()) {
                    GA.getInstance().vLog("E60-13-07","Spotify-Premium");
                    classType = "Spotify-Premium";
                } else {
                    GA.getInstance().vLog("E60-13-07","Spotify-Guest");
                    classType = "Spotify-Guest";
                }
                break;
            case YOUTUBE:
                GA.getInstance().vLog("E60-13-07","YOUTUBE");
                classType = "YOUTUBE";
                break;
            case LOCAL:
                GA.getInstance().vLog("E60-13-07","LOCAL");
                classType = "LOCAL";
            break;
            case REMOTE:
                GA.getInstance().vLog("E60-13-07","REMOTE");
                classType = "REMOTE";
                break;
            default:
                classType = "null";
                break;
        }
        // Remote tracks get a permission-denied tip instead of the setting dialog; any other track
        // opens the dialog with its label.
        boolean isRemote = false;
        if (track.getType() == ENodeType.TRACK) {
            if (track.track.m_trackEntity.m_musicEntity.getPlatform() == TMusicPlatform.REMOTE.getValue()) {
                isRemote = true;
            }
            if (!isRemote) {
                onMusicSetting(track.track.m_trackEntity.m_musicEntity, classType);
                return;
            }
        }
        if (isRemote) {
            showTip(R.string.app_permissionDenied_action);
        }
    }

    @Override
    public void onMusicSetting(MusicEntity entity, String typeLog) {
        IEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onMusicSetting(entity,typeLog);
        }
    }

    public void preferMoreData() {
        try {
            // Skips the request when there is no binder, a page is already loading, or nothing has
            // been shown yet.
            if (m_binder == null || loadingMore || currentContainer == null) {
                return;
            }
            loadingMore = true;
            String id = "0";
            if (containerStack.size() > 0) {
                id = containerStack.get(containerStack.size() - 1).node.getID();
            }
            final String realId = id;
            m_binder.browseDeviceContent(
                    shareUdn,
                    id,
                    currentContainer.size(),
                    20,
                    new MoreDataResultCallback(this, realId)
            );
        } catch (SControlPoint.SDeviceUnAvailableException e) {
            // Cleared here because no callback will arrive to clear it.
            loadingMore = false;
            notifyDeviceRemove();
        }
    }

    /**
     * Re-requests the first page of the folder on top of the stack, or of the root when the stack
     * is empty.
     */
    public void preferRefresh() {
        String id = "0";
        if (containerStack.size() > 0) {
            id = containerStack.get(containerStack.size() - 1).node.getID();
        }
        browseContainer(id, 0);
    }

    public final void browseContainer(final String objectId, final int offset) {
        try {
            if (m_binder == null) {
                Crashlytics.logException(new RuntimeException("SSHareMusicPresenter not bind to service when browse"));
                return;
            }
            // The loading view is shown before the request; this method itself never hides it.
            showLoadingView();
            m_binder.browseDeviceContent(
                    shareUdn,
                    String.valueOf(objectId),
                    offset,
                    20,
                    new BrowseResultCallback(this, objectId));
        } catch (SControlPoint.SDeviceUnAvailableException e) {
            notifyDeviceRemove();
        }
    }

    /**
     * Builds the container recursively: subfolders become nested containers, and only items
     * matching either audio class become tracks. All other items are dropped. Tracks are added
     * while scanning and folders are appended afterwards, so for children [folder F, track T] the
     * result is [T, F].
     */
    public final SUPnPContainer buildContainer(ContainerNode node) {
        SUPnPContainer container = new SUPnPContainer(node);
        List<SUPnPContainer> folders = new ArrayList<>();
        for (int i = 0; i < node.getNContentNodes(); i++) {
            ContentNode contentNode = node.getContentNode(i);
            if (contentNode.isContainerNode()) {
                folders.add(buildContainer((ContainerNode) contentNode));
            } else if (contentNode.isItemNode() &&
                    (contentNode.isUPnPClass("object.item.audioItem.musicTrack") ||
                            contentNode.isUPnPClass("object.item.audioItem"))) {
                container.add(new SUPnPTrack((ItemNode) contentNode));
            }
        }
        container.addAll(folders);
        return container;
    }

    public final void savePlaylist(Collection<STrack> tracks) {
        // Requires currentContainer to be set. The key has the same "/share/<udn>/<id>" shape as
        // the path preferContent passes to playMusics.
        RemotePlaylistStorageManager.getInstance()
                .createStorage("/share/" + shareUdn + "/" + currentContainer.objectID, R.string.share_music_title)
                .replace(tracks);
    }

    public final void notifyDeviceRemove() {
        IEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onDeviceRemove();
        }
    }

    public final void showTip(@StringRes int id) {
        IEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onShowTip(id);
        }
    }

    @Override
    public void hideLoadingView() {
        IEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.hideLoadingView();
        }
    }

    @Override
    public void showLoadingView() {
        IEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.showLoadingView();
        }
    }

    @Override
    public void deviceAdded(Device device) {

    }

    @Override
    public void deviceRemoved(Device device) {
        // Other devices leaving the network are ignored; only this share's UDN triggers
        // onDeviceRemove.
        if (shareUdn.equals(device.getUDN())) {
            notifyDeviceRemove();
        }
    }

    @Override
    public void playMusics(String path, String sourceId) {
        IEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.playMusics(path, sourceId);
        }
    }

    /**
     * Combines every callback the presenter forwards: binding a container, appending items,
     * loading state, playback, the setting dialog, device loss and tips.
     */
    public interface IEventListener extends IDataBind<SUPnPContainer>, IDataAppend<List<SUPnPObject>>, ILoadingViewControl, IPlayerContronl, ISettingDialogControl {
        void onDeviceRemove();

        void onShowTip(@StringRes int id);
    }

}
