/*
 * Handles clicks whose meaning depends on kind, with host, value and extra holding different
 * objects per kind. Kind 14 closes a Dialog, kind 0 opens a map to an order's store, and kind 1
 * opens a CMS page in BrowserActivity. Kind 2 checks a typed password and opens the
 * environment-switch dialog, and any other kind passes a menu category and item to a Function2
 * callback. The constructor stores the three objects untyped, so each branch casts them, and
 * objects of other types throw ClassCastException on click.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.core.StringUtils;
import network.ApiConstants;
import app.ui.main.ProdEnvSwitchListener;
import app.ui.main.StagingEnvSwitchListener;

import com.lahza.app.R;
import com.ixravel.browser.BrowserActivity;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.cms.CmsPage;
import com.ixravel.util.obfuscator.Keychain;
import com.ixravel.util.obfuscator.ObfuscatorKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {


    /**
     * Kind 0 holds the Store, kind 1 MainActivity, kind 2 the password EditText, kind 14 the
     * Dialog, and any other kind the Function2 callback.
     */
    public final Object host;

    /**
     * Kind 0 holds the OrderDetails, kind 1 the page title String, kind 2 MainActivity, and any
     * other kind the MenuCategory; it is null for kind 14.
     */
    public final Object value;

    /**
     * Kind 0 holds the OrderFragment, kind 1 the CmsPage, kind 2 the password Dialog, and any
     * other kind the MenuItem.
     */
    public final Object extra;

    public final int kind;

    public DialogClickListener(Object host, Object value, Object extra, int kind) {
        this.kind = kind;
        this.host = host;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Kind 14: the host is a Dialog that the click closes (the environment switch's cancel).
     */
    public DialogClickListener(Object host, int kind) {
        // Value and extra are left null; kind 14 reads host alone.
        this(host, null, null, kind);
    }

    public void onClick(View v) {
        switch (kind) {
            case 14: {
                ((Dialog) host).dismiss();
                break;
            }
            case 0: {
                Store store = (Store)host;
                OrderDetails orderDetails = (OrderDetails)value;
                OrderFragment fragment   = (OrderFragment)extra;

                // A null store skips the click entirely; orderDetails and fragment are read only
                // once a store is present.
                if (store != null) {
                    Intent intent;
                    // delivery orders get driving directions, pickup orders just show the store
                    if (!StringUtils.equals(orderDetails.getDeliveryOption(), "to-go")
                            && !StringUtils.equals(orderDetails.getDeliveryOption(), "pickup")
                            && !StringUtils.equals(orderDetails.getDeliveryOption(), "\u0627\u0645\u0633\u0643")) {
                        // Builds a Google Maps directions URL under maps/dir/, where the empty
                        // path segment adds the trailing slash. It carries api=1 and
                        // travelmode=driving, with the customer's lat,lng as origin and the
                        // store's lat,lng as destination.
                        Uri.Builder builder = new Uri.Builder().scheme("https").authority("www.google.com")
                                .appendPath("maps").appendPath("dir").appendPath("")
                                .appendQueryParameter("api", "1").appendQueryParameter("travelmode", "driving")
                                .appendQueryParameter("origin", orderDetails.getCustomerLat() + "," + orderDetails.getCustomerLng())
                                .appendQueryParameter("destination",
                                        store.getAttributes().getLat() + "," + store.getAttributes().getLng());
                        intent = new Intent("android.intent.action.VIEW", builder.build());
                    } else {
                        // The map opens a geo URI with the store's coordinates and zoom 16, for
                        // example geo:24.7,46.6?z=16; setPackage then limits the intent to the
                        // Google Maps app.
                        Uri uri = Uri.parse(new StringBuilder("geo:")
                                .append(store.getAttributes().getLat()).append(',')
                                .append(store.getAttributes().getLng()).append("?z=16").toString());
                        intent = new Intent("android.intent.action.VIEW", uri);
                        intent.setPackage("com.google.android.apps.maps");
                    }
                    fragment.startActivity(intent);
                }
                break;
            }
            case 1: {
                MainActivity activity   = (MainActivity)host;
                String naming = (String)value;
                CmsPage caloriesPage = (CmsPage)extra;

                // Drawers are closed before BrowserActivity starts; the title and the page URL go
                // to it as extras.
                activity.binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(activity, BrowserActivity.class);
                intent.putExtra("title", naming);
                intent.putExtra("url", caloriesPage.getAttributes().getUrl());
                activity.startActivity(intent);
                break;
            }
            case 2: {
                EditText password   = (EditText)host;
                MainActivity activity = (MainActivity)value;
                Dialog dialog = (Dialog)extra;

                // The typed text must exactly equal the value returned for Keychain's ENV_PASSWORD
                // entry; the comparison is case-sensitive.
                if (Intrinsics.areEqual(ObfuscatorKt.reveal(Keychain.INSTANCE.getENV_PASSWORD()), password.getText().toString())) {
                    try {
                        boolean isLive;
                        // isLive is true only outside the debug environment, and both switch
                        // buttons receive it.
                        if (!ApiConstants.isDebugEnvironment()) {
                            isLive = true;
                        } else {
                            isLive = false;
                        }
                        // The toast names the current target by comparing the base URL, ignoring
                        // case, with the develop and staging endpoints; any other URL is reported
                        // as Production. Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(activity,
                                "App is currently pointed to " + (ApiConstants.getBaseUrl()
                                .equalsIgnoreCase("https://dev-api.ordering.example/") ? "Develop"
                                : ApiConstants.getBaseUrl().equalsIgnoreCase("https://staging-api.ordering.example/") ? "Staging"
                                : "Production") + ".", 0).show();
                        activity.dismissDialogs();
                        Dialog envDialog = new Dialog(activity);
                        // Open dialogs have been closed first; window feature 1 is
                        // Window.FEATURE_NO_TITLE.
                        envDialog.requestWindowFeature(1);
                        envDialog.setCancelable(true);
                        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_env_switch, null, false);
                        envDialog.setContentView(content);
                        View productionButton = (TextView) content.findViewById(R.id.btn_production);
                        View stagingButton = (TextView) content.findViewById(R.id.btn_staging);
                        // Both button listeners receive the new dialog, isLive and the activity.
                        productionButton.setOnClickListener(new ProdEnvSwitchListener(envDialog, isLive, activity));
                        stagingButton.setOnClickListener(new StagingEnvSwitchListener(envDialog, isLive, activity));
                        // checkNotNull throws if the dialog has no window, and that throw, like
                        // any other in this block, is only printed by the catch below.
                        Window window = envDialog.getWindow();
                        Intrinsics.checkNotNull(window);
                        // Colour 0 is fully transparent, so only the inflated layout draws a
                        // background.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        envDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // After a correct password the password dialog is dismissed even if building
                    // the switch dialog failed.
                    dialog.dismiss();
                } else {
                    // A wrong password leaves the password dialog open.
                    Toast.makeText(activity, "Wrong password, could not continue.", Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                // Kinds other than 0, 1, 2 and 14 call the callback with (category, item), and its
                // return value is ignored.
                Function2 onSelect = (Function2)host;
                MenuCategory menuCategory = (MenuCategory)value;
                MenuItem menuItem = (MenuItem)extra;

                onSelect.invoke(menuCategory, menuItem);
                break;
            }

        }
    }
}
