/*
 * Shows an array of campaigns as cards in a RecyclerView. onCreateViewHolder inflates the
 * promotions item layout and checks that each required child view exists. It wraps those views in
 * an ItemPromotionsBinding, held by a CampaignViewHolder along with the selection callback.
 * onBindViewHolder highlights the card of the campaign cached as the current promo, fills in the
 * texts and attaches a click listener. It then loads the campaign image through Glide, falling
 * back to a default image. ImageLoadListener switches between the image and the progress bar once
 * the load ends.
 */
package app.promotions;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPromotionsBinding;
import app.core.AppCache;
import androidx.viewbinding.ViewBindings;
import app.listeners.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CampaignAdapter extends RecyclerView.Adapter {

    /**
     * Handed to every view holder when that holder is created.
     */
    @NotNull
    public Function1<? super Campaign, Unit> onSelect;
    /**
     * Backing data: its length is the item count and positions index straight into it, so
     * replacing it without notifying the adapter leaves bound rows stale.
     */
    @NotNull
    public Campaign[] campaigns;

    public CampaignAdapter(@NotNull Campaign[] campaigns, @NotNull Function1<? super Campaign, Unit> onSelect) {
        super();
        this.campaigns = campaigns;
        this.onSelect = onSelect;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotions, parent, false);

        // missingId is advanced before each lookup, so when a lookup returns null the exception
        // below names that view; for example, with card present but digital_desc absent, the
        // message names digital_desc.
        int missingId = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card);
        if (card != null) {
            missingId = R.id.digital_desc;
            TextView descText = (TextView) ViewBindings.findChildViewById(view, R.id.digital_desc);
            if (descText != null) {
                missingId = R.id.digital_image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.digital_image);
                if (image != null) {
                    missingId = R.id.digital_name;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.digital_name);
                    if (nameText != null) {
                        missingId = R.id.divider;
                        View divider = ViewBindings.findChildViewById(view, R.id.divider);
                        if (divider != null) {
                            missingId = R.id.image_ordertype;
                            ImageView orderTypeImage = (ImageView) ViewBindings.findChildViewById(view, R.id.image_ordertype);
                            if (orderTypeImage != null) {
                                missingId = R.id.ordertype;
                                TextView orderTypeText = (TextView) ViewBindings.findChildViewById(view, R.id.ordertype);
                                if (orderTypeText != null) {
                                    missingId = R.id.ordertype_requirements;
                                    LinearLayout orderTypeRequirements = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ordertype_requirements);
                                    if (orderTypeRequirements != null) {
                                        missingId = R.id.progress_image;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_image);
                                        if (progressBar != null) {
                                            missingId = R.id.time_requirements;
                                            LinearLayout timeRequirements = (LinearLayout) ViewBindings.findChildViewById(view, R.id.time_requirements);
                                            if (timeRequirements != null) {
                                                missingId = R.id.time_text;
                                                // time_text is only checked for presence; the
                                                // binding is built from the other ten views.
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.time_text) != null) {
                                                    ItemPromotionsBinding binding = new ItemPromotionsBinding((ConstraintLayout) view, card, descText, image,
                                                            nameText, divider, orderTypeImage, orderTypeText, orderTypeRequirements, progressBar, timeRequirements);
                                                    return new CampaignViewHolder(binding, onSelect);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a CampaignViewHolder.
        CampaignAdapter.CampaignViewHolder promoViewHolder = (CampaignAdapter.CampaignViewHolder) holder;
        Intrinsics.checkNotNullParameter(promoViewHolder, "holder");
        Campaign campaign = campaigns[position];
        Intrinsics.checkNotNullParameter(campaign, "campaign");

        // A stroke of 2 marks the campaign whose id equals the cached promo's id, compared
        // case-sensitively since ignoreCase is false. Every other card is reset to 0, because a
        // recycled card would otherwise keep the stroke from its previous campaign.
        if (AppCache.getInstance().getCampaignPromo() != null && kotlin.text.StringsKt.equals(campaign.getId(), AppCache.getInstance().getCampaignPromo().getId(), false)) {
            promoViewHolder.binding.card.setStrokeWidth(2);
        } else {
            promoViewHolder.binding.card.setStrokeWidth(0);
        }

        // A new listener is attached on every bind, so a click carries the campaign now shown
        // rather than one from an earlier position.
        promoViewHolder.binding.card.setOnClickListener(new ItemClickListener(promoViewHolder, campaign, 5));

        ((TextView) promoViewHolder.binding.subtitle).setText(campaign.getAttributes().getName());

        ((TextView) promoViewHolder.binding.header).setText(campaign.getAttributes().getDescription());

        // A null image, the literal text null or an empty string all use the default image. So
        // does any URI containing default-image.png in any letter case; for example, one ending in
        // Default-Image.PNG lowercases to a match.
        String image = campaign.getAttributes().getImageUri();
        if (image == null || kotlin.text.StringsKt.equals(image, "null", false) || image.length() == 0) {
            image = "https://cdn.media.example/system/default-image.png";
        } else {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String lowerCase = image.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            if (StringsKt.contains(lowerCase, "default-image.png", false)) {
                image = "https://cdn.media.example/system/default-image.png";
            }
        }

        // Memory caching stays enabled, and DiskCacheStrategy.ALL stores both the downloaded data
        // and the decoded resource on disk.
        RequestBuilder<Drawable> requestBuilder = Glide.with(promoViewHolder.itemView.getContext())
                .load(image)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // The listener toggles this holder's image and progress bar when the load ends.
        requestBuilder.listener(new ImageLoadListener(promoViewHolder))
                .into(promoViewHolder.binding.image);
    }

    @Override
    public int getItemCount() {
        // An empty array gives zero rows, so no holder is created or bound.
        return campaigns.length;
    }

    /**
     * Holds the bound views and the selection callback for one campaign card.
     */
    public static final class CampaignViewHolder extends RecyclerView.ViewHolder {
        /**
         * Equals the default view type 0, since this adapter does not override getItemViewType.
         */
        public static final int VIEW_TYPE = 0;
        @NotNull
        public final ItemPromotionsBinding binding;
        @NotNull
        public final Function1<Campaign, Unit> onSelect;

        // Checks the callback and picks the root view before the superclass constructor runs
        @NotNull
        private static ConstraintLayout rootOf(ItemPromotionsBinding binding, Function1<? super Campaign, Unit> onSelect) {
            Intrinsics.checkNotNullParameter(onSelect, "onSelect");
            // Both branches return the same root, so bindingType does not change the result.
            switch (binding.bindingType) {
                case 0:
                    return binding.root;
                default:
                    return binding.root;
            }
        }

        public CampaignViewHolder(@NotNull ItemPromotionsBinding binding, @NotNull Function1<? super Campaign, Unit> onSelect) {
            super(rootOf(binding, onSelect));
            this.binding = binding;
            // The unchecked cast only narrows the wildcard type of the same callback object.
            this.onSelect = (Function1<Campaign, Unit>) onSelect;
        }

    }
}
