/*
 * Reports the result of a profile save to the account presenter. A JSONObject result counts as
 * success and calls onSaveSuccess. Any other result, or an error after it is logged, shows an
 * alert built from the translated "saving_profile_error" text.
 */
package app.account;

import app.api.callback.ApiCallback;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.errors.AppUtils;

import org.json.JSONObject;

public final class SaveProfileCallback implements ApiCallback {
    public final AccountPresenter presenter;

    public SaveProfileCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        if (result instanceof JSONObject) {
            presenter.onSaveSuccess();
        } else {
            presenter.view.showAlert(AppCache.getInstance().getTranslation("saving_profile_error"));
        }
    }

    @Override
    public final void onError(Object error) {
        AppUtils.logError(error);
        presenter.view.showAlert(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("saving_profile_error"), null));
    }
}
