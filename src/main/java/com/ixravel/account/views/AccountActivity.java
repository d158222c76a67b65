/*
 * Account screen showing the customer's name, phone, email, loyalty points, bookmarked addresses
 * and saved cards, with edit, change-password, add-address and logout actions. onCreate binds the
 * views and builds an AccountPresenter for this activity. Each onResume shows a loading dialog and
 * calls the presenter's start, loadProfile and loadSavedCards in that order, and the
 * FeedbackBinding callbacks below fill the views. setupViews subscribes to CartEventTracker events
 * and creates the saved-cards adapter, which onPause and showSavedCards depend on. Logout clears
 * the cart, token, analytics state and stored customer, then leaves through onBackPressed, which
 * returns to MainActivity and finishes this screen.
 */
package com.ixravel.account.views;

import app.errors.AppConfig;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.g_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;


import app.account.AccountPresenter;
import contract.FeedbackBinding;
import contract.OrderContract;

import app.api.callback.SecurePreferences;

import app.core.AppCache;
import app.core.InputValidator;
import app.core.PreferencesStore;
import app.core.TransitionAnimations;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.ixravel.account.adapters.AccountSavedCardsAdapter;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.solosdk.api.models.objects.Address;

import listeners.ApplyChangesClickListener;

import profile.ui.ActionClickListener;

import app.analytics.AnalyticsHolder;

import callbacks.ActivityCallback;

import io.reactivex.disposables.Disposable;
import tracking.CartEventTracker;

import app.ui.adapters.AccountAddressAdapter;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class AccountActivity extends BaseActivity implements FeedbackBinding {
    public final static int DEFAULT_FLAGS = 0;

    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.action)
    public MaterialButton action;

    @BindView(R.id.fullName)
    public TextView fullName;
    @BindView(R.id.phoneNumber)
    public TextView phoneNumber;
    @BindView(R.id.email)
    public TextView email;
    @BindView(R.id.details)
    public TextView details;
    @BindView(R.id.addresses)
    public RecyclerView rvAddresses;
    @BindView(R.id.rv_cards)
    public RecyclerView rvSavedCards;
    @BindView(R.id.bookmarked_addresses_label)
    public TextView bookmarkedAddressesLabel;
    @BindView(R.id.saved_cards_label)
    public TextView savedCardsLabel;
    @BindView(R.id.revelRewardsPoint)
    public TextView revelRewardsPoint;
    @BindView(R.id.pointsLabel)
    public TextView pointsLabel;
    @BindView(R.id.logOut)
    public MaterialButton logOut;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.changePassword)
    public MaterialButton changePassword;
    @BindView(R.id.addAddress)
    public MaterialButton addAddress;

    /**
     * Built in onCreate with this activity; setPresenter can replace it, and the cast there throws
     * for anything that is not an OrderContract.
     */
    public OrderContract presenter;
    public CartEventTracker bridge = CartEventTracker.getInstance();
    /**
     * Assigned in setupViews and disposed in onPause; onPause dereferences it without a null
     * check, so setupViews must have run before the first pause.
     */
    public Disposable bridgeEvents;
    /**
     * Set only by the logout click, just before it calls onBackPressed, which then adds the
     * isFromLogOut extra.
     */
    public boolean loggingOut = false;

    /**
     * Raw list passed to savedCardsAdapter by reference; showSavedCards clears and refills it in
     * place, so the adapter sees the new cards without being replaced.
     */
    public ArrayList savedCards = new ArrayList<>();
    public AccountSavedCardsAdapter savedCardsAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Binding must come before any callback that touches the view fields, since they stay null
        // until then.
        ButterKnife.bind(this);
        presenter = new AccountPresenter(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Of the methods shown, showAddresses and showErrorToast call dismissDialogs after this.
        showLoadingDialog();

        presenter.start();
        presenter.loadProfile();
        presenter.loadSavedCards();

    }

    @Override
    public final void onPause() {
        super.onPause();
        bridgeEvents.dispose();
    }

    @Override
    public final void setupViews() {
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        action.setVisibility(View.VISIBLE);
        // Subscribes on each setupViews call, that is on each resume; onPause unsubscribes.
        bridgeEvents = bridge.events().subscribe(new ActivityCallback(this, 8));
        back.setOnClickListener(new ActionClickListener(this, 0));
        action.setOnClickListener(new ApplyChangesClickListener(this, 1));
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // sign out the social session
                LoginManager.getInstance().logOut();

                // sign out google login
                GoogleSignInOptions.Builder googleBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                // The options request an ID token for the app's web client id plus the email;
                // GoogleSignInClient.signOut returns a Task that is not waited on, so the steps
                // below run before Google sign-out completes.
                googleBuilder.requestIdToken(AppConfig.getWebClientId(AccountActivity.this));
                googleBuilder.requestEmail();
                GoogleSignInOptions googleOptions = googleBuilder.build();
                GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(AccountActivity.this, googleOptions);
                mGoogleSignInClient.signOut();

                // clear app cache and stored token
                presenter.logout();
                AppCache.getInstance().clearCart();
                SecurePreferences.getInstance().clearToken();
                AnalyticsHolder.tracker.reset();
                PreferencesStore.getInstance().setCustomer(null);

                loggingOut = true;
                onBackPressed();
            }
        });

        changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(AccountActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
                overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
            }
        });

        addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent myIntent = new Intent(AccountActivity.this, AddressActivity.class);
                myIntent.putExtra("fromAccount", true);
                startActivity(myIntent);
                overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
            }
        });

        // Created once and reused on later setupViews calls so the list it shares with savedCards
        // survives; setAdapter still runs every time and rebinds the same adapter.
        if (savedCardsAdapter == null) {
            savedCardsAdapter = new AccountSavedCardsAdapter(savedCards);
        }

        rvSavedCards.setAdapter(savedCardsAdapter);


    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupTranslations() {
        androidx.emoji2.text.g_2.i("back", back);
        androidx.emoji2.text.g_2.i("account", title);
        androidx.emoji2.text.g_2.i("edit_caps", action);
        // The returned text is upper-cased with the device's default locale, here and for
        // savedCardsLabel below; for example a value of "Saved cards" shows as "SAVED CARDS".
        changePassword.setText(AppCache.getInstance().getTranslationOrDefault("change_password_caps", "CHANGE PASSWORD").toUpperCase());
        g_2.i("your_details_caps", "YOUR DETAILS", details);
        androidx.emoji2.text.g_2.i("logout_caps", logOut);
        g_2.i("bookmarked_addresses_caps", "BOOKMARKED ADDRESSES", bookmarkedAddressesLabel);
        g_2.i("add_an_address_caps", "ADD AN ADDRESS", addAddress);

        savedCardsLabel.setText(AppCache.getInstance().getTranslationOrDefault("saved_cards", "SAVED CARDS").toUpperCase());

    }

    @Override
    public final void showCustomerDetails(String firstname, String lastname, String photoUrl, String mobileNumber, String emailCustomer) {

        // String concatenation turns a null part into the text null, so first name "A" with a null
        // last name gives "A null".
        fullName.setText(firstname + " " + lastname);

        // For this app id the leading digit is replaced by the concept's dialing code and the email is hidden
        if (AppConfig.getAppKey().equalsIgnoreCase("SePeFG8S2UKiwwwo")) {
            String dialingCode = AppCache.getInstance().getConcept().getDialingCode();
            // Drops the first character of the number when there is one.
            if (mobileNumber != null && !mobileNumber.isEmpty()) {
                // For example, dialing code "44" and number "0789" give "44789"; a one-character
                // number becomes the dialing code alone.
                mobileNumber = dialingCode + mobileNumber.substring(1);
            }
            // setEmailVisible also keeps the email GONE for this same app key, so it cannot reveal
            // it again.
            email.setVisibility(View.GONE);
        }

        phoneNumber.setText(InputValidator.normalizeDigits(mobileNumber));
        email.setText(emailCustomer);
    }

    @Override
    public final void showLoyaltyPoints(Double points) {
        revelRewardsPoint.setVisibility(View.VISIBLE);
        pointsLabel.setVisibility(View.VISIBLE);
        // String.valueOf on the Double gives its Java text form: 120.0 shows as "120.0" and null
        // as "null".
        revelRewardsPoint.setText(String.valueOf(points));
        g_2.i("loyalty_points", "points", pointsLabel);
    }

    @Override
    public final void showErrorToast(String error) {
        dismissDialogs();
        Toast.makeText(AccountActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ignored here; of the error callbacks, this screen acts only on showErrorToast and showAlert.
     */
    @Override
    public final void onRequestFailed(String error) {

    }

    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (OrderContract) presenter;
    }

    @Override
    public final void setChangePasswordVisible(boolean ifShouldHideForFacebookNoUser) {
        // The argument is used as is: true shows the button and false removes it from the layout.
        if (ifShouldHideForFacebookNoUser) {
            changePassword.setVisibility(View.VISIBLE);
        } else {
            changePassword.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showAddresses(ArrayList<Address> addresses) {

        // addresses must be non-null, and only its size is read here; a non-empty list gets a new
        // AccountAddressAdapter built from the presenter on each call.
        if (addresses.size() > 0) {
            AccountAddressAdapter addressAdapter = new AccountAddressAdapter(presenter, false);
            rvAddresses.setAdapter(addressAdapter);
            rvAddresses.setVisibility(View.VISIBLE);
        } else {
            rvAddresses.setVisibility(View.GONE);
        }
        dismissDialogs();
    }

    @Override
    public final void showSavedCards() {
        // Clearing and refilling the shared list keeps savedCardsAdapter's reference valid;
        // getCustomerCards must return a non-null collection or addAll throws.
        savedCards.clear();
        savedCards.addAll(AppCache.getInstance().getCustomerCards());

        savedCardsLabel.setVisibility(savedCards.isEmpty() ? View.GONE : View.VISIBLE);

        // savedCardsAdapter is created in setupViews, which must have run before this call.
        savedCardsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void setEmailVisible(boolean showLogoutButton) {
        // Visible only when the argument is true and the app key differs from the one for which
        // showCustomerDetails hides the email; true with that key still gives GONE.
        email.setVisibility(showLogoutButton && !AppConfig.getAppKey().equalsIgnoreCase("SePeFG8S2UKiwwwo") ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void logEvent(String tag, HashMap<String, String> values, String text, double value) {
        // Only values is forwarded; tag, text and value are replaced by the fixed name
        // MyAccountView, null and 0.0.
        super.logEventAttributesMetric("MyAccountView", values, null, 0.0);

    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so leaving always goes through this explicit return
        // to MainActivity.
        Intent intent = new Intent(AccountActivity.this, MainActivity.class);
        intent.putExtra("home", false);
        intent.putExtra("menu", true);
        intent.putExtra("cart", false);
        intent.putExtra("settings", false);
        if (loggingOut) {
            intent.putExtra("isFromLogOut", true);
        }
        // REORDER_TO_FRONT brings an existing MainActivity in the task to the front instead of
        // stacking a new one, and finish() then removes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        overridePendingTransition(TransitionAnimations.getSystemExitAnimation(), TransitionAnimations.getReverseEnterAnimation());

        finish();
    }

    @Override
    public final void showAlert(String error) {
        showAlertDialog("", error);
    }

    @Override
    public final void showInfo(String msg) {

    }

    @Override
    public final void showConfirmation(String msg) {

    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onEmpty() {
    }

    @Override
    public final void showNotice(String msg) {

    }

    @Override
    public final void showWarning(String msg) {

    }

    @Override
    public final void onStatusUpdated(String lastStatus) {

    }

    /**
     * The order-status callbacks from here to the end leave the account screen unchanged.
     */
    @Override
    public final void onEstimateUpdated(Date estimationDate, String orderType) {

    }

    @Override
    public final void onNumberReceived(String numero) {

    }

    @Override
    public final void onLoadFinished() {

    }

    @Override
    public final void onLoadStarted() {

    }

}
