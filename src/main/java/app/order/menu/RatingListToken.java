/*
 * Gson type token for a List of Rating, read by RatingsLoadCallback.
 */
package app.order.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

class RatingListToken extends TypeToken<List<Rating>> {
}
