/*
 * Gives Gson the generic List of OrderFeedback type for parsing feedback entries.
 */
package app.orders;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.OrderFeedback;

import java.util.List;

class OrderFeedbackListTypeToken extends TypeToken<List<OrderFeedback>> {
}
