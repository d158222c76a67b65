/*
 * Drives the language screen and registers the device with the backend once a language is chosen.
 * The constructor links the presenter into a view that must be a LanguageActivity, and start()
 * builds the views and preselects Arabic or English from the device locale. registerDevice()
 * registers the device when there is no customer or no stored device id, and otherwise only sends
 * the saved locale. Replies are stored through DeviceResponseParser, and errors are only logged.
 */
package app.language;

import app.api.CustomerApi;
import app.api.callback.ApiCallback;
import app.core.AppCache;
import app.core.DeviceResponseParser;
import app.core.LanguageManager;
import app.core.PreferencesStore;
import app.errors.AppUtils;

import com.ixravel.language.LanguageActivity;

import java.util.Locale;
import java.util.UUID;

public final class LanguagePresenterImpl implements LanguagePresenter {
    public final LanguageView view;

    public LanguagePresenterImpl(LanguageView view) {
        // The cast below throws ClassCastException if the view is not a LanguageActivity; the
        // assignment gives the activity its presenter back.
        this.view = view;
        ((LanguageActivity) view).presenter = this;
    }

    @Override
    public void start() {
        ((LanguageActivity) view).setupViews();

        // Any locale whose language code is ar, whatever its country, preselects Arabic; every
        // other locale gets English.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("ar")) {
            ((LanguageActivity) view).selectArabic();
        } else {
            ((LanguageActivity) view).selectEnglish();
        }
    }

    @Override
    public void registerDevice() {
        // The language is marked as selected before any check, so it is recorded even when the
        // early return below sends nothing.
        AppCache.getInstance().markLanguageSelected();
        if (!PreferencesStore.getInstance().hasCustomer() || PreferencesStore.getInstance().getDeviceId().isEmpty()) {
            // Without a Firebase id nothing is registered and no locale update is sent.
            if (PreferencesStore.getInstance().getFirebaseId().isEmpty()) {
                return;
            }

            String id = PreferencesStore.getInstance().getUniqueId();

            // A random UUID is created only the first time and then persisted, so later
            // registrations reuse the same unique id.
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString();
                PreferencesStore.getInstance().setUniqueId(id);
            }

            // Both stay null for a guest, so registration then sends no phone and no token.
            String firebaseToken = null;
            String userPhone = null;

            if (PreferencesStore.getInstance().hasCustomer()) {
                firebaseToken = android.support.v4.media.c_2.g();
                // For this concept key the mobile's first character is dropped and the concept
                // dialing code is prefixed; an empty mobile is left as it is.
                if (AppCache.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0") && !android.text.TextUtils.isEmpty(PreferencesStore.getInstance().getCustomer().getAttributes().getMobile()))
                    userPhone = AppCache.getInstance().getConcept().getDialingCode() + PreferencesStore.getInstance().getCustomer().getAttributes().getMobile().substring(1);
                else
                    userPhone = PreferencesStore.getInstance().getCustomer().getAttributes().getMobile();
            }

            CustomerApi.getInstance().registerDevice(PreferencesStore.getInstance().getFirebaseId(), id, userPhone, firebaseToken, new ApiCallback() {
                @Override
                public void onError(Object error) {
                    AppUtils.logError(error);
                }

                @Override
                public void onSuccess(Object response) {
                    DeviceResponseParser.saveDeviceFromResponse(response.toString());

                    // The check is repeated after the reply is saved: a guest still has no
                    // customer and stops here, while a customer whose device id is now stored goes
                    // on to send the saved locale.
                    if (!PreferencesStore.getInstance().hasCustomer() || PreferencesStore.getInstance().getDeviceId().isEmpty())
                        return;

                    CustomerApi.getInstance().updateDeviceLocale(PreferencesStore.getInstance().getDeviceId(), LanguageManager.getInstance().getSavedLocaleTag(), new ApiCallback() {
                        @Override
                        public void onError(Object error) {
                            AppUtils.logError(error);
                        }

                        @Override
                        public void onSuccess(Object response) {
                            DeviceResponseParser.saveDeviceFromResponse(response.toString());
                        }
                    });
                }
            });

        } else {
            // A customer with a stored device id is not registered again; only the saved locale
            // tag is sent for that device.
            CustomerApi.getInstance().updateDeviceLocale(PreferencesStore.getInstance().getDeviceId(), LanguageManager.getInstance().getSavedLocaleTag(), new ApiCallback() {
                @Override
                public void onError(Object error) {
                    AppUtils.logError(error);
                }

                @Override
                public void onSuccess(Object response) {
                    DeviceResponseParser.saveDeviceFromResponse(response.toString());
                }
            });
        }
    }
}
