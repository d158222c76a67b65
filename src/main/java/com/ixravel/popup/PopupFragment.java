/*
 * Shows a one-off popup dialog built from the popup object held in AppCache, themed by the cached
 * main color. The popup is read once in the constructor and kept in a field, so later changes to
 * the cache don't reach an open dialog. onCreateView inflates and binds the layout, onStart sizes
 * the window, and onViewCreated fills the label, image and action button. Pressing the action
 * button dismisses the dialog and posts the popup's action type and value as a fragment result.
 * onDismiss then clears the cached popup and pops the navigation back stack.
 */
package com.ixravel.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.g_2;
import androidx.fragment.app.FragmentKt;

import base.BaseDialogFragment;

import app.binding.ProfileCardBinding;

import androidx.core.os.BundleKt;

import androidx.viewbinding.ViewBindings;

import app.core.AppCache;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lahza.app.R;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import listeners.IndexedClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.navigation.fragment.NavHostFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import kotlin.text.StringsKt;


public final class PopupFragment extends BaseDialogFragment {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final String ARGS_KEY_FRAGMENT_RESULT = "fragmentResult";

    @NotNull
    public static final String ARGS_KEY_ACTION_TYPE = "action_type";

    @NotNull
    public static final String ARGS_KEY_ACTION_VALUE = "action_value";

    /**
     * Set in onCreateView once every required child view is found, and cleared in onDestroy; read
     * only through getBinding.
     */
    @Nullable
    private ProfileCardBinding _binding;

    /**
     * Captured from AppCache at construction and never replaced, so it still holds the action
     * values after onDismiss has cleared the cache entry.
     */
    @NotNull
    private final Popup popup;

    /**
     * Dismissing leads to onDismiss, which clears the cached popup. The result posted under
     * request key "auth_result" reads type and value from the popup field, so that clearing does
     * not blank them.
     */
    private static final void onActionClick(PopupFragment popupFragment, View view) {
        Intrinsics.checkNotNullParameter(popupFragment, "this$0");
        popupFragment.dismiss();
        FragmentKt.setFragmentResult(popupFragment, "auth_result", BundleKt.bundleOf(new Pair(ARGS_KEY_ACTION_TYPE, popupFragment.popup.getActionType()), new Pair(ARGS_KEY_ACTION_VALUE, popupFragment.popup.getActionValue())));
    }

    public PopupFragment() {
        // The cache must hold a popup when the fragment is constructed; a null one makes the
        // Intrinsics check throw a NullPointerException.
        Popup popup = AppCache.getInstance().getPopup();
        Intrinsics.checkNotNullExpressionValue(popup, "getInstance().popup");
        this.popup = popup;
    }

    /**
     * Valid only between onCreateView and onDestroy; outside that window it throws an Error
     * instead of returning null.
     */
    private final ProfileCardBinding getBinding() {
        ProfileCardBinding profileCardBinding = _binding;
        if (profileCardBinding != null) {
            return profileCardBinding;
        }
        throw new Error("binding should not be null");
    }

    /**
     * The binding is dropped here rather than when the view is destroyed, so the views stay
     * referenced until the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        _binding = null;
        super.onDestroy();
    }

    /**
     * Clears the shared popup so it is not shown again, printing rather than propagating a
     * JSONException from the cache setter. It then pops the current navigation destination.
     */
    @Override
    public void onDismiss(@NotNull DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        try {
            AppCache.getInstance().setPopup(null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NavHostFragment.findNavController(this).popBackStack();
    }

    /**
     * Runs on each start, once the dialog exists. The window is stretched to full width (-1) with
     * wrapping height (-2) and made transparent, so only the layout's own card is visible. It also
     * pans (32) when the soft keyboard opens.
     */
    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setLayout(-1, -2);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setSoftInputMode(32);
        }
    }

    /**
     * Builds the view in a theme chosen at runtime: the cached main color loses its "#", so
     * "#1A2B3C" becomes "1A2B3C", and the style with the resulting name is looked up by
     * getIdentifier. The required children are then checked one by one; the first missing one ends
     * the chain and its resource name is thrown in a NullPointerException. The card and content
     * containers are only checked for presence and are not kept in the binding.
     */
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        String colorMain = AppCache.getInstance().getColorMain();
        Intrinsics.checkNotNullExpressionValue(colorMain, "getInstance().colorMain");
        String replace = StringsKt.replace(colorMain, "#", "", false);
        // Theme named after the main color, e.g. "T_" followed by the hex value
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getActivity(), requireContext().getResources().getIdentifier(g_2.c("T_", replace), "style", requireContext().getPackageName()));
        View view = layoutInflater.cloneInContext(themeWrapper).inflate(R.layout.fragment_dialog_popup, viewGroup, false);
        int missingId;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_action);
        if (actionButton != null) {
            if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.card)) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, com.garvatro.R.id.content)) != null) {
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, com.garvatro.R.id.image);
                    if (shapeableImageView != null) {
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label);
                        if (textView != null) {
                            _binding = new ProfileCardBinding(constraintLayout, actionButton, shapeableImageView, textView);
                            Dialog dialog = getDialog();
                            Window window = null;
                            if (dialog != null) {
                                window = dialog.getWindow();
                            }
                            if (window != null) {
                                window.setBackgroundDrawable(new ColorDrawable(0));
                                // 1280 combines the layout-stable and layout-fullscreen flags, so
                                // content is laid out behind the status bar, which is then made
                                // transparent.
                                window.getDecorView().setSystemUiVisibility(1280);
                                window.setStatusBarColor(0);
                            }
                            return getBinding().root;
                        }
                        missingId = R.id.tv_label;
                    } else {
                        missingId = com.garvatro.R.id.image;
                    }
                } else {
                    missingId = com.garvatro.R.id.content;
                }
            } else {
                missingId = R.id.card;
            }
        } else {
            missingId = R.id.btn_action;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Button visibility requires non-blank text in all three fields. For example, label "Order",
     * type "link" and value "  " hide the button because the value is blank. The text label uses a
     * plain length check, so a label of spaces stays visible. The image is loaded only when a URI
     * is present and the fragment still has a context; an empty URI string is still passed to
     * Glide.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View actionButton = getBinding().actionButton;
        Intrinsics.checkNotNullExpressionValue(actionButton, "binding.btnAction");
        // The button is shown only when label, action type and action value are all set
        boolean showAction = false;
        String buttonLabel = this.popup.getButtonLabel();
        if (buttonLabel != null && !StringsKt.isBlank(buttonLabel)) {
            String actionType = this.popup.getActionType();
            if (actionType != null && !StringsKt.isBlank(actionType)) {
                String actionValue = this.popup.getActionValue();
                showAction = actionValue != null && !StringsKt.isBlank(actionValue);
            }
        }
        actionButton.setVisibility(showAction ? View.VISIBLE : View.GONE);
        View labelView = getBinding().nameText;
        Intrinsics.checkNotNullExpressionValue(labelView, "binding.tvLabel");
        String label = this.popup.getLabel();
        labelView.setVisibility(label != null && label.length() != 0 ? View.VISIBLE : View.GONE);
        getBinding().nameText.setText(this.popup.getLabel());
        getBinding().actionButton.setText(this.popup.getButtonLabel());
        String imageUri = this.popup.getImageUri();
        if (imageUri != null) {
            Context context = getContext();
            if (context != null) {
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                        .load(imageUri).skipMemoryCache(false)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).apply(RequestOptions.centerCropTransform()).into(getBinding().avatarImage);
            }
        }
        // Index 21 selects which action the shared listener runs: handleActionClick.
        getBinding().actionButton.setOnClickListener(new IndexedClickListener(this, 21));
    }

    /**
     * Static entry point reached through the shared IndexedClickListener; forwards unchanged to
     * onActionClick.
     */
    public static void handleActionClick(PopupFragment popupFragment, View view) {
        onActionClick(popupFragment, view);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
