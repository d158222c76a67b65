/*
 * Orders statuses by ascending sequence, the order hideProgress uses before showing the timeline.
 */
package app.order.menu;

import com.ixravel.solosdk.api.models.objects.OrderStatus;

import java.util.Comparator;

public final class OrderStatusComparator implements Comparator<OrderStatus> {
    @Override
    public int compare(OrderStatus status1, OrderStatus status2) {
        return status1.getSequence() - status2.getSequence();
    }
}
