/*
 * Resolves a track URI to a music entity and then changes its like state or its membership in the
 * "all music" list. Each public operation first parses a source id from the URI and throws
 * ResourceNotFoundException when it is empty. getMusicEntity looks in the media session first and
 * then in the folder given by the URI. It throws when neither holds a track with that source id.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;

import com.caltazo.obuservicephone.TrackController;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.player.MediaMetadataUtil;
import com.dalranix.audioplayer.model.database.TLikeState;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.midero.obuservicebase.exception.ResourceNotFoundException;

import java.util.List;

public class MusicTrackController extends TrackController {
    /**
     * This is the media controller whose current session metadata is checked first when resolving
     * a track.
     */
    public final MediaControllerCompat mediaController;

    public MusicTrackController(MediaControllerCompat mediaController) {
        this.mediaController = mediaController;
    }

    /**
     * The method scans every track in the folder without stopping early, so when several tracks
     * share the source id the last one wins. It returns null when none match or the list is empty.
     */
    @Nullable
    public final MusicEntity findTrackInFolder(String folderSFID, final String sourceId) {
        MusicEntity result = null;
        List<STrack> tracks = SAPI.getTracksByFolderPath(folderSFID);
        for (STrack track : tracks) {
            if (track.m_trackEntity.m_musicEntity.getSourceId().equals(sourceId)) {
                result = track.m_trackEntity.m_musicEntity;
            }
        }
        return result;
    }

    public final MusicEntity getMusicEntity(final String trackUri, final String sourceId)
            throws ResourceNotFoundException {
        MusicEntity ret = null;

        // The currently playing session entity is used only if its source id matches. This avoids
        // listing the folder when the user acts on the track now playing.
        ret = getMusicEntityFromSession(sourceId);/* 先從session中尋找track */

        if (ret == null) {
            /* 找不到的話就從對應的資料夾搜尋track */
            ret = findTrackInFolder(trackUri, sourceId);
        }
        if (ret == null) {
            throw new ResourceNotFoundException("TrackControllerImpl:Can not found the track uri:" + trackUri);
        }
        return ret;
    }

    @Nullable
    public final MusicEntity getMusicEntityFromSession(final String sourceId) {
        MusicEntity entity = MediaMetadataUtil.getMusicEntityFromSession(this.mediaController);
        if (entity != null) {
            if (!entity.getSourceId().equals(sourceId)) {
                entity = null;
            }
        }
        return entity;
    }

    @Override
    public void cancelLikeState(String trackUri) throws ResourceNotFoundException {
        String sourceId = SAPI.parseSourceIdFromPath(trackUri);

        if (TextUtils.isEmpty(sourceId)) {
            throw new ResourceNotFoundException("cancelLikeState: track not found uri:" + trackUri);
        }

        // The entity is resolved before the like state is read, so an unknown track throws before
        // any state changes.
        MusicEntity targetEntity = getMusicEntity(trackUri, sourceId);

        TLikeState likeState = SCaltazo.determineLikeState(sourceId);
        if (likeState == TLikeState.DISLIKE) {
            SCaltazo.toggleDislikeMusic(targetEntity, false);
        } else if (likeState == TLikeState.LIKE) {
            SCaltazo.toggleLikeMusic(targetEntity);
        }
    }

    @Override
    public void dislikeMusic(String trackUri) throws ResourceNotFoundException {
        String sourceId = SAPI.parseSourceIdFromPath(trackUri);
        if (TextUtils.isEmpty(sourceId)) {
            throw new ResourceNotFoundException("dislikeMusic: track not found uri:" + trackUri);
        }

        MusicEntity targetEntity = getMusicEntity(trackUri, sourceId);
        TLikeState likeState = SCaltazo.determineLikeState(sourceId);
        // The dislike is applied only when the track is not already disliked, so repeated calls
        // have no further effect.
        if (likeState != TLikeState.DISLIKE) {
            SCaltazo.toggleDislikeMusic(targetEntity, false);
        }
    }

    @Override
    public void likeMusic(String trackUri) throws ResourceNotFoundException {
        String sourceId = SAPI.parseSourceIdFromPath(trackUri);
        if (TextUtils.isEmpty(sourceId)) {
            throw new ResourceNotFoundException("likeMusic: track not found uri:" + trackUri);
        }

        MusicEntity targetEntity = getMusicEntity(trackUri, sourceId);
        TLikeState likeState = SCaltazo.determineLikeState(sourceId);
        // The like is applied only when the track is not already liked. Calling this twice does
        // not toggle the like back off.
        if (likeState != TLikeState.LIKE) {
            SCaltazo.toggleLikeMusic(targetEntity);
        }
    }

    @Override
    public void toggleMusic(final String trackUri) throws ResourceNotFoundException {
        final String sourceId = SAPI.parseSourceIdFromPath(trackUri);

        if (TextUtils.isEmpty(sourceId)) {
            throw new ResourceNotFoundException("toggleMusic: track not found uri:" + trackUri);
        }

        // Removal needs only the source id. The entity lookup, which can throw, runs only when the
        // track is being added.
        if (SLocal.isInAllMusic(sourceId)) {
            SLocal.removeFromAllMusic(sourceId);
        } else {
            SLocal.addToAllMusic(getMusicEntity(trackUri, sourceId));
        }
    }
}
