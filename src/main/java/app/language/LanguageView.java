/*
 * View contract for the language screen, typed to its LanguagePresenter.
 */
package app.language;

import app.base.BaseView;

public interface LanguageView extends BaseView<LanguagePresenter> {
}
