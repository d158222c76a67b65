/*
 * Bridges an API call into an RxJava emitter. A success emits the response and completes the
 * stream. A failure never reaches the emitter and is reported to the cart view instead. On failure
 * the totals are reset to the plain subtotal. When a toast or dialog is requested, the message is
 * chosen from the response shape: an error field, a messages object of string arrays, or a
 * translated generic text.
 */
package app.campaign;

import app.api.callback.ApiCallback;
import app.core.AppCache;
import app.core.ApiErrorParser;
import app.core.LogLevel;
import app.core.Logger;
import app.errors.AppUtils;

import com.ixravel.solosdk.api.models.objects.OrderType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorMessageCallback implements ApiCallback {
    public final CartPresenterImpl presenter;
    public final io.reactivex.ObservableEmitter callback;

    /**
     * Both flags are unboxed in onError, so neither may be null; whichever is set, the message
     * goes through the same view calls.
     */
    public final Boolean showToast;
    public final Boolean showDialog;

    public ErrorMessageCallback(CartPresenterImpl presenter, io.reactivex.ObservableEmitter callback, Boolean showToast, Boolean showDialog) {
        this.presenter = presenter;
        this.callback = callback;
        this.showToast = showToast;
        this.showDialog = showDialog;
    }

    @Override
    public final void onError(Object response) {
        AppUtils.logError(response);
        presenter.view.hideLoading();

        OrderType.DELIVERY.equals(AppCache.getInstance().getOrderType());
        // Totals fall back to the subtotal, passed as both subtotal and total, with zeros and an
        // empty list for the remaining arguments.
        presenter.view.showTotals(AppCache.getInstance().isTaxIncluded(), presenter.getSubtotal(), 0,
                presenter.getSubtotal(),
                new ArrayList<>(), 0);

        if (showToast || showDialog) {
            try {
                if (response instanceof JSONObject) {
                    JSONObject respObj = (JSONObject) response;
                    // An error field takes precedence over messages; ApiErrorParser gets the
                    // translated an_error_occurred text as its second argument.
                    if (respObj.has("error") && !respObj.isNull("error")) {
                        presenter.view.showError(ApiErrorParser.parse(respObj, AppCache.getInstance().getTranslation("an_error_occurred"), null));
                    } else if (respObj.has("messages") && !respObj.isNull("messages")) {
                        Object messageObj = respObj.get("messages");
                        // Only a messages object is handled; a messages value of any other type
                        // shows nothing.
                        if (messageObj instanceof JSONObject) {
                            JSONObject messageObject = (JSONObject) messageObj;
                            ArrayList<String> errors = new ArrayList<>();
                            Iterator<String> iter = messageObject.keys();
                            while (iter.hasNext()) {
                                String key = iter.next();
                                // Each key's array is decoded as strings through ErrorListType and
                                // appended, so {"name":["a"],"email":["b","c"]} shows all three.
                                // Keys holding non-array values are skipped.
                                if (messageObject.get(key) instanceof JSONArray) {
                                    JSONArray jsonArray = (JSONArray) messageObject.get(key);
                                    Type listType = new ErrorListType().getType();
                                    List<String> valueList = AppUtils.getGson().fromJson(jsonArray.toString(), listType);
                                    errors.addAll(valueList);
                                }
                            }

                            presenter.view.showErrors(errors);
                        }
                    } else {
                        presenter.view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }

                    // The raw JSON body is logged at ERROR level after any message is shown.
                    Logger.log(LogLevel.ERROR, respObj.toString());
                } else {
                    presenter.view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                presenter.view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
            }
        }
    }

    @Override
    public final void onSuccess(Object response) {
        // Emits exactly one item and completes; the emitter is never signalled from onError.
        callback.onNext(response);
        callback.onComplete();
    }
}
