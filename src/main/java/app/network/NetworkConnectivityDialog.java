/*
 * Builds a one-button alert whose text depends on the boolean argument; the text comes from
 * translations with English fallbacks.
 */
package app.network;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.core.AppCache;

/**
 * Tells the customer that the connection was lost, or that it is back; the "isConnected"
 * argument says which.
 */
public final class NetworkConnectivityDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No arguments, or no such key, counts as disconnected, so the lost-connection message is
        // the default.
        boolean connected = getArguments() != null && getArguments().getBoolean("isConnected", false);
        String message = connected
                ? AppCache.getInstance().getTranslationOrDefault("internet_connection_restored", "You are back online.")
                : AppCache.getInstance().getTranslationOrDefault("no_internet_connection", "No internet connection. Please check your connection and try again.");
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(AppCache.getInstance().getTranslationOrDefault("ok", "OK"), null)
                .create();
    }
}
