/*
 * Shows carbs, fats, protein and calories in a full-screen dialog whose card scales up and fades
 * in when the view is created, and shrinks and fades out on close. The four values arrive as
 * string arguments that onCreate copies into fields. ButterKnife binds the views in onCreateView,
 * and onViewCreated writes the fields into them, so arguments must be set before the fragment is
 * added. Pressing back goes through onDismiss, so closing plays the reverse animation in place of
 * the default cancel.
 */
package com.ixravel.subscription.subhome.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.media.a_2;
import android.support.v4.media.c_2;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.clicks.ClickHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lahza.app.R;

import org.jetbrains.annotations.NotNull;

import base.BaseDialogFragment;
import androidx.emoji2.text.g_2;

public class NutritionFactsDialogFragment extends BaseDialogFragment {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    @BindView(R.id.title_nutrition)
    public AppCompatTextView titleNutrition;
    @BindView(R.id.carbs_value)
    public AppCompatTextView carbsValue;
    @BindView(R.id.carbs_label)
    public AppCompatTextView carbsLabel;
    @BindView(R.id.fats_value)
    public AppCompatTextView fatsValue;
    @BindView(R.id.fats_label)
    public AppCompatTextView fatsLabel;
    @BindView(R.id.protein_value)
    public AppCompatTextView proteinValue;
    @BindView(R.id.protein_label)
    public AppCompatTextView proteinLabel;
    @BindView(R.id.calories_value)
    public AppCompatTextView caloriesValue;
    @BindView(R.id.calories_label)
    public AppCompatTextView caloriesLabel;
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.container)
    public ConstraintLayout container;


    /**
     * Display strings copied from the arguments in onCreate and written into the value views in
     * onViewCreated.
     */
    public String carbs;
    public String fats;
    public String calories;
    public String protein;

    public NutritionFactsDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();


        // Each key is read only when present, so a missing key, or a missing bundle, leaves that
        // field null on a new instance.
        if (bundle != null) {
            if (bundle.containsKey("carbs"))
                carbs = bundle.getString("carbs");

            if (bundle.containsKey("fats"))
                fats = bundle.getString("fats");

            if (bundle.containsKey("calories"))
                calories = bundle.getString("calories");

            if (bundle.containsKey("protein"))
                protein = bundle.getString("protein");
        }
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The anonymous Dialog overrides back handling to call this fragment's onDismiss with the
        // current dialog, so back plays the closing animation and does not use the dialog's
        // default cancel.
        final Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onDismiss(getDialog());
            }
        };
        return dialog;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_nutrition_facts, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Both sizes are MATCH_PARENT, so full width and height are what is passed along with
            // the dialog; the returned object then gets a transparent background drawable.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            c_2.f(dialog, width, height)
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TypedValue typedValue = new TypedValue();

            /*Change status bar color*/
            Window window = a_2.b(dialog, Integer.MIN_VALUE);
            window.setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onCreate runs before the view exists, so the fields already hold their argument values
        // here.
        carbsValue.setText(carbs);
        proteinValue.setText(protein);
        fatsValue.setText(fats);
        caloriesValue.setText(calories);

        container.setOnClickListener(new ClickHandler(this, 21));

        //animate view
        AnimationSet animationSet = new AnimationSet(true);
        // Scales from 0 to 1 on both axes about the card's center (pivot 0.5 relative to itself),
        // so the card grows outward from its middle over 300 ms.
        Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        // Fill before holds the start frame until the animation begins, and fill after keeps the
        // final full-size state once it ends.
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);

        // Fades in alongside the scale; the set was built with true, so both share one
        // interpolator and run together for the same 300 ms.
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);

        card.startAnimation(animationSet);


        g_2.i("average_daily_nutrition_facts", "Average daily nutrition facts", titleNutrition);
        g_2.i("total_carbs", "Total Carbs", carbsLabel);
        g_2.i("total_fats", "Total Fats", fatsLabel);
        g_2.i("total_protein", "Total Protein", proteinLabel);
        g_2.i("total_calories", "Total Calories", caloriesLabel);
    }

    /**
     * Plays the opening animation in reverse, shrinking toward the center while fading to
     * transparent. super.onDismiss is not called here, so this method by itself only starts the
     * animation.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        AnimationSet animationSet = new AnimationSet(true);
        Animation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);

        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);
        // The listener sits on the fade, which ends together with the scale since both last 300
        // ms, and it is handed the dialog passed in.
        alphaAnimation.setAnimationListener(new DismissAnimationListener(dialog));
        animationSet.addAnimation(alphaAnimation);

        card.startAnimation(animationSet);
    }

}
