/*
 * Static helper that reads the theme colour through DimensionUtils and formats it as a hex string
 * through InputValidator.
 */
package utils;

import android.content.Context;

import app.core.DimensionUtils;
import app.core.InputValidator;

/**
 * The theme colour as "#RRGGBB", for colouring parts of HTML text.
 */
public final class ColorHelper {

    /**
     * Private, so the class is used only through its static method and has no instances.
     */
    private ColorHelper() {
    }

    public static String toHexColor(Context context) {
        return InputValidator.toHexColor(DimensionUtils.getThemeColor(context));
    }
}
