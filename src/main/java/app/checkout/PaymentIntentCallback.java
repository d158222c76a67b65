/*
 * Retrofit callback for the request that fetches a PeldaLio payment intent. On a successful HTTP
 * response it starts the PeldaLio card payment flow with the intent's id and the view's launcher.
 * Every other outcome is only logged as an order event, using this callback's tag and the
 * presenter's log tag, with a reason serialized by Gson.
 */
package app.checkout;

import retrofit2.Call;
import retrofit2.Response;

import com.google.gson.Gson;
import com.peldalio.sdk.android.PeldaLio;
import com.peldalio.sdk.android.ResultType;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioIntent;
import com.ixravel.solosdk.api.models.kotlin.SoloResponse;

import app.core.LogLevel;
import app.core.Logger;

public final class PaymentIntentCallback implements retrofit2.Callback<SoloResponse<PeldaLioIntent>> {
  public PaymentIntentCallback(CheckoutPresenter presenter, String tag) {
    super();
    this.presenter = presenter;
    this.tag = tag;
  }
  
  public final CheckoutPresenter presenter;
  public final String tag;
  
  @Override
  public void onResponse(Call<SoloResponse<PeldaLioIntent>> call, Response<SoloResponse<PeldaLioIntent>> response) {
    if (response.isSuccessful()) {
       // isSuccessful means a 2xx status; the body's data id and the view's launcher go to
       // PeldaLio, and ResultType.CALLBACK is the result mode passed with them.
       PeldaLio.INSTANCE.startPaymentFlow(response.body().getData().getId(), presenter.view.getPaymentLauncher(), ResultType.CALLBACK);
    } else {
      // For the reason, the body's data is preferred over the raw error body; when neither exists,
      // a fixed text naming getPeldaLioIntent is logged instead.
      Object responseLog = null;
      if (response.body() != null && response.body().getData() != null) {
        responseLog = response.body().getData();
      } else if (response.errorBody() != null) {
        responseLog = response.errorBody();
      }

      if (responseLog != null) {
        Logger.logOrderEvent(
          LogLevel.ERROR,
          tag,
          presenter.getLogTag(),
          "Card Payment Failed (Reason: " + new Gson().toJson(responseLog) + ")"
        );
      } else {
        Logger.logOrderEvent(
          LogLevel.ERROR,
          tag,
          presenter.getLogTag(),
          "Card Payment Failed (Reason: getPeldaLioIntent failed)"
        );
      }
    }
  }

  @Override
  public void onFailure(Call<SoloResponse<PeldaLioIntent>> call, Throwable t) {
    // Reached when no usable HTTP response exists, such as a network error; the throwable itself
    // is serialized into the reason.
    Logger.logOrderEvent(
      LogLevel.ERROR,
      tag,
      presenter.getLogTag(),
      "Card Payment Failed (Reason: " + new Gson().toJson(t) + ")"
    );
  }
}
