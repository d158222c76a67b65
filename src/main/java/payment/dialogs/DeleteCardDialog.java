/*
 * Shows a confirmation before a saved card is deleted and leaves every outcome to the
 * DeleteCardCallback in listener. The delete button calls onDeleteConfirmed, while the close icon,
 * the cancel button and cancelling the dialog all call onClose. The dialog never dismisses itself,
 * so the callback has to do it. The listener is used without a null check, so it must be set
 * before any button is tapped or the dialog is cancelled.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DeleteCardDialog extends DialogFragment {
    /**
     * Receives every button press and cancel; DeleteCardHandler dismisses the dialog in both of
     * its methods.
     */
    public DeleteCardCallback listener;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full screen width but only as tall as the content, over a transparent window
            // background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue typedValue = new TypedValue();
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // typedValue is never filled in, so its data is 0 and the status bar colour becomes 0,
            // which is fully transparent.
            dialog.getWindow().setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        // A back press or a tap outside is handled like the close and cancel buttons.
        listener.onClose();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar must be dropped before the dialog gets its content, which DialogFragment
        // sets only after this view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_delete_card_alert, container, false);
        TextView title = view.findViewById(R.id.title);
        TextView labelDesc = view.findViewById(R.id.label_desc);
        TextView delete = view.findViewById(R.id.delete);
        TextView cancel = view.findViewById(R.id.cancel);
        AppCompatImageView closeButton = view.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(v -> listener.onClose());
        delete.setOnClickListener(v -> listener.onDeleteConfirmed());
        cancel.setOnClickListener(v -> listener.onClose());
        title.setText(AppCache.getInstance().getTranslationOrDefault("delete_this_card", "Delete this card?"));
        // Button labels are upper-cased after translation; the title and description keep the
        // translation's case.
        delete.setText(AppCache.getInstance().getTranslationOrDefault("delete", "DELETE").toUpperCase());
        cancel.setText(AppCache.getInstance().getTranslationOrDefault("cancel", "CANCEL").toUpperCase());
        labelDesc.setText(AppCache.getInstance().getTranslationOrDefault("delete_card_desc", "Are you sure you want to delete this card? This cannot be undone."));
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

    public interface DeleteCardCallback {
        void onDeleteConfirmed();

        void onClose();
    }
}
