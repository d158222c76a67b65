/*
 * Holds the views of one upsell list row. The constructor binds every annotated field from the row
 * view through ButterKnife, keeps the given UpsellView in presenter, and then sets the shared
 * typeface on the quantity, name and price labels. The ids come from two resource classes, so the
 * row layout must define ids from both.
 */
package com.ixravel.upsell;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import fonts.FontManager;

import java.util.ArrayList;
import java.util.HashMap;

import app.upsell.UpsellPresenter;
import app.upsell.UpsellView;

public class UpsellViewHolder extends RecyclerView.ViewHolder implements UpsellPresenter {
    /**
     * Set once in the static initializer, so it reads as the constant 0.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public UpsellView presenter;

    @BindView(R.id.container)
    public MaterialCardView container;
    @BindView(R.id.inner_main)
    public ConstraintLayout mainInner;

    @BindView(R.id.plus)
    public FrameLayout plus;
    @BindView(R.id.minus)
    public FrameLayout minus;
    @BindView(com.garvatro.R.id.image)
    public ImageView image;
    @BindView(R.id.discount_indicator)
    public ImageView discountIndicator;
    @BindView(R.id.quantity)
    public TextView quantity;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.total_price)
    public TextView price;
    @BindView(R.id.old_price)
    public TextView oldPrice;

    @BindView(R.id.quantity_layout)
    public FrameLayout quantityLayout;

    @Override
    public final void setupFonts() {
        // Only these three labels get the typeface; oldPrice and the image views keep whatever the
        // layout sets.
        quantity.setTypeface(FontManager.Fonts.typeface);
        name.setTypeface(FontManager.Fonts.typeface);
        price.setTypeface(FontManager.Fonts.typeface);
    }


    public UpsellViewHolder(UpsellView upsellView, View v) {
        super(v);
        // Binding must come before setupFonts, because the fields stay null until bind fills them
        // and setupFonts would throw a NullPointerException.
        ButterKnife.bind(this, v);
        this.presenter = upsellView;
        setupFonts();
    }


    @Override
    public final void setItems(ArrayList<MenuItem> items) {

    }

    @Override
    public final void addMenuItem(MenuItem item) {

    }

    @Override
    public final void setPresenter(Object presenter) {
        // Any non-null argument that is not an UpsellView fails this cast with a
        // ClassCastException.
        UpsellView upsellView = (UpsellView) presenter;
    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void onViewReady() {

    }

    @Override
    public final void showProgress() {

    }

    @Override
    public final void setTotalPrice(double totalPrice) {

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void logEvent(String event, HashMap<String, String> props, String store, double totalPrice) {

    }
}
