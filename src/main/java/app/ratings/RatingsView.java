/*
 * View side of the ratings screen, typed to a RatingsPresenter.
 */
package app.ratings;

import app.base.BaseView;

public interface RatingsView extends BaseView<RatingsPresenter> {
}
