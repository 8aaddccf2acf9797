package unnamed;

import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;

public class FolderConverter {

    /** converts local folders, with the source ids of their tracks, to the server's folder list */
    public static FolderListResponse toFolderList(FolderEntity[] folders) {
        FolderListResponse response = new FolderListResponse();
        for (FolderEntity folder : folders) {
            FolderEntry entry = new FolderEntry();
            entry.title = folder.getTitle();
            entry.creator = folder.getCreator();
            entry.listId = folder.getListId();
            String artUrl = folder.getArtUrl();
            if (artUrl != null && !artUrl.isEmpty()) {
                ImageInfo image = new ImageInfo();
                image.url = artUrl;
                image.width = -1;
                image.height = -1;
                entry.images.add(image);
            }
            for (PlaylistEntity playlistEntity : SLocal.queryPlaylistByFolder(folder)) {
                entry.trackIds.add(playlistEntity.getMusic().getSourceId());
            }
            response.folders.add(entry);
        }
        return response;
    }
}
