/*
 * Handles a tap on a card's delete button. It closes the owner activity's current dialog, then
 * opens a non-cancelable DeleteCardDialog whose listener is a SavedCardRemover built for the
 * tapped card and its position. The card and position are fixed when the row is bound, while the
 * adapter's listener is read at click time.
 */
package com.ixravel.account.adapters;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import callbacks.ActivityCallback;

import payment.dialogs.DeleteCardDialog;

import profile.ui.SavedCardRemover;

public final class DeleteCardClickListener implements View.OnClickListener {
    public final AccountDeleteSavedCardsAdapter adapter;
    public final CustomerCard card;
    public final int position;

    public DeleteCardClickListener(AccountDeleteSavedCardsAdapter adapter, CustomerCard card, int position) {
        this.adapter = adapter;
        this.card = card;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AccountDeleteSavedCardsAdapter.DeleteCardListener listener = this.adapter.listener;
        CustomerCard selectedCard = this.card;
        int selectedPosition = this.position;
        // Throws ClassCastException unless the listener is an ActivityCallback whose owner is an
        // EditProfileActivity.
        EditProfileActivity activity = (EditProfileActivity) ((ActivityCallback) listener).owner;

        // Close any dialog that is already showing before opening the confirmation
        DialogFragment currentDialog = activity.activeDialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }

        SavedCardRemover remover = new SavedCardRemover(activity, selectedCard, selectedPosition);
        DeleteCardDialog deleteDialog = new DeleteCardDialog();
        deleteDialog.listener = remover;
        // Stored before showing so the next tap finds and dismisses it.
        activity.activeDialog = deleteDialog;
        deleteDialog.setCancelable(false);
        // The tag is Class.toString(), which gives "class payment.dialogs.DeleteCardDialog".
        activity.activeDialog.show(activity.getSupportFragmentManager(), DeleteCardDialog.class.toString());
    }
}
