/*
 * Arguments for the menu item screen, read from a navigation bundle: two required string ids, an
 * optional cart position and two optional flags, promo and edit. fromBundle checks the required
 * ids and fills in defaults for the rest, and equality and hashing cover all five fields.
 */
package menu;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.emoji2.text.g_2;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MenuItemFragmentArgs implements NavArgs {
    public final boolean isPromo;
    /**
     * Holds -1 when the bundle has no cart_menu_item_position key.
     */
    public final int cartMenuItemPosition;
    public final boolean isEdit;
    @NotNull
    public final String menuCategoryId;
    @NotNull
    public final String menuItemId;

    /**
     * The parameter order differs from the field order: both ids, then the position, then isPromo,
     * then isEdit. Swapping the two booleans still compiles.
     */
    public MenuItemFragmentArgs(@NotNull String menuCategoryId, @NotNull String menuItemId, int cartMenuItemPosition, boolean isPromo, boolean isEdit) {
        this.menuCategoryId = menuCategoryId;
        this.menuItemId = menuItemId;
        this.isPromo = isPromo;
        this.cartMenuItemPosition = cartMenuItemPosition;
        this.isEdit = isEdit;
    }

    @NotNull
    public static final MenuItemFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read, because Bundle uses it when it unparcels stored
        // values.
        bundle.setClassLoader(MenuItemFragmentArgs.class.getClassLoader());
        // A missing key and a key that holds null fail with different messages, but both throw
        // IllegalArgumentException.
        if (!bundle.containsKey("menu_category_id")) {
            throw new IllegalArgumentException("Required argument \"menu_category_id\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("menu_category_id");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"menu_category_id\" is marked as non-null but was passed a null value.");
        }
        // menu_item_id goes through the same two checks as the category id.
        if (!bundle.containsKey("menu_item_id")) {
            throw new IllegalArgumentException("Required argument \"menu_item_id\" is missing and does not have an android:defaultValue");
        }
        String string2 = bundle.getString("menu_item_id");
        if (string2 == null) {
            throw new IllegalArgumentException("Argument \"menu_item_id\" is marked as non-null but was passed a null value.");
        }
        // Optional keys take defaults only when absent: position -1, and false for both flags. A
        // key that is present is read as it stands, so an explicit 0 or false is kept.
        int i = -1;
        if (bundle.containsKey("cart_menu_item_position")) {
            i = bundle.getInt("cart_menu_item_position");
        }
        boolean z = false;
        if (bundle.containsKey("is_promo")) {
            z = bundle.getBoolean("is_promo");
        }
        boolean z2 = false;
        if (bundle.containsKey("is_edit")) {
            z2 = bundle.getBoolean("is_edit");
        }
        return new MenuItemFragmentArgs(string, string2, i, z, z2);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItemFragmentArgs)) {
            return false;
        }
        MenuItemFragmentArgs menuItemFragmentArgs = (MenuItemFragmentArgs) obj;
        // All five fields must match; the ids are compared by value through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.menuCategoryId, menuItemFragmentArgs.menuCategoryId) || !Intrinsics.areEqual(this.menuItemId, menuItemFragmentArgs.menuItemId) || this.cartMenuItemPosition != menuItemFragmentArgs.cartMenuItemPosition || this.isPromo != menuItemFragmentArgs.isPromo || this.isEdit != menuItemFragmentArgs.isEdit) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the category id hash times 31 and passes it, together with menuItemId, to
        // the helper, then adds the position. isPromo and isEdit are appended as 1 or 0, with a
        // multiplication by 31 between terms. For example, promo true and edit false hashes 31
        // higher than both false.
        int result = (androidx.activity.f.a(this.menuItemId, this.menuCategoryId.hashCode() * 31, 31) + this.cartMenuItemPosition) * 31;
        boolean z = this.isPromo;
        int i2 = 1;
        int i3 = z ? 1 : 0;
        int i5 = (result + i3) * 31;
        boolean z2 = this.isEdit;
        if (!z2) {
            i2 = z2 ? 1 : 0;
        }
        return i5 + i2;
    }

    @Override
    @NotNull
    public final String toString() {
        // Lists the ids, then the position, promo and edit, in the constructor's parameter order.
        StringBuilder builder = c_2.j("MenuItemFragmentArgs(menuCategoryId=");
        builder.append(this.menuCategoryId);
        builder.append(", menuItemId=");
        builder.append(this.menuItemId);
        builder.append(", cartMenuItemPosition=");
        builder.append(this.cartMenuItemPosition);
        builder.append(", isPromo=");
        builder.append(this.isPromo);
        builder.append(", isEdit=");
        return g_2.f(builder, this.isEdit, ')');
    }
}
