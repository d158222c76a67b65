/*
 * Shows a combo's modifier groups as RecyclerView rows, each with a header, a count of selected
 * against allowed modifiers, a hint on how many to pick, and a nested list of the group's items.
 * onBindViewHolder reads the group's visibility config and its minimum and maximum, asks the
 * MenuPresenter callback for the current selected count, and builds a new
 * ModifierGroupItemsAdapter. That adapter's selection listener is a ModifierItemAdapter holding
 * this adapter and the row position. The adapter keeps a reference to itself in adapter and stores
 * the listener given to its constructor.
 */
package com.ixravel.menu.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppCache;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.menu.MenuPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import modifiers.ModifierGroupItemsAdapter;

import java.util.List;

public final class ComboModifiersGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ModifierGroup> groups;
    public MenuPresenter callback;
    public Activity activity;
    public ComboModifiersGroupListAdapter adapter;
    public ComboModifiersGroupListAdapter.ModifierSelectionListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean isHidden;
        ComboModifiersGroupListAdapter.ViewHolderData viewHolder = (ComboModifiersGroupListAdapter.ViewHolderData)holder;
        final ModifierGroup modifierGroup = this.groups.get(position);
        // A row is hidden only when a visibility config exists and its initial value equals
        // "hidden" in any case: "HIDDEN" hides the row, while "visible" or a missing config shows
        // it.
        final VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
        if (visibilityConfig != null && visibilityConfig.getInitialValue() != null) {

            if (visibilityConfig.getInitialValue() == null || visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                isHidden = true;
            } else isHidden = false;

        } else isHidden = false;

        // A hidden row collapses its name and item list, but the name text is still set and the
        // nested adapter is still built below.
        if (isHidden) {
            viewHolder.name.setVisibility(View.GONE);
            viewHolder.recyclerView.setVisibility(View.GONE);
        } else {
            viewHolder.name.setVisibility(View.VISIBLE);
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
        }
        viewHolder.name.setText(modifierGroup.getAttributes().getName());
        if (isHidden) {
            viewHolder.minimumMaximum.setVisibility(View.GONE);
            viewHolder.select.setVisibility(View.GONE);
        } else {
            int minimum = modifierGroup.getAttributes().getMinimum();
            int maximum = modifierGroup.getAttributes().getMaximum();
            // With a positive minimum the counter shows selected over maximum, e.g. 2 selected
            // with maximum 3 gives "2/3", and the digits are localized. The hint depends on how
            // maximum compares with minimum.
            if (minimum > 0) {

                if (LanguageManager.getInstance().isArabic()) {
                    // The Java literal holds a single backslash, so Arabic shows "2\3" where other
                    // languages show "2/3".
                    viewHolder.minimumMaximum.setText("(x)\\(y)".replace("(x)", InputValidator.localizeDigits(String.valueOf(this.callback.getSelectedModifierCount(modifierGroup)))).replace("(y)", InputValidator.localizeDigits(String.valueOf(maximum))));
                } else {
                    viewHolder.minimumMaximum.setText("(x)/(y)".replace("(x)", InputValidator.localizeDigits(String.valueOf(this.callback.getSelectedModifierCount(modifierGroup)))).replace("(y)", InputValidator.localizeDigits(String.valueOf(maximum))));
                }

                viewHolder.minimumMaximum.setVisibility(View.VISIBLE);
                // Example with the default texts: minimum 1 and maximum 3 gives "(Select at least
                // 1)"; minimum 2 and maximum 2 gives "(Select 2)"; a maximum below the minimum
                // makes the hint INVISIBLE, so it still takes up its space.
                if (maximum > minimum) {
                    viewHolder.select.setText(AppCache.getInstance().getTranslationOrDefault("select_atleast", "(Select at least (x))").replace("(x)", InputValidator.localizeDigits(String.valueOf(minimum))));
                    viewHolder.select.setVisibility(View.VISIBLE);
                } else if (maximum == minimum) {
                    viewHolder.select.setText(AppCache.getInstance().getTranslationOrDefault("select_x", "(Select (x))").replace("(x)", InputValidator.localizeDigits(String.valueOf(maximum))));
                    viewHolder.select.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.select.setVisibility(View.INVISIBLE);
                }

            } else if (minimum == 0) {
                // With no minimum the counter is removed; maximum 3 shows "(Select up to 3)" and
                // maximum 0 makes the hint invisible.
                viewHolder.minimumMaximum.setVisibility(View.GONE);
                if (maximum > 0) {
                    viewHolder.select.setText(AppCache.getInstance().getTranslationOrDefault("select_up_to_x", "(Select up to (x))").replace("(x)", InputValidator.localizeDigits(String.valueOf(maximum))));
                    viewHolder.select.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.select.setVisibility(View.INVISIBLE);
                }
            } else {
                // A negative minimum only hides the hint, and the counter keeps whatever
                // visibility the recycled row last had.
                viewHolder.select.setVisibility(View.INVISIBLE);
            }
        }


        // A new layout manager and items adapter are created on every bind, so the nested list
        // always reflects the group at this position.
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        final ModifierGroupItemsAdapter itemsAdapter = new ModifierGroupItemsAdapter(this.activity, this.callback, modifierGroup);
        itemsAdapter.modifierSelectionListener = new ModifierItemAdapter(this, position);
        viewHolder.recyclerView.setAdapter(itemsAdapter);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderData(com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_new_modifier_items, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.groups.size();
    }

    /**
     * The listener is stored as given, and adapter is pointed at this instance.
     */
    public ComboModifiersGroupListAdapter(Activity activity, List<ModifierGroup> groups, MenuPresenter callback, ComboModifiersGroupListAdapter.ModifierSelectionListener listner) {
        this.groups = groups;
        this.activity = activity;
        this.callback = callback;
        this.listener = listner;
        this.adapter = this;
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.minimum_maximum)
        public TextView minimumMaximum;
        @BindView(R.id.select)
        public TextView select;
        @BindView(R.id.recycler_view)
        public RecyclerView recyclerView;


        public ViewHolderData(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Declares no methods; it only gives the listener field a type.
     */
    public interface ModifierSelectionListener {
    }
}
