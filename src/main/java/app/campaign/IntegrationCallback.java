/*
 * Caches the payment gateway integration returned by the server. A response whose "data" is
 * missing or null leaves the cached integration untouched. Malformed JSON is only printed.
 */
package app.campaign;

import app.api.callback.ApiCallback;
import app.core.AppCache;
import app.errors.AppUtils;

import com.ixravel.solosdk.api.models.objects.Integration;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntegrationCallback implements ApiCallback {
    @Override
    public void onSuccess(Object response) {

        try {

            JSONObject jsonObject = new JSONObject(response.toString());

            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                Integration integration = AppUtils.getGson()
                        .fromJson(jsonObject.getJSONObject("data").toString(), Integration.class);


                AppCache.getInstance().setIntegration(integration);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Object error) {
        // Request errors are only logged, as text; error must not be null, since toString is
        // called on it.
        AppUtils.logError(error.toString());
    }
}
