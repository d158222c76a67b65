/*
 * Assigns all eight view fields of SubHomeViewHolder from the item layout by id, from the image
 * through the card container. findRequiredView throws, naming the field, when an id is absent from
 * the layout, and castView throws when the view found is not the declared class. Renaming an id or
 * changing a view's type in the layout must therefore be matched here and in the holder's BindView
 * annotations. unbind is empty, so the references stay set after it is called.
 */
package com.ixravel.subscription.subhome.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

public class SubHomeViewHolder_ViewBinding implements Unbinder {
  public SubHomeViewHolder_ViewBinding(final SubHomeViewHolder target, View source) {
    target.itemImage = Utils.castView(Utils.findRequiredView(source, R.id.item_image, "field 'itemImage'"), R.id.item_image, "field 'itemImage'", ImageView.class);
    target.averageCal = Utils.castView(Utils.findRequiredView(source, R.id.item_avg_cal, "field 'averageCal'"), R.id.item_avg_cal, "field 'averageCal'", AppCompatTextView.class);
    target.days = Utils.castView(Utils.findRequiredView(source, R.id.item_days, "field 'days'"), R.id.item_days, "field 'days'", AppCompatTextView.class);
    target.itemName = Utils.castView(Utils.findRequiredView(source, R.id.item_name, "field 'itemName'"), R.id.item_name, "field 'itemName'", AppCompatTextView.class);
    target.itemPrice = Utils.castView(Utils.findRequiredView(source, R.id.item_price, "field 'itemPrice'"), R.id.item_price, "field 'itemPrice'", AppCompatTextView.class);
    target.itemDescription = Utils.castView(Utils.findRequiredView(source, R.id.item_description, "field 'itemDescription'"), R.id.item_description, "field 'itemDescription'", AppCompatTextView.class);
    target.itemOrderType = Utils.castView(Utils.findRequiredView(source, R.id.item_order_type, "field 'itemOrderType'"), R.id.item_order_type, "field 'itemOrderType'", AppCompatTextView.class);
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}
