/*
 * Converts stored music entities into the server's list DTO. toMusicInfoList builds one
 * BackupSongInfo per entity. Its helpers map the like state and platform to wire codes, parse the
 * raw data into a number and wrap the art URI in a one-element image list.
 */
package unnamed;

import com.dalranix.audioplayer.model.database.TLikeState;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.util.ArrayList;
import java.util.List;

public class MusicEntityConverter {

  /** converts music entities to the server's music list format */
  public static MusicListResponse toMusicInfoList(MusicEntity[] entitys) {
    MusicListResponse response = new MusicListResponse();
    response.musics = new ArrayList<>();
    for (MusicEntity musicentity : entitys) {
      BackupSongInfo musicInfo = new BackupSongInfo();

      musicInfo.songId = musicentity.getSourceId();
      musicInfo.album = musicentity.getAlbum();
      musicInfo.artist = musicentity.getArtist();

      musicInfo.duration = (int) musicentity.getDuration();
      // genre receives the raw data string, which is the same value toExtraInfo parses as a
      // number.
      musicInfo.genre = musicentity.getRawData();
      musicInfo.title = musicentity.getTitle();

      musicInfo.reason = musicentity.getRecommandReason();
      musicInfo.like = likeStateCode(musicentity.getLike());
      musicInfo.songType = platformName(musicentity.getPlatform());

      // bid comes from getSongId, while songId above comes from getSourceId.
      musicInfo.bid = musicentity.getSongId();
      musicInfo.eq = toExtraInfo(musicentity);

      musicInfo.images = toArtworkList(musicentity);
      response.musics.add(musicInfo);
    }
    return response;
  }

  /**
   * Builds a list with a single artwork image of unknown size
   *
   * @see ImageInfo
   */
  public static List<ImageInfo> toArtworkList(MusicEntity musicentity) {
    List<ImageInfo> list = new ArrayList<>();
    ImageInfo image = new ImageInfo();
    String artUri = musicentity.getArtUri();
    // A null or empty art URI becomes the empty string, so url is never null.
    image.url = artUri == null || artUri.isEmpty() ? "" : artUri;
    image.width = -1;
    image.height = -1;
    list.add(image);
    return list;
  }

  public static String platformName(int platform) {
    // Any platform other than YouTube or Spotify maps to "file", the same as local.
    switch (TMusicPlatform.identify(platform)) {
      case LOCAL:
        return "file";
      case YOUTUBE:
        return "youtube";
      case SPOTIFY:
        return "spotify";
      default:
        return "file";
    }
  }

  public static int likeStateCode(int like) {
    // LIKE maps to 0, DISLIKE to 1 and every other state to -1.
    switch (TLikeState.identify(like)) {
      case LIKE:
        return 0;
      case DISLIKE:
        return 1;
      default:
        return -1;
    }
  }

  public static BigDataConfig toExtraInfo(MusicEntity musicentity) {
    BigDataConfig eq = new BigDataConfig();
    eq.app = musicentity.getGenre();
    // Integer.valueOf throws on null or non-numeric raw data, and the catch stores -1 instead. For
    // example, "12" gives 12 and "abc" gives -1.
    try {
      eq.bigData = Integer.valueOf(musicentity.getRawData());
    } catch (Exception noBigData) {
      eq.bigData = -1;
    }
    return eq;
  }
}
