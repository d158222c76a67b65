/*
 * Gson type token for a single Rating, used by RatingsMergeCallback.
 */
package app.order.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Rating;

class RatingToken extends TypeToken<Rating> {
}
