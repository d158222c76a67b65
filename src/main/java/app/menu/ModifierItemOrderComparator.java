package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

public class ModifierItemOrderComparator implements Comparator {
    public int compare(Object obj, Object obj2) {
        // Ascending attribute display order; subtraction can overflow for extreme values.
        return ((ModifierItem) obj).getAttributes().getDisplayOrder() - ((ModifierItem) obj2).getAttributes().getDisplayOrder();
    }
}
