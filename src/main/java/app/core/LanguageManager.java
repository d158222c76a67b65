/*
 * Maps the chosen language onto English, French or Arabic. The choice is kept in the private
 * LanguageStorage preferences, and locales, codes and locale tags are derived from it. Every
 * reader checks the language key first, then languageSetting, then the JVM default locale's
 * language. applyLanguage turns the languageSetting value into the language key, the tag stored in
 * SecurePreferences, the default locale, both Resources configurations and the activity's layout
 * direction.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import androidx.emoji2.text.g_2;

import app.api.callback.SecurePreferences;

import java.util.Locale;

public final class LanguageManager {
    /**
     * getInstance returns this field as is, and nothing in this class assigns it, so it stays null
     * until set from outside.
     */
    public static LanguageManager instance;

    public SharedPreferences preferences;

    public Resources resources;

    public Resources appResources;

    public LanguageManager(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. resources keeps the passed context's Resources and
        // appResources keeps the application's, and applyLanguage updates both.
        this.preferences = context.getSharedPreferences("LanguageStorage", 0);
        this.resources = context.getResources();
        this.appResources = context.getApplicationContext().getResources();
    }

    /**
     * The synchronized modifier and the inner block both lock LanguageManager.class. The method
     * never creates an instance.
     */
    public static synchronized LanguageManager getInstance() {
        LanguageManager languageManager;
        synchronized (LanguageManager.class) {
            languageManager = instance;
        }
        return languageManager;
    }

    public static Locale getSystemLocale() {
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the DISPLAY-category default is read, which can differ from the general
            // default returned on older releases.
            return Locale.getDefault(Locale.Category.DISPLAY);
        }
        return Locale.getDefault();
    }

    /**
     * French is tested before Arabic, and any other stored language, such as "de", falls through
     * to English. getLocaleWithCountry, getLanguageCode and getLocaleTag use the same order.
     */
    public final Locale getLocale() {
        if (isFrench()) {
            return new Locale("fr");
        }
        if (isArabic()) {
            return new Locale("ar");
        }
        return new Locale("en");
    }

    public final Locale getLocaleWithCountry() {
        if (isFrench()) {
            return new Locale("fr", "fr");
        }
        if (isArabic()) {
            return new Locale("ar", "sa");
        }
        return new Locale("en", "us");
    }

    public final String getSavedLocaleTag() {
        SharedPreferences sharedPreferences = this.preferences;
        String language = sharedPreferences.getString("language", sharedPreferences.getString("languageSetting", Locale.getDefault().getLanguage()));
        // Normalization uses case-sensitive equals, so "de" and also "AR" become "en" and give
        // "en-us", while "ar" gives "ar-sa".
        String language1 = !language.equals("en") && !language.equals("ar") && !language.equals("fr") ? "en" : language;
        // These tags are the same ones applyLanguage writes to SecurePreferences for each
        // language.
        return language1.equalsIgnoreCase("en") ? "en-us" : language1.equalsIgnoreCase("fr") ? "fr" : "ar-sa";
    }

    public final String getLanguageCode() {
        if (isFrench()) {
            return "fr";
        }
        if (isArabic()) {
            return "ar";
        }
        return "en";
    }

    public final String getLocaleTag() {
        if (isFrench()) {
            return "fr";
        }
        if (isArabic()) {
            return "ar-sa";
        }
        return "en-us";
    }

    public final boolean isArabic() {
        SharedPreferences sharedPreferences = this.preferences;
        // The comparison ignores case and does no normalization, so "AR" counts as Arabic, while
        // an unsupported value gives false.
        return sharedPreferences.getString("language", sharedPreferences.getString("languageSetting", Locale.getDefault().getLanguage())).equalsIgnoreCase("ar");
    }

    public final boolean isEnglish() {
        SharedPreferences sharedPreferences = this.preferences;
        String language = sharedPreferences.getString("language", sharedPreferences.getString("languageSetting", Locale.getDefault().getLanguage()));
        // Any value other than exactly "ar" or "fr" is first mapped to "en", so this returns true
        // for "de" or "AR" as well.
        return (!language.equals("en") && !language.equals("ar") && !language.equals("fr") ? "en" : language).equalsIgnoreCase("en");
    }

    public final boolean isFrench() {
        SharedPreferences sharedPreferences = this.preferences;
        return sharedPreferences.getString("language", sharedPreferences.getString("languageSetting", Locale.getDefault().getLanguage())).equalsIgnoreCase("fr");
    }

    /**
     * applyLanguage reads languageSetting as its source and copies the normalized value into
     * language, which the readers check first.
     */
    public final void setLanguageSetting(String str) {
        g_2.h(this.preferences, "languageSetting", str);
    }

    public final void applyLanguage(Context context) {
        // A null context makes the whole call do nothing.
        if (context != null) {
            String language = this.preferences.getString("languageSetting", Locale.getDefault().getLanguage());
            // Example: a stored "de" becomes "en", so "en-us" goes to SecurePreferences and "en"
            // to the language key.
            String language2 = !language.equals("en") && !language.equals("ar") && !language.equals("fr") ? "en" : language;
            if (language2.equals("en")) {
                SecurePreferences.getInstance().setLanguage("en-us");
            } else if (language2.equals("fr")) {
                SecurePreferences.getInstance().setLanguage("fr");
            } else {
                SecurePreferences.getInstance().setLanguage("ar-sa");
            }
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putString("language", language2);
            // apply writes to disk in the background, but the in-memory preferences change at
            // once, so isArabic and the other readers see the new value right away.
            edit.apply();
            Locale sysLocale = new Locale(language2);
            // setDefault(Locale) sets every category, so getSystemLocale and the readers' fallback
            // return this language afterwards.
            Locale.setDefault(sysLocale);
            Configuration configuration = new Configuration();
            configuration.locale = sysLocale;
            Resources resources = this.resources;
            // If either Resources is null, the configuration and layout-direction steps are
            // skipped, though the preference and default locale have already changed.
            if (!(resources == null || this.appResources == null)) {
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                this.appResources.updateConfiguration(configuration, this.resources.getDisplayMetrics());
                Configuration config = this.resources.getConfiguration();
                config.setLocale(sysLocale);
                context.getApplicationContext().createConfigurationContext(config);
                context.createConfigurationContext(config);
                // Only "en" and "fr" get left-to-right and "ar" gets right-to-left. A context that
                // is not an Activity throws ClassCastException, which is caught and printed.
                try {
                    ((Activity) context).getWindow().getDecorView().setLayoutDirection(("en".equals(language2) || "fr".equals(language2)) ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
                } catch (NullPointerException | ClassCastException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
