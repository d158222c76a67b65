package re;

import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;

import java.util.Comparator;

/**
 * The order of a combo component's items: a combo item carries no order of its own, so they keep
 * the order the menu file lists them in (the sort is stable).
 */
public final class ComponentModifierOrder implements Comparator<ComponentModifierItem> {
    public static final ComponentModifierOrder INSTANCE = new ComponentModifierOrder();

    @Override
    public int compare(ComponentModifierItem first, ComponentModifierItem second) {
        return 0;
    }
}
