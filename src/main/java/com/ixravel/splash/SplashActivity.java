/*
 * Shows the logo and acts as the screen of a splash presenter. The presenter calls back into it to
 * animate the logo, save content texts, preload images, check the device, prompt for updates and
 * finally navigate. The presenter arrives through setPresenter during onCreate. navigatedHome
 * guards the last step so that the next screen starts only once. Work that touches the UI is
 * posted to the main looper, so it runs after the current callback returns.
 */
package com.ixravel.splash;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.core.AppCache;
import app.splash.DelayedNavigation;
import app.splash.DelayedWorker;
import app.splash.SettingsDialogListener;
import app.splash.SplashPresenter;
import app.splash.SplashPresenter2;
import app.splash.SplashScreen;

import callbacks.OrderTypeCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.androidanimations.library.Techniques;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.country.SupportedCountry;
import com.ixravel.language.LanguageActivity;
import com.ixravel.onboarding.views.OnboardingActivity;
import com.ixravel.selection.SelectionActivity;

import java.io.File;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * The launcher: shows the logo while its presenter loads translations, content and the
 * application record, checks the device, and then moves on to the language choice, the
 * onboarding or the main screen.
 */
public class SplashActivity extends BaseActivity implements SplashScreen {
    /**
     * Assigned only in setPresenter; every other method here calls through it, so it must be set
     * before showLoading.
     */
    public SplashPresenter presenter;
    /**
     * Set once the next screen is on its way, so a second navigateNext does not start it again.
     */
    public boolean navigatedHome;

    /**
     * Found in setupViews; animateAndStart still works while it is null.
     */
    private ImageView logo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The new object is not kept here. presenter is filled only if this constructor calls
        // setPresenter, which the next line depends on.
        new SplashPresenter2(this);
        // After a language change the translations already stored are used again.
        presenter.showLoading(getIntent().getBooleanExtra("fromChangeLanguage", false));
        // Runs after showLoading, so the flag from the intent has already been passed in.
        presenter.start();
    }

    @Override
    public void setPresenter(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setupViews() {
        // concept_image is the logo that animateAndStart later fades in or reveals.
        logo = findViewById(R.id.concept_image);
        // Cart reminders and rating prompts need exact alarms; without the permission the user is
        // offered the system page that grants it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // Checked only on Android 12 and later, where canScheduleExactAlarms exists. The
            // dialog has an empty title and appears on every setupViews call while the permission
            // is missing.
            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                showAlertDialog("", AppCache.getInstance().getTranslationOrDefault("allow_exact_alarms", "Allow the app to set reminders"),
                        AppCache.getInstance().getTranslationOrDefault("settings", "Settings"), new SettingsDialogListener(this));
            }
        }
    }

    /**
     * Fades the logo in; the given task, if any, runs once the logo shows.
     */
    public void animateAndStart(boolean animate, Runnable onShown) {
        // Without a logo, only the animation is skipped; the task below still runs.
        if (logo != null) {
            if (animate) {
                // A 600 ms fade through the base activity's animateView.
                animateView(Techniques.FadeIn, 600, logo);
            } else {
                logo.setVisibility(View.VISIBLE);
            }
        }
        if (onShown != null) {
            // Posting rather than running at once makes onShown run on the main thread after the
            // current work, even when this is called from another thread.
            new Handler(Looper.getMainLooper()).post(onShown);
        }
    }

    /**
     * The content file's texts are stored as settings, one posted task per key.
     */
    public void saveContent(JSONObject content) {
        Handler handler = new Handler(Looper.getMainLooper());
        Iterator<String> keys = content.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Each key gets its own DelayedWorker, with the value turned into text; a nested JSON
            // object is passed as its JSON string. The tasks run on the main thread in the
            // iterator's key order.
            handler.post(new DelayedWorker(this, key, content.opt(key).toString()));
        }
    }

    /**
     * The integrity check: on a rooted device the app goes no further than a dialog whose button
     * runs the check again; otherwise the application record is loaded.
     */
    public void checkRootedDevice() {
        // A rooted device stops here. The dialog's button goes through OrderTypeCallback with 3,
        // and getApplication is not reached on this path.
        if (isRooted()) {
            showAlertDialog("", AppCache.getInstance().getTranslationOrDefault("rooted_device", "This app can't run on a rooted device."),
                    AppCache.getInstance().getTranslationOrDefault("try_again", "Try again"), new OrderTypeCallback(this, 3));
            return;
        }
        // Only a device that passes the check goes on to load the application record.
        presenter.getApplication();
    }

    private static boolean isRooted() {
        // A build signed with test keys counts as rooted before any file is looked at.
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        for (String path : paths) {
            // The first path that exists ends the search. File.exists also gives false for a path
            // it can't reach, so no error comes out of this loop.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public void preloadImage(String url, RequestOptions options) {
        // Uses the application context so the load is not tied to this activity's lifetime.
        // preload fetches the image into Glide's cache without showing it.
        Glide.with(getApplicationContext()).load(url).apply(options).preload();
    }

    /**
     * A forced update: the only way on is the store page of the new version.
     */
    public void showUpdatePrompt(String message, final String url) {
        // The second button has empty text and a null listener, so the update button is the only
        // action offered.
        showForceUpdateDialog(AppCache.getInstance().getTranslationOrDefault("update_title", "Update"), message,
                AppCache.getInstance().getTranslationOrDefault("update", "Update"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uri.parse accepts any string; if no app can handle the url,
                        // startActivity throws ActivityNotFoundException.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }, "", null);
    }

    /**
     * The first screen after the splash: the language choice until a language is set, then the
     * onboarding until it is done (where the country shows it), then the mode choice, which opens
     * the main screen.
     */
    public void navigateNext(boolean languageSet, boolean onboardingDone, boolean forceLocation) {
        // Every call after the first returns here, so a presenter callback that arrives twice
        // can't open two screens.
        if (navigatedHome) {
            return;
        }
        navigatedHome = true;
        Intent intent;
        SupportedCountry country = AppCache.getInstance().getCountry();
        if (!languageSet) {
            intent = new Intent(this, LanguageActivity.class);
        } else if (!onboardingDone && (country == null || country.onboardingEnabled)) {
            intent = new Intent(this, OnboardingActivity.class);
        } else {
            intent = new Intent(this, SelectionActivity.class);
        }
        // All three targets get the forceLocation flag.
        intent.putExtra("forceLocation", forceLocation);
        // isFinishing is read now, not when the posted task runs.
        new Handler(Looper.getMainLooper()).post(new DelayedNavigation(this, isFinishing(), intent));
    }
}
