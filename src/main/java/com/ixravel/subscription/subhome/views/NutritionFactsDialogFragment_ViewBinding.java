/*
 * Binds the views of the nutrition facts layout to the dialog fragment's fields. ButterKnife.bind
 * in onCreateView locates this class by the target's name plus the _ViewBinding suffix and runs
 * its constructor on the inflated root. Each lookup is required, so a layout lacking any of the
 * eleven ids, or holding one of them with another view type, fails at bind time with a message
 * naming the field.
 */
package com.ixravel.subscription.subhome.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

public class NutritionFactsDialogFragment_ViewBinding implements Unbinder {

  public NutritionFactsDialogFragment_ViewBinding(NutritionFactsDialogFragment target, View source) {
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not of the given class. The quoted text only labels the error message.
    target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.carbsValue = Utils.castView(Utils.findRequiredView(source, R.id.carbs_value, "field 'carbsValue'"), R.id.carbs_value, "field 'carbsValue'", AppCompatTextView.class);
    target.carbsLabel = Utils.castView(Utils.findRequiredView(source, R.id.carbs_label, "field 'carbsLabel'"), R.id.carbs_label, "field 'carbsLabel'", AppCompatTextView.class);
    target.fatsValue = Utils.castView(Utils.findRequiredView(source, R.id.fats_value, "field 'fatsValue'"), R.id.fats_value, "field 'fatsValue'", AppCompatTextView.class);
    target.fatsLabel = Utils.castView(Utils.findRequiredView(source, R.id.fats_label, "field 'fatsLabel'"), R.id.fats_label, "field 'fatsLabel'", AppCompatTextView.class);
    target.proteinValue = Utils.castView(Utils.findRequiredView(source, R.id.protein_value, "field 'proteinValue'"), R.id.protein_value, "field 'proteinValue'", AppCompatTextView.class);
    target.proteinLabel = Utils.castView(Utils.findRequiredView(source, R.id.protein_label, "field 'proteinLabel'"), R.id.protein_label, "field 'proteinLabel'", AppCompatTextView.class);
    target.caloriesValue = Utils.castView(Utils.findRequiredView(source, R.id.calories_value, "field 'caloriesValue'"), R.id.calories_value, "field 'caloriesValue'", AppCompatTextView.class);
    target.caloriesLabel = Utils.castView(Utils.findRequiredView(source, R.id.calories_label, "field 'caloriesLabel'"), R.id.calories_label, "field 'caloriesLabel'", AppCompatTextView.class);
    target.titleNutrition = Utils.castView(Utils.findRequiredView(source, R.id.title_nutrition, "field 'titleNutrition'"), R.id.title_nutrition, "field 'titleNutrition'", AppCompatTextView.class);
  }

  /**
   * Does nothing, so the fields keep their view references until a later bind replaces them.
   */
  @Override
  public void unbind() {
  }
}
