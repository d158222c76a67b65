/*
 * Asks for a saved card's CVV before paying with it. It shows the card field's last four digits.
 * On confirm with non-empty input, it closes the saved-cards and CVV dialogs through the activity,
 * shows the activity's loading dialog and submits the card token with the entered CVV via
 * PaymentActivity.submitCardToken. The listener is cast to PaymentFlowHandler on every action, and
 * its activity, card and cardName are used. card must therefore be set before the view is built,
 * and listener before any tap or cancel. CvvCallback declares no methods and only types the
 * listener.
 */
package payment.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import app.core.AppCache;

import com.lahza.app.R;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import payment.flow.PaymentFlowHandler;

public class EnterCvvDialog extends DialogFragment {
    public CvvCallback listener;
    /**
     * Only used for the last four digits shown; the token that is submitted comes from the
     * handler's card.
     */
    public CustomerCard card;

    /**
     * Cancelling closes the dialog through the activity's enterCvvDialog reference, the same path
     * as the close icon.
     */
    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        ((PaymentFlowHandler) listener).activity.enterCvvDialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue typedValue = new TypedValue();
            dialog1.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog1.getWindow().setStatusBarColor(typedValue.data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_enter_cvv, container, false);
        TextView title = view.findViewById(R.id.title);
        EditText cvv_text = view.findViewById(R.id.cvv_text);
        TextView image = view.findViewById(R.id.tv_number);
        TextView applyChanges = view.findViewById(R.id.apply_changes);
        AppCompatImageView backButton = view.findViewById(R.id.closeButton);
        image.setText(card.attributes.last4Digits);
        title.setText(AppCache.getInstance().getTranslationOrDefault("enter_cvv", "Enter CVV"));
        applyChanges.setText(AppCache.getInstance().getTranslationOrDefault("confirm_caps", "CONFIRM"));
        backButton.setOnClickListener(v -> {
            ((PaymentFlowHandler) listener).activity.enterCvvDialog.dismiss();
        });
        applyChanges.setOnClickListener(v -> {
            // An empty CVV does nothing, and any non-empty text is sent; there is no length check.
            if (!cvv_text.getText().toString().isEmpty()) {
                // request card token
                PaymentFlowHandler handler = (PaymentFlowHandler) listener;
                // Both dialogs are closed through the activity before its loading dialog is shown,
                // so the loading dialog is the only one left while the token is submitted.
                handler.activity.savedCardsDialog.dismiss();
                handler.activity.enterCvvDialog.dismiss();
                handler.activity.showLoadingDialog();
                PaymentActivity.submitCardToken(handler.activity, handler.card.attributes.getToken(), cvv_text.getText().toString(), false, handler.cardName);
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Declares no methods; the listener is always cast to PaymentFlowHandler.
     */
    public interface CvvCallback {

    }

}
