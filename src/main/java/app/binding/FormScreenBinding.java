/*
 * Binds the views of a screen layout to typed fields. bind walks a fixed list of ids below the
 * given root and casts each found view to its field's type. At the first null it jumps out of a
 * labeled block, so the id variable still names the missing view when the exception is built.
 * Found views are stored in two steps: most go through the constructor into final fields, then the
 * rest, including a nested promotion-row binding, are written into mutable fields before the
 * instance is returned. A binding is returned only when every listed id was found.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import com.lahza.app.R;

/**
 * There are two kinds of fields. The final ones are fixed by the constructor. The later public
 * ones without final start out null and are filled only by bind, so an instance built directly
 * with the constructor lacks them.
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

    /**
     * divider and separator are typed as plain View, so bind accepts any kind of view under those
     * ids.
     */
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

    /**
     * inputField only needs to be an EditText, while searchField below must be an
     * AppCompatEditText. bind casts to these exact types, so changing the widget class in the
     * layout can fail one lookup but not the other.
     */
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
     * This field is not a view. It holds the binding that bind builds from the view under
     * included_binding, and that binding is created before the lookups that follow it.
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

    /** Looked up by bind(); the cart screen reads it. */
    public View hintView;

    /** Looked up by bind(); the cart screen reads it. */
    public View noticeView;

    /** Looked up by bind(); the cart screen reads it. */
    public View promoSection;

    /** Looked up by bind(); the cart screen reads it. */
    public View promoContainer;

    /** Looked up by bind(); the cart screen reads it. */
    public TextView promoNameText;

    /** Looked up by bind(); the cart screen reads it. */
    public TextView promoButton;

    /** Looked up by bind(); the cart screen reads it. */
    public View promoItemLayout;

    /** Looked up by bind(); the cart screen reads it. */
    public View discountLayout;

    /** The promotion item row included in the content layout. */
    public PromoItemBinding promoItem;

    /**
     * Looks up every bound view of the cart's content layout (cart_content); the first missing
     * one is reported by its resource name, as in a generated binding.
     */
    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is declared outside the labeled block so its
        // last value can still be read after a break.
        int id;
        // Every lookup that returns null breaks out of this block, which skips the constructor and
        // the return. Only a full pass reaches the end. Example: if back_button is found but
        // caption_text is not, the break happens with id set to caption_text, and the message
        // below names that id even when later ids are missing too.
        missingId: {            id = R.id.back_button;
            // findChildViewById searches the root's descendants and returns null when the id is
            // absent. A view that is present under the id but of another class makes the cast
            // throw ClassCastException before the null check is reached.
            MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // Every later block repeats this pattern: set id first, then look up. That keeps id
            // current when a break happens; setting it after the lookup would report the previous
            // view instead.
            id = R.id.caption_text;
            AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            // contact_layout, footer_layout and header_layout must be ConstraintLayout, while
            // actions_layout, form_layout, info_layout and progress_layout must be LinearLayout.
            id = R.id.contact_layout;
            ConstraintLayout contactLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contactLayout == null) {
                break missingId;
            }
            id = R.id.caption2_text;
            AppCompatTextView caption2Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (caption2Text == null) {
                break missingId;
            }
            id = R.id.grid_list;
            RecyclerView gridList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (gridList == null) {
                break missingId;
            }
            id = R.id.phone_text;
            // The TextView cast also accepts subclasses, so an AppCompatTextView or EditText under
            // phone_text binds here. caption_text above, by contrast, demands an
            // AppCompatTextView.
            TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            // avatar_image and logo_image must both be CircleImageView instances; a plain
            // ImageView in the layout fails the cast.
            CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.avatar_card;
            // The card ids (avatar_card, banner_card, third_card, input_card, details_card,
            // footer_card) all cast to androidx CardView. A MaterialCardView passes, because it is
            // a CardView subclass.
            CardView avatarCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (avatarCard == null) {
                break missingId;
            }
            id = R.id.actions_layout;
            LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }
            id = R.id.form_layout;
            LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }
            id = R.id.address_text;
            AppCompatTextView addressText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }
            id = R.id.fee_text;
            TextView feeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }
            id = R.id.banner_card;
            CardView bannerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (bannerCard == null) {
                break missingId;
            }
            id = R.id.divider;
            // Casting to View never fails, so for divider only the presence of the id is checked.
            View divider = (View) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.separator;
            // separator is checked on its own, apart from divider. A layout with only one of the
            // two fails at the other id.
            View separator = (View) ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            id = R.id.footnote_text;
            AppCompatTextView footnoteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }
            id = R.id.footer_layout;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.price_text;
            AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.loading_animation;
            // loading_animation and empty_animation must be LottieAnimationView views. The binding
            // neither starts nor stops either animation.
            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }
            id = R.id.info_layout;
            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.name_text;
            AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.date_text;
            AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            // confirm_button, back_button and secondary_button need a MaterialButton; a plain
            // Button under any of these ids fails the cast.
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.banner_frame;
            FrameLayout bannerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerFrame == null) {
                break missingId;
            }
            id = R.id.extra_text;
            AppCompatTextView extraText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }
            id = R.id.header_layout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.logo_image;
            CircleImageView logoImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.empty_text;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.progress_layout;
            LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.amount_text;
            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.discount_text;
            TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }
            id = R.id.input_field;
            EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }
            id = R.id.third_card;
            CardView thirdCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (thirdCard == null) {
                break missingId;
            }
            id = R.id.link_text;
            AppCompatTextView linkText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }
            id = R.id.error_text;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.code_text;
            TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }
            id = R.id.status_text;
            AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.secondary_button;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.search_field;
            AppCompatEditText searchField = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }
            id = R.id.tag_text;
            AppCompatTextView tagText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }
            id = R.id.included_binding;
            // The included layout's root is kept as a plain View, since it is only passed on to
            // IncludedBinding.bind.
            View includedBindingView = ViewBindings.findChildViewById(rootView, id);
            if (includedBindingView == null) {
                break missingId;
            }
            // Runs as soon as the included root is found, before input_card and the later ids are
            // checked. If it throws, this method ends without a binding.
            IncludedBinding includedBinding = IncludedBinding.bind(includedBindingView);
            id = R.id.input_card;
            CardView inputCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (inputCard == null) {
                break missingId;
            }
            id = R.id.content_frame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }
            // banner_image is the only lookup cast to plain ImageView, so any ImageView subclass,
            // including CircleImageView, is accepted here.
            id = R.id.banner_image;
            ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }
            id = R.id.items_list;
            // items_list and grid_list both need a RecyclerView, and subclasses of it pass as
            // well.
            RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }
            id = R.id.count_text;
            AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.note_text;
            AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.total_text;
            AppCompatTextView totalText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }
            id = R.id.details_card;
            CardView detailsCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (detailsCard == null) {
                break missingId;
            }
            id = R.id.hint_text;
            AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.hint_two_text;
            AppCompatTextView hintTwoText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (hintTwoText == null) {
                break missingId;
            }
            id = R.id.empty_animation;
            LottieAnimationView emptyAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (emptyAnimation == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.detail_text;
            AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.footer_card;
            CardView footerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (footerCard == null) {
                break missingId;
            }
            // From here on, the looked-up views feed the mutable fields, but they are just as
            // required. A missing hint_view or any later id ends in the same exception, even
            // though every constructor view was already found.
            id = R.id.hint_view;
            View hintView = (View) ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }
            id = R.id.notice_view;
            View noticeView = (View) ViewBindings.findChildViewById(rootView, id);
            if (noticeView == null) {
                break missingId;
            }
            id = R.id.promo_section;
            // promo_section, promo_container and promo_item_layout are plain View lookups, so only
            // their presence matters.
            View promoSection = (View) ViewBindings.findChildViewById(rootView, id);
            if (promoSection == null) {
                break missingId;
            }
            id = R.id.promo_container;
            View promoContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (promoContainer == null) {
                break missingId;
            }
            id = R.id.promo_name_text;
            TextView promoNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promoNameText == null) {
                break missingId;
            }
            id = R.id.promo_button;
            // promo_button is read as a TextView, which also covers Button and MaterialButton,
            // since both are TextView subclasses.
            TextView promoButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promoButton == null) {
                break missingId;
            }
            id = R.id.promo_item_layout;
            View promoItemLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (promoItemLayout == null) {
                break missingId;
            }
            id = R.id.discount_layout;
            // discount_layout is a View field here, separate from the discount_text TextView bound
            // earlier.
            View discountLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (discountLayout == null) {
                break missingId;
            }
            id = R.id.promo_item;
            // Like included_binding, the promotion row is found as a plain View and passed to
            // PromoItemBinding.bind.
            View promoItemView = ViewBindings.findChildViewById(rootView, id);
            if (promoItemView == null) {
                break missingId;
            }
            PromoItemBinding promoItem = PromoItemBinding.bind(promoItemView);
            // The instance is created only after every lookup has succeeded, so no partly filled
            // binding leaves this method.
            FormScreenBinding binding = new FormScreenBinding(backButton, captionText, contactLayout, caption2Text, gridList, phoneText, avatarImage, avatarCard, actionsLayout, formLayout, addressText, feeText, bannerCard, divider, separator, footnoteText, footerLayout, priceText, loadingAnimation, infoLayout, nameText, dateText, confirmButton, bannerFrame, extraText, headerLayout, logoImage, valueText, emptyText, progressLayout, amountText, discountText, inputField, thirdCard, linkText, errorText, codeText, statusText, secondaryButton, labelText, searchField, tagText, includedBinding, inputCard, contentFrame, bannerImage, itemsList, countText, noteText, titleText, totalText, detailsCard, hintText, hintTwoText, emptyAnimation, subtitleText, detailText, footerCard);
            // These nine writes happen before the return, so every binding that bind hands out has
            // its eight mutable views non-null, and promoItem holds whatever PromoItemBinding.bind
            // returned.
            binding.hintView = hintView;
            binding.noticeView = noticeView;
            binding.promoSection = promoSection;
            binding.promoContainer = promoContainer;
            binding.promoNameText = promoNameText;
            binding.promoButton = promoButton;
            binding.promoItemLayout = promoItemLayout;
            binding.discountLayout = discountLayout;
            binding.promoItem = promoItem;
            // The return sits inside the block, so control can only reach the code after the
            // closing brace through a break.
            return binding;
        }
        // Reached only through a break. The String named missingId does not clash with the label,
        // because labels and variables have separate namespaces. getResourceName turns the numeric
        // id into a name of the form package:type/entry, ending in id/caption_text in the example
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers are not forced to handle a layout that
        // lacks a required view. concat joins the fixed prefix and the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
