/*
 * Fills one subscription plan card with fixed sample text: calories, days, a name with a colored
 * meal count, a description, a formatted price and an order type note. onBind also attaches click
 * listeners that carry this holder along with the category and fixed codes. The holder keeps the
 * context and SubscriptionAdapter it is given. updateList and reset have no body.
 */
package com.ixravel.subscription.subhome.viewholder;

import app.listeners.ActionClickListener;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lahza.app.R;

import app.core.InputValidator;

import adapters.SubscriptionAdapter;

import java.util.ArrayList;

import listeners.IndexedClickListener;

import model.SubHomeAdapterHolder;

import utils.ColorHelper;

public class SubHomeViewHolder extends RecyclerView.ViewHolder implements SubHomeAdapterHolder {

    /**
     * Supplies the color through ColorHelper in onBind.
     */
    public Context context;
    public SubscriptionAdapter callback;
    @BindView(R.id.item_image)
    public ImageView itemImage;
    @BindView(R.id.item_avg_cal)
    public AppCompatTextView averageCal;
    @BindView(R.id.item_days)
    public AppCompatTextView days;
    @BindView(R.id.item_name)
    public AppCompatTextView itemName;
    @BindView(R.id.item_price)
    public AppCompatTextView itemPrice;
    @BindView(R.id.item_description)
    public AppCompatTextView itemDescription;
    @BindView(R.id.item_order_type)
    public AppCompatTextView itemOrderType;
    @BindView(R.id.container)
    public ConstraintLayout container;

    public SubHomeViewHolder(Context context, SubscriptionAdapter callback, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onBind(Integer category) {
        averageCal.setText("3200 avg cal/meal");
        days.setText("20 days");
        String tempSmallColor = ColorHelper.toHexColor(context);
        // The text is parsed as HTML, so the font tag colors "(40 meals)" with the hex value
        // returned by ColorHelper.
        itemName.setText(Html.fromHtml("Keto Breakfast and Lunch Plan Lite <font color=" + tempSmallColor + ">(40 meals)</font>"));
        itemDescription.setText("2x meals per day  \u2022  4x weeks  \u2022  for 1x person");
        // The output format for 6000.0 is decided in InputValidator.formatPrice.
        itemPrice.setText(InputValidator.formatPrice(6000.0));
        // This listener gets the holder, the category passed to onBind and the code 3. Clicks on
        // averageCal use a separate listener with code 23.
        container.setOnClickListener(new ActionClickListener(this, category, 3));
        averageCal.setOnClickListener(new IndexedClickListener(this, 23));
        itemOrderType.setText("Delivery and VAT are included");
    }

    @Override
    public final void updateList(ArrayList<Integer> caloryList) {

    }

    @Override
    public final void reset() {

    }
}
