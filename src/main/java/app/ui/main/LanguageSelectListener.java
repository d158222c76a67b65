/*
 * Handles the side-menu language selector. The chosen button maps to an English, Arabic or French
 * code only when that language is not already active. A non-empty code is saved and applied, and a
 * ChangeLanguage event is logged. The resource configuration and the stored locale tag are then
 * updated and the presenter data is cleared. After a rotation animation, the app relaunches
 * through SplashActivity.
 */
package app.ui.main;

import android.content.Intent;
import android.content.res.Configuration;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.lahza.app.R;
import com.ixravel.main.MainActivity;
import com.ixravel.splash.SplashActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import animation.RotationAnimator;
import app.api.callback.SecurePreferences;
import app.core.LanguageManager;

public final class LanguageSelectListener implements SegmentedButtonGroup.OnPositionChangedListener {
    public final SegmentedButtonGroup buttonGroup;
    public final MainActivity activity;

    public LanguageSelectListener(SegmentedButtonGroup buttonGroup, MainActivity activity) {
        this.buttonGroup = buttonGroup;
        this.activity = activity;
    }

    @Override
    public final void onPositionChanged(int position) {
        SegmentedButtonGroup buttonGroup = this.buttonGroup;
        MainActivity activity = this.activity;

        SegmentedButton button = buttonGroup.getButton(position);
        // Empty when the selected language is already active.
        String language;
        if (Objects.equals(button, (SegmentedButton) activity.binding.sideMenu.languageSelector.englishButton)) {
            if (!LanguageManager.getInstance().isEnglish()) {
                language = "en";
            } else {
                language = "";
            }
        } else if (Objects.equals(button, (SegmentedButton) activity.binding.sideMenu.languageSelector.arabicButton)) {
            if (!LanguageManager.getInstance().isArabic()) {
                language = "ar";
            } else {
                language = "";
            }
        } else if (Objects.equals(button, (SegmentedButton) activity.binding.sideMenu.languageSelector.frenchButton)
                && !LanguageManager.getInstance().isFrench()) {
            language = "fr";
        } else {
            language = "";
        }

        // Only a non-empty code triggers the restart; reselecting the active language does nothing
        // at all.
        if (language.length() > 0) {
            activity.binding.drawerLayout.closeDrawers();
            HashMap<String, String> params = new HashMap<>();
            // The setting is stored before applyLanguage and getSavedLocaleTag run, since both are
            // called after it.
            LanguageManager.getInstance().setLanguageSetting(language);
            Locale locale = Locale.getDefault();
            // For example, "fr" is logged as "FR" under the ChangeLanguage key.
            String upperLanguage = language.toUpperCase(locale);
            params.put("ChangeLanguage", upperLanguage);
            activity.logEvent("ChangeLanguage", params, null, 0.0);
            LanguageManager.getInstance().applyLanguage(activity);
            Configuration configuration = new Configuration();
            // The locale is built from the bare code, such as new Locale("ar"), with no country
            // part.
            configuration.locale = new Locale(language);
            // Strings loaded from these resources after this call use the new locale.
            buttonGroup.getResources().updateConfiguration(configuration, buttonGroup.getResources().getDisplayMetrics());
            SecurePreferences.getInstance().setLanguage(LanguageManager.getInstance().getSavedLocaleTag());
            MainPresenter mainPresenter = activity.mainPresenter;
            // Presenter data is cleared before the relaunch, so nothing from the old language
            // carries over.
            mainPresenter.clearData();
            Intent intent = new Intent(activity, SplashActivity.class);
            // Marks this launch as coming from a language change rather than a normal start.
            intent.putExtra("fromChangeLanguage", true);
            // NO_ANIMATION stops the system transition from playing after the rotation.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Rotate the screen out, then restart from the splash screen in the new language.
            RotationAnimator.rotate(0.0F, -90.0F, true, activity.findViewById(R.id.drawer_layout),
                    activity.getWindowManager(), new LaunchActivityCallback(activity, intent));
        }
    }
}
