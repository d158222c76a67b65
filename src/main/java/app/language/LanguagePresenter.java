/*
 * Presenter contract for the language screen, adding device registration to the base presenter.
 */
package app.language;

import app.base.BasePresenter;

public interface LanguagePresenter extends BasePresenter {

    void registerDevice();
}
