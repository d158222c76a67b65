/*
 * Fills every bound field of a LanguageActivity from its content view, one id at a time, each cast
 * to the field's declared type. Utils.findRequiredView stops with an error naming the field when
 * an id is missing from the layout. Utils.castView does the same when the view found has a
 * different type. The activity's setupViews and click handlers use these fields, so all of them
 * must exist in activity_language.
 */
package com.ixravel.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;

public class LanguageActivity_ViewBinding implements Unbinder {
    /**
     * Runs inside ButterKnife.bind, after setContentView has inflated activity_language, so the
     * source view already holds every id below.
     */
    public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
        // Title and message must be TextViews, because each selection handler calls setText on
        // them.
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle,
                "field 'title'"), R.id.tvTitle, "field 'title'", TextView.class);
        // message resolves through com.garvatro.R, not the app's R. That id must match the view
        // inside activity_language, or the lookup fails at bind time.
        target.message = Utils.castView(Utils.findRequiredView(source, com.garvatro.R.id.message,
                "field 'message'"), com.garvatro.R.id.message, "field 'message'", TextView.class);
        // The three labels are recoloured on each selection, so they must be TextViews.
        target.arabicLabel = Utils.castView(Utils.findRequiredView(source, R.id.arabic_label,
                "field 'arabicLabel'"), R.id.arabic_label, "field 'arabicLabel'", TextView.class);
        target.englishLabel = Utils.castView(Utils.findRequiredView(source, R.id.english_label,
                "field 'englishLabel'"), R.id.english_label, "field 'englishLabel'", TextView.class);
        target.frenchLabel = Utils.castView(Utils.findRequiredView(source, R.id.french_label,
                "field 'frenchLabel'"), R.id.french_label, "field 'frenchLabel'", TextView.class);
        // The cards must be MaterialCardViews, since the selection handlers call setStrokeColor,
        // which only that class offers here.
        target.arabicCard = Utils.castView(Utils.findRequiredView(source, R.id.arabic_card,
                "field 'arabicCard'"), R.id.arabic_card, "field 'arabicCard'", MaterialCardView.class);
        target.englishCard = Utils.castView(Utils.findRequiredView(source, R.id.english_card,
                "field 'englishCard'"), R.id.english_card, "field 'englishCard'", MaterialCardView.class);
        target.frenchCard = Utils.castView(Utils.findRequiredView(source, R.id.french_card,
                "field 'frenchCard'"), R.id.french_card, "field 'frenchCard'", MaterialCardView.class);
        // These three rows take the click listeners and have their visibility set from the
        // concept's language list, so they must be ConstraintLayouts.
        target.arabic = Utils.castView(Utils.findRequiredView(source, R.id.arabic,
                "field 'arabic'"), R.id.arabic, "field 'arabic'", ConstraintLayout.class);
        target.english = Utils.castView(Utils.findRequiredView(source, R.id.english,
                "field 'english'"), R.id.english, "field 'english'", ConstraintLayout.class);
        target.french = Utils.castView(Utils.findRequiredView(source, R.id.french,
                "field 'french'"), R.id.french, "field 'french'", ConstraintLayout.class);
        // The icons' visibility is the stored selection that the proceed handler reads back, so
        // each one must be an ImageView that supports setColorFilter.
        target.arabicIcon = Utils.castView(Utils.findRequiredView(source, R.id.arabic_icon,
                "field 'arabicIcon'"), R.id.arabic_icon, "field 'arabicIcon'", ImageView.class);
        target.englishIcon = Utils.castView(Utils.findRequiredView(source, R.id.english_icon,
                "field 'englishIcon'"), R.id.english_icon, "field 'englishIcon'", ImageView.class);
        target.frenchIcon = Utils.castView(Utils.findRequiredView(source, R.id.french_icon,
                "field 'frenchIcon'"), R.id.french_icon, "field 'frenchIcon'", ImageView.class);
        // Proceed must be a MaterialButton; its background is tinted and its text changes with the
        // selected language.
        target.proceed = Utils.castView(Utils.findRequiredView(source, R.id.proceed,
                "field 'proceed'"), R.id.proceed, "field 'proceed'", MaterialButton.class);
    }

    @Override
    public void unbind() {
    }
}
