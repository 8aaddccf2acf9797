package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;

/**
 * The answer of the profile update after a social login is not needed.
 */
public class UserUpdateListener implements IFetchCallback<String> {
    public final FacebookLoginListener owner;

    public UserUpdateListener(FacebookLoginListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFetch(String result) {
    }
}
