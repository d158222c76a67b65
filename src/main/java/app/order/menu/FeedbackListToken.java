/*
 * Gson type token that lets fromJson build a typed List of OrderFeedback.
 */
package app.order.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.OrderFeedback;

import java.util.List;

class FeedbackListToken extends TypeToken<List<OrderFeedback>> {
}
