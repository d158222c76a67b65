/*
 * Shows recommended upsell items and then forwards the user to PaymentActivity. onCreate binds the
 * views and creates UpsellPresenterImpl with this activity as its view. onResume starts that
 * presenter and asks it for data, which comes back through setItems, setTotalPrice and
 * hideProgress. The place-order click handler reads the shared upsellDone flag. When it is true,
 * the handler opens payment with the scheduling extras and the incoming total price. When it is
 * false, it shows a loading dialog and calls presenter.dismiss instead.
 */
package com.ixravel.upsell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.g_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.emoji2.text.g_2;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.core.AppCache;
import app.core.InputValidator;
import app.upsell.UpsellAdapter;
import app.upsell.UpsellPresenter;
import app.upsell.UpsellPresenterImpl;
import app.upsell.UpsellView;

import app.analytics.AnalyticsParams;

import java.util.ArrayList;
import java.util.HashMap;

public class UpsellActivity extends BaseActivity implements UpsellPresenter {

    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.upsell_list)
    public RecyclerView recyclerView;
    @BindView(R.id.upsell_title)
    public AppCompatTextView upsellTitle;
    @BindView(R.id.upsell_sub_title)
    public AppCompatTextView upsellSubTitle;
    @BindView(R.id.place_order)
    public MaterialButton placeOrder;
    @BindView(R.id.total_label)
    public TextView totalLabel;
    @BindView(R.id.total_price)
    public TextView total;
    @BindView(R.id.total_vat_label)
    public TextView vat;

    //Data
    public boolean upsellDone = true, isScheduled;
    /**
     * Both strings are read only when isScheduled is true; otherwise they stay null and are never
     * put on the payment intent.
     */
    public String scheduledDate, scheduledDay;

    //Presenter
    public UpsellView presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upsell_new);

        // Must follow setContentView, because the binding looks up each @BindView id in the
        // inflated layout and fails if one is absent.
        ButterKnife.bind(this);

        presenter = new UpsellPresenterImpl(this);
        isScheduled = getIntent().getBooleanExtra("isScheduled", false);
        if (isScheduled) {
            scheduledDate = getIntent().getStringExtra("goodSelectedDate");
            scheduledDay = getIntent().getStringExtra("goodDaySelected");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, before the presenter is started.
        AppCache.getInstance().setUpsell2(false);
        presenter.start();
        // The dialog opened here is closed by the dismissDialogs calls in setItems or
        // hideProgress.
        showLoadingDialog();
        presenter.notifyDataChanged();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any object that is not an UpsellView makes this cast throw ClassCastException.
        this.presenter = (UpsellView) presenter;
    }

    @Override
    public void setupTranslations() {
        g_2.i("back", "Back", back);
        g_2.i("total_label", "Total:", totalLabel);
        g_2.i("total_inclusive_vat", "(Total is inclusive of VAT)", vat);
        // toUpperCase() with no argument follows the device's default locale.
        placeOrder.setText(AppCache.getInstance().getTranslationOrDefault("skip_this", "SKIP THIS").toUpperCase());
        title.setText(AppCache.getInstance().getTranslationOrDefault("recommended", "RECOMMENDED").toUpperCase());
        upsellTitle.setText(AppCache.getInstance().getTranslationOrDefault("would_you_like_to_add_these", "Would you like to add these?").toUpperCase());
        upsellSubTitle.setText(AppCache.getInstance().getTranslationOrDefault("tap_on_a_mennu_item_if_you_want_to_add_it_to_your_cart", "Tap on a menu item if you want to add it to your cart").toUpperCase());

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {
        cart.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        // The comparison ignores case, so "Inclusive" also shows the VAT label; any other value
        // hides it.
        if (AppCache.getInstance().getConcept().getVatType().equalsIgnoreCase("inclusive"))
            vat.setVisibility(View.VISIBLE);
        else vat.setVisibility(View.GONE);

        back.setOnClickListener(view -> finish());
        placeOrder.setOnClickListener(view -> {
            // upsellDone is true at start, set from presenter.hasNoSelection() in setItems, and
            // forced true in onViewReady.
            if (upsellDone) {
                dismissDialogs();
                Intent intent = new Intent(UpsellActivity.this, PaymentActivity.class);
                if (isScheduled) {
                    intent.putExtra("isScheduled", true);
                    intent.putExtra("goodSelectedDate", scheduledDate);
                    intent.putExtra("goodDaySelected", scheduledDay);
                }
                // The price is passed straight through from the launching intent and defaults to 0
                // when that intent lacks it.
                intent.putExtra("totalPrice", getIntent().getDoubleExtra("totalPrice", 0));
                startActivity(intent);
                // Finishing here removes this screen from the back stack once payment opens.
                finish();
            } else {
                // This branch does not navigate; what happens next depends on the presenter's
                // later callbacks.
                showLoadingDialog();
                presenter.dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setItems(ArrayList<MenuItem> upsells) {
        // The assignment stores hasNoSelection in upsellDone and branches on it. For example, with
        // nothing selected it is true, the button reads "SKIP THIS" and a click goes to payment.
        // With a selection it is false, the button reads "ADD AND CONTINUE" and a click calls
        // presenter.dismiss.
        if (upsellDone = presenter.hasNoSelection())
            placeOrder.setText(AppCache.getInstance().getTranslationOrDefault("skip_this", "SKIP THIS").toUpperCase());
        else
            placeOrder.setText(AppCache.getInstance().getTranslationOrDefault("add_and_continue", "ADD AND CONTINUE").toUpperCase());
        dismissDialogs();
        // With zero items the button is clicked programmatically, so the screen is skipped
        // whenever upsellDone is true.
        if (upsells.size() > 0) {
            // The adapter is built from the presenter, not from the upsells list passed in here.
            UpsellAdapter adapter = new UpsellAdapter(presenter);
            recyclerView.setAdapter(adapter);
        } else placeOrder.performClick();
    }

    @Override
    public void addMenuItem(MenuItem upsell) {

    }

    @Override
    public void showProgress() {
        // Shows nothing on screen; it only logs add_to_cart_event when
        // AnalyticsParams.addToCartParams has been set.
        if (AnalyticsParams.addToCartParams != null)
            FirebaseAnalytics.getInstance(this).logEvent("add_to_cart_event", AnalyticsParams.addToCartParams);
    }

    @Override
    public void setTotalPrice(double price) {
        total.setText(InputValidator.formatPrice(price));
    }

    @Override
    public void hideProgress() {
        dismissDialogs();
        // Always ends by continuing to payment, through onViewReady.
        onViewReady();
    }

    @Override
    public void onViewReady() {
        // Forcing the flag ensures the programmatic click takes the payment branch, whatever is
        // selected.
        upsellDone = true;
        placeOrder.performClick();
    }

    @Override
    public void logEvent(String events, HashMap<String, String> value, String request, double response) {
        // Only value and response are forwarded, with response recorded as the "Price" metric
        // under "Upsell".
        logEventAttributesMetric("Upsell", value, "Price", response);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
