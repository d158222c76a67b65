package redeem;

import app.api.callback.ApiCallback;
import app.api.callback.ApiClient;
import app.api.callback.HeaderFactory;
import app.api.client.BaseApi;
import app.api.service.LoyaltyService;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.core.PreferencesStore;
import app.errors.AppUtils;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;

import org.json.JSONObject;

/**
 * Presenter of the QR screen: a new redemption of the same points at the till, whose code and QR
 * data replace the shown ones.
 */
public final class LoyaltyQrPresenter implements LoyaltyQrPresenterContract {
    public final LoyaltyQrView view;

    public LoyaltyQrPresenter(LoyaltyQrView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    @Override
    public void redeemPoints(int points) {
        JsonObject body = new JsonObject();
        body.addProperty("points", points);
        String customerId = PreferencesStore.getInstance().getCustomer().getId();
        ApiClient.instance.createService(LoyaltyService.class)
                .redeemLoyaltyPoints(HeaderFactory.instance.getJsonHeaders(), customerId, body)
                .enqueue(new BaseApi.ResponseObserver(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            JSONObject attributes = new JSONObject(data.toString()).getJSONObject("data").getJSONObject("attributes");
                            view.onRedemptionLoaded(AppUtils.getGson().fromJson(attributes.toString(), LoyaltyPointsPosRedemption.class));
                        } catch (Exception e) {
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        AppUtils.logError(error);
                        view.onPromoError(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("an_error_occurred"), null));
                    }
                }));
    }
}
