/*
 * Assigns each of LoyaltyActivity's view fields from the given root in one constructor, so all of
 * them are set as soon as it returns. unbind only drops the reference to the activity.
 */
package com.ixravel.loyalty;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;

/**
 * Binds each required view of LoyaltyActivity by id; a missing id fails here.
 */
public class LoyaltyActivity_ViewBinding implements Unbinder {
  private LoyaltyActivity target;

  /**
   * source is the view searched for every id below, and target receives the fields.
   */
  public LoyaltyActivity_ViewBinding(LoyaltyActivity target, View source) {
    this.target = target;

    // Each line pairs findRequiredView, which throws with the field name in its message when the
    // id is absent, with castView, which throws when the view is not the declared class. The
    // quoted field names are used only in those messages.
    target.mainLayout = Utils.castView(Utils.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'"), R.id.mainLayout, "field 'mainLayout'", ConstraintLayout.class);
    target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.tierCard = Utils.castView(Utils.findRequiredView(source, R.id.tier_card, "field 'tierCard'"), R.id.tier_card, "field 'tierCard'", MaterialCardView.class);
    target.tier = Utils.castView(Utils.findRequiredView(source, R.id.tier, "field 'tier'"), R.id.tier, "field 'tier'", TextView.class);
    target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", ImageView.class);
    target.cardNumberLabel = Utils.castView(Utils.findRequiredView(source, R.id.card_number_label, "field 'cardNumberLabel'"), R.id.card_number_label, "field 'cardNumberLabel'", TextView.class);
    target.cardNumber = Utils.castView(Utils.findRequiredView(source, R.id.card_number, "field 'cardNumber'"), R.id.card_number, "field 'cardNumber'", TextView.class);
    target.customerName = Utils.castView(Utils.findRequiredView(source, R.id.customer_name, "field 'customerName'"), R.id.customer_name, "field 'customerName'", TextView.class);
    // Field names do not always match their ids: tvSarValue is sar_value and qrImageToolbar is
    // qr_code_toolbar. A layout id change must therefore be traced here by id, not by field name.
    target.tvSarValue = Utils.castView(Utils.findRequiredView(source, R.id.sar_value, "field 'tvSarValue'"), R.id.sar_value, "field 'tvSarValue'", TextView.class);
    target.tvPoints = Utils.castView(Utils.findRequiredView(source, R.id.points, "field 'tvPoints'"), R.id.points, "field 'tvPoints'", TextView.class);
    target.tvPointsLabel = Utils.castView(Utils.findRequiredView(source, R.id.points_label, "field 'tvPointsLabel'"), R.id.points_label, "field 'tvPointsLabel'", TextView.class);
    target.tvTotalPoints = Utils.castView(Utils.findRequiredView(source, R.id.total_points, "field 'tvTotalPoints'"), R.id.total_points, "field 'tvTotalPoints'", TextView.class);
    target.progressLabel = Utils.castView(Utils.findRequiredView(source, R.id.progress_label, "field 'progressLabel'"), R.id.progress_label, "field 'progressLabel'", TextView.class);
    target.progress = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'", ProgressBar.class);
    // The buttons are cast to MaterialButton, so the layout must declare them as MaterialButton or
    // a subclass, or binding fails here.
    target.btnHistory = Utils.castView(Utils.findRequiredView(source, R.id.btnHistory, "field 'btnHistory'"), R.id.btnHistory, "field 'btnHistory'", MaterialButton.class);
    target.btnRedeem = Utils.castView(Utils.findRequiredView(source, R.id.btnRedeem, "field 'btnRedeem'"), R.id.btnRedeem, "field 'btnRedeem'", MaterialButton.class);
    target.tvCurrencyEquivalence = Utils.castView(Utils.findRequiredView(source, R.id.tv_currency_equivalence, "field 'tvCurrencyEquivalence'"), R.id.tv_currency_equivalence, "field 'tvCurrencyEquivalence'", TextView.class);
    target.tvSarLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_sar_label, "field 'tvSarLabel'"), R.id.tv_sar_label, "field 'tvSarLabel'", TextView.class);
    target.ivDefaultArt = Utils.castView(Utils.findRequiredView(source, R.id.iv_default_art, "field 'ivDefaultArt'"), R.id.iv_default_art, "field 'ivDefaultArt'", ImageView.class);
    target.btnLearnMore = Utils.castView(Utils.findRequiredView(source, R.id.btnLearnMore, "field 'btnLearnMore'"), R.id.btnLearnMore, "field 'btnLearnMore'", MaterialButton.class);
    target.qrImageToolbar = Utils.castView(Utils.findRequiredView(source, R.id.qr_code_toolbar, "field 'qrImageToolbar'"), R.id.qr_code_toolbar, "field 'qrImageToolbar'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Only the target reference is cleared. The activity's fields keep their views, and calling
    // unbind again just sets null again.
    this.target = null;
  }
}
