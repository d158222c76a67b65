/*
 * Asks the user to confirm account deletion, with title, text and button labels taken from cached
 * translations and English fallbacks. Delete dismisses the dialog, shows the activity's loading
 * dialog and asks the activity's presenter to delete the account; cancel only dismisses. The
 * callback field is the only link back to the activity: the opener sets it, or onAttach rebuilds
 * it. Cancel, dismiss and both buttons call requireNonNull on it, so it must be set before the
 * dialog can close.
 */
package profile.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixravel.account.views.EditProfileActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.AppCache;

public class DeleteAccountDialog extends DialogFragment {
    /**
     * The delete handler casts this to ConfirmCallback, so any other DeleteAccountCallback makes
     * that click throw ClassCastException.
     */
    public DeleteAccountCallback callback;

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // A dialog restored after a rotation gets its callback again from the new edit-profile
        // screen, the only one that opens it.
        if (callback == null) {
            // The context is cast to EditProfileActivity with no check, so attaching under any
            // other host throws ClassCastException.
            callback = new DeleteAccountClickListener((EditProfileActivity) context).new ConfirmCallback();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment shows no dialog, and then the window setup is
        // skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // ColorDrawable(0) is fully transparent.
            android.support.v4.media.c_2.f(dialog, -1, -2).setBackgroundDrawable(new ColorDrawable(0));
            // 32 is SOFT_INPUT_ADJUST_PAN, so the window pans rather than resizes when the
            // keyboard opens.
            dialog.getWindow().setSoftInputMode(32);
            TypedValue typedValue = new TypedValue();
            // typedValue is never filled from a theme, so its data is 0 and the status bar colour
            // set here is transparent.
            android.support.v4.media.a_2.b(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialogInterface) {
        Objects.requireNonNull(this.callback);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // 1 is Window.FEATURE_NO_TITLE; it takes effect only if requested before the dialog's
        // content is set, which is why it runs in onCreateView.
        getDialog().requestWindowFeature(1);
        View inflate = layoutInflater.inflate(R.layout.dialog_delete_account, viewGroup, false);
        MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.delete);
        MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.cancel);
        MaterialCardView materialCardView = (MaterialCardView) inflate.findViewById(R.id.card);
        TextView textView = (TextView) inflate.findViewById(R.id.label_desc);
        TextView textView2 = (TextView) inflate.findViewById(com.garvatro.R.id.title);
        textView2.setText(AppCache.getInstance().getTranslationOrDefault("delete_account_ask", "Delete account?"));
        textView.setText(AppCache.getInstance().getTranslationOrDefault("delete_account_cannot_undone", "Are you sure you want to delete your account? This cannot be undone."));
        // Both labels are upper-cased with the default locale.
        materialButton.setText(AppCache.getInstance().getTranslationOrDefault("delete", "DELETE").toUpperCase());
        materialButton2.setText(AppCache.getInstance().getTranslationOrDefault("cancel", "CANCEL").toUpperCase());
        materialButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Dismissing first means onDismiss runs its callback check as well; only then does
                // the activity show loading while the presenter deletes the account.
                DeleteAccountDialog.this.dismiss();
                DeleteAccountClickListener.ConfirmCallback confirmCallback = (DeleteAccountClickListener.ConfirmCallback) DeleteAccountDialog.this.callback;
                confirmCallback.owner.activity.showLoadingDialog();
                confirmCallback.owner.activity.presenter.deleteAccount();
            }
        });
        materialButton2.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                DeleteAccountDialog.this.dismiss();
                Objects.requireNonNull(DeleteAccountDialog.this.callback);
            }
        });
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // onDismiss runs for every close, buttons and back press alike, so a null callback throws
        // NullPointerException here.
        Objects.requireNonNull(this.callback);
    }

    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    public interface DeleteAccountCallback {
    }
}
