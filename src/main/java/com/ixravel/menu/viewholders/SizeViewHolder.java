/*
 * Holds the views of one size row: a radio button, the row container, the size's name and its
 * price, each looked up once by id when the holder is made. The context is kept for the binding
 * code, and the listener stays null until that code sets it.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;

/**
 * Row of one size of an item, with its price; the chosen size's button is checked.
 */
public class SizeViewHolder extends RecyclerView.ViewHolder {
    public final RadioButton check;
    public final View container;
    public final TextView name;
    public final TextView price;
    public final Context context;

    /**
     * A size.SizeSelectionListener, told when this row's size is picked.
     */
    public Object listener;

    public SizeViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        check = itemView.findViewById(R.id.check);
        container = itemView.findViewById(R.id.container);
        name = itemView.findViewById(R.id.name);
        price = itemView.findViewById(R.id.price);
    }
}
