package onboarding;

import app.base.BaseView;

/**
 * View side of the onboarding screens (the pager activity and each page); the presenter only
 * asks them to set up their views, fonts and texts.
 */
public interface OnboardingView extends BaseView<Object> {
}
