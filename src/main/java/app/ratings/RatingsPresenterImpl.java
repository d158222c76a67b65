/*
 * Presenter that owns the ratings list and registers itself with its view on construction. start()
 * sets up the view's widgets, fonts and translations in that order, and the adapter reads counts
 * and rows from the same list.
 */
package app.ratings;

import app.ratings.listeners.RatingBarChangeListener;

import com.ixravel.ratings.views.RatingViewHolder;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.ArrayList;
import java.util.List;

public final class RatingsPresenterImpl implements RatingsPresenter {

    /**
     * Starts empty; getRatings returns this same list, not a copy, so changes made through it are
     * seen by every method here.
     */
    public List<Rating> ratings = new ArrayList<>();
    public RatingsView        view;

    public RatingsPresenterImpl(RatingsView ratingsView) {
        view = ratingsView;
        ratingsView.setPresenter(this);
    }

    @Override
    public void start() {
        this.view.setupViews();
        this.view.setupFonts();
        this.view.setupTranslations();
    }

    @Override
    public void setRatingAt(int position, int value) {
        // Positions index this list, so an out-of-range position throws IndexOutOfBoundsException.
        this.ratings.get(position).getAttributes().setRating(value);
    }

    @Override
    public List<Rating> getRatings() {
        return this.ratings;
    }

    @Override
    public int getRatingCount() {
        return this.ratings.size();
    }

    @Override
    public void bindRatingViewHolder(int position, RatingViewHolder holder) {
        Rating rating = this.ratings.get(position);
        holder.name.setText(rating.getAttributes().getName());
        holder.value.setRating(rating.getAttributes().getRating());
        holder.value.setOnRatingBarChangeListener(new RatingBarChangeListener(holder));
    }
}
