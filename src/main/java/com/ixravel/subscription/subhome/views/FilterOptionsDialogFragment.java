/*
 * Shows a full-screen filter dialog: a card that scales and fades in, a list of five filter
 * options and an apply button. onCreate makes the filters list, and onViewCreated wires the
 * adapter to that same list, fills it and starts the entry animation. onDismiss plays the reverse
 * animation before handing dismissal to the base class. Back presses route through onDismiss, so
 * they get the same exit animation. The fragment registers as the adapter's FilterListener and is
 * passed into the container and apply click listeners.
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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animations.ShowAnimationListener;
import animations.SlideOutListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lahza.app.R;
import com.ixravel.subscription.subhome.adapter.FilterOptionsAdapter;

import app.core.AppCache;

import profile.ui.ActionClickListener;

import java.util.ArrayList;

import listeners.ApplyChangesClickListener;

import model.FilterItem;

import org.jetbrains.annotations.NotNull;

import base.BaseDialogFragment;
import androidx.emoji2.text.g_2;

public class FilterOptionsDialogFragment extends BaseDialogFragment implements FilterOptionsAdapter.FilterListener {

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.category_image_card)
    public CardView card;
    @BindView(R.id.apply)
    public AppCompatTextView apply;
    @BindView(R.id.list_filters)
    public RecyclerView filtersList;
    @BindView(R.id.show_following)
    public AppCompatTextView showFollowing;
    @BindView(R.id.list_layout)
    public CardView listLayout;
    @BindView(R.id.polygon)
    public ImageView polygon;

    /**
     * Created once and kept across view recreations while the fragment instance lives; it shares
     * the filters list by reference.
     */
    public FilterOptionsAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Raw ArrayList of FilterItem, created in onCreate, which runs before onViewCreated reads it.
     * The adapter receives it as its List of FilterItem.
     */
    public ArrayList filters;
    
    @Override
    public final void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            // Both dimensions are MATCH_PARENT so the dialog fills the screen, and the returned
            // object gets a transparent background.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            c_2.f(d, width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This TypedValue is never filled, so its data is 0 and the status bar color set below
            // is 0, which is fully transparent.
            TypedValue typedValue = new TypedValue();
            a_2.b(d, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity();


        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        filtersList.setLayoutManager(layoutManager);

        // An adapter kept from an earlier view is reused, and the new RecyclerView still needs
        // setAdapter below.
        if (adapter == null) {
            getActivity();
            adapter = new FilterOptionsAdapter(filters, this);
        }

        filtersList.setAdapter(adapter);
        // Clearing first means a repeated onViewCreated rebuilds the same five items instead of
        // appending duplicates.
        filters.clear();
        // All five options start checked.
        FilterItem ketogenicPlans = new FilterItem();
        ketogenicPlans.checked = true;
        ketogenicPlans.name = "Ketogenic Plans";
        filters.add(ketogenicPlans);

        FilterItem glutenFreePlans = new FilterItem();
        glutenFreePlans.checked = true;
        glutenFreePlans.name = "Gluten-free Plans";
        filters.add(glutenFreePlans);

        FilterItem lactoseFreePlans = new FilterItem();
        lactoseFreePlans.checked = true;
        lactoseFreePlans.name = "Lactose-free Plans";
        filters.add(lactoseFreePlans);

        FilterItem vegetarianPlans = new FilterItem();
        vegetarianPlans.checked = true;
        vegetarianPlans.name = "Vegetarian Plans";
        filters.add(vegetarianPlans);

        FilterItem veganPlans = new FilterItem();
        veganPlans.checked = true;
        veganPlans.name = "Vegan Plans";
        filters.add(veganPlans);

        // The adapter holds this same list object, so this one refresh shows the five items added
        // after setAdapter.
        adapter.notifyDataSetChanged();

        // Each listener gets this fragment plus a code, 15 for the container and 11 for apply;
        // what the codes do is decided in those classes.
        container.setOnClickListener(new ActionClickListener(this, 15));
        apply.setOnClickListener(new ApplyChangesClickListener(this, 11));

        // Passing true makes the scale and alpha children share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        // Scales from 0 to full size about the card's center (0.5 of its own width and height),
        // while the alpha below goes from 0 to 1; both take 300 ms.
        Animation animationScale = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animationScale.setDuration(300);
        animationScale.setFillBefore(true);
        animationScale.setFillAfter(true);
        animationSet.addAnimation(animationScale);
        Animation animationAlpha = new AlphaAnimation(0.0F, 1.0F);
        animationAlpha.setDuration(300);
        animationAlpha.setFillBefore(true);
        animationAlpha.setFillAfter(true);
        animationSet.addAnimation(animationAlpha);
        animationSet.setAnimationListener(new ShowAnimationListener(this));
        card.startAnimation(animationSet);

        g_2.i("show_the_following", "Show the following:", showFollowing);
        // Falls back to "APPLY" when no translation exists, then upper-cases the result.
        apply.setText(AppCache.getInstance().getTranslationOrDefault("apply", "APPLY").toUpperCase());
    }

    /**
     * The framework uses this no-argument constructor to recreate the fragment; no arguments are
     * read.
     */
    public FilterOptionsDialogFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new empty list on every onCreate. onViewCreated, which runs later, relies on it being
        // non-null.
        filters = new ArrayList<>();
    }

    @NotNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A back press calls this fragment's onDismiss, which runs the exit animation instead of
        // cancelling at once.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onDismiss(getDialog());
            }
        };
    }

    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_filter_home, container, false);
        // Binding after inflation fills all seven view fields before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reverses the entry: scale from 1 to 0 about the center and alpha from 1 to 0 over 300 ms.
     * The base dismissal waits for the end, so the card is seen shrinking.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        AnimationSet animationSet = new AnimationSet(true);
        Animation animationScale = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animationScale.setDuration(300);
        animationScale.setFillBefore(true);
        animationScale.setFillAfter(true);
        animationSet.addAnimation(animationScale);
        Animation animationAlpha = new AlphaAnimation(1.0F, 0.0F);
        animationAlpha.setDuration(300);
        animationAlpha.setFillBefore(true);
        animationAlpha.setFillAfter(true);
        animationSet.addAnimation(animationAlpha);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation paramAnonymousAnimation) {
                // The base class closes the dialog and removes the fragment once the animation ends.
                FilterOptionsDialogFragment.super.onDismiss(dialog);
            }

            @Override
            public void onAnimationRepeat(Animation paramAnonymousAnimation) {
            }

            // When the card animation starts, the list card slides up over 200 ms on an
            // accelerate-decelerate curve, so it finishes before the 300 ms card animation.
            // SlideOutListener receives the polygon image and the list card.
            @Override
            public void onAnimationStart(Animation paramAnonymousAnimation) {
                CardView cardView = listLayout;
                ImageView imageView = polygon;
                YoYo.with(Techniques.SlideOutUp).duration(200L).interpolate(new AccelerateDecelerateInterpolator()).withListener(new SlideOutListener(imageView, cardView)).playOn(listLayout);
            }
        });
        // The exit runs on the same card that the entry animation scaled in.
        card.startAnimation(animationSet);
    }
}
