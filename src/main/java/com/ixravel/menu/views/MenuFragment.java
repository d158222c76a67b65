/*
 * Shows the store menu as a horizontal category strip above a two-column item grid, with an
 * order-type card, a store open/closed banner and a search box. onCreate makes a
 * MenuItemPresenter; once the view exists the fragment starts it and asks for the menu. The
 * presenter then calls back through the MenuView methods to build or refresh the adapters, switch
 * shimmer placeholders and update labels. categoriesAdapter, itemsAdapter and
 * categoriesLayoutManager are shared state: showCategoryList must create the adapters and
 * setupViews the layout manager before callbacks such as showCategoryAt use them. Many MenuView
 * callbacks have empty bodies and do nothing here.
 */
package com.ixravel.menu.views;

import app.errors.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.emoji2.text.g_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lahza.app.R;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import app.menu.MenuItemPresenter;
import app.menu.MenuPresenter;
import app.menu.MenuView;

import app.core.AppCache;
import app.core.DimensionUtils;

import adapters.CategoryAdapter;
import adapters.MenuItemAdapter;

import app.analytics.AnalyticsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import base.BaseFragment;

import fonts.FontManager;

public class MenuFragment extends BaseFragment implements MenuView {
    @BindView(R.id.order_type)
    public CardView orderType;
    @BindView(R.id.order_type_icon)
    public ImageView orderTypeIcon;
    @BindView(R.id.order_type_label)
    public TextView orderTypeLabel;
    @BindView(R.id.store_message)
    public TextView storeMessage;
    @BindView(R.id.open_closed_icon)
    public ImageView openClosedIcon;
    @BindView(R.id.open_closed)
    public TextView openClosed;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.close)
    public TextView close;
    @BindView(R.id.store_container)
    public ConstraintLayout storeContainer;
    @BindView(R.id.search)
    public EditText search;
    @BindView(R.id.search_icon)
    public ImageButton searchIcon;
    @BindView(R.id.search_container)
    public CardView searchContainer;
    @BindView(R.id.menu_categories_recycler_view)
    public RecyclerView menuCategoriesRecyclerView;
    @BindView(R.id.menu_categories_shimmer)
    public ShimmerFrameLayout menuCategoriesShimmer;
    @BindView(R.id.menu_items_recycler_view)
    public RecyclerView menuItemsRecyclerView;
    @BindView(R.id.menu_items_shimmer)
    public ShimmerFrameLayout menuItemsShimmer;
    @BindView(R.id.empty)
    public TextView empty;
    /**
     * Both adapters are created only on the first showCategoryList call and reused after that, so
     * they stay null until the presenter first delivers categories.
     */
    public CategoryAdapter categoriesAdapter;
    public MenuItemAdapter itemsAdapter;
    /**
     * Created in setupViews and kept so showCategoryAt can scroll the strip with a pixel offset.
     */
    public LinearLayoutManager categoriesLayoutManager;
    /**
     * Set in onCreate and replaceable through setPresenter; the view callbacks and listeners send
     * user actions here.
     */
    public MenuPresenter presenter;

    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment instance, with its presenter and adapters, is kept across activity
        // recreation instead of being rebuilt.
        setRetainInstance(true);

        // The presenter gets this fragment as its view, and it must exist before onViewCreated
        // calls start and loadMenu.
        presenter = new MenuItemPresenter(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        final View v = inflater.inflate(R.layout.fragment_menu, container, false);
        // Fills every @BindView field from the inflated layout; each view access below depends on
        // this having run.
        ButterKnife.bind(this, v);
        setRetainInstance(true);
        return v;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment comes back to the front, so the order-type card, banner and
        // any pending favorite are refreshed.
        update();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();
        // The menu is requested only after the view is bound, because showCategoryList and the
        // other callbacks use the recycler views and shimmers right away.
        presenter.loadMenu(false, false, false, false, false);
    }

    @Override
    public void showCategoryList(boolean isMenuCategory, List<MenuCategory> categories) {
        // false marks a first load, which builds both adapters around the first category. An empty
        // list makes get(0) throw IndexOutOfBoundsException in either branch.
        if (!isMenuCategory) {
            categoriesAdapter = new CategoryAdapter(getActivity(), presenter);
            menuCategoriesRecyclerView.setAdapter(categoriesAdapter);

            itemsAdapter = new MenuItemAdapter(getActivity(), categories.get(0), presenter);
            menuItemsRecyclerView.setAdapter(itemsAdapter);
        } else {
            // On a refresh the existing adapters are reused, and the grid keeps the selected
            // category if its index is still valid. Example: selectedPosition 4 with only 3
            // categories, or -1 after search or recents, falls back to categories.get(0).
            categoriesAdapter.notifyDataSetChanged();

            if (categoriesAdapter.selectedPosition == -1 || categoriesAdapter.selectedPosition >= categories.size())
                itemsAdapter.setCategory(categories.get(0));
            else
                itemsAdapter.setCategory(categories.get(categoriesAdapter.selectedPosition));
        }

        // The placeholders hide once data is bound. The category shimmer is INVISIBLE, so it keeps
        // its layout space, while the item shimmer is GONE.
        menuCategoriesShimmer.setVisibility(View.INVISIBLE);
        menuItemsShimmer.setVisibility(View.GONE);
        // Starts a vertical (axis 2) non-touch (type 1) nested scroll on the item list unless a
        // parent already handles one of that type.
        if (!menuItemsRecyclerView.hasNestedScrollingParent(1)) {
            menuItemsRecyclerView.startNestedScroll(2, 1);
        }

        // A non-empty slider category id from the cache goes to the presenter only after the
        // adapters exist, and then the stored key is written again with an empty value.
        if (!AppCache.getInstance().getSliderMenuCategory().isEmpty()) {
            presenter.setCategoryId(AppCache.getInstance().getSliderMenuCategory());
            g_2.h(AppCache.getInstance().prefs, "SliderMenuCategory", "");
        }

    }

    @Override
    public void showCategory(MenuCategory category) {
        // Goes back to the first category: it highlights index 0, scrolls the strip to its start,
        // shows the grid, hides the empty text and clears search results.
        categoriesAdapter.setSelectedPosition(0);
        menuCategoriesRecyclerView.scrollToPosition(0);
        menuItemsRecyclerView.setVisibility(View.VISIBLE);
        itemsAdapter.setCategory(category);
        menuItemsShimmer.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        presenter.clearSearchResults();
    }

    @Override
    public void showItemInCategory(MenuCategory category, MenuItem item) {
    }

    @Override
    public void showComponents(int id, List<ComponentModifierItem> components, int quantity) {
    }

    @Override
    public void showModifiers(int index, List<ComponentModifierItem> modifiers, int quantity, int memoryPosition) {
    }

    @Override
    public void showAddedToCart(MenuItem item, MenuCategory category, double taxRate, int quantity) {
    }

    @Override
    public void showSelectedItem(MenuItem item) {
        // Haptic feedback for an added item: a 500 ms one-shot effect on API 26 and up, or the
        // older 100 ms vibrate call below that. The host must be MainActivity for the dialog
        // dismissal that follows.
        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        if (v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            else v.vibrate(100);
        }

        ((MainActivity) getActivity()).dismissDialogs();

        Toast.makeText(getActivity(), AppCache.getInstance().getTranslation("item_added_to_cart"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFavoriteStatus(boolean isMenuItem, String storeStatus) {
        // An empty status string means there is no status, so the plain title replaces the banner.
        // Otherwise isMenuItem picks the open look, which shows the status message, or the closed
        // look, which hides it.
        if (storeStatus.isEmpty()) {
            title.setVisibility(View.VISIBLE);
            storeContainer.setVisibility(View.GONE);
        } else {
            if (isMenuItem) {
                openClosedIcon.setColorFilter(Color.parseColor("#227D26"));
                g_2.i("open_caps", "OPEN", openClosed);
                openClosed.setTextColor(Color.parseColor("#227D26"));
                storeMessage.setText(storeStatus);
                storeMessage.setVisibility(View.VISIBLE);
            } else {
                openClosedIcon.setColorFilter(Color.parseColor("#EC0E00"));
                g_2.i("closed_caps", "CLOSED", openClosed);
                openClosed.setTextColor(Color.parseColor("#EC0E00"));
                storeMessage.setVisibility(View.GONE);
            }
            title.setVisibility(View.GONE);
            storeContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showStore(Store store) {
        // orderType stays null until ButterKnife binds the view, so updates are skipped before
        // that. Pickup and dine-in show the cached store's name only with an attached activity and
        // a cached order store; otherwise they show the select prompt, as NONE does. Any other
        // order type leaves the card unchanged.
        if (orderType != null) {
            switch (AppCache.getInstance().getOrderType()) {
                case NONE: {
                    orderTypeIcon.setVisibility(View.GONE);
                    orderTypeLabel.setText(AppCache.getInstance().getTranslation("select_order_type"));
                }
                break;
                case PICKUP: {
                    if (getActivity() != null && AppCache.getInstance().getOrderStore() != null) {
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_type_pickup));
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        orderTypeLabel.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                    } else {
                        orderTypeIcon.setVisibility(View.GONE);
                        orderTypeLabel.setText(AppCache.getInstance().getTranslation("select_order_type"));
                    }
                }
                break;
                case DINE_IN: {
                    if (getActivity() != null && AppCache.getInstance().getOrderStore() != null) {
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_type_dine_in));
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        orderTypeLabel.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                    } else {
                        orderTypeIcon.setVisibility(View.GONE);
                        orderTypeLabel.setText(AppCache.getInstance().getTranslation("select_order_type"));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void showPopularItems(ArrayList<MenuItem> popular) {
    }

    @Override
    public void showRecentItems(ArrayList<MenuItem> recent) {
        // Recent items belong to no category. Selection -1 clears the strip highlight, and the
        // grid adapter gets a null category. The list decides only whether the grid or the empty
        // text is shown.
        categoriesAdapter.setSelectedPosition(-1);
        itemsAdapter.setCategory(null);
        menuItemsShimmer.setVisibility(View.GONE);

        if (recent.size() > 0) {
            empty.setVisibility(View.GONE);
            menuItemsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            menuItemsRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCampaign(Campaign campaign) {
    }

    @Override
    public void showItemUnavailable(MenuItem item) {
    }

    @Override
    public void showModifierList(ArrayList<MenuItem> recent) {
    }

    @Override
    public void showFavoriteList(boolean isCategory, ArrayList<Favorite> recent) {
    }

    @Override
    public void showFavoriteItem(MenuItem item) {
        // Redraws all item cells after a favorite change; itemsAdapter is null until
        // showCategoryList first runs, so early calls are skipped.
        if (itemsAdapter != null) itemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showNoResults() {
    }

    @Override
    public void showCoupon(String couponCode) {
        // Only DELIVERY with an attached activity puts the delivery icon and the given code on the
        // card and returns early. DELIVERY without an activity and NONE fall through to hiding the
        // icon and resetting the label. Every other type returns and leaves the card as it was.
        if (orderType != null) {
            switch (AppCache.getInstance().getOrderType()) {
                case DELIVERY: {
                    if (getActivity() != null) {
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_type_delivery));
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        orderTypeLabel.setText(couponCode);
                        return;
                    }
                }
                break;
                case NONE:
                    break;
                default:
                    return;
            }
            orderTypeIcon.setVisibility(View.GONE);
            g_2.i("select_order_type", orderTypeLabel);
        }
    }

    @Override
    public void showCampaigns(List<Campaign> campaigns) {
    }

    @Override
    public String translate(String translation) {
        return AppCache.getInstance().getTranslation(translation);
    }

    @Override
    public void showDialog(String title, String message) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        AppUtils.showDialog(requireContext(), title, message);
    }

    @Override
    public void showEmptyCartView() {
    }

    @Override
    public void showNamedValue(String key, String value) {
    }

    @Override
    public void logEvent(String name, HashMap<String, String> metadata, String value, double price) {
        // Skipped while detached; when attached, the host must be MainActivity for the cast.
        if (getActivity() != null)
            ((MainActivity) getActivity()).logEventAttributesMetric(name, metadata, value, price);
    }

    @Override
    public void showCartBadge(boolean show, int quantity) {
    }

    @Override
    public void setCartExpiry() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setCartExpiry();
        }
    }

    @Override
    public void showItemDetail(MenuItem item) {
    }

    @Override
    public void update() {
        super.update();

        // The null checks cover calls before binding. The banner is reset to the plain title here,
        // and showFavoriteStatus can bring it back after the status check.
        if (storeContainer != null) storeContainer.setVisibility(View.GONE);
        if (title != null) title.setVisibility(View.VISIBLE);

        if (orderType != null) {
            // Delivery labels prefer the saved address's first line, then the cached delivery
            // address string, then the prompt with no icon. Pickup and dine-in use the store name
            // or the prompt. Delivery also asks the presenter to load the address, while pickup
            // and dine-in call showEmptyState.
            presenter.checkStoreStatus();
            switch (AppCache.getInstance().getOrderType()) {
                case DELIVERY: {
                    if (getActivity() != null) {
                        presenter.loadAddress();
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_type_delivery));
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        if (AppCache.getInstance().getOrderAddress() != null) {
                            orderTypeLabel.setText(AppCache.getInstance().getOrderAddress().getAttributes().getLine1());
                        } else if (AppCache.getInstance().getOrderDeliveryAddress() != null) {
                            orderTypeLabel.setText(AppCache.getInstance().getOrderDeliveryAddress());
                        } else {
                            orderTypeIcon.setVisibility(View.GONE);
                            orderTypeLabel.setText(AppCache.getInstance().getTranslation("select_order_type"));
                        }
                    }
                }
                break;
                case PICKUP: {
                    if (getActivity() != null) {
                        presenter.showEmptyState();
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_type_pickup));
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        if (AppCache.getInstance().getOrderStore() != null) {
                            orderTypeLabel.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                        } else {
                            orderTypeIcon.setVisibility(View.GONE);
                            orderTypeLabel.setText(AppCache.getInstance().getTranslation("select_order_type"));
                        }
                    }
                }
                break;
                case DINE_IN: {
                    if (getActivity() != null) {
                        presenter.showEmptyState();
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_type_dine_in));
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        if (AppCache.getInstance().getOrderStore() != null) {
                            orderTypeLabel.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                        } else {
                            orderTypeIcon.setVisibility(View.GONE);
                            orderTypeLabel.setText(AppCache.getInstance().getTranslation("select_order_type"));
                        }
                    }
                }
                break;
                case NONE: {
                    orderTypeIcon.setVisibility(View.GONE);
                    orderTypeLabel.setText(AppCache.getInstance().getTranslation("select_order_type"));
                }
                break;
            }
        }


        // A favorite picked elsewhere is opened once. It needs both a category and an item in the
        // cache; they are passed to the presenter and then cleared so a later resume does not
        // reopen them. A loading dialog stays up while openSelectedItem runs.
        if (AppCache.getInstance().getFavoriteMenuCategory() != null && AppCache.getInstance().getFavoriteMenuItem() != null) {
            presenter.selectCategory(AppCache.getInstance().getFavoriteMenuCategory());
            presenter.setSelectedItem(AppCache.getInstance().getFavoriteMenuItem());

            presenter.getSelectedCategory();
            presenter.getSelectedItem();

            AppCache.getInstance().setFavoriteMenuCategory(null);
            AppCache.getInstance().setFavoriteMenuItem(null);

            ((MainActivity) getActivity()).showLoadingDialog();

            presenter.openSelectedItem();
        }
    }

    @Override
    public void showCartTotal(double total) {
    }

    @Override
    public void showCartCount(int count) {
    }

    /**
     * Like showInfo, this first dismisses open dialogs and assumes a MainActivity host; while
     * detached, getActivity() is null and the method call throws NullPointerException.
     */
    @Override
    public void showError(String error) {
        ((MainActivity) getActivity()).dismissDialogs();
        ((MainActivity) getActivity()).showAlertDialog("", error);
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void showInfo(String info) {
        ((MainActivity) getActivity()).dismissDialogs();
        Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showItemsOf(MenuCategory category, MenuItem item) {
        // A search analytics event is logged only while the search box is open.
        if (searchContainer.getVisibility() == View.VISIBLE) {
            HashMap<String, String> tagParams = new HashMap<>();
            tagParams.put("Item ID", item.getId());
            tagParams.put("Item Name", item.getAttributes().getName());
            logEvent("ItemSearch", tagParams, null, 0);
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showCategoryAt(int index, MenuCategory category) {
        HashMap<String, String> tagParams = new HashMap<>();
        tagParams.put("Category ID", category.getId());
        tagParams.put("Category Name", category.getAttributes().getName());
        logEvent("CategoryTap", tagParams, null, 0);

        // The screen width in pixels sets the offset below. If width is 1080 and dpToPx(120)
        // returns 360, the category starts 1080/2 - 360/2 = 360 px from the left.
        // categoriesLayoutManager must already exist from setupViews.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        categoriesAdapter.setSelectedPosition(index);
        // scroll so the selected category sits in the middle of the screen
        categoriesLayoutManager.scrollToPositionWithOffset(index, width / 2 - DimensionUtils.dpToPx(getActivity(), 120) / 2);

        menuItemsRecyclerView.setVisibility(View.VISIBLE);

        itemsAdapter.setCategory(category);
    }

    @Override
    public void showItemImage(MenuItem item, ImageView imageView) {
    }

    @Override
    public void hideLoading() {
        // The cached add-to-cart parameters go to Firebase Analytics when loading ends; any
        // exception is printed and swallowed, so logging cannot stop the screen.
        if (AnalyticsParams.addToCartParams != null) {
            try {
                if (getActivity() != null) {
                    FirebaseAnalytics.getInstance(getActivity()).logEvent("add_to_cart_event", AnalyticsParams.addToCartParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setupFonts() {
        orderTypeLabel.setTypeface(FontManager.instance.regular);
        close.setTypeface(FontManager.instance.regular);
        openClosed.setTypeface(FontManager.instance.regular);
        storeMessage.setTypeface(FontManager.instance.medium);
        title.setTypeface(FontManager.instance.bold);
        search.setTypeface(FontManager.instance.light);
    }

    @Override
    public void setupTranslations() {
        g_2.i("select_order_type", orderTypeLabel);
        g_2.i("close", close);
        g_2.i("what_would_you_like_to_eat", title);
        g_2.i("zero_results", "0 results", empty);
        search.setHint(AppCache.getInstance().getTranslation("search_here"));
    }

    @Override
    public void setupViews() {
        orderType.setRadius(DimensionUtils.dpToPx(getActivity(), 10));
        // Keeps the low 24 bits of the theme color and puts 33 in front as the alpha byte.
        // Example: 0xFF1E88E5 becomes "#331E88E5", a faint tint of the same color.
        orderType.setCardBackgroundColor(Color.parseColor(String.format("#33%06X", (DimensionUtils.getThemeColor(getActivity()) & 0xffffff))));
        orderType.setOnClickListener((v) -> {
            // Opens order-type selection marked as coming from the menu; REORDER_TO_FRONT brings
            // an existing instance forward instead of stacking a new one.
            Intent intent = new Intent(getActivity(), OrderTypeActivity.class);

            intent.putExtra("home", false);
            intent.putExtra("menu", true);
            intent.putExtra("cart", false);
            intent.putExtra("payment", false);

            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            startActivity(intent);
        });

        orderTypeIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.primary_text));

        // Entering search hides the order card and banner, keeps the title, and swaps the search
        // icon for the search field and close button.
        searchIcon.setOnClickListener((v) -> {
            orderType.setVisibility(View.INVISIBLE);
            storeContainer.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);

            searchIcon.setVisibility(View.INVISIBLE);
            searchContainer.setVisibility(View.VISIBLE);
            close.setVisibility(View.VISIBLE);
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty change starts a new search. Category selection is cleared to -1,
                // and the grid is hidden behind the shimmer until the presenter reports results.
                if (s.length() > 0) {
                    menuItemsRecyclerView.setVisibility(View.GONE);

                    categoriesAdapter.setSelectedPosition(-1);

                    presenter.loadCategories();
                    itemsAdapter.setCategory(null);

                    menuItemsShimmer.setVisibility(View.VISIBLE);
                    presenter.searchItems(s.toString());
                }
            }
        });

        search.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search key only hides the keyboard, because searching already runs on
            // each text change; returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(search.getWindowToken(), 0);

                return true;
            } else {
                return false;
            }
        });

        // Closing search restores the order card, and setting the text to "" does not start a
        // search. showFirstCategory then brings the normal menu back.
        close.setOnClickListener((v) -> {
            orderType.setVisibility(View.VISIBLE);

            // The store status is checked again here because opening search hid the banner.
            presenter.checkStoreStatus();

            searchIcon.setVisibility(View.VISIBLE);
            search.setText("");
            searchContainer.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
            presenter.showFirstCategory();
        });

        categoriesLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        menuCategoriesRecyclerView.setLayoutManager(categoriesLayoutManager);
        // Items are laid out two per row; the category strip scrolls horizontally using the
        // manager kept above.
        menuItemsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    @Override
    public void setPresenter(Object presenter) {
        // Replaces the presenter made in onCreate; an argument that is not a MenuPresenter makes
        // the cast throw ClassCastException.
        this.presenter = (MenuPresenter) presenter;
    }
}
