/*
 * Adapts a two-argument Kotlin function to the menu fragment: invoking it with a category and an
 * item forwards both to the fragment's MenuPresenter to open that item. The presenter is read from
 * the fragment at call time, not when the function is built.
 */
package com.ixravel.newmenu.views;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.menu.MenuPresenter;

public final class MenuItemClickFunction extends Lambda<Unit> implements Function2<MenuCategory, MenuItem, Unit> {
    public final NewMenuFragment fragment;

    public MenuItemClickFunction(NewMenuFragment newMenuFragment) {
        super(2);
        this.fragment = newMenuFragment;
    }

    @Override // kotlinfunctions.Function2
    public final Unit invoke(MenuCategory menuCategory, MenuItem menuItem) {
        MenuCategory menuCategory2 = menuCategory;
        MenuItem menuItem2 = menuItem;
        Intrinsics.checkNotNullParameter(menuCategory2, "menuCategory");
        Intrinsics.checkNotNullParameter(menuItem2, "menuItem");
        MenuPresenter menuPresenter = this.fragment.menuPresenter;
        if (menuPresenter != null) {
            menuPresenter.openItem(menuCategory2, menuItem2);
            return Unit.INSTANCE;
        }
        // Reached only when the fragment's menuPresenter is unset; this throws
        // UninitializedPropertyAccessException, so the throw after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
        throw null;
    }
}
