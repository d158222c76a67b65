/*
 * Reads a device object from the "data" field of a JSON response with Gson and saves two of its
 * values in PreferencesStore. The device's id goes under the device id key, and its attributes'
 * getDeviceId value goes under the device name key.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.errors.AppUtils;

import com.ixravel.solosdk.api.models.objects.device.Device;
import com.ixravel.solosdk.api.models.objects.device.DeviceAttributes;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceResponseParser {
   public static final void saveDeviceFromResponse(@NotNull String response) {
      Intrinsics.checkNotNullParameter(response, "response");

      try {
         // Invalid JSON, or a missing or non-object "data" field, throws JSONException, which is
         // caught below, so nothing is stored.
         JSONObject object = (new JSONObject(response)).getJSONObject("data");
         Device device = AppUtils.getGson().fromJson(object.toString(), Device.class);
         // If Gson yields null, both values are stored as null.
         PreferencesStore.getInstance().setDeviceId(device != null ? device.getId() : null);
         PreferencesStore store = PreferencesStore.getInstance();
         DeviceAttributes attributes;
         if (device != null) {
            attributes = device.getAttributes();
         } else {
            attributes = null;
         }

         store.setDeviceName(attributes != null ? attributes.getDeviceId() : null);
      } catch (JSONException exception) {
         exception.printStackTrace();
      }

   }
}
