/*
 * Presenter of the upsell step; it holds the suggestion list that UpsellAdapter reads.
 * notifyDataChanged fetches the order-type menu, filters it, sets each kept item's quantity to 0
 * and sorts the result. setItemSelected toggles a row between quantity 0 and 1 and redraws the
 * total. dismiss copies the picked rows into the cart. The constructor registers itself with the
 * view, so the view exists before start is called.
 */
package app.upsell;

import android.view.View;

import app.api.MenuApi;
import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.service.MenuService;
import app.campaign.CartPresenter;
import app.campaign.CartPresenterImpl;
import app.campaign.DisplayOrderComparator;
import app.core.AppCache;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.core.MenuHelper;
import app.errors.AppUtils;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.upsell.UpsellViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The upsell step after checkout from the cart: the order type menu's upsell items that are not
 * in the cart yet and that the order's store sells. The customer picks some (quantity 1 each) or
 * skips; the picked ones are added to the cart, then the screen goes on to paying. One that must
 * be customized, or a combo, is picked on its item screen, which adds it to the cart.
 */
public final class UpsellPresenterImpl implements UpsellView {

    /**
     * The screen. Every update of the list, the total and the progress goes through it.
     */
    public final UpsellPresenter view;
    /**
     * This list is replaced, not cleared, on each load, so a reference taken from getItems before
     * a load no longer matches items after it.
     */
    public ArrayList<MenuItem> items = new ArrayList<>();

    public UpsellPresenterImpl(UpsellPresenter view) {
        this.view = view;
        // Registering here lets the view call back into this presenter as soon as the presenter is
        // constructed.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
        // The first total is the cart alone, since nothing is picked yet.
        view.setTotalPrice(cartTotal());
    }

    /** Loads the suggestions; the screen gets them through setItems. */
    @Override
    public void notifyDataChanged() {
        MenuApi menuApi = MenuApi.getInstance();
        menuApi.enqueue(((MenuService) menuApi.service).getMenuItems(HeaderFactory.instance.getJsonHeaders(), MenuHelper.getOrderTypeMenuId()),
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            JSONArray data = new JSONObject(response.toString()).getJSONArray("data");
                            // Gson turns the data array into MenuItem objects through a TypeToken,
                            // so the list's element type is kept.
                            ArrayList<MenuItem> menuItems = AppUtils.getGson().fromJson(data.toString(), new TypeToken<ArrayList<MenuItem>>() {
                            }.getType());
                            // The list is rebuilt from scratch, so picks made before a reload are
                            // dropped.
                            items = new ArrayList<>();
                            // If no store id is set, no item is filtered out by location.
                            String storeId = AppCache.getStoreId();
                            for (MenuItem item : menuItems) {
                                // as the menu, what the order's store excludes or has run out of is not offered
                                if (storeId != null && (item.getExcludedLocations().contains(storeId) || item.getOutOfStockLocations().contains(storeId))) {
                                    continue;
                                }
                                // Cart items are matched by id only, so an item already in the
                                // cart is not offered again, whatever its options.
                                if (item.getAttributes().isUpsell() && !inCart(item.getId())) {
                                    // Quantity 0 means not picked; hasNoSelection, pickedTotal and
                                    // bindViewHolder all read this value.
                                    item.getAttributes().setQuantity(0);
                                    items.add(item);
                                }
                            }
                            // Sorting comes after filtering, so only the offered rows are ordered
                            // by DisplayOrderComparator.
                            Collections.sort(items, new DisplayOrderComparator());
                        } catch (Exception e) {
                            // Any parse failure, such as a response without a data array, gives an
                            // empty list rather than a partial one.
                            AppUtils.logError(e);
                            items = new ArrayList<>();
                        }
                        // Both the success and the failure paths end in setItems, so the screen
                        // always receives a list.
                        view.setItems(items);
                    }

                    @Override
                    public void onError(Object error) {
                        AppUtils.logError(error);
                        items = new ArrayList<>();
                        view.setItems(items);
                    }
                });
    }

    /** Redraws the total for the suggestions picked so far. */
    @Override
    public void showEmptyState() {
        // For example, a cart total of 20.0 plus one picked item priced 5.5 at the store gives
        // 25.5.
        view.setTotalPrice(cartTotal() + pickedTotal());
    }

    @Override
    public void insertItem(int adapterPosition, MenuItem item) {
        // Only the list changes here; nothing redraws the rows or the total.
        items.add(adapterPosition, item);
    }

    @Override
    public void removeItem(int adapterPosition) {
        items.remove(adapterPosition);
    }

    @Override
    public ArrayList<MenuItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void setItemSelected(int adapterPosition, boolean setSelected) {
        MenuItem item = items.get(adapterPosition);
        // Selecting an item that must be customized, or a combo, hands it to the item screen
        // through addMenuItem and leaves its quantity at 0. Deselecting such an item still falls
        // through and sets 0.
        if (setSelected && (item.isMustBeCustomized() || item.isCombo)) {
            view.addMenuItem(item);
            return;
        }
        // Quantity is only ever 1 or 0, so tapping plus on a picked row keeps it at 1.
        items.get(adapterPosition).getAttributes().setQuantity(setSelected ? 1 : 0);
        // The whole list goes back to the screen so the rows redraw with the new quantity, then
        // the total is recomputed.
        view.setItems(items);
        showEmptyState();
    }

    /** The number of suggestions loaded; 0 until they are loaded. */
    @Override
    public int getSelectedPosition() {
        return items.size();
    }

    /** True while no suggestion is picked, so the step can be skipped. */
    @Override
    public boolean hasNoSelection() {
        // One row with quantity above 0 is enough to return false.
        for (MenuItem item : items) {
            if (item.getAttributes().getQuantity() > 0) {
                return false;
            }
        }
        return true;
    }

    /** Adds the picked suggestions to the cart as upsell items, then the screen goes on. */
    @Override
    public void dismiss() {
        for (MenuItem item : items) {
            if (item.getAttributes().getQuantity() > 0) {
                // The same object that sits in items is marked as upsell and given upsellQuantity
                // before it is added to the cart.
                item.getAttributes().setUpsell(true);
                item.getAttributes().setUpsellQuantity(item.getAttributes().getQuantity());
                AppCache.getInstance().addToCart(item);
            }
        }
        // Progress is shown only after every picked item has been handed to the cart.
        view.showProgress();
        view.onViewReady();
    }

    @Override
    public void bindViewHolder(int adapterPosition, UpsellViewHolder holder) {
        MenuItem item = items.get(adapterPosition);
        // picked is captured when the row is bound, and the container click toggles from that
        // value. That is why setItemSelected hands the list to setItems after each change.
        boolean picked = item.getAttributes().getQuantity() > 0;
        holder.name.setText(item.getName(LanguageManager.getInstance().getSavedLocaleTag()));
        holder.price.setText(InputValidator.formatPrice(item.getPrice(AppCache.getStoreId())));
        holder.oldPrice.setVisibility(View.GONE);
        holder.discountIndicator.setVisibility(View.GONE);
        holder.quantity.setText(InputValidator.localizeDigits(String.valueOf(item.getAttributes().getQuantity())));
        holder.minus.setVisibility(picked ? View.VISIBLE : View.GONE);
        holder.quantityLayout.setVisibility(picked ? View.VISIBLE : View.GONE);
        // The position is read when the click happens, through getAdapterPosition, so the click
        // acts on the row's current place after inserts or removals.
        holder.plus.setOnClickListener(v -> setItemSelected(holder.getAdapterPosition(), true));
        holder.minus.setOnClickListener(v -> setItemSelected(holder.getAdapterPosition(), false));
        holder.container.setOnClickListener(v -> setItemSelected(holder.getAdapterPosition(), !picked));
        String image = item.getImage();
        // Glide is called only for a non-null, non-empty url.
        if (image != null && !image.isEmpty()) {
            Glide.with(holder.itemView).load(image).into(holder.image);
        }
    }

    private boolean inCart(String id) {
        // A linear scan of the cart comparing ids with equals, run once per fetched suggestion.
        for (MenuItem cartItem : AppCache.getInstance().getCartMenuItems()) {
            if (cartItem.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** The cart's lines priced as the cart prices them. */
    private double cartTotal() {
        // A CartPresenterImpl over a new CartFragment is built so its calculateItemPrice prices
        // each cart line; -1 is passed as the second argument.
        CartPresenter cart = new CartPresenterImpl(new CartFragment());
        double total = 0;
        for (MenuItem cartItem : AppCache.getInstance().getCartMenuItems()) {
            // For example, a line priced 7.0 with quantity 3 adds 21.0.
            total += cart.calculateItemPrice(cartItem, -1) * cartItem.getAttributes().getQuantity();
        }
        return total;
    }

    private double pickedTotal() {
        double total = 0;
        for (MenuItem item : items) {
            // Because quantity is 0 or 1, only picked rows add their store price.
            total += item.getPrice(AppCache.getStoreId()) * item.getAttributes().getQuantity();
        }
        return total;
    }
}
