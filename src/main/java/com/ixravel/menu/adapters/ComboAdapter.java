/*
 * Lists a combo's components one per row: each row shows the component's name in the saved locale
 * and a horizontal strip of the items that can fill it. Each bind gives the strip a new
 * ComboItemListAdapter over that component's items and passes the row's position along, so a tap
 * on an item can be traced back to its component. The activity inflates rows and builds the
 * strips, and the presenter is passed unchanged to every strip.
 */
package com.ixravel.menu.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.lahza.app.R;

import java.util.List;

import app.core.LanguageManager;
import app.menu.MenuPresenter;

/**
 * The components of the selected combo, each with its name and a row of the items it can be
 * filled with (ComboItemListAdapter, told the component's index).
 */
public final class ComboAdapter extends RecyclerView.Adapter<ComboAdapter.ComponentHolder> {
    public final Activity activity;
    /**
     * Read by position on every bind, and its size is the row count, so it must not change without
     * a matching notify call.
     */
    public final List<MenuItemComponents> components;
    public final MenuPresenter presenter;

    public ComboAdapter(Activity activity, List<MenuItemComponents> components, MenuPresenter presenter) {
        this.activity = activity;
        this.components = components;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ComponentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ComponentHolder(LayoutInflater.from(activity).inflate(R.layout.item_combo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ComponentHolder holder, int position) {
        MenuItemComponents component = components.get(position);
        if (component.name != null) {
            // The name is looked up by the locale tag saved in LanguageManager, so a language
            // change shows on the next bind.
            holder.name.setText(component.name.getValue(LanguageManager.getInstance().getSavedLocaleTag()));
        }
        // A new horizontal layout manager and strip adapter are set on every bind, so a recycled
        // row never keeps the strip of the component it showed before. The position doubles as the
        // component index that item taps report.
        holder.items.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        holder.items.setAdapter(new ComboItemListAdapter(activity, component.items, presenter, position));
    }

    @Override
    public int getItemCount() {
        return components.size();
    }

    public static final class ComponentHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final RecyclerView items;

        public ComponentHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            items = itemView.findViewById(R.id.recycler_view);
        }
    }
}
