package com.ixravel.subscription.premade.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import binding.ViewBindingHelper;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lahza.app.R;

/**
 * Binds the two views of the set dialog; findRequiredView fails when an id is missing from the
 * inflated layout, so the layout must contain both.
 */
public class SetDialogFragment_ViewBinding implements Unbinder {
  public SetDialogFragment_ViewBinding(SetDialogFragment target, View source) {
    target.properLabel = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.proper_label, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
    // The cast fails if the view with this id is not a LottieAnimationView.
    target.animationView = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.animation_view, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }
}
