package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.dalranix.audioplayer.view.mymusic.MyMusicActivity;

/**
 * Puts the user's photo into the header once it is loaded; on an error the placeholder stays.
 */
public class ArtworkImageListener implements ImageLoader.ImageListener {
    public final MyMusicActivity activity;

    public ArtworkImageListener(MyMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        if (response.getBitmap() != null) {
            activity.userPhoto.setImageBitmap(response.getBitmap());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
