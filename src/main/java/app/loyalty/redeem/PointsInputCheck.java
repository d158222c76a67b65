/*
 * Validates the points typed into the redeem dialog, run by the handler after the text watcher's
 * delay. It does nothing once the dialog is gone or hidden. Otherwise it parses the entered amount
 * and rewrites the field with localized digits. The apply button is enabled only for a positive
 * amount within both the passed loyalty balance and the stored loyalty balance; any other amount
 * shows a translated error. At the end it removes the dialog's pending runnable from the handler.
 */
package app.loyalty.redeem;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.core.AppCache;
import app.core.InputValidator;
import app.core.PreferencesStore;

import com.ixravel.loyalty.RedeemLoyaltyDialog;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import kotlin.jvm.internal.Intrinsics;

public final class PointsInputCheck implements Runnable {
    public final RedeemLoyaltyDialog fragment;

    public final Editable editable;

    public final Loyalty loyalty;

    public final TextWatcher textWatcher;

    public PointsInputCheck(RedeemLoyaltyDialog redeemLoyaltyDialog, Editable editable, Loyalty loyalty, TextWatcher textWatcher) {
        this.fragment = redeemLoyaltyDialog;
        this.editable = editable;
        this.loyalty = loyalty;
        this.textWatcher = textWatcher;
    }

    @Override
    public final void run() {
        RedeemLoyaltyDialog fragment = this.fragment;
        Editable editable = this.editable;
        Loyalty loyalty = this.loyalty;
        TextWatcher textWatcher = this.textWatcher;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(editable, "$editable");
        Intrinsics.checkNotNullParameter(textWatcher, "$textWatcher");
        if (fragment.getDialog() == null) {
            return;
        }
        Dialog dialog = fragment.getDialog();
        Intrinsics.checkNotNull(dialog);
        if (!dialog.isShowing()) {
            return;
        }
        try {
            // An empty field or a missing loyalty only disables the button, leaving the error text
            // as it was.
            if (editable.toString().length() > 0 && loyalty != null) {
                fragment.getBinding().errorText.setVisibility(View.GONE);
                // The watcher is detached while the field is rewritten below, so setText does not
                // schedule another check; it is attached again at the end of this branch or in the
                // catch.
                fragment.getBinding().pointsInput.removeTextChangedListener(textWatcher);
                String s = InputValidator.normalizeDigits(editable.toString());
                Intrinsics.checkNotNullExpressionValue(s, "toEnglish(editable.toString())");
                // Digits are converted to English first because parseDouble rejects localized
                // numerals; a non-numeric value throws and is caught below, where the watcher is
                // attached again.
                double d = Double.parseDouble(s);

                double i =  loyalty.getAttributes().getCurrentBalance();
                double i2 = PreferencesStore.getInstance().getLoyalty().getAttributes().getCurrentBalance();
                double i3 = Double.parseDouble(PreferencesStore.getInstance().getLoyalty().getAttributes().getPointConversion());
                fragment.getBinding().pointsInput.setText(InputValidator.localizeDigits(String.valueOf(fragment.getBinding().pointsInput.getText())));
                // The cursor is moved to the end because setText resets the selection.
                fragment.getBinding().pointsInput.setSelection(String.valueOf(fragment.getBinding().pointsInput.getText()).length());
                if (d <= 0 ) {
                    fragment.getBinding().errorText.setVisibility(View.VISIBLE);
                    fragment.getBinding().errorText.setText(AppCache.getInstance().getTranslationOrDefault("zero_points_message", "You have entered 0 points please enter the points to be used"));
                    fragment.disableApplyButton();
                } else if (d > i || d > i2) {
                    fragment.getBinding().errorText.setVisibility(View.VISIBLE);
                    fragment.getBinding().errorText.setText(AppCache.getInstance().getTranslationOrDefault("you_have_insufficient_points", "You have insufficient points"));
                    fragment.disableApplyButton();
                } else {
                    fragment.enableApplyButton();
                }
                fragment.getBinding().pointsInput.addTextChangedListener(textWatcher);
            } else {
                fragment.disableApplyButton();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            fragment.getBinding().pointsInput.removeTextChangedListener(textWatcher);
            fragment.getBinding().pointsInput.addTextChangedListener(textWatcher);
        }
        // Any runnable still pending on the handler, which may be this one, is removed.
        Runnable pendingRunnable = fragment.pendingRunnable;
        if (pendingRunnable != null) {
            fragment.handler.removeCallbacks(pendingRunnable);
        }
    }
}
