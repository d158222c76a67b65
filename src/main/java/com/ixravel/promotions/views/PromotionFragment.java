/*
 * Shows one promotion campaign: its name, description, a square image, the list of rules, and a
 * button to redeem or remove the promo. The campaign arrives as JSON in the navigation arguments.
 * It is read through NavArgsLazy and FragmentArgumentsProvider and parsed with Gson in onCreate,
 * so it exists before onCreateView and onViewCreated use it. onViewCreated fills the rules
 * adapter, texts and image, then uses AppCache and PromotionUtils to decide whether and how the
 * button reacts. finishWithAction returns a chosen action to the caller as a fragment result and
 * pops the back stack.
 */
package com.ixravel.promotions.views;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.NavArgsLazy;

import base.BaseFragment;

import binding.PromotionBinding;

import androidx.core.os.BundleKt;

import androidx.viewbinding.ViewBindings;
import app.errors.AppUtils;

import app.core.AppCache;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.CampaignAttributes;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.PromotionAttributes;
import com.ixravel.solosdk.api.models.objects.PromotionRules;

import cart.listeners.OrderTypeClickListener;

import com.bumptech.glide.request.RequestListener;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import androidx.navigation.fragment.NavHostFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import promo.PromotionViewModel;
import promo.ShowPromotionCallback;

import app.promotions.PromotionRulesAdapter;

import app.ui.PromotionUtils;

import com.bumptech.glide.load.DataSource;

import androidx.emoji2.text.g_2;

import com.bumptech.glide.request.target.Target;
import kotlin.text.StringsKt;


public final class PromotionFragment extends BaseFragment {

    public static final int ZERO = 0;

    /**
     * Set in onCreateView. Each later use re-reads and checks it, throwing through Intrinsics if
     * it was never set.
     */
    public PromotionBinding binding;

    /**
     * Resolves PromotionViewModel from the fragment's arguments on first getValue;
     * FragmentArgumentsProvider throws if the arguments are null.
     */
    @NotNull
    public final NavArgsLazy viewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(PromotionViewModel.class), new FragmentArgumentsProvider(this));

    /**
     * Parsed in onCreate and may be null, for example when the argument JSON is null; each read
     * below guards against that before dereferencing.
     */
    @Nullable
    public Campaign campaign;

    /**
     * Starts empty and is replaced in onViewCreated by the campaign's rules. It is reset to an
     * empty list when that lookup finds none, so the code after it works on a list.
     */
    @Nullable
    public List<? extends PromotionRules> rules = new ArrayList<>();

    /**
     * Created on first getValue by RulesAdapterFactory with no rules; that same adapter instance
     * is refilled and attached in onViewCreated.
     */
    @NotNull
    public final Lazy rulesAdapter = (Lazy) LazyKt.lazy(RulesAdapterFactory.instance);

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Maps campaignJson from the navigation arguments into a Campaign with the shared Gson
        // instance. Malformed JSON throws here, and nothing in this method catches it.
        this.campaign = AppUtils.getGson().fromJson(((PromotionViewModel) this.viewModel.getValue()).campaignJson, Campaign.class);
    }

    /**
     * Inflates the promotion layout and checks each required child in turn; the first one missing
     * is reported by resource name in a NullPointerException. The app bar, scroll view and
     * coordinator are only checked for presence. The button, texts, image, shimmer, list and label
     * go into the binding.
     */
    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_promotion, viewGroup, false);
        int missingId;
        if (((AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appbar)) != null) {
            MaterialButton availButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.avail);
            if (availButton != null) {
                if (((NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.content_main)) != null) {
                    if (((CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.coordinator_layout)) != null) {
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.digital_desc);
                        if (textView != null) {
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.digital_name);
                            if (textView2 != null) {
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.garvatro.R.id.image);
                                if (imageView != null) {
                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.image_shimmer);
                                    if (shimmerFrameLayout != null) {
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
                                        if (recyclerView != null) {
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.requirements_label);
                                            if (textView3 != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                this.binding = new PromotionBinding(constraintLayout, availButton, textView, textView2, imageView, shimmerFrameLayout, recyclerView, textView3);
                                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                                return constraintLayout;
                                            }
                                            missingId = R.id.requirements_label;
                                        } else {
                                            missingId = R.id.recycler_view;
                                        }
                                    } else {
                                        missingId = R.id.image_shimmer;
                                    }
                                } else {
                                    missingId = com.garvatro.R.id.image;
                                }
                            } else {
                                missingId = R.id.digital_name;
                            }
                        } else {
                            missingId = R.id.digital_desc;
                        }
                    } else {
                        missingId = R.id.coordinator_layout;
                    }
                } else {
                    missingId = R.id.content_main;
                }
            } else {
                missingId = R.id.avail;
            }
        } else {
            missingId = R.id.appbar;
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        List<? extends PromotionRules> promotionRules;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        try {
            // Walks campaign, promotion, attributes and rules, and a null at any step leaves the
            // result null. If a getter throws, the exception is printed and rules keeps its
            // earlier value.
            Campaign campaign = this.campaign;
            Promotion promotion;
            PromotionAttributes attributes;
            promotionRules = null;
            if (!(campaign == null || (promotion = campaign.getPromotion()) == null || (attributes = promotion.getAttributes()) == null)) {
                promotionRules = attributes.getRules();
            }
            this.rules = promotionRules;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Turns a missing rule list into an empty one so the adapter and the rules check below
        // receive a list.
        if (this.rules == null) {
            this.rules = new ArrayList<>();
        }
        Collection<? extends PromotionRules> currentRules = this.rules;
        if (currentRules != null) {
            PromotionRulesAdapter adapter = (PromotionRulesAdapter) this.rulesAdapter.getValue();
            // The list is copied into an array, handed to the adapter and announced with
            // notifyDataSetChanged before the adapter is set on the RecyclerView.
            PromotionRules[] ruleArray = (PromotionRules[]) currentRules.toArray(new PromotionRules[0]);
            Objects.requireNonNull(adapter);
            Intrinsics.checkNotNullParameter(ruleArray, "promotionRules");
            adapter.rules = ruleArray;
            adapter.notifyDataSetChanged();
            PromotionBinding adapterBinding = this.binding;
            if (adapterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            adapterBinding.recyclerView.setAdapter((PromotionRulesAdapter) this.rulesAdapter.getValue());
        }
        PromotionBinding labelBinding = this.binding;
        if (labelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        androidx.emoji2.text.g_2.i("requirements", " Requirements", labelBinding.requirementsLabel);
        PromotionBinding redeemBinding = this.binding;
        if (redeemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        g_2.i("redeem_this_promo_caps", "REDEEM THIS PROMO", redeemBinding.availButton);
        PromotionBinding nameBinding = this.binding;
        if (nameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView digitalName = nameBinding.digitalName;
        Campaign campaign2 = this.campaign;
        CampaignAttributes attributes2;
        String name = (campaign2 == null || (attributes2 = campaign2.getAttributes()) == null) ? null : attributes2.getName();
        digitalName.setText(name);
        PromotionBinding descBinding = this.binding;
        if (descBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView digitalDesc = descBinding.digitalDesc;
        Campaign campaign3 = this.campaign;
        CampaignAttributes attributes3;
        String description = (campaign3 == null || (attributes3 = campaign3.getAttributes()) == null) ? null : attributes3.getDescription();
        digitalDesc.setText(description);
        Campaign campaign4 = this.campaign;
        CampaignAttributes attributes4;
        String imageUri = (campaign4 == null || (attributes4 = campaign4.getAttributes()) == null) ? null : attributes4.getImageUri();
        // Falls back to the stock default image in four cases: the URI is null, it is the text
        // "null" in any case, it is empty, or it already names default-image.png. The name check
        // lowercases first, so a path ending in "Default-Image.PNG" also matches.
        if (imageUri == null || StringsKt.equals(imageUri, "null", true) || imageUri.length() == 0 || StringsKt.contains(imageUri.toLowerCase(Locale.getDefault()), "default-image.png", false)) {
            imageUri = "https://cdn.storefront.example/system/default-image.png";
        }
        Activity requireActivity = requireActivity();
        // The screen width sizes the image as a square: a display 1080 pixels wide gives a 1080 ×
        // 1080 view. If reading the metrics throws, widthPixels keeps its initial zero and the
        // image is laid out at 0 × 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (requireActivity != null) {
            try {
                requireActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        int widthPixels = displayMetrics.widthPixels;
        PromotionBinding widthBinding = this.binding;
        if (widthBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        widthBinding.image.getLayoutParams().width = widthPixels;
        PromotionBinding heightBinding = this.binding;
        if (heightBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        heightBinding.image.getLayoutParams().height = widthPixels;
        // Shows the image once loaded, the shimmer placeholder if loading fails
        com.bumptech.glide.RequestBuilder request = ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) Glide.with(this).load(imageUri).skipMemoryCache(false))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).listener(new RequestListener() {
            // On failure the image is hidden but keeps its space, and the shimmer shows in its
            // place. Returning false leaves Glide's own failure handling on the target in effect.
            @Override
            public final boolean onLoadFailed(@Nullable GlideException exception, @NotNull Object model, @NotNull Target target,
                    boolean isFirstResource) {
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                PromotionBinding imageBinding = PromotionFragment.this.binding;
                if (imageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                imageBinding.image.setVisibility(View.INVISIBLE);
                PromotionBinding shimmerBinding = PromotionFragment.this.binding;
                if (shimmerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                shimmerBinding.imageShimmer.setVisibility(View.VISIBLE);
                return false;
            }

            // Returning false lets Glide set the drawable on the image view itself; this method
            // only swaps visibility and removes the shimmer from layout with GONE.
            @Override
            public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                Drawable drawable = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                PromotionBinding imageBinding = PromotionFragment.this.binding;
                if (imageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                imageBinding.image.setVisibility(View.VISIBLE);
                PromotionBinding shimmerBinding = PromotionFragment.this.binding;
                if (shimmerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                shimmerBinding.imageShimmer.setVisibility(View.GONE);
                return false;
            }
        });
        PromotionBinding targetBinding = this.binding;
        if (targetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The load is started only here, after the listener is attached, so either outcome reaches
        // the visibility switch.
        request.into(targetBinding.image);
        List<? extends PromotionRules> list = this.rules;
        if (list != null) {
            // Marks whether this campaign is the promo currently held in AppCache: matching ids
            // set the flag and relabel the button for removal. The flag object is shared by
            // reference with the click listener below.
            final BooleanRef booleanRef = new BooleanRef();
            if (AppCache.getInstance().getCampaignPromo() != null) {
                Campaign campaign6 = this.campaign;
                // Intrinsics.areEqual treats two null ids as equal, so a campaign without an id
                // matches a cached promo that also has none.
                if (Intrinsics.areEqual(campaign6 != null ? campaign6.getId() : null, AppCache.getInstance().getCampaignPromo().getId())) {
                    booleanRef.element = true;
                    PromotionBinding removeBinding = this.binding;
                    if (removeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    g_2.i("remove_promo_caps", "REMOVE PROMO", removeBinding.availButton);
                }
            }
            // The button gets a click handler only when PromotionUtils.allRulesMet accepts the
            // list. Otherwise ShowPromotionCallback runs with the host activity, if it is a
            // BaseActivity, and the listener is removed so the button does nothing. The
            // relabelling above happens before this check, so an applied promo whose rules are not
            // met shows the remove label without a handler.
            if (PromotionUtils.allRulesMet(list)) {
                PromotionBinding clickBinding = this.binding;
                if (clickBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                clickBinding.availButton.setOnClickListener(new OrderTypeClickListener(booleanRef, this, 5));
            } else {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    ShowPromotionCallback callback = new ShowPromotionCallback(this);
                    if (baseActivity != null) {
                        callback.invoke(baseActivity);
                    }
                }
                PromotionBinding clickBinding = this.binding;
                if (clickBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                clickBinding.availButton.setOnClickListener(null);
            }
        }
    }

    /**
     * Sends the action to whoever listens for request key "auth_result", under bundle key
     * "action", then leaves this screen by popping the back stack. PopupFragment uses the same
     * request key with different bundle keys.
     */
    public final void finishWithAction(@NotNull String str) {
        FragmentKt.setFragmentResult(this, "auth_result", BundleKt.bundleOf(new Pair("action", str)));
        NavHostFragment.findNavController(this).popBackStack();
    }
}
