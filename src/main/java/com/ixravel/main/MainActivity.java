/*
 * Hosts the app's main screens in a navigation graph whose start destination onCreate picks from
 * the ordering mode, the launch extras and a pending deep link held in AnalyticsParams. It is also
 * the presenter's view: the presenter drives the drawer, badges, calories entry, campaign and
 * ratings sheet through the MainView methods here. Fragments reach back through the static
 * instance and the toolbar setters. State crosses screens through the static fields and through
 * the reloadMain and brandChanged flags, which onResume and onSaveInstanceState consume. onCreate
 * needs mainPresenter to be set through setPresenter before its presenter calls run.
 */
package com.ixravel.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import app.analytics.AnalyticsParams;
import app.binding.MainActivityBinding;
import app.core.AppCache;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.core.PreferencesStore;
import app.errors.AppConfig;
import app.slider.SlideClickListener;
import app.ui.ViewVisibility;
import app.ui.main.EnvSwitchTouchListener;
import app.ui.main.LanguageSelectListener;
import app.ui.main.MainClickListener;
import app.ui.main.MainPresenter;
import app.ui.main.MainView;
import app.ui.main.NavigationListener;
import app.ui.main.OrderRatingPresenter;

import callbacks.MainActivityCallback;

import com.daimajia.androidanimations.library.Techniques;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.concepts.views.ConceptsActivity;
import com.ixravel.country.CountriesActivity;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.ratings.views.RatingsBottomSheetDialogFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.cms.CmsPage;
import com.ixravel.splash.SplashActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The home host: toolbar, drawer with the side menu and the language selector, bottom navigation
 * and the navigation graph of the app's screens. It is also the main view of its presenter (last
 * order and ratings prompt, notification count, calories page, device refresh).
 */
public class MainActivity extends BaseActivity implements MainView, SlideClickListener {
    /**
     * A cart count equal to this hides the cart badge in setTabIndex.
     */
    public static final int DEFAULT_TAB = 0;

    /**
     * The main screen while it exists; the payment screen reaches it after an order.
     */
    public static MainActivity instance;
    /**
     * Set when the cart changed elsewhere, so the main screen reloads on its next resume.
     */
    public static boolean needsRefresh;

    public MainActivityBinding binding;
    public MainPresenter mainPresenter;
    public ActivityResultLauncher<Intent> authLauncher;
    public ActivityResultLauncher<Intent> conceptsLauncher;
    public NavController navController;

    public long touchStartTime;
    /**
     * The count last shown in the notification badge; setSelectedPosition leaves it unchanged when
     * it hides the badge.
     */
    public int notificationCount;
    /**
     * Both hold the start destination once onCreate has run, and -1 means none has been chosen
     * yet. setSelectedPosition reads currentNavItemId so that the notification badge shows on home
     * and menu only.
     */
    public int selectedNavId = -1;
    public int currentNavItemId = -1;
    public boolean forceLocation;
    public boolean returnedFromOrderType;
    public boolean menuRefreshPending;
    /**
     * The category or item id of a menu deep link, set in onCreate; the link itself stays in
     * AnalyticsParams for the menu to take.
     */
    public String deepLinkCategoryId;
    /**
     * Consumed on the next onResume, which clears it and reloads the data.
     */
    public boolean reloadMain;
    /**
     * Set just before recreate so that onSaveInstanceState drops the saved state.
     */
    public boolean brandChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so code reached during creation already finds this screen.
        instance = this;
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Both launchers are registered in onCreate because registerForActivityResult must be
        // called before the activity is started.
        authLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Back from signing in: the drawer and the counts follow the new customer.
                setupViews();
                mainPresenter.loadRatingCount();
            }
        });
        // Another brand chosen: the main screen starts again in it, afresh (onSaveInstanceState).
        conceptsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled brand screen leaves everything as it was.
            if (result.getResultCode() == RESULT_OK) {
                brandChanged = true;
                // The flag must be set first: recreate saves state, and only the flag makes
                // onSaveInstanceState throw that state away.
                recreate();
            }
        });
        // The object is not kept here; the presenter calls further down rely on setPresenter
        // having set mainPresenter by then.
        new OrderRatingPresenter(this);

        Bundle extras = getIntent().getExtras();
        // False when there are no extras or the key is absent.
        forceLocation = extras != null && extras.getBoolean("forceLocation", false);

        // The container must already hold a NavHostFragment, or the cast or the call on it fails.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        navController = navHostFragment.getNavController();
        // The graph is inflated by hand so its start destination can be chosen before it is set on
        // the controller.
        NavGraph graph = navController.getNavInflater().inflate(R.navigation.nav_main);
        Bundle arguments = new Bundle();
        String promoCampaignId = null;
        // Later rules win: home first, then the subscriptions mode, then the launch extras, then a
        // deep link. For example, the subscriptions mode with the extra cart=true starts on the
        // cart, and a pending promos link on top of that starts on the promotions instead.
        int start = R.id.nav_home;
        // The subscriptions mode (picked on the mode selection) opens on the meal plans.
        if (AppCache.getInstance().getModeKey() == 2) {
            start = R.id.nav_subscription_home;
        }
        if (extras != null) {
            // Only one extra applies, in this order: cart, menu, then an order id, which also
            // becomes the start destination's argument.
            if (extras.getBoolean("cart", false)) {
                start = R.id.nav_cart;
            } else if (extras.getBoolean("menu", false)) {
                start = R.id.nav_menu;
            } else if (extras.getString("order_id") != null) {
                start = R.id.nav_order;
                arguments.putString("order_id", extras.getString("order_id"));
            }
        }
        // A deep link stored by the router or a push message picks the first screen.
        if (!AnalyticsParams.deepLinkType.isEmpty()) {
            if (AnalyticsParams.deepLinkType.equals("categories") || AnalyticsParams.deepLinkType.equals("items")) {
                // The id is kept for the menu, and because start is the menu the link is not
                // cleared below.
                deepLinkCategoryId = AnalyticsParams.deepLinkId;
                start = R.id.nav_menu;
            } else if (AnalyticsParams.deepLinkType.equals("order")) {
                start = R.id.nav_order;
                arguments.putString("order_id", AnalyticsParams.deepLinkId);
            } else if (AnalyticsParams.deepLinkType.equals("promos")) {
                start = R.id.nav_promotions;
                // Loaded once the presenter has started, further down; showCampaign then opens the
                // campaign itself.
                promoCampaignId = AnalyticsParams.deepLinkId;
            } else if (AnalyticsParams.deepLinkType.equals("cart")) {
                start = R.id.nav_cart;
            }
            // The link is used up here, but for the menu's, which the menu takes once it loads.
            if (start != R.id.nav_menu) {
                AnalyticsParams.deepLinkType = "";
                AnalyticsParams.deepLinkId = null;
            }
        } else if ("cart".equals(AnalyticsParams.source)) {
            AnalyticsParams.source = null;
            start = R.id.nav_cart;
        }
        selectedNavId = start;
        currentNavItemId = start;
        graph.setStartDestination(start);
        // The arguments go to the start destination; only an order id is ever put in them.
        navController.setGraph(graph, arguments);
        // setupWithNavController installs its own item listener, which the next call replaces.
        // Ordinary items still fall back to onNavDestinationSelected, so the tabs keep following
        // the controller.
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController);
        // A guest's Orders go through the sign-in screen first (HistoryOrdersNavigationListener).
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.nav_orders && !PreferencesStore.getInstance().hasCustomer()) {
                openFromHome("history");
                // Returning false leaves the Orders tab unselected while the home page handles the
                // guest.
                return false;
            }
            return NavigationUI.onNavDestinationSelected(item, navController);
        });
        navController.addOnDestinationChangedListener(new NavigationListener(this, 0));

        // Runs after the graph is set, so anything the presenter shows already has a navigation
        // controller to use.
        mainPresenter.start();
        mainPresenter.loadRatingCount();
        mainPresenter.showEmptyState();
        mainPresenter.refreshContent();
        mainPresenter.showGuestMode();
        if (promoCampaignId != null) {
            mainPresenter.loadCampaign(promoCampaignId);
        }

        // The settings extra opens the drawer over whichever start was chosen.
        if (extras != null && extras.getBoolean("settings", false)) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        }
        // A required location sends the user to the order type first.
        if (forceLocation && start == R.id.nav_home) {
            navController.navigate(R.id.action_home_to_order_type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Taken again on each resume, so the static field points at the main screen in front.
        instance = this;
        // The cart count may have changed on another screen.
        setTabIndex(AppCache.getInstance().getCartItemCount());
        if (needsRefresh || reloadMain) {
            // Both flags are cleared before the reload so each request is handled once;
            // needsRefresh is shared by every instance.
            needsRefresh = false;
            reloadMain = false;
            refreshData();
            // The lists of the screen shown are drawn again (favourites changed elsewhere).
            Fragment current = currentFragment();
            // Any other screen is left as it is.
            if (current instanceof NewMenuFragment) {
                new MenuAdapterRefresh().invoke(current);
            } else if (current instanceof NewMenuHomePageFragment) {
                new HomePageAdapterRefresh().invoke(current);
            }
        }
    }

    /**
     * An existing main screen brought to the front: an order just placed opens from the screen
     * shown, a sign-out redraws the drawer, and the menu is shown when asked for.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see this intent, not the one the screen started with.
        setIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        String orderId = extras.getString("order_id");
        Fragment current = currentFragment();
        // The order goes to the cart, menu or home page if one of them is shown; any other screen
        // ignores it.
        if (orderId != null) {
            if (current instanceof CartFragment) {
                new CartOrderAction(orderId).invoke(current);
            } else if (current instanceof NewMenuFragment) {
                new MenuOrderAction(orderId).invoke(current);
            } else if (current instanceof NewMenuHomePageFragment) {
                new HomePageOrderAction(orderId).invoke(current);
            }
        } else if (extras.getBoolean("menu", false) && !(current instanceof NewMenuFragment)) {
            navController.navigate(R.id.nav_menu);
        }
        // Checked apart from the branches above, so a sign-out intent that also carries an order
        // id still redraws.
        if (extras.getBoolean("isFromLogOut", false)) {
            setupViews();
            setTabIndex(AppCache.getInstance().getCartItemCount());
        }
    }

    /**
     * The account ("account") or the orders ("history") as the home page opens them, from the
     * home page (NewMenuHomePageFragment.openForCustomer).
     */
    public void openFromHome(String key) {
        // Returns to home first. It pops back to home and navigates there only when home is not on
        // the back stack; a null destination changes nothing.
        binding.drawerLayout.closeDrawers();
        NavDestination current = navController.getCurrentDestination();
        if (current != null && current.getId() != R.id.nav_home && !navController.popBackStack(R.id.nav_home, false)) {
            navController.navigate(R.id.nav_home);
        }
        // Pending fragment transactions are run now so the home page is already the primary
        // navigation fragment when it is cast; the cast needs that to hold.
        getSupportFragmentManager().findFragmentById(R.id.fragment_container_view).getChildFragmentManager().executePendingTransactions();
        ((NewMenuHomePageFragment) currentFragment()).openForCustomer(key);
    }

    /**
     * The fragment the navigation host shows now, or null.
     */
    public Fragment currentFragment() {
        // The navigation host marks its shown destination as the primary navigation fragment, so
        // that is what this returns.
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * After a brand switch nothing is kept: the screen starts as on a start, its home page built
     * afresh (the banner's pages, restored, would come back without their slides).
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (brandChanged) {
            // Cleared after super, so nothing super saved survives either; onCreate then runs as
            // on a cold start.
            outState.clear();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared only when it still points here, so an older screen destroyed late does not wipe
        // a newer one's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Starts the app again from the splash screen in a new task, as after a change of server.
     */
    public static void restartApp(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task before the splash screen starts, and
        // finishAffinity ends this activity and those below it with the same affinity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finishAffinity();
    }

    @Override
    public void setPresenter(MainPresenter presenter) {
        this.mainPresenter = presenter;
    }

    /**
     * Sets every listener and visibility from scratch, so it can run again after sign-in and
     * sign-out without stacking old state.
     */
    @Override
    public void setupViews() {
        // Toolbar
        binding.mainToolbar.navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        binding.mainToolbar.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(R.id.nav_cart);
            }
        });
        binding.mainToolbar.notif.setOnClickListener(new MainClickListener(this, 1));
        // Per-screen toolbar controls start hidden; screens show them again through the toolbar
        // setters below.
        ViewVisibility.hide(binding.mainToolbar.back);
        ViewVisibility.hide(binding.mainToolbar.closeButton);
        ViewVisibility.hide(binding.mainToolbar.actionButton);
        ViewVisibility.hide(binding.mainToolbar.customActionButton);
        ViewVisibility.hide(binding.mainToolbar.whatsappLayout);
        ViewVisibility.hide(binding.mainToolbar.viewOnlyLayout);
        ViewVisibility.hide(binding.mainToolbar.advanceOrderLayout);
        ViewVisibility.hide(binding.bubbleOrderLayout);
        // The bell follows the concept's notification centre setting, as does the drawer's
        // notifications entry.
        binding.mainToolbar.notif.setVisibility(AppCache.getInstance().getConcept().isNotificationCenterEnabled() ? View.VISIBLE : View.GONE);

        // Side menu: signing in or going on as a guest is offered to a visitor only.
        boolean signedIn = PreferencesStore.getInstance().hasCustomer();
        binding.sideMenu.signInButton.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        binding.sideMenu.guestButton.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        binding.sideMenu.signInButton.setOnClickListener(new MainClickListener(this, 0));
        binding.sideMenu.guestButton.setOnClickListener(new MainClickListener(this, 2));
        binding.sideMenu.notificationsButton.setOnClickListener(new MainClickListener(this, 3));
        binding.sideMenu.accountButton.setOnClickListener(v -> openFromHome("account"));
        binding.sideMenu.brandsButton.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawers();
            // Launched through conceptsLauncher so that a chosen brand recreates this screen.
            conceptsLauncher.launch(new Intent(this, ConceptsActivity.class));
        });
        binding.sideMenu.notificationsButton.setVisibility(AppCache.getInstance().getConcept().isNotificationCenterEnabled() ? View.VISIBLE : View.GONE);
        String youtubeLink = AppCache.getInstance().getConcept().getYoutubeLink();
        // Hidden when the concept has no link or an empty one.
        binding.sideMenu.youtubeButton.setVisibility(youtubeLink == null || youtubeLink.isEmpty() ? View.GONE : View.VISIBLE);
        binding.sideMenu.youtubeButton.setOnClickListener(new MainClickListener(this, 4));
        binding.sideMenu.feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(MainActivity.this, FeedbackActivity.class));
            }
        });
        // Where the app is set up for more than one country, the drawer offers the others.
        binding.sideMenu.countriesButton.setVisibility(AppCache.loadCountries(this).size() > 1 ? View.VISIBLE : View.GONE);
        binding.sideMenu.countriesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(MainActivity.this, CountriesActivity.class));
            }
        });
        // The version is shown in localised digits, as the badges are.
        binding.sideMenu.versionText.setText(InputValidator.localizeDigits(AppConfig.getVersion()));
        // The hidden environment switch: two fingers held on the logo.
        binding.sideMenu.logo.setOnTouchListener(new EnvSwitchTouchListener(this));

        // Language selector: only the concept's languages, the current one selected.
        com.addisonelliott.segmentedbutton.SegmentedButtonGroup group = (com.addisonelliott.segmentedbutton.SegmentedButtonGroup) binding.sideMenu.languageSelector.languageGroup;
        List<String> languages = AppCache.getInstance().getConcept().getLanguages();
        binding.sideMenu.languageSelector.englishButton.setVisibility(contains(languages, "en-us") ? View.VISIBLE : View.GONE);
        binding.sideMenu.languageSelector.arabicButton.setVisibility(contains(languages, "ar-sa") ? View.VISIBLE : View.GONE);
        binding.sideMenu.languageSelector.frenchButton.setVisibility(contains(languages, "fr") ? View.VISIBLE : View.GONE);
        View current = LanguageManager.getInstance().isArabic() ? binding.sideMenu.languageSelector.arabicButton
                : LanguageManager.getInstance().isFrench() ? binding.sideMenu.languageSelector.frenchButton
                : binding.sideMenu.languageSelector.englishButton;
        // The listener is taken off while the position is set in code, so restoring the selection
        // does not count as the user picking a language.
        group.setOnPositionChangedListener(null);
        // The current language's button is selected even when the concept's list hides it.
        group.setPosition(group.getButtons().indexOf(current), false);
        group.setOnPositionChangedListener(new LanguageSelectListener(group, this));
    }

    /**
     * Matches exactly apart from case: EN-US matches en-us, but en does not. An empty list matches
     * nothing, which hides all three buttons, and the list must not be null.
     */
    private static boolean contains(List<String> languages, String tag) {
        for (String language : languages) {
            if (language.equalsIgnoreCase(tag)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setupTranslations() {
        androidx.emoji2.text.g_2.i("sign_in", "Sign in", binding.sideMenu.signInButton);
        androidx.emoji2.text.g_2.i("continue_as_guest", "Continue as guest", binding.sideMenu.guestButton);
        androidx.emoji2.text.g_2.i("account", "Account", binding.sideMenu.accountButton);
        androidx.emoji2.text.g_2.i("notifications", "Notifications", binding.sideMenu.notificationsButton);
        androidx.emoji2.text.g_2.i("watch_video", "Watch our video", binding.sideMenu.youtubeButton);
        androidx.emoji2.text.g_2.i("feedback", "Feedback", binding.sideMenu.feedbackButton);
        androidx.emoji2.text.g_2.i("change_country", "Change country", binding.sideMenu.countriesButton);
        androidx.emoji2.text.g_2.i("choose_brand", "Choose brand", binding.sideMenu.brandsButton);
        // Tab titles come from the translations, with the English text used when a key has none.
        binding.bottomNavigation.getMenu().findItem(R.id.nav_home).setTitle(AppCache.getInstance().getTranslationOrDefault("home", "Home"));
        binding.bottomNavigation.getMenu().findItem(R.id.nav_menu).setTitle(AppCache.getInstance().getTranslationOrDefault("menu", "Menu"));
        binding.bottomNavigation.getMenu().findItem(R.id.nav_promotions).setTitle(AppCache.getInstance().getTranslationOrDefault("offers", "Offers"));
        binding.bottomNavigation.getMenu().findItem(R.id.nav_orders).setTitle(AppCache.getInstance().getTranslationOrDefault("orders", "Orders"));
    }

    @Override
    public void logEvent(String event, HashMap<String, String> attributes, String metricName, double metricValue) {
        // Passes straight on to logEventAttributesMetric.
        logEventAttributesMetric(event, attributes, metricName, metricValue);
    }

    public void openLink(String url) {
        // A null or empty link does nothing.
        if (url != null && !url.isEmpty()) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public void openNotifications() {
        navController.navigate(R.id.nav_notifications);
    }

    /**
     * Updates the cart quantity badge in the toolbar; 0 hides it.
     */
    @Override
    public void setTabIndex(int index) {
        // index is the cart's item count. Zero hides the badge, and any other count, say 3, shows
        // as 3 in localised digits. The count is shown only while the cart icon is visible;
        // otherwise the badge is left as it was.
        if (index == DEFAULT_TAB) {
            ViewVisibility.hide(binding.mainToolbar.cartQuantity);
        } else if (binding.mainToolbar.cartIcon.getVisibility() == View.VISIBLE) {
            binding.mainToolbar.cartQuantity.setText(InputValidator.localizeDigits(String.valueOf(index)));
            ViewVisibility.show(binding.mainToolbar.cartQuantity);
        }
    }

    public void updateCartBadge() {
        setTabIndex(AppCache.getInstance().getCartItemCount());
    }

    /**
     * Updates the notification badge; shown on the home and menu screens only.
     */
    @Override
    public void setSelectedPosition(int position) {
        // position is the notification count. The badge shows only for a positive count, with the
        // notification centre on, on home or menu, and with the bell visible. For example, 5 on
        // home shows 5, while 5 on the cart hides the badge.
        if (position > 0 && AppCache.getInstance().getConcept().isNotificationCenterEnabled()
                && (currentNavItemId == R.id.nav_home || currentNavItemId == R.id.nav_menu)
                && binding.mainToolbar.notif.getVisibility() == View.VISIBLE) {
            notificationCount = position;
            binding.mainToolbar.notificationBadge.setText(InputValidator.localizeDigits(String.valueOf(position)));
            binding.mainToolbar.notificationBadge.setVisibility(View.VISIBLE);
        } else {
            binding.mainToolbar.notificationBadge.setVisibility(View.GONE);
        }
    }

    public void setSideBarLabel(String text) {
        // Sets the text of the toolbar's custom action button, the same button showCallButton
        // uses.
        binding.mainToolbar.customActionButton.setText(text);
    }

    public void setHeaderVisible(boolean isVisible) {
        // Shows or hides that same custom action button.
        binding.mainToolbar.customActionButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setRibbonVisible(boolean isVisible) {
        // Acts on the toolbar's whatsappLayout, which setupViews hides each time it runs.
        binding.mainToolbar.whatsappLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setToolbarActionText(String text) {
        binding.mainToolbar.actionButton.setText(text);
    }

    public void setToolbarActionVisible(boolean isVisible) {
        binding.mainToolbar.actionButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setToolbarActionClickListener(View.OnClickListener listener) {
        // Only swaps the listener; setToolbarActionListener below also shows the button.
        binding.mainToolbar.actionButton.setOnClickListener(listener);
    }

    public void setToolbarActionListener(View.OnClickListener listener) {
        ViewVisibility.show(binding.mainToolbar.actionButton);
        binding.mainToolbar.actionButton.setOnClickListener(listener);
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        // Stays shown until setupViews runs again.
        ViewVisibility.show(binding.mainToolbar.closeButton);
        binding.mainToolbar.closeButton.setOnClickListener(listener);
    }

    /**
     * The order screen's call button: the toolbar's custom action dials the driver.
     */
    public void showCallButton(final Function0<Unit> onCall) {
        // Takes over the custom action button's text and listener, replacing whatever
        // setSideBarLabel set.
        binding.mainToolbar.customActionButton.setText(AppCache.getInstance().getTranslationOrDefault("call", "Call"));
        ViewVisibility.show(binding.mainToolbar.customActionButton);
        binding.mainToolbar.customActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCall.invoke();
            }
        });
    }

    public void setReloadMain(boolean reload) {
        // Read and cleared by the next onResume.
        this.reloadMain = reload;
    }

    /**
     * An item went into the cart: the cart in the toolbar takes it with a bounce and a new count,
     * on the main thread (a quick add reports it from the thread that loaded the item).
     */
    @Override
    public void onSlideClick(View view, String image) {
        // The count and the bounce run on the main thread, whatever thread reported the add.
        runOnUiThread(() -> {
            updateCartBadge();
            animateView(Techniques.Tada, 700, binding.mainToolbar.cartIcon);
        });
    }

    /**
     * The last order was delivered; its ratings, if any are missing, come through
     * showPresenterRatings, so the main screen itself has nothing to change.
     */
    @Override
    public void showEmptyList() {
    }

    @Override
    public void refreshData() {
        // Runs from onResume when a refresh was asked for, and refreshes only the cart badge and
        // the rating count.
        setTabIndex(AppCache.getInstance().getCartItemCount());
        mainPresenter.loadRatingCount();
    }

    @Override
    public void showMessage(String message) {
        // Open dialogs are closed first so the message is not stacked under them; the message has
        // no title.
        dismissDialogs();
        showAlertDialog("", message);
    }

    /**
     * The calories page, when the CMS has one, is offered in the side menu.
     */
    @Override
    public void showCmsPage(CmsPage cmsPage) {
        androidx.emoji2.text.g_2.i("calories", "Calories", binding.sideMenu.caloriesButton);
        ViewVisibility.show(binding.sideMenu.caloriesButton);
        // Only here is the calories entry shown; setupViews never touches it.
        binding.sideMenu.caloriesButton.setOnClickListener(new app.listeners.DialogClickListener(this,
                AppCache.getInstance().getTranslationOrDefault("calories", "Calories"), cmsPage, 1));
    }

    /**
     * A promotion deep link's campaign opens on the promotion screen.
     */
    @Override
    public void showCampaign(Campaign campaign) {
        Bundle bundle = new Bundle();
        // The bundle carries the campaign as JSON under the key campaign, and the promotion screen
        // must read that key the same way.
        bundle.putString("campaign", app.errors.AppUtils.getGson().toJson(campaign));
        navController.navigate(R.id.nav_promotion, bundle);
    }

    /**
     * The last delivered order still has ratings to give: the ratings sheet asks for them.
     */
    @Override
    public void showPresenterRatings(List<Rating> list) {
        RatingsBottomSheetDialogFragment sheet = new RatingsBottomSheetDialogFragment();
        // The sheet gets its own copy of the list, so later changes to the caller's list do not
        // reach it.
        sheet.ratings = new ArrayList<Rating>(list);
        sheet.callback = new MainActivityCallback(this);
        sheet.show(getSupportFragmentManager(), "ratings");
    }
}
