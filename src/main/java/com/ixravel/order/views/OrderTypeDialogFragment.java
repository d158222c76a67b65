/*
 * Builds a non-cancelable dialog that lists the app's order types as card rows tinted with the
 * cached main colour. onCreateView picks a theme style from that colour, inflates and binds the
 * root, content container and title, and makes the window transparent and edge-to-edge.
 * onViewCreated then adds one row per order type to the content container, tagging each row with
 * its OrderType and attaching an OrderTypeClickListener. onStart sizes the window to full width.
 * Views are reached through getBinding, which works only between onCreateView and onDestroy.
 */
package com.ixravel.order.views;

import app.core.AppCache;
import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.g_2;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import databinding.DialogOrderTypeBinding;


import kotlin.jvm.internal.Intrinsics;

import app.favorites.OrderTypeClickListener;

import base.BaseDialogFragment;
import kotlin.text.StringsKt;

public final class OrderTypeDialogFragment extends BaseDialogFragment {

	public static final int DEFAULT_VALUE = 0;
	/**
	 * Set in onCreateView and cleared in onDestroy; other code reads it through getBinding, which
	 * throws while it is null.
	 */
	@Nullable public DialogOrderTypeBinding binding;

	@Nullable
	@Override
	public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {

		Intrinsics.checkNotNullParameter(inflater, "inflater");
		String colorMain = AppCache.getInstance().getColorMain();
		Intrinsics.checkNotNullExpressionValue(colorMain, "getInstance().colorMain");
		// A main colour such as "#FF5722" becomes "FF5722"; with the "T_" prefix, the result of
		// g_2.c is looked up as a style name, and getIdentifier yields 0 when no style has that
		// name.
		String simpleHEX = StringsKt.replace(colorMain, "#", "", false);
		String simpleHex = g_2.c("T_", simpleHEX);
		int resourceId = requireContext().getResources()
				.getIdentifier(simpleHex, "style", requireContext().getPackageName());

		LayoutInflater ctxInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), resourceId));
		View root = ctxInflater.inflate(R.layout.fragment_dialog_order_type, container, false);
		int id = com.garvatro.R.id.content;
		// findChildViewById searches the root's descendants; if the content or title view is
		// missing, inflation stops with a NullPointerException that names the resource.
		LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(root, com.garvatro.R.id.content);

		if (content == null) {
			String name = root.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(name));
		} else {
			id = R.id.tv_title;
			TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);

			if (title == null) {
				String name = root.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(name));
			} else {

				// The inflated root is cast to ConstraintLayout, so the layout's root element must
				// be one.
				binding = new DialogOrderTypeBinding((ConstraintLayout) root, content, title);
				Dialog dialog = getDialog();
				if (dialog != null) {
					Window window = dialog.getWindow();
					if (window != null) {
						// Window setup runs only when the dialog and its window already exist at
						// this point.
						setCancelable(false);
						window.setBackgroundDrawable(new ColorDrawable(0));
						// The layout-stable and fullscreen flags, with a transparent status bar,
						// let the content draw behind the status bar.
						window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
						window.setStatusBarColor(0);
					}
				}
				return (ConstraintLayout) getBinding().root;
			}
		}
	}

	@Override
	public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {

		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		TextView title = (TextView) getBinding().title;

		title.setText(AppCache.getInstance().getTranslationOrDefault("select_order_type", "SELECT ORDER TYPE"));
		Iterable<OrderType> orderTypes = AppCache.getInstance().getApplication().getAttributes().getOrderTypes();

		Collection<Unit> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderTypes, 10));
		for(OrderType orderType : orderTypes) {

			Intrinsics.checkNotNullParameter(orderType, "orderType");
			FragmentActivity activity = this.getActivity();

			// A row is added only while the fragment has an activity; otherwise this order type
			// gets no row.
			if (activity != null) {

				// Create new single item view from XML layout
				LayoutInflater inflater = LayoutInflater.from(activity);
				// The content container is passed only for layout params, with attachToRoot false,
				// so the row is attached later by addView.
				View itemView =
						inflater.inflate(R.layout.dialog_item_order_type, (LinearLayout) getBinding().content, false);

				// Get interactive views
				MaterialCardView item_card = (MaterialCardView) itemView
						.findViewById(R.id.card);

				ConstraintLayout item_root = (ConstraintLayout) itemView
						.findViewById(R.id.container);
				// The tag carries this row's OrderType; the listener receives the card, this
				// fragment and the row itself.
				item_root.setTag(orderType);

				item_root.setOnClickListener(new OrderTypeClickListener(item_card, this, item_root));

				ImageView item_icon = (ImageView) itemView
						.findViewById(com.garvatro.R.id.icon);
				TextView item_weekday = (TextView) itemView
						.findViewById(R.id.label);

				// Color.parseColor throws IllegalArgumentException if the cached main colour
				// string is malformed.
				item_icon.setColorFilter(Color.parseColor(AppCache.getInstance().getColorMain()));
				// Any order type other than these four keeps the row layout's default icon and
				// label.
				if (orderType == OrderType.DELIVERY) {
					item_icon.setImageResource(R.drawable.ic_order_type_delivery);
					item_weekday.setText(AppCache.getInstance().getTranslation("delivery"));
				} else if (orderType == OrderType.CURBSIDE) {
					item_icon.setImageResource(R.drawable.ic_order_type_curbside);
					item_weekday.setText(AppCache.getInstance().getTranslationOrDefault("curbside_pickup_caps", "CURBSIDE"));

				} else if (orderType == OrderType.PICKUP) {
					item_icon.setImageResource(R.drawable.ic_order_type_pickup);
					item_weekday.setText(AppCache.getInstance().getTranslation("pickup"));

				}else if (orderType == OrderType.DINE_IN) {
					item_icon.setImageResource(R.drawable.ic_order_type_dinein);
					item_weekday.setText(AppCache.getInstance().getTranslationOrDefault("dine_in_tab_label", "Dine In"));

				}


				// Add view to content parent
				LinearLayout parent = (LinearLayout) getBinding().content;

				parent.addView(itemView);
			}
			collection.add(Unit.INSTANCE);
		}
	}

	@Override
	public final void onDestroy() {
		// Clearing the field makes later getBinding calls throw instead of reaching detached
		// views.
		this.binding = null;
		super.onDestroy();
	}

	@Override
	public final void onStart() {
		super.onStart();

		Dialog dialog = getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {

				// Full width with height wrapping the rows; the soft keyboard pans the window
				// instead of resizing it.
				window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
				window.setBackgroundDrawable(new ColorDrawable(0));

				window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			}
		}
	}

	/**
	 * Returns the current binding, or throws an Error when it is null, for example before
	 * onCreateView or after onDestroy.
	 */
	public final DialogOrderTypeBinding getBinding() {
		DialogOrderTypeBinding binding = this.binding;
		if (binding == null) {
			throw new Error("binding should not be null");
		} else {
			return binding;
		}
	}
}
