/*
 * Holds a language picker's views in View-typed fields so that two layout variants fit. bind
 * serves only the segmented-button variant: it looks up the three language buttons and their group
 * below the root, uses the root itself as both root and container, and throws at the first missing
 * id. The second constructor fills the same fields from a card-based layout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;

public final class LanguageSelectorBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View arabicButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View englishButton;

    @NonNull
    public final View frenchButton;

    @NonNull
    public final View languageGroup;

    /**
     * Segmented variant. bind passes the root twice, so root and container are the same object in
     * any binding it returns.
     */
    public LanguageSelectorBinding(@NonNull ConstraintLayout root, @NonNull SegmentedButton arabic,
            @NonNull SegmentedButton english, @NonNull SegmentedButton french,
            @NonNull ConstraintLayout container,
            @NonNull SegmentedButtonGroup languageSegmented) {
        this.root = root;
        this.arabicButton = arabic;
        this.englishButton = english;
        this.frenchButton = french;
        this.container = container;
        this.languageGroup = languageSegmented;
    }

    /**
     * Card variant: the fields receive views that do not match their names. englishButton gets the
     * card, arabicButton the content layout, frenchButton the icon and languageGroup the label, so
     * readers must not cast these fields to SegmentedButton here.
     */
    public LanguageSelectorBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView card,
            @NonNull ConstraintLayout container, @NonNull ConstraintLayout content,
            @NonNull ImageView icon, @NonNull TextView label) {
        this.root = root;
        this.englishButton = card;
        this.container = container;
        this.arabicButton = content;
        this.frenchButton = icon;
        this.languageGroup = label;
    }

    @NonNull
    public static LanguageSelectorBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.arabic;
            SegmentedButton arabic = (SegmentedButton) ViewBindings.findChildViewById(rootView, id);
            if (arabic == null) {
                break missingId;
            }

            id = R.id.english;
            SegmentedButton english = (SegmentedButton) ViewBindings.findChildViewById(rootView, id);
            if (english == null) {
                break missingId;
            }

            id = R.id.french;
            SegmentedButton french = (SegmentedButton) ViewBindings.findChildViewById(rootView, id);
            if (french == null) {
                break missingId;
            }

            // The root is cast here, after three lookups have passed. A root that is not a
            // ConstraintLayout and also lacks arabic still reports the missing id first.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.language_segmented;
            SegmentedButtonGroup languageSegmented = (SegmentedButtonGroup) ViewBindings.findChildViewById(rootView, id);
            if (languageSegmented == null) {
                break missingId;
            }

            return new LanguageSelectorBinding(container, arabic, english,
                    french, container, languageSegmented);
        }
        // Reached only by a break. For example, with arabic and english found but french absent,
        // id is R.id.french and the message names french.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
