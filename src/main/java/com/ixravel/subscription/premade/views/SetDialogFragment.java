/*
 * Shows a full-screen confirmation dialog whose label reads time set, address set or branch set,
 * and then closes itself after a delay. The constructor stores the two flags in the arguments
 * bundle, and onCreate reads them back from there. onViewCreated picks the label from the flags
 * and posts the timed dismissal, which onDestroyView cancels. Back presses and dismiss callbacks
 * go to an empty onDismiss, so in this code the posted runnable is what closes the dialog.
 */
package com.ixravel.subscription.premade.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.a_2;
import android.support.v4.media.c_2;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.lahza.app.R;

import app.core.AppCache;

import org.jetbrains.annotations.NotNull;

import base.BaseDialogFragment;

public class SetDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.proper_label)
    public AppCompatTextView properLabel;
    @BindView(R.id.animation_view)
    public LottieAnimationView animationView;
    /**
     * Flags that choose the label. timeSet wins when both are true, and branch set is shown when
     * neither is.
     */
    public boolean timeSet;
    public boolean addressSet;
    /**
     * Bound to the Looper of the thread that constructs the fragment; it carries the delayed
     * dismissal.
     */
    private final Handler handler = new Handler();

    @Override
    public final void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            // Both dimensions are MATCH_PARENT so the dialog fills the screen, and the object
            // returned here gets a transparent background.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            c_2.f(d, width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This TypedValue is never filled, so its data is 0 and the status bar color passed
            // below is 0, which is fully transparent.
            TypedValue typedValue = new TypedValue();
            a_2.b(d, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    /**
     * The flags are also written to the arguments bundle because the framework recreates fragments
     * through the no-argument constructor. onCreate then restores them from that bundle.
     */
    public SetDialogFragment(boolean timeSet, boolean addressSet) {
        this.timeSet = timeSet;
        this.addressSet = addressSet;
        Bundle args = new Bundle();
        args.putBoolean("time_set", timeSet);
        args.putBoolean("address_set", addressSet);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; the flags then come from the arguments in
     * onCreate.
     */
    public SetDialogFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if no arguments were set. Missing keys
        // read as false, so the label falls back to branch set.
        timeSet = requireArguments().getBoolean("time_set");
        addressSet = requireArguments().getBoolean("address_set");
    }

    @NotNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A back press calls this fragment's onDismiss instead of the default cancel. That
        // override is empty, so back leaves the dialog open.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onDismiss(getDialog());
            }
        };
    }

    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_set, container, false);
        // Binding after inflation fills properLabel and animationView before onViewCreated uses
        // them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Empty override, so the base class dismiss handling does not run when the dialog reports
     * dismissal or back is pressed.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: with timeSet false and addressSet true, the label is the "address_set"
        // translation, or "ADDRESS SET" when none exists, upper-cased.
        if (timeSet) {
            properLabel.setText(AppCache.getInstance().getTranslationOrDefault("time_set", "TIME SET").toUpperCase());
        } else if (addressSet) {
            properLabel.setText(AppCache.getInstance().getTranslationOrDefault("address_set", "ADDRESS SET").toUpperCase());
        } else {
            properLabel.setText(AppCache.getInstance().getTranslationOrDefault("branch_set", "BRANCH SET").toUpperCase());
        }
        // The delay is 2250 ms after the view is created; the runnable is removed when the view
        // is destroyed, and it may run after the host has saved its state.
        try {
            handler.postDelayed(() -> dismissAllowingStateLoss(), 2250);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback and message of this handler, so the
        // dismissal cannot fire on a destroyed view.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
