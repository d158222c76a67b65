/*
 * Presenter for the main screen: it loads campaigns, the latest order, that order's rating topics,
 * a rating count and a CMS page, and syncs the push device, handing each result to the MainView.
 * Requests report back through ApiCallback implementations, so the view changes only from inside
 * those callbacks. The latest order and the rating list are shared state: showEmptyState sets
 * order, loadRatings and submitRatings read it, and loadRatings fills ratings, which
 * RatingsCheckCallback later passes to the view. submitRatings therefore needs showEmptyState's
 * reply to have stored an order first.
 */
package app.ui.main;

import app.api.callback.ApiCallback;
import app.api.callback.ApiClient;
import app.api.callback.HeaderFactory;
import app.api.client.AuthApiClient;
import app.api.CustomerApi;
import app.api.OrderApi;
import app.api.client.OrderFeedbackRequest;
import app.api.client.PaymentGatewayManager;
import app.api.client.BaseApi.ResponseObserver;
import app.api.service.ApiService;
import app.api.service.CmsApi;
import app.api.service.IncludedRatingsApi;
import app.api.service.PaginatedRatingsApi;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.core.LanguageManager;
import app.core.PreferencesStore;
import app.errors.AppUtils;
import app.orders.OrderMessageListener;
import app.realtime.RealtimeChannels;

import android.webkit.URLUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.cms.CmsPage;
import com.ixravel.solosdk.api.models.requestbodies.OrderFeedbackBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main screen's presenter: it drives a MainView, and the constructor registers itself with
 * that view, so each instance replaces any presenter set on it before.
 */
public final class OrderRatingPresenter implements MainPresenter {
    /**
     * Set by the constructor; every callback created here reaches the view through this field.
     */
    public MainView view;
    /**
     * Rating topics for the current order; loadRatings refills this list in place, while
     * submitRatings replaces the reference with the caller's list.
     */
    public List<Rating> ratings = new ArrayList<>();
    /**
     * Latest order, set here by showEmptyState's reply; it stays null until a reply with at least
     * one order arrives.
     */
    public OrderHistory order;

    public OrderRatingPresenter(MainView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Wipes every table of the local database.
     */
    @Override
    public void clearData() {
        AppDatabase db = AppDatabase.getInstance();
        db.clearAllTables();
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();

        // Uses the cached cart item count as the tab index, the same value showSignIn applies.
        view.setTabIndex(AppCache.getInstance().getCartItemCount());
    }

    @Override
    public void loadCampaign(String campaignId) {
        // Fetches all campaigns, not just the requested one; the match against campaignId happens
        // on the client after parsing.
        OrderApi.getInstance().fetchCampaigns(new ApiCallback() {
            @Override
            public void onSuccess(Object body) {
                try {
                    JSONObject response = new JSONObject(body.toString());
                    ArrayList<Campaign> campaigns = AppUtils.getGson()
                            .fromJson(response.getJSONArray("data").toString(), new CampaignListTypeToken().getType());
                    // Campaigns are linked to promotions and searched only when the reply has an
                    // included array; without it nothing is shown.
                    if (response.has("included")) {
                        ArrayList<Promotion> promotions = AppUtils.getGson()
                                .fromJson(response.getJSONArray("included").toString(), new PromotionListTypeToken().getType());
                        // Indexes promotions by id so each campaign needs one map lookup; a
                        // duplicate id keeps the later promotion, and a campaign whose promotion
                        // id is absent gets null.
                        HashMap<String, Promotion> promotionsById = new HashMap<>();
                        for (Promotion promotion : promotions) {
                            promotionsById.put(promotion.getId(), promotion);
                        }
                        for (Campaign campaign : campaigns) {
                            campaign.setPromotion(promotionsById.get(campaign.getAttributes().getPromotionId()));
                        }

                        // Show the first campaign whose id matches, ignoring case
                        for (Campaign campaign : campaigns) {
                            // With no match the loop ends and the callback returns without
                            // changing the view.
                            if (campaign.getId().equalsIgnoreCase(campaignId)) {
                                view.showCampaign(campaign);
                                return;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply is logged with an empty message; the stack trace goes only
                    // to standard error.
                    AppUtils.logError("");
                }
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
            }
        });
    }

    public void loadRatings() {
        // Without an order this does nothing, so it depends on showEmptyState having stored one.
        if (order != null) {
            OrderFeedbackRequest request = new OrderFeedbackRequest();
            request.fetchRatings(order.getId(), new ApiCallback() {
                @Override
                public void onSuccess(Object body) {
                    // Clearing before parsing means a reply without data, or one that fails to
                    // parse, leaves the list empty rather than holding the previous order's
                    // topics.
                    ratings.clear();
                    try {
                        JSONObject response = new JSONObject(body.toString());
                        JSONArray ratingsArray = response.optJSONArray("data");
                        if (ratingsArray != null) {
                            Type itemType = new RatingListTypeToken().getType();
                            List<Rating> result = AppUtils.getGson().fromJson(ratingsArray.toString(), itemType);
                            ratings.addAll(result);
                        }

                        // The second request, for the order with its ratings included, runs only
                        // when at least one topic came back; RatingsCheckCallback then decides
                        // whether to show them.
                        if (ratings.size() > 0) {
                            if (order != null) {
                                IncludedRatingsApi ratingsApi = ApiClient.instance.createService(IncludedRatingsApi.class);
                                ratingsApi.getRatings(HeaderFactory.instance.getJsonHeaders(), order.getId(), "ratings").subscribe(new ResponseObserver(new RatingsCheckCallback(OrderRatingPresenter.this)));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logError(e.getMessage());
                    }
                }

                @Override
                public void onError(Object error) {
                    AppUtils.logError(error);
                }
            });
        }
    }

    @Override
    public void showLoading() {
        // Drops every realtime subscription, including any order-update channel opened by
        // showEmptyState.
        RealtimeChannels.Companion.getInstance().unsubscribeAll();
    }

    @Override
    public void showNotifications() {
        if (PreferencesStore.getInstance().hasCustomer()) {
            JsonObject customerRequest = new JsonObject();
            // Sends only the stored customer's id; the reply goes to DismissAndReloadCallback.
            customerRequest.addProperty("customer", PreferencesStore.getInstance().getCustomer().getId());

            OrderApi.getInstance().updateCustomer(
                    customerRequest,
                    new DismissAndReloadCallback(this)
            );
        }
    }

    @Override
    public void submitRatings(List<Rating> ratings) {
        // Replaces the shared list with the caller's, so the field now holds the submitted
        // ratings.
        this.ratings = ratings;

        // Requires a stored customer, and order must already be set, since both are dereferenced
        // without checks.
        Customer customer = PreferencesStore.getInstance().getCustomer();

        // The name is first and last name joined by one space, so first name A and last name B
        // give "A B"; subject and body carry the same fixed text.
        OrderFeedbackBody feedbackBody = new OrderFeedbackBody(
                customer.getAttributes().getFirstName() + " " + customer.getAttributes().getLastName(),
                customer.getAttributes().getEmail(),
                customer.getAttributes().getMobile(),
                "Order Feedback",
                "Order Feedback",
                this.ratings
        );

        OrderFeedbackRequest call = new OrderFeedbackRequest();
        String orderId = order.getId();
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object body) {
                view.showMessage(AppCache.getInstance().getTranslation("order_rating_sent"));
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                // On failure the user sees the message from ApiErrorParser, with the order-details
                // error translation passed as its default.
                view.showMessage(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("retrieving_order_details_error"), null));
            }
        };

        // Copies the fields into a JsonObject whose keys, not OrderFeedbackBody's own getters,
        // decide what the request sends.
        JsonObject feedbackObject = new JsonObject();
        feedbackObject.addProperty("name", feedbackBody.getName());
        feedbackObject.addProperty("email", feedbackBody.getEmail());
        feedbackObject.addProperty("telephone", feedbackBody.getTelephone());
        feedbackObject.addProperty("subject", feedbackBody.getSubject());
        feedbackObject.addProperty("body", feedbackBody.getBody());
        JsonArray ratingsArray = new JsonArray();
        for (Rating rating : feedbackBody.getRatings()) {
            JsonObject ratingObject = new JsonObject();
            // Each rating's own id is sent as its topic id.
            ratingObject.addProperty("topic-id", rating.getId());
            ratingObject.addProperty("rating", rating.getAttributes().getRating());
            ratingsArray.add(ratingObject);
        }
        feedbackObject.add("ratings", ratingsArray);

        // The request is enqueued, so the method returns before the reply and the message appears
        // later from the callback.
        call.enqueue(call.service.sendFeedback(HeaderFactory.instance.getJsonHeaders(), orderId, feedbackObject), callback);
    }

    @Override
    public void loadRatingCount() {

        if (PreferencesStore.getInstance().hasCustomer()) {

            // Requests ratings page "1" only to read the pagination total from its meta block, not
            // the items.
            AuthApiClient client = AuthApiClient.getRatingsInstance();
            client.enqueue(
                    ((PaginatedRatingsApi) client.service).getRatingsPage(HeaderFactory.instance.getJsonHeaders(), "1"),
                    new ApiCallback() {
                        @Override
                        public void onSuccess(Object body) {
                            try {
                                JSONObject jsonObject = new JSONObject(body.toString());
                                // Example: a meta.pagination.total of 4 sets the view's selected
                                // position to 4; a missing key throws and is only printed, leaving
                                // the position unchanged.
                                int total = jsonObject.getJSONObject("meta").getJSONObject("pagination").getInt("total");

                                view.setSelectedPosition(total);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Object error) {
                            // A failed request resets the position to 0.
                            view.setSelectedPosition(0);
                        }
                    });
        }
    }

    @Override
    public void showSignIn() {
        view.setTabIndex(AppCache.getInstance().getCartItemCount());
    }

    @Override
    public void showGuestMode() {
        PaymentGatewayManager call = PaymentGatewayManager.getInstance();
        // Loads the CMS views group with slug "calories" and shows its first page only when that
        // page has a non-empty URL that URLUtil accepts; otherwise nothing is shown.
        call.enqueue(((CmsApi) call.service).getViewsGroupFromSlug("calories", HeaderFactory.instance.getJsonHeaders()), new ApiCallback() {
            @Override
            public void onSuccess(Object body) {
                try {
                    JSONObject bodyObject = new JSONObject(body.toString());
                    JSONArray dataArray = bodyObject.optJSONArray("data");

                    if (dataArray != null && dataArray.length() > 0) {
                        CmsPage page = new CmsPage().parse(dataArray.getJSONObject(0));
                        String url = page.getAttributes().getUrl();
                        if (url != null && !url.isEmpty() && URLUtil.isValidUrl(url)) {
                            view.showCmsPage(page);
                        }
                    }
                } catch (Exception e) {
                    // Catches every exception, so any parse failure is printed and the view is
                    // left untouched.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
            }
        });
    }

    @Override
    public void refreshContent() {
        // Two branches: a signed-in customer with a saved device id only needs its locale updated;
        // otherwise, given a Firebase id, the device is registered.
        if (PreferencesStore.getInstance().hasCustomer() && !PreferencesStore.getInstance().getDeviceId().isEmpty()) {
            //if customer is logged in and has a synced device, update the device's locale
            CustomerApi.getInstance().updateDeviceLocale(
                    PreferencesStore.getInstance().getDeviceId(),
                    LanguageManager.getInstance().getSavedLocaleTag(),
                    new DeviceSaveCallback()
            );
        } else {
            // Without a Firebase id there is nothing to register and the method does nothing.
            if (!PreferencesStore.getInstance().getFirebaseId().isEmpty()) {
                String uniqueId = PreferencesStore.getInstance().getUniqueId();
                // Generates the unique id once and persists it, so later registrations reuse the
                // same value.
                if (uniqueId.isEmpty()) {
                    uniqueId = UUID.randomUUID().toString();
                    PreferencesStore.getInstance().setUniqueId(uniqueId);
                }

                String customerId = null;
                String mobileNumber = null;
                // For a guest both the customer and mobile arguments stay null.
                if (PreferencesStore.getInstance().hasCustomer()) {
                    customerId = android.support.v4.media.c_2.g();
                    mobileNumber = PreferencesStore.getInstance().getCustomer().getAttributes().getMobile();
                }

                // DeviceRegisterCallback saves the reply and, for a signed-in customer, follows up
                // with a locale update.
                CustomerApi.getInstance().registerDevice(
                        PreferencesStore.getInstance().getFirebaseId(),
                        uniqueId,
                        mobileNumber,
                        customerId,
                        new DeviceRegisterCallback());
            }
        }
    }

    @Override
    public void showEmptyState() {
        if (PreferencesStore.getInstance().hasCustomer()) {
            Customer customer = PreferencesStore.getInstance().getCustomer();
            AuthApiClient client = AuthApiClient.getOrdersInstance();
            // Requests orders with "1" for both paging arguments, then treats the first entry of
            // data as the latest order.
            client.enqueue(
                    ((ApiService) client.service).getOrders(HeaderFactory.instance.getJsonHeaders(), customer.getId(), "1", "1"),
                    new ApiCallback() {
                        @Override
                        public void onSuccess(Object body) {
                            try {
                                JSONObject response = new JSONObject(body.toString());
                                JSONArray data = response.optJSONArray("data");

                                if (data != null && data.length() > 0) {
                                    order = OrderHistory.parse(data.getJSONObject(0));
                                    // Sequences above FINISHED are ignored. From
                                    // ARRIVED_AT_CUSTOMER to FINISHED inclusive the rating flow
                                    // runs; below ARRIVED_AT_CUSTOMER the order's realtime updates
                                    // are followed instead.
                                    if (order.getSequence() <= OrderStatusType.FINISHED.getValue()) {
                                        if (order.getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue() && order.getSequence() <= OrderStatusType.FINISHED.getValue()) {
                                            // The flag defaults to true when it was never stored.
                                            boolean ratings = AppCache.getInstance().prefs.getBoolean("OrderRatings", true);

                                            if (ratings) {
                                                loadRatings();
                                            }

                                            // showEmptyList runs whether or not ratings were
                                            // requested.
                                            view.showEmptyList();
                                        } else if (order.getSequence() < OrderStatusType.FINISHED.getValue()) {
                                            // Any sequence below ARRIVED_AT_CUSTOMER reaches here,
                                            // since the outer check already excludes values above
                                            // FINISHED; the listener gets this presenter and the
                                            // value 1.
                                            RealtimeChannels.Companion.getInstance().subscribeOrderUpdates(order.getId(), new OrderMessageListener(
                                                    OrderRatingPresenter.this,
                                                    1
                                            ));
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AppUtils.logError(e.getMessage());
                            }
                        }

                        @Override
                        public void onError(Object error) {
                            AppUtils.logError(error);
                        }
                    });
        }
    }
}
