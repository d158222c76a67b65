/*
 * Holds a list item's views for two layout variants and records in variant which constructor built
 * it. The shared fields take different widget classes in each variant, so code that reads them
 * checks variant before casting.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.tubb.smrv.SwipeMenuRecyclerView;

public final class ListItemBinding {
    // 0 for the first layout variant, 1 for the second.
    public final int variant;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View card;

    /**
     * container, image, label and progress are typed concretely and hold that type in both
     * variants; only the View-typed fields vary.
     */
    @NonNull
    public final ImageView container;

    @NonNull
    public final View divider;

    @NonNull
    public final View footer;

    @NonNull
    public final View header;

    @NonNull
    public final TextView image;

    @NonNull
    public final MaterialCardView label;

    @NonNull
    public final LinearLayout progress;

    @NonNull
    public final View subtitle;

    @NonNull
    public final View thumbnail;

    /**
     * Variant 0: header is a SwipeMenuRecyclerView, footer a ShimmerFrameLayout, divider a
     * ConstraintLayout, image an EditText, and subtitle and thumbnail are AppCompatTextViews.
     */
    public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View card,
            @NonNull ImageView container, @NonNull ConstraintLayout divider,
            @NonNull ShimmerFrameLayout footer, @NonNull SwipeMenuRecyclerView header,
            @NonNull EditText image, @NonNull MaterialCardView label,
            @NonNull LinearLayout progress, @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView thumbnail) {
        this.variant = 0;
        this.root = rootView;
        this.card = card;
        this.container = container;
        this.divider = divider;
        this.footer = footer;
        this.header = header;
        this.image = image;
        this.label = label;
        this.progress = progress;
        this.subtitle = subtitle;
        this.thumbnail = thumbnail;
    }

    /**
     * Variant 1: the same fields hold an ImageView header, a TextView footer and divider, a
     * TextView image, a ProgressBar subtitle and a LinearLayout thumbnail. For example, casting
     * subtitle to TextView works for variant 0 but throws for variant 1.
     */
    public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView label,
            @NonNull TextView divider, @NonNull ImageView container,
            @NonNull TextView footer, @NonNull View card,
            @NonNull ImageView header, @NonNull TextView image,
            @NonNull LinearLayout progress, @NonNull ProgressBar subtitle,
            @NonNull LinearLayout thumbnail) {
        this.variant = 1;
        this.root = rootView;
        this.label = label;
        this.divider = divider;
        this.container = container;
        this.footer = footer;
        this.card = card;
        this.header = header;
        this.image = image;
        this.progress = progress;
        this.subtitle = subtitle;
        this.thumbnail = thumbnail;
    }
}
