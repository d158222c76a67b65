/*
 * Fills the view fields of a UpsellViewHolder. ButterKnife.bind finds this class by the target's
 * class name plus _ViewBinding and calls this constructor. The constructor looks up each id under
 * source and assigns the cast view to the matching public field. Renaming the holder class or one
 * of its bound fields needs this class changed to match.
 */
package com.ixravel.upsell;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;

public class UpsellViewHolder_ViewBinding implements Unbinder {
  public UpsellViewHolder_ViewBinding(UpsellViewHolder target, View source) {
    // findRequiredView throws an IllegalStateException when the id is not found under source, and
    // castView does the same when the view has another type. The "field ..." text only names the
    // field in that message.
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", MaterialCardView.class);
    target.mainInner = Utils.castView(Utils.findRequiredView(source, R.id.inner_main, "field 'mainInner'"), R.id.inner_main, "field 'mainInner'", ConstraintLayout.class);
    target.plus = Utils.castView(Utils.findRequiredView(source, R.id.plus, "field 'plus'"), R.id.plus, "field 'plus'", FrameLayout.class);
    target.minus = Utils.castView(Utils.findRequiredView(source, R.id.minus, "field 'minus'"), R.id.minus, "field 'minus'", FrameLayout.class);
    // The image id comes from com.garvatro.R, not the app's R, so the layout must use that
    // library's id.
    target.image = Utils.castView(Utils.findRequiredView(source, com.garvatro.R.id.image, "field 'image'"), com.garvatro.R.id.image, "field 'image'", ImageView.class);
    target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.price = Utils.castView(Utils.findRequiredView(source, R.id.total_price, "field 'price'"), R.id.total_price, "field 'price'", TextView.class);
    target.oldPrice = Utils.castView(Utils.findRequiredView(source, R.id.old_price, "field 'oldPrice'"), R.id.old_price, "field 'oldPrice'", TextView.class);
    // The lookups do not depend on one another, so the order of these lines does not matter. A new
    // @BindView field only needs its own line here.
    target.discountIndicator = Utils.castView(Utils.findRequiredView(source, R.id.discount_indicator, "field 'discountIndicator'"), R.id.discount_indicator, "field 'discountIndicator'", ImageView.class);
    target.quantityLayout = Utils.castView(Utils.findRequiredView(source, R.id.quantity_layout, "field 'quantityLayout'"), R.id.quantity_layout, "field 'quantityLayout'", FrameLayout.class);
  }

  /**
   * Nothing is cleared here, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
