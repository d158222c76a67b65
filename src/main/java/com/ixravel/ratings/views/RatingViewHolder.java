/*
 * Row holder for one rating entry. ButterKnife binds the name label and the RatingBar. The
 * constructor stores the context and presenter, then styles the name with the theme color and the
 * regular font.
 */
package com.ixravel.ratings.views;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lahza.app.R;

import app.ratings.RatingsPresenter;
import app.ratings.RatingsView;

import app.core.DimensionUtils;

import fonts.FontManager;

public class RatingViewHolder extends RecyclerView.ViewHolder implements RatingsView {

    /**
     * Needed by setupViews to resolve the theme color.
     */
    public Context context;
    public RatingsPresenter presenter;

    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.value)
    public RatingBar value;

    public void setupViews() {
        name.setTextColor(DimensionUtils.getThemeColor(context));
    }

    public void setupFonts() {
        name.setTypeface(FontManager.Fonts.regular);
    }

    public void setupTranslations() {

    }

    public void setPresenter(RatingsPresenter presenter) {
        RatingsPresenter ratingsPresenter = (RatingsPresenter) presenter;
    }

    public RatingViewHolder(Context context, RatingsPresenter presenter, View view) {
        super(view);
        // Binding must happen before setupViews and setupFonts, since both read name.
        ButterKnife.bind(this, view);

        this.context = context;
        this.presenter = presenter;
        setupViews();
        setupFonts();
    }
}
