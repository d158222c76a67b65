/*
 * Shows combo component modifier items as fixed-size cards in a RecyclerView, each with a
 * localized name, an image, and a check mark when selected. onBindViewHolder sizes each card from
 * the screen width, builds the label (with an HTML-colored surcharge for selected items that have
 * a price), loads the image through Glide, and attaches an ItemClickListener that carries the
 * adapter, the item and its position. The activity, items and MenuPresenter callback sit in public
 * fields that those listeners receive through the adapter.
 */
package com.ixravel.menu.adapters;

import android.app.Activity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppCache;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.menu.MenuPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Translated;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ComboItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<ComponentModifierItem> items;
    public MenuPresenter callback;
    public int columnCount;


    public ComboItemListAdapter(Activity activity, List<ComponentModifierItem> items, MenuPresenter callback, int columnCount) {
        this.items = items;
        this.activity = activity;
        this.callback = callback;
        this.columnCount = columnCount;
    }

    /**
     * Picks the translation by locale tag, ignoring case: "en-us" gives English and "fr" gives
     * French, while any other tag, including plain "en", falls through to Arabic.
     */
    public final String localize(String language, Translated translated) {
        String text;
        if (language.equalsIgnoreCase("en-us")) {
            text = translated.getEnglish();
        } else if (language.equalsIgnoreCase("fr")) {
            text = translated.getFrench();
        } else {
            text = translated.getArabic();
        }

        return text;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderData(com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_common_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderData viewHolder = (ViewHolderData) holder;
        final ComponentModifierItem item = this.items.get(position);
        final Activity activity = this.activity;
        // If reading the metrics throws, the stack trace is printed and binding goes on with the
        // metrics at their defaults.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (activity != null) {
            try {
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Three cards share the width left after the pixel_40 dimension, and the height adds a
        // seventh of that. Example: a 1080 px screen with a 120 px dimension gives width
        // (1080-120)/3 = 320, height 320 + 45 = 365 by integer division, and an image height of
        // (int)(365*0.6) = 219.
        int width = (displayMetrics.widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.pixel_40)) / 3;
        int height = width + width / 7;
        viewHolder.mainCard.getLayoutParams().width = width;
        viewHolder.mainCard.getLayoutParams().height = height;
        viewHolder.imageModifierItem.getLayoutParams().width = width;
        viewHolder.imageModifierItem.getLayoutParams().height = (int) (height * 0.6);
        // A selected item shows the check mark, and a nonzero price appends "(+price)" wrapped in
        // a font tag with the main app color. A zero price leaves just the name followed by a
        // space.
        if (item.selected) {

            String formattedPrice = "";
            if (item.price != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("(<font color='");
                sb.append(AppCache.getInstance().getColorMain());
                sb.append("'>");
                sb.append("+");
                sb.append(InputValidator.formatPrice(item.price));
                sb.append("</font>)");
                formattedPrice = sb.toString();
            }

            String modeText = localize(LanguageManager.getInstance().getSavedLocaleTag(), item.name) + " " + formattedPrice;
            // SPANNABLE keeps the spans produced from the HTML so the colored price stays styled.
            viewHolder.mealSizeLabel.setText(Html.fromHtml(modeText), TextView.BufferType.SPANNABLE);
            viewHolder.checkSelected.setVisibility(View.VISIBLE);
        } else {


            viewHolder.mealSizeLabel.setText(localize(LanguageManager.getInstance().getSavedLocaleTag(), item.name));
            viewHolder.checkSelected.setVisibility(View.GONE);
        }


        String image = item.image;
        // A null path, or one containing default-image.png, gets the local placeholder directly
        // with no Glide request; Glide uses the same drawable while loading and on error.
        if (image != null && !image.contains("default-image.png")) {
            String imageUrl = InputValidator.formatImageUrl(item.image);


            Glide.with(this.activity).load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(RequestOptions.centerCropTransform())
                .placeholder(R.drawable.imagepicker_image_placeholder)
                .error(R.drawable.imagepicker_image_placeholder)
                .listener(new ModifierImageTarget(viewHolder))
                .into(viewHolder.imageModifierItem);


        } else {
            viewHolder.imageModifierItem.setImageResource(R.drawable.imagepicker_image_placeholder);
        }


        // The listener is rebuilt on every bind so it carries the item and position this recycled
        // holder now shows.
        viewHolder.mainCard.setOnClickListener(new ItemClickListener(this, item, position));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.mainCard)
        public CardView mainCard;

        @BindView(R.id.imageModifierItem)
        public ImageView imageModifierItem;

        @BindView(R.id.mealSizeLabel)
        public TextView mealSizeLabel;

        @BindView(R.id.checkSelected)
        public ImageView checkSelected;

        public ViewHolderData(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
