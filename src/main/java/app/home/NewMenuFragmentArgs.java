/*
 * Typed navigation arguments for the new menu screen, holding one category id string. fromBundle
 * reads it from a Bundle under menu_category_id, and equals, hashCode and toString depend only on
 * that id. An empty string is the value used when the argument is absent.
 */
package app.home;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewMenuFragmentArgs implements NavArgs {

    @NotNull
    public final String menuCategoryId;

    public NewMenuFragmentArgs() {
        this.menuCategoryId = "";
    }

    public NewMenuFragmentArgs(@NotNull String menuCategoryId) {
        this.menuCategoryId = menuCategoryId;
    }

    @NotNull
    public static final NewMenuFragmentArgs fromBundle(@NotNull Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read, because the Bundle may need it to unparcel its
        // contents.
        bundle.setClassLoader(NewMenuFragmentArgs.class.getClassLoader());
        String string;
        // There are three cases. A missing key gives the empty default, a key holding a non-null
        // string gives that string, and a key present but null throws IllegalArgumentException.
        if (bundle.containsKey("menu_category_id")) {
            string = bundle.getString("menu_category_id");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"menu_category_id\" is marked as non-null but was passed a null value.");
            }
        } else {
            string = "";
        }
        return new NewMenuFragmentArgs(string);
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewMenuFragmentArgs)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.menuCategoryId, ((NewMenuFragmentArgs) obj).menuCategoryId);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Consistent with equals, which compares the same single field.
        return this.menuCategoryId.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return c1.m_2.f(android.support.v4.media.c_2.j("NewMenuFragmentArgs(menuCategoryId="), this.menuCategoryId, ')');
    }
}
