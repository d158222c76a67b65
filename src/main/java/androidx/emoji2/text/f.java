/*
 * Runnable the menu fragment posts to the UI thread, where kind chooses what it does with three
 * loosely typed arguments. Kind 6 takes loaded categories and rebuilds the category list adapter
 * and the tab strip, restores the selected tab, hides the loading blocker and follows a pending
 * deep link. Kind 7 takes a load error and ends the wait with an alert. Each argument must have
 * the type its case casts to.
 */
package androidx.emoji2.text;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.tabs.TabLayout;
import com.ixravel.base.BaseActivity;
import com.ixravel.newmenu.views.MenuTabSelectionListener;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.List;

import app.home.MenuTotalsTask;
import app.menu2.MenuCategoryAdapter;
import kotlin.Pair;

/**
 * The app's UI-thread steps that the menu screen posts under this name; kind picks the step and
 * the three values are its arguments.
 */
public final class f implements Runnable {
    /**
     * Kind 7 reads all three values; kind 6 reads only second (the fragment) and third (the
     * category list).
     */
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public f(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // The menu's categories arrived: one list row and one tab per category, then the
                // loading placeholders give way to them.
                NewMenuFragment fragment = (NewMenuFragment) second;
                @SuppressWarnings("unchecked")
                List<MenuCategory> categories = (List<MenuCategory>) third;
                // The fragment may have left its activity or lost its view between posting and
                // running; touching binding then would fail, so the step is dropped.
                if (!fragment.isAdded() || fragment.getView() == null) {
                    return;
                }
                MenuCategoryAdapter adapter = fragment.getMenuAdapter();
                adapter.categories = categories.toArray(new MenuCategory[0]);
                // Child adapters belong to the old categories, so they are dropped and the adapter
                // makes new ones for the new array.
                adapter.childAdapters.clear();
                adapter.notifyDataSetChanged();
                TabLayout tabs = fragment.binding.tabsLayout;
                // Listeners are removed before tabs are rebuilt, so the addTab calls that select a
                // tab don't reach the old selection handler, and exactly one listener is attached
                // at the end.
                tabs.clearOnTabSelectedListeners();
                tabs.removeAllTabs();
                fragment.tabCardViews.clear();
                // The selected position survives a reload unless the list got shorter; e.g.
                // position 5 with 3 categories resets to 0. An empty list also gives 0, and the
                // loop adds no tabs.
                if (fragment.selectedMenuCategoryPosition >= categories.size()) {
                    fragment.selectedMenuCategoryPosition = 0;
                }
                for (int i = 0; i < categories.size(); i++) {
                    Pair<View, CardView> tab = fragment.createCategoryTab(i, categories.get(i), i == fragment.selectedMenuCategoryPosition);
                    // tabCardViews is filled in tab order, so index i of it always belongs to tab
                    // i.
                    fragment.tabCardViews.add(tab.getSecond());
                    tabs.addTab(tabs.newTab().setCustomView(tab.getFirst()), i == fragment.selectedMenuCategoryPosition);
                }
                tabs.addOnTabSelectedListener(new MenuTabSelectionListener(fragment));
                // Run in place on this thread rather than posted, so totals are current before the
                // blocker goes away.
                new MenuTotalsTask(fragment, 1).run();
                fragment.binding.blocker.setVisibility(View.GONE);
                fragment.showNoResults();
                if (fragment.linkId != null) {
                    String linked = fragment.linkId;
                    // linkId is cleared before it is followed, so a later reload of the categories
                    // does not follow the same link again.
                    fragment.linkId = null;
                    // Any link type other than "items" is taken as a category id; linkType must be
                    // non-null whenever linkId is set.
                    if (fragment.linkType.equals("items")) {
                        fragment.openItem(linked);
                    } else {
                        // the category's tab, picked as a tap picks it (the list scrolls to it)
                        for (int i = 0; i < categories.size(); i++) {
                            // getTabAt is checked because a category index need not have a tab;
                            // the loop does not stop at the first match.
                            if (linked.equals(categories.get(i).getId()) && tabs.getTabAt(i) != null) {
                                tabs.getTabAt(i).select();
                            }
                        }
                    }
                }
                return;
            }
            case 7: {
                // The menu could not be loaded: the screen stops waiting and shows the error.
                NewMenuFragment fragment = (NewMenuFragment) first;
                BaseActivity activity = (BaseActivity) second;
                String error = (String) third;
                // The blocker lives in the view, so it is hidden only while the view exists;
                // dialogs are dismissed and the alert shown either way.
                if (fragment.getView() != null) {
                    fragment.binding.blocker.setVisibility(View.GONE);
                }
                activity.dismissDialogs();
                // The alert has an empty title; the error text is the whole message.
                activity.showAlertDialog("", error);
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
