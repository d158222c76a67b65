package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

// Class used to compare ModifierGroup instances based on their display order  
public final class ModifierGroupOrderComparator implements Comparator<ModifierGroup> {

    // Method used to compare two ModifierGroup instances based on their display order  
    @Override
    public final int compare(ModifierGroup first, ModifierGroup second) {
        // Sorts ascending by the displayOrder attribute, which for menu groups is the value copied
        // from the menu group.
        int v1 = first.getAttributes().getDisplayOrder();
        int v2 = second.getAttributes().getDisplayOrder();

        return v1 - v2;
    }
}
