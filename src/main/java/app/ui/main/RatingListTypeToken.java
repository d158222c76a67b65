/*
 * Gson type token that lets loadRatings parse the data array into a list of Rating.
 */
package app.ui.main;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

class RatingListTypeToken extends TypeToken<List<Rating>> {
    public RatingListTypeToken() {}
}
