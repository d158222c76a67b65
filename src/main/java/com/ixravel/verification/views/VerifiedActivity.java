/*
 * Shows the confirmation screen after phone verification and decides where the user goes next.
 * onCreate reads the navigation flags from the starting intent, and onBackPressed turns them into
 * an intent for MainActivity or OrderTypeActivity with sign_in set, then finishes this activity.
 * The explore button and the back key both take that route. Of the PhoneAuthView callbacks, only
 * logEvent does anything; the presenter is still created and started.
 */
package com.ixravel.verification.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;

import java.util.HashMap;

import app.core.AppCache;
import fonts.FontManager;
import app.phoneauth.PhoneAuthPresenter;
import app.phoneauth.PhoneAuthPresenterImpl;
import app.phoneauth.PhoneAuthView;

public class VerifiedActivity extends BaseActivity implements PhoneAuthView {

    @BindView(com.garvatro.R.id.message) public TextView message;
    @BindView(R.id.explore) public Button explore;

    public PhoneAuthPresenter presenter;

    /**
     * Navigation flags read in onCreate; they stay false when the starting intent omits them, and
     * onBackPressed reads them.
     */
    public boolean cart = false;
    public boolean orderType = false;
    public boolean favoriteHome = false;
    public boolean favoriteMenuItem = false;

    @Override
    public void setupFonts() {
        message.setTypeface(FontManager.Fonts.secondary);
    }

    @Override
    public void setupTranslations() {
        androidx.emoji2.text.g_2.i("verified", message);
        explore.setText(AppCache.getInstance().getTranslation("explore_menu"));
    }

    @Override
    public void onFavoritesLoaded() {

    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void showCodeError(String s) {

    }

    @Override
    public void showResendError(String s) {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void showFieldError(String s) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified);
        ButterKnife.bind(this);
        presenter = new PhoneAuthPresenterImpl(this);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("order_history")) {
                // Read but not used on this screen
                bundle.getBoolean("order_history");
            }
            if (bundle.containsKey("cart")) {
                cart = bundle.getBoolean("cart");
            }
            if (bundle.containsKey("order_type")) {
                orderType = bundle.getBoolean("order_type");
            }
            if (bundle.containsKey("favorite_home")) {
                favoriteHome = bundle.getBoolean("favorite_home");
            }
            if (bundle.containsKey("favorite_menu_item")) {
                favoriteMenuItem = bundle.getBoolean("favorite_menu_item");
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is started although every result callback on this screen does nothing.
        presenter.start();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (PhoneAuthPresenter) presenter;
    }

    @Override
    public void setupViews() {
        explore.setOnClickListener(v -> {
            // Explore and the back key share onBackPressed, so both lead to the same destination.
            onBackPressed();
        });
    }

    @Override
    public void logEvent(String event, HashMap<String, String> params, String userId, double value) {
        logEventAttributesMetric(event, params, null, 0);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);

        // orderType takes precedence over the other flags. For example, with orderType false,
        // favoriteHome false, favoriteMenuItem false and cart true, MainActivity opens with
        // cart=true, home=true and sign_in=true, using CLEAR_TOP.
        if (! orderType) {
            intent.putExtra("cart", cart);
            if (favoriteHome) {
                // The fresh intent drops the cart extra put just above, so this route carries only
                // sign_in.
                intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else if (! favoriteMenuItem) {
                intent.putExtra("home", true);
                // CLEAR_TOP removes the activities above an existing MainActivity in the task, so
                // the user lands back on it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent = new Intent(this, MainActivity.class); // the item screen is MainActivity's (nav_main)
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
        } else {
            intent = new Intent(this, OrderTypeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }

        // Added after the branch, so every destination receives sign_in=true.
        intent.putExtra("sign_in", true);

        startActivity(intent);
        // Finishing removes this screen, so pressing back from the destination does not return
        // here.
        finish();
    }
}
