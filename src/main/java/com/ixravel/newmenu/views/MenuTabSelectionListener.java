/*
 * Drives the menu list from tab taps: when a tab is selected or reselected, the listener scrolls
 * the fragment's menu RecyclerView to the tab's position, detaches the list's scroll listeners,
 * calls the fragment's selectTab and then runs a MenuFragmentLoadTask. It reads the fragment's
 * isScrolling flag, selectedMenuCategoryPosition and binding, all shared with the fragment. Taps
 * are ignored while isScrolling is set.
 */
package com.ixravel.newmenu.views;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.binding.NewMenuBinding;
import app.home.MenuFragmentLoadTask;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ScrollUtils;

import org.jetbrains.annotations.Nullable;

public final class MenuTabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final NewMenuFragment fragment;

    public MenuTabSelectionListener(NewMenuFragment newMenuFragment) {
        this.fragment = newMenuFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(@Nullable TabLayout.Tab tab) {
        NewMenuFragment newMenuFragment = this.fragment;
        // A null tab, or a fragment that is already scrolling, ends the handler with no effect.
        if (!newMenuFragment.isScrolling && tab != null) {
            int i = tab.getPosition();
            // Selecting the position already recorded in selectedMenuCategoryPosition does
            // nothing; for example, with position 3 recorded, a tap on tab 3 neither scrolls nor
            // calls selectTab.
            if (i != newMenuFragment.selectedMenuCategoryPosition) {
                NewMenuBinding newMenuBinding = newMenuFragment.binding;
                if (newMenuBinding != null) {
                    RecyclerView recyclerView = newMenuBinding.menuRecyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.menuRecyclerView");
                    // The tab index is passed straight through as the scroll target index.
                    ScrollUtils.smoothScrollTo(recyclerView, i);
                    NewMenuBinding newMenuBinding2 = newMenuFragment.binding;
                    if (newMenuBinding2 != null) {
                        // The fragment's scroll listener is removed and the scroll listeners are cleared before
                        // selectTab. Scroll events from the programmatic scroll then cannot feed
                        // back into tab selection.
                        newMenuBinding2.menuRecyclerView.removeOnScrollListener(newMenuFragment.scrollListener);
                        NewMenuBinding newMenuBinding3 = newMenuFragment.binding;
                        if (newMenuBinding3 != null) {
                            newMenuBinding3.menuRecyclerView.clearOnScrollListeners();
                            // selectTab runs after the listeners are detached and before the
                            // listener-restoring task, so the tab change itself happens with no
                            // scroll listener attached.
                            newMenuFragment.selectTab(i);
                            // The fragment's scroll listener comes back once the scroll is under way (250 ms), so a
                            // drag moves the tabs again.
                            new MenuFragmentLoadTask(newMenuFragment, 1).run();
                            return;
                        }
                        // Each of these throws UninitializedPropertyAccessException when the
                        // fragment's binding is unset; the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Reselection runs the same steps under the same guards as onTabSelected; it has an effect
     * only if the tab's position differs from selectedMenuCategoryPosition.
     */
    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(@Nullable TabLayout.Tab tab) {
        NewMenuFragment newMenuFragment = this.fragment;
        if (!newMenuFragment.isScrolling && tab != null) {
            int i = tab.getPosition();
            if (i != newMenuFragment.selectedMenuCategoryPosition) {
                NewMenuBinding newMenuBinding = newMenuFragment.binding;
                if (newMenuBinding != null) {
                    RecyclerView recyclerView = newMenuBinding.menuRecyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.menuRecyclerView");
                    ScrollUtils.smoothScrollTo(recyclerView, i);
                    NewMenuBinding newMenuBinding2 = newMenuFragment.binding;
                    if (newMenuBinding2 != null) {
                        newMenuBinding2.menuRecyclerView.removeOnScrollListener(newMenuFragment.scrollListener);
                        NewMenuBinding newMenuBinding3 = newMenuFragment.binding;
                        if (newMenuBinding3 != null) {
                            newMenuBinding3.menuRecyclerView.clearOnScrollListeners();
                            newMenuFragment.selectTab(i);
                            // The fragment's scroll listener comes back once the scroll is under way (250 ms), so a
                            // drag moves the tabs again.
                            new MenuFragmentLoadTask(newMenuFragment, 1).run();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Losing selection needs no action; the newly selected tab's callback does all the work.
     */
    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(@Nullable TabLayout.Tab tab) {
    }
}
