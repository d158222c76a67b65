/*
 * Holds no state beyond its view. Binding happens in the constructor, so the view must be ready to
 * accept setPresenter when the presenter is created.
 */
package onboarding;

/**
 * Registers itself with its view and, on start, has the view set up its views, fonts and texts.
 */
public final class OnboardingPresenterImpl implements OnboardingPresenter {
    public final OnboardingView view;

    public OnboardingPresenterImpl(OnboardingView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Each call to start repeats all three setup steps in this order.
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }
}
