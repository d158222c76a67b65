/*
 * Runs the phone verification and login flow and reports each outcome through PhoneAuthView.
 * verifyCode confirms the SMS code and then branches. Without a password it stores the guest's
 * email and mobile and logs in as a guest; with one it logs in with the email or mobile after a
 * short delay. Both logins store the token and call onCustomerLoaded, which saves the full
 * customer and starts follow-up requests. Those requests cover consumer data, preferences, payment
 * integration, a pending delivery address, device registration and favorites. State is shared
 * through the AppCache, PreferencesStore and SecurePreferences singletons, and the end of
 * favorites loading is what calls view.onFavoritesLoaded.
 */
package app.phoneauth;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.callback.SecurePreferences;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.core.DeviceResponseParser;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.core.PreferencesStore;
import app.errors.AppUtils;
import app.campaign.IntegrationCallback;
import app.campaign.NoOpCallback;

import android.os.Handler;

import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.LoginOption;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.CustomerSMSVerificationBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerEmailMobileBody;

import app.network.ApiClient;
import app.api.requests.AccountApi;
import app.api.CustomerApi;
import app.api.client.PaymentGatewayManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneAuthPresenterImpl implements PhoneAuthPresenter {

    public final PhoneAuthView view;

    /**
     * Binds in both directions: the view receives this presenter through setPresenter, so the view
     * must not be null.
     */
    public PhoneAuthPresenterImpl(PhoneAuthView view) {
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
    public void verifyCode(String customerId, String email, String password, String mobile, String code) {
        boolean isValid = true;
        // An empty code only shows the error and sends nothing; no other format check is made
        // here.
        if (code.isEmpty()) {
            isValid = false;
            view.showCodeError(AppCache.getInstance().getTranslation("code_required"));
        }
        if (isValid) {
            CustomerSMSVerificationBody body = new CustomerSMSVerificationBody(code);
            ApiClient.getInstance().enqueue(ApiClient.getInstance()
                            .service
                            .verifyCustomerSms(HeaderFactory.instance.getJsonHeaders(), String.valueOf(customerId), body),
                    new ApiCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            // A success whose body is not a JSON object is treated as a failed
                            // verification.
                            if (data instanceof JSONObject) {

                                HashMap<String, String> params = new HashMap<>();
                                params.put("Mobile Number", mobile);
                                view.logEvent("EnterOTP", params, null, 0);

                                // An empty password marks a guest, whose email and mobile are
                                // stored before guest login. Otherwise the concept's login option
                                // picks the username: EMAIL logs in with the email, any other
                                // option with the mobile.
                                if (password.isEmpty())
                                    updateCustomerEmailMobile(customerId, email, mobile); // guest
                                else {
                                    if (AppCache.getInstance().getConcept().getLoginOption() == LoginOption.EMAIL) {
                                        // The login starts 400 ms later on a Handler bound to the
                                        // looper of the thread running this callback.
                                        new Handler().postDelayed(() -> signUp(email, password), 400);
                                    }
                                    else
                                        new Handler().postDelayed(() -> signUp(mobile, password), 400);
                                }

                            } else view.showError(AppCache.getInstance().getTranslation("verifying_number_error"));
                        }

                        @Override
                        public void onError(Object error) {
                            AppUtils.logError(error);
                            // JSON errors are parsed for a server message with the translated text
                            // as fallback; any other error shows the fallback directly.
                            if (error instanceof JSONObject)
                                view.showError(ApiErrorParser.parse(error,
                                        AppCache.getInstance().getTranslation("verifying_number_error"), null));
                            else
                                view.showError(AppCache.getInstance().getTranslation("verifying_number_error"));
                        }
                    });
        }
    }

    private void updateCustomerEmailMobile(String customerId, String email, String mobile) {
        // Every "+" is removed, e.g. "+15551234" becomes "15551234"; because mobile is reassigned
        // here, the guest login below also uses the stripped number.
        mobile = mobile.replace("+", "");

        UpdateCustomerEmailMobileBody body = new UpdateCustomerEmailMobileBody(email, mobile);
        // A guest who gave no e-mail signs in with the mobile it verified.
        final String guestLogin = email.isEmpty() ? mobile : email;
        ApiClient.getInstance().enqueue(ApiClient.getInstance()
                        .service
                        .updateCustomerEmailMobile(HeaderFactory.instance.getJsonHeaders(), String.valueOf(customerId), body),
                new ApiCallback() {
                    // Any success proceeds to guest login, whatever the response body holds.
                    @Override
                    public void onSuccess(Object data) {
                        // Guest login uses the email (else the mobile) as username with an empty password.
                        loginAsGuest(guestLogin, "");
                    }

                    @Override
                    public void onError(Object error) {
                        AppUtils.logError(error);
                        // Errors are parsed whatever their type, unlike the other callbacks, which
                        // check for JSONObject first.
                        view.showError(ApiErrorParser.parse(error,
                                AppCache.getInstance().getTranslation("something_wrong"), null));
                    }
                });
    }

    @Override
    public void loginAsGuest(String username, String password) {
        // The stored password is cleared before the request, so a guest session does not keep one
        // from an earlier login, even if this request fails.
        PreferencesStore.getInstance().setPassword("");

        LoginBody body = new LoginBody(username, password);

        ApiClient.getInstance().enqueue(ApiClient.getInstance()
                        .service
                        .loginGuest(HeaderFactory.instance.getJsonHeaders(), body),
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        if (data instanceof JSONObject) {
                            try {
                                JSONObject jsonObject = (JSONObject) data;
                                // Expects data.attributes.token; a missing key throws
                                // JSONException, which is caught below and shown as a verification
                                // error.
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONObject attributes = dataObject.getJSONObject("attributes");
                                // Mapped through AppUtils.getGson() from the same data object;
                                // only the id is used here.
                                Customer customer = AppUtils.getGson().fromJson(dataObject.toString(), Customer.class);
                                String token = attributes.getString("token");

                                // Set token
                                SecurePreferences.getInstance().setToken(token);

                                HashMap<String, String> params = new HashMap<>();
                                params.put("Guest", username);
                                view.logEvent("Login", params, null, 0);

                                // Go to concept
                                onCustomerLoaded(customer.getId());
                            } catch (JSONException e) {
                                e.printStackTrace();

                                view.showError(AppCache.getInstance().getTranslation("verifying_number_error"));
                            }
                        } else view.showError(AppCache.getInstance().getTranslation("verifying_number_error"));
                    }

                    @Override
                    public void onError(Object error) {
                        AppUtils.logError(error);
                        if (error instanceof JSONObject)
                            view.showError(ApiErrorParser.parse(error,
                                    AppCache.getInstance().getTranslation("verifying_number_error"), null));
                        else
                            view.showError(AppCache.getInstance().getTranslation("verifying_number_error"));
                    }
                });
    }

    @Override
    public void resendCode(String countryCode, String mobile) {
        boolean isValid = true;

        // Checks run in order: empty gives "required", a number failing isValidPhone gives
        // "invalid", and a valid number clears the field error with "". The resend is sent only
        // when the number is valid.
        if (mobile.isEmpty()) {
            isValid = false;
            view.showFieldError(AppCache.getInstance().getTranslation("phone_number_required"));
        } else {
            if (InputValidator.isValidPhone(mobile)) view.showFieldError("");
            else {
                isValid = false;
                view.showFieldError(AppCache.getInstance().getTranslation("phone_number_invalid"));
            }
        }

        if (isValid) {
            ResendSMSBody body = new ResendSMSBody(countryCode, mobile);
            ApiClient.getInstance().enqueue(ApiClient.getInstance()
                            .service
                            .resendSms(HeaderFactory.instance.getJsonHeaders(), body),
                    new ApiCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            // Any success counts as a sent code, whatever the body holds.
                            view.onCodeSent();
                        }

                        @Override
                        public void onError(Object error) {
                            // Resend failures go to showResendError rather than showError, using
                            // the same JSON-or-fallback choice.
                            AppUtils.logError(error);
                            if (error instanceof JSONObject)
                                view.showResendError(ApiErrorParser.parse(error,
                                        AppCache.getInstance().getTranslation("send_verification_code_error"), null));
                            else
                                view.showResendError(AppCache.getInstance().getTranslation("send_verification_code_error"));
                        }
                    });
        }
    }

    /**
     * The first argument is the identifier chosen in verifyCode, either the email or the mobile.
     * It is sent with the password to service.login; on success the token and password are stored,
     * a "SignUp" event is logged and onCustomerLoaded continues the flow.
     */
    public void signUp(String mobile, String password) {
        LoginBody body = new LoginBody(mobile, password);
        ApiClient.getInstance().enqueue(ApiClient.getInstance()
                        .service
                        .login(HeaderFactory.instance.getJsonHeaders(), body),
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        if (data instanceof JSONObject) {
                            try {
                                JSONObject jsonObject = (JSONObject) data;
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONObject attributes = dataObject.getJSONObject("attributes");
                                String token = attributes.getString("token");

                                // Set token
                                SecurePreferences.getInstance().setToken(token);
                                // The password is stored only after a successful login;
                                // loginAsGuest clears it again.
                                PreferencesStore.getInstance().setPassword(password);

                                HashMap<String, String> params = new HashMap<>();
                                params.put("Manual", mobile);
                                view.logEvent("SignUp", params, null, 0);

                                // Go to concept
                                Customer customer = AppUtils.getGson().fromJson(dataObject.toString(), Customer.class);
                                onCustomerLoaded(customer.getId());
                            } catch (JSONException e) {
                                e.printStackTrace();

                                view.showError(AppCache.getInstance().getTranslation("verifying_number_error"));
                            }
                        } else view.showError(AppCache.getInstance().getTranslation("verifying_number_error"));
                    }

                    @Override
                    public void onError(Object error) {
                        AppUtils.logError(error);
                        if (error instanceof JSONObject)
                            view.showError(ApiErrorParser.parse(error,
                                    AppCache.getInstance().getTranslation("verifying_number_error"), null));
                        else
                            view.showError(AppCache.getInstance().getTranslation("verifying_number_error"));
                    }
                });
    }

    /**
     * The integration is fetched only when a customer is stored and the application's gateway name
     * matches one of the two listed names, ignoring case; other gateways do nothing here.
     */
    public static void setupPaymentMethods(PhoneAuthPresenterImpl presenter) {
        if (PreferencesStore.getInstance().hasCustomer()) {
            String paymentGateway = AppCache.getInstance().getApplication().getAttributes().getPaymentGateway();
            if (paymentGateway.equalsIgnoreCase("checkout") ||
                    paymentGateway.equalsIgnoreCase("foodics-online"))
                PaymentGatewayManager.getInstance().fetchIntegration(paymentGateway, new IntegrationCallback());
        }
    }

    public void onCustomerLoaded(String customerId) {
        // Fetches the full customer record for the id from the login response; every follow-up
        // step runs only after this succeeds.
        ApiClient.getInstance().getCustomer(customerId, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof JSONObject) {
                    try {
                        JSONObject jsonObject = (JSONObject) data;
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        Customer customerFull = AppUtils.getGson().fromJson(dataObject.toString(), Customer.class);

                        // Set customer data
                        PreferencesStore.getInstance().setCustomer(customerFull);

                        // Clear consumer data
                        AppCache.getInstance().setConsumerData(null);

                        // Load consumer data
                        ApiClient.getInstance().getConsumer(PreferencesStore.getInstance().getCustomer().getId(), new LoginCallback());

                        // Load user preferences consent
                        ApiClient.getInstance().updateCustomerPreferences(PreferencesStore.getInstance().getCustomer().getId(), new NoOpCallback());

                        // setup payment methods
                        setupPaymentMethods(PhoneAuthPresenterImpl.this);

                        // A delivery address entered before login is saved to the account, and the
                        // address just created becomes the order address.
                        if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY && AppCache.getInstance().getOrderDeliveryAddress() != null) {
                            // Only the label, address text, coordinates, city and instructions
                            // come from the pending order; the other fields are sent as empty
                            // strings.
                            CreateCustomerAddressBody body = new CreateCustomerAddressBody("",
                                    AppCache.getInstance().getOrderDeliveryLabel(),
                                    "", "", "", "", "",
                                    AppCache.getInstance().getOrderDeliveryAddress(),
                                    AppCache.getInstance().getOrderDeliveryLatitude(),
                                    AppCache.getInstance().getOrderDeliveryLongitude(),
                                    AppCache.getInstance().getOrderDeliveryCity(),
                                    AppCache.getInstance().getOrderDeliveryInstructions(), "");

                            AccountApi.getInstance().createAddress(body, customerFull.getId(), new ApiCallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    // If the response cannot be parsed, created stays null and the
                                    // first address in the refetched list is used instead.
                                    Address created = null;
                                    try {
                                        created = Address.parseAddress(new JSONObject(data.toString()).getJSONObject("data"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    final Address createdAddress = created;
                                    // The whole address list is fetched again after creation, so
                                    // there is a fallback address when the created one could not
                                    // be parsed.
                                    AccountApi.getInstance().getAddresses(PreferencesStore.getInstance().getCustomer().getId(), new ApiCallback() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            try {
                                                org.json.JSONObject response = new org.json.JSONObject(data.toString());
                                                JSONArray array = response.getJSONArray("data");
                                                List<Address> addresses = new LinkedList<>();
                                                for (int i = 0; i < array.length(); i++) {
                                                    Address address = Address.parseAddress(array.getJSONObject(i));
                                                    addresses.add(address);
                                                }

                                                // An empty list leaves the order address and the
                                                // pending delivery address unchanged. Otherwise the
                                                // created address wins; e.g. if parsing failed and
                                                // three addresses come back, the first becomes the
                                                // order address. The pending address is then cleared
                                                // so it is not saved again.
                                                if (addresses.size() > 0) {
                                                    Address address = createdAddress != null ? createdAddress : addresses.get(0);
                                                    AppCache.getInstance().setOrderType(OrderType.DELIVERY);
                                                    AppCache.getInstance().setOrderAddress(address);
                                                    AppCache.getInstance().setOrderDeliveryAddress(null);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(Object error) {
                                            AppUtils.logError(error);
                                        }
                                    });
                                }

                                @Override
                                public void onError(Object error) {
                                    AppUtils.logError(error);
                                }
                            });
                        }

                        // Save customer device details
                        String uniqueId = "";
                        // The stored id is reused. On the first login a random UUID is generated
                        // and persisted, so later logins send the same device id.
                        if (!PreferencesStore.getInstance().getUniqueId().isEmpty())
                            uniqueId = PreferencesStore.getInstance().getUniqueId();
                        else {
                            uniqueId = UUID.randomUUID().toString();
                            PreferencesStore.getInstance().setUniqueId(uniqueId);
                        }

                        CustomerApi.getInstance().registerDevice(
                                PreferencesStore.getInstance().getFirebaseId(),
                                uniqueId,
                                customerFull.getAttributes().getMobile(),
                                customerFull.getId(), new ApiCallback() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // The device record from the response is saved first; the
                                        // locale update runs only when a customer is stored and a
                                        // device id is now present.
                                        DeviceResponseParser.saveDeviceFromResponse(data.toString());

                                        if (PreferencesStore.getInstance().hasCustomer() && !PreferencesStore.getInstance().getDeviceId().isEmpty())
                                            CustomerApi.getInstance().updateDeviceLocale(
                                                    PreferencesStore.getInstance().getDeviceId(),
                                                    LanguageManager.getInstance().getSavedLocaleTag(),
                                                    new ApiCallback() {
                                                        @Override
                                                        public void onSuccess(Object data) {
                                                            DeviceResponseParser.saveDeviceFromResponse(data.toString());
                                                        }

                                                        @Override
                                                        public void onError(Object error) {
                                                            AppUtils.logError(error);
                                                        }
                                                    });
                                    }

                                    @Override
                                    public void onError(Object error) {
                                        AppUtils.logError(error);
                                    }
                                });

                        // Starts the favorites chain at page 1, and its end is what signals the
                        // view. The other requests above run on their own and report failures only
                        // to the log.
                        loadFavorites(1);
                    } catch (JSONException e) {
                        e.printStackTrace();

                        // A response missing "data" shows a verification error, and none of the
                        // follow-up requests are started.
                        view.showError(AppCache.getInstance().getTranslation("verifying_number_error"));
                    }
                } else view.showError(AppCache.getInstance().getTranslation("verifying_number_error"));
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                // The error is parsed whatever its type, with the translated verification error as
                // fallback.
                view.showError(ApiErrorParser.parse(error,
                        AppCache.getInstance().getTranslation("verifying_number_error"), null));
            }
        });
    }

    public void loadFavorites(int page) {
        // Loads one page and calls itself for the next page until the last one. Pages are
        // therefore requested one at a time, in order.
        CustomerApi.getInstance().fetchFavorites(PreferencesStore.getInstance().getCustomer().getId(), String.valueOf(page), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    Pagination pagination = Pagination.parse(jsonObject);
                    // Page 1 starts a new empty set, which drops favorites from an earlier account
                    // or load; later pages add to it.
                    if (page == 1)
                        AppCache.getInstance().setFavorites(new HashSet<>());

                    // The cached set is filled in place and then stored back below.
                    Set<String> favorites = AppCache.getInstance().getFavorites();

                    JSONArray array = jsonObject.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject favoriteObject = array.getJSONObject(i);
                        // Only item ids are kept, and since they go into a Set, an item listed
                        // twice is stored once.
                        favorites.add(Favorite.parseFavorites(favoriteObject).getAttributes().getItemId());
                    }

                    // Update the list

                    AppCache.getInstance().setFavorites(favorites);

                    // Load more

                    if (page >= pagination.getTotalPages())
                        view.onFavoritesLoaded();
                    else loadFavorites(page + 1);
                } catch (JSONException e) {
                    e.printStackTrace();

                    // A malformed page goes to onError, which logs it and ends the chain with
                    // onFavoritesLoaded, keeping the ids from pages already read.
                    onError(e);
                }
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                view.onFavoritesLoaded();
            }
        });
    }

}
