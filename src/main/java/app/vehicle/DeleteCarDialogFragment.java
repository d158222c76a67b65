/*
 * Confirmation dialog for deleting a vehicle. It inflates dialog_delete_car, fills its title,
 * message and buttons with translated text, and reports the user's choice through the
 * DeleteCarDialogListener in the public listener field. Delete calls onConfirm without dismissing
 * the dialog, while cancel, backing out and any dismissal call onClose. onStart stretches the
 * window to full width with a transparent background.
 */
package app.vehicle;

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

import androidx.fragment.app.DialogFragment;

import com.lahza.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DeleteCarDialogFragment extends DialogFragment {

    /**
     * Must be set before the dialog is shown, because both buttons, onCancel and onDismiss call it
     * with no null check.
     */
    public DeleteCarDialogListener listener;

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, and window setup is
        // skipped in that case.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            TypedValue tv = new TypedValue();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(tv.data);
        }

    }

    @Override
    public final void onCancel(@NotNull DialogInterface dialog) {
        this.listener.onClose();
    }

    public interface DeleteCarDialogListener {
        void onConfirm();

        void onClose();
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs in onCreateView because a window feature must be requested before the dialog's
        // content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_delete_car, container, false);
        TextView tvDelete = view.findViewById(R.id.delete);
        TextView tvCancel = view.findViewById(R.id.cancel);
        TextView tvLabelDesc = view.findViewById(R.id.label_desc);
        // The title id comes from the com.garvatro R class, so the layout must contain a view with
        // that id.
        TextView tvTitle = view.findViewById(com.garvatro.R.id.title);

        tvLabelDesc.setText(app.core.AppCache.getInstance().getTranslationOrDefault("delete_vehicle_message", "Are you sure you want to delete this vehicle? We won’t be able to undo this action."));
        tvTitle.setText(app.core.AppCache.getInstance().getTranslationOrDefault("delete_this_vehicle", "Delete this vehicle?"));
        // Both button texts are upper-cased after translation, so translated labels also appear in
        // capitals.
        tvDelete.setText(app.core.AppCache.getInstance().getTranslationOrDefault("delete", "DELETE").toUpperCase());
        tvCancel.setText(app.core.AppCache.getInstance().getTranslationOrDefault("cancel", "CANCEL").toUpperCase());

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Confirming does not close the dialog; dismissal is left to the listener.
                listener.onConfirm();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                listener.onClose();
            }
        });

        return view;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Every dismissal reports onClose, including one the listener starts after onConfirm.
        this.listener.onClose();
    }
}
