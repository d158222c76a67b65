package onboarding;

import app.base.BasePresenter;

/**
 * Presenter of the onboarding screens.
 */
public interface OnboardingPresenter extends BasePresenter {
}
