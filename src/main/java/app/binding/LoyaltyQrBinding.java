/*
 * Collects the views of the loyalty redemption's QR screen into final fields filled by a single
 * constructor. Twelve parameters fill sixteen fields, because some arguments are stored under more
 * than one name. Names that share a view hold the same object, so a visibility or text change made
 * through either name shows under both.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ToolbarBinding;

/**
 * Binding for the loyalty redemption's QR screen (activity_loyalty_qr). Some views are read
 * under two names: the regenerate button is generateCode and generateButton (and the notice shown
 * once the code has expired, expiredLayout), the expiry row is timerText and countdownLayout, the
 * promo code is promoCode and codeText.
 */
public final class LoyaltyQrBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView generateCode;
    @NonNull
    public final TextView generateButton;
    @NonNull
    public final View expiredLayout;
    @NonNull
    public final LinearLayout timerText;
    @NonNull
    public final LinearLayout countdownLayout;
    @NonNull
    public final ImageView qrImage;
    /**
     * Imported from the binding package, so this is that package's ToolbarBinding, not the one
     * MainActivityBinding uses in app.binding; the two types are not interchangeable.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView claimDiscountInStore;
    @NonNull
    public final TextView scanQrCode;
    @NonNull
    public final TextView claimYourDiscount;
    @NonNull
    public final TextView whenComeToOrder;
    @NonNull
    public final TextView expiryText;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final TextView promoCode;
    @NonNull
    public final TextView codeText;

    /**
     * No lookup happens here: the caller passes each view, and the constructor stores it as given,
     * so the NonNull markers are kept only by the caller.
     */
    public LoyaltyQrBinding(@NonNull ConstraintLayout root, @NonNull TextView regenerateButton,
            @NonNull LinearLayout expiryLayout, @NonNull ImageView qrImage, @NonNull ToolbarBinding toolbar,
            @NonNull TextView claimInStore, @NonNull TextView claimInStoreSub,
            @NonNull TextView claimYourDiscount, @NonNull TextView claimYourDiscountSub,
            @NonNull TextView expiry, @NonNull TextView expiryTime, @NonNull TextView promoCode) {
        this.root = root;
        // One argument goes into three fields here and on the next two lines. Because
        // expiredLayout is typed View, it offers only plain View methods, even though it holds the
        // same TextView.
        this.generateCode = regenerateButton;
        this.generateButton = regenerateButton;
        this.expiredLayout = regenerateButton;
        this.timerText = expiryLayout;
        this.countdownLayout = expiryLayout;
        this.qrImage = qrImage;
        this.toolbar = toolbar;
        this.claimDiscountInStore = claimInStore;
        this.scanQrCode = claimInStoreSub;
        this.claimYourDiscount = claimYourDiscount;
        this.whenComeToOrder = claimYourDiscountSub;
        this.expiryText = expiry;
        this.countdownText = expiryTime;
        this.promoCode = promoCode;
        this.codeText = promoCode;
    }
}
