/*
 * Handles the slider list response during splash: it looks for the slider labelled "Mid Banner",
 * stores its id in AppCache, and then hands control back to the presenter's proceed step on
 * success or failure.
 */
package app.splash;

import app.errors.AppUtils;

import app.core.AppCache;

import com.ixravel.solosdk.api.models.objects.Slider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.ApiCallback;

public final class SliderCallback implements ApiCallback {
   public final SplashPresenter2 presenter;

   public SliderCallback(SplashPresenter2 presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object response) {
      try {
         JSONObject responseJson = new JSONObject(response.toString());
         if (responseJson.has("data") && !responseJson.isNull("data")) {
            JSONArray sliders = responseJson.getJSONArray("data");

            for(int index = 0; index < sliders.length(); ++index) {
               Slider slider = Slider.parse(sliders.getJSONObject(index));
               // The match ignores case and the loop stops at the first hit; with no match, the
               // stored mid slider id is left unchanged.
               if (slider.getLabel().equalsIgnoreCase("Mid Banner")) {
                  AppCache.getInstance().setMidSliderId(slider.getId());
                  break;
               }
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
         // A parse failure clears the id, as onError does, so proceed still runs with a known
         // value.
         AppCache.getInstance().setMidSliderId("");
      }

      this.presenter.proceed();
   }

   @Override
   public final void onError(Object error) {
      AppUtils.logError(error.toString());
      AppCache.getInstance().setMidSliderId("");
      this.presenter.proceed();
   }
}
