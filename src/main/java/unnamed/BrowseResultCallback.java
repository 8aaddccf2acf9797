package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.controller.share.SShareMusicPresenter;
import com.dalranix.audioplayer.controller.share.base.SUPnPContainer;

import org.cybergarage.upnp.std.av.server.object.container.ContainerNode;

/**
 * Shows the browsed container in place of the current one and keeps its tracks as the playlist
 * the player reads. A device that does not answer is reported as gone.
 */
public class BrowseResultCallback implements IFetchCallback<ContainerNode> {
    public final SShareMusicPresenter presenter;
    public final String objectId;

    public BrowseResultCallback(SShareMusicPresenter presenter, String objectId) {
        this.presenter = presenter;
        this.objectId = objectId;
    }

    @Override
    public void onFetch(ContainerNode node) {
        if (node == null) {
            presenter.hideLoadingView();
            presenter.notifyDeviceRemove();
            return;
        }
        SUPnPContainer container = SShareMusicPresenter.setCurrentContainer(presenter,
                SShareMusicPresenter.createContainer(presenter, node));
        SShareMusicPresenter.storePlaylist(presenter, container.getTrackObjects());
        SShareMusicPresenter.IEventListener listener = SShareMusicPresenter.getListenerRef(presenter).get();
        if (listener != null) {
            listener.onDataBind(container);
        }
    }
}
