/*
 * Entries arrive as an untyped List, so each one is turned into a Gson JSON tree when its row is
 * bound and read by its "name" and "amount" keys. An entry that does not become a JSON object
 * shows a blank name and an amount of zero. The amount goes through InputValidator.formatPrice,
 * the formatter the cart's subtotal also uses.
 */
package com.ixravel.cart.charges;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.InputValidator;
import app.errors.AppUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lahza.app.R;

import java.util.List;

/**
 * The service charges and taxes of an order's totals (cart, order summary, order details): a row
 * per entry with its name and amount. The entries are the totals' JSON objects as Gson read them.
 */
public final class ChargesAdapter extends RecyclerView.Adapter<ChargesAdapter.ChargeViewHolder> {
    public final List charges;

    public ChargesAdapter(List charges) {
        this.charges = charges;
    }

    @Override
    public ChargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChargeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charge, parent, false));
    }

    @Override
    public void onBindViewHolder(ChargeViewHolder holder, int position) {
        // Serializing at bind time lets the list hold any objects Gson can write. Example: an
        // entry serializing to {"name": "VAT", "amount": 1.5} shows "VAT" and formatPrice(1.5),
        // and one whose "amount" is missing or null shows formatPrice(0).
        JsonElement element = AppUtils.getGson().toJsonTree(charges.get(position));
        JsonObject charge = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        holder.name.setText(charge.has("name") && !charge.get("name").isJsonNull() ? charge.get("name").getAsString() : "");
        double amount = charge.has("amount") && !charge.get("amount").isJsonNull() ? charge.get("amount").getAsDouble() : 0;
        holder.amount.setText(InputValidator.formatPrice(amount));
    }

    @Override
    public int getItemCount() {
        return charges.size();
    }

    public static final class ChargeViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView amount;

        public ChargeViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.charge_name);
            amount = itemView.findViewById(R.id.charge_amount);
        }
    }
}
