package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

//Class used to compare ModifierItem instances based on their display order   
public final class ModifierItemOrderComparator implements Comparator<ModifierItem> {

    //Method used to compare two ModifierItem instances based on their display order   
    @Override
    public final int compare(ModifierItem first, ModifierItem second) {
        // Sorts ascending by displayOrder. A negative result puts first before second.
        int v1 = first.getAttributes().getDisplayOrder();
        int v2 = second.getAttributes().getDisplayOrder();

        return v1 - v2;
    }
}
