package unnamed;

import com.dalranix.audioplayer.api.base.IFetchNotify;

/**
 * The same as CreateUserCallback, for the profile created by the three-step onboarding.
 */
public class CreateUserCallback2 extends CreateUserCallback {
    public CreateUserCallback2(IFetchNotify notify) {
        super(notify);
    }
}
