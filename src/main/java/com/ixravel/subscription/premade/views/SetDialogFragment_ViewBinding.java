/*
 * Fills the two view fields of SetDialogFragment from the inflated layout by id. findRequiredView
 * throws if a view is missing, and castView throws if the view has another type. unbind clears
 * nothing, so the fields keep their references.
 */
package com.ixravel.subscription.premade.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lahza.app.R;

public class SetDialogFragment_ViewBinding implements Unbinder {
  public SetDialogFragment_ViewBinding(SetDialogFragment target, View source) {
    target.properLabel = Utils.castView(Utils.findRequiredView(source, R.id.proper_label, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
    target.animationView = Utils.castView(Utils.findRequiredView(source, R.id.animation_view, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
  }
}
