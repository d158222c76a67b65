// Stand-in for company.tap.gosellapi.open.controllers.ThemeObject of the goSell payment-gateway SDK (not served here). Keeps the look the code sets (nothing is drawn).
package company.tap.gosellapi.open.controllers;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import company.tap.gosellapi.open.enums.AppearanceMode;

import java.util.HashMap;
import java.util.Map;

public final class ThemeObject {
    private static final ThemeObject INSTANCE = new ThemeObject();
    private final Map<String, Object> settings = new HashMap<>();

    private ThemeObject() {
    }

    public static ThemeObject getInstance() {
        return INSTANCE;
    }

    /** A setting as last set, by the name of its setter without "set" (e.g. "SdkLanguage"). */
    public Object get(String name) {
        return settings.get(name);
    }

    private ThemeObject put(String name, Object value) {
        settings.put(name, value);
        return this;
    }

    public ThemeObject setAppearanceMode(AppearanceMode mode) { return put("AppearanceMode", mode); }
    public ThemeObject setSdkLanguage(String language) { return put("SdkLanguage", language); }
    public ThemeObject setHeaderFont(Typeface font) { return put("HeaderFont", font); }
    public ThemeObject setHeaderTextColor(int color) { return put("HeaderTextColor", color); }
    public ThemeObject setHeaderTextSize(int size) { return put("HeaderTextSize", size); }
    public ThemeObject setHeaderBackgroundColor(int color) { return put("HeaderBackgroundColor", color); }
    public ThemeObject setCardInputTextColor(int color) { return put("CardInputTextColor", color); }
    public ThemeObject setCardInputInvalidTextColor(int color) { return put("CardInputInvalidTextColor", color); }
    public ThemeObject setCardInputPlaceholderTextColor(int color) { return put("CardInputPlaceholderTextColor", color); }
    public ThemeObject setSaveCardSwitchOffThumbTint(int color) { return put("SaveCardSwitchOffThumbTint", color); }
    public ThemeObject setSaveCardSwitchOnThumbTint(int color) { return put("SaveCardSwitchOnThumbTint", color); }
    public ThemeObject setSaveCardSwitchOffTrackTint(int color) { return put("SaveCardSwitchOffTrackTint", color); }
    public ThemeObject setSaveCardSwitchOnTrackTint(int color) { return put("SaveCardSwitchOnTrackTint", color); }
    public ThemeObject setScanIconDrawable(Drawable drawable) { return put("ScanIconDrawable", drawable); }
    public ThemeObject setPayButtonResourceId(int resourceId) { return put("PayButtonResourceId", resourceId); }
    public ThemeObject setPayButtonFont(Typeface font) { return put("PayButtonFont", font); }
    public ThemeObject setPayButtonDisabledTitleColor(int color) { return put("PayButtonDisabledTitleColor", color); }
    public ThemeObject setPayButtonEnabledTitleColor(int color) { return put("PayButtonEnabledTitleColor", color); }
    public ThemeObject setPayButtonTextSize(int size) { return put("PayButtonTextSize", size); }
    public ThemeObject setPayButtonLoaderVisible(boolean visible) { return put("PayButtonLoaderVisible", visible); }
    public ThemeObject setPayButtonSecurityIconVisible(boolean visible) { return put("PayButtonSecurityIconVisible", visible); }
    public ThemeObject setDialogTextColor(int color) { return put("DialogTextColor", color); }
    public ThemeObject setDialogTextSize(int size) { return put("DialogTextSize", size); }
}
