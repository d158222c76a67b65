/*
 * Writes each star change into the presenter at this row's adapter position.
 */
package app.ratings.listeners;

import android.widget.RatingBar;

import com.ixravel.ratings.views.RatingViewHolder;

/**
 * Keeps the stars the user gives on a row as that rating's value.
 */
public final class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingViewHolder holder;

    public RatingBarChangeListener(RatingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The cast truncates, so 3.5 stars are stored as 3. fromUser is ignored, so programmatic
        // changes are stored too.
        holder.presenter.setRatingAt(holder.getAdapterPosition(), (int) rating);
    }
}
