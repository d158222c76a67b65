/*
 * newInstance stores the listener on a new instance. onCreateDialog inflates the form, sets
 * translated texts and builds an AlertDialog whose save button handler is replaced once the dialog
 * shows. Save reads the radio group and the trimmed texts and hands them, with the dialog, to the
 * listener.
 */
package com.ixravel.addresses.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lahza.app.R;

import app.core.AppCache;

/**
 * Names an address before it is saved: its type (home, work or other), an optional label and
 * delivery instructions; the confirmed values go to the listener, which closes the dialog.
 */
public class AddAddressDialogFragment extends DialogFragment {

    public interface OnAddressConfirmedListener {
        void onAddressConfirmed(Dialog alertDialog, String type, String label, String instructions);
    }

    public OnAddressConfirmedListener listener;

    public static AddAddressDialogFragment newInstance(OnAddressConfirmedListener listener) {
        AddAddressDialogFragment fragment = new AddAddressDialogFragment();
        // The listener is a plain field, not in the arguments bundle. A fragment the system
        // recreates, after rotation for example, therefore has it null, and save just dismisses.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the view is placed into the AlertDialog, not into a
        // parent layout.
        View view = getLayoutInflater().inflate(R.layout.dialog_add_address, null);
        RadioGroup type = view.findViewById(R.id.type);
        EditText label = view.findViewById(R.id.label);
        EditText instructions = view.findViewById(R.id.instructions);
        androidx.emoji2.text.g_2.i("home", view.findViewById(R.id.type_home));
        androidx.emoji2.text.g_2.i("work", view.findViewById(R.id.type_work));
        androidx.emoji2.text.g_2.i("other", view.findViewById(R.id.type_other));
        label.setHint(AppCache.getInstance().getTranslationOrDefault("label", "Label"));
        instructions.setHint(AppCache.getInstance().getTranslationOrDefault("instructions", "Instructions"));

        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setView(view)
                .setPositiveButton(AppCache.getInstance().getTranslationOrDefault("save", "Save"), null)
                .setNegativeButton(AppCache.getInstance().getTranslationOrDefault("cancel", "Cancel"), (d, which) -> d.dismiss())
                .create();
        // The positive button is wired after the dialog shows, so the listener decides when it closes.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (listener == null) {
                dismiss();
                return;
            }
            int checked = type.getCheckedRadioButtonId();
            // Any id other than home or work maps to "other", including -1 when nothing is
            // checked.
            String selected = checked == R.id.type_home ? "home" : checked == R.id.type_work ? "work" : "other";
            // The AlertDialog is passed, not this fragment, so the listener closes it. An empty
            // label or empty instructions arrive as "".
            listener.onAddressConfirmed(dialog, selected, label.getText().toString().trim(), instructions.getText().toString().trim());
        }));
        return dialog;
    }
}
