package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.controller.share.SShareMusicPresenter;
import com.dalranix.audioplayer.controller.share.base.SUPnPContainer;

import org.cybergarage.upnp.std.av.server.object.container.ContainerNode;

/**
 * Appends the next page of the container realId to the one shown, unless another container is
 * shown by now, and extends the stored playlist with it.
 */
public class MoreDataResultCallback implements IFetchCallback<ContainerNode> {
    public final SShareMusicPresenter presenter;
    public final String realId;

    public MoreDataResultCallback(SShareMusicPresenter presenter, String realId) {
        this.presenter = presenter;
        this.realId = realId;
    }

    @Override
    public void onFetch(ContainerNode node) {
        SShareMusicPresenter.setLoadingMore(presenter, false);
        SUPnPContainer current = SShareMusicPresenter.getCurrentContainer(presenter);
        if (node == null || current == null || !realId.equals(current.objectID)) {
            return;
        }
        SUPnPContainer page = SShareMusicPresenter.createContainer(presenter, node);
        current.addAll(page);
        SShareMusicPresenter.storePlaylist(presenter, current.getTrackObjects());
        SShareMusicPresenter.IEventListener listener = SShareMusicPresenter.getListenerRef(presenter).get();
        if (listener != null) {
            listener.onDataAppend(page);
        }
    }
}
