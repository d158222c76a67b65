package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds every bound view of the form screen. The constructor stores each argument in the field of
 * the same name, and all are non-null.
 */
public final class FormScreenBinding {
    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final ConstraintLayout contactLayout;

    @NonNull
    public final AppCompatTextView caption2Text;

    @NonNull
    public final RecyclerView gridList;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final CardView avatarCard;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final CardView bannerCard;

    @NonNull
    public final View divider;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView footnoteText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final FrameLayout bannerFrame;

    @NonNull
    public final AppCompatTextView extraText;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final CircleImageView logoImage;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final CardView thirdCard;

    @NonNull
    public final AppCompatTextView linkText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final AppCompatEditText searchField;

    @NonNull
    public final AppCompatTextView tagText;

    /**
     * Binding of an included layout, not a plain view.
     */
    @NonNull
    public final IncludedBinding includedBinding;

    @NonNull
    public final CardView inputCard;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final CardView detailsCard;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView hintTwoText;

    @NonNull
    public final LottieAnimationView emptyAnimation;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final CardView footerCard;

    /**
     * There are many same-typed parameters next to each other, such as TextView and
     * AppCompatTextView runs. The compiler cannot catch a swap among them, so callers must keep
     * this exact order.
     */
    public FormScreenBinding(@NonNull MaterialButton backButton,
            @NonNull AppCompatTextView captionText, @NonNull ConstraintLayout contactLayout,
            @NonNull AppCompatTextView caption2Text, @NonNull RecyclerView gridList,
            @NonNull TextView phoneText, @NonNull CircleImageView avatarImage,
            @NonNull CardView avatarCard, @NonNull LinearLayout actionsLayout,
            @NonNull LinearLayout formLayout, @NonNull AppCompatTextView addressText,
            @NonNull TextView feeText, @NonNull CardView bannerCard, @NonNull View divider,
            @NonNull View separator, @NonNull AppCompatTextView footnoteText,
            @NonNull ConstraintLayout footerLayout, @NonNull AppCompatTextView priceText,
            @NonNull LottieAnimationView loadingAnimation, @NonNull LinearLayout infoLayout,
            @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView dateText,
            @NonNull MaterialButton confirmButton, @NonNull FrameLayout bannerFrame,
            @NonNull AppCompatTextView extraText, @NonNull ConstraintLayout headerLayout,
            @NonNull CircleImageView logoImage, @NonNull TextView valueText,
            @NonNull TextView emptyText, @NonNull LinearLayout progressLayout,
            @NonNull TextView amountText, @NonNull TextView discountText,
            @NonNull EditText inputField, @NonNull CardView thirdCard,
            @NonNull AppCompatTextView linkText, @NonNull TextView errorText,
            @NonNull TextView codeText, @NonNull AppCompatTextView statusText,
            @NonNull MaterialButton secondaryButton, @NonNull TextView labelText,
            @NonNull AppCompatEditText searchField, @NonNull AppCompatTextView tagText,
            @NonNull IncludedBinding includedBinding, @NonNull CardView inputCard,
            @NonNull FrameLayout contentFrame, @NonNull ImageView bannerImage,
            @NonNull RecyclerView itemsList, @NonNull AppCompatTextView countText,
            @NonNull AppCompatTextView noteText, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView totalText, @NonNull CardView detailsCard,
            @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView hintTwoText,
            @NonNull LottieAnimationView emptyAnimation, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView detailText, @NonNull CardView footerCard) {
        this.backButton = backButton;
        this.captionText = captionText;
        this.contactLayout = contactLayout;
        this.caption2Text = caption2Text;
        this.gridList = gridList;
        this.phoneText = phoneText;
        this.avatarImage = avatarImage;
        this.avatarCard = avatarCard;
        this.actionsLayout = actionsLayout;
        this.formLayout = formLayout;
        this.addressText = addressText;
        this.feeText = feeText;
        this.bannerCard = bannerCard;
        this.divider = divider;
        this.separator = separator;
        this.footnoteText = footnoteText;
        this.footerLayout = footerLayout;
        this.priceText = priceText;
        this.loadingAnimation = loadingAnimation;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.dateText = dateText;
        this.confirmButton = confirmButton;
        this.bannerFrame = bannerFrame;
        this.extraText = extraText;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.valueText = valueText;
        this.emptyText = emptyText;
        this.progressLayout = progressLayout;
        this.amountText = amountText;
        this.discountText = discountText;
        this.inputField = inputField;
        this.thirdCard = thirdCard;
        this.linkText = linkText;
        this.errorText = errorText;
        this.codeText = codeText;
        this.statusText = statusText;
        this.secondaryButton = secondaryButton;
        this.labelText = labelText;
        this.searchField = searchField;
        this.tagText = tagText;
        this.includedBinding = includedBinding;
        this.inputCard = inputCard;
        this.contentFrame = contentFrame;
        this.bannerImage = bannerImage;
        this.itemsList = itemsList;
        this.countText = countText;
        this.noteText = noteText;
        this.titleText = titleText;
        this.totalText = totalText;
        this.detailsCard = detailsCard;
        this.hintText = hintText;
        this.hintTwoText = hintTwoText;
        this.emptyAnimation = emptyAnimation;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerCard = footerCard;
    }
}
