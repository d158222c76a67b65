package com.ixravel.cart.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.core.AppCache;
import app.core.LanguageManager;
import app.order.menu.OrderView;
import androidx.emoji2.text.g_2;

import com.google.android.material.button.MaterialButton;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.lahza.app.R;

/**
 * Shown by the order type screens when cart items are not sold at the chosen store: the items are
 * listed; remove takes them out of the cart (the order presenter's removeUnavailableItems), cancel
 * keeps the cart as it is.
 */
public class CartDialogFragment extends DialogFragment {
    public OrderView presenter;

    public static CartDialogFragment newInstance(OrderView presenter) {
        CartDialogFragment fragment = new CartDialogFragment();
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog restored after a rotation has lost the presenter its host gave it, so it closes.
        if (presenter == null) {
            dismissAllowingStateLoss();
            return null;
        }
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View root = inflater.inflate(R.layout.dialog_cart_unavailable, container, false);
        g_2.i("disabled_items", "Sorry, the items listed below are no longer available. Kindly remove them to proceed to checkout.",
                (TextView) root.findViewById(R.id.unavailable_message));
        StringBuilder items = new StringBuilder();
        for (MenuItem item : presenter.getMenuItems()) {
            if (items.length() > 0) {
                items.append('\n');
            }
            items.append("- ").append(item.getName(LanguageManager.getInstance().getSavedLocaleTag()));
        }
        ((TextView) root.findViewById(R.id.unavailable_items)).setText(items.toString());
        MaterialButton remove = root.findViewById(R.id.remove_items);
        MaterialButton cancel = root.findViewById(R.id.cancel_remove);
        remove.setText(AppCache.getInstance().getTranslationOrDefault("remove_items_caps", "REMOVE ITEMS"));
        cancel.setText(AppCache.getInstance().getTranslationOrDefault("cancel", "CANCEL"));
        remove.setOnClickListener(v -> {
            presenter.removeUnavailableItems();
            dismiss();
        });
        cancel.setOnClickListener(v -> dismiss());
        return root;
    }
}
