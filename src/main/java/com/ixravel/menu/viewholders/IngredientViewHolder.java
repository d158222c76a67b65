/*
 * Holds the views of one ingredient row, each looked up once by id when the holder is made, plus
 * the context and a listener that the binding code sets. The two click listeners in this package
 * read check and listener from here: the box reports its own flip, and the container flips the box
 * first.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.lahza.app.R;

/**
 * Row of one removable ingredient: a checked box keeps the ingredient, an unchecked one removes it
 * (the presenter binds it, see bindIngredient).
 */
public class IngredientViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox check;
    public final View container;
    public final ImageView image;
    public final TextView name;
    public final TextView price;
    public final Context context;

    /**
     * Told when the customer keeps (selected = true) or removes an ingredient.
     */
    public IngredientListener listener;

    /**
     * One callback serves both the box and the row taps, so the listener cannot tell which one was
     * tapped.
     */
    public interface IngredientListener {
        void onIngredientToggled(boolean selected, Ingredient ingredient);
    }

    /**
     * The listener starts null. Until it is set, both click listeners skip reporting and only the
     * box changes.
     */
    public IngredientViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        check = itemView.findViewById(R.id.check);
        container = itemView.findViewById(R.id.container);
        image = itemView.findViewById(R.id.image);
        name = itemView.findViewById(R.id.name);
        price = itemView.findViewById(R.id.price);
    }
}
