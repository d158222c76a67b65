/*
 * Static helpers that turn dp sizes, theme attributes, drawables and views into pixels, colours
 * and bitmaps. Theme colours come from the context's styled attributes, with AppCache's main
 * colour as the fallback, so AppCache must already hold a colour string that Color.parseColor
 * accepts. Drawables and views are drawn into ARGB_8888 bitmaps of at least 1×1 pixel, because
 * createBitmap rejects zero sizes.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.lahza.app.R;

import java.util.Locale;

/**
 * Sizes, theme colours and map marker images.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        // applyDimension returns a float, and rounding gives the nearest pixel; e.g. 10 dp at
        // density 2.625 is 26.25, which becomes 26 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * The colorPrimary of the context's theme, which BaseActivity picks from the concept's
     * colour.
     */
    public static int getThemeColor(Context context) {
        return themeAttribute(context, androidx.appcompat.R.attr.colorPrimary);
    }

    /**
     * The colorAccent of the context's theme.
     */
    public static int getAccentColor(Context context) {
        return themeAttribute(context, androidx.appcompat.R.attr.colorAccent);
    }

    /**
     * The theme colour with the given alpha, 0 to 255.
     */
    public static int getAlphaColor(Context context, int alpha) {
        // Only the alpha byte changes; e.g. alpha 128 on 0xFFF26224 gives 0x80F26224.
        return ColorUtils.setAlphaComponent(getThemeColor(context), alpha);
    }

    private static int themeAttribute(Context context, int attribute) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attribute});
        try {
            // The fallback is parsed before getColor runs, so it is parsed even when the theme
            // defines the attribute, and an unparseable string throws IllegalArgumentException.
            return values.getColor(0, Color.parseColor(AppCache.getInstance().getColorMain()));
        } finally {
            // Recycling in finally returns the TypedArray even when parsing throws.
            values.recycle();
        }
    }

    /**
     * A swatch of a colour given as "#RRGGBB".
     */
    public static Drawable createColorDrawable(String color) {
        return new ColorDrawable(Color.parseColor(color));
    }

    /**
     * Lays the view's direction out for the current locale, right to left in Arabic.
     */
    public static void applyViewStyle(View view) {
        if (view != null) {
            view.setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()));
        }
    }

    /**
     * A map marker drawn from a drawable resource.
     */
    public static BitmapDescriptor getMarkerIcon(Context context, int drawableId) {
        return BitmapDescriptorFactory.fromBitmap(drawableToBitmap(ContextCompat.getDrawable(context, drawableId)));
    }

    /**
     * The bitmap of the location marker.
     */
    public static Bitmap getMarkerBitmap(Context context) {
        return drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.marker_location));
    }

    /**
     * Draws a view (such as a marker's info window) into a bitmap of its measured size.
     */
    public static Bitmap viewToBitmap(Context context, View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The view is measured with no constraints so it takes its content size, then laid out at
        // the origin so that draw has bounds.
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // A view with no content measures 0, and a zero size makes createBitmap throw, so at least
        // 1 px is kept on each side.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Bitmap drawableToBitmap(Drawable drawable) {
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable draws only into its bounds, so the bounds are set to the whole bitmap; a
        // drawable with no intrinsic size (-1) gets a 1×1 bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
