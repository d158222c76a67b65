/*
 * Shows a paged list of notifications and reacts to the presenter's callbacks. onCreate builds the
 * presenter, onCreateView binds the layout by hand, and onViewCreated starts the presenter and
 * requests the first page. setupViews wires the list, the swipe helper and scroll-driven paging,
 * which share page and loadingMore with onNotificationsLoaded; that callback advances the page and
 * switches between the list and the empty state. A tapped row either follows its deeplink through
 * handleNotificationClick or opens the detail screen, and every navigation first checks that the
 * current destination owns the action. showClearAllDialog is the confirmation that
 * ClearAllClickListener opens.
 */
package com.ixravel.notification.views;

import androidx.viewbinding.ViewBindings;
import app.binding.NotificationsBinding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.text.g_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cart.listeners.OrderTypeClickListener;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.NotifDeeplink;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import androidx.navigation.fragment.NavHostFragment;

import h3.SwipeCallback;

import app.config.FeatureFlags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

import oj.NotificationsPresenter;
import oj.NotificationsView;
import oj.OrderContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.clicks.ClickHandler;

import pj.NotificationAdapter;
import pj.SwipeHelper;

import qj.CartDirection;
import qj.CategoryDirection;
import qj.ItemDirection;
import qj.OrderDirection;

import app.analytics.AnalyticsHolder;

import app.core.AppCache;
import app.core.LanguageManager;
import app.core.MarkerSelectionUpdater;

import base.BaseFragment;

import app.analytics.tracking.AnalyticsTracker;

import kotlin.jvm.functions.Function1;

/**
 * Implements NotificationsView so the presenter can push results back through the on* callbacks,
 * openDigitalCoupon and showMessage.
 */
public final class NotificationsFragment extends BaseFragment implements NotificationsView {
    /**
     * Set in onCreateView; every method that touches a view reads it through this binding and
     * relies on onCreateView having run first.
     */
    public NotificationsBinding binding;
    @Nullable
    public OrderContract presenter;
    @Nullable
    public NotificationAdapter adapter;
    @Nullable
    public SwipeHelper swipeHelper;
    /**
     * Next page to request. It advances after each page within the reported count, and it falls back
     * to 1 on an empty result or after a delete.
     */
    public int page = 1;
    /**
     * True from the moment a scroll requests another page until onNotificationsLoaded answers, so
     * repeated scroll events while waiting trigger only one request.
     */
    public boolean loadingMore;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new NotificationsPresenter(this);
    }

    @NotNull
    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        // id always holds the last ID looked up, so when a lookup fails the exception below names
        // that exact view.
        int id;
        id = R.id.layoutEmpty;
        LinearLayout layoutEmpty = (LinearLayout)ViewBindings.findChildViewById(view, id);
        if (layoutEmpty != null) {
            id = R.id.load_more_progressbar;
            ProgressBar loadMoreProgressbar = (ProgressBar)ViewBindings.findChildViewById(view, id);
            if (loadMoreProgressbar != null) {
                id = R.id.rvNotif;
                RecyclerView rvNotif = (RecyclerView)ViewBindings.findChildViewById(view, id);
                if (rvNotif != null) {
                    id = R.id.tvNoNotif;
                    TextView tvNoNotif = (TextView)ViewBindings.findChildViewById(view, id);
                    if (tvNoNotif != null) {
                        id = R.id.tvNoNotifDesc;
                        TextView tvNoNotifDesc = (TextView)ViewBindings.findChildViewById(view, id);
                        if (tvNoNotifDesc != null) {
                            // The inflated root is itself the CoordinatorLayout and fills both of
                            // the binding's first two arguments.
                            CoordinatorLayout rootView = (CoordinatorLayout)view;
                            binding = new NotificationsBinding(
                                    rootView,
                                    rootView,
                                    layoutEmpty,
                                    loadMoreProgressbar,
                                    rvNotif,
                                    tvNoNotif,
                                    tvNoNotifDesc
                            );
                            CoordinatorLayout root = (CoordinatorLayout) binding.rootView;
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; for example, a layout without
        // tvNoNotif stops at that check and the message carries the resource name of
        // R.id.tvNoNotif.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat((missingId)));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The loading dialog opened here is closed by dismissDialogs when onNotificationsLoaded
        // runs.
        showLoadingDialog();
        assert presenter != null;
        presenter.start();
        assert presenter != null;
        // Requests the current page, which is 1 on a freshly created fragment.
        presenter.loadNotifications((page));
        RecyclerView recyclerView = (RecyclerView) binding.rvNotif;
        // swipeHelper is only assigned in setupViews, so that method must have run before this
        // point.
        assert swipeHelper != null;
        // setupViews attaches swipeHelper as the touch listener; here it joins as the list's
        // decoration.
        recyclerView.addItemDecoration(swipeHelper);
    }

    @Override
    public void setPresenter(@NotNull OrderContract presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        // Replaces the presenter that onCreate built.
        this.presenter = presenter;
    }

    @Override
    public void setupViews() {
        Context context = getContext();
        // layoutManager is also captured by the scroll listener below to find the last visible
        // row.
        LinearLayoutManager layoutManager = new LinearLayoutManager((context));
        RecyclerView recyclerView = (RecyclerView) binding.rvNotif;
        recyclerView.setLayoutManager(layoutManager);
        NotificationAdapter notificationAdapter = new NotificationAdapter(
                getContext(),
                presenter
        );
        adapter = notificationAdapter;
        RecyclerView recyclerView2 = (RecyclerView) binding.rvNotif;
        recyclerView2.setAdapter(notificationAdapter);

        // Set up swipe-to-delete
        FragmentActivity hostActivity = getActivity();
        SwipeHelper helper = new SwipeHelper(
                hostActivity,
                (RecyclerView) binding.rvNotif,
                LanguageManager.getInstance().getSavedLocaleTag()
        );
        swipeHelper = helper;
        swipeHelper.swipeEnabled = true;
        // R.id.container is the one clickable ID given to the helper, and it is the only viewId
        // that onSwipe acts on; any other ID is ignored.
        List clickableIdList = Arrays.asList(R.id.container);
        swipeHelper.clickableIds = new ArrayList<Integer>(clickableIdList);
        SwipeHelper.OnSwipeListener delete_listener;
        delete_listener = new SwipeHelper.OnSwipeListener() {

            @Override
            public void onSwipe(int viewId, int adapterPosition) {
                Notification notif;
                NotifData notifData;
                NotifDeeplink deeplink;
                String id;
                if (viewId == R.id.container) {
                    // Handle notification click
                    OrderContract order_presenter = presenter;
                    // Each step is null-guarded, so a missing presenter, notification or notifData
                    // leaves deeplink null and the tap falls to the detail branch.
                    notif = order_presenter == null ? null : order_presenter.getNotification(adapterPosition);
                    notifData = notif == null ? null : notif.getNotifData();
                    deeplink = notifData == null ? null : notifData.getDeeplink();

                    // A deeplink counts only when it has a type; in that case notif cannot be
                    // null, because deeplink was read from it, and the row is marked read after
                    // the jump.
                    if(deeplink != null && deeplink.getType() != null) {
                        handleNotificationClick(deeplink);
                        OrderContract read_presenter = presenter;
                        if (read_presenter != null) {
                            read_presenter.markNotificationRead(notif.getId());
                        }
                    }
                    else {
                        // Reads the notification at the same position again; if it has no id, the
                        // tap does nothing.
                        Notification notif2 = presenter == null ? null : presenter.getNotification(adapterPosition);
                        id = notif2 == null ? null : notif2.getId();
                        if(id != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("notification_id", id);
                            // Launch Notification Detail
                            NavController controller = NavHostFragment.findNavController(NotificationsFragment.this);
                            NavDestination currentDestination = controller.getCurrentDestination();
                            // Navigates only if the current destination defines the detail action
                            // and the action's target exists in the current graph (the destination
                            // itself if it is a graph, otherwise its parent); if not, the tap is
                            // dropped rather than handing navigate an action it cannot resolve.
                            if(currentDestination != null) {
                                NavAction action = currentDestination.getAction(R.id.action_notifications_to_notification);
                                if(action != null) {
                                    int destId = action.getDestinationId();
                                    NavGraph currentGraph = (currentDestination instanceof NavGraph)
                                            ? (NavGraph)currentDestination
                                            : currentDestination.getParent();
                                    if (destId != 0 && currentGraph != null && currentGraph.findNode(destId) != null) {
                                        controller.navigate(R.id.action_notifications_to_notification, bundle, null);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onReset() {
            }
        };
        swipeHelper.swipeEnabled = true;
        swipeHelper.listener = delete_listener;
        List swipeViewIdList = Arrays.asList(R.id.clDelete);
        swipeHelper.swipeViewIds = new ArrayList<Integer>(swipeViewIdList);
        SwipeCallback delete_click_listener = new SwipeCallback(NotificationsFragment.this, 16);
        swipeHelper.dismissEnabled = true;
        int backId = R.id.foregroundRow;
        // Passes when foregroundId is still 0 or already R.id.foregroundRow; any other value set
        // earlier throws before the IDs and callback are stored.
        if(swipeHelper.foregroundId != 0 && backId != swipeHelper.foregroundId) {
            throw new IllegalArgumentException("foregroundID does not match previously set ID");
        } else {
            swipeHelper.foregroundId = backId;
            swipeHelper.backgroundId = R.id.rowBG;
            swipeHelper.swipeCallback = delete_click_listener;
        }
        // The host activity is told the helper is ready only when it implements
        // SwipeHelper.SwipeHost.
        if (swipeHelper.activity instanceof SwipeHelper.SwipeHost) {
            ((SwipeHelper.SwipeHost)swipeHelper.activity)
                    .onReady();
        }
        DisplayMetrics displaymetrics = new DisplayMetrics();
        swipeHelper.activity.getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        RecyclerView recyclerView3 = (RecyclerView) binding.rvNotif;
        recyclerView3.addOnItemTouchListener(swipeHelper);
        RecyclerView recyclerView4 = (RecyclerView) binding.rvNotif;
        recyclerView4.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                // Paging needs all three conditions: no request in flight, page not past the
                // presenter's last page, and the last row visible. With 20 rows, a last visible
                // position of 19 is at least 19, so page is requested.
                if (!loadingMore) {
                    if ((page <= presenter.getLastPage()) && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                        // Set before the request so that scroll events during the load are
                        // ignored; onNotificationsLoaded hides the progress bar again.
                        loadingMore = true;
                        ProgressBar progressBar = (ProgressBar) binding.loadMoreProgressbar;
                        progressBar.setVisibility(View.VISIBLE);
                        assert presenter != null;
                        presenter.loadNotifications(page);
                    }
                }
            }
        });
    }

    /**
     * Handle notification click based on deeplink type
     */
    private void handleNotificationClick(@NotNull NotifDeeplink deeplink) {
        String type = deeplink.getType();
        String value = deeplink.getValue();

        if (type == null) return;

        // Matching is exact and case-sensitive, so a type such as "Cart" misses every case and the
        // click does nothing.
        switch (type) {
            case "item":
                // Each destination is handed to MarkerSelectionUpdater together with this
                // fragment's NavController instead of being navigated to here.
                MarkerSelectionUpdater.INSTANCE.updateSelection(
                        NavHostFragment.findNavController(this),
                        new ItemDirection(value, -1, false, false)
                );
                break;
            case "categories":
            case "category":
                MarkerSelectionUpdater.INSTANCE.updateSelection(
                        NavHostFragment.findNavController(this),
                        new CategoryDirection(value)
                );
                break;
            case "cart":
            case "shoppingcart":
            case "shopping-cart":
                if (FeatureFlags.isAnalyticsEnabled()) {
                    AnalyticsTracker tracker = AnalyticsHolder.tracker;
                    // The event is logged only when the tracker exists and has not opted out.
                    if (tracker != null && !tracker.hasOptedOut())
                        tracker.track("view_cart", null);
                }
                MarkerSelectionUpdater.INSTANCE.updateSelection(
                        NavHostFragment.findNavController(this),
                        new CartDirection(false, false)
                );
                break;
            case "home":
                // home pops this screen off the back stack instead of navigating forward.
                NavHostFragment.findNavController(this).popBackStack();
                break;
            case "order":
                MarkerSelectionUpdater.INSTANCE.updateSelection(
                        NavHostFragment.findNavController(this),
                        new OrderDirection(value)
                );
                break;
            case "digital-coupon":
            case "promo":
            case "promotions":
                // View coupon page
                showLoadingDialog();
                if (presenter != null) {
                    presenter.loadDigitalCoupon(value);
                }
                break;
        }
    }

    @Override
    public void setupFonts() {}

    @Override
    public void setupTranslations() {
        g_2.i("no_notifications", "No notifications", (TextView) binding.tvNoNotif);
        g_2.i("you_have_no_notifications", "You have no notifications yet.", (TextView) binding.tvNoNotifDesc);
    }

    @Override
    public void onNotificationsLoaded(
            @NotNull LinkedList<Notification> notifications,
            int page_count
    ) {
        Intrinsics.checkNotNullParameter(notifications, "notifications");
        // Clearing loadingMore first lets the next scroll request another page.
        loadingMore = false;
        // page moves on only while it is within page_count. With page_count 2, loads at pages 1
        // and 2 leave it at 2 and then 3; a further load at 3 keeps it at 3.
        if(this.page <= page_count)
            this.page++;
        ProgressBar loadMoreProgressbar = (ProgressBar) binding.loadMoreProgressbar;
        loadMoreProgressbar.setVisibility(View.GONE);
        // An empty result sends paging back to page 1.
        if(notifications.isEmpty())
            this.page = 1;
        assert adapter != null;
        // The list itself is only used here for its size; the rows shown come from what the
        // adapter reads.
        adapter.notifyDataSetChanged();
        dismissDialogs();
        // A non-empty result shows the list and offers Clear All in whichever host activity is
        // present; an empty result shows the empty layout and hides the header.
        if(notifications.size() > 0) {
            LinearLayout layoutEmpty = (LinearLayout) binding.layoutEmpty;
            layoutEmpty.setVisibility(View.GONE);
            RecyclerView rvNotif = (RecyclerView) binding.rvNotif;
            rvNotif.setVisibility(View.VISIBLE);

            // UPDATE MAIN ACTIVITY
            FragmentActivity mainHost = getActivity();
            MainActivity activity = mainHost instanceof MainActivity
                    ? (MainActivity)mainHost
                    : null;

            // Show "Clear All" button in header/toolbar
            final class ShowClearAllMainAction extends Lambda implements Function1 {
                @Override
                public Object invoke(Object p) {
                    Intrinsics.checkNotNullParameter(p, "it");
                    MainActivity mainActivity = (MainActivity) p;
                    if (mainActivity.currentNavItemId == R.id.nav_notifications) {
                        mainActivity.setHeaderVisible(true);
                        String clearAll = AppCache.getInstance().getTranslationOrDefault("clear_all", "Clear All");
                        mainActivity.setToolbarActionText(clearAll);
                        // ClearAllClickListener opens showClearAllDialog only when the presenter
                        // has selected notifications.
                        mainActivity.setToolbarActionListener(new ClearAllClickListener(NotificationsFragment.this));
                    }
                    return Unit.INSTANCE;
                }

                ShowClearAllMainAction() {
                    super(1);
                }
            }
            Function1 main_action = new ShowClearAllMainAction();
            if(activity != null)
                main_action.invoke(activity);

            // UPDATE NAVIGATION ACTIVITY
            FragmentActivity navigationHost = getActivity();
            NavigationActivity nav_activity = navigationHost instanceof NavigationActivity
                    ? (NavigationActivity)navigationHost
                    : null;

            // Show "Clear All" button in the navigation header
            final class ShowClearAllNavigationAction extends Lambda implements Function1 {
                @Override
                public Object invoke(Object p) {
                    Intrinsics.checkNotNullParameter(p, "it");
                    NavigationActivity navigationActivity = (NavigationActivity) p;
                    if (navigationActivity.selectedNavItemId == R.id.nav_notifications) {
                        navigationActivity.setTitleVisible(true);
                        String clearAll = AppCache.getInstance().getTranslationOrDefault("clear_all", "Clear All");
                        navigationActivity.setHeaderActionText(clearAll);
                        navigationActivity.setHeaderActionListener(new NavigationClearAllClickListener(NotificationsFragment.this));
                    }
                    return Unit.INSTANCE;
                }

                ShowClearAllNavigationAction() {
                    super(1);
                }
            }
            Function1 nav_action = new ShowClearAllNavigationAction();
            if(nav_activity != null)
                nav_action.invoke(nav_activity);
        } else {
            LinearLayout layoutEmpty = (LinearLayout) binding.layoutEmpty;
            layoutEmpty.setVisibility(View.VISIBLE);
            RecyclerView rvNotif = (RecyclerView) binding.rvNotif;
            rvNotif.setVisibility(View.GONE);

            // MAIN ACTIVITY
            FragmentActivity activity = getActivity();
            MainActivity trans_activity = activity instanceof MainActivity
                    ? (MainActivity)activity
                    : null;
            // Hides the MainActivity header that the non-empty branch made visible.
            Function1 action = new HideMainProgressAction();
            if(trans_activity != null)
                action.invoke(trans_activity);

            // NAVIGATION ACTIVITY
            FragmentActivity param = getActivity();
            NavigationActivity nav_activity = param instanceof NavigationActivity
                    ? (NavigationActivity)param
                    : null;
            Function1 nav_action = new HideNavigationProgressAction();
            if(nav_activity != null)
                nav_action.invoke(nav_activity);
        }
    }

    @Override
    public void openDigitalCoupon(@NotNull Campaign digitalCoupon) {
        // Closes the loading dialog that handleNotificationClick opened for coupon types.
        dismissDialogs();

        // Open the coupon page
        NavController controller = NavHostFragment.findNavController(this);
        // The campaign travels as a Gson JSON string under "digital_coupon", so the receiving
        // screen has to parse it back.
        String dig_coupon_data = new Gson().toJson(digitalCoupon);
        Intrinsics.checkNotNullExpressionValue(dig_coupon_data, "Gson().toJson(digitalCoupon)");
        NavDestination currentDestination = controller.getCurrentDestination();
        // Uses the same guard as the detail navigation; if the guard fails, the dialog is already
        // closed and nothing else happens.
        if(currentDestination != null) {
            NavAction action = currentDestination.getAction(R.id.action_notifications_to_digital_coupon);
            if(action != null) {
                int destId = action.getDestinationId();
                NavGraph currentGraph = (currentDestination instanceof NavGraph)
                        ? (NavGraph)currentDestination
                        : currentDestination.getParent();
                if (destId != 0 && currentGraph != null && currentGraph.findNode(destId) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("digital_coupon", dig_coupon_data);
                    controller.navigate(R.id.action_notifications_to_digital_coupon, bundle, null);
                    return;
                }
            }
        }
    }

    @Override
    public void onNotificationDeleted() {
        CoordinatorLayout rootView = (CoordinatorLayout) binding.rootView;
        Snackbar.make(rootView, AppCache.getInstance().getTranslationOrDefault("notification_deleted", "Notification Deleted"), Snackbar.LENGTH_SHORT).show();

        // Refresh notifications list
        this.page = 1;
        assert presenter != null;
        presenter.loadNotifications((page));
    }

    @Override
    public void onNotifData(@NotNull NotifData notifData) {
        // The data is only null-checked and otherwise ignored.
        Intrinsics.checkNotNullParameter(notifData, "notifData");
    }

    @Override
    public void showMessage(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        FragmentActivity currentActivity = getActivity();
        // When the host is not a BaseActivity, the message is not shown.
        BaseActivity baseActivity = currentActivity instanceof BaseActivity
                ? (BaseActivity) currentActivity
                : null;

        // Show Message in an Alert Dialog
        Function1 action = new ShowAlertAction(message);
        if(baseActivity != null)
            action.invoke(baseActivity);
    }

    /**
     * Static and given the fragment so that ClearAllClickListener can call it; the yes button
     * receives the dialog and the fragment, while the no button receives only the dialog.
     */
    public static final void showClearAllDialog(NotificationsFragment fragment) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getContext());
        View confirmView = fragment.getLayoutInflater().inflate(R.layout.dialog_notif_delete_all, null);
        alertDialogBuilder.setView(confirmView);
        final TextView heading = (TextView)confirmView.findViewById(R.id.heading);
        final TextView labelDesc = (TextView)confirmView.findViewById(R.id.label_desc);
        final TextView btn_yes = (TextView)confirmView.findViewById(R.id.btn_yes);
        final TextView btn_no = (TextView)confirmView.findViewById(R.id.btn_no);

        // Set the text for keys delete confirmation
        AppCache appCache = AppCache.getInstance();
        heading.setText(appCache.getTranslationOrDefault("clear_all_notifications", "Clear all notifications?"));

        appCache = AppCache.getInstance();
        labelDesc.setText(appCache.getTranslationOrDefault("are_you_sure_you_want", "Are you sure you want to delete these all these notifications? This can’t be undone."));
        appCache = AppCache.getInstance();
        btn_yes.setText(appCache.getTranslationOrDefault("yes_clear_caps", "YES, CLEAR"));
        appCache = AppCache.getInstance();
        btn_no.setText(appCache.getTranslationOrDefault("no_keep_caps", "NO, KEEP"));
        Dialog dialog = alertDialogBuilder.create();
        btn_yes.setOnClickListener(new OrderTypeClickListener(dialog, fragment, 4));
        btn_no.setOnClickListener(new ClickHandler(dialog, 18));
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // checkNotNull throws if the dialog has no window; a ColorDrawable with colour 0 is fully
        // transparent, so only the inflated layout draws.
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }
}
