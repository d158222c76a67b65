/*
 * Outer RecyclerView adapter for the menu. Each row is one category, with its name and a nested
 * RecyclerView of that category's visible items; an empty categories array gives a single
 * empty-state row instead. Binding a category keeps only items that are enabled and not excluded
 * at the current order store, sorts them by display order and builds a new MenuItemAdapter that
 * shares the three item callbacks. That adapter is kept in childAdapters by row position.
 */
package app.menu2;

import app.core.AppCache;
import app.core.LanguageManager;
import app.emptymenu.EmptyMenuBinding;
import androidx.viewbinding.ViewBindings;
import app.menucategory.MenuCategoryBinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;
import androidx.emoji2.text.g_2;

public final class MenuCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids: 1 for the empty-state row, 2 for a category row.
     */
    public final int emptyViewType;
    public final int categoryViewType;
    /**
     * Read only while binding the empty row: true hides topView, false shows it. Changing it does
     * not rebind any row by itself.
     */
    public boolean isClosed;

    @NotNull
    public final Function2<MenuCategory, MenuItem, Unit> onItemSelected;
    @NotNull
    public final Function3<Boolean, MenuCategory, MenuItem, Unit> onAddRemoveFavorite;
    @NotNull
    public final Function4<ImageView, MenuItem, Double, Integer, Unit> onAddToCart;
    /**
     * This field is not final, so the array can be replaced; the count, the view type and binding
     * all read the current array.
     */
    @NotNull
    public MenuCategory[] categories;
    /**
     * Keyed by row position. Each bind puts in a new MenuItemAdapter, replacing any adapter
     * already stored for that position.
     */
    @NotNull
    public final LinkedHashMap<Integer, MenuItemAdapter> childAdapters;

    public MenuCategoryAdapter(@NotNull MenuCategory[] categories, @NotNull Function2<? super MenuCategory, ? super MenuItem, Unit> onItemSelected, @NotNull Function3<? super Boolean, ? super MenuCategory, ? super MenuItem, Unit> onAddRemoveFavorite, @NotNull Function4<? super ImageView, ? super MenuItem, ? super Double, ? super Integer, Unit> onAddToCart) {
        super();
        this.emptyViewType = 1;
        this.categoryViewType = 2;
        this.categories = categories;
        // These unchecked casts narrow the wildcard parameter types to the exact types the fields
        // and child adapters use.
        this.onItemSelected = (Function2<MenuCategory, MenuItem, Unit>) onItemSelected;
        this.onAddRemoveFavorite = (Function3<Boolean, MenuCategory, MenuItem, Unit>) onAddRemoveFavorite;
        this.onAddToCart = (Function4<ImageView, MenuItem, Double, Integer, Unit>) onAddToCart;
        this.childAdapters = new LinkedHashMap<Integer, MenuItemAdapter>();
    }

    @Override
    public final int getItemCount() {
        // An empty array still reports one row so the empty-state view can appear; three
        // categories give three rows.
        return this.categories.length == 0 ? 1 : categories.length;
    }

    @Override
    public final int getItemViewType(final int position) {
        // The type depends only on whether the array is empty, never on position, so all rows
        // share one type.
        return (this.categories.length == 0) ? this.emptyViewType : this.categoryViewType;
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup viewGroup, final int viewType) {
        if (viewType == this.emptyViewType) {
            final View inflate = com.garvatro.frames.di.component.a_2.a(viewGroup, R.layout.item_empty_menu, viewGroup, false);
            // tv_message follows the id being looked up, so the exception names the first missing
            // view. For example, if empty_message is found but topView is not, the message names
            // topView.
            int tv_message = R.id.empty_message;
            AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.empty_message);
            if (appCompatTextView != null) {
                tv_message = R.id.topView;
                final View childViewById = ViewBindings.findChildViewById(inflate, R.id.topView);
                if (childViewById != null) {
                    final EmptyMenuBinding binding = new EmptyMenuBinding((LinearLayout)inflate, appCompatTextView, childViewById);
                    return new EmptyMenuViewHolder(binding);
                }
            }
            final String resourceName = inflate.getResources().getResourceName(tv_message);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Any other view type is a category row, built the same way from item_new_menu_category
        // with its recycler view and its name view.
        final View inflate2 = com.garvatro.frames.di.component.a_2.a(viewGroup, R.layout.item_new_menu_category, viewGroup, false);
        int menu_items_recycler_view = R.id.menu_items_recycler_view;
        final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(inflate2, R.id.menu_items_recycler_view);
        if (recyclerView != null) {
            menu_items_recycler_view = R.id.name;
            final TextView textView = (TextView)ViewBindings.findChildViewById(inflate2, R.id.name);
            if (textView != null) {
                final MenuCategoryBinding binding2 = new MenuCategoryBinding((LinearLayout)inflate2, recyclerView, textView);
                return new MenuCategoryViewHolder(binding2);
            }
        }
        // menu_items_recycler_view has moved on to the name id if the recycler view was found, so
        // the error names whichever view was missing.
        final String resourceName2 = inflate2.getResources().getResourceName(menu_items_recycler_view);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    @Override
    public final void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, final int position) {
        // The empty row is handled first, and isClosed only matters when there are no categories.
        if (holder instanceof EmptyMenuViewHolder) {
            if (this.isClosed) {
                View view = (View)((EmptyMenuViewHolder)holder).binding.topView;
                view.setVisibility(View.GONE);
            } else {
                View view = (View)((EmptyMenuViewHolder)holder).binding.topView;
                view.setVisibility(View.VISIBLE);
            }
            AppCompatTextView appCompatTextView = (AppCompatTextView)((EmptyMenuViewHolder)holder).binding.emptyMessage;
            g_2.i("menu_empty_state_message", "Thank you for visiting.\nWe are currently closed.\nPlease visit during the operating hours.", appCompatTextView);
        } else if (holder instanceof MenuCategoryViewHolder && position < categories.length) {
            final MenuCategory category = categories[position];
            // With no order store, the location check is skipped and only the enabled flag filters
            // items.
            final boolean hasOrderStore = AppCache.getInstance().getOrderStore() != null;
            final LinkedList<MenuItem> list = new LinkedList<MenuItem>();
            for (final MenuItem menuItem : category.getMenuItems()) {
                // Example: three items with enabled values 1, 0 and 1, where the third is excluded
                // at the current store, leave only the first item in the list.
                if (menuItem.getEnabled() == 1 && (!hasOrderStore || !menuItem.getExcludedLocations().contains(AppCache.getInstance().getOrderStore().getId()))) {
                    list.add(menuItem);
                }
            }
            // Sorting runs only when two or more items passed the filter.
            if (list.size() > 0 && list.size() > 1) {
                CollectionsKt.sortWith(list, new MenuItemDisplayOrderComparator<MenuItem>());
            }
            final MenuItem[] array = list.toArray(new MenuItem[0]);
            // A new child adapter is built on every bind, so filtering and ordering are redone
            // each time the category row is bound.
            final MenuItemAdapter value = new MenuItemAdapter(category, array, this.onItemSelected, this.onAddRemoveFavorite, this.onAddToCart);
            this.childAdapters.put(position, value);
            final TextView textView = (TextView)((MenuCategoryViewHolder)holder).binding.name;
            // The name uses the locale LanguageManager currently holds, so a language change
            // appears when the row is next bound.
            final Locale savedLocale = LanguageManager.getInstance().getLocale();
            textView.setText((CharSequence)category.getName(savedLocale));
            final RecyclerView recyclerView = (RecyclerView)((MenuCategoryViewHolder)holder).binding.menuItemsRecyclerView;
            final Context context = ((MenuCategoryViewHolder)holder).itemView.getContext();
            // A new LinearLayoutManager is set on each bind together with the new child adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(value);
        }
    }

    /**
     * Holds the empty-state binding: the message text and the top view that isClosed hides.
     */
    public static final class EmptyMenuViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final EmptyMenuBinding binding;

        public EmptyMenuViewHolder( @NotNull final EmptyMenuBinding binding) {
            super((LinearLayout)binding.root);
            this.binding = binding;
        }
    }

    /**
     * Holds a category row binding: the category name and the nested item list.
     */
    public static final class MenuCategoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final MenuCategoryBinding binding;

        public MenuCategoryViewHolder(@NotNull final MenuCategoryBinding binding) {
            super((LinearLayout)binding.root);
            this.binding = binding;
        }
    }
}
