/*
 * Asks whether a newly used card should be kept for later orders. Save closes the activity's
 * save-card dialog and calls PaymentActivity.submitCardToken with the token from the callback's
 * details and the order id. Close, no thanks and cancelling the dialog all call onToken instead.
 * The listener is cast to TokenCallback on every action, so it must be one and must be set before
 * any tap or cancel. All texts come from AppCache translations with English defaults.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import app.core.AppCache;

import com.lahza.app.R;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.payment.views.TokenCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SaveCardDialog extends DialogFragment {
    /**
     * Must be a TokenCallback: every action casts it, and its paymentActivity and details supply
     * the activity, the token and the order id.
     */
    public SaveCardCallback listener;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue typedValue = new TypedValue();
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(typedValue.data);
        }
    }

    /**
     * Cancelling the dialog counts as declining, the same as close and no thanks.
     */
    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        ((TokenCallback) listener).onToken();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_saved_card_alert, container, false);
        TextView title = view.findViewById(R.id.title);
        TextView labelDesc = view.findViewById(R.id.label_desc);
        TextView no_thanks = view.findViewById(R.id.no_thanks);
        TextView save = view.findViewById(R.id.save);
        AppCompatImageView closeButton = view.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(v -> ((TokenCallback) listener).onToken());
        save.setOnClickListener(v -> {
            TokenCallback callback = (TokenCallback) listener;
            // dismissAllowingStateLoss does not throw if the activity has already saved its state.
            callback.paymentActivity.activity.saveCardDialog.dismissAllowingStateLoss();
            // No CVV is sent for a newly entered card; the fourth argument is true here and false
            // in the CVV dialog.
            PaymentActivity.submitCardToken(callback.paymentActivity.activity, callback.details.getToken(), null, true, callback.paymentActivity.orderId);
        });
        no_thanks.setOnClickListener(v -> ((TokenCallback) listener).onToken());
        title.setText(AppCache.getInstance().getTranslationOrDefault("save_this_card", "Save this card?"));
        save.setText(AppCache.getInstance().getTranslationOrDefault("save", "SAVE").toUpperCase());
        no_thanks.setText(AppCache.getInstance().getTranslationOrDefault("no_thanks_caps", "NO THANKS").toUpperCase());
        labelDesc.setText(AppCache.getInstance().getTranslationOrDefault("save_card_desc", "Would you like us to save the card you used for future orders?"));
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
     * The single callback reached by every way of declining.
     */
    public interface SaveCardCallback {
        /** The card is not kept: the order is paid with the token alone. */
        void onToken();
    }
}
