/*
 * Builds the modifier groups for every component item of the presenter's selected combo item. For
 * each component, it sorts the items and, per item, looks up that item's modifier groups in the
 * local database. It decodes each group and its modifier items from stored JSON and drops excluded
 * modifiers. It then applies the menu's own group settings and preselects defaults, and writes the
 * sorted groups back onto the item. When all combos are done, the updated item is serialized,
 * stored and shown through the presenter's view.
 */
package app.menu;

import app.core.AppCache;
import app.core.LanguageManager;
import app.core.MenuHelper;
import app.errors.AppUtils;

import com.google.gson.Gson;
import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItemCombo;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import re.ComponentModifierOrder;

// Used to load the modifiers for a combo item  
public final class ComboModifierLoader implements Runnable {

    /**
     * Presenter whose selectedItem supplies the combos and whose view receives the finished item;
     * its combo components are changed in place.
     */
    public final MenuItemPresenter repository;

    public ComboModifierLoader(MenuItemPresenter menuItemPresenter) {
        repository = menuItemPresenter;
    }

    // Used to load the modifiers for a combo item  
    @Override
    public final void run() {

        // Reference copy of one combo's components, refilled for each combo, so the element read
        // here is the same object reached through combo.components.get(k).
        List<MenuItemComponents> componentsList = new ArrayList<>();

        for (MenuItemCombo combo : repository.selectedItem.combo) {

            componentsList.clear();
            componentsList.addAll(combo.components);

            // Index k addresses both componentsList and combo.components, which stay aligned
            // because the copy is taken just before this loop.
            for (int k = 0; k < componentsList.size(); k++) {

                MenuItemComponents componentDto = componentsList.get(k);

                // skip components without items
                if (componentDto.items.isEmpty()) {
                    continue;
                }

                // The try covers one component: a failure while loading any of its groups is
                // printed and the loop moves on to the next component, leaving items already
                // updated as they are.
                try {

                    // sort items according to their order
                    Collections.sort(combo.components.get(k).items, ComponentModifierOrder.INSTANCE);

                    for (ComponentModifierItem componentModifierItem : componentDto.items) {

                        List<ModifierGroup> currentModifiersList;

                        // Position of this item in the sorted list, used at the end to write the
                        // built groups back onto the same item.
                        int index = componentDto.items.indexOf(componentModifierItem);

                        currentModifiersList = new LinkedList<>();

                        // Keys the menu's group settings by group id; these keys are the ids
                        // queried below, and a repeated id keeps the last group.
                        Map<String, ModifierGroup> modifierGroupMap = new HashMap<>();
                        for (ModifierGroup modifierGroup : componentModifierItem.modifierGroupsMap) {
                            modifierGroupMap.put(modifierGroup.getId(), modifierGroup);
                        }

                        // Loads the stored groups for the current application, one query per item,
                        // using the distinct ids from the map.
                        List<ModifierGroupDb> modifierGroupDbList = AppDatabase.getInstance().modifierGroupDao().findByIds(AppCache.getInstance().getApplication().getId(), modifierGroupMap.keySet().toArray(new String[modifierGroupMap.size()]));

                        for (ModifierGroupDb modifierGroupDb : modifierGroupDbList) {

                            // Size groups are dropped and never offered as combo modifiers.
                            if (modifierGroupDb.type == ModifierGroupType.SIZES.getValue()) {
                                continue;
                            }

                            // Stored group data is JSON; custom fields are parsed right after
                            // decoding, before the group is used further.
                            ModifierGroupCdn groupCdn = AppUtils.getGson().fromJson(modifierGroupDb.data, ModifierGroupCdn.class);

                            MenuHelper.parseModifierGroupCustomField(groupCdn);

                            // setup modifier group item
                            ModifierGroup menuModifierGroup = modifierGroupMap.get(groupCdn.getId());

                            // modifier ids excluded by the menu group
                            Set<String> excludedModifierList = new HashSet<>();

                            // A stored group with no matching menu group gets no menu exclusions
                            // and, further down, no menu overrides.
                            if (menuModifierGroup != null) {
                                if (menuModifierGroup.getExcludeModifiers() != null && !menuModifierGroup.getExcludeModifiers().isEmpty()) {
                                    for (Integer id : menuModifierGroup.getExcludeModifiers()) {
                                        excludedModifierList.add(id.toString());
                                    }
                                }
                            }

                            List<ModifierItem> modifierItemsList = new LinkedList<>();

                            // Loads the group's modifier items by the ids in its attributes and
                            // skips ids the menu group excludes, comparing strings, which is why
                            // the integer exclusions were turned into strings above.
                            for (ModifierItemDb modifierItemDb : AppDatabase.getInstance().modifierItemDao().findByApplicationAndIds(AppCache.getInstance().getApplication().getId(), groupCdn.getAttributes().getModifiers().toArray(new String[groupCdn.getAttributes().getModifiers().size()]))) {

                                if (!excludedModifierList.contains(modifierItemDb.id)) {
                                    ModifierItem modifierItem = ModifierItemCdn.convert(AppUtils.getGson().fromJson(modifierItemDb.data, ModifierItemCdn.class), LanguageManager.getInstance().getSavedLocaleTag());

                                    // An item whose own minimum is one starts selected, apart from
                                    // the group defaults applied later.
                                    modifierItem.getAttributes().setSelected(modifierItem.getAttributes().getMinimum() == 1);

                                    modifierItemsList.add(modifierItem);
                                }
                            }

                            // sort items according to their order
                            Collections.sort(modifierItemsList, new ModifierItemOrderComparator());

                            // The group is built from the stored data; the block below replaces
                            // its min, max, order, free count, defaults and visibility with the
                            // menu's values.
                            ModifierGroup modifierGroup = ModifierGroupCdn.convert(groupCdn, LanguageManager.getInstance().getSavedLocaleTag());

                            // apply the menu group's settings
                            if (menuModifierGroup != null) {
                                modifierGroup.getAttributes().setMinimum(menuModifierGroup.getMin());
                                modifierGroup.getAttributes().setMaximum(menuModifierGroup.getMax());
                                modifierGroup.getAttributes().setDisplayOrder(menuModifierGroup.getDisplayOrder());
                                modifierGroup.getAttributes().setFreeModifiersCount(menuModifierGroup.getFreeModifiersCount());
                                modifierGroup.setDefaultModifiers(new ArrayList<>(menuModifierGroup.getDefaultModifiers()));
                                modifierGroup.getAttributes().setVisibilityConfig(menuModifierGroup.getVisibilityConfig());
                            }

                            // check excluded modifiers
                            List<ModifierItem> filteredModifierList = new ArrayList<>();

                            // Second exclusion pass using the converted group's own
                            // excludeModifiers, matched against item ids ignoring case.
                            for (int i = 0; i < modifierItemsList.size(); i++) {

                                boolean exist = false;

                                // loop all exclude modifiers
                                for (int j = 0; j < modifierGroup.getExcludeModifiers().size(); j++) {
                                    if (modifierItemsList.get(i).getId().equalsIgnoreCase(String.valueOf(modifierGroup.getExcludeModifiers().get(j)))) {
                                        // excluded modifiers exists
                                        exist = true;
                                        break;
                                    }
                                }

                                if (!exist) {
                                    filteredModifierList.add(modifierItemsList.get(i));
                                }
                            }

                            //add items to group and group to list
                            if (filteredModifierList.size() > 0) {
                                Set<String> defaultModifierIdList = modifierGroup.getDefaultModifiers();
                                int listSize = filteredModifierList.size();

                                if (listSize > 0) {
                                    if (modifierGroup.getAttributes().getMinimum() > 0) {
                                        // With a required minimum and defaults set, defaults are
                                        // selected in display order until maximum of them are
                                        // selected.
                                        if (defaultModifierIdList.size() > 0) {
                                            // number of defaults selected so far
                                            int flag = 0;

                                            for (int i = 0; i < filteredModifierList.size(); i++) {
                                                ModifierItem m = filteredModifierList.get(i);

                                                // Example: maximum 2, defaults {a, b, c}, items in
                                                // order c, x, a, b: c and a are selected here and b
                                                // is not.
                                                if (flag < modifierGroup.getAttributes().getMaximum()) {
                                                    if (defaultModifierIdList.contains(m.getId())) {
                                                        filteredModifierList.get(i).getAttributes().setSelected(true);
                                                        flag++;
                                                    }
                                                }
                                            }
                                        } else {
                                            // select the first one if exactly one is required
                                            if (modifierGroup.getAttributes().getMinimum() == 1) {
                                                // With no defaults and a minimum of exactly one, the
                                                // first item in display order is selected; higher
                                                // minimums select nothing here.
                                                filteredModifierList.get(0).getAttributes().setSelected(true);
                                            }
                                        }
                                    }
                                }

                                modifierGroup.setModifierItems(filteredModifierList);
                                currentModifiersList.add(modifierGroup);
                            }
                        }

                        // Groups are ordered by ModifierGroupOrderComparator, then copied onto the
                        // item at the saved index, replacing any groups it had.
                        Collections.sort(currentModifiersList, new ModifierGroupOrderComparator());
                        combo.components.get(k).items.get(index).modifierGroups = new ArrayList<>(currentModifiersList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs once after every combo is processed, even if some components failed: the whole
        // selected item is serialized and stored, then shown in the selected category.
        repository.view.storeMenuItemJson(new Gson().toJson(repository.selectedItem));
        repository.view.showItemInCategory(repository.selectedCategory, repository.selectedItem);
    }
}
