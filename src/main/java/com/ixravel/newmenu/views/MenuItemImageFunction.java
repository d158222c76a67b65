/*
 * Forwards a quick-add request from a menu row to the menu fragment's presenter, passing the
 * ImageView, the item and the unboxed Double and Integer values to MenuPresenter.quickAdd.
 */
package com.ixravel.newmenu.views;

import android.widget.ImageView;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.menu.MenuPresenter;

public final class MenuItemImageFunction extends Lambda<Unit> implements Function4<ImageView, MenuItem, Double, Integer, Unit> {
    public final NewMenuFragment fragment;

    public MenuItemImageFunction(NewMenuFragment newMenuFragment) {
        super(4);
        this.fragment = newMenuFragment;
    }

    @Override // kotlinfunctions.Function4
    public final Unit invoke(ImageView imageView, MenuItem menuItem, Double d, Integer num) {
        ImageView imageView2 = imageView;
        MenuItem menuItem2 = menuItem;
        // Unboxing runs before the null checks, so a null Double or Integer fails here with
        // NullPointerException before the ImageView and item are checked.
        double doubleValue = d.doubleValue();
        int intValue = num.intValue();
        Intrinsics.checkNotNullParameter(imageView2, "imageView");
        Intrinsics.checkNotNullParameter(menuItem2, "menuItem");
        MenuPresenter menuPresenter = this.fragment.menuPresenter;
        if (menuPresenter != null) {
            menuPresenter.quickAdd(imageView2, menuItem2, doubleValue, intValue);
            return Unit.INSTANCE;
        }
        // Thrown when menuPresenter is still unset; nothing is forwarded in that case.
        Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
        throw null;
    }
}
