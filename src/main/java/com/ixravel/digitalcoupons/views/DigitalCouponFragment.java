/*
 * Shows one coupon campaign, with its image, name and optional description, and can move on to the
 * cart. onCreate creates a DigitalCouponPresenterImpl around this view, onCreateView inflates the
 * layout and builds the binding, and onViewCreated starts the presenter, hands it the campaign
 * from the navigation arguments and fills the views from the presenter's copy. The presenter and
 * binding fields are shared by these steps, so the order matters: reading binding before
 * onCreateView, or presenter before onCreate, throws an uninitialized-property error. showError
 * reports problems as an alert dialog on the host activity.
 */
package com.ixravel.digitalcoupons.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.tracking.AnalyticsTracker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;

import app.core.AppCache;
import app.core.MarkerSelectionUpdater;

import app.coupons.ui.ActionDigitalCouponToCart;
import app.coupons.ui.BackPressDialogListener;
import app.coupons.ui.DigitalCouponFragmentArgs;
import app.coupons.ui.ImageLoadListener;

import coupons.DigitalCouponPresenter;
import coupons.DigitalCouponPresenterImpl;
import coupons.DigitalCouponView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.FeatureFlags;

import java.util.ArrayList;
import java.util.Locale;

import profile.ui.ActionClickListener;

import base.BaseFragment;

import androidx.navigation.NavArgsLazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import app.analytics.AnalyticsHolder;

import transitions.SharedElementTransition;

import androidx.emoji2.text.g_2;

import androidx.viewbinding.ViewBindings;
import app.binding.DigitalCouponBinding;
import kotlin.text.StringsKt;

public final class DigitalCouponFragment extends BaseFragment implements DigitalCouponView {
   public static final int DEFAULT_INT;
   /**
    * Set in onCreate and replaceable through setPresenter. onViewCreated rereads it before each
    * use, checking it every time.
    */
   public DigitalCouponPresenter presenter;
   /**
    * Assigned only in onCreateView, after every required child view is found. Each use checks it
    * and throws if the view was never created.
    */
   public DigitalCouponBinding binding;
   @NotNull
   public final NavArgsLazy args;

   @Override
   public final void setupTranslations() {
      DigitalCouponBinding binding = this.binding;
      if (binding != null) {
         g_2.i("avail_now_caps", "AVAIL NOW", (MaterialButton)binding.avail);
      } else {
         // Reaching this branch means onCreateView has not yet stored a binding. The throw null
         // after it is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   @Override
   public final void setupViews() {
     DigitalCouponBinding binding = this.binding;
      if (binding != null) {
         ((MaterialButton)binding.avail).setOnClickListener(new ActionClickListener(this,6));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   @Override
   public final void setPresenter(Object presenter) {
      // The cast runs first, so a presenter of another type fails with ClassCastException. A null
      // passes the cast and is then rejected by the check.
      DigitalCouponPresenter digitalCouponPresenter = (DigitalCouponPresenter)presenter;
      Intrinsics.checkNotNullParameter(digitalCouponPresenter, "presenter");
      this.presenter = digitalCouponPresenter;
   }

   @Override
   public final void showCoupons(@NotNull ArrayList<Campaign> digitalCoupons) {
      // Only checks that the list is non-null. This screen takes its single campaign from the
      // navigation arguments instead.
      Intrinsics.checkNotNullParameter(digitalCoupons, "digitalCoupons");
   }

   @Override
   public final void showError(@NotNull final String error, boolean shouldGoBack) {
      Intrinsics.checkNotNullParameter(error, "error");

      try {
         // The cast assumes the host is a BaseActivity. Any failure, including a wrong activity
         // type, is caught and printed, and no dialog appears.
         BaseActivity activity = (BaseActivity)this.getActivity();
         if (activity != null) {
            // The dialog has an empty title, the error as its message and the translated "ok"
            // label. BackPressDialogListener receives shouldGoBack and the activity.
            activity.showAlertDialog("", error, AppCache.getInstance().getTranslation("ok")
             , new BackPressDialogListener(shouldGoBack, activity)
            );
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void setupFonts() {

   }

   @Override
   public final void navigateToCart() {
      // view_cart is tracked only when the analytics flag is on, a tracker exists and the user has
      // not opted out.
      if (FeatureFlags.isAnalyticsEnabled()) {
         AnalyticsTracker tracker = AnalyticsHolder.tracker;
         if (tracker != null && !tracker.hasOptedOut()) {
            tracker.track("view_cart", null);
         }
      }

      MarkerSelectionUpdater updater = MarkerSelectionUpdater.INSTANCE;
      NavController navController = NavHostFragment.findNavController(this);
      // Since 1 & 2 is 0, the comparison is true, so the action is built with false and true.
      ActionDigitalCouponToCart action = new ActionDigitalCouponToCart(false, (1 & 2) == 0);
      updater.updateSelection(navController, action);
   }

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // If setting the shared-element transition fails, the error is printed and the screen still
      // opens. With no attached activity, no transition is set.
      try {
         FragmentActivity activity = this.getActivity();
         if (activity != null) {
            this.setSharedElementEnterTransition(new SharedElementTransition(activity).create());
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Created after super.onCreate and before any view callback, so onViewCreated finds it set
      // unless setPresenter has replaced it.
      this.presenter = (DigitalCouponPresenter)(new DigitalCouponPresenterImpl((DigitalCouponView)this));
   }

   @Override
   @NotNull
   public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = inflater.inflate(R.layout.fragment_digital_coupon, container, false);
      // id of the first required view that could not be found
      int missingId;
      // Each required child is looked up in turn. The first missing one records its id and skips
      // the remaining lookups, so only that view is named in the exception.
      MaterialButton avail = (MaterialButton)ViewBindings.findChildViewById(view, R.id.avail);
      if (avail != null) {
         MaterialCardView card = (MaterialCardView)ViewBindings.findChildViewById(view, R.id.card);
         if (card != null) {
            TextView description = (TextView)ViewBindings.findChildViewById(view, R.id.description);
            if (description != null) {
               MaterialCardView descriptionCard = (MaterialCardView)ViewBindings.findChildViewById(view, R.id.description_card);
               if (descriptionCard != null) {
                  // This id comes from com.garvatro.R rather than the app's R, but the layout must
                  // still hold a view with it.
                  ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.garvatro.R.id.image );
                  if (image != null) {
                     TextView name = (TextView)ViewBindings.findChildViewById(view, R.id.name);
                     if (name != null) {
                        // The cast assumes the layout's root is a ConstraintLayout. The binding
                        // keeps that root and all six children.
                        ConstraintLayout root = (ConstraintLayout)view;
                        DigitalCouponBinding binding = new DigitalCouponBinding(root, avail, card, description, descriptionCard, image, name);
                        this.binding = binding;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return (View)root;
                     }

                        missingId = R.id.name;
                  } else {
                     missingId = com.garvatro.R.id.image;
                  }
               } else {
                  missingId = R.id.description_card;
               }
            } else {
               missingId = R.id.description;
            }
         } else {
            missingId = R.id.card;
         }
      } else {
         missingId = R.id.avail;
      }

      // Example: if only description_card is absent, the message ends with that view's full
      // resource name, in the form package:id/description_card.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   @Override
   public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      DigitalCouponPresenter presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("digitalCouponsPresenter");
         throw null;
      }
      // start runs before setDigitalCoupon, so the presenter starts without a campaign and
      // receives it right after.
      presenter.start();
      presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("digitalCouponsPresenter");
         throw null;
      }
      // This is the first access to the navigation arguments, so a fragment with no Bundle throws
      // from ArgumentsProvider here.
      presenter.setDigitalCoupon(((DigitalCouponFragmentArgs)this.args.getValue()).digitalCoupon);
      presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("digitalCouponsPresenter");
         throw null;
      }
      // The campaign is read back from the presenter rather than taken from the argument, and a
      // null result throws.
      Campaign campaign = presenter.getDigitalCoupon();
      Intrinsics.checkNotNullExpressionValue(campaign, "digitalCouponsPresenter.digitalCoupon");
      // The card's transition name becomes the campaign id, so the shared-element enter transition
      // set in onCreate can match it by name.
      DigitalCouponBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((MaterialCardView)binding.card).setTransitionName(campaign.getId());

      // Everything below runs only with an attached activity. An exception, such as from missing
      // attributes, is printed and leaves the later views unfilled.
      try {
         FragmentActivity activity = this.getActivity();
         if (activity != null) {
            String imageUri = campaign.getAttributes().getImageUri();
            // The image load is skipped when the URI is null or empty, or contains "null" anywhere
            // with matching case. For example, "img/null.png" is skipped.
            if (imageUri != null && !StringsKt.contains(imageUri, "null", false) && imageUri.length() != 0) {
               Locale locale = Locale.getDefault();
               Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
               // The URI is lowercased only for the suffix test, so "Default-Image.PNG" is skipped
               // too. Any other URI is loaded in its original case.
               String lowerCaseUri = imageUri.toLowerCase(locale);
               Intrinsics.checkNotNullExpressionValue(lowerCaseUri, "this as java.lang.String).toLowerCase(locale)");
               if (!StringsKt.endsWith(lowerCaseUri, "default-image.png", false)) {
                  // The memory cache stays on, Glide picks the disk strategy, and
                  // ImageLoadListener receives the outcome of the load.
                  RequestBuilder request = ((RequestBuilder)((RequestBuilder)Glide.with(activity).load(imageUri).skipMemoryCache(false)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).listener(new ImageLoadListener());
                  binding = this.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  request.into((ImageView)binding.image);
               }
            }

            // The name is set whether or not an image was loaded.
            binding = this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((TextView)binding.name).setText(campaign.getAttributes().getName());
            String description = campaign.getAttributes().getDescription();
            // The description gets the same "null" and empty test as the image. A failing value
            // hides the card with GONE so that it takes no layout space; otherwise the text is
            // shown in a visible card.
            if (description != null && !StringsKt.contains(description, "null", false) && description.length() != 0) {
               binding = this.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((TextView)binding.description).setText(description);
               binding = this.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((MaterialCardView)binding.descriptionCard).setVisibility(View.VISIBLE);
            } else {
               binding = this.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((MaterialCardView)binding.descriptionCard).setVisibility(View.GONE);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   static {
      DEFAULT_INT = 0;
   }

   public DigitalCouponFragment() {
      // Only wraps this fragment in ArgumentsProvider. Nothing is read from the arguments until
      // args.getValue is called.
      this.args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(DigitalCouponFragmentArgs.class), new ArgumentsProvider(this));
   }

}
