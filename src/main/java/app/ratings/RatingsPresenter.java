/*
 * Contract between the ratings list and its data: read or change a rating by list position, count
 * the ratings, and fill a row.
 */
package app.ratings;

import app.base.BasePresenter;

import com.ixravel.ratings.views.RatingViewHolder;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

public interface RatingsPresenter extends BasePresenter {
    void setRatingAt(int position, int value);

    List<Rating> getRatings();

    int getRatingCount();

    void bindRatingViewHolder(int position, RatingViewHolder holder);
}
