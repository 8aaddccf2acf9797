package unnamed;

import com.dalranix.audioplayer.api.base.IFetchNotify;

/**
 * The same as CreateUserCallback, for the profile created by the three-step onboarding.
 */
public class OnboardingCreateUserCallback extends CreateUserCallback {
    public OnboardingCreateUserCallback(IFetchNotify notify) {
        super(notify);
    }
}
