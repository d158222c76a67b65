/*
 * Binds colour strings to rows that each show a drawable built by
 * DimensionUtils.createColorDrawable. A row click goes to an ItemClickListener given the adapter,
 * the colour, its position and 0.
 */
package com.ixravel.curbside.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;

import java.util.List;

import app.core.DimensionUtils;
import app.ui.listeners.ItemClickListener;

/**
 * The car colours to pick from, each a round swatch of its hex colour.
 */
public final class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ColorViewHolder> {

    /**
     * The dialog the list sits in.
     */
    public interface ColorAdapterListener {
    }

    /**
     * Given by the caller; null counts as no colours.
     */
    public final List<String> colors;
    public final ColorAdapterListener dialog;

    public ColorListAdapter(List<String> colors, ColorAdapterListener dialog) {
        this.colors = colors;
        this.dialog = dialog;
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView swatch;

        public ColorViewHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.color_swatch);
        }
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_color, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        String color = colors.get(position);
        // Strips any '#' and then adds one, so "FF0000" and "#FF0000" both become "#FF0000".
        holder.swatch.setImageDrawable(DimensionUtils.createColorDrawable("#" + color.replace("#", "")));
        // The colour string is passed on as given, with or without its '#'.
        holder.itemView.setOnClickListener(new ItemClickListener(this, color, position, 0));
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }
}
