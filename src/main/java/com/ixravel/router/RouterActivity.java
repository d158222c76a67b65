/*
 * Resolves the URI this activity was launched with through Firebase Dynamic Links and sends the
 * user either to the main screen or to the splash screen. When a link resolves, its UTM parameters
 * are copied into a bundle that is shared through AnalyticsParams.extras. A Firebase Analytics
 * event named after the matched section is logged, and category, item, promotion and order URLs
 * are passed to DeepLinkRouter before MainActivity opens. Cart links set AnalyticsParams.source
 * instead. A missing link, an unmatched URL, an exception while routing or a failed lookup each
 * fall back to startSplash. Both exits finish this activity.
 */
package com.ixravel.router;

import app.analytics.AnalyticsParams;
import app.core.DeepLinkRouter;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.splash.SplashActivity;

public class RouterActivity extends BaseActivity {
    /**
     * Stays empty until the link resolves; onSuccess then fills it in before any URL matching.
     */
    public String baseUrl = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtain the service that resolves the link this activity was opened with
        FirebaseDynamicLinks linkResolver;
        synchronized (FirebaseDynamicLinks.class) {
            FirebaseApp registry = FirebaseApp.getInstance();
            synchronized (FirebaseDynamicLinks.class) {
                // Gets the Dynamic Links component from the default FirebaseApp;
                // FirebaseApp.getInstance throws IllegalStateException if Firebase has not been
                // initialized.
                linkResolver = registry.get(FirebaseDynamicLinks.class);
            }
        }

        // Passing the activity to each listener ties it to this activity's lifecycle, so the
        // callback is dropped once the activity stops.
        linkResolver.getDynamicLink(getIntent().getData())
                .addOnSuccessListener(this, new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        final PendingDynamicLinkData data = (PendingDynamicLinkData) result;

                        baseUrl = "https://" + getResources().getString(R.string.deeplink_page);
                        Uri urlData = null;
                        // The resolved data or its link can be null when the launch URI was not a
                        // dynamic link; urlData then stays null and the else branch opens the
                        // splash screen.
                        if (data != null) {
                            if (data.getLink() != null) {
                                if (data.getLink().toString() != null) {
                                    urlData = Uri.parse(data.getLink().toString());
                                }
                            }
                        }

                        if (urlData != null) {
                            String url = urlData.toString();
                            try {
                                Bundle analyticsBundle;
                                // Copies the UTM bundle so that adding product_id later does not
                                // change the bundle the library returned; without UTM parameters
                                // an empty bundle is used.
                                if (data.getUtmParameters() == null) {
                                    analyticsBundle = new Bundle();
                                } else {
                                    Bundle data1 = data.getUtmParameters();
                                    analyticsBundle = new Bundle(data1);
                                }

                                // The shared bundle is the same object that later receives
                                // product_id, so AnalyticsParams.extras also sees it for item
                                // links.
                                AnalyticsParams.extras = analyticsBundle;

                                if (url.contains(baseUrl + "/home")) {
                                    FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("home", analyticsBundle);
                                    startSplash(RouterActivity.this);
                                    return;
                                }

                                if (url.contains(baseUrl + "/categories/") || url.contains(baseUrl + "/category")) {
                                    FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("category", analyticsBundle);

                                    DeepLinkRouter.handleCategoryUrl(url);

                                    openMain();
                                    return;
                                }

                                if (url.contains(baseUrl + "/item/") || url.contains(baseUrl + "/item")) {
                                    analyticsBundle.putString("product_id", url.split("/")[url.split("/").length - 1]);

                                    FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("item", analyticsBundle);

                                    DeepLinkRouter.handleItemUrl(url);

                                    openMain();
                                    return;
                                }

                                if (url.contains(baseUrl + "/promotions/") || url.contains(baseUrl + "/promo")) {
                                    FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("promo", analyticsBundle);

                                    DeepLinkRouter.handlePromoUrl(url);

                                    openMain();
                                    return;
                                }

                                // Cart links call no DeepLinkRouter handler; they only mark the
                                // analytics source before opening main.
                                if (url.contains(baseUrl + "/shoppingcart/") || url.contains(baseUrl + "/shopping-cart")) {
                                    FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("cart", analyticsBundle);

                                    AnalyticsParams.source = "cart";

                                    openMain();
                                    return;
                                }

                                if (url.contains(baseUrl + "/order")) {
                                    FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("order", analyticsBundle);

                                    DeepLinkRouter.handleOrderUrl(url);

                                    openMain();
                                    return;
                                }

                                // Reached when the URL matched none of the section prefixes.
                                startSplash(RouterActivity.this);
                            } catch (Exception ex) {
                                startSplash(RouterActivity.this);
                            }
                        } else {
                            startSplash(RouterActivity.this);
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();

                        // A failed link lookup is logged and the app still opens through the
                        // splash screen.
                        startSplash(RouterActivity.this);
                    }
                });
    }

    /**
     * The "router" extra marks the launch as coming from this activity. NEW_TASK together with
     * CLEAR_TASK removes the existing back stack, so the splash screen starts as the task's only
     * activity. The router then finishes itself.
     */
    public static void startSplash(RouterActivity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("router", true);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Opens MainActivity on top of the current task without clearing it, then finishes so this
     * activity does not stay in the back stack.
     */
    public final void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
