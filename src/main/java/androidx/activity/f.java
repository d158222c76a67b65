/*
 * Static helpers for string building, menu modifier lookup, translated text and a hash mix, plus a
 * check that throws ClassCastException for any non-null argument.
 */
package androidx.activity;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.core.AppCache;

/**
 * Shared static helpers.
 */
public final class f {
    public static final f a = new f();

    /**
     * Index i is passed straight to get() on the modifier item collection, with no bounds check
     * here.
     */
    public static Object b(MenuItem menuItem, int i) {
        return menuItem.getSizes().getModifierItems().get(i);
    }

    public static StringBuilder c(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    public static StringBuilder d(String str, Object obj, String str2) {
        return new StringBuilder().append(str).append(obj).append(str2);
    }

    /**
     * Shows whatever getTranslation returns for the given key.
     */
    public static void h(String text, TextView textview) {
        textview.setText(AppCache.getInstance().getTranslation(text));
    }

    /**
     * Int arithmetic that wraps on overflow. For "a", whose hashCode is 97, with i=1 and i2=31,
     * the result is (97+1)*31 = 3038.
     */
    public static int a(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    /**
     * Does nothing for null and throws ClassCastException for any other value.
     */
    public static void g(Object resources) {
        if (resources != null) {
            throw new ClassCastException();
        }
    }
}
