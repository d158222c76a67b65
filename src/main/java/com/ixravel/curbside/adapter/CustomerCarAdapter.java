/*
 * Shows each car of the fragment's carList with its colour swatch, its name and a check mark on
 * the selected one, and routes clicks back to CurbsideFragment. Selection is held here in
 * selectedCarId, which the fragment also reads and writes when loading, saving and deleting. A row
 * click selects the car, and the edit and delete buttons call the fragment's editCar and
 * deleteCar.
 */
package com.ixravel.curbside.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;
import com.ixravel.curbside.CurbsideFragment;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;

import java.util.List;

import app.core.DimensionUtils;

/**
 * The customer's cars; one can be selected for the curbside order, and each can be edited or
 * deleted.
 */
public final class CustomerCarAdapter extends RecyclerView.Adapter<CustomerCarAdapter.CarViewHolder> {
    /**
     * The fragment's carList itself, refilled there and redrawn here after notifyDataSetChanged.
     */
    public final List<CustomerCar> cars;
    public final CurbsideFragment fragment;
    /**
     * Id of the selected car; null when none is.
     */
    public String selectedCarId;

    public CustomerCarAdapter(List<CustomerCar> cars, CurbsideFragment fragment) {
        this.cars = cars;
        this.fragment = fragment;
    }

    public static final class CarViewHolder extends RecyclerView.ViewHolder {
        public final ImageView color;
        public final TextView name;
        public final ImageView selected;
        public final ImageButton edit;
        public final ImageButton delete;

        public CarViewHolder(View itemView) {
            super(itemView);
            color = itemView.findViewById(R.id.car_color);
            name = itemView.findViewById(R.id.car_name);
            selected = itemView.findViewById(R.id.icon_selected);
            edit = itemView.findViewById(R.id.edit_car);
            delete = itemView.findViewById(R.id.delete_car);
        }
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_car, parent, false));
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        CustomerCar car = cars.get(position);
        String maker = car.attributes.carMakerName != null ? car.attributes.carMakerName : "";
        String plate = car.attributes.plateNumber != null ? car.attributes.plateNumber : "";
        // Maker and plate are joined and trimmed: a null maker with plate "ABC 123" gives "ABC
        // 123", and both null give an empty name.
        holder.name.setText((maker + " " + plate).trim());
        if (car.attributes.color != null) {
            // Same '#' handling as the colour list: "#00FF00" and "00FF00" give the same drawable.
            holder.color.setImageDrawable(DimensionUtils.createColorDrawable("#" + car.attributes.color.replace("#", "")));
        }
        // A car with a null id never shows as selected.
        holder.selected.setVisibility(car.id != null && car.id.equals(selectedCarId) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            selectedCarId = car.id;
            // Redraws all rows so the previous check mark goes away, then lets the fragment show
            // or hide continue.
            notifyDataSetChanged();
            fragment.showContinue();
        });
        holder.edit.setOnClickListener(v -> fragment.editCar(car));
        holder.delete.setOnClickListener(v -> fragment.deleteCar(car));
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }
}
