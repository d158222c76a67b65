/*
 * Validates the password sign-in, sign-up, guest and password-reset forms of an AuthView, sends
 * the matching requests through ApiClient and reports each outcome back to the view. Each form
 * method runs every field check, reporting each result to the view with an empty string for a
 * passing field, and sends a request only if all checks pass. Password, Google and Facebook
 * sign-ins share one status rule: a verified account goes through onLoginSuccess, which stores the
 * customer and then starts the consumer, cart, payment, address, device and favourites requests.
 * An unverified account goes to an SMS resend or back to the view. loginProvider records which
 * path created or signed in the account.
 */
package app.auth;

import app.errors.AppConfig;
import app.errors.AppUtils;

import app.campaign.IntegrationCallback;

import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.LoginOption;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.ForgotPasswordBody;
import com.ixravel.solosdk.api.models.requestbodies.GuestBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginFacebookBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody;
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody;

import app.network.ApiClient;
import app.api.CustomerApi;
import app.api.requests.AccountApi;
import app.api.client.PaymentGatewayManager;

import app.api.service.ApiService;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.callback.SecurePreferences;

import app.core.ApiErrorParser;
import app.core.AppCache;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.core.PreferencesStore;

import app.cart.CartLoadCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter class that connects between AuthView class and ApiService
 */
public final class AuthPresenter2 implements AuthPresenter {

    /**
     * Fixed at construction and used inside every request callback, so results reach the view only
     * after the matching network call returns.
     */
    public final AuthView view;
    /**
     * Starts empty. It is set to "guest" by verifyOtp, to "app" by registerWithDetails and to
     * "google" for an unverified Google account, and getRegistrationMethod returns it.
     */
    public String loginProvider = "";

    public AuthPresenter2(AuthView view) {
        this.view = view;
        // The view gets a reference back to this presenter during construction, so the two refer
        // to each other from the start.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    @Override
    public String getRegistrationMethod() {
        return loginProvider;
    }

    /**
     * Static, and does not use its presenter argument. It acts only when PreferencesStore reports
     * a stored customer and the application's payment gateway equals one of the two names below,
     * ignoring case; it then fetches that integration, and IntegrationCallback handles the reply.
     * Any other gateway value does nothing.
     */
    public static void applyPaymentGateway(AuthPresenter2 presenter) {
        if (PreferencesStore.getInstance().hasCustomer()) {
            String paymentInfo = AppCache.getInstance().getApplication().getAttributes().getPaymentGateway();
            if (paymentInfo.equalsIgnoreCase("checkout")
                    || paymentInfo.equalsIgnoreCase("foodics-online")) {
                PaymentGatewayManager.getInstance().fetchIntegration(paymentInfo, new IntegrationCallback());
            }
        }
    }

    /**
     * Checks the username according to the concept's login option, then the password, then posts a
     * login. Every check runs even after an earlier one fails, so all field messages update in the
     * same call.
     */
    @Override
    public void signInWithPassword(String username, String password, int countryCode) {
        boolean valid = true;
        // Mobile-number login: a negative countryCode skips the phone-format check and counts as
        // valid.
        if (AppCache.getInstance().getConcept().getLoginOption() == LoginOption.MOBILE_NUMBER) {
            if (username.isEmpty()) {
                view.showToast(AppCache.getInstance().getTranslation("phone_number_required"));
                valid = false;
            } else if (countryCode < 0 || InputValidator.isValidPhone(username, countryCode)) {
                view.showToast("");
            } else {
                view.showToast(AppCache.getInstance().getTranslation("phone_number_invalid"));
                valid = false;
            }
        } else {

            // Any other login option accepts either an e-mail address or a username made only of a
            // number.
            if (username.isEmpty()) {
                view.showDialog(AppCache.getInstance().getTranslation("username_required"));
                valid = false;
            } else {
                // a username that is not an e-mail address has to be a number
                boolean numeric = false;
                if (!InputValidator.isValidEmail(username)) {
                    try {
                        Long.parseLong(username);
                        numeric = true;
                    } catch (NumberFormatException e) {
                        numeric = false;
                    }
                }
                if (InputValidator.isValidEmail(username) || numeric) {
                    // An e-mail address passes at once. A numeric username passes unless exactly
                    // one country is allowed and isValidPhone with code 0 rejects it. For example,
                    // with two allowed countries, "0501234567" is accepted without any phone
                    // check.
                    if (InputValidator.isValidEmail(username) || AppCache.getInstance().getConcept().getAllowedCountries().size() != 1 || InputValidator.isValidPhone(username, 0)) {
                        view.showDialog("");
                    } else {
                        view.showDialog(AppCache.getInstance().getTranslation("username_invalid"));
                        valid = false;
                    }
                } else {
                    view.showDialog(AppCache.getInstance().getTranslation("username_invalid"));
                    valid = false;
                }
            }
        }

        // The password needs at least 8 characters: "abc12345" passes, while "abc1234" shows
        // password_minimum_characters.
        if (password.isEmpty()) {
            view.showMessage(AppCache.getInstance().getTranslation("password_required"));
            valid = false;
        } else if (password.length() < 8) {
            view.showMessage(AppCache.getInstance().getTranslation("password_minimum_characters"));
            valid = false;
        } else {
            view.showMessage("");
        }

        if (valid) {
            // The stored password is cleared before the request and written again only after a
            // verified login.
            PreferencesStore.getInstance().setPassword("");
            LoginBody body = new LoginBody(username, password);

            // local number format: dialing code replaced by a leading zero
            if (AppConfig.getAppKey().equalsIgnoreCase("SePeFG8S2UKiwwwo")) {
                // For this app key, "+" is stripped and the dialing code becomes "0". With dialing
                // code "966", "+966501234567" becomes "966501234567" and then "0501234567".
                // String.replace changes every occurrence of the code, not only a leading one.
                body = new LoginBody(username.replace("+", "").replace(AppCache.getInstance().getConcept().getDialingCode(), "0"), password);
            }

            ApiClient apiClient = ApiClient.getInstance();
            // A reply that is not a JSONObject, lacks a field, or has a status other than verified
            // or unverified falls through to the sign_in_error at the end.
            apiClient.enqueue(((ApiService) apiClient.service).login(HeaderFactory.instance.getJsonHeaders(), body), new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    if (response instanceof JSONObject) {
                        try {
                            JSONObject jsonObject = ((JSONObject) response).getJSONObject("data");
                            JSONObject attributesObject = jsonObject.getJSONObject("attributes");
                            // The status is lower-cased and trimmed, so " Verified " matches
                            // "verified".
                            String status = attributesObject.getString("status").toLowerCase().trim();

                            if (status.equals("verified") || status.equals("unverified")) {

                                Customer customer = AppUtils.getGson().fromJson(jsonObject.toString(), Customer.class);
                                String token = attributesObject.getString("token");

                                // The token is saved before the status branch, so it is kept for
                                // unverified accounts too.
                                SecurePreferences.getInstance().setToken(token);
                                if (status.equals("verified")) {
                                    // The password is stored only on this verified path.
                                    PreferencesStore.getInstance().setPassword(password);
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("Manual", username);
                                    view.logEvent("Login", params, "", 0.0);
                                    // showPrompt runs before onLoginSuccess starts the customer
                                    // fetch; both use the id from this reply.
                                    view.showPrompt(customer.getId());
                                    onLoginSuccess(customer.getId());

                                } else {
                                    // An unverified account whose mobile passes isValidPhone gets
                                    // a new SMS code. Otherwise the view receives the id and the
                                    // entered credentials.
                                    if (customer.getAttributes().getMobile() != null &&
                                            InputValidator.isValidPhone(customer.getAttributes().getMobile())) {
                                        resendSms(customer.getId(), username, password, customer.getAttributes().getMobile());
                                    } else {

                                        if(AppConfig.getAppKey().equalsIgnoreCase("SePeFG8S2UKiwwwo")) {
                                            view.onSignInRequested(customer.getId(), username, password);
                                        } else {
                                            view.onSignInRequested(customer.getId(), username, password);
                                        }
                                    }
                                }
                                // Returning here skips the closing error, which is reached only by
                                // an unusable reply.
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    view.onError(AppCache.getInstance().getTranslation("sign_in_error"));
                }

                @Override
                public void onError(Object error) {
                    AppUtils.logError(error);
                    // A JSONObject error body is turned into a message by ApiErrorParser, with
                    // sign_in_error as the fallback; any other error shows the fallback directly.
                    if (error instanceof JSONObject) {
                        view.onError(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("sign_in_error"), null));
                    } else {
                        view.onError(AppCache.getInstance().getTranslation("sign_in_error"));
                    }
                }
            });
        }
    }

    /**
     * Fetches the full customer and stores it before anything reads
     * PreferencesStore.getCustomer(). The consumer, cart, payment and device steps that follow
     * read the stored customer, so setCustomer must come first.
     */
    public final void onLoginSuccess(String customerId) {
        ApiClient.getInstance().getCustomer(customerId, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    try {
                        JSONObject jsonObject = ((JSONObject) response).getJSONObject("data");
                        Customer customer = AppUtils.getGson().fromJson(jsonObject.toString(), Customer.class);
                        PreferencesStore.getInstance().setCustomer(customer);
                        // Consumer data from an earlier session is cleared before the fresh
                        // consumer request starts.
                        AppCache.getInstance().setConsumerData(null);

                        ApiClient.getInstance().getConsumer(PreferencesStore.getInstance().getCustomer().getId(), new LoginResultCallback());

                        ApiClient.getInstance().getCart(PreferencesStore.getInstance().getCustomer().getId(), new CartLoadCallback());

                        // Placed after setCustomer because applyPaymentGateway does nothing unless
                        // PreferencesStore reports a customer.
                        applyPaymentGateway(AuthPresenter2.this);

                        // A delivery location picked before signing in is saved to the account.
                        // AddressSyncCallback then reloads the addresses, and AddressListCallback
                        // clears the pending delivery address, so the save happens only once.
                        if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY && AppCache.getInstance().getOrderDeliveryAddress() != null) {
                            // save the selected delivery location as an address of the customer
                            CreateCustomerAddressBody addressBody = new CreateCustomerAddressBody("",
                                    AppCache.getInstance().getOrderDeliveryLabel(), "", "", "", "", "",
                                    AppCache.getInstance().getOrderDeliveryAddress(),
                                    AppCache.getInstance().getOrderDeliveryLatitude(),
                                    AppCache.getInstance().getOrderDeliveryLongitude(),
                                    AppCache.getInstance().getOrderDeliveryCity(),
                                    AppCache.getInstance().getOrderDeliveryCountry(),
                                    "");

                            AccountApi.getInstance().createAddress(addressBody, customer.getId(), new AddressSyncCallback());
                        }

                        // A random UUID is created and stored the first time, and later device
                        // registrations reuse it.
                        String uniqueId = PreferencesStore.getInstance().getUniqueId();
                        if (uniqueId.isEmpty()) {
                            uniqueId = UUID.randomUUID().toString();
                            PreferencesStore.getInstance().setUniqueId(uniqueId);
                        }

                        // Registers the device with the Firebase id, the unique id and the
                        // customer's mobile and id. DeviceRegisterCallback may follow up with a
                        // locale update.
                        CustomerApi.getInstance().registerDevice(PreferencesStore.getInstance().getFirebaseId(), uniqueId, customer.getAttributes().getMobile(), customer.getId(), new DeviceRegisterCallback());

                        // Page 1 resets the cached favourites set; loadFavorites hides the loading
                        // view when it finishes or fails.
                        loadFavorites(1);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached when the reply is not a JSONObject or lacks "data".
                view.onError(AppCache.getInstance().getTranslation("sign_in_error"));
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                if (error instanceof JSONObject) {
                    view.onError(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("sign_in_error"), null));
                } else {
                    view.onError(AppCache.getInstance().getTranslation("sign_in_error"));
                }
            }
        });
    }

    /**
     * Posts the SMS resend for the given phone and hands the presenter and all four values to
     * AuthResultCallback, which handles the outcome.
     */
    public final void resendSms(String customerId, String username, String password, String phoneNumber) {
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.enqueue(((ApiService) apiClient.service).resendSms(HeaderFactory.instance.getJsonHeaders(), new ResendSMSBody(customerId, phoneNumber)), new AuthResultCallback(this, customerId, username, password, phoneNumber));
    }

    /**
     * Validates a full name and a phone number, then creates a guest customer from them.
     */
    @Override
    public void verifyOtp(String fullName, String phone, int countryCode) {

        // The name is split on single spaces, so "Aa Bb Cc" gives three parts. A double space
        // yields an empty part, which isValidName then judges.
        String[] splitString = fullName.split(" ");
        boolean valid = true;

        // An empty name splits to one empty element and a name of only spaces to an empty array;
        // the length and isEmpty tests send both to first_name_empty.
        if (splitString.length != 0 && !fullName.isEmpty()) {
            if (InputValidator.isValidName(splitString[0])) {
                // A single word has no last name, so the full-name warning is shown.
                if (splitString.length == 1) {
                    view.showWarning(AppCache.getInstance().getTranslationOrDefault("last_name_empty", "Please complete your full name"));
                    valid = false;
                } else if (InputValidator.isValidName(splitString[1])) {
                    view.showWarning("");
                } else {
                    view.showWarning(AppCache.getInstance().getTranslationOrDefault("name_validation", "Name fields should not accept numbers and special character."));
                    valid = false;
                }
            } else {
                view.showWarning(AppCache.getInstance().getTranslationOrDefault("name_validation", "Name fields should not accept numbers and special character."));
                valid = false;
            }
        } else {
            view.showWarning(AppCache.getInstance().getTranslation("first_name_empty"));
            valid = false;
        }

        if (phone.isEmpty()) {
            view.showToast(AppCache.getInstance().getTranslation("phone_number_required"));
            valid = false;
        } else if (InputValidator.isValidPhone(phone, countryCode)) {
            view.showToast("");
        } else {
            view.showToast(AppCache.getInstance().getTranslation("phone_number_invalid"));
            valid = false;
        }
        if (valid) {

            // Reaching this point means there are at least two parts. With more than two, every
            // part after the first is joined with a trailing space: "Aa Bb Cc" gives the last name
            // "Bb Cc ".
            String lastName = splitString[1];
            if (splitString.length > 2) {
                StringBuilder tempString = new StringBuilder();
                for (int i = 0; i < splitString.length; i++) {
                    if (i != 0) {
                        tempString.append(splitString[i]).append(" ");
                    }
                }
                lastName = tempString.toString();
            }

            // The phone is sent with "+" removed, and the first part of the name is the first
            // name.
            GuestBody body = new GuestBody(splitString[0], lastName, phone.replace("+", ""));

            ApiClient apiClient = ApiClient.getInstance();
            apiClient.enqueue(((ApiService) apiClient.service).createGuest(HeaderFactory.instance.getJsonHeaders(), body), new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    if (response instanceof JSONObject) {
                        try {
                            JSONObject jsonObject = ((JSONObject) response).getJSONObject("data");
                            String id = jsonObject.getString("id");
                            // Marks the flow as guest; the view gets the new id with an empty
                            // login and password, and the phone as entered.
                            loginProvider = "guest";
                            view.onSignInWithDetails(true, id, "", "", phone);
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached when the reply is not a JSONObject or has no "data" or "id".
                    view.onError(AppCache.getInstance().getTranslation("an_error_occurred"));
                }

                @Override
                public void onError(Object error) {
                    AppUtils.logError(error);
                    if (error instanceof JSONObject) {
                        view.onError(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("an_error_occurred"), null));
                    } else {
                        view.onError(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }
                }
            });
        }
    }

    @Override
    public void sendVerificationCode(String phone, int countryCode) {
        boolean valid;
        if (phone.isEmpty()) {
            view.showToast(AppCache.getInstance().getTranslation("phone_number_required"));
            valid = false;
        } else if (InputValidator.isValidPhone(phone, countryCode)) {
            view.showToast("");
            valid = true;
        } else {
            view.showToast(AppCache.getInstance().getTranslationOrDefault("phone_number_invalid", "The phone number you entered is invalid"));
            valid = false;
        }

        if (valid) {
            ApiClient apiClient = ApiClient.getInstance();
            apiClient.enqueue(((ApiService) apiClient.service).forgotPassword(HeaderFactory.instance.getJsonHeaders(), new ForgotPasswordBody(phone)), new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    view.showInfo(AppCache.getInstance().getTranslation("forgot_password_success"));
                }

                @Override
                public void onError(Object error) {
                    AppUtils.logError(error);
                    // Unlike the other error handlers, this one always goes through
                    // ApiErrorParser, whatever type the error is.
                    view.onError(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("an_error_occurred"), null));
                }
            });
        }
    }

    /**
     * Google sign-in. Before the request it clears the saved password, stores provider 1 and the
     * access token, and clears the stored secret, so these values are changed even if the request
     * fails.
     */
    @Override
    public void signInUser(String email, String accessToken) {
        PreferencesStore.getInstance().setPassword("");
        PreferencesStore.getInstance().setProvider(1);
        PreferencesStore.getInstance().setToken(accessToken);
        PreferencesStore.getInstance().clearSecret();

        ApiClient apiClient = ApiClient.getInstance();
        // The same provider number 1 goes in the request body together with the Google access
        // token.
        apiClient.enqueue(((ApiService) apiClient.service).loginWithGoogle(HeaderFactory.instance.getJsonHeaders(), new LoginGoogleBody(1, accessToken)), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    try {

                        JSONObject jsonObject = ((JSONObject) response).getJSONObject("data");
                        JSONObject attributesObject = jsonObject.getJSONObject("attributes");
                        String status = attributesObject.getString("status").toLowerCase().trim();

                        // Only the two known statuses continue; any other status falls through to
                        // google_error.
                        if (status.equals("verified") || status.equals("unverified")) {

                            Customer customer = AppUtils.getGson().fromJson(jsonObject.toString(), Customer.class);
                            String token = attributesObject.getString("token");
                            // As with password login, the token is saved before the verified
                            // check.
                            SecurePreferences.getInstance().setToken(token);

                            if (status.equals("verified")) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("Google", email);
                                view.logEvent("Login", params, "", 0.0);

                                // A verified account is prompted and then goes through
                                // onLoginSuccess, like password login, but no password is stored.
                                view.showPrompt(customer.getId());
                                onLoginSuccess(customer.getId());
                            } else {
                                // Only the unverified Google path sets loginProvider. The email
                                // stands in as the username, and the password is empty.
                                loginProvider = "google";
                                if (customer.getAttributes().getMobile() != null &&
                                        InputValidator.isValidPhone(customer.getAttributes().getMobile())) {
                                    resendSms(customer.getId(), email, "", customer.getAttributes().getMobile());
                                } else {
                                    view.onSignInRequested(customer.getId(), email, "");
                                }
                            }
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached when the reply is unusable or the status is not recognised.
                view.onError(AppCache.getInstance().getTranslation("google_error"));
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                if (error instanceof JSONObject) {
                    view.onError(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("google_error"), null));
                } else {
                    view.onError(AppCache.getInstance().getTranslation("google_error"));
                }
            }
        });
    }

    /**
     * Facebook sign-in follows the same steps as signInUser, with provider 4 and the Facebook
     * token.
     */
    @Override
    public void signInWithFacebook(String email, String accessToken) {
        PreferencesStore.getInstance().setPassword("");
        PreferencesStore.getInstance().setProvider(4);
        PreferencesStore.getInstance().setToken(accessToken);
        PreferencesStore.getInstance().clearSecret();

        ApiClient apiClient = ApiClient.getInstance();
        apiClient.enqueue(((ApiService) apiClient.service).loginWithFacebook(HeaderFactory.instance.getJsonHeaders(), new LoginFacebookBody(4, accessToken)), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    try {

                        JSONObject jsonObject = ((JSONObject) response).getJSONObject("data");
                        JSONObject attributesObject = jsonObject.getJSONObject("attributes");
                        String status = attributesObject.getString("status").toLowerCase().trim();

                        if (status.equals("verified") || status.equals("unverified")) {

                            Customer customer = AppUtils.getGson().fromJson(jsonObject.toString(), Customer.class);
                            String token = attributesObject.getString("token");
                            SecurePreferences.getInstance().setToken(token);

                            if (status.equals("verified")) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("Facebook", email);
                                view.logEvent("Login", params, "", 0.0);
                                // The verified Facebook path goes straight to onLoginSuccess
                                // without showPrompt, and loginProvider stays as it was.
                                onLoginSuccess(customer.getId());
                            } else {
                                if (customer.getAttributes().getMobile() != null &&
                                        InputValidator.isValidPhone(customer.getAttributes().getMobile())) {
                                    resendSms(customer.getId(), email, "", customer.getAttributes().getMobile());
                                } else {
                                    // Without a usable mobile, the view receives the id and the
                                    // email, with an empty password.
                                    view.onSignInRequested(customer.getId(), email, "");
                                }
                            }
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                view.onError(AppCache.getInstance().getTranslation("facebook_error"));
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                if (error instanceof JSONObject) {
                    view.onError(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("facebook_error"), null));
                } else {
                    view.onError(AppCache.getInstance().getTranslation("facebook_error"));
                }
            }
        });
    }

    /**
     * Validates name, phone, email and password, then creates an unverified customer. The name and
     * phone rules are the same as in verifyOtp.
     */
    @Override
    public void registerWithDetails(String fullName, String phone, String email, String password, int countryCode) {

        String[] splitString = fullName.split(" ");
        boolean valid = true;

        if (splitString.length != 0 && !fullName.isEmpty()) {
            if (InputValidator.isValidName(splitString[0])) {
                if (splitString.length == 1) {
                    view.showWarning(AppCache.getInstance().getTranslationOrDefault("last_name_empty", "Please complete your full name"));
                    valid = false;
                } else if (InputValidator.isValidName(splitString[1])) {
                    view.showWarning("");
                } else {
                    view.showWarning(AppCache.getInstance().getTranslationOrDefault("name_validation", "Name fields should not accept numbers and special character."));
                    valid = false;
                }
            } else {
                view.showWarning(AppCache.getInstance().getTranslationOrDefault("name_validation", "Name fields should not accept numbers and special character."));
                valid = false;
            }
        } else {
            view.showWarning(AppCache.getInstance().getTranslation("first_name_empty"));
            valid = false;
        }

        if (phone.isEmpty()) {
            view.showToast(AppCache.getInstance().getTranslation("phone_number_required"));
            valid = false;
        } else if (InputValidator.isValidPhone(phone, countryCode)) {
            view.showToast("");
        } else {
            view.showToast(AppCache.getInstance().getTranslation("phone_number_invalid"));
            valid = false;
        }

        // The email is checked only when the concept's login option is EMAIL; otherwise any value,
        // even empty, is accepted and sent.
        if (AppCache.getInstance().getConcept().getLoginOption() == LoginOption.EMAIL) {
            if (email.isEmpty()) {
                view.showSnackbar(AppCache.getInstance().getTranslation("email_required"));
                valid = false;
            } else if (InputValidator.isValidEmail(email)) {
                view.showSnackbar("");
            } else {
                view.showSnackbar(AppCache.getInstance().getTranslation("email_invalid"));
                valid = false;
            }
        }

        // The length rule matches signInWithPassword, but a short password shows the
        // password_minimum key here.
        if (password.isEmpty()) {
            view.showMessage(AppCache.getInstance().getTranslation("password_required"));
            valid = false;
        } else if (password.length() < 8) {
            view.showMessage(AppCache.getInstance().getTranslation("password_minimum"));
            valid = false;
        } else {
            view.showMessage("");
        }

        if (valid) {

            // Reaching this point means at least two name parts, and a longer name is joined as in
            // verifyOtp.
            String lastName = splitString[1];
            if (splitString.length > 2) {
                StringBuilder tempString = new StringBuilder();
                for (int i = 0; i < splitString.length; i++) {
                    if (i != 0) {
                        tempString.append(splitString[i]).append(" ");
                    }
                }
                lastName = tempString.toString();
            }

            // The login is the email unless the concept logs in by mobile number, in which case it
            // is the phone without "+".
            String login = email;

            if (AppCache.getInstance().getConcept().getLoginOption() == LoginOption.MOBILE_NUMBER) {
                login = phone.replace("+", "");
            }

            // The customer is created with status "unverified" and type "full"; the phone without
            // "+" and the email are always sent.
            CreateCustomerBody body = new CreateCustomerBody(login, password, splitString[0], lastName, phone.replace("+", ""), email, "unverified", "full", "");

            // For this app key, the login becomes the local number, using the same
            // dialing-code-to-"0" conversion as signInWithPassword, and the last name is only the
            // second word.
            if (AppConfig.getAppKey().equalsIgnoreCase("SePeFG8S2UKiwwwo")) {
                body = new CreateCustomerBody(phone.replace("+", "").replace(AppCache.getInstance().getConcept().getDialingCode(), "0"), password, splitString[0], splitString[1], phone.replace("+", ""), email, "unverified", "full", "");
            }

            ApiClient apiClient = ApiClient.getInstance();
            apiClient.enqueue(((ApiService) apiClient.service).createCustomer(HeaderFactory.instance.getJsonHeaders(), body), new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    if (response instanceof JSONObject) {
                        try {
                            JSONObject jsonObject = ((JSONObject) response).getJSONObject("data");
                            String id = jsonObject.getString("id");
                            // Marks the flow as a registration through the app, before the view is
                            // told the new id.
                            loginProvider = "app";
                            // For this app key the view receives the local number; otherwise it
                            // receives the email. The password and the phone as entered are passed
                            // in both cases.
                            if(AppConfig.getAppKey().equalsIgnoreCase("SePeFG8S2UKiwwwo")) {
                                view.onSignInWithDetails(false, id, phone.replace("+", "").replace(AppCache.getInstance().getConcept().getDialingCode(), "0"), password, phone);
                            } else {
                                view.onSignInWithDetails(false, id, email, password, phone);
                            }
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached when the reply is not a JSONObject or lacks "data" or "id".
                    view.onError(AppCache.getInstance().getTranslation("sign_up_error"));
                }

                @Override
                public void onError(Object error) {
                    AppUtils.logError(error);
                    if (error instanceof JSONObject) {
                        view.onError(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("sign_up_error"), null));
                    } else {
                        view.onError(AppCache.getInstance().getTranslation("sign_up_error"));
                    }
                }
            });
        }
    }

    /**
     * Syncs this device with the server. With a stored customer and a device id, it only updates
     * the device locale. Otherwise, if a Firebase id exists, it registers the device, adding the
     * c_2.g() value and the customer's mobile when a customer is stored. With neither id, nothing
     * is sent.
     */
    @Override
    public void cancelRequests() {
        if (PreferencesStore.getInstance().hasCustomer() && !PreferencesStore.getInstance().getDeviceId().isEmpty()) {
            CustomerApi.getInstance().updateDeviceLocale(PreferencesStore.getInstance().getDeviceId(), LanguageManager.getInstance().getSavedLocaleTag(), new SessionLogCallback());
        } else if (!PreferencesStore.getInstance().getFirebaseId().isEmpty()) {

            // The same lazy UUID rule as in onLoginSuccess, so both paths share one stored unique
            // id.
            String uniqueId = PreferencesStore.getInstance().getUniqueId();
            if (uniqueId.isEmpty()) {
                uniqueId = UUID.randomUUID().toString();
                PreferencesStore.getInstance().setUniqueId(uniqueId);
            }

            // Both stay null for a signed-out user, and the registration is sent without them.
            String customerId = null;
            String mobile = null;
            if (PreferencesStore.getInstance().hasCustomer()) {
                customerId = android.support.v4.media.c_2.g();
                mobile = PreferencesStore.getInstance().getCustomer().getAttributes().getMobile();
                if (mobile != null && AppConfig.getAppKey().equalsIgnoreCase("SePeFG8S2UKiwwwo")) {
                    // For this app key, the first character of the stored mobile is replaced by
                    // the dialing code. With "966", "0501234567" becomes "966501234567", the
                    // reverse of the login conversion.
                    mobile = AppCache.getInstance().getConcept().getDialingCode() + mobile.substring(1);
                }
            }
            // SessionSyncCallback saves the returned device and may send the locale for it.
            CustomerApi.getInstance().registerDevice(PreferencesStore.getInstance().getFirebaseId(), uniqueId, mobile, customerId, new SessionSyncCallback());
        }
    }

    /**
     * Loads favourites page by page. It calls itself with page + 1 until the page reaches the
     * reply's total page count, then hides the loading view.
     */
    public final void loadFavorites(int page) {

        CustomerApi.getInstance().fetchFavorites(android.support.v4.media.c_2.g(), String.valueOf(page), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject responseObject = new JSONObject(response.toString());
                    Pagination pagination = Pagination.parse(responseObject);
                    // Page 1 starts an empty set, so favourites from earlier sessions are dropped.
                    // Later pages add to the set read back from the cache.
                    if (page == 1) {
                        AppCache.getInstance().setFavorites(new HashSet<>());
                    }
                    Set<String> tempFavorites = AppCache.getInstance().getFavorites();
                    JSONArray dataArray = responseObject.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        // Each favourite adds only its item id, so ids that repeat across pages
                        // are stored once.
                        tempFavorites.add(Favorite.parseFavorites(dataArray.getJSONObject(i)).getAttributes().getItemId());
                    }
                    AppCache.getInstance().setFavorites(tempFavorites);
                    // With 3 total pages, calls run for pages 1, 2 and 3, and the third hides the
                    // loading view. With 0 total pages, page 1 hides it at once.
                    if (page >= pagination.getTotalPages()) {
                        view.hideLoading();
                    } else {
                        loadFavorites(page + 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure goes through onError, so the loading view is still hidden
                    // and no further pages are requested.
                    onError(e);
                }
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                view.hideLoading();
            }
        });
    }
}
