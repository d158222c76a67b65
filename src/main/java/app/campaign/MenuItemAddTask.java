/*
 * Builds a promotional menu item and hands it to the coupon or campaign state, then refreshes the
 * cart. run loads the item's full JSON into a placeholder and reads its allergen, ingredient and
 * modifier group ids. It looks up the stored records for those ids, converts them for the saved
 * locale, sorts them by display order and attaches them to menuItem. It then applies default
 * selections and visibility rules, in that order, because visibility depends on what is selected.
 * Finally it stores the item in AppCache as a coupon or campaign item. When no JSON is found, the
 * item is only marked as a promo and stored as the coupon item.
 */
package app.campaign;

import app.errors.AppConfig;
import app.errors.AppUtils;

import app.core.AppCache;
import app.core.LanguageManager;
import app.core.MenuHelper;

import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.AllergenDb;
import com.ixravel.database.entities.IngredientDb;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.promotions.data.CampaignToAdd;
import com.ixravel.promotions.data.CouponToAdd;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemAttributes;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;

import modifiers.ModifierHelper;
import io.reactivex.Observable;
import app.functions.FlattenList;
import app.functions.ToStringMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class MenuItemAddTask implements Runnable {

    /**
     * Serves the stored item JSON and the allergen, ingredient, modifier group and modifier item
     * records, each looked up by the current application id.
     */
    public final AppDatabase database;
    /**
     * The item that run fills in and changes in place before it is stored in AppCache; it is never
     * replaced.
     */
    public final MenuItem menuItem;
    /**
     * Source of the price and quantity copied onto menuItem; it is used only when campaign is also
     * non-null.
     */
    public final MenuItemAttributes attributes;
    /**
     * A null campaign selects the coupon path at the end of run; a non-null one selects the
     * campaign path and is passed to the view.
     */
    public final Campaign campaign;

    /**
     * Supplies the view that loads item JSON and receives the coupon, campaign and refresh calls;
     * it also holds placeholderItem and orderData.
     */
    public final CartPresenterImpl controller;

    public MenuItemAddTask(CartPresenterImpl controller, AppDatabase database, MenuItem menuItem, MenuItemAttributes attributes, Campaign campaign) {
        this.database = database;
        this.menuItem = menuItem;
        this.attributes = attributes;
        this.campaign = campaign;

        this.controller = controller;
    }

    @Override
    public final void run() {

        // For one app key the JSON comes from the view; for any other key it comes from the stored
        // item row's data. Any exception thrown during the database lookup falls back to the
        // view's copy.
        String itemJson = null;
        try{
            if(AppConfig.getAppKey().equalsIgnoreCase("7r1QZlsUbBBtP0fp")){
                itemJson = controller.view.loadMenuItemJson(menuItem.getId());
            }else{
                itemJson = database.menuItemDbDao().findItem(AppCache.getInstance().getApplication().getId(),menuItem.getId()).data;
            }

        }catch(Exception e){
            itemJson = controller.view.loadMenuItemJson(menuItem.getId());
        }

        // A null or empty JSON string skips all enrichment and goes to the short else branch at
        // the end.
        if(itemJson != null&& !itemJson.isEmpty()){

            String appID = "";
            appID = AppCache.getInstance().getApplication().getId();

            // The placeholder holds the id lists and per-item overrides that drive the lookups
            // below. It is stored on the controller and read back from there afterwards.
            MenuItem placeholder = AppUtils.getGson().fromJson(itemJson, MenuItem.class);

            MenuHelper.parseMenuItemCustomField(placeholder);
            controller.placeholderItem = placeholder;

            // The price and quantity are overwritten only when both attributes and campaign are
            // given; otherwise menuItem keeps its own values.
            if(attributes != null && campaign != null) {
                menuItem.getAttributes().setPrice(attributes.getPrice());
                menuItem.getAttributes().setQuantity(attributes.getQuantity());
            }


            LinkedList<Allergen> allergens = new LinkedList<>();
            // The allergen ids are turned into an array for the lookup, and each stored record's
            // JSON is converted for the saved locale tag. The sort that follows makes the order in
            // which the database returns rows irrelevant.
            List<AllergenDb> allergenCdns = database.allergenDao().findByIds(appID, controller.placeholderItem.getAllergensIds().toArray(new String[controller.placeholderItem.getAllergensIds().size()]));
            for( AllergenDb cdn : allergenCdns ) {
                allergens.add(AllergenCdn.convert(AppUtils.getGson().fromJson(cdn.data,AllergenCdn.class), LanguageManager.getInstance().getSavedLocaleTag()));
            }
            Collections.sort(allergens,new AllergenComparator());

            menuItem.setAllergens(allergens);


            LinkedList<Ingredient> ingredients = new LinkedList<>();
            HashMap<String, Ingredient> mapIngredients = new HashMap<>();

            // Keys the placeholder's ingredients by ingredient id so that each record fetched from
            // the database can find its placeholder entry. If an id repeats, the last entry wins.
            for (Ingredient i : controller.placeholderItem.getIngredientIds()){
                mapIngredients.put(i.getIngredientId(), i);
            }
            List<IngredientDb> ingredientsCdns = database.ingredientDao().findByIds(appID,mapIngredients.keySet().toArray(new String[mapIngredients.size()]));

            for(IngredientDb idb : ingredientsCdns){
                IngredientCdn ingredientCdn = AppUtils.getGson().fromJson(idb.data,IngredientCdn.class);
                Ingredient mappedIngredient = IngredientCdn.convert(ingredientCdn, LanguageManager.getInstance().getSavedLocaleTag());
                // The converted ingredient takes the placeholder entry's own id, not the
                // ingredient id, so it refers back to the item's link to that ingredient.
                mappedIngredient.setId(mapIngredients.get(ingredientCdn.getId()).getId());
                ingredients.add(mappedIngredient);
            }

            Collections.sort(ingredients,new IngredientComparator());
            menuItem.setIngredients(ingredients);


            // Starts as an empty group, so menuItem always receives a sizes group even when no
            // group of the SIZES type is found.
            ModifierGroup itemSizes = new ModifierGroup();
            LinkedList<ModifierGroup> modifierGroups = new LinkedList<>();

            HashMap<String, ModifierGroup> mapModifierGroup = new HashMap<>();
            // Declared for visible modifier items but never filled in this method.
            HashSet<String> visibleModifierItems = new HashSet<>();

            for(ModifierGroup modifierGroup : controller.placeholderItem.getModifierGroupIds()) {
                mapModifierGroup.put(modifierGroup.getId(), modifierGroup);
            }

            List<ModifierGroupDb> groupsCdns = database.modifierGroupDao().findByIds(appID,mapModifierGroup.keySet().toArray(new String[mapModifierGroup.size()]));

            for( ModifierGroupDb modgroup: groupsCdns){
                ModifierGroupCdn groupCdn = AppUtils.getGson().fromJson(modgroup.data,ModifierGroupCdn.class);
                MenuHelper.parseModifierGroupCustomField(groupCdn);


                LinkedList<ModifierItem> sortedModifierItems = new LinkedList<>();
                // The placeholder's copy of this group gives the ordered modifier list and the
                // excluded ids for this item.
                ArrayList<ModifierItem> items = mapModifierGroup.get(groupCdn.getId()).getModifiers();

                ArrayList<String> modifierIds = new ArrayList<>();
                ArrayList<Integer> initialExcludedModifierIds = mapModifierGroup.get(groupCdn.getId()).getExcludeModifiers();
                HashSet<String> excludedModifierIds = new HashSet<>();
                // Excluded ids arrive as Integers and are turned into strings so they can be
                // compared with the string modifier item ids.
                for (Integer i : initialExcludedModifierIds) {
                    excludedModifierIds.add(String.valueOf(i));
                }

                AppCache appCache = AppCache.getInstance();
                Store store = appCache.getOrderStore();

                // add the ids of modifiers excluded for the order store
                Observable groups = Observable.fromArray(new ModifierGroup[]{mapModifierGroup.get(groupCdn.getId())});
                // Each modifier group is mapped to store-specific entries and flattened.
                // blockingGet then gathers them synchronously as strings, so the exclusions are
                // complete before the filtering loop runs.
                Observable mappedGroups = groups.map(new StoreModifierMapper(store)).flatMapIterable(FlattenList.INSTANCE);
                excludedModifierIds.addAll((List) mappedGroups.map(ToStringMapper.INSTANCE).toList().blockingGet());

                // Maps each kept modifier id to its position in the placeholder list; for example,
                // in [A, B, C] with B excluded, A maps to 0 and C to 2. indexOf returns the first
                // match, so a repeated id gets its first position.
                HashMap<String,Integer> displayOrderMap = new HashMap<>();

                for (ModifierItem item : items) {
                    if(excludedModifierIds.contains(item.getId())){
                        continue;
                    }
                    modifierIds.add(item.getId());
                    displayOrderMap.put(item.getId(),items.indexOf(item));
                }

                // Only ids that were not excluded are fetched, so excluded modifiers never reach
                // the group.
                List<ModifierItemDb> modifierItemCdns = database.modifierItemDao().findByApplicationAndIds(appID, modifierIds.toArray(new String[modifierIds.size()]));
                for(ModifierItemDb modItemdb : modifierItemCdns){
                    ModifierItemCdn cdn = AppUtils.getGson().fromJson(modItemdb.data,ModifierItemCdn.class);
                    ModifierItem mappedItem = ModifierItemCdn.convert(cdn,LanguageManager.getInstance().getSavedLocaleTag());

                    // An item whose minimum is 1 starts out selected; the default handling further
                    // down can select more items.
                    mappedItem.getAttributes().setSelected(mappedItem.getAttributes().getMinimum() == 1);

                    // The stored display order is replaced by the item's position in the
                    // placeholder, so the sort below follows the item's own order.
                    if(displayOrderMap.containsKey(mappedItem.getId()) && displayOrderMap.get(mappedItem.getId()) != null )
                        mappedItem.getAttributes().setDisplayOrder(displayOrderMap.get(mappedItem.getId()));
                    boolean isModifierItemExcluded = false;
                    // Without an order store nothing is excluded here. With a store, an item is
                    // dropped when StoreIdMatcher matches any of its excluded locations.
                    if (store != null) {
                        isModifierItemExcluded = (Boolean) Observable.fromIterable(mappedItem.getAttributes().getExcludedLocations())
                                .any(new StoreIdMatcher(store, 0)).blockingGet();
                    }
                    if(!isModifierItemExcluded) {
                        sortedModifierItems.add(mappedItem);
                    }
                }

                // Sorts by the display order set above, which puts the modifiers back in the
                // placeholder's sequence.
                Collections.sort(sortedModifierItems,new ModifierItemComparator());

                ModifierGroup group = ModifierGroupCdn.convert(groupCdn,LanguageManager.getInstance().getSavedLocaleTag());
                ModifierGroup bindedModifiers = mapModifierGroup.get(group.getId());

                // The placeholder's per-item minimum, maximum, display order, free count, defaults
                // and visibility config override the stored group's values. A group missing from
                // the map keeps its stored values.
                if(bindedModifiers != null){
                    group.getAttributes().setMinimum(bindedModifiers.getMin());
                    group.getAttributes().setMaximum(bindedModifiers.getMax());
                    group.getAttributes().setDisplayOrder(bindedModifiers.getDisplayOrder());
                    group.getAttributes().setFreeModifiersCount(bindedModifiers.getFreeModifiersCount());
                    ArrayList<String> defaultModifiers = new ArrayList<>(bindedModifiers.getDefaultModifiers());
                    group.setDefaultModifiers(defaultModifiers);
                    group.getAttributes().setVisibilityConfig(bindedModifiers.getVisibilityConfig());
                }
                group.setModifierItems(sortedModifierItems);

                // A SIZES group becomes the item's sizes and is kept out of the sorted modifier
                // groups. If several SIZES groups are found, the last one processed wins.
                if(modgroup.type==ModifierGroupType.SIZES.getValue()){
                    itemSizes = group;
                }else{
                    modifierGroups.add(group);
                }
            }

            menuItem.setSizes(itemSizes);

            Collections.sort(modifierGroups,new ModifierGroupComparator());
            menuItem.setModifierGroups(modifierGroups);

            CartPresenterImpl presenter = controller;
            // add menuitem using modifier groups with 0 items should be removed
            MenuItem menuItem = this.menuItem;
            Campaign campaign = this.campaign;

            // removing modifiergroups with zero items
            {
                // Collects only groups with at least one item; groups left empty by the exclusions
                // above are dropped.
                LinkedList<ModifierGroup> cleanedModifierGroups = new LinkedList<>();
                for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                    if (modifierGroup.getModifierItems().size() > 0) {
                        cleanedModifierGroups.add(modifierGroup);
                    }
                }

                // When ModifierHelper reports a positive count, the modifier returned for index 0
                // is cast to ModifierItem and marked selected, before the cleaned groups replace
                // the item's groups.
                if( ModifierHelper.getModifierCount(menuItem) > 0 ) {
                    ((ModifierItem) androidx.activity.f.b(menuItem, 0)).getAttributes().setSelected(true);
                }
                menuItem.setModifierGroups(cleanedModifierGroups);

                for (ModifierGroup group : menuItem.getModifierGroups()) {
                    // Defaults apply only to non-empty groups with a minimum above zero. Items
                    // selected earlier because their minimum is 1 stay selected.
                    Set<String> preSelectedModifierIds = group.getDefaultModifiers();
                    if (group.getModifierItems().size() > 0 && group.getAttributes().getMinimum() > 0) {
                        if (preSelectedModifierIds.size() > 0) {
                            int countOfFoundModifierIds = 0;

                            // Defaults are marked in list order, up to the group maximum. For
                            // example, with maximum 2, defaults {A, C, D} and items A, B, C, D,
                            // only A and C are selected.
                            for(int i = 0 ; i < group.getModifierItems().size(); i++) {
                                ModifierItem item = group.getModifierItems().get(i);
                                // The check comes before the match, so a group maximum of 0
                                // selects nothing.
                                if(countOfFoundModifierIds >= group.getAttributes().getMaximum()){
                                    break;
                                }
                                if (preSelectedModifierIds.contains(item.getId())) {
                                    group.getModifierItems().get(i).getAttributes().setSelected(true);
                                    countOfFoundModifierIds++;
                                }
                            }

                        } else {
                            // With no defaults, only a group whose minimum is exactly 1 gets its
                            // first item selected.
                            if (group.getAttributes().getMinimum() == 1) {
                                group.getModifierItems().get(0).getAttributes().setSelected(true);
                            }
                        }
                    }
                }
            }



            // the sizes group is shown or hidden by the selection in the modifier group its first rule targets

            VisibilityConfig sizeVisibility = menuItem.getSizes().getAttributes().getVisibilityConfig();
            // Only the first rule is used. It applies when it targets another modifier group with
            // targetIs "selected": the sizes stay shown ("") if that group has any selected item
            // and are hidden otherwise.
            if (sizeVisibility != null) {
                List<VisibilityConfigRule> sizesRules = sizeVisibility.getRules();
                if (sizesRules != null && sizesRules.size() > 0) {
                    VisibilityConfigRule sizesRule = sizesRules.get(0);
                    if (sizesRule.getTargetType() != null) {
                        if (sizesRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                            for (ModifierGroup group : menuItem.getModifierGroups()){
                                if (!menuItem.getSizes().getId().equals(group.getId())) {
                                    if (sizesRule.getTargetId().equals(group.getId())) {
                                        if (sizesRule.getTargetIs() != null && sizesRule.getTargetIs().equalsIgnoreCase("selected")) {
                                            int selectedGroupItems = 0;
                                            for (ModifierItem item : group.getModifierItems()) {
                                                if (item.getAttributes().isSelected()) {
                                                    selectedGroupItems++;
                                                }
                                            }
                                            VisibilityConfig visibilityConfig = menuItem.getSizes().getAttributes().getVisibilityConfig();
                                            if (selectedGroupItems > 0) {
                                                visibilityConfig.setInitialValue("");
                                            } else {
                                                visibilityConfig.setInitialValue("hidden");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // if item has modifier groups with visibility config conditions then show/hide modifier groups
            for (ModifierGroup group : menuItem.getModifierGroups()) {
                // Runs after the defaults are set, because each group's initial visibility depends
                // on the selections made above. Each group's own first rule decides its
                // visibility.
                VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
                if (visibilityConfig != null) {
                    List<VisibilityConfigRule> rules = visibilityConfig.getRules();
                    if (rules != null && rules.size() > 0) {
                        VisibilityConfigRule rule = rules.get(0);
                        if (rule.getTargetType() != null) {
                            if (rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                                // This case handles a rule aimed at the sizes group. The sizes
                                // selection is counted through ModifierHelper's iterator, and a
                                // group that is itself the sizes group is skipped.
                                if (!group.getId().equals(menuItem.getSizes().getId())) {
                                    if (rule.getTargetId().equals(menuItem.getSizes().getId())) {
                                        if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                            int selectedModifierItems = 0;
                                            Iterator sizeItems = ModifierHelper.getModifierIterator(menuItem);
                                            while (sizeItems.hasNext()) {
                                                if (((ModifierItem) sizeItems.next()).getAttributes().isSelected()) {
                                                    selectedModifierItems++;
                                                }
                                            }
                                            VisibilityConfig visibilityC = group.getAttributes().getVisibilityConfig();
                                            if (selectedModifierItems > 0) {
                                                visibilityC.setInitialValue("");
                                            } else {
                                                visibilityC.setInitialValue("hidden");
                                            }
                                        }
                                    }
                                }
                                // only the first other group with the target id is checked
                                for (ModifierGroup tempGroup : menuItem.getModifierGroups()) {
                                    if (!group.getId().equals(tempGroup.getId())) {
                                        if (rule.getTargetId().equals(tempGroup.getId())) {
                                            if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                                int selectedModifierItems = 0;
                                                for (ModifierItem item : tempGroup.getModifierItems()) {
                                                    if (item.getAttributes().isSelected()) {
                                                        selectedModifierItems++;
                                                    }
                                                }
                                                VisibilityConfig visibilityC = group.getAttributes().getVisibilityConfig();
                                                if (selectedModifierItems > 0) {
                                                    visibilityC.setInitialValue("");
                                                } else {
                                                    visibilityC.setInitialValue("hidden");
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } else if (rule.getTargetType().equalsIgnoreCase("modifier")) {
                                // Gathers the ids of selected modifiers: from ModifierHelper's
                                // iterator only the first selected one is taken, because of the
                                // break, plus every selected item in the other groups.
                                HashSet<String> selectedModifierIds = new HashSet<>();
                                Iterator sizeItems = ModifierHelper.getModifierIterator(menuItem);
                                while (sizeItems.hasNext()) {
                                    ModifierItem item = (ModifierItem) sizeItems.next();
                                    if (item.getAttributes().isSelected()) {
                                        selectedModifierIds.add(item.getId());
                                        break;
                                    }
                                }
                                for (ModifierGroup tempGroup : menuItem.getModifierGroups()) {
                                    if (!group.getId().equals(tempGroup.getId())) {
                                        for (ModifierItem item : tempGroup.getModifierItems()) {
                                            if (item.getAttributes().isSelected()) {
                                                selectedModifierIds.add(item.getId());
                                            }
                                        }
                                    }
                                }
                                // If the target is selected, a "selected" rule shows the group and
                                // any other targetIs hides it. If the target is not selected, the
                                // group is hidden whatever targetIs says, unless the target id is
                                // empty; for example, target M unselected with "selected" gives
                                // "hidden".
                                if (rule.getTargetId() != null) {
                                    if (selectedModifierIds.contains(rule.getTargetId())) {
                                        VisibilityConfig visibilityC = group.getAttributes().getVisibilityConfig();
                                        if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                            visibilityC.setInitialValue("");
                                        } else {
                                            visibilityC.setInitialValue("hidden");
                                        }
                                    } else {
                                        if (!rule.getTargetId().isEmpty()) {
                                            VisibilityConfig visibilityC = group.getAttributes().getVisibilityConfig();
                                            visibilityC.setInitialValue("hidden");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A group without a visibility config is kept. A group with a config is kept only when
            // its initial value is non-null and is not "hidden", so a config with a null initial
            // value drops the group.
            ArrayList<ModifierGroup> finalGroups = new ArrayList<>();
            for (ModifierGroup group : menuItem.getModifierGroups()) {
                VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
                if (visibilityConfig != null) {
                    if (visibilityConfig.getInitialValue() != null && !visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                        finalGroups.add(group);
                    }
                } else {
                    finalGroups.add(group);
                }
            }

            for (ModifierGroup group : finalGroups) {
                for (ModifierItem item : group.getModifierItems()) {
                    if (item.getAttributes().isSelected()) {
                        item.getAttributes().getQuantity();
                    }
                }
            }



            String storeID = null;
            // With no order store the id stays null, and that null is passed on to toCdn.
            if(AppCache.getInstance().getOrderStore() != null) storeID = AppCache.getInstance().getOrderStore().getId();

            menuItem.toCdn(storeID);

            menuItem.setPromo(true);

            // Coupon path. A simple item (neither must-be-customized nor a combo) becomes the
            // coupon menu item and is added as a free item only when both a coupon code and a name
            // are cached.
            if( campaign == null ) {
                if(!(menuItem.isMustBeCustomized() || menuItem.isCombo)){
                    AppCache.getInstance().setCouponMenuItem(menuItem);

                    String coupon = AppCache.getInstance().getCouponCode(),
                            promoName = AppCache.getInstance().getCouponName();
                    if (coupon != null && promoName != null) {
                        controller.view.setCoupon(coupon,promoName);
                        controller.view.addFreeItem(menuItem);
                    }
                }else{
                    // An item that needs customizing is wrapped together with the current coupon
                    // code and name. That wrapper must be built before the code and name are
                    // cleared on the next lines.
                    CouponToAdd couponToAdd = new CouponToAdd(AppCache.getInstance().getCouponCode(),
                            AppCache.getInstance().getCouponName(),
                            menuItem);
                    AppCache.getInstance().setCouponToAdd(couponToAdd);
                    AppCache.getInstance().setCouponCode(null);
                    AppCache.getInstance().setCouponName(null);
                }
            } else{
                // Campaign path, which mirrors the coupon one. A simple item is stored directly;
                // otherwise the current promo and promotion are wrapped with the item before being
                // cleared. The view applies the campaign in both cases.
                if(!(menuItem.isMustBeCustomized() || menuItem.isCombo)) {
                    AppCache.getInstance().setCampaignPromotionMenuItem(menuItem);
                } else{

                    CampaignToAdd campaignToAdd = new CampaignToAdd(AppCache.getInstance().getCampaignPromo(),
                            AppCache.getInstance().getCampaignPromotion(),
                            menuItem);
                    AppCache.getInstance().setCampaignToAdd(campaignToAdd);
                    AppCache.getInstance().setCampaignPromo(null);
                    AppCache.getInstance().setCampaignPromotion(null);
                }
                controller.view.applyCampaign(campaign);
            }

            // Totals are recalculated only when order data exists; the view refresh below still
            // runs either way.
            if(controller.orderData != null) {
                controller.updateTotals(true,controller.orderData,0.00);
            }

            controller.view.refresh();

        }
        else {
            // Without JSON, no allergens, ingredients or modifiers are attached. The item is
            // stored as the coupon menu item even when a campaign was given, and the view is not
            // refreshed.
            String storeID = null;
            if(AppCache.getInstance().getOrderStore() != null) storeID = AppCache.getInstance().getOrderStore().getId();

            menuItem.toCdn(storeID);

            menuItem.setPromo(true);
            AppCache.getInstance().setCouponMenuItem(menuItem);
        }
    }

}
