/*
 * Binds a list of CarMaker objects to rows that show a name and, when the maker has an image
 * address, its logo loaded with Glide. Each row's click goes to an AdapterClickListener built with
 * this adapter, the row position and the maker.
 */
package com.ixravel.curbside.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.curbside.CarMaker;

import java.util.List;

import app.adapters.AdapterClickListener;

/**
 * The car makers to pick from; the last row is the entry for a maker that is not listed.
 */
public final class CarMakerListAdapter extends RecyclerView.Adapter<CarMakerListAdapter.MakerViewHolder> {

    /**
     * The dialog the list sits in.
     */
    public interface CarMakerAdapterListener {
    }

    public final Context context;
    /**
     * The caller's list itself; getItemCount treats null as empty.
     */
    public final List<CarMaker> makers;
    public final CarMakerAdapterListener dialog;

    public CarMakerListAdapter(Context context, List<CarMaker> makers, CarMakerAdapterListener dialog) {
        this.context = context;
        this.makers = makers;
        this.dialog = dialog;
    }

    public static final class MakerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public MakerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.maker_image);
            name = itemView.findViewById(R.id.maker_name);
        }
    }

    @Override
    public MakerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MakerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_maker, parent, false));
    }

    @Override
    public void onBindViewHolder(MakerViewHolder holder, int position) {
        CarMaker maker = makers.get(position);
        holder.name.setText(maker.attributes.name);
        String image = maker.attributes.imageUri;
        // Visibility is set on both branches because a recycled holder may carry the previous
        // row's state.
        if (image != null && !image.isEmpty()) {
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(image).into(holder.image);
        } else {
            // INVISIBLE, not GONE, so the row keeps the image's space.
            holder.image.setVisibility(View.INVISIBLE);
        }
        // A new listener is made on each bind, so it carries this row's current position and
        // maker.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, position, maker));
    }

    @Override
    public int getItemCount() {
        return makers == null ? 0 : makers.size();
    }
}
