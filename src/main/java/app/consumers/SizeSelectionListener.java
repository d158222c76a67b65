/*
 * Takes the pair from the splash download and uses both halves in order. The JSONObject (second)
 * is saved as content through the presenter's view, which must be a SplashActivity or the cast
 * throws. Only then does the string (first) go to onTranslationsLoaded.
 */
package app.consumers;

import app.splash.SplashPresenter2;

import com.ixravel.splash.SplashActivity;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

import org.json.JSONObject;

/**
 * Result of the splash download (kind 17): the content texts are stored, then the translations,
 * which leads on to the device check.
 */
public final class SizeSelectionListener implements Consumer<Pair<String, JSONObject>> {
    public final SplashPresenter2 presenter;
    public final int kind;

    public SizeSelectionListener(SplashPresenter2 presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Pair<String, JSONObject> result) {
        ((SplashActivity) presenter.view).saveContent(result.getSecond());
        presenter.onTranslationsLoaded(result.getFirst());
    }
}
