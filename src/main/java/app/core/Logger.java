/*
 * Sends log records to a remote logging service. Each public method builds a JsonObject through
 * the shared PayloadBuilder. The builder adds the level and, when stored, the customer and device
 * identifiers from PreferencesStore. The method then adds its own fields and hands the payload to
 * send, which queues the request with a callback that reports only failures.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.api.callback.ApiCallback;
import app.api.callback.ApiClient;
import app.api.callback.HeaderFactory;
import app.api.client.BaseApi;
import app.api.services.LoggingService;
import app.errors.AppUtils;

import com.google.gson.JsonObject;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Logger {
   @NotNull
   public static final Logger.PayloadBuilder payloadBuilder = new Logger.PayloadBuilder();

   public static final void log(@NotNull LogLevel logLevel, @NotNull String message) {
      Logger.PayloadBuilder builder = payloadBuilder;
      Intrinsics.checkNotNullParameter(logLevel, "level");
      Intrinsics.checkNotNullParameter(message, "message");
      JsonObject payload = builder.buildPayload(logLevel);
      payload.addProperty("message", message);
      builder.send(payload);
   }

   public static final void logOrderEvent(@NotNull LogLevel logLevel, @Nullable String id, @NotNull String message, @NotNull String cause) {
      Logger.PayloadBuilder builder = payloadBuilder;
      Intrinsics.checkNotNullParameter(logLevel, "level");
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(cause, "cause");
      if (id != null) {
         JsonObject payload = builder.buildPayload(logLevel);
         // toIntOrNull turns a non-numeric id into null, and Gson records a null number as JSON
         // null, so the field is still sent. When id itself is null, no record is sent at all.
         payload.addProperty("order-id", kotlin.text.StringsKt.toIntOrNull(id));
         payload.addProperty("message", message);
         // The cause goes out only with ERROR records; for INFO and WARNING it is dropped.
         if (logLevel == LogLevel.ERROR) {
            payload.addProperty("cause", cause);
         }

         builder.send(payload);
      }

   }

   public static final class PayloadBuilder {
      public final JsonObject buildPayload(LogLevel level) {
         JsonObject payload = new JsonObject();
         // Locale.ROOT keeps the result the same under any device locale, so ERROR becomes
         // "error".
         String levelName = level.name().toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(levelName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
         payload.addProperty("level", levelName);
         // customer-id is added only when a customer is stored and the value from the g() call is
         // non-empty. A non-numeric customer id becomes JSON null.
         if (PreferencesStore.getInstance().hasCustomer()) {
            String value = android.support.v4.media.c_2.g();
            boolean isEmpty;
            if (value != null && value.length() != 0) {
               isEmpty = false;
            } else {
               isEmpty = true;
            }

            if (!isEmpty) {
               String customerId = PreferencesStore.getInstance().getCustomer().getId();
               Intrinsics.checkNotNullExpressionValue(customerId, "getInstance().customer.id");
               payload.addProperty("customer-id", kotlin.text.StringsKt.toIntOrNull(customerId));
            }
         }

         PreferencesStore store = PreferencesStore.getInstance();
         String deviceName;
         // Reads the raw "device" key, the one setDeviceName writes, while holding the store's
         // lock, the same monitor its synchronized methods use. An empty value leaves device-id
         // out.
         synchronized (store) {
            deviceName = store.preferences.getString("device", "");
         }

         boolean deviceEmpty;
         if (deviceName != null && deviceName.length() != 0) {
            deviceEmpty = false;
         } else {
            deviceEmpty = true;
         }

         if (!deviceEmpty) {
            PreferencesStore currentStore = PreferencesStore.getInstance();
            String currentDeviceName;
            // The key is read a second time instead of reusing deviceName, and this second read is
            // the value sent.
            synchronized (currentStore) {
               currentDeviceName = currentStore.preferences.getString("device", "");
            }

            payload.addProperty("device-id", currentDeviceName);
         }

         return payload;
      }

      public final void send(JsonObject payload) {
         // A new service and callback are made for every record sent.
         LoggingService service = (LoggingService)ApiClient.instance.createService(LoggingService.class);
         Logger.PayloadBuilder.PayloadCallback callback = new Logger.PayloadBuilder.PayloadCallback();
         service.sendLog(HeaderFactory.instance.getJsonHeaders(), payload).enqueue(new BaseApi.ResponseObserver(callback));
      }

      public static final class PayloadCallback implements ApiCallback {
         @Override
         public final void onError(@Nullable Object error) {
            AppUtils.logError(error);
         }

         @Override
         public final void onSuccess(@Nullable Object entity) {
         }
      }
   }
}
