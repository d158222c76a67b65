/*
 * Lets the user choose the app's language from Arabic, English and French cards. onCreate binds
 * the views and starts a LanguagePresenterImpl. setupViews, part of the LanguageView contract,
 * tints the controls, wires the card clicks and shows only the languages the concept supports. The
 * current choice is held only in which check icon is visible. Each card handler shows its own icon
 * and hides the other two, and the proceed handler reads those icons back. Proceed saves the
 * language, logs it, registers the device and opens either onboarding or the main screen, then
 * finishes.
 */
package com.ixravel.language;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.language.LanguagePresenter;
import app.language.LanguagePresenterImpl;
import app.language.LanguageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.country.SupportedCountry;
import com.ixravel.main.MainActivity;
import com.ixravel.onboarding.views.OnboardingActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.callback.SecurePreferences;
import app.core.AppCache;
import app.core.LanguageManager;
import app.core.TransitionAnimations;

public class LanguageActivity extends BaseActivity implements LanguageView {

    @BindView(R.id.tvTitle)
    public TextView title;
    @BindView(R.id.message)
    public TextView message;

    @BindView(R.id.arabic_label)
    public TextView arabicLabel;
    @BindView(R.id.english_label)
    public TextView englishLabel;
    @BindView(R.id.french_label)
    public TextView frenchLabel;

    @BindView(R.id.arabic_card)
    public MaterialCardView arabicCard;
    @BindView(R.id.english_card)
    public MaterialCardView englishCard;
    @BindView(R.id.french_card)
    public MaterialCardView frenchCard;

    @BindView(R.id.arabic)
    public ConstraintLayout arabic;
    @BindView(R.id.english)
    public ConstraintLayout english;
    @BindView(R.id.french)
    public ConstraintLayout french;

    @BindView(R.id.arabic_icon)
    public ImageView arabicIcon;
    @BindView(R.id.english_icon)
    public ImageView englishIcon;
    @BindView(R.id.french_icon)
    public ImageView frenchIcon;

    @BindView(R.id.proceed)
    public MaterialButton proceed;

    /**
     * Replaced by setPresenter. Its registerDevice is called when the user proceeds.
     */
    public LanguagePresenter presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);
        presenter = new LanguagePresenterImpl(this);
        presenter.start();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation.
        setStatusBarColor();
    }

    @Override
    public final void setPresenter(LanguagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void setupViews() {
        // The main colour comes from AppCache as a string. Color.parseColor needs it in a form it
        // accepts, or setupViews throws.
        proceed.getBackground().setTint(Color.parseColor(AppCache.getInstance().getColorMain()));
        arabicIcon.setColorFilter(Color.parseColor(AppCache.getInstance().getColorMain()));
        englishIcon.setColorFilter(Color.parseColor(AppCache.getInstance().getColorMain()));
        frenchIcon.setColorFilter(Color.parseColor(AppCache.getInstance().getColorMain()));

        arabic.setOnClickListener(v -> selectArabic());

        english.setOnClickListener(v -> selectEnglish());

        // Does the same for French that selectEnglish does for English: French texts,
        // left-to-right layout, and only the French card highlighted.
        french.setOnClickListener(v -> {
            title.setText(getString(R.string.please_pick_a_language_title_fr));
            message.setText(getString(R.string.please_pick_a_language_message_fr));

            arabicCard.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
            englishCard.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
            frenchCard.setStrokeColor(Color.parseColor(AppCache.getInstance().getColorMain()));

            arabicLabel.setTextColor(Color.parseColor("#000000"));
            englishLabel.setTextColor(Color.parseColor("#000000"));
            frenchLabel.setTextColor(Color.parseColor("#171717"));

            arabicIcon.setVisibility(View.GONE);
            englishIcon.setVisibility(View.GONE);
            frenchIcon.setVisibility(View.VISIBLE);

            proceed.setText(getString(R.string.proceed_fr));

            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        });

        proceed.setOnClickListener(v -> {
            showLoadingDialog();
            HashMap<String, String> eventAttributes = new HashMap<>();
            String value = "";

            // Arabic is checked first, then French. If no icon is visible the choice falls back to
            // English. Each language stores a short setting and a separate locale code: "ar" and
            // "ar-sa", "fr" and "fr", "en" and "en-us".
            if (arabicIcon.getVisibility() == View.VISIBLE) {
                LanguageManager.getInstance().setLanguageSetting("ar");
                SecurePreferences.getInstance().setLanguage("ar-sa");
                value = "AR";
            } else if (frenchIcon.getVisibility() == View.VISIBLE) {
                LanguageManager.getInstance().setLanguageSetting("fr");
                SecurePreferences.getInstance().setLanguage("fr");
                value = "FR";
            } else {
                LanguageManager.getInstance().setLanguageSetting("en");
                SecurePreferences.getInstance().setLanguage("en-us");
                value = "EN";
            }

            eventAttributes.put("ChangeLanguage", value);
            logEventAttributesMetric("ChangeLanguage", eventAttributes, null, 0.0);
            presenter.registerDevice();
            // If AppCache reports onboarding as true, the main screen opens. Otherwise the
            // country's onboardingEnabled flag decides, and a missing country counts as enabled.
            // So onboarding as false with no country leads to OnboardingActivity.
            boolean showOnboarding = false;
            if (!AppCache.getInstance().isOnboarding()) {
                SupportedCountry country = AppCache.getInstance().getCountry();
                showOnboarding = country != null ? country.onboardingEnabled : true;
            }
            Intent nextActivity;
            if (showOnboarding) {
                nextActivity = new Intent(this, OnboardingActivity.class);
            } else {
                nextActivity = new Intent(this, MainActivity.class);
                // Only the main-screen route gets the "home" extra.
                nextActivity.putExtra("home", true);
            }

            Intent pendingIntent = getIntent();
            // The launching intent must carry an extras bundle. The forceLocation flag is read
            // from it, with false when the key is absent, and passed to the next screen.
            nextActivity.putExtra("forceLocation", pendingIntent.getExtras().getBoolean("forceLocation", false));

            startActivity(nextActivity);

            // Applied right after startActivity so the chosen enter and exit animations replace
            // the default transition. finish then removes the picker from the back stack.
            overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
            finish();
        });

        // The delays are staggered: title at 100, message at 150, cards at 200 or 250, proceed at
        // 300.
        animateSpringView(Techniques.FadeIn, 100, title, -16);
        animateSpringView(Techniques.FadeIn, 150, message, -16);

        // Codes match without regard to case. A code outside en-us, ar-sa and fr is skipped, and a
        // duplicate only repeats the same animation and visibility change.
        ArrayList<String> languages = new ArrayList<>(AppCache.getInstance().getConcept().getLanguages());
        for (String language : languages) {

            if (language.equalsIgnoreCase("en-us")) {
                animateSpringView(Techniques.FadeIn, 250, englishCard, -16);
                english.setVisibility(View.VISIBLE);
            } else if (language.equalsIgnoreCase("ar-sa")) {
                animateSpringView(Techniques.FadeIn, 200, arabicCard, -16);
                arabic.setVisibility(View.VISIBLE);
            } else if (language.equalsIgnoreCase("fr")) {
                animateSpringView(Techniques.FadeIn, 200, frenchCard, -16);
                french.setVisibility(View.VISIBLE);
            }

        }

        animateSpringView(Techniques.FadeIn, 300, proceed, -16);

    }

    /**
     * Highlights only the English card by main-colour stroke, darker label and check icon. It sets
     * English texts and forces left-to-right layout.
     */
    public final void selectEnglish() {
        title.setText(getString(R.string.please_pick_a_language_title_en));
        message.setText(getString(R.string.please_pick_a_language_message_en));

        arabicCard.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        englishCard.setStrokeColor(Color.parseColor(AppCache.getInstance().getColorMain()));
        frenchCard.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));

        arabicLabel.setTextColor(Color.parseColor("#000000"));
        englishLabel.setTextColor(Color.parseColor("#171717"));
        frenchLabel.setTextColor(Color.parseColor("#000000"));

        arabicIcon.setVisibility(View.GONE);
        englishIcon.setVisibility(View.VISIBLE);
        frenchIcon.setVisibility(View.GONE);

        proceed.setText(getString(R.string.proceed_en));

        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    /**
     * Mirrors selectEnglish for Arabic and switches the window to right-to-left layout, so the
     * screen flips before any language is saved.
     */
    public final void selectArabic() {
        title.setText(getString(R.string.please_pick_a_language_title_ar));
        message.setText(getString(R.string.please_pick_a_language_message_ar));

        arabicCard.setStrokeColor(Color.parseColor(AppCache.getInstance().getColorMain()));
        englishCard.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        frenchCard.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));

        arabicLabel.setTextColor(Color.parseColor("#171717"));
        englishLabel.setTextColor(Color.parseColor("#000000"));
        frenchLabel.setTextColor(Color.parseColor("#000000"));

        arabicIcon.setVisibility(View.VISIBLE);
        englishIcon.setVisibility(View.GONE);
        frenchIcon.setVisibility(View.GONE);

        proceed.setText(getString(R.string.proceed_ar));

        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    @Override
    public final void logEvent(String event, HashMap<String, String> hashMap, String valueToSum, double sumValue) {
        // Passes straight through to the base activity's metric logger.
        logEventAttributesMetric(event, hashMap, valueToSum, sumValue);
    }

    @Override
    public final void onBackPressed() {
        // Back sends the user to the home screen instead of closing the picker, because
        // super.onBackPressed is never called.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public final void setupFonts() {
    }

    @Override
    public final void setupTranslations() {

    }
}
