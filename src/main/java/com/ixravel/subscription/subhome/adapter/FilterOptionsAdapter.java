/*
 * Shows a list of FilterItem rows, each with its name and a checked or unchecked checkbox image.
 * The list is held by reference, so the owner can change it and then call notifyDataSetChanged to
 * redraw. Each row's container gets a click listener that passes the item and its position to
 * onFilterItemClicked.
 */
package com.ixravel.subscription.subhome.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lahza.app.R;

import java.util.List;

import model.FilterItem;

public final class FilterOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * FilterListener declares no methods, so the adapter only keeps this reference.
     */
    public FilterListener listener;
    public List<FilterItem> filterItems;

    public FilterOptionsAdapter(List<FilterItem> filterItems, FilterListener listener) {
        this.filterItems = filterItems;
        this.listener = listener;
    }

    public interface FilterListener {

    }

    public class ViewHolderData extends RecyclerView.ViewHolder {

        @BindView(R.id.item_check)
        public ImageButton checkBox;
        @BindView(R.id.filter_name)
        public AppCompatTextView filterName;
        @BindView(R.id.item_container)
        public ConstraintLayout containerItem;

        public ViewHolderData(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type, so viewType is not consulted.
        return new FilterOptionsAdapter.ViewHolderData(com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_filter_option,
                parent, false));
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return filterItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolderData.
        final FilterOptionsAdapter.ViewHolderData holder = (FilterOptionsAdapter.ViewHolderData) viewHolder;

        final FilterItem filter = filterItems.get(position);

        holder.filterName.setText(filter.name);


        // The image is set in both branches, so a recycled row never keeps the previous item's
        // checkbox state.
        if (filter.checked) {
            holder.checkBox.setImageResource(R.drawable.ic_checked_checkbox);
        } else {
            holder.checkBox.setImageResource(R.drawable.ic_unchecked_checkbox_svg);
        }

        // The lambda captures the item and the position as bound here, and each bind replaces the
        // previous listener.
        holder.containerItem.setOnClickListener(v -> {
            onFilterItemClicked(filter, position);
        });
    }

    private void onFilterItemClicked(FilterItem selectedFilter, int position) {
    }
}
