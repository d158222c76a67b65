/*
 * Turns a favorite toggle on a menu row into three presenter calls on the menu fragment: select
 * the row's category, make the row's item the selected item, then toggle the favorite with the
 * given flag.
 */
package com.ixravel.newmenu.views;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.menu.MenuPresenter;

public final class MenuItemToggleFunction extends Lambda<Unit> implements Function3<Boolean, MenuCategory, MenuItem, Unit> {
    public final NewMenuFragment fragment;

    public MenuItemToggleFunction(NewMenuFragment newMenuFragment) {
        super(3);
        this.fragment = newMenuFragment;
    }

    @Override // kotlinfunctions.Function3
    public final Unit invoke(Boolean bool, MenuCategory menuCategory, MenuItem menuItem) {
        boolean booleanValue = bool.booleanValue();
        MenuCategory menuCategory2 = menuCategory;
        MenuItem menuItem2 = menuItem;
        Intrinsics.checkNotNullParameter(menuCategory2, "menuCategory");
        Intrinsics.checkNotNullParameter(menuItem2, "menuItem");
        // menuPresenter is re-read from the fragment before each call; if it is unset at any step
        // an UninitializedPropertyAccessException is thrown and the later calls are skipped.
        MenuPresenter menuPresenter = this.fragment.menuPresenter;
        if (menuPresenter != null) {
            menuPresenter.selectCategory(menuCategory2);
            MenuPresenter menuPresenter2 = this.fragment.menuPresenter;
            if (menuPresenter2 != null) {
                menuPresenter2.setSelectedItem(menuItem2);
                MenuPresenter menuPresenter3 = this.fragment.menuPresenter;
                if (menuPresenter3 != null) {
                    // toggleFavorite is passed only the boolean; the item and category reach the
                    // presenter solely through the two calls above, so they must stay ahead of it.
                    menuPresenter3.toggleFavorite(booleanValue);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
        throw null;
    }
}
