/*
 * Sorts order statuses by ascending sequence, as a difference of the two sequences: 2 against 4
 * returns -2, so sequence 2 comes first.
 */
package app.orders;

import com.ixravel.solosdk.api.models.objects.OrderStatus;

import java.util.Comparator;

public final class OrderStatusSequenceComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        OrderStatus orderStatus = (OrderStatus) obj;
        OrderStatus orderStatus2 = (OrderStatus) obj2;

        return orderStatus.getSequence() - orderStatus2.getSequence();
    }
}
