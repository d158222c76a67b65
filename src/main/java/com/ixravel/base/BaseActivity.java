/*
 * Serves as the shared parent for screens. onCreate runs initBase, which themes the window from a
 * color saved in the "DynamicTheme" preferences, then saves a quantized copy of the cached main
 * color for the next screen, applies the cached locale and starts a connectivity observer.
 * onResume and onPause keep the static currentActivity pointer up to date, cancel or arm the
 * abandoned-cart alarm and may launch the in-app review. Several dialog fields are replaced
 * through show methods; dismissDialogs closes only four of them, while the prompt and delete-cart
 * dialogs have their own dismiss methods. Other methods schedule alarms, reset the cart cache and
 * run view animations through the listener classes.
 */
package com.ixravel.base;

import app.network.ApiClient;
import app.base.BaseView;
import app.base.BaseViewListener;
import app.connectivity.FeedbackBinding;
import app.core.AppCache;
import app.core.DimensionUtils;
import app.core.InAppReviewHelper;
import app.core.LanguageManager;
import app.errors.AppConfig;
import app.network.NetworkConnectivityDialog;
import app.ui.main.CartRefreshAction;
import app.ui.main.HomePageRefreshAction;
import app.ui.main.NewMenuRefreshAction;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.g_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.lahza.app.R;
import com.ixravel.cart.receivers.CartExpiryBroadcastReceiver;
import com.ixravel.cart.receivers.CartNotificationBroadcastReceiver;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.summary.OrderSummaryActivity;
import com.ixravel.upsell.UpsellActivity;
import com.ixravel.ratings.AppRatingBroadcastReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;

/*
 * Base Activity
 */
public class BaseActivity extends AppCompatActivity implements BaseViewListener {
    /**
     * Set to this instance on every onResume and never cleared in this class, so it keeps pointing
     * at the last resumed screen even after that screen pauses or finishes.
     */
    public static BaseActivity currentBaseMainActivity;
    /**
     * Set in onResume and nulled in onPause, so it is null between one screen's pause and the next
     * screen's resume; clearCart and showAppReview do nothing while it is null.
     */
    public static BaseActivity currentActivity;
    public static androidx.appcompat.app.AlertDialog cartAlertDialog;
    /**
     * The last connectivity dialog shown by the observer; it is dismissed at the start of each
     * later emission, before a new one may be shown.
     */
    NetworkConnectivityDialog networkConnectivityDialog;
    /**
     * Created by showLoadingDialog and closed by dismissDialogs, as is progressDialog below.
     */
    private androidx.appcompat.app.AlertDialog loadingDialog;
    private AlertDialog progressDialog;
    /**
     * Tried first by proceedToCallUser; when it is null or empty, the "LatestDriverNumber"
     * preference is used instead.
     */
    private String driverNumber;
    // Alert Dialogs
    private androidx.appcompat.app.AlertDialog alertDialog;
    /**
     * Held by showPromptAlertDialog; dismissDialogs leaves it open and only dismissPromptDialog
     * closes it.
     */
    private androidx.appcompat.app.AlertDialog promoDialog;
    /**
     * Closed by dismissDialogs, so any show method that calls dismissDialogs also removes a
     * force-update dialog, even though the user cannot cancel it.
     */
    private androidx.appcompat.app.AlertDialog forceUpdateDialog;
    /**
     * Held by showDeleteAlertDialog; like promoDialog, it is outside dismissDialogs and closed
     * only by dismissDeleteCartDialog.
     */
    private androidx.appcompat.app.AlertDialog deleteCartDialog;
    /**
     * The last value reported by the connectivity observer; it is false until the first emission
     * arrives.
     */
    private boolean isNetworkAvailable;
    private String chatMessage = "";
    /**
     * Stays true only on MainActivity after initBase; it makes the observer skip its first
     * emission there, so no connectivity dialog appears on start-up.
     */
    private boolean initialLoad = true;
    /**
     * Becomes true on the first reported disconnect and is never reset here, so from then on every
     * emission, including a reconnect, shows a connectivity dialog with the current state.
     */
    private boolean isDisconnected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // initBase calls setTheme, which only affects views inflated afterwards, so it runs here
        // before a subclass's own onCreate code continues.
        initBase();
    }

    // initBase
    public void initBase() {
        // initial Load
        if (!(this instanceof MainActivity)) {
            // Only MainActivity keeps initialLoad true, so only there does the observer ignore its
            // first emission; on any other screen the first connected or disconnected report is
            // handled at once.
            initialLoad = false;
        }

        // Each screen creates its own observer, so each keeps its own initialLoad and
        // isDisconnected state.
        observeNetworkConnection();

        // APP THEME COLOR
        SharedPreferences myPrefs = getSharedPreferences("DynamicTheme", MODE_PRIVATE);
        // The stored value is a hex color without '#', written near the end of this method from
        // the cached main color, so a change to that color takes effect on the next screen
        // created; the literal is the fallback when nothing is stored yet.
        String colorString = myPrefs.getString("color", "F26224");

        // parseColor throws IllegalArgumentException if the stored text is not a valid hex color,
        // and nothing here catches it.
        int colorMain = Color.parseColor("#" + colorString);
        int redColor = Color.red(colorMain);
        int greenColor = Color.green(colorMain);
        int blueColor = Color.blue(colorMain);
        // This is the plain channel mean: for example 230, 220 and 200 give 650 / 3 = 216, which
        // is above 210, so AppTheme is set first.
        int AVG = (redColor + greenColor + blueColor) / 3;
        boolean returnColor = (AVG > 210);

        if (returnColor) {
            setTheme(R.style.AppTheme);
        }

        // This second setTheme comes last, so the style it names is the one in force; the name
        // passed to getIdentifier comes from g_2.c applied to "T_" and the stored color, and
        // getIdentifier yields 0 when no style resource of that name exists.
        setTheme(BaseActivity.this.getResources().getIdentifier(g_2.c("T_", colorString), "style", BaseActivity.this.getPackageName()));

        // Status Bar Color
        TypedValue typedValue = new TypedValue();
        // colorPrimaryDark of the theme just applied decides the status bar color, so this lookup
        // must follow the setTheme calls above.
        this.getTheme().resolveAttribute(com.garvatro.R.attr.colorPrimaryDark, typedValue, true);
        Window window = this.getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // hence this flag first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(typedValue.data);

        // Weighted luminance is 0.299R + 0.587G + 0.114B out of 255; returnVal is true when 1 -
        // lum/255 is at least 0.5, that is, for a dark bar. White (lum 255) gives 0, which is
        // below 0.5, so returnVal is false and the light-status-bar flag is set below to get dark
        // icons.
        boolean returnVal = !(1 - (0.299 * Color.red(typedValue.data) + 0.587 * Color.green(typedValue.data) + 0.114 * Color.blue(typedValue.data)) / 255 < 0.5);

        if (!returnVal) {
            // for lighter side, including white
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole flag set with this single flag; below
                // API 23 a light bar keeps the default icons.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // LIGHT COLOR
        String main = AppCache.getInstance().getColorMain();
        // Assumes main has the '#RRGGBB' form: characters 1-2, 3-4 and 5-6 are the red, green and
        // blue pairs, and a shorter string throws StringIndexOutOfBoundsException.
        int red = Integer.valueOf(main.substring(1, 3), 16);
        int green = Integer.valueOf(main.substring(3, 5), 16);
        int blue = Integer.parseInt(main.substring(5, 7), 16);
        //divide by 15 then round the value then multiply again by 15
        red = Math.round(red / 15) * 15;
        green = Math.round(green / 15) * 15;
        blue = Math.round(blue / 15) * 15;
        // Color.rgb sets alpha to 0xFF, so toHexString always gives eight digits and substring(2)
        // drops the alpha pair: rgb(240, 90, 30) is 0xFFF05A1E, which becomes "f05a1e".
        String hex = Integer.toHexString(Color.rgb(red, green, blue)).substring(2);

        SharedPreferences sharedPreferences = getSharedPreferences("DynamicTheme", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The next initBase call reads this back as the theme color, so the quantized value, not
        // the cached one, is what names the style.
        editor.putString("color", "" + hex);
        editor.apply();

        // APP LANGUAGE
        LanguageManager.getInstance().applyLanguage(BaseActivity.this);
        Locale locale = LanguageManager.getInstance().getLocale();
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        // The Configuration passed here is new and holds only the locale; null metrics leaves the
        // display metrics unchanged.
        getResources().updateConfiguration(config, null);

        // Applied to the content root as it exists when initBase runs; views added afterwards are
        // not passed through here.
        DimensionUtils.applyViewStyle(findViewById(android.R.id.content));
    }

    @Override
    public void logEventAttributesMetric(String traceName, HashMap<String, String> attributes, String metricName, double metricValue) {
        // The trace is started and stopped within this one call, so its duration carries no
        // meaning; the data lives in its attributes.
        Trace newTrace = FirebasePerformance.getInstance().newTrace(traceName);

        newTrace.start();

        // A null map is treated as empty, so only ConceptID and the metric are recorded.
        if (attributes == null) {
            attributes = new HashMap<>();
        }

        // Requires a cached concept: a null concept throws here, after start, leaving the trace
        // unstopped.
        newTrace.putAttribute("ConceptID", AppCache.getInstance().getConcept().getId());
        for (String attributeKey : attributes.keySet()) {
            String attributeString = attributes.get(attributeKey);
            if (attributeString != null) {
                // Spaces are stripped from keys, so "order type" becomes "ordertype"; entries with
                // null values are skipped, and for two keys that differ only in spaces, the one
                // iterated last wins.
                newTrace.putAttribute(attributeKey.replace(" ", ""), attributeString);
            }
        }

        // Record the metric value as a trace attribute.
        if (metricName != null && !metricName.isEmpty()) {
            // The metric is stored as a string attribute, not a trace metric: name "items" with
            // 2.5 gives items = "2.5"; a null or empty name drops the value.
            newTrace.putAttribute(metricName, String.valueOf(metricValue));
        }

        // Stop the trace.
        newTrace.stop();
    }

    /**
     * Unlike initBase, which colors the bar from the theme, this uses the cached main color
     * directly; FLAG_TRANSLUCENT_STATUS is cleared because a translucent bar ignores
     * setStatusBarColor.
     */
    public void setStatusBarColor() {
        Window window = getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(Color.parseColor(AppCache.getInstance().getColorMain()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both statics point at this screen while it is resumed; onPause clears only
        // currentActivity.
        currentActivity = this;
        currentBaseMainActivity = this;

        Concept concept = AppCache.getInstance().getConcept();
        if (concept != null) {
            // A positive rating delay enables the review path, and the "AppReview" flag decides
            // whether it fires now; showAppReview clears the flag, so the prompt runs once each
            // time the flag is set.
            long promptRatingSeconds = concept.getPromptRatingSeconds();
            if (promptRatingSeconds > 0) {
                if (AppCache.getInstance().prefs.getBoolean("AppReview", false)) {
                    showAppReview();
                }
            }
        }

        // To check for exact notification to turn off
        Intent exactIntent = new Intent(this, CartNotificationBroadcastReceiver.class);
        // Uses the same receiver class and request code 0 as the alarm armed in onPause, so the
        // PendingIntent matches and cancel removes a pending abandoned-cart notification once the
        // user is back.
        PendingIntent cartExactNotifyPendingIntent = PendingIntent.getBroadcast(this, 0, exactIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        AlarmManager alarmExactManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmExactManager != null) {
            alarmExactManager.cancel(cartExactNotifyPendingIntent);
        }

        ImageView imageView = findViewById(R.id.concept_image);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.header);

            // The app key picks which of two drawables the concept image ends up showing.
            String conceptId = AppConfig.getAppKey();
            if (conceptId.equalsIgnoreCase("UKFQD1wwUBev4PRP") || conceptId.equalsIgnoreCase("dYJux5BNAwTbEwEE")) {
                imageView.setImageResource(R.drawable.notification_large);
            } else {
                imageView.setImageResource(R.drawable.splash);
            }
        }

        // For this app key the text titles are hidden and the top logo is shown in their place;
        // each view is looked up by id and skipped when the current layout lacks it.
        if (AppConfig.getAppKey().equalsIgnoreCase("7r1QZlsUbBBtP0fp")) {

            TextView mainTitleText = findViewById(com.garvatro.R.id.title);
            if (mainTitleText != null) {
                mainTitleText.setVisibility(View.GONE);
            }

            TextView secondMainTitleText = findViewById(R.id.mainTitleText);
            if (secondMainTitleText != null) {
                secondMainTitleText.setVisibility(View.GONE);
            }

            ImageView topLogoImageView = findViewById(R.id.topLogo);
            if (topLogoImageView != null) {
                topLogoImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before the dialogs are dismissed, so code that checks currentActivity while this
        // screen is paused, such as clearCart, does nothing.
        currentActivity = null;
        // Closes only the alert, force-update, loading and progress dialogs; prompt and
        // delete-cart dialogs stay open across the pause.
        dismissDialogs();
        // Local push
        if (AppCache.getInstance().getConcept() != null) {
            // An alarm is armed only with a cached concept, a positive alert delay and a non-empty
            // cart; otherwise nothing is scheduled and the alarm cancelled in onResume stays
            // cancelled.
            Long abandonedCartAlertValue = AppCache.getInstance().getConcept().getAbandonedCartAlertValue();
            if (abandonedCartAlertValue != null) {
                if (abandonedCartAlertValue > 0 && AppCache.getInstance().getCartItemCount() != 0) {
                    // Fire Full flow for exact execution even if the app is closed
                    Intent cartNotifyIntent = new Intent(this, CartNotificationBroadcastReceiver.class);
                    PendingIntent cartNotifyPendingIntent = PendingIntent.getBroadcast(this, 0, cartNotifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    if (alarmManager != null) {
                        // Cancelling first means at most one abandoned-cart alarm is pending,
                        // timed from the latest pause.
                        alarmManager.cancel(cartNotifyPendingIntent);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // On API 33 and up the exact alarm is armed only when exact alarms are
                            // allowed; otherwise the alarm cancelled above is not replaced and no
                            // notification is scheduled.
                            if (Build.VERSION.SDK_INT < 33 || alarmManager.canScheduleExactAlarms()) {
                                // The delay is in minutes and computed in long arithmetic because
                                // the value is a Long: 30 gives 30 * 60 * 1000 = 1,800,000 ms
                                // after now.
                                long futureInMillis = System.currentTimeMillis() + abandonedCartAlertValue * 60 * 1000;
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, futureInMillis, cartNotifyPendingIntent);
                            }
                        } else {
                            // Below API 23 setExact is used, since the while-idle variant starts
                            // at API 23.
                            long futureInMillis = System.currentTimeMillis() + abandonedCartAlertValue * 60 * 1000;
                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, futureInMillis, cartNotifyPendingIntent);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Copies the incoming configuration, so only the font scale differs from it.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = (float) 1; //0.85 small size, 1 normal size, 1,15 big etc
        // applyOverrideConfiguration has to run before the activity's resources are first read,
        // which is why it sits here; with fontScale fixed at 1, the system font-size setting does
        // not scale text on these screens.
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    public void showAlertDialog(final String title, final String description) {
        try {
            // Closes the tracked dialogs first, so a new alert replaces any shown alert,
            // force-update, loading or progress dialog.
            dismissDialogs();
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(BaseActivity.this);
            builder.setCancelable(true);
            builder.setTitle(title);
            builder.setMessage(description);
            alertDialog = builder.create();
            // The OK label comes from the translation cache, and clicking the button only
            // dismisses the dialog.
            alertDialog.setButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE, AppCache.getInstance().getTranslation("ok"), new DismissOnClickListener());
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                    // All dialogs here follow one rule: the positive button takes the theme color
                    // unless the cached main color equals "#FFFFFF" ignoring case, in which case
                    // primary_text is used; the buttons exist only after show, so styling happens
                    // in this listener.
                    if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(DimensionUtils.getThemeColor(BaseActivity.this));
                    } else {
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.primary_text));
                    }
                }
            });

            alertDialog.show();
        } catch (Exception e) {
            // Any failure while building or showing the dialog is printed and swallowed, so the
            // caller gets neither a dialog nor an error.
            e.printStackTrace();
        }
    }

    /**
     * The caller supplies the positive label and listener; no negative button is added.
     */
    public void showAlertDialog(final String title, final String description, final String positiveButton, final DialogInterface.OnClickListener positiveOnClickListener) {
        try {
            dismissDialogs();
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(BaseActivity.this);
            builder.setCancelable(true);
            builder.setTitle(title);
            builder.setMessage(description);
            alertDialog = builder.create();
            alertDialog.setButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE, positiveButton, positiveOnClickListener);
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    alertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                    if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                        alertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).setTextColor(DimensionUtils.getThemeColor(BaseActivity.this));
                    } else {
                        alertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.primary_text));
                    }
                }
            });

            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgressDialog(String title) {
        try {
            dismissDialogs();

            // The title is shown in a SpotsDialog styled with the SpotsDialog style; it is held in
            // progressDialog so that dismissDialogs can close it.
            progressDialog = new dmax.dialog.SpotsDialog(BaseActivity.this, title, R.style.SpotsDialog);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     *   ANIMATION BEHAVIOUR
     * */

    public void animateView(Techniques technique, long duration, View view) {

        // repeat(0) plays the technique once; ShowOnStartListener makes the view visible when the
        // animation starts, so callers can leave the view hidden until then.
        YoYo.with(technique)
                .duration(duration)
                .repeat(0)
                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new ShowOnStartListener(view)).playOn(view);
    }

    public void animateView(Techniques technique, long duration, View view, Animator.AnimatorListener listener) {

        // Here the caller's listener replaces ShowOnStartListener, so a hidden view stays hidden
        // unless that listener shows it.
        YoYo.with(technique)
                .duration(duration)
                .repeat(0)
                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(listener).playOn(view);
    }

    @Override
    public void animateSpringView(Techniques technique, long duration, View view, int deltaY) {
        // The animation waits for the next global layout, so the spring's start Y is read after
        // the view has been placed; deltaY is in dp and is added to that position.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new GlobalLayoutSpringListener(this, view, technique, duration, deltaY));
    }

    public void animateSpringView(Techniques technique, long duration, View view, float y) {

        // Springs to the absolute y, in pixels, after the technique ends; SpringViewListener does
        // the spring.
        YoYo.with(technique)
                .duration(duration)
                .repeat(0)
                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new SpringViewListener(view, y)).playOn(view);
    }

    /**
     * A short toast with the given text.
     */
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public boolean isNetworkAvailable() {
        // Reflects the last connectivity emission; before any arrives it is false, even when the
        // device is online.
        return isNetworkAvailable;
    }

    /*
     *   HELPER FUNCTIONs
     * */
    private void dismissDialog(Dialog dialog) {
        // The only caller checks isDialogVisible first, so dialog is never null here.
        dialog.dismiss();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flag 0 places no restriction, so the keyboard is hidden however it was opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void dismissDialogs() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The whole method is skipped while the activity is finishing or its state is saved,
            // so in those states none of the four dialogs is closed.
            if (isCanProceedFragmentTransaction(fragmentManager)) {
                if (isDialogVisible(alertDialog)) {
                    dismissDialog(alertDialog);
                }
                if (isDialogVisible(forceUpdateDialog)) {
                    dismissDialog(forceUpdateDialog);
                }
                if (isDialogVisible(loadingDialog)) {
                    dismissDialog(loadingDialog);
                }
                if (isDialogVisible(progressDialog)) {
                    dismissDialog(progressDialog);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isCanProceedFragmentTransaction(FragmentManager fragmentManager) {
        // True while the activity is not finishing and the fragment manager has not saved its
        // state; the same gate guards the other dismiss methods and the connectivity dialog
        // dismissal.
        return !isFinishing() && !fragmentManager.isStateSaved();
    }

    private boolean isDialogVisible(Dialog dialog) {
        // A null-safe visibility check used before each dismiss.
        return dialog != null && dialog.isShowing();
    }

    /**
     * Unlike the shorter forms, this one has no try block, so a failure propagates to the caller;
     * a null label throws NullPointerException on equals, while an empty label leaves that button
     * out.
     */
    public void showAlertDialog(final String title, final String description, final String positiveButton, final DialogInterface.OnClickListener positiveOnClickListener, final String negativeButton, final DialogInterface.OnClickListener negativeOnClickListener) {
        dismissDialogs();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(BaseActivity.this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(description);
        alertDialog = builder.create();
        // The OnShowListener repeats the same empty-label tests, so only buttons that were added
        // get styled.
        if (!positiveButton.equals("")) {
            alertDialog.setButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE, positiveButton, positiveOnClickListener);
        }
        if (!negativeButton.equals("")) {
            alertDialog.setButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE, negativeButton, negativeOnClickListener);
        }
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                if (!positiveButton.equals("")) {
                    alertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                    if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(DimensionUtils.getThemeColor(BaseActivity.this));
                    } else {
                        alertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.primary_text));
                    }
                }
                if (!negativeButton.equals("")) {
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                    // Negative buttons always use secondary_text, whatever the main color.
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.secondary_text));
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Not cancelable by back or an outside touch, and kept in its own field, so dismissDialogs
     * leaves it open; before this one shows, only an earlier delete dialog is closed.
     */
    public void showDeleteAlertDialog(final String title, final String description, final String positiveButton, final DialogInterface.OnClickListener positiveOnClickListener, final String negativeButton, final DialogInterface.OnClickListener negativeOnClickListener) {
        dismissDeleteCartDialog();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(BaseActivity.this);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(description);
        deleteCartDialog = builder.create();
        if (!positiveButton.equals("")) {
            deleteCartDialog.setButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE, positiveButton, positiveOnClickListener);
        }
        if (!negativeButton.equals("")) {
            deleteCartDialog.setButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE, negativeButton, negativeOnClickListener);
        }
        deleteCartDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                if (!positiveButton.equals("")) {
                    deleteCartDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                    if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                        deleteCartDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(DimensionUtils.getThemeColor(BaseActivity.this));
                    } else {
                        deleteCartDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.primary_text));
                    }
                }
                if (!negativeButton.equals("")) {
                    deleteCartDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                    deleteCartDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.secondary_text));
                }
            }
        });
        deleteCartDialog.show();
    }

    /**
     * Uses the same state gate as dismissDialogs, but for the delete dialog alone.
     */
    public void dismissDeleteCartDialog() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (isCanProceedFragmentTransaction(fragmentManager)) {
                if (deleteCartDialog != null && deleteCartDialog.isShowing()) {
                    deleteCartDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the delete dialog, this one is non-cancelable, kept in promoDialog and closed only by
     * dismissPromptDialog; other tracked dialogs are not closed before it shows.
     */
    public void showPromptAlertDialog(final String title, final String description, final String positiveButton, final DialogInterface.OnClickListener positiveOnClickListener, final String negativeButton, final DialogInterface.OnClickListener negativeOnClickListener) {
        dismissPromptDialog();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(BaseActivity.this);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(description);
        promoDialog = builder.create();
        if (!positiveButton.equals("")) {
            promoDialog.setButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE, positiveButton, positiveOnClickListener);
        }
        if (!negativeButton.equals("")) {
            promoDialog.setButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE, negativeButton, negativeOnClickListener);
        }
        promoDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                if (!positiveButton.equals("")) {
                    promoDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                    if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                        promoDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(DimensionUtils.getThemeColor(BaseActivity.this));
                    } else {
                        promoDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.primary_text));
                    }
                }
                if (!negativeButton.equals("")) {
                    promoDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                    promoDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.secondary_text));
                }
            }
        });
        promoDialog.show();
    }

    public void dismissPromptDialog() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (isCanProceedFragmentTransaction(fragmentManager)) {
                if (promoDialog != null && promoDialog.isShowing()) {
                    promoDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not cancelable, so it stays until dismissDialogs or another show method that calls it closes
     * it.
     */
    public void showLoadingDialog() {
        try {
            dismissDialogs();
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(BaseActivity.this);
            builder.setCancelable(false);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.loading, null);
            builder.setView(dialogView);
            loadingDialog = builder.create();
            // requestWindowFeature must come before show, which installs the content; after that
            // the request fails.
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the inflated loading layout visible.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showInAppRating() {
        // Launches a review at once; unlike showAppReview, it neither needs currentActivity nor
        // clears the AppReview flag.
        new InAppReviewHelper(this).launch();
    }

    public void clearCart() {
        // Does nothing while no screen is resumed, since currentActivity is null between onPause
        // and the next onResume.
        if (BaseActivity.currentActivity != null) { // Current Activity reference in BaseActivity
            Activity activity = BaseActivity.currentActivity;
            // In UpsellActivity, PaymentActivity, OrderSummaryActivity or MukafaaOTPActivity the
            // cart is only flagged as expired and nothing else changes here; on any other screen
            // the cart, coupon and campaign data are reset and a notice is shown.
            if (activity instanceof UpsellActivity || activity instanceof PaymentActivity || activity instanceof OrderSummaryActivity || activity instanceof MukafaaOTPActivity) {
                AppCache.getInstance().setCartExpired(true);
            } else { // Reset Cache
                // A stored Mukafaa redemption is cancelled before the cart is emptied.
                removeMukafaaRedemption();
                AppCache.getInstance().setCartMenuItems(new ArrayList<>());
                AppCache.getInstance().setUpsell2(true);
                AppCache.getInstance().setCouponCode(null);
                AppCache.getInstance().setCouponName(null);
                AppCache.getInstance().setCouponMenuItem(null);
                AppCache.getInstance().setCouponToAdd(null);
                AppCache.getInstance().setCampaignPromo(null);
                AppCache.getInstance().setCampaignPromotion(null);
                AppCache.getInstance().setCampaignPromotionMenuItem(null);
                AppCache.getInstance().setCampaignToAdd(null);
                // The tracked dialogs are closed so the expiry notice stands alone; the notice
                // itself lives in a local variable, so later dismissDialogs calls leave it open.
                dismissDialogs();
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                // Not cancelable, so the user must press Continue, which runs the reload below.
                builder.setCancelable(false);
                builder.setTitle("");

                String message = AppCache.getInstance().getTranslationOrDefault("order_session_expired", "Order session has expired");

                builder.setMessage(message);

                final androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.setButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE, AppCache.getInstance().getTranslationOrDefault("continue_title", "Continue"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // RELOAD PAGE
                        if (BaseActivity.currentActivity instanceof NavigationActivity) {
                            // The visible page is taken as the last child of the primary
                            // navigation fragment; on a NavigationActivity only a CartFragment is
                            // refreshed, and any other page is left as it is.
                            Fragment host = ((NavigationActivity) BaseActivity.currentActivity).getSupportFragmentManager().getPrimaryNavigationFragment();
                            Fragment currentFragment = null;
                            if (host != null && host.getChildFragmentManager() != null) {
                                List<Fragment> fragmentList = host.getChildFragmentManager().getFragments();
                                if (fragmentList != null) {
                                    currentFragment = CollectionsKt.lastOrNull(fragmentList);
                                }
                            }
                            if (currentFragment != null) {
                                CartFragment searchFragment = (CartFragment) (currentFragment instanceof CartFragment ? currentFragment : null);
                                CartRefreshAction action = new CartRefreshAction();
                                if (searchFragment != null) {
                                    action.invoke(searchFragment);
                                }
                            }
                        } else if (BaseActivity.currentActivity instanceof MainActivity) {
                            // On MainActivity the same last child gets two independent type
                            // checks, and it is refreshed through NewMenuRefreshAction or
                            // HomePageRefreshAction when it matches either type.
                            Fragment host = ((MainActivity) BaseActivity.currentActivity).getSupportFragmentManager().getPrimaryNavigationFragment();
                            Fragment currentFragment = null;
                            if (host != null && host.getChildFragmentManager() != null) {

                                List<Fragment> fragmentList = host.getChildFragmentManager().getFragments();
                                if (fragmentList != null) {
                                    currentFragment = CollectionsKt.lastOrNull(fragmentList);
                                }
                            }

                            if (currentFragment != null) {
                                NewMenuFragment newMenuFragment = (NewMenuFragment) (currentFragment instanceof NewMenuFragment ? currentFragment : null);
                                NewMenuRefreshAction newMenuRefreshAction = new NewMenuRefreshAction();
                                if (newMenuFragment != null) {
                                    newMenuRefreshAction.invoke(newMenuFragment);
                                }
                            }

                            if (currentFragment != null) {
                                NewMenuHomePageFragment homePageFragment = (NewMenuHomePageFragment) (currentFragment instanceof NewMenuHomePageFragment ? currentFragment : null);
                                HomePageRefreshAction homePageRefreshAction = new HomePageRefreshAction();
                                if (homePageFragment != null) {
                                    homePageRefreshAction.invoke(homePageFragment);
                                }
                            }

                        } else {
                            // Any other screen restarts MainActivity with the "home" and "menu"
                            // extras; CLEAR_TOP together with finishAffinity closes this screen
                            // and those below it in the task.
                            Intent intent = new Intent(BaseActivity.this, MainActivity.class);
                            intent.putExtra("home", true);
                            intent.putExtra("menu", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                });
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                        if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(DimensionUtils.getThemeColor(BaseActivity.this));
                        } else {
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.primary_text));
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    public void proceedToCallUser() {

        try {

            // The field wins when set; otherwise the last number saved in preferences is used, and
            // an empty result shows the invalid-number toast instead.
            String phone = driverNumber;
            if (driverNumber == null || driverNumber.isEmpty()) {
                phone = AppCache.getInstance().prefs.getString("LatestDriverNumber", "");

            }

            if (phone != null && !phone.isEmpty()) {

                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                callIntent.setData(Uri.parse("tel:" + phone));
                // The call starts only when CALL_PHONE is already granted; this method never asks
                // for the permission.
                if (ContextCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                } else {
                    startActivity(callIntent);
                }


            } else {
                Toast toast = (Toast.makeText(this, AppCache.getInstance().getTranslationOrDefault("invalid_driver_number", "Sorry, the mobile number of the driver is not valid."), Toast.LENGTH_SHORT));
                toast.show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startInAppRatingCountdown() {
        try {
            // Reads the same rating delay as onResume, in seconds, and needs a cached concept; a
            // null concept ends in the catch below.
            int promptRatingSeconds = AppCache.getInstance().getConcept().getPromptRatingSeconds();
            if (promptRatingSeconds > 0) {
                Intent inAppRatingIntent = new Intent(this, AppRatingBroadcastReceiver.class);
                // Request code 1 with AppRatingBroadcastReceiver keeps this PendingIntent apart
                // from the cart alarms, so the cancel below removes only an earlier rating alarm
                // and the countdown restarts from now.
                PendingIntent inAppRatingPendingIntent = PendingIntent.getBroadcast(this, 1, inAppRatingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                if (alarmManager != null) {
                    alarmManager.cancel(inAppRatingPendingIntent);

                    if (Build.VERSION.SDK_INT >= 23) {
                        if (Build.VERSION.SDK_INT < 33 || alarmManager.canScheduleExactAlarms()) {
                            // promptRatingSeconds * 1000 is int arithmetic: 120 s gives 120,000
                            // ms, but values above 2,147,483 s overflow before being added to the
                            // long time.
                            long futureInMillis = System.currentTimeMillis() + promptRatingSeconds * 1000;
                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, futureInMillis, inAppRatingPendingIntent);
                        }
                    } else {
                        long futureInMillis = System.currentTimeMillis() + promptRatingSeconds * 1000;
                        // Below API 23 this uses the inexact set, so the rating alarm may fire
                        // later than the delay, whereas the cart alarms use setExact there.
                        alarmManager.set(AlarmManager.RTC_WAKEUP, futureInMillis, inAppRatingPendingIntent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAppReview() {
        try {
            if (BaseActivity.currentActivity != null) {
                // The flag is cleared before launching, so a later onResume does not show the
                // review again until the flag is set once more.
                SharedPreferences.Editor editor1 = AppCache.getInstance().prefs.edit();
                editor1.putBoolean("AppReview", false);
                editor1.apply();
                // Hosted by the currently resumed screen, which may be a different instance from
                // this one.
                InAppReviewHelper appReview = new InAppReviewHelper(BaseActivity.currentActivity);
                appReview.launch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not cancelable and stored in forceUpdateDialog, which dismissDialogs does close, so a later
     * alert or loading dialog removes it.
     */
    public void showForceUpdateDialog(final String title, final String description, final String positiveButton, final DialogInterface.OnClickListener positiveOnClickListener, final String negativeButton, final DialogInterface.OnClickListener negativeOnClickListener) {
        dismissDialogs();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(BaseActivity.this);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(description);
        forceUpdateDialog = builder.create();
        if (!positiveButton.equals("")) {
            forceUpdateDialog.setButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE, positiveButton, positiveOnClickListener);
        }
        if (!negativeButton.equals("")) {
            forceUpdateDialog.setButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE, negativeButton, negativeOnClickListener);
        }
        forceUpdateDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                if (!positiveButton.equals("")) {
                    forceUpdateDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                    if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                        forceUpdateDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(DimensionUtils.getThemeColor(BaseActivity.this));
                    } else {
                        forceUpdateDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.primary_text));
                    }
                }
                if (!negativeButton.equals("")) {
                    forceUpdateDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                    forceUpdateDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.secondary_text));
                }
            }
        });
        forceUpdateDialog.show();
    }

    public void setCartExpiry() {
        try {
            // Needs a cached concept; zero or negative minutes schedule nothing and leave any
            // earlier expiry alarm in place.
            int expiryMinutes = AppCache.getInstance().getConcept().getCartExpiryMinutes();
            if (expiryMinutes > 0) {
                Intent cartExpiryIntent = new Intent(this, CartExpiryBroadcastReceiver.class);
                // Request code 1 with CartExpiryBroadcastReceiver means it replaces only an
                // earlier expiry alarm, so calling this again restarts the expiry from now.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, cartExpiryIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent);  //already existing refresh job unregister
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //task will run in provided time even in Doze mode.
                        // On API 33 and up, when exact alarms are not allowed, the alarm cancelled
                        // above is not replaced and no expiry alarm is pending.
                        if (Build.VERSION.SDK_INT < 33 || alarmManager.canScheduleExactAlarms()) {
                            // expiryMinutes * 60 * 1000 is int arithmetic: 15 minutes gives
                            // 900,000 ms, and values above 35,791 minutes overflow before being
                            // added.
                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + expiryMinutes * 60 * 1000, pendingIntent);
                        }
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + expiryMinutes * 60 * 1000, pendingIntent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeMukafaaRedemption() {
        // Acts only when a transaction id is stored; the local state is reset first, and the
        // cancel request goes out with EmptyCallback, so its success or failure is never observed.
        String transactionId = AppCache.getInstance().getMukafaaTransactionId();
        if (transactionId != null && !transactionId.isEmpty()) {
            AppCache.getInstance().resetMukafaa();
            ApiClient.getInstance().cancelMukafaaTransaction(transactionId, new EmptyCallback());
        }
    }

    public void observeNetworkConnection() {
        // Each call creates a new connectivity source observed with this activity as owner, so
        // calling this twice registers two observers.
        FeedbackBinding networkConnectionLiveData = new FeedbackBinding(getApplicationContext());
        networkConnectionLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean connected) {
                try {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // The dialog from the previous emission is closed first when the state allows,
                    // so at most one connectivity dialog from this observer stays up.
                    if (isCanProceedFragmentTransaction(fragmentManager)) {
                        if (networkConnectivityDialog != null)
                            networkConnectivityDialog.dismissAllowingStateLoss();
                    }

                    // Availability is recorded on every emission, including the skipped first one.
                    isNetworkAvailable = connected;
                    if (initialLoad) {
                        initialLoad = false;
                    } else {
                        // Once a disconnect is seen, isDisconnected stays true and the dialog
                        // follows every later emission; on MainActivity, online, offline, online
                        // gives no dialog, then a disconnected dialog, then a connected dialog.
                        if (!connected) {
                            isDisconnected = true;
                        }
                        if (isDisconnected) {
                            // The other tracked dialogs are closed so the connectivity dialog
                            // appears alone.
                            dismissDialogs();
                            NetworkConnectivityDialog connectivityDialog = new NetworkConnectivityDialog();
                            Bundle arguments = new Bundle();
                            arguments.putBoolean("isConnected", connected);
                            connectivityDialog.setArguments(arguments);
                            networkConnectivityDialog = connectivityDialog;
                            // Not cancelable by the user; this class closes it only at the start
                            // of the next emission.
                            networkConnectivityDialog.setCancelable(false);
                            // show is not behind the saved-state check; if it throws, the catch
                            // below prints and drops the error.
                            networkConnectivityDialog.show(getSupportFragmentManager(), null);
                            // Create a new Handler object
                            if (connected) {
                                Handler handler = new Handler();
                                // Post a delayed Runnable to run after 5 sec
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, 5000); // milliseconds
                            }

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
