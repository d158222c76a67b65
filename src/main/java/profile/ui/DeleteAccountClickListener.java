/*
 * Opens a cancelable delete-account dialog over the edit-profile screen, giving it a
 * ConfirmCallback bound to this listener so the dialog can reach the activity and its presenter.
 */
package profile.ui;

import android.view.View;

import com.ixravel.account.views.EditProfileActivity;

public final class DeleteAccountClickListener implements View.OnClickListener {
  public final EditProfileActivity activity;

  public DeleteAccountClickListener(EditProfileActivity editProfileActivity) {
    this.activity = editProfileActivity;
  }

  @Override
  public void onClick(View view) {
    DeleteAccountDialog.DeleteAccountCallback deleteAccount = new ConfirmCallback();
    DeleteAccountDialog deleteAccountDialog = new DeleteAccountDialog();
    deleteAccountDialog.callback = deleteAccount;
    deleteAccountDialog.setCancelable(true);
    // The dialog class's toString text is used as the fragment tag.
    deleteAccountDialog.show(activity.getSupportFragmentManager(), DeleteAccountDialog.class.toString());
  }

  // Lets the dialog reach the listener, and so the activity, that opened it.
  public final class ConfirmCallback implements DeleteAccountDialog.DeleteAccountCallback {
    /**
     * Captures the enclosing listener; DeleteAccountDialog casts its callback to this type and
     * reaches the activity through this field.
     */
    final DeleteAccountClickListener owner = DeleteAccountClickListener.this;
  }
}
