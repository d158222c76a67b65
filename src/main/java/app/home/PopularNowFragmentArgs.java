/*
 * Typed navigation arguments for the popular-now screen, holding one required menuItems string
 * read from a Bundle under menu_items. Unlike the menu screen's arguments, there is no default:
 * fromBundle throws when the key is absent or its value is null. equals and hashCode use only the
 * string.
 */
package app.home;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PopularNowFragmentArgs implements NavArgs {

    @NotNull
    public final String menuItems;

    @Override
    @NotNull
    public final String toString() {
        return c1.m_2.f(android.support.v4.media.c_2.j("PopularNowFragmentArgs(menuItems="), this.menuItems, ')');
    }

    /**
     * Stores the string as given; the null checks live in fromBundle.
     */
    public PopularNowFragmentArgs(@NotNull String menuItems) {
        this.menuItems = menuItems;
    }

    @NotNull
    public static final PopularNowFragmentArgs fromBundle(@NotNull Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read, because the Bundle may need it to unparcel its
        // contents.
        bundle.setClassLoader(PopularNowFragmentArgs.class.getClassLoader());
        // For example, a Bundle with menu_items set to a string returns args holding it. An empty
        // Bundle reaches the last throw, and a key mapped to null reaches the first.
        if (bundle.containsKey("menu_items")) {
            String string = bundle.getString("menu_items");
            if (string != null) {
                return new PopularNowFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"menu_items\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"menu_items\" is missing and does not have an android:defaultValue");
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopularNowFragmentArgs)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.menuItems, ((PopularNowFragmentArgs) other).menuItems);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.menuItems.hashCode();
    }
}
