/*
 * Presenter for the account screens. It shows the stored customer at once and then refreshes the
 * customer from the backend, loading the address list only once that succeeds. Saved cards go
 * through CustomerCardsCallback into the cache before the view is told to list them. Saves and
 * deletions are sent with JSON headers, and their results come back through callbacks on the view.
 * Every request is keyed by customerId, so a customer must be stored before any of them run.
 */
package app.account;

import android.view.View;

import com.google.gson.JsonObject;
import com.ixravel.account.LocationViewHolder;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.requests.AccountApi;
import app.checkout.CustomerCardsCallback;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.core.InputValidator;
import app.core.PreferencesStore;
import app.errors.AppUtils;
import app.network.ApiClient;
import contract.FeedbackBinding;
import contract.OrderContract;

/**
 * The account presenter (the account screen, the edit-profile screen and their address rows): the
 * signed-in customer's profile, saved addresses and cards, profile changes, sign-out and deleting
 * the account, against the customer's routes of the backend.
 */
public final class AccountPresenter implements OrderContract {

    /**
     * The view gets this presenter in the constructor, so it can call back before start runs.
     */
    public final FeedbackBinding view;
    /**
     * Read by getAddressCount and bindAddress; the address list callbacks get this presenter after
     * each load and delete.
     */
    public ArrayList<Address> addresses = new ArrayList<>();
    public ArrayList<Address> labeledAddresses = new ArrayList<>();
    public ArrayList<Address> unlabeledAddresses = new ArrayList<>();

    public AccountPresenter(FeedbackBinding view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        // Views are set up first, so the font and translation steps have views to act on.
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
        // The screen view is logged with empty parameters, a null third value and 0.0.
        view.logEvent("MyAccountView", new HashMap<>(), null, 0.0);
    }

    public String customerId() {
        // Throws NullPointerException when no customer is stored; every request below depends on
        // it.
        return PreferencesStore.getInstance().getCustomer().getId();
    }

    /** The stored customer first, then the backend's record of it, then its addresses. */
    @Override
    public void loadProfile() {
        // Shown before the request, so the screen has data even when the network is slow or fails.
        showCustomer(PreferencesStore.getInstance().getCustomer());
        ApiClient.getInstance().getCustomer(customerId(), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // A response that is not a JSONObject with "data" is caught and printed,
                    // leaving the stored customer as it was; addresses are still loaded.
                    JSONObject data = ((JSONObject) response).getJSONObject("data");
                    Customer customer = AppUtils.getGson().fromJson(data.toString(), Customer.class);
                    PreferencesStore.getInstance().setCustomer(customer);
                    showCustomer(customer);
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }
                // Addresses are fetched only after the customer request succeeds; onError loads
                // neither.
                AccountApi.getInstance().getAddresses(customerId(), new AddressListCallback(AccountPresenter.this));
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                view.showErrorToast(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("an_error_occurred"), null));
            }
        });
    }

    public void showCustomer(Customer customer) {
        String email = customer.getAttributes().getEmail();
        view.showCustomerDetails(customer.getAttributes().getFirstName(), customer.getAttributes().getLastName(), "",
                customer.getAttributes().getMobile(), email);
        // Hidden when the e-mail is null or empty.
        view.setEmailVisible(email != null && !email.isEmpty());
        // Accounts signed in through Google (1) or Facebook (4), and guests, have no password here.
        int provider = PreferencesStore.getInstance().getProvider();
        // e.g. provider 4 hides the option whatever the account type, and account type "guest"
        // hides it whatever the provider.
        view.setChangePasswordVisible(provider != 1 && provider != 4 && !"guest".equals(customer.getAttributes().getAccountType()));
        Loyalty loyalty = PreferencesStore.getInstance().getLoyalty();
        // Points are shown only when a loyalty record with attributes is stored; otherwise the
        // view is not touched.
        if (loyalty != null && loyalty.getAttributes() != null) {
            view.showLoyaltyPoints(loyalty.getAttributes().getCurrentBalance());
        }
    }

    /** The saved cards go to the cache (CustomerCardsCallback), which the screen lists. */
    @Override
    public void loadSavedCards() {
        ApiClient.getInstance().getCustomerCards(customerId(), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                new CustomerCardsCallback().onSuccess(response);
                // Called on both outcomes, so after a failed request the list still draws from
                // whatever the cache holds.
                view.showSavedCards();
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                view.showSavedCards();
            }
        });
    }

    /** What the presenter holds of the session: the customer's favourites and consumer data. */
    @Override
    public void logout() {
        // Only these two cache entries are reset here; the stored customer and other preferences
        // are not touched.
        AppCache.getInstance().setFavorites(new HashSet<>());
        AppCache.getInstance().setConsumerData(null);
    }

    @Override
    public void deleteAddress(Address address) {
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.enqueue(apiClient.service.deleteAddress(HeaderFactory.instance.getJsonHeaders(), customerId(), address.getId()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // The list is reloaded from the backend after a delete, not edited in place.
                AccountApi.getInstance().getAddresses(customerId(), new AddressListCallback(AccountPresenter.this));
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                view.showAlert(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("an_error_occurred"), null));
            }
        });
    }

    @Override
    public int getAddressCount() {
        return addresses.size();
    }

    @Override
    public void bindAddress(int position, LocationViewHolder holder) {
        // position must be within addresses, or get throws IndexOutOfBoundsException.
        Address address = addresses.get(position);
        String label = address.getAttributes().getLabel();
        // A null or empty label shows the translated "other", falling back to "Other".
        holder.type.setText(label == null || label.isEmpty() ? AppCache.getInstance().getTranslationOrDefault("other", "Other") : label);
        holder.address.setText(address.getAttributes().getLine1());
        String instructions = address.getAttributes().getInstructions();
        holder.zip.setText(instructions == null ? "" : instructions);
        // The zip row shows the instructions; null becomes "" and is hidden, and so is an empty
        // string.
        holder.zip.setVisibility(instructions == null || instructions.isEmpty() ? View.GONE : View.VISIBLE);
        // A new listener is set on every bind, because holders are reused for other rows.
        holder.delete.setOnClickListener(new DeleteAddressClickListener(holder, address));
    }

    /**
     * Saves the edited profile: a first and a last name are required, and an e-mail, when given,
     * must be valid; a wrong field is reported through showWarning and nothing is sent.
     */
    @Override
    public void saveProfile(String firstName, String lastName, String email, String mobile, String birthDate, String gender) {
        // All six arguments must be non-null; a name made only of spaces counts as empty after
        // trim.
        if (firstName.trim().isEmpty() || lastName.trim().isEmpty()) {
            view.showWarning(AppCache.getInstance().getTranslationOrDefault("first_name_empty", "Please complete your full name"));
            return;
        }
        if (!InputValidator.isValidName(firstName) || !InputValidator.isValidName(lastName)) {
            view.showWarning(AppCache.getInstance().getTranslationOrDefault("name_validation", "Name fields should not accept numbers and special character."));
            return;
        }
        if (!email.trim().isEmpty() && !InputValidator.isValidEmail(email)) {
            view.showWarning(AppCache.getInstance().getTranslation("email_invalid"));
            return;
        }
        // An empty warning clears any earlier one before the request goes out.
        view.showWarning("");

        JsonObject attributes = new JsonObject();
        attributes.addProperty("first-name", firstName.trim());
        attributes.addProperty("last-name", lastName.trim());
        // Optional fields left blank are left out of the body, so they are not sent as empty
        // values.
        if (!email.trim().isEmpty()) {
            attributes.addProperty("email", email.trim());
        }
        if (!mobile.trim().isEmpty()) {
            // Every "+" is dropped from the normalised number.
            attributes.addProperty("mobile", InputValidator.normalizeDigits(mobile.trim()).replace("+", ""));
        }
        // Unlike the other fields, birth date and gender are sent untrimmed.
        if (!birthDate.isEmpty()) {
            attributes.addProperty("birth-date", birthDate);
        }
        if (!gender.isEmpty()) {
            attributes.addProperty("gender", gender);
        }
        // The body's shape is {"data": {"type": "customer", "id": ..., "attributes": {...}}}.
        JsonObject data = new JsonObject();
        data.addProperty("type", "customer");
        data.addProperty("id", customerId());
        data.add("attributes", attributes);
        JsonObject body = new JsonObject();
        body.add("data", data);

        ApiClient apiClient = ApiClient.getInstance();
        // The request's result goes to SaveProfileWithAccountCallback, which is handed this
        // presenter.
        apiClient.enqueue(apiClient.service.updateCustomer(HeaderFactory.instance.getJsonHeaders(), customerId(), body), new SaveProfileWithAccountCallback(this));
    }

    /** Called by the save callbacks: the saved record becomes the stored customer. */
    public void onSaveSuccess() {
        // The view's onSuccess runs on both outcomes; a failed refetch leaves the old stored
        // customer in place.
        ApiClient.getInstance().getCustomer(customerId(), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject data = ((JSONObject) response).getJSONObject("data");
                    PreferencesStore.getInstance().setCustomer(AppUtils.getGson().fromJson(data.toString(), Customer.class));
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }
                view.onSuccess();
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                view.onSuccess();
            }
        });
    }

    @Override
    public void deleteAccount() {
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.enqueue(apiClient.service.deleteCustomer(HeaderFactory.instance.getJsonHeaders(), customerId()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // The session cache is cleared only after the backend confirms the deletion; on
                // error nothing is cleared.
                logout();
                view.showConfirmation(AppCache.getInstance().getTranslationOrDefault("account_deleted", "Your account was deleted"));
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                view.showAlert(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("an_error_occurred"), null));
            }
        });
    }
}
