/*
 * Fills DigitalCouponViewHolder's four view fields from the row view, and is the class
 * ButterKnife.bind runs for that holder. Each id must be present and its view must have the
 * declared type, otherwise ButterKnife throws an error naming the field.
 */
package com.ixravel.digitalcoupons.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;

import butterknife.internal.Utils;

public class DigitalCouponViewHolder_ViewBinding implements Unbinder {

   public DigitalCouponViewHolder_ViewBinding(DigitalCouponViewHolder target, View source) {
      // The description strings appear only in error messages, telling which field failed to bind.
      target.container = (LinearLayout)Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", LinearLayout.class);
      target.card = (MaterialCardView)Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
      // The image id comes from com.garvatro.R, matching the @BindView on the holder's image
      // field.
      target.image = (ImageView)Utils.castView(Utils.findRequiredView(source, com.garvatro.R.id.image, "field 'image'"), com.garvatro.R.id.image, "field 'image'", ImageView.class);
      target.avail = (MaterialButton)Utils.castView(Utils.findRequiredView(source, R.id.avail, "field 'avail'"), R.id.avail, "field 'avail'", MaterialButton.class);
   }


   /**
    * unbind does nothing, so the holder's fields keep their views after it is called.
    */
   @Override
   public void unbind() {
   }
}
