/*
 * Draws one category in the menu's category strip. bind writes the category's name for the saved
 * locale tag and picks the text color from whether this row is the selected category.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.lahza.app.R;

import app.core.LanguageManager;

/**
 * A category in the menu's category strip; the selected one is drawn darker.
 */
public class MenuCategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;

    public MenuCategoryViewHolder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.name);
    }

    public void bind(MenuCategory category, boolean selected) {
        name.setText(category.getName(LanguageManager.getInstance().getSavedLocaleTag()));
        // The color is set on every bind in both cases, so a recycled row never keeps the selected
        // color of the category it showed before.
        name.setTextColor(ContextCompat.getColor(itemView.getContext(), selected ? R.color.cod_gray : R.color.silver_chalice));
    }
}
