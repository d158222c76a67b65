/*
 * Shows a full-width dialog with the promised time, the order type and address, a static map of
 * the location and, for branch orders, an optional branch photo. The caller fills the public
 * fields before showing it. onCreateView reads those fields once to build the view, so later
 * changes are not shown. Texts come from AppCache translations with English fallbacks. Button
 * clicks go to handler objects built from this fragment, and both cancel and dismiss call
 * listener.close().
 */
package app.obvenix;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.OrderType;

import app.core.AppCache;
import app.core.LanguageManager;
import app.ui.clicks.ClickHandler;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import listeners.IndexedClickListener;
import profile.ui.ActionClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

 public class PromisedTimeDialog extends DialogFragment {

    /**
     * Called on cancel and on dismiss without a null check, so it must be set before the dialog
     * can be cancelled or dismissed.
     */
    public PromisedTimeListener listener;
    /**
     * Shown as the number before the translated "mins" word, e.g. 25 becomes "25 mins".
     */
    public int minutes;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Selects the labels and icons; the switch in onCreateView reads it without a null check, so
     * it must be set before the view is built.
     */
    public OrderType orderType;
    public String address;
    /**
     * When null or empty, the branch icon is shown instead of a photo.
     */
    public String branchImageUrl;
    /**
     * Centre of the static map; it is read without a null check, so it must be set before the view
     * is built.
     */
    public LatLng location;

    /**
     * The class itself calls only close().
     */
    public interface PromisedTimeListener {
        void onConfirm();
        void onChange();
        void close();
    }


    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {

        // Remove Title

        Dialog dialog = getDialog();
        // The title bar is removed only when a dialog exists; the feature is requested here,
        // before the dialog's content view is set from the returned view.
        if (null != dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflate View

        View view = inflater.inflate(R.layout.fragment_dialog_promised_time, container, false);

        MaterialButton confirm = view.findViewById(R.id.confirm);
        TextView title = view.findViewById(com.garvatro.R.id.title);
        ImageButton close = view.findViewById(R.id.buttonClose);
        ImageView homeIcon = view.findViewById(R.id.homeIcon);
        TextView labelReady = view.findViewById(R.id.labelReady);
        TextView textMins = view.findViewById(R.id.mins);
        TextView textType = view.findViewById(R.id.type);
        TextView textAddress = view.findViewById(R.id.address);
        ImageView locationIcon = view.findViewById(R.id.rectangleIcon);
        ImageView staticMap = view.findViewById(R.id.staticMap);
        ImageView branchImage = view.findViewById(R.id.branchImage);
        MaterialButton btnChange = view.findViewById(R.id.btn_change);
        MaterialCardView card = view.findViewById(R.id.card);
        card.setBackgroundResource(R.color.page_background_color);

        // The count is shown as given; e.g. 0 shows "0 mins".
        textMins.setText(minutes + " " + AppCache.getInstance().getTranslationOrDefault("mins", "mins"));
        btnChange.setText(AppCache.getInstance().getTranslation("change"));
        confirm.setText(AppCache.getInstance().getTranslationOrDefault("confirm_caps",
                "CONFIRM"));
        textAddress.setText(address);

        // Defaults are photo hidden and icon shown; only the branch cases with a non-empty
        // branchImageUrl swap them.
        branchImage.setVisibility(View.GONE);
        homeIcon.setVisibility(View.VISIBLE);

        // Curbside gets its own label here, and the PICKUP/CURBSIDE case below keeps it; DELIVERY
        // and DINE_IN overwrite textType, so in practice this else only labels PICKUP.
        if(orderType != null && orderType.equals(OrderType.CURBSIDE)) {
            textType.setText(AppCache.getInstance().getTranslationOrDefault("curbside_pickup_from_caps",
                    "CURBSIDE PICKUP FROM"));
        } else {
            textType.setText(AppCache.getInstance().getTranslationOrDefault("pickup_from_label",
                    "PICKUP FROM"));
        }


        switch (orderType) {
            case PICKUP: case CURBSIDE:
                locationIcon.setVisibility(View.VISIBLE);
                labelReady.setText(AppCache.getInstance().getTranslationOrDefault(
                        "pickup_ready_label", "Your order will be ready in"));
                homeIcon.setImageResource(R.drawable.branch_icon);
                if (branchImageUrl != null && !branchImageUrl.isEmpty()) {
                    homeIcon.setVisibility(View.GONE);
                    branchImage.setVisibility(View.VISIBLE);
                    // Glide loads asynchronously, crops to fill the view, then rounds the corners
                    // by the 12dp dimension in pixels; memory and full disk caching let a reopened
                    // dialog reuse the image.
                    Glide.with(requireActivity())
                            .load(branchImageUrl)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new CenterCrop(),
                                    new RoundedCorners(requireActivity().getResources().
                                            getDimensionPixelSize(R.dimen.category_icon_12dp)))
                            .into(branchImage);
                }
                break;
            case DELIVERY:
                // Delivery hides the location marker and uses the home icon, and no branch photo
                // is loaded, so branchImage stays hidden.
                locationIcon.setVisibility(View.GONE);
                labelReady.setText(AppCache.getInstance().getTranslationOrDefault(
                        "delivery_ready_label", "Your order will be delivered in"));
                textType.setText(AppCache.getInstance().getTranslationOrDefault(
                        "deliver_to_caps", "DELIVER TO"));
                homeIcon.setImageResource(R.drawable.home_icon);
                break;
            case DINE_IN:
                locationIcon.setVisibility(View.VISIBLE);
                labelReady.setText(AppCache.getInstance().getTranslationOrDefault(
                        "pickup_ready_label", "Your order will be ready in"));
                textType.setText(AppCache.getInstance().getTranslationOrDefault(
                        "dining_at_caps", "DINING AT"));
                homeIcon.setImageResource(R.drawable.branch_icon);
                // Same photo handling as pickup, with its own label and heading.
                if (branchImageUrl != null && !branchImageUrl.isEmpty()) {
                    branchImage.setVisibility(View.VISIBLE);
                    homeIcon.setVisibility(View.GONE);
                    Glide.with(requireActivity())
                            .load(branchImageUrl)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new CenterCrop(),
                                    new RoundedCorners(requireActivity().getResources().
                                            getDimensionPixelSize(R.dimen.category_icon_12dp)))
                            .into(branchImage);
                }
                break;
        }

        // Load map

        String language = "en";
        // Map labels are Arabic only when the saved locale tag is "ar" in any letter case; any
        // other tag, such as "fr", gets English.
        if (!LanguageManager.getInstance().getSavedLocaleTag().equalsIgnoreCase("ar"))
            language = "en";
        else
            language = "ar";


        // The key is stored Base64-encoded in resources and decoded at runtime before being put
        // into the URL.
        String encodedApiKey = getResources().getString(R.string.google_maps_api_key_encoded);
        String googleMapsApiKey = new String(Base64.decode(encodedApiKey, Base64.DEFAULT));
        // Example: a location of 31.95, 35.91 gives center=31.95,35.91 at zoom 15 with a 400x400
        // image, which CenterCrop then fits to the view.
        String url = "https://maps.googleapis.com/maps/api/staticmap?language=" + language + "&center="
                + location.latitude + "," + location.longitude
                + "&zoom=15&size=400x400" +
                "&key=" + googleMapsApiKey;
        Glide.with(requireActivity())
                .load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop())
                .into(staticMap);

        // Close, confirm and change each get a handler built from this fragment and a fixed index;
        // the handler classes decide what each click does.
        close.setOnClickListener(new ClickHandler(this,19));

        // Set Title
        title.setText(AppCache.getInstance().getTranslationOrDefault("promised_time_caps", "PROMISED TIME").toUpperCase());

        // Confirm Button

        confirm.setOnClickListener(new IndexedClickListener(this,19));

        // Change Button

        btnChange.setOnClickListener(new ActionClickListener(this,13));

        return view;
    }

    @Override
    public void onStart() {
        // The window settings run after super.onStart, when the dialog and its window exist; the
        // width fills the screen and the height follows the content.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {

            // Width to MATCH_PARENT, height to WRAP_CONTENT
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);

            // Transparent window background
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Set soft input mode
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // Set status bar color
            TypedValue value = new TypedValue();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(value.data);
        }
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        listener.close();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first so the fragment finishes its own dismissal before the listener is told.
        super.onDismiss(dialog);
        listener.close();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
