/*
 * Shows a full-screen dialog where the user enters a cash amount, prefilled from the presenter,
 * and hands an accepted amount to a PaymentConfirmListener. Views are bound in onCreateView, then
 * onViewCreated wires listeners, fonts and translations. setPresenter must therefore run before
 * the view is created, or the prefill is skipped. A text watcher keeps the field's digits
 * normalized, the exact button refills the field with the presenter's discount value, and submit
 * parses the text and rejects amounts below that value. Many of the view callbacks have empty
 * bodies.
 */
package com.ixravel.payment.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.checkout.OrderSummaryPresenter;
import app.checkout.OrderSummaryView;
import app.core.AppCache;
import app.core.InputValidator;
import app.core.MoneyFormatter;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.peldalio.sdk.android.ResultType;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

import base.BaseDialogFragment;

import fonts.FontManager;
import androidx.emoji2.text.g_2;

public class PaymentDialogFragment extends BaseDialogFragment implements OrderSummaryView {
    /**
     * Set through setPresenter. setupViews only prefills when it is non-null, while the exact and
     * submit handlers read it directly when tapped.
     */
    public OrderSummaryPresenter presenter;

    @BindView(R.id.close)
    public ImageButton close;

    @BindView(R.id.amount)
    public EditText amount;

    @BindView(com.garvatro.R.id.title)
    public TextView title;

    @BindView(R.id.exact)
    public MaterialButton exact;

    @BindView(R.id.submit)
    public MaterialButton submit;

    /**
     * Receives the accepted amount from submit, so it has to be assigned before the user taps
     * submit.
     */
    public PaymentConfirmListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the dialog framework adds the returned view itself.
        View parent = inflater.inflate(R.layout.fragment_dialog_payment, container, false);

        ButterKnife.bind(this, parent);

        return parent;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
        setupFonts();
        setupTranslations();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Matching the window to the screen in both directions and clearing its background
            // makes the dialog full screen. Adjust-pan moves the window up rather than resizing it
            // when the keyboard opens.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // The TypedValue is never resolved against a theme, so its data field keeps the
            // default 0, which as an ARGB color is fully transparent. The system-bar flag is what
            // lets the window paint the status bar at all.
            TypedValue typedValue = new TypedValue();
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(typedValue.data);

        }

    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (OrderSummaryPresenter) presenter;
    }

    @Override
    public void setupFonts() {
        title.setTypeface(FontManager.Fonts.secondary);
        amount.setTypeface(FontManager.Fonts.secondary);
        exact.setTypeface(FontManager.Fonts.secondary);
        submit.setTypeface(FontManager.Fonts.secondary);
    }

    @Override
    public void setupViews() {
        close.setOnClickListener(view -> dismiss());

        TextWatcher amountListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The listener detaches itself before setText because setText fires
                // afterTextChanged again and would otherwise recurse without end. It reattaches
                // once the normalized text and cursor are set.
                amount.removeTextChangedListener(this);
                amount.setText(InputValidator.normalizeDigits(amount.getText().toString()));
                amount.setSelection(editable.length());
                amount.addTextChangedListener(this);
            }
        };

        amount.addTextChangedListener(amountListener);

        // Clearing first means the append below leaves only the formatted prefill in the field.
        amount.setText("");

        if (presenter != null) {

            boolean hasPromo = AppCache.getInstance().hasPromo();

            // A delivery fee of exactly 0.0 prefills with getDiscount(), and any other fee
            // prefills with the fee itself; for example, fee 0.0 with discount 42 shows 42
            // formatted, while fee 5 shows 5 formatted.
            if (presenter.getDeliveryFee() == 0.0) {
                amount.append(MoneyFormatter.formatter.formatAmount(presenter.getDiscount(), hasPromo));

            } else {
                amount.append(MoneyFormatter.formatter.formatAmount(presenter.getDeliveryFee(), hasPromo));

            }

        }

        amount.setKeyListener(new DigitsKeyListener());

        // Unlike the initial prefill, this always uses getDiscount() whatever the delivery fee is.
        exact.setOnClickListener(view -> {

            // The key listener is swapped to plain text while the field is cleared and refilled,
            // then set back to digits.
            amount.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));

            amount.setText("");

            boolean hasPromo = AppCache.getInstance().hasPromo();

            amount.append(MoneyFormatter.formatter.formatAmount(presenter.getDiscount(), hasPromo));

            amount.setKeyListener(new DigitsKeyListener());
        });

        submit.setOnClickListener(view -> {

            try {

                // Parsing with an English format after normalizing digits treats commas as
                // grouping and a dot as the decimal point, so "1,250.5" becomes 1250.5. Text that
                // does not start with a number throws and lands in the catch.
                NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);

                double value = format.parse(InputValidator.normalizeDigits(amount.getText().toString().trim())).doubleValue();

                // The minimum is getDiscount() and an equal amount passes: with 50 required, 49.99
                // shows amount_less_than_total and 50 goes to the listener.
                if (value < presenter.getDiscount()) {

                    Toast.makeText(getActivity(), AppCache.getInstance().getTranslation("amount_less_than_total"), Toast.LENGTH_SHORT).show();

                } else {
                    listener.onConfirm(getDialog(), value);
                }

            } catch (Exception e) {
                // Any exception from parsing or from the confirm callback ends in the
                // invalid_amount toast.
                e.printStackTrace();

                Toast.makeText(getActivity(), AppCache.getInstance().getTranslation("invalid_amount"), Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    public void setupTranslations() {

        g_2.i("amount_driver_message", title);
        androidx.emoji2.text.g_2.i("exact_amount", exact);

        androidx.emoji2.text.g_2.i("ok", submit);

    }

    /**
     * These view callbacks have empty bodies, so presenter calls to them leave the dialog
     * unchanged.
     */
    @Override
    public void navigateToPayment() {

    }

    @Override
    public void showItemAdded(String message, double price) {

    }

    @Override
    public void showPromoError(String message) {

    }

    @Override
    public void showErrors(List<String> response) {

    }

    @Override
    public void showDialog(String title, String errorMessage) {

    }

    @Override
    public void showTotal(double total) {

    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(boolean b, CharSequence message) {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void dismissDialogs() {

    }

    @Override
    public void showDeliveryError(String message) {

    }

    @Override
    public void showAddressError(String message) {

    }

    @Override
    public void showEmptyCart() {

    }

    @Override
    public void showPriceBreakdown(double total, double subtotal, double serviceCharges, double saved, double vat, int itemCount, ArrayList items) {

    }

    @Override
    public void showCartLoaded(String message) {

    }

    @Override
    public void showPrayerTime(PrayerTime prayer) {

    }

    @Override
    public void showPaymentTypes(ArrayList<PaymentType> paymentTypes) {

    }

    /**
     * Implemented by the host. onConfirm gets the dialog, which submit does not dismiss, and an
     * amount no lower than getDiscount() at submit time.
     */
    public interface PaymentConfirmListener {
        void onConfirm(Dialog dialog, double amount);
    }


    /**
     * The eventName and price arguments are not used. The fixed name ItemPurchased and key Price
     * are logged with item and value, and the host activity must be a BaseActivity for the cast to
     * hold.
     */
    @Override
    public void logEvent(String eventName, HashMap<String, String> item, String price, double value) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).logEventAttributesMetric("ItemPurchased", item, "Price", value);
        }


    }


    /**
     * Callers receive null from this dialog.
     */
    @Override
    public androidx.activity.result.ActivityResultLauncher<Pair<String, ResultType>> getPaymentLauncher() {
        return null;
    }

    @Override
    public void showNewCardPayment(String orderId) {

    }

    @Override
    public void showAlert(String message) {

    }

    @Override
    public void confirmSchedule() {

    }

    @Override
    public void showScheduleLoading() {

    }

    @Override
    public void showProgress() {

    }
}
