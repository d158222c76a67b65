/*
 * Drives an order-history list and an order-detail screen through the OrderView given to its
 * constructor, keeping fetched data in public fields that the bind and count methods read back.
 * pollOrder fills orders and orderIndexById from the customer's orders, sorts them by creation
 * time and subscribes each to realtime updates. loadOrder fetches one order with its included
 * resources and, depending on isUpdate and isReorder, renders the details, refreshes a history
 * row, or starts a reorder. The reorder path goes through showCancelDialog, which checks that no
 * included entry is inactive or disabled, and then addItemsToCart, which walks menuItems one index
 * at a time through cartIndex. buildModifierGroups rebuilds a menu item's modifier groups from the
 * local database with default selections and initial visibility. Network callbacks write the same
 * fields, so each call sees whatever the latest response stored.
 */
package app.orders;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.campaign.NoOpCallback;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.core.DimensionUtils;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.core.MenuHelper;
import app.core.MoneyFormatter;
import app.core.PreferencesStore;
import app.errors.AppConfig;
import app.errors.AppUtils;
import app.history.OrderClickListener;
import app.history.OrderDetailsClickListener;
import app.history.ReorderClickListener;
import app.network.ApiClient;
import app.api.client.OrderFeedbackRequest;
import app.api.client.BaseApi.ResponseObserver;
import app.realtime.RealtimeChannels;
import app.api.service.ApiService;
import app.api.service.IncludedRatingsApi;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.lahza.app.R;
import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.AllergenDb;
import com.ixravel.database.entities.IngredientDb;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.history.viewholders.OrderMenuItemViewHolder;
import com.ixravel.history.viewholders.OrderViewHolder;
import com.ixravel.history.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Employee;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsTransaction;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Payments;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;
import com.ixravel.solosdk.api.models.objects.combo.ComboItemMain;
import com.ixravel.solosdk.api.models.objects.order.OrderIngredient;
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderDetailPresenter implements OrderPresenter {
    /**
     * Sort direction for orders: true puts the latest creation time first. Starts true, is flipped
     * only by hideLoader, and is read by both date comparators and passed to showOrderList.
     */
    public boolean newestFirst;
    /**
     * Maps an order id to its index in the server's response array. Indices are stored before
     * pollOrder sorts, so they give the response position, which can differ from the position in
     * orders after sorting.
     */
    public HashMap<String, Integer> orderIndexById;
    /**
     * History list rows; pollOrder assigns a new list rather than clearing this one, and
     * bindOrderItem, getTimelineCount, getStatusPosition and bindTimelineItem index into it.
     */
    public ArrayList<OrderHistory> orders;
    /**
     * Null until a loadOrder response parses. loadOrderStatuses, cancel, showCancelDialog,
     * loadDriverInfo, addItemsToCart, trackDriverLocation and the orderIndex -1 timeline paths
     * dereference it, so they depend on a successful load first.
     */
    public OrderDetails orderDetails;
    /**
     * Detail timeline statuses, sorted by sequence in loadOrderStatuses and indexed by
     * bindTimelineItem and getStatusPosition when orderIndex is -1.
     */
    public ArrayList<OrderStatus> orderStatuses;
    /**
     * Items of the loaded order, rebuilt on every non-update load; bindMenuItem, getItemCount and
     * the reorder walk in addItemsToCart read it.
     */
    public ArrayList<MenuItem> menuItems;
    /**
     * Position in menuItems of the next item addItemsToCart handles; addItemsToCart itself
     * advances it past promotional items and puts it back to 0 after the last one.
     */
    public int cartIndex;
    /**
     * Store and address are kept from the last response that included a location or customer
     * address; a response without one leaves the earlier value in place.
     */
    public Store store;
    public Address address;
    public final OrderView view;
    /**
     * Set by loadDriverInfo when an employee with the driver role is found; while it stays null,
     * loadOrder asks for driver info whenever the status is in the delivery range.
     */
    public Employee driver;
    /**
     * Loyalty transactions from the last detail load, or null before any load; getEarnedPoints and
     * getRedeemedPoints search it.
     */
    public ArrayList<LoyaltyPointsTransaction> loyaltyTransactions;
    /**
     * Raw list of ComboItemMain objects collected by showCancelDialog, cleared at the start of
     * each of its responses.
     */
    public ArrayList comboItems;
    /**
     * Turns true in loadOrderStatuses once a done status at or past ARRIVED_AT_CUSTOMER is seen;
     * only the constructor sets it false, so it stays true across later loads.
     */
    public boolean customerArrived;
    /**
     * Handed to view.showRatings; within this class it is only created empty, never filled.
     */
    public ArrayList<Rating> pendingStatuses;

    /**
     * Sets every field to an empty or default state before registering with the view, so the
     * presenter the view receives already has its lists and flags in place.
     */
    public OrderDetailPresenter(OrderView orderView) {
        newestFirst = true;
        orderIndexById = new HashMap<>();
        orders = new ArrayList<>();
        orderDetails = null;
        orderStatuses = new ArrayList<>();
        store = null;
        address = null;
        menuItems = new ArrayList<>();
        cartIndex = 0;
        driver = null;
        comboItems = new ArrayList();
        customerArrived = false;
        pendingStatuses = new ArrayList();
        view = orderView;
        orderView.setPresenter(this);
    }


    /**
     * Runs the view's setup steps in a fixed order: translations, then views, then fonts.
     */
    @Override
    public void start() {
        view.setupTranslations();
        view.setupViews();
        view.setupFonts();
    }

    /**
     * Loads the signed-in customer's order history into orders and orderIndexById, sorts it by
     * creation time and shows it. The stored customer is read without a null check, so one must be
     * saved first. The two literal arguments are passed as given, so only what that single
     * response holds is listed.
     */
    @Override
    public void pollOrder() {
        Customer customer = PreferencesStore.getInstance().getCustomer();

        ApiClient.getInstance().enqueue(
                ((ApiService) ApiClient.getInstance().service)
                        .getOrders(HeaderFactory.instance.getJsonHeaders(), customer.getId(), "1", "10"), new ApiCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        try {
                            JSONObject jsonObject = new JSONObject(obj.toString());
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            // Both the index map and the list are reset before parsing; a new list
                            // is assigned rather than the old one cleared, so any list handed to
                            // the view earlier is left unchanged.
                            orderIndexById.clear();
                            orders = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                OrderHistory order = OrderHistory.parse(jsonArray.getJSONObject(i));
                                // i is the position in the response array, recorded before the
                                // sort below reorders the list.
                                orderIndexById.put(order.getId(), i);
                                orders.add(order);
                            }

                            // Sorts by createdAt. With newestFirst true it returns
                            // date2.compareTo(date), so for an order A created after B, compare(A,
                            // B) is negative and A comes first; with false the order flips.
                            Collections.sort(orders, new Comparator() {
                                @Override
                                public int compare(Object obj, Object obj2) {
                                    int compareTo;
                                    OrderHistory order = (OrderHistory) obj;
                                    OrderHistory order2 = (OrderHistory) obj2;
                                    try {
                                        // The pattern has no zone field, so setTimeZone makes the
                                        // timestamp read as GMT; a new formatter is built for
                                        // every comparison.
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                                        Date parse = simpleDateFormat.parse(order.getCreatedAt());
                                        Date parse2 = simpleDateFormat.parse(order2.getCreatedAt());
                                        if (newestFirst) {
                                            compareTo = parse2.compareTo(parse);
                                        } else {
                                            compareTo = parse.compareTo(parse2);
                                        }
                                        return compareTo;
                                    } catch (ParseException e) {
                                        // A createdAt that fails to parse makes the pair compare
                                        // equal instead of stopping the sort.
                                        e.printStackTrace();
                                        return 0;
                                    }
                                }
                            });
                            view.showOrderList(newestFirst, orders);

                            // Each listed order gets its own update listener, built with this
                            // presenter and 0, after the list is already on screen.
                            RealtimeChannels realtimeChannels = RealtimeChannels.Companion.getInstance();
                            for (OrderHistory order : orders) {
                                realtimeChannels.subscribeOrderUpdates(order.getId(), new OrderUpdateListener(OrderDetailPresenter.this, 0));
                            }

                        } catch (JSONException e) {
                            // A malformed response empties both the index map and the list and
                            // shows the empty list, so stale rows are not kept.
                            e.printStackTrace();
                            orderIndexById.clear();
                            orders = new ArrayList<>();
                            view.showOrderList(newestFirst, orders);
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        // Request failures show an empty list too, but unlike the parse-failure
                        // path the index map keeps its earlier entries.
                        AppUtils.logError(error);
                        orders = new ArrayList<>();
                        view.showOrderList(newestFirst, orders);
                    }
                });
    }

    /**
     * Fetches one order with its items, location, address, promotion, payments and loyalty
     * transactions included, then takes one of three paths. With isUpdate and isReorder both false
     * it subscribes to updates, starts driver tracking, loads statuses and ratings, parses the
     * items and renders the detail screen. With isReorder true it parses the items and moves to
     * showCancelDialog. With isUpdate true it only refreshes status: the history row at
     * orderIndex, or the detail screen when orderIndex is negative.
     */
    @Override
    public void loadOrder(String orderId, final int orderIndex, final boolean isUpdate, final boolean isReorder) {

        String include = "items,location,customerAddress,campaign.promotion,payments,loyalty-points-transactions";
        OrderFeedbackRequest request = new OrderFeedbackRequest();
        request.enqueue(request.service.getOrderDetails(HeaderFactory.instance.getJsonHeaders(), orderId, include),
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            // A response that is not a JSONObject shows the reorder or details
                            // error, chosen by isReorder.
                            if (response instanceof JSONObject) {
                                JSONObject jsonObject = ((JSONObject) response).getJSONObject("data");
                                orderDetails = OrderDetails.parse(jsonObject);

                                // Payment and loyalty parsing share one catch that prints and
                                // moves on. If the payment step throws, loyaltyTransactions is not
                                // rebuilt and keeps what the previous load stored.
                                try {
                                    // The included payments resource is consulted only when the
                                    // parsed payments carry an empty status description; each
                                    // matching entry replaces the last, so with two payments the
                                    // second one's status is kept.
                                    if (orderDetails.getPayments().getStatusDescription().isEmpty()) {
                                        JSONArray included = ((JSONObject) response).optJSONArray("included");
                                        if (included != null) {
                                            for (int i = 0; i < included.length(); i++) {
                                                JSONObject object = included.optJSONObject(i);
                                                if (object != null) {
                                                    if (object.optString("type").equals("payments")) {
                                                        JSONObject attributes = object.optJSONObject("attributes");
                                                        // optString yields an empty string for absent keys,
                                                        // so a payments entry missing status fields still
                                                        // produces a Payments object.
                                                        Payments payment = new Payments(
                                                                attributes.optString("status"),
                                                                attributes.optString("status-description")
                                                        );
                                                        orderDetails.setPayments(payment);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    JSONArray included = ((JSONObject) response).optJSONArray("included");
                                    // Rebuilt on every load, including updates, so the points
                                    // getters reflect the latest response.
                                    loyaltyTransactions = new ArrayList<>();
                                    if (included != null) {
                                        for (int i = 0; i < included.length(); i++) {
                                            JSONObject object = included.optJSONObject(i);

                                            if (object != null) {
                                                // getString throws for an entry with no type, which
                                                // ends this scan in the catch below with the
                                                // transactions found so far.
                                                if (object.getString("type").equals("loyalty-points-transaction")) {

                                                    LoyaltyPointsTransaction transaction = AppUtils.getGson().fromJson(object.toString(), new LoyaltyTransactionTypeToken().getType());
                                                    loyaltyTransactions.add(transaction);
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (!isUpdate) {
                                    if (!isReorder) {
                                        // Uses the id from the parsed details, not the orderId
                                        // argument of loadOrder.
                                        String orderId = orderDetails.getId();
                                        RealtimeChannels channels = RealtimeChannels.Companion.getInstance();
                                        // Subscribes only on a first, non-reorder load; update
                                        // loads skip this whole block, so a refresh does not add
                                        // another listener here.
                                        channels.subscribeOrderUpdates(orderId, new OrderRefreshListener(OrderDetailPresenter.this));

                                        // Acts only for delivery orders, subscribing either to
                                        // driver assignment or directly to location updates.
                                        trackDriverLocation(OrderDetailPresenter.this, orderId);

                                        // Runs asynchronously and needs orderDetails, which was
                                        // just assigned above.
                                        loadOrderStatuses();

                                        // Load order ratings
                                        if (orderDetails != null) {
                                            // Ratings come from a separate service; the callback
                                            // object receives this presenter.
                                            app.api.callback.ApiClient.instance
                                                    .createService(IncludedRatingsApi.class)
                                                    .getRatings(HeaderFactory.instance.getJsonHeaders(), orderDetails.getId())
                                                    .enqueue(new ResponseObserver(new OrderFeedbackCallback(OrderDetailPresenter.this)));
                                        }
                                    }

                                    // menuItems is rebuilt on every non-update load; store and
                                    // address are overwritten only when the response includes a
                                    // location or customer address, otherwise earlier values stay.
                                    menuItems = new ArrayList<>();
                                    // The has and isNull checks cover a missing key and a JSON
                                    // null, since getJSONArray would throw on either.
                                    if (((JSONObject) response).has("included") && !((JSONObject) response).isNull("included")) {
                                        JSONArray included2 = ((JSONObject) response).getJSONArray("included");
                                        for (int i = 0; i < included2.length(); i++) {
                                            JSONObject includedItem = included2.getJSONObject(i);
                                            if (includedItem.getString("type").equals("order-item")) {

                                                // order-item resources deserialize straight into
                                                // MenuItem objects; each gets its modifiers and
                                                // ingredients attached in the second pass below.
                                                MenuItem menuItem = AppUtils.getGson().fromJson(includedItem.toString(), new OrderItemTypeToken().getType());
                                                menuItems.add(menuItem);
                                            } else if (includedItem.getString("type").equals("location")) {
                                                store = Store.parseStore(includedItem);
                                            } else if (includedItem.getString("type").equals("customer-address")) {
                                                address = Address.parseAddress(includedItem);
                                            }
                                        }

                                        // Second pass: for each item the whole included array is
                                        // scanned again, so the work grows with items times
                                        // included entries. Modifier-group entries are added to
                                        // every item without an id check, while modifiers and
                                        // ingredients are matched against the item's own id lists.
                                        for (MenuItem menuItem : menuItems) {
                                            ArrayList<ModifierGroup> modifierGroups = new ArrayList<>();
                                            for (int i = 0; i < included2.length(); i++) {
                                                JSONObject includedItem = included2.getJSONObject(i);
                                                if (includedItem.getString("type").equals("modifier-group")) {
                                                    ModifierGroup modifierGroup = AppUtils.getGson().fromJson(includedItem.toString(), new OrderModifierGroupTypeToken().getType());

                                                    // Code, type and label are trimmed and lower-cased,
                                                    // with null read as empty, so a label of " Sizes "
                                                    // becomes "sizes".
                                                    String modifierGroupCode = modifierGroup.getAttributes().getCode() != null ?
                                                            modifierGroup.getAttributes().getCode().trim().toLowerCase() : "";
                                                    String modifierGroupType = modifierGroup.getAttributes().getType() != null ?
                                                            modifierGroup.getAttributes().getType().trim().toLowerCase() : "";
                                                    String modifierGroupLabel = modifierGroup.getAttributes().getLabel() != null ?
                                                            modifierGroup.getAttributes().getLabel().trim().toLowerCase() : "";

                                                    // Any one of the three equalling "sizes" marks the
                                                    // group as SIZES; everything else, including a group
                                                    // with all three empty, becomes OPTIONS.
                                                    boolean isSizes = modifierGroupLabel.equals("sizes") ||
                                                            modifierGroupCode.equals("sizes") || modifierGroupType.equals("sizes");
                                                    modifierGroup.setType(isSizes ? ModifierGroupType.SIZES : ModifierGroupType.OPTIONS);

                                                    modifierGroups.add(modifierGroup);
                                                } else if (includedItem.getString("type").equals("modifier")) {
                                                    OrderModifierItem orderModifierItem = AppUtils.getGson().fromJson(includedItem.toString(), new OrderModifierItemTypeToken().getType());
                                                    // A modifier whose attribute id is null or empty
                                                    // takes the resource id, which then serves as its
                                                    // key in the item's modifier map.
                                                    if (orderModifierItem.getAttributes().getId() == null ||
                                                            orderModifierItem.getAttributes().getId().isEmpty()) {
                                                        orderModifierItem.getAttributes().setId(orderModifierItem.getId());
                                                    }
                                                    // Membership is checked by resource id, but merging
                                                    // below is keyed by attribute id.
                                                    if (menuItem.getModifierItemsIds().contains(orderModifierItem.getId())) {
                                                        // Entries with the same attribute id merge into one
                                                        // with summed quantity: quantities 1 and 2 under one
                                                        // attribute id leave a single entry with quantity 3.
                                                        if (menuItem.getOrderModifierItemsMap().containsKey(orderModifierItem.getAttributes().getId())) {
                                                            OrderModifierItem temp = menuItem.getOrderModifierItemsMap().get(orderModifierItem.getAttributes().getId());
                                                            if (temp != null) {
                                                                temp.getAttributes().setQuantity(temp.getAttributes().getQuantity() + orderModifierItem.getAttributes().getQuantity());
                                                                menuItem.getOrderModifierItemsMap().put(orderModifierItem.getAttributes().getId(), temp);
                                                            }
                                                        } else {
                                                            menuItem.getOrderModifierItemsMap().put(orderModifierItem.getAttributes().getId(), orderModifierItem);
                                                        }
                                                    }
                                                } else if (includedItem.getString("type").equals("item-ingredient")) {
                                                    OrderIngredient orderIngredient = AppUtils.getGson().fromJson(includedItem.toString(), new OrderIngredientTypeToken().getType());
                                                    // Matching ingredients are marked unselected and
                                                    // appended through a fresh copy of the item's list;
                                                    // bindMenuItem later lists them after the remove
                                                    // label.
                                                    if (menuItem.getIngredientsIds().contains(orderIngredient.getId())) {
                                                        orderIngredient.getAttributes().setSelected(false);
                                                        List<OrderIngredient> temp = new ArrayList<>(menuItem.getOrderIngredients());
                                                        temp.add(orderIngredient);

                                                        menuItem.setOrderIngredients(temp);
                                                    }
                                                }
                                            }

                                            // Every item ends with the same set of modifier-group
                                            // resources, each parsed anew for that item.
                                            menuItem.setModifierGroupIds(modifierGroups);
                                            // The merged map values become the item's modifier
                                            // list, in the map's iteration order.
                                            List<OrderModifierItem> temp = new LinkedList<>(menuItem.getOrderModifierItemsMap().values());
                                            menuItem.setOrderModifierItems(temp);
                                        }
                                    }

                                    // A reorder never renders the details; it continues to the
                                    // availability check, which adds to the cart only when every
                                    // included entry is still available.
                                    if (!isReorder) {
                                        view.showOrderDetails(orderDetails, store);
                                        view.showMenuItems(orderDetails, menuItems);
                                    } else {
                                        showCancelDialog();
                                    }

                                    // Driver info is requested only when none is held yet and the
                                    // status sequence lies from DELIVERY_IN_PROGRESS through
                                    // ARRIVED_AT_CUSTOMER inclusive; a null status skips it.
                                    if (!isReorder && driver == null && (orderDetails.getOrderStatus() != null &&
                                            orderDetails.getOrderStatus().getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue()
                                            && orderDetails.getOrderStatus().getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue())) {
                                        loadDriverInfo();
                                    }

                                    // Ends the non-update path; everything below runs only for
                                    // isUpdate loads.
                                    return;
                                }

                                // A non-negative orderIndex refreshes a history row; an index at
                                // or past the list size is ignored without any message.
                                if (orderIndex >= 0) {
                                    if (orderIndex < orders.size()) {
                                        OrderStatus orderStatus = orderDetails.getOrderStatus();
                                        // Copies code, sequence and description onto the history
                                        // entry so bindOrderItem redraws its icon, colour and text
                                        // from the new status.
                                        orders.get(orderIndex).setCode(orderStatus.getCode());
                                        orders.get(orderIndex).setSequence(orderStatus.getSequence());
                                        orders.get(orderIndex).setDescription(orderStatus.getDescription());
                                        view.scrollToStatus(orderIndex);
                                    }
                                } else {
                                    // A negative index means the detail screen is showing, so the
                                    // status view, a possible driver lookup and the ratings are
                                    // refreshed instead.
                                    view.showStatus(orderDetails, orderDetails.getOrderStatus());
                                    if (driver == null && (orderDetails.getOrderStatus() != null &&
                                            orderDetails.getOrderStatus().getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue()
                                            && orderDetails.getOrderStatus().getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue())) {
                                        loadDriverInfo();
                                    }

                                    view.showRatings(orderDetails.getOrderStatus(), pendingStatuses);
                                }
                            } else {
                                view.showMessage(AppCache.getInstance().getTranslation(isReorder ? "reorder_error" : "retrieving_order_details_error"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Any JSON failure while building the screen shows the same message as
                            // a non-object response.
                            view.showMessage(AppCache.getInstance().getTranslation(isReorder ? "reorder_error" : "retrieving_order_details_error"));
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        // Network errors go through ApiErrorParser with the isReorder-dependent
                        // translation as the default message.
                        AppUtils.logError(error);
                        view.showMessage(
                                ApiErrorParser.parse(
                                        error,
                                        AppCache.getInstance().getTranslation(isReorder ? "reorder_error" : "retrieving_order_details_error"),
                                        null
                                )
                        );
                    }
                });

    }

    /**
     * Fetches the loaded order's statuses, sorts them by sequence and shows them as the timeline.
     * orderDetails must already be set, because its id is read when the request is built.
     */
    public void loadOrderStatuses() {
        OrderFeedbackRequest request = new OrderFeedbackRequest();
        request.enqueue(request.service
                                .getOrderStatuses(HeaderFactory.instance.getJsonHeaders(), orderDetails.getId(), "1"), new ApiCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                if (result instanceof JSONObject) {
                                    try {
                                        JSONArray statuses = ((JSONObject) result).getJSONArray("data");
                                        // Cleared in place, so a list reference the view got
                                        // earlier sees the change; the filter step below may
                                        // instead assign a new list.
                                        orderStatuses.clear();

                                        for (int i = 0; i < statuses.length(); i++) {
                                            OrderStatus orderStatus = OrderStatus.parse(statuses.getJSONObject(i));
                                            orderStatuses.add(orderStatus);

                                            // Any done status with a sequence at or past
                                            // ARRIVED_AT_CUSTOMER sets customerArrived; the flag
                                            // is never turned back off here.
                                            if (orderStatus.getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue() && orderStatus.isDone()) {
                                                customerArrived = true;
                                            }
                                        }

                                        Collections.sort(orderStatuses, new OrderStatusSequenceComparator());

                                        // For sequences at or past CANCELLED_BY_CUSTOMER the
                                        // timeline keeps only statuses that carry a time, matching
                                        // what getStatusPosition and bindTimelineItem do for
                                        // history entries.
                                        if (orderDetails.getOrderStatus().getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue()) {
                                            orderStatuses = filterStatusesWithTime(orderStatuses);
                                        }

                                        view.showTimeline(orderStatuses, customerArrived);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // A JSON failure reuses onError, which empties the
                                        // timeline. A result that is not a JSONObject does nothing
                                        // at all.
                                        onError(e);
                                    }
                                }
                            }

                            @Override
                            public void onError(Object error) {
                                AppUtils.logError(error.toString());
                                // On failure the list is emptied and the timeline redrawn with the
                                // current customerArrived value.
                                orderStatuses.clear();
                                view.showTimeline(orderStatuses, customerArrived);
                            }
                        });
    }

    /**
     * Returns a new list of the statuses whose time is present, not the text "null" in any case,
     * and not empty; the input is not modified. Times of null, "NULL" and "" are all dropped,
     * while any other string is kept.
     */
    public ArrayList<OrderStatus> filterStatusesWithTime(List<OrderStatus> orderStatuses) {
        ArrayList<OrderStatus> statusesWithTime = new ArrayList<>();

        for (OrderStatus orderStatus : orderStatuses) {
            if (orderStatus.getTime() != null && !orderStatus.getTime().equalsIgnoreCase("null") && !orderStatus.getTime().isEmpty()) {
                statusesWithTime.add(orderStatus);
            }
        }
        return statusesWithTime;
    }

    /**
     * Adds one item to the local cart as a reorder. The count is read before addToCart, so an
     * empty cart is detected as 0; read afterwards it would already include this item.
     */
    public void reorderItem(MenuItem item) {
        item.getAttributes().setReorder(true);
        int cartCount = AppCache.getInstance().getCartItemCount();
        view.hideProgress();
        AppCache.getInstance().addToCart(item);
        String cartId = AppCache.getInstance().getCartId();
        // A stored server cart id is cleared locally first, then deleted remotely with a callback
        // that ignores the outcome.
        if (cartId != null && !cartId.isEmpty()) {
            AppCache.getInstance().clearCartId();
            ApiClient.getInstance().deleteCart(cartId, new NoOpCallback());
        }
        // The cart was empty before this item, so its expiry starts now
        if (cartCount == 0) {
            view.setCartExpiry();
        }
    }

    /**
     * Asks the server to cancel the loaded order, so orderDetails must be set. Success shows the
     * order_cancelled translation and calls view.cancel; failure shows a message parsed from the
     * error with the cancel_order_not_allowed translation passed as the last argument.
     */
    @Override
    public void cancel() {
        OrderFeedbackRequest request = new OrderFeedbackRequest();
        request.enqueue(request.service
                .cancelOrder(HeaderFactory.instance.getJsonHeaders(), orderDetails.getId()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                view.showToast(AppCache.getInstance().getTranslation("order_cancelled"));
                view.cancel();
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                view.showToast(
                        ApiErrorParser.parse(
                                error,
                                "",
                                AppCache.getInstance().getTranslation("cancel_order_not_allowed")
                        )
                );
            }
        });
    }

    /**
     * Fetches the loaded order again with items, promotion and combo data included and checks
     * availability: an inactive order-item, or a modifier group, modifier or ingredient whose
     * enabled value is 0, stops the scan. If nothing failed it starts addItemsToCart; otherwise it
     * shows the reorder error through onError.
     */
    @Override
    public void showCancelDialog() {
        String include = "items,campaign.promotion,combo-order,combos";
        OrderFeedbackRequest request = new OrderFeedbackRequest();
        request.enqueue(request.service
                .getOrderDetails(HeaderFactory.instance.getJsonHeaders(), orderDetails.getId(), include),
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            boolean available = true;
                            // getJSONArray throws when included is absent or null, which lands in
                            // the catch and shows the reorder error.
                            JSONArray incomingData = ((JSONObject) response).getJSONArray("included");
                            // comboItems is emptied for every response, so it only holds combos
                            // from the latest check.
                            comboItems.clear();

                            for (int i = 0; i < incomingData.length(); i++) {
                                JSONObject includedItem = incomingData.getJSONObject(i);
                                String type = includedItem.getString("type");
                                if (type.equalsIgnoreCase("order-item")) {
                                    MenuItem menuItem = AppUtils.getGson().fromJson(includedItem.toString(), new MenuItemTypeToken().getType());
                                    if (!menuItem.getAttributes().isActive()) {
                                        // The first unavailable entry breaks the loop, so combos
                                        // listed after it are not collected.
                                        available = false;
                                        break;
                                    }
                                } else if (type.equalsIgnoreCase("modifier-group")) {
                                    ModifierGroup modifierGroup = AppUtils.getGson().fromJson(includedItem.toString(), new ModifierGroupTypeToken().getType());
                                    if (modifierGroup.getAttributes().getEnabled() == 0) {
                                        available = false;
                                        break;
                                    }
                                } else if (type.equalsIgnoreCase("modifier")) {
                                    ModifierItem modifierItem = AppUtils.getGson().fromJson(includedItem.toString(), new ModifierItemTypeToken().getType());
                                    if (modifierItem.getAttributes().getEnabled() == 0) {
                                        available = false;
                                        break;
                                    }
                                } else if (type.equalsIgnoreCase("item-ingredient")) {
                                    Ingredient ingredient = AppUtils.getGson().fromJson(includedItem.toString(), new IngredientTypeToken().getType());
                                    if (ingredient.getAttributes().getEnabled() == 0) {
                                        available = false;
                                        break;
                                    }
                                } else if (type.equalsIgnoreCase("combo")) {
                                    // A combo that fails to deserialize is skipped on its own and
                                    // does not affect availability.
                                    try {
                                        ComboItemMain combo = AppUtils.getGson().fromJson(includedItem.toString(), new ComboItemTypeToken().getType());
                                        comboItems.add(combo);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            if (available) {
                                addItemsToCart();
                            } else {
                                // An empty error object sends the unavailable case down the same
                                // message path as a failed request.
                                onError("");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onError("");
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        AppUtils.logError(error.toString());
                        view.showMessage(
                                ApiErrorParser.parse(
                                        error,
                                        "",
                                        AppCache.getInstance()
                                                .getTranslationOrDefault("reorder_error", "Some items are no longer available in this order.")
                                )
                        );
                    }
                });
    }

    /**
     * Sets store, order type and, for delivery, address in the cache, then handles the item at
     * cartIndex. A non-promotional item is passed to a ReorderItemTask on a background thread; a
     * promotional one is skipped and the method recurses on the next index. menuItems must have an
     * entry at cartIndex. With two promotional items it skips index 0, then 1, reaches 2, resets
     * cartIndex to 0 and shows the added-to-cart message if the cart holds anything.
     */
    public void addItemsToCart() {
        AppCache.getInstance().setOrderStore(store);

        // The delivery option is matched case-insensitively against fixed literals, including
        // non-Latin ones; an option matching none leaves the cached order type as it was.
        if (orderDetails.getDeliveryOption().equalsIgnoreCase("to-go") ||
                orderDetails.getDeliveryOption().equalsIgnoreCase("pickup") ||
                orderDetails.getDeliveryOption().equalsIgnoreCase("امسك")) {
            AppCache.getInstance().setOrderType(OrderType.PICKUP);
        } else if (orderDetails.getDeliveryOption().equalsIgnoreCase("dine-in") ||
                orderDetails.getDeliveryOption().equalsIgnoreCase("eat-in") ||
                orderDetails.getDeliveryOption().equalsIgnoreCase("أكلت داخل")) {
            AppCache.getInstance().setOrderType(OrderType.DINE_IN);
        } else if (orderDetails.getDeliveryOption().equalsIgnoreCase("deliver") ||
                orderDetails.getDeliveryOption().equalsIgnoreCase("ايصال")) {
            AppCache.getInstance().setOrderType(OrderType.DELIVERY);
            // Only the delivery branch sets the order address.
            AppCache.getInstance().setOrderAddress(address);
        }

        final MenuItem menuItem = menuItems.get(cartIndex);

        if (!menuItem.isPromo() && !menuItem.getAttributes().getIsPromotion()) {
            final String menuItemId = String.valueOf(menuItem.getAttributes().getItemId());
            final int quantity = menuItem.getAttributes().getQuantity();

            // Database work runs off the calling thread, on a new single-thread executor created
            // for this item.
            Executor executor = Executors.newSingleThreadExecutor();
            final AppDatabase db = AppDatabase.getInstance();
            executor.execute(new ReorderItemTask(this, db, menuItemId, quantity));
        } else {
            cartIndex++;

            if (cartIndex < menuItems.size()) {
                addItemsToCart();
            } else {
                // Reset so the next reorder walk starts from the first item.
                cartIndex = 0;
                if (!AppCache.getInstance().getCartMenuItems().isEmpty()) {
                    view.showAddedToCart();
                }
            }
        }
    }

    /**
     * Returns the stored JSON of a menu item. When the configured app key equals the literal
     * checked here, or any exception is thrown during the database lookup, the text comes from
     * view.getTranslation(id) instead.
     */
    public String loadMenuItemJson(AppDatabase db, String id) {
        String json;
        try {
            if (AppConfig.getAppKey().equalsIgnoreCase("YOUR_APP_KEY")) {
                json = view.getTranslation(id);
            } else {
                String appId = AppCache.getInstance().getApplication().getId();
                json = db.menuItemDbDao().findItem(appId, id).data;
            }
        } catch (Exception e) {
            json = view.getTranslation(id);
        }

        return json;
    }

    /**
     * Rebuilds a menu item's modifier groups from the local database in the saved locale. It
     * resolves the item, its allergens, ingredients and modifier groups with their modifiers,
     * removes excluded modifiers, separates the sizes group, drops empty groups, applies default
     * selections, and sets each group's initial visibility from its first visibility rule. Returns
     * a copy of the non-sizes groups; empty or missing JSON, or any exception along the way,
     * yields an empty list, so a failure looks the same as an item without groups.
     */
    public ArrayList<ModifierGroup> buildModifierGroups(int menuItemId) {
        AppDatabase db = AppDatabase.getInstance();
        final String menuItemStringId = String.valueOf(menuItemId);
        final String menuItemJson = loadMenuItemJson(db, menuItemStringId);

        if (menuItemJson != null && !menuItemJson.isEmpty()) {
            try {
                String appId = AppCache.getInstance().getApplication().getId();

                MenuItem menuItem = AppUtils.getGson().fromJson(menuItemJson, MenuItem.class);

                MenuHelper.parseMenuItemCustomField(menuItem);

                LinkedList<Allergen> allergens = new LinkedList<>();
                // Allergen rows are fetched by the item's allergen ids, converted for the saved
                // locale tag and sorted ascending by display order.
                List<AllergenDb> allergenDbs = db.allergenDao().findByIds(appId, menuItem.getAllergensIds().toArray(new String[menuItem.getAllergensIds().size()]));

                for (AllergenDb dbAllergen : allergenDbs) {
                    AllergenCdn allergenCdn = AppUtils.getGson().fromJson(dbAllergen.data, AllergenCdn.class);
                    Allergen allergen = AllergenCdn.convert(allergenCdn, LanguageManager.getInstance().getSavedLocaleTag());
                    allergens.add(allergen);
                }

                Collections.sort(allergens, new AllergenDisplayOrderComparator());
                menuItem.setAllergens(allergens);

                LinkedList<Ingredient> ingredients = new LinkedList<>();
                List<String> ingredientIds = new ArrayList<>();
                // Ingredients are looked up by the ingredient ids the item references, then
                // converted and sorted the same way.
                for (Ingredient incomeIngredient : menuItem.getIngredientIds()) {
                    ingredientIds.add(incomeIngredient.getIngredientId());
                }

                List<IngredientDb> dbIngredients = db.ingredientDao().findByIds(appId, ingredientIds.toArray(new String[ingredientIds.size()]));

                for (IngredientDb dbIngredient : dbIngredients) {
                    IngredientCdn ingredientCdn = AppUtils.getGson().fromJson(dbIngredient.data, IngredientCdn.class);

                    Ingredient ingredient = IngredientCdn.convert(ingredientCdn, LanguageManager.getInstance().getSavedLocaleTag());
                    ingredients.add(ingredient);
                }

                Collections.sort(ingredients, new IngredientDisplayOrderComparator());
                menuItem.setIngredients(ingredients);

                // Starts as a new empty group and is replaced only when a database group has the
                // sizes type.
                ModifierGroup sizesModifierGroup = new ModifierGroup();
                LinkedList<ModifierGroup> modifierGroups = new LinkedList<>();

                // Maps group id to the item's own group entry; later it supplies minimum, maximum,
                // excluded and default modifiers that override the database copy. A repeated id
                // keeps the last entry.
                HashMap<String, ModifierGroup> modifierGroupsValid = new HashMap<>();
                for (ModifierGroup val : menuItem.getModifierGroupIds()) {
                    modifierGroupsValid.put(val.getId(), val);
                }

                List<ModifierGroupDb> modifierGroupDbs = db.modifierGroupDao().findByIds(appId, modifierGroupsValid.keySet().toArray(new String[modifierGroupsValid.size()]));

                for (ModifierGroupDb dbModifierGroup : modifierGroupDbs) {
                    ModifierGroupCdn modifierGroupCdn = AppUtils.getGson().fromJson(dbModifierGroup.data, ModifierGroupCdn.class);

                    MenuHelper.parseModifierGroupCustomField(modifierGroupCdn);

                    LinkedList<ModifierItem> modifierItems = new LinkedList<>();
                    // Modifier items are looked up by the id list stored on the group.
                    List<ModifierItemDb> modifierItemDbs = db.modifierItemDao().findByApplicationAndIds(appId, modifierGroupCdn.getAttributes().getModifiers().toArray(new String[modifierGroupCdn.getAttributes().getModifiers().size()]));

                    for (ModifierItemDb dbModifierItem : modifierItemDbs) {
                        ModifierItemCdn modifierItemCdn = AppUtils.getGson().fromJson(dbModifierItem.data, ModifierItemCdn.class);

                        ModifierItem modifierItem = ModifierItemCdn.convert(modifierItemCdn, LanguageManager.getInstance().getSavedLocaleTag());
                        // Items whose own minimum is exactly 1 start selected.
                        modifierItem.getAttributes().setSelected(modifierItem.getAttributes().getMinimum() == 1);

                        modifierItems.add(modifierItem);
                    }

                    Collections.sort(modifierItems, new ModifierItemDisplayOrderComparator());

                    ModifierGroup modifierGroup = ModifierGroupCdn.convert(modifierGroupCdn, LanguageManager.getInstance().getSavedLocaleTag());
                    ModifierGroup originalModifierGroup = modifierGroupsValid.get(modifierGroup.getId());
                    // A group with no matching entry on the item keeps the limits it got from the
                    // database.
                    if (originalModifierGroup != null) {
                        modifierGroup.getAttributes().setMinimum(originalModifierGroup.getMin());
                        modifierGroup.getAttributes().setMaximum(originalModifierGroup.getMax());
                        modifierGroup.setExcludeModifiers(new ArrayList<>(originalModifierGroup.getExcludeModifiers()));
                        modifierGroup.setDefaultModifiers(new ArrayList<>(originalModifierGroup.getDefaultModifiers()));
                    }

                    // Drops modifiers whose id equals, ignoring case, the string form of any
                    // excluded value: an excluded value 42 removes the item with id "42". The
                    // remaining items keep their order.
                    int count = modifierItems.size();
                    ArrayList<ModifierItem> validModifiers = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        boolean exists = false;
                        for (int l = 0; l < modifierGroup.getExcludeModifiers().size(); l++) {
                            if (modifierItems.get(i).getId().equalsIgnoreCase(String.valueOf(modifierGroup.getExcludeModifiers().get(l)))) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            validModifiers.add(modifierItems.get(i));
                        }
                    }

                    modifierGroup.setModifierItems(validModifiers);

                    // The type comes from the database row, not from the converted group; if more
                    // than one row has the sizes type, the last one processed wins.
                    if (dbModifierGroup.type == ModifierGroupType.SIZES.getValue()) {
                        sizesModifierGroup = modifierGroup;
                    } else {
                        modifierGroups.add(modifierGroup);
                    }
                }

                menuItem.setSizes(sizesModifierGroup);

                // Non-sizes groups are sorted by display order and set on the item before empty
                // ones are filtered out.
                Collections.sort(modifierGroups, new ModifierGroupDisplayOrderComparator());
                menuItem.setModifierGroups(modifierGroups);

                // Only groups with at least one modifier item are kept; the result is sorted again
                // by display order and replaces the item's groups below.
                LinkedList<ModifierGroup> temp = new LinkedList<>();
                for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                    if (modifierGroup.getModifierItems().size() > 0) {
                        temp.add(modifierGroup);
                    }
                }

                Collections.sort(temp, new ModifierGroupSortComparator());


                // Select default size
                if (menuItem.getSizes().getModifierItems().size() > 0) {
                    // Items already preselected for a minimum of 1 stay selected, so the sizes
                    // group can end with more than one selected item.
                    menuItem.getSizes().getModifierItems().get(0).getAttributes().setSelected(true);
                }

                menuItem.setModifierGroups(temp);

                // Defaults apply only to groups with items and a minimum above 0. A non-empty
                // default set selects matching items in list order until the group's maximum is
                // reached: with maximum 2 and defaults a, b, c all present, the first two in list
                // order are selected. Without defaults, a minimum of exactly 1 selects the first
                // item; a higher minimum selects nothing here.
                for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                    Set<String> defaultModifiers = modifierGroup.getDefaultModifiers();
                    if (modifierGroup.getModifierItems().size() > 0 && modifierGroup.getAttributes().getMinimum() > 0) {
                        if (defaultModifiers.size() > 0) {
                            int totalSelected = 0;
                            for (int j = 0; j < modifierGroup.getModifierItems().size(); j++) {
                                ModifierItem modifierItem = modifierGroup.getModifierItems().get(j);
                                // totalSelected counts only selections made in this loop, not
                                // items already selected when loaded.
                                if (totalSelected < modifierGroup.getAttributes().getMaximum() &&
                                        defaultModifiers.contains(modifierItem.getId())
                                ) {
                                    modifierGroup.getModifierItems().get(j).getAttributes().setSelected(true);
                                    totalSelected++;
                                }
                            }
                        } else if (modifierGroup.getAttributes().getMinimum() == 1) {
                            modifierGroup.getModifierItems().get(0).getAttributes().setSelected(true);
                        }
                    }
                }

                // Sizes are shown only when the modifier group they depend on has a selection
                VisibilityConfig visibilityConfig = menuItem.getSizes().getAttributes().getVisibilityConfig();
                // Only the first rule counts. When it targets a modifier group and requires it
                // selected, the sizes group starts visible, as an empty value, if that group has
                // any selected item, and "hidden" when it has none.
                if (visibilityConfig != null) {
                    List<VisibilityConfigRule> rules = visibilityConfig.getRules();
                    if (rules != null && rules.size() > 0) {
                        VisibilityConfigRule rule = rules.get(0);
                        if (rule.getTargetType() != null && rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                            for (ModifierGroup group : menuItem.getModifierGroups()) {
                                if (!menuItem.getSizes().getId().equals(group.getId()) &&
                                        rule.getTargetId().equals(group.getId()) &&
                                        rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {

                                    int totalSelected = 0;
                                    for (ModifierItem item : group.getModifierItems()) {
                                        if (item.getAttributes().isSelected()) {
                                            totalSelected++;
                                        }
                                    }

                                    if (totalSelected > 0) {
                                        menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                                    } else {
                                        menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                    }
                                }
                            }
                        }
                    }
                }

                // Apply the visibility rules of the other modifier groups
                for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                    // Each group's visibility also comes from its first rule alone; a group with
                    // no config or no rules keeps its initial value.
                    VisibilityConfig visibilityConfig2 = modifierGroup.getAttributes().getVisibilityConfig();
                    if (visibilityConfig2 != null) {
                        List<VisibilityConfigRule> rules = visibilityConfig2.getRules();
                        if (rules != null && rules.size() > 0) {
                            VisibilityConfigRule rule = rules.get(0);
                            if (rule.getTargetType() != null) {
                                if (rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                                    // A rule targeting the sizes group makes this group visible
                                    // when at least one size is selected and hidden otherwise.
                                    if (!modifierGroup.getId().equals(menuItem.getSizes().getId()) &&
                                            rule.getTargetId().equals(menuItem.getSizes().getId()) &&
                                            rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {

                                        int totalSelected = 0;
                                        for (ModifierItem item : menuItem.getSizes().getModifierItems()) {
                                            if (item.getAttributes().isSelected()) {
                                                totalSelected++;
                                            }
                                        }

                                        if (totalSelected > 0) {
                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                        } else {
                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                        }
                                    }

                                    // The first other group with the target id decides a selected
                                    // rule the same way; the loop stops at that group whatever the
                                    // rule's condition.
                                    for (ModifierGroup group : menuItem.getModifierGroups()) {
                                        if (!modifierGroup.getId().equals(group.getId()) &&
                                                rule.getTargetId().equals(group.getId())) {
                                            if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {

                                                int totalSelected = 0;
                                                for (ModifierItem item : group.getModifierItems()) {
                                                    if (item.getAttributes().isSelected()) {
                                                        totalSelected++;
                                                    }
                                                }

                                                if (totalSelected > 0) {
                                                    modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                                } else {
                                                    modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                                }
                                            }
                                            break;
                                        }
                                    }
                                } else if (rule.getTargetType().equalsIgnoreCase("modifier")) {
                                    // For a modifier target, the set holds at most the first
                                    // selected size plus every selected item of the other groups;
                                    // this group's own selections are left out.
                                    HashSet<String> selectedModifiers = new HashSet<>();
                                    for (ModifierItem modifierItem : menuItem.getSizes().getModifierItems()) {
                                        if (modifierItem.getAttributes().isSelected()) {
                                            selectedModifiers.add(modifierItem.getId());
                                            break;
                                        }
                                    }
                                    for (ModifierGroup group : menuItem.getModifierGroups()) {
                                        if (!modifierGroup.getId().equals(group.getId())) {
                                            for (ModifierItem modifierItem : group.getModifierItems()) {
                                                if (modifierItem.getAttributes().isSelected()) {
                                                    selectedModifiers.add(modifierItem.getId());
                                                }
                                            }
                                        }
                                    }

                                    // If the target is among those selections, a rule condition of
                                    // selected shows the group and any other condition hides it;
                                    // if not, the group is hidden whenever a target id is set, and
                                    // left alone for an empty one.
                                    if (rule.getTargetId() != null && selectedModifiers.contains(rule.getTargetId())) {
                                        if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {

                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                        } else {
                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                        }
                                    } else {
                                        if (!rule.getTargetId().isEmpty()) {
                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Returned as a new list, so adding or removing entries in it does not alter the
                // item's own group list.
                return new ArrayList<>(menuItem.getModifierGroups());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Fetches the order's employees and, for each one holding the driver role, stores it in
     * driver, shows its mobile number as subtitle and requests that driver's details, passing this
     * presenter to the response handler. With two such employees both are requested and the second
     * stays in driver. A non-null driver stops loadOrder from calling this again.
     */
    public void loadDriverInfo() {
        OrderFeedbackRequest request = new OrderFeedbackRequest();
        request.enqueue(request.service
                                .getOrderDrivers(HeaderFactory.instance.getJsonHeaders(), orderDetails.getId(), "driver"), new ApiCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                if (result instanceof JSONObject) {
                                    try {
                                        JSONArray jsonArray = ((JSONObject) result).getJSONArray("data");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            Employee employee = Employee.parse(jsonArray.getJSONObject(i));
                                            if (employee.getRoles().contains("driver")) {
                                                driver = employee;
                                                view.showSubtitle(employee.getMobile());
                                                app.api.callback.ApiClient.instance
                                                        .createService(IncludedRatingsApi.class)
                                                        .getDriver(HeaderFactory.instance.getJsonHeaders(), driver.getId())
                                                        .enqueue(new ResponseObserver(new LoyaltyTransactionsLoader(OrderDetailPresenter.this)));
                                            }
                                        }
                                    } catch (JSONException e) {
                                        // A JSON failure is only printed; driver stays as it was.
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Object error) {
                                // Request failures are only logged; no message is shown.
                                AppUtils.logError(error);
                            }
                        });
    }

    /**
     * Sends an order-status update of customer-arrived for the given order id; success calls
     * view.showCancelled, failure shows the parsed error with the an_error_occurred translation as
     * default.
     */
    @Override
    public void showMessage(String orderId) {
        JsonObject status = new JsonObject();
        status.addProperty("order-status", "customer-arrived");

        OrderFeedbackRequest request = new OrderFeedbackRequest();
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                view.showCancelled();
            }

            @Override
            public void onError(Object error) {
                view.showMessage(
                        ApiErrorParser.parse(
                                error,
                                AppCache.getInstance().getTranslation("an_error_occurred"),
                                null
                        )
                );
            }
        };

        request.enqueue(request.service.updateOrderStatus(HeaderFactory.instance.getJsonHeaders(), orderId, status), callback);
    }

    /**
     * Fills one history row from orders at position: click handlers, display id, status icon and
     * colour, localized date and time, total, reorder button, table label and spacer.
     */
    @Override
    public void bindOrderItem(int position, OrderViewHolder holder) {
        OrderHistory orderHistory = orders.get(position);
        holder.container.setOnClickListener(new OrderClickListener(holder, orderHistory));

        String getDisplayId = orderHistory.getDisplayId();
        // The shown id falls back from displayId to code to id, skipping values that are null,
        // empty or the text "null": a displayId of "null" with an empty code shows the raw id.
        if (getDisplayId == null || getDisplayId.isEmpty() || getDisplayId.equalsIgnoreCase("null")) {
            getDisplayId = orderHistory.getCode();
        }

        if (getDisplayId == null || getDisplayId.isEmpty() || getDisplayId.equalsIgnoreCase("null")) {
            getDisplayId = orderHistory.getId();
        }

        // Sequences from INITIATED through DELIVERY_IN_PROGRESS count as pending and use the app's
        // main colour; ARRIVED_AT_CUSTOMER through FINISHED count as finished; any other value
        // gets the cancelled icon.
        if (orderHistory.getSequence() >= OrderStatusType.INITIATED.getValue() && orderHistory.getSequence() <=
                OrderStatusType.DELIVERY_IN_PROGRESS.getValue()) {
            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.context, R.drawable.ic_order_status_pending));
            holder.status.setTextColor(Color.parseColor(AppCache.getInstance().getColorMain()));
        } else if (orderHistory.getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue() && orderHistory.getSequence() <=
                OrderStatusType.FINISHED.getValue()) {
            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.context, R.drawable.ic_order_status_finished));
            holder.status.setTextColor(Color.parseColor("#10C735"));
        } else {
            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.context, R.drawable.ic_order_status_cancelled));
            holder.status.setTextColor(Color.parseColor("#F22424"));
        }

        holder.status.setText(orderHistory.getDescription());
        // The translated template's (x) is replaced by the id with its digits localized.
        holder.id.setText(AppCache.getInstance().getTranslationOrDefault("order_id_label", "Order ID (x)")
                .replace("(x)", InputValidator.localizeDigits(getDisplayId)));

        try {
            // createdAt is read as GMT, then formatted in the device zone as date, clock time and
            // AM/PM marker separated by spaces; split puts the date in one view and the last two
            // parts in the other. A parse failure leaves both views as they were.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            Date date = simpleDateFormat.parse(orderHistory.getCreatedAt());
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            String[] split = simpleDateFormat.format(date).split(" ");
            holder.date.setText(split[0]);
            holder.time.setText(split[1] + " " + split[2]);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int themeColor = DimensionUtils.getThemeColor(holder.itemView.getContext());
        // Masks the theme colour to its six RGB hex digits and prefixes 0D as the alpha byte of
        // the #AARRGGBB form: a theme colour of 0xFF3366CC becomes "#0D3366CC", a faint tint.
        String hexColor = "#0D" + String.format("%06X", 0xffffff & themeColor);
        holder.priceContainer.setCardBackgroundColor(Color.parseColor(hexColor));

        // Check for 'order.discountDisplay' if its visible or no
        boolean isDiscountVisible = AppUtils.isDiscountVisible(orderHistory.getDiscountDisplay());
        holder.price.setText(MoneyFormatter.formatter.formatSpacedFixedDecimals(orderHistory.getTotal(), isDiscountVisible));

        // The reorder button needs both the reorderable flag and a sequence at or past FINISHED.
        boolean isReorderable = orderHistory.isReorderable() && orderHistory.getSequence() >= OrderStatusType.FINISHED.getValue();
        holder.reorder.setVisibility(isReorderable ? View.VISIBLE : View.GONE);

        // Menu-only apps only get the disabled tint; the button stays visible and its click
        // listener is still set below.
        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            holder.reorder.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(holder.context, R.color.disabled_tint)));
        } else {
            holder.reorder.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(holder.context, R.color.primary_tint)));
        }

        // A non-empty table label shows the table icon and the label through the table
        // translation's (x) placeholder.
        if (!orderHistory.getTableLabel().isEmpty()) {
            holder.ivTable.setVisibility(View.VISIBLE);
            holder.tableNumber.setVisibility(View.VISIBLE);
            holder.tableNumber.setText(AppCache.getInstance().getTranslationOrDefault("table", "Table (x)")
                    .replace("(x)", orderHistory.getTableLabel()));
        } else {
            holder.ivTable.setVisibility(View.GONE);
            holder.tableNumber.setVisibility(View.GONE);
        }

        holder.reorder.setOnClickListener(new ReorderClickListener(holder, orderHistory));

        holder.details.setOnClickListener(new OrderDetailsClickListener(holder, orderHistory));

        // The spacer follows the reorderable flag alone, without the FINISHED check used for the
        // button, so the two can differ.
        holder.spacer.setVisibility(orderHistory.isReorderable() ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills one item row of the detail screen: a coloured HTML title with quantity, a summary of
     * modifiers, a list of removed ingredients and the line total.
     */
    @Override
    public void bindMenuItem(int position, OrderMenuItemViewHolder holder) {
        MenuItem item = menuItems.get(position);

        // Any # in the main colour is stripped and one is put back, so both "#AA3300" and "AA3300"
        // become "#AA3300".
        String tint = "#" + AppCache.getInstance().getColorMain().replace("#", "");
        // The name and quantity go through Html.fromHtml, with the quantity in the app's digits.
        String title = "<font color=#1E1E1E>" + item.getAttributes().getName() + "</font>";
        title += " <font color=" + tint + ">x" + InputValidator.localizeDigits(String.valueOf(item.getAttributes().getQuantity())) + "</font>";

        holder.name.setText(Html.fromHtml(title));

        // Base unit price; modifier prices are added to it only for promotional items.
        double itemPrice = item.getAttributes().getPrice(null);

        StringBuilder stringBuilder = new StringBuilder();
        boolean first = true;
        double modifierItemsPrice = 0;
        if (item.getOrderModifierItems().size() > 0) {
            // Builds the summary as quantity then name, joined by commas, such as "1 Cheese, 2
            // Sauce"; for promotional items it also sums each modifier's price times quantity.
            for (OrderModifierItem modifierItem : item.getOrderModifierItems()) {
                if (item.getAttributes().getIsPromotion()) {
                    modifierItemsPrice += modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity();
                }
                if (!first) {
                    stringBuilder.append(", ");
                } else {
                    first = false;
                }

                stringBuilder.append(InputValidator.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())));
                stringBuilder.append(" ");
                stringBuilder.append(modifierItem.getAttributes().getName());
            }
        }

        if (stringBuilder.length() > 0) {
            holder.modifierItems.setText(stringBuilder.toString());
            holder.modifierItems.setVisibility(View.VISIBLE);
        } else {
            holder.modifierItems.setVisibility(View.GONE);
        }

        stringBuilder = new StringBuilder();
        if (item.getOrderIngredients().size() > 0) {
            // Colons are removed from the remove translation before it prefixes the names, so
            // "Remove:" gives "Remove Onion, Tomato".
            stringBuilder.append(AppCache.getInstance().getTranslation("remove").replace(":", ""));
            stringBuilder.append(" ");
            first = true;
            for (OrderIngredient orderIngredient : item.getOrderIngredients()) {
                if (!first) {
                    stringBuilder.append(", ");
                } else {
                    first = false;
                }
                stringBuilder.append(orderIngredient.getAttributes().getName());
            }
        }

        if (stringBuilder.length() > 0) {
            holder.ingredients.setText(stringBuilder.toString());
            holder.ingredients.setVisibility(View.VISIBLE);
        } else {
            holder.ingredients.setVisibility(View.GONE);
        }

        if (item.getAttributes().getIsPromotion()) {
            itemPrice += modifierItemsPrice;
        }
        // A promotional item at 10 with two modifiers of 1.5 each has unit price 13, and quantity
        // 2 gives 26. A total at or below 0 shows the free translation instead.
        double price = itemPrice * item.getAttributes().getQuantity();

        String total = InputValidator.formatPrice(itemPrice * item.getAttributes().getQuantity()).toString();
        if (price <= 0) {
            total = AppCache.getInstance().getTranslation("free");
        }
        holder.price.setText(total);
    }

    /**
     * Only calls unsubscribeAll on the realtime channels; it fetches nothing.
     */
    @Override
    public void refreshOrder() {
        RealtimeChannels.Companion.getInstance().unsubscribeAll();
    }

    @Override
    public void onOrderCompleted() {
    }

    /**
     * Picks the delivery gateway list when the cached order type is DELIVERY and the pickup list
     * for any other type, then reports whether it contains the single fixed gateway literal.
     */
    @Override
    public boolean isCancellable() {
        Application application = AppCache.getInstance().getApplication();
        OrderType orderType = AppCache.getInstance().getOrderType();
        List<String> gateways = orderType == OrderType.DELIVERY ?
                application.getAttributes().getAllowedPaymentsDeliver() : application.getAttributes().getAllowedPaymentsPickup();

        return gateways.contains("alrajhi");
    }

    @Override
    public int getItemCount() {
        // Row count of the detail item list, matching the positions bindMenuItem reads.
        return menuItems.size();
    }

    @Override
    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    @Override
    public int getTimelineCount() {
        // Counts history orders, the list bindOrderItem indexes.
        return orders.size();
    }

    /**
     * Returns how many timeline rows an order has: -1 means the loaded detail order and counts
     * orderStatuses; otherwise the history entry's statuses are counted, filtered to those with a
     * time when its sequence is at or past CANCELLED_BY_CUSTOMER, so the count matches what
     * bindTimelineItem indexes.
     */
    @Override
    public int getStatusPosition(int orderIndex) {
        if (orderIndex == -1) {
            return orderStatuses.size();
        }

        boolean isCancelledOrder = this.orders.get(orderIndex).getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue();
        if (isCancelledOrder) {
            return filterStatusesWithTime(this.orders.get(orderIndex).getStatuses()).size();
        } else {
            return this.orders.get(orderIndex).getStatuses().size();
        }
    }

    @Override
    public void showOrder(OrderHistory order) {
        view.displayOrder(order);
    }

    /**
     * Re-sorts with the same comparator as pollOrder under the flipped direction and shows the
     * list again; orderIndexById is left as it was.
     */
    @Override
    public void hideLoader() {
        // Toggle the sort direction and sort orders by creation date
        newestFirst = !newestFirst;
        Collections.sort(orders, new Comparator() {
            @Override
            public int compare(Object obj, Object obj2) {
                int compareTo;
                OrderHistory order = (OrderHistory) obj;
                OrderHistory order2 = (OrderHistory) obj2;
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    Date date = simpleDateFormat.parse(order.getCreatedAt());
                    Date date2 = simpleDateFormat.parse(order2.getCreatedAt());

                    if (newestFirst) {
                        compareTo = date2.compareTo(date);
                    } else {
                        compareTo = date.compareTo(date2);
                    }
                    return compareTo;
                } catch (ParseException e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });
        view.showOrderList(newestFirst, orders);
    }

    /**
     * Binds one timeline row. currentItem is true when the relevant order's sequence is at or past
     * CANCELLED_BY_CUSTOMER and is passed to the holder with the status at position, which must be
     * below the count getStatusPosition gave for the same orderIndex.
     */
    @Override
    public void bindTimelineItem(int orderIndex, int position, TimeLineViewHolder holder, boolean lastItem) {
        boolean currentItem = false;
        OrderStatus orderStatus = null;

        // Timeline of the loaded order details
        if (orderIndex == -1) {
            // orderStatuses already had its cancellation filter applied in loadOrderStatuses.
            currentItem = this.orderDetails.getOrderStatus().getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue();
            orderStatus = this.orderStatuses.get(position);
        } else {
            currentItem = this.orders.get(orderIndex).getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue();
            List<OrderStatus> orderStatusList = this.orders.get(orderIndex).getStatuses();

            if (!currentItem) {
                // Normal order, no worries just get the item
                orderStatus = orderStatusList.get(position);
            } else {
                // Cancelled history entries are filtered again on every bind, mirroring
                // getStatusPosition.
                List<OrderStatus> temp = filterStatusesWithTime(this.orders.get(orderIndex).getStatuses());
                orderStatus = temp.get(position);
            }
        }

        holder.updateStatus(currentItem, orderStatus);
    }

    /**
     * Returns the first transaction whose provider matches the first literal below, ignoring case,
     * and whose type is redeem; null when there is none or before any load.
     */
    @Override
    public LoyaltyPointsTransaction getEarnedPoints() {
        if (loyaltyTransactions != null) {
            for (LoyaltyPointsTransaction transaction : loyaltyTransactions) {
                if (transaction.getAttributes() != null && transaction.getAttributes().getProvider() != null &&
                        "solo-loyalty".equalsIgnoreCase(transaction.getAttributes().getProvider())) {
                    if (transaction.getAttributes().getType().equalsIgnoreCase("redeem")) {
                        return transaction;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first transaction whose provider matches the literal below, of any type; null
     * when none matches or before any load.
     */
    @Override
    public LoyaltyPointsTransaction getRedeemedPoints() {
        if (loyaltyTransactions != null) {
            for (LoyaltyPointsTransaction transaction : loyaltyTransactions) {
                if (transaction.getAttributes() != null && transaction.getAttributes().getProvider() != null &&
                        "alrajhi".equalsIgnoreCase(transaction.getAttributes().getProvider())) {
                    return transaction;
                }
            }
        }
        return null;
    }

    /**
     * Static helper used by loadOrder. It acts only for delivery options; with no driver id yet it
     * listens on the driver-assignment channel with an OrderEndedListener, otherwise it subscribes
     * to location updates at once.
     */
    public static void trackDriverLocation(OrderDetailPresenter orderDetailPresenter, final String orderId) {
        if (orderDetailPresenter.orderDetails.getDeliveryOption().equalsIgnoreCase("deliver") ||
                orderDetailPresenter.orderDetails.getDeliveryOption().equalsIgnoreCase("ايصال")) {
            final RealtimeChannels channels = RealtimeChannels.Companion.getInstance();
            if (orderDetailPresenter.orderDetails.getDriverId() == null || orderDetailPresenter.orderDetails.getDriverId().isEmpty()) {
                // Listen for driver assignment
                channels.subscribe(
                        channels.getDriverAssignChannel(orderId),
                        new OrderEndedListener(orderDetailPresenter)
                );
            } else {
                orderDetailPresenter.subscribeDriverLocation(orderId);
            }
        }
    }

    /**
     * Subscribes to the driver location channel, named from the concept id and the order id in the
     * fixed format below, with a listener built from this presenter and 0.
     */
    public void subscribeDriverLocation(String orderId) {
        RealtimeChannels channels = RealtimeChannels.Companion.getInstance();
        String channel = String.format("solo:merchant-%s:order-%s:driver:location:update",
                AppCache.getInstance().getConcept().getId(), orderId);
        channels.subscribe(
                channel,
                new OrderMessageListener(this, 0)
        );
    }
}
