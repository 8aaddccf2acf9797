package unnamed;

import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.midero.obuservicebase.SdkEnvironment;
import com.midero.obuservicebase.dataobject.Playlist;
import com.midero.obuservicebase.dataobject.Track;
import com.midero.obuservicebase.exception.ResourceNotFoundException;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list of tracks into fixed 20-item playlist pages. buildPlaylistPage uses the page-count,
 * offset and item-count helpers to slice one page and converts each entity to a Track. It links to
 * the next page unless the requested page is the last.
 */
public class PlaylistPaging {
    // Zero-based index of the last page; 0 for an empty list.
    public static int countPages(int totalSize, int itemPerPage) {
        if (totalSize == 0) {
            return 0;
        }
        // Example: 45 items at 20 per page gives 2 + 1 - 1 = 2, so pages 0, 1 and 2; 40 items
        // gives 2 + 0 - 1 = 1.
        return (totalSize / itemPerPage) + (totalSize % itemPerPage > 0 ? 1 : 0) - 1;
    }

    public static int countItemsInPage(int itemPerPage, int totalSize, int curPage) {
        // Example: 45 items, page 2 gives 45 - 40 = 5 items; a page past the end would go negative
        // and is clamped to 0 with a warning.
        int remainCount = totalSize - (curPage * itemPerPage);
        if (remainCount < 0) {
            remainCount = 0;
            SdkEnvironment.getLogger().warning("PlaylistStorage countItemInPage remainCount may be negative");
        }
        return remainCount < itemPerPage ? remainCount : itemPerPage;
    }

    public static Track toTrack(MusicEntity entity) {
        Track t = new Track();
        t.title = entity.getTitle();
        t.album = entity.getAlbum();
        t.artist = entity.getArtist();
        // Non-Spotify tracks, and Spotify tracks for premium users, keep their real duration; the
        // rest get the fixed 30000.
        if (entity.getPlatform() != TMusicPlatform.SPOTIFY.getValue() || SUserModel.getUser().isSpotifyPremium()) {
            t.duration = (int) entity.getDuration();
        } else {
            t.duration = 30000;
        }
        t.eq = entity.getGenre();
        t.like = entity.getLike();
        t.reason = entity.getRecommandReason();
        return t;
    }

    public static Playlist buildPlaylistPage(List<STrack> sTracks, String title, String uPath, int curPage) throws ResourceNotFoundException {
        int totalSize = sTracks.size();
        int totalPage = countPages(totalSize, 20);
        // Pages run from 0 to totalPage inclusive, so only a request beyond the last index throws;
        // an empty list still allows page 0 and yields an empty page.
        if (totalPage < curPage) {
            throw new ResourceNotFoundException("Request page greater then source have ,page:" + curPage + ", totalPage:" + totalPage);
        }
        Playlist page = new Playlist();
        page.title = title;
        // An empty nextLink marks the last page; otherwise it appends the next page number as a
        // query parameter to the same path.
        page.nextLink = isLastPage(totalPage, curPage) ? "" : uPath + "?page=" + (curPage + 1);
        int pageOffset = pageOffset(20, curPage);
        int itemCountInPage = countItemsInPage(20, totalSize, curPage);
        page.tracks = new ArrayList<>();
        for (int i = pageOffset; i < pageOffset + itemCountInPage; i++) {
            MusicEntity entity = sTracks.get(i).m_trackEntity.m_musicEntity;
            Track t = toTrack(entity);
            // The index is 1-based across the whole list, not within the page; for example, the
            // first track of page 1 gets 21.
            t.index = i + 1;
            t.uri = "/tracks" + uPath + "/" + entity.getSourceId();
            page.tracks.add(t);
        }
        page.count = page.tracks.size();
        return page;
    }

    public static boolean hasNextPage(List<STrack> sTracks, int currentPage) {
        // True when at least (currentPage + 1) * 20 items exist; for example, 45 items gives true
        // for page 1 and false for page 2.
        return (sTracks.size() - ((currentPage + 1) * 20)) - 0 >= 0;
    }

    public static int pageOffset(int itemCountPerPage, int curPage) {
        return curPage * itemCountPerPage;
    }

    public static boolean isLastPage(int totalPage, int curPage) {
        return totalPage == curPage;
    }
}
