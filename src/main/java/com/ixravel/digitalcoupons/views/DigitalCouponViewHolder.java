/*
 * Holds the views of one coupon row in a RecyclerView and implements DigitalCouponView, so it can
 * be handed to the coupon presenter as a view. The constructor binds the fields through
 * ButterKnife, stores the presenter and click listener, and then sets up the avail button's text.
 * The other view callbacks have empty bodies, and setPresenter does not change the stored
 * presenter.
 */
package com.ixravel.digitalcoupons.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.Campaign;

import coupons.DigitalCouponListener;
import coupons.DigitalCouponPresenter;
import coupons.DigitalCouponView;

import java.util.ArrayList;

import androidx.emoji2.text.g_2;

public class DigitalCouponViewHolder extends RecyclerView.ViewHolder  implements DigitalCouponView {
   /**
    * Filled by DigitalCouponViewHolder_ViewBinding during ButterKnife.bind. These fields are null
    * before that call.
    */
   @BindView(R.id.container)
   public LinearLayout container;
   @BindView(R.id.card)
   public MaterialCardView card;
   @BindView(com.garvatro.R.id.image)
   public ImageView image;
   @BindView(R.id.avail)
   public MaterialButton avail;
   public DigitalCouponListener.OnCouponClickListener listener;
   public DigitalCouponPresenter presenter;

   @Override
   public final void showCoupons(ArrayList<Campaign> digitalCoupons) {
   }

   @Override
   public final void showError(String error, boolean shouldGoBack) {
   }

   @Override
   public final void navigateToCart() {
   }

   @Override
   public final void setPresenter(Object presenter) {
      // Only checks the type; the holder keeps the presenter given to its constructor
      DigitalCouponPresenter digitalCouponPresenter = (DigitalCouponPresenter) presenter;
   }

   @Override
   public final void setupTranslations() {
      g_2.i("avail_now_caps", "AVAIL NOW", this.avail);
   }

   @Override
   public final void setupFonts() {
   }

   @Override
   public final void setupViews() {
   }

   public DigitalCouponViewHolder(DigitalCouponPresenter presenter, View itemView, DigitalCouponListener.OnCouponClickListener listener) {
      super(itemView);
      // Binding must come first, because setupTranslations below reads avail, which stays null
      // until ButterKnife fills it.
      ButterKnife.bind(this, itemView);
      this.presenter = presenter;
      this.listener = listener;
      this.setupTranslations();
   }

}
