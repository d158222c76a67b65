/*
 * Rebuilds one item of a past order from the menu stored in the local database and puts it back
 * into the cart, one item per run. The task's run works off the main thread: buildItem parses the
 * stored menu item JSON, attaches ingredients, the size group and the presenter's modifier groups,
 * then copies the ordered selections, quantity and notes onto it. The result is posted to the main
 * thread, which adds it through the presenter, advances presenter.cartIndex and either starts the
 * next item or, after the last, resets the index and shows the added-to-cart message. Each item
 * asks for the next only after its own has been handled, so items reach the cart in order.
 */
package app.orders;

import android.os.Handler;
import android.os.Looper;

import app.core.AppCache;
import app.core.LanguageManager;
import app.core.MenuHelper;
import app.errors.AppUtils;

import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.IngredientDb;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.order.OrderIngredient;
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * Off the main thread: rebuilds one ordered item from the local menu (its ingredients, sizes and
 * modifier groups), selects what was ordered (the ordered modifiers and quantities; the removed
 * ingredients unselected) at the ordered quantity, then on the main thread puts it into the cart
 * and goes on with the next item of the order. An item the local menu no longer has is skipped.
 */
public final class ReorderItemTask implements Runnable {
    /**
     * Shared with the posted main-thread block: its menuItems and cartIndex pick the ordered line,
     * and it supplies the stored JSON and the modifier groups.
     */
    public final OrderDetailPresenter presenter;
    public final AppDatabase db;
    public final String menuItemId;
    /**
     * Set on the rebuilt item as its quantity; the ordered line's own quantity is not read here.
     */
    public final int quantity;

    public ReorderItemTask(OrderDetailPresenter presenter, AppDatabase db, String menuItemId, int quantity) {
        this.presenter = presenter;
        this.db = db;
        this.menuItemId = menuItemId;
        this.quantity = quantity;
    }

    @Override
    public void run() {
        // Built here, off the main thread, so the database reads do not run on it; a null result
        // means the item is skipped below.
        final MenuItem item = buildItem(presenter.menuItems.get(presenter.cartIndex));
        // cartIndex is changed only inside this posted block, so it is advanced on the main
        // thread, one item at a time.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (item != null) {
                    presenter.reorderItem(item);
                }
                // Advanced even when the item was skipped, so a line missing from the menu does
                // not stall the rest of the order.
                presenter.cartIndex++;
                // For an order of 3 lines, the next task starts after index 0 and after index 1.
                // After index 2 the index becomes 3, the chain ends, and the index goes back to 0
                // for the next reorder.
                if (presenter.cartIndex < presenter.menuItems.size()) {
                    presenter.addItemsToCart();
                } else {
                    presenter.cartIndex = 0;
                    // The message is shown only if the cart holds something, so an order whose
                    // items were all skipped into an empty cart shows nothing.
                    if (!AppCache.getInstance().getCartMenuItems().isEmpty()) {
                        presenter.view.showAddedToCart();
                    }
                }
            }
        });
    }

    /**
     * Returns null when the stored JSON is missing or empty, or when any step throws, for example
     * a menuItemId that is not a whole number at parseInt. The caller treats null as an item to
     * skip.
     */
    public MenuItem buildItem(MenuItem ordered) {
        String json = presenter.loadMenuItemJson(db, menuItemId);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            String appId = AppCache.getInstance().getApplication().getId();
            String locale = LanguageManager.getInstance().getSavedLocaleTag();
            MenuItem item = AppUtils.getGson().fromJson(json, MenuItem.class);
            MenuHelper.parseMenuItemCustomField(item);

            // Ingredients: the ones the order removed stay unselected
            HashSet<String> removed = new HashSet<>();
            // Removed ingredients are matched by name, not by id, against the ingredients read
            // from the database.
            for (OrderIngredient orderIngredient : ordered.getOrderIngredients()) {
                removed.add(orderIngredient.getAttributes().getName());
            }
            List<String> ingredientIds = new ArrayList<>();
            for (Ingredient ingredient : item.getIngredientIds()) {
                ingredientIds.add(ingredient.getIngredientId());
            }
            LinkedList<Ingredient> ingredients = new LinkedList<>();
            // The item's JSON gives only ingredient ids. The full ingredients come from the
            // database for this application and are converted for the saved locale.
            for (IngredientDb dbIngredient : db.ingredientDao().findByIds(appId, ingredientIds.toArray(new String[0]))) {
                Ingredient ingredient = IngredientCdn.convert(AppUtils.getGson().fromJson(dbIngredient.data, IngredientCdn.class), locale);
                ingredient.getAttributes().setSelected(!removed.contains(ingredient.getAttributes().getName()));
                ingredients.add(ingredient);
            }
            // Sorted into display order before being set, so the item lists its ingredients in
            // that order.
            Collections.sort(ingredients, new IngredientDisplayOrderComparator());
            item.setIngredients(ingredients);

            // Sizes: the group of type SIZES among the item's groups
            ModifierGroup sizes = new ModifierGroup();
            List<String> groupIds = new ArrayList<>();
            for (ModifierGroup group : item.getModifierGroupIds()) {
                groupIds.add(group.getId());
            }
            // Only groups of type SIZES are used. If none matches, the empty group made above is
            // kept; if several match, the last one found wins.
            for (ModifierGroupDb dbGroup : db.modifierGroupDao().findByIds(appId, groupIds.toArray(new String[0]))) {
                if (dbGroup.type == ModifierGroupType.SIZES.getValue()) {
                    ModifierGroupCdn groupCdn = AppUtils.getGson().fromJson(dbGroup.data, ModifierGroupCdn.class);
                    LinkedList<ModifierItem> modifierItems = new LinkedList<>();
                    // The group's data names its modifiers by id; they are loaded from the
                    // database, converted for the locale and sorted into display order.
                    for (ModifierItemDb dbModifier : db.modifierItemDao().findByApplicationAndIds(appId, groupCdn.getAttributes().getModifiers().toArray(new String[0]))) {
                        modifierItems.add(ModifierItemCdn.convert(AppUtils.getGson().fromJson(dbModifier.data, ModifierItemCdn.class), locale));
                    }
                    Collections.sort(modifierItems, new ModifierItemDisplayOrderComparator());
                    sizes = ModifierGroupCdn.convert(groupCdn, locale);
                    sizes.setModifierItems(modifierItems);
                }
            }
            item.setSizes(sizes);
            // The other modifier groups are built by the presenter from the numeric item id. A
            // non-numeric id throws, and the catch below skips the item.
            item.setModifierGroups(presenter.buildModifierGroups(Integer.parseInt(menuItemId)));

            // The ordered modifiers and their quantities replace the default selection
            HashMap<String, Integer> orderedModifiers = new HashMap<>();
            for (OrderModifierItem orderModifierItem : ordered.getOrderModifierItems()) {
                orderedModifiers.put(orderModifierItem.getAttributes().getId(), orderModifierItem.getAttributes().getQuantity());
            }
            // With no ordered modifiers, the default selection from the menu is left as it is.
            if (!orderedModifiers.isEmpty()) {
                List<ModifierGroup> groups = new ArrayList<>(item.getModifierGroups());
                // The size group is added so the ordered size is selected the same way as any
                // other modifier.
                groups.add(sizes);
                for (ModifierGroup group : groups) {
                    for (ModifierItem modifierItem : group.getModifierItems()) {
                        Integer orderedQuantity = orderedModifiers.get(modifierItem.getId());
                        // Every modifier of every group is reset. One ordered as id 301 with
                        // quantity 2 becomes selected with quantity 2, and a default not in the
                        // order becomes unselected.
                        modifierItem.getAttributes().setSelected(orderedQuantity != null);
                        if (orderedQuantity != null) {
                            modifierItem.getAttributes().setQuantity(orderedQuantity);
                        }
                    }
                }
            }
            item.getAttributes().setQuantity(quantity);
            // the line's notes go with it; a line without notes gets none, as the cart expects text
            String notes = ordered.getAttributes().getNotes();
            item.getAttributes().setNotes(notes == null ? "" : notes);
            return item;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
