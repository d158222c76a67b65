package com.ixravel.subscription.subhome.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import b5.c_2;

import butterknife.Unbinder;

import com.lahza.app.R;

/**
 * Binds every annotated view of NutritionFactsDialogFragment from source by its id onto the public
 * target fields. The text names the field being bound. Each id here must exist in
 * fragment_dialog_nutrition_facts, or the lookup for that field fails.
 */
public class NutritionFactsDialogFragment_ViewBinding implements Unbinder {

  public NutritionFactsDialogFragment_ViewBinding(NutritionFactsDialogFragment target, View source) {
    // card and container are bound along with the text views, because both the animations and the
    // click handler use them directly.
    target.card = c_2.a(c_2.b(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
    target.container = c_2.a(c_2.b(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.carbsValue = c_2.a(c_2.b(source, R.id.carbs_value, "field 'carbsValue'"), R.id.carbs_value, "field 'carbsValue'", AppCompatTextView.class);
    target.carbsLabel = c_2.a(c_2.b(source, R.id.carbs_label, "field 'carbsLabel'"), R.id.carbs_label, "field 'carbsLabel'", AppCompatTextView.class);
    target.fatsValue = c_2.a(c_2.b(source, R.id.fats_value, "field 'fatsValue'"), R.id.fats_value, "field 'fatsValue'", AppCompatTextView.class);
    target.fatsLabel = c_2.a(c_2.b(source, R.id.fats_label, "field 'fatsLabel'"), R.id.fats_label, "field 'fatsLabel'", AppCompatTextView.class);
    target.proteinValue = c_2.a(c_2.b(source, R.id.protein_value, "field 'proteinValue'"), R.id.protein_value, "field 'proteinValue'", AppCompatTextView.class);
    target.proteinLabel = c_2.a(c_2.b(source, R.id.protein_label, "field 'proteinLabel'"), R.id.protein_label, "field 'proteinLabel'", AppCompatTextView.class);
    target.caloriesValue = c_2.a(c_2.b(source, R.id.calories_value, "field 'caloriesValue'"), R.id.calories_value, "field 'caloriesValue'", AppCompatTextView.class);
    target.caloriesLabel = c_2.a(c_2.b(source, R.id.calories_label, "field 'caloriesLabel'"), R.id.calories_label, "field 'caloriesLabel'", AppCompatTextView.class);
    // titleNutrition is bound last. Order does not matter because no binding depends on another.
    target.titleNutrition = c_2.a(c_2.b(source, R.id.title_nutrition, "field 'titleNutrition'"), R.id.title_nutrition, "field 'titleNutrition'", AppCompatTextView.class);
  }
}
