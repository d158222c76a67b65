/*
 * Wraps a deferred action as a Runnable that holds an integer selector and two untyped captured
 * objects, so one class can carry many unrelated callbacks through a Handler or similar queue. The
 * constructor stores the objects in name and idValue. run switches on classId and casts them back
 * to the types that case expects, so a caller must pair each selector with matching objects or run
 * throws ClassCastException. Cases forward a font, finish a job, notify favorites or menu screens,
 * set QR images, or show a message on the host activity. Case 5 fills the cart's promotion row
 * from a menu item.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.q0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import app.binding.FormScreenBinding;
import app.binding.LoyaltyQrBinding;
import app.campaign.CartPresenter;
import cart.listeners.CartFragmentActionListener;
import cart.listeners.CartFragmentClickListener;
import app.core.AppCache;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.errors.ShowErrorAction;
import androidx.core.content.res.ResourcesCompat.FontCallback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.errors.CartBinding;
import app.loyalty.redeem.LoyaltyQrCountdownTimer;
import modifiers.ModifierHelper;
import modifiers.ModifierPriceHelper;
import app.core.StringUtils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.cart.views.ImageLoadListener;
import com.ixravel.cart.views.ItemNotesWatcher;
import com.ixravel.favorites.FavoritesFragment;
import com.ixravel.loyalty.LoyaltyQrActivity;
import com.ixravel.loyalty.LoyaltyQrCodeDialog;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.cart.views.ShowToastAction;
import com.ixravel.promotions.views.PromotionsFragment;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

/* Runs one of several deferred callbacks, chosen by classId, on the two captured objects. */
public final class CallbackTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 10 each have a case, where 2 and 3 share one. Any
     * other value falls to the default, which treats the captured objects as a PromotionsFragment
     * and an error string.
     */
    public final int classId;
    /**
     * Holds the constructor's second argument. Its type depends on classId, for example a Typeface
     * in case 0, a Violation in case 1, or the CartFragment in case 5.
     */
    public final Object idValue;
    /**
     * Holds the constructor's first argument, usually the receiver or main subject of the chosen
     * case, such as the FontCallback in case 0 or the MenuItem in case 5.
     */
    public final Object name;

    @Override // java.lang.Runnable
    public final void run() {
        // Stays null unless case 10 or the default finds that the host activity is a BaseActivity.
        // When it stays null, those two branches show nothing.
        BaseActivity baseActivity = null;
        switch (this.classId) {
            case 0:
                ((FontCallback) this.name).onFontRetrieved((Typeface) this.idValue);
                return;
            case 1:
                // Case 1 reads name as the text naming where the violation happened.
                String str = (String) this.name;
                Violation violation = (Violation) this.idValue;
                FragmentStrictMode fragmentStrictMode = FragmentStrictMode.INSTANCE;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                // The violation is logged with its stack trace and then rethrown, so this case
                // always ends by throwing on the thread that runs the task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);
                throw violation;
            case 2:
            case 3:
                // A profile installer's delayed write (case 2) and a database library's query
                // refresh (case 3): those internals are left out of the build, and no app code
                // makes these kinds.
                throw new IllegalStateException("No task of kind " + classId);
            case 4:
                // Case 4 passes false as jobFinished's reschedule flag, so the system treats the
                // job as done and does not retry it.
                JobService jobService = (JobInfoSchedulerService) this.name;
                JobParameters jobParameters = (JobParameters) this.idValue;
                jobService.jobFinished(jobParameters, false);
                return;
            case 5:
                // Case 5 builds the cart's promotion row from a menu item: banner, image, name, a
                // comma-joined summary of selected options, price, edit button, quantity and
                // notes. cartFragment.binding is null-checked before each use. A null value throws
                // an uninitialized-property error that names binding, except inside the image try
                // block, where the catch only prints it.
                final MenuItem menuItem = (MenuItem) this.name;
                final CartFragment cartFragment = (CartFragment) this.idValue;
                int i2 = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuItem, "$menuItem");
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                CartBinding cartBinding = cartFragment.binding;
                String str3 = "binding";
                if (cartBinding != null) {
                    ((FormScreenBinding) cartBinding.main).bannerFrame.setVisibility(View.VISIBLE);
                    String image = menuItem.getAttributes().getImage();
                    // A missing image, the literal text "null", an empty string, or any URL whose
                    // lower-cased form contains default-image.png is replaced by the fixed default
                    // image URL. For example, "/img/Default-Image.PNG" lowers to a string
                    // containing the marker, so it is replaced.
                    if (image != null && !StringUtils.equals(image, "null") && image.length() != 0) {
                        // Lower-casing uses the device's default locale, so that locale's case
                        // rules decide whether the marker matches.
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        String lowerCase = image.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        if (lowerCase.contains("default-image.png")) {
                            image = "https://cdn.images.example/system/default-image.png";
                        }
                    } else {
                        image = "https://cdn.images.example/system/default-image.png";
                    }
                    // Any exception while setting up the image load is only printed, and the rest
                    // of the row is still filled. When the fragment has no activity, the image
                    // step is skipped.
                    try {
                        FragmentActivity activity = cartFragment.getActivity();
                        if (activity != null) {
                            // Glide may serve this URL from both the memory cache and the disk
                            // cache. It crops the image to fill the view and reports the result to
                            // an ImageLoadListener tied to the fragment.
                            com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(activity).load(image).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.centerCropTransform()).listener(new ImageLoadListener(cartFragment));
                            CartBinding imageBinding = cartFragment.binding;
                            if (imageBinding != null) {
                                requestBuilder.into(((FormScreenBinding) imageBinding.main).promoItem.promotionImage);
                            } else {
                                // This throw happens inside the try, so the catch below prints it
                                // instead of stopping the row.
                                Intrinsics.throwUninitializedPropertyAccessException(str3);
                                throw null;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CartBinding nameBinding = cartFragment.binding;
                    if (nameBinding != null) {
                        ((FormScreenBinding) nameBinding.main).promoItem.promotionName.setText(menuItem.getAttributes().getName());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(str3);
                        throw null;
                    }
                    // The summary lists each selected option as name(quantity), with ", " between
                    // entries. i3 stays 1 until the first entry is written, so no separator leads
                    // the text. For example, a selected size Large with quantity 1 and another
                    // option Cola with quantity 2 give "Large(1), Cola(2)", in the saved locale's
                    // names and digits.
                    StringBuilder sb = new StringBuilder();
                    int i3 = 1;
                    // Options from the size iterator come first. i4 counts every option seen, and
                    // i5 keeps the position of the last selected one, which later picks the combo
                    // entry. With three options and only the second selected, i5 ends as 1. With
                    // none selected, it stays 0.
                    Iterator<ModifierItem> it = ModifierHelper.getModifierIterator(menuItem);
                    int i4 = 0;
                    int i5 = 0;
                    while (it.hasNext()) {
                        ModifierItem next = it.next();
                        Intrinsics.checkNotNullExpressionValue(next, "menuItem.sizes.modifierItems");
                        ModifierItem modifierItem = next;
                        if (modifierItem.getAttributes().isSelected()) {
                            if (i3 == 0) {
                                sb.append(", ");
                            } else {
                                i3 = 0;
                            }
                            // The quantity is turned into text and then passed through
                            // localizeDigits, so the digits follow the app's saved language.
                            sb.append(modifierItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()) + "(" + InputValidator.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
                            i5 = i4;
                        }
                        i4++;
                    }
                    // Options from q0_2.g come next. They use the same format and separator rule
                    // but leave i5 untouched.
                    Iterator<ModifierItem> it2 = q0_2.g(menuItem);
                    while (it2.hasNext()) {
                        ModifierItem next2 = it2.next();
                        Intrinsics.checkNotNullExpressionValue(next2, "menuItem.drinks.modifierItems");
                        ModifierItem modifierItem2 = next2;
                        if (modifierItem2.getAttributes().isSelected()) {
                            if (i3 == 0) {
                                sb.append(", ");
                            } else {
                                i3 = 0;
                            }
                            sb.append(modifierItem2.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()) + "(" + InputValidator.localizeDigits(String.valueOf(modifierItem2.getAttributes().getQuantity())) + ")");
                        }
                    }
                    // Options from the fries iterator follow, with the same format and separator
                    // rule.
                    Iterator<ModifierItem> it3 = ModifierPriceHelper.getFriesIterator(menuItem);
                    while (it3.hasNext()) {
                        ModifierItem next3 = it3.next();
                        Intrinsics.checkNotNullExpressionValue(next3, "menuItem.fries.modifierItems");
                        ModifierItem modifierItem3 = next3;
                        if (modifierItem3.getAttributes().isSelected()) {
                            if (i3 == 0) {
                                sb.append(", ");
                            } else {
                                i3 = 0;
                            }
                            sb.append(modifierItem3.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()) + "(" + InputValidator.localizeDigits(String.valueOf(modifierItem3.getAttributes().getQuantity())) + ")");
                        }
                    }
                    // z is true only when the cache holds an order store. The location-id checks
                    // below apply only in that case.
                    boolean z = AppCache.getInstance().getOrderStore() != null;
                    // A modifier group is skipped when the store's id is in the group's location
                    // ids, or when its visibility config's initial value equals "hidden".
                    // Otherwise, each selected item in the group is listed unless that item's own
                    // location ids contain the store id.
                    Iterator<ModifierGroup> it4 = menuItem.getModifierGroups().iterator();
                    while (true) {
                        // z2 is reset for every group, so one excluded group does not carry its
                        // exclusion over to the next.
                        boolean z2 = false;
                        if (!it4.hasNext()) {
                            break;
                        }
                        ModifierGroup next4 = it4.next();
                        Intrinsics.checkNotNullExpressionValue(next4, "menuItem.modifierGroups");
                        ModifierGroup modifierGroup = next4;
                        VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                        if (z && modifierGroup.getLocationIds().contains(AppCache.getInstance().getOrderStore().getId())) {
                            z2 = true;
                        }
                        if (!z2 && (visibilityConfig == null || visibilityConfig.getInitialValue() == null || !StringUtils.equals(visibilityConfig.getInitialValue(), "hidden"))) {
                            for (Iterator<ModifierItem> it5 = modifierGroup.getModifierItems().iterator(); it5.hasNext(); ) {
                                ModifierItem next5 = it5.next();
                                Intrinsics.checkNotNullExpressionValue(next5, "modifierGroup.modifierItems");
                                ModifierItem modifierItem4 = next5;
                                // Without a store, only the selection flag decides whether an item
                                // is listed.
                                if ((!z || !modifierItem4.getLocationIds().contains(AppCache.getInstance().getOrderStore().getId())) && modifierItem4.getAttributes().isSelected()) {
                                    if (i3 == 0) {
                                        sb.append(", ");
                                    } else {
                                        i3 = 0;
                                    }
                                    sb.append(modifierItem4.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()) + "(" + InputValidator.localizeDigits(String.valueOf(modifierItem4.getAttributes().getQuantity())) + ")");
                                }
                            }
                        }
                    }
                    // Options attached directly to the menu item come last among plain options.
                    // They use the same store exclusion and selection test as grouped items.
                    Iterator<ModifierItem> it6 = menuItem.getModifierItems().iterator();
                    while (it6.hasNext()) {
                        ModifierItem next6 = it6.next();
                        Intrinsics.checkNotNullExpressionValue(next6, "menuItem.modifierItems");
                        ModifierItem modifierItem5 = next6;
                        if ((!z || !modifierItem5.getLocationIds().contains(AppCache.getInstance().getOrderStore().getId())) && modifierItem5.getAttributes().isSelected()) {
                            if (i3 == 0) {
                                sb.append(", ");
                            } else {
                                i3 = 0;
                            }
                            sb.append(modifierItem5.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()) + "(" + InputValidator.localizeDigits(String.valueOf(modifierItem5.getAttributes().getQuantity())) + ")");
                        }
                    }
                    // The combo entry is read at index i5. If the combo list is shorter than i5 +
                    // 1, the lookup throws, the catch only prints it, and the summary keeps what
                    // was appended before.
                    try {
                        if (menuItem.isCombo) {
                            // The combo entry follows the index of the last selected size
                            Iterator<MenuItemComponents> it7 = menuItem.combo.get(i5).components.iterator();
                            while (it7.hasNext()) {
                                MenuItemComponents next7 = it7.next();
                                Intrinsics.checkNotNullExpressionValue(next7, "menuItem.combo[trueIndex].components");
                                Iterator<ComponentModifierItem> it8 = next7.items.iterator();
                                while (it8.hasNext()) {
                                    ComponentModifierItem next8 = it8.next();
                                    Intrinsics.checkNotNullExpressionValue(next8, "components.items");
                                    ComponentModifierItem componentModifierItem = next8;
                                    if (componentModifierItem.selected) {
                                        // For sandwich-only items the component's own name is left
                                        // out, but its selected modifiers below are still listed.
                                        if (!menuItem.isSandwichOnly) {
                                            if (i3 == 0) {
                                                sb.append(", ");
                                            } else {
                                                i3 = 0;
                                            }
                                            StringBuilder sb2 = new StringBuilder();
                                            String savedLocaleTag = LanguageManager.getInstance().getSavedLocaleTag();
                                            Translated translated = componentModifierItem.name;
                                            Intrinsics.checkNotNullExpressionValue(translated, "item.name");
                                            String value;
                                            String message;
                                            // The component's name is chosen by locale tag:
                                            // English for en-us, French for fr, and Arabic for any
                                            // other tag. It is always shown with a fixed quantity
                                            // of 1 in localized digits.
                                            if (StringUtils.equals(savedLocaleTag, "en-us")) {
                                                value = translated.getEnglish();
                                                message = "{\n            name.english\n        }";
                                            } else {
                                                value = StringUtils.equals(savedLocaleTag, "fr") ? translated.getFrench() : translated.getArabic();
                                                message = "{\n            if (langua\u2026lse name.arabic\n        }";
                                            }
                                            // If the chosen translation is null, this check throws
                                            // with the given message text. The catch below absorbs
                                            // it, which cuts the rest of the combo summary short.
                                            Intrinsics.checkNotNullExpressionValue(value, message);
                                            sb.append(sb2.append(value).append('(').append(InputValidator.localizeDigits("1")).append(')').toString());
                                        }
                                        if (!componentModifierItem.modifierGroups.isEmpty()) {
                                            for (ModifierGroup modifierGroup2 : componentModifierItem.modifierGroups) {
                                                Intrinsics.checkNotNullExpressionValue(modifierGroup2, "item.modifierGroups");
                                                int size = modifierGroup2.getModifierItems().size();
                                                // Component modifiers are read by position. Each
                                                // selected one is appended as name(quantity) and
                                                // shares the same separator flag with every earlier
                                                // entry.
                                                for (int j = 0; j < size; j++) {
                                                    if (((ModifierItem) modifierGroup2.getModifierItems().get(j)).getAttributes().isSelected()) {
                                                        if (i3 == 0) {
                                                            sb.append(", ");
                                                        } else {
                                                            i3 = 0;
                                                        }
                                                        sb.append(((ModifierItem) modifierGroup2.getModifierItems().get(j)).getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()) + "(" + InputValidator.localizeDigits(String.valueOf(((ModifierItem) modifierGroup2.getModifierItems().get(j)).getAttributes().getQuantity())) + ")");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    String sb3 = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(sb3, "stringBuilder.toString()");
                    // An empty summary hides the details text instead of showing a blank line.
                    boolean z3 = sb3.length() > 0;
                    if (z3) {
                        CartBinding cartBinding2 = cartFragment.binding;
                        if (cartBinding2 != null) {
                            ((FormScreenBinding) cartBinding2.main).promoItem.promotionDetails.setText(sb.toString());
                            CartBinding cartBinding3 = cartFragment.binding;
                            if (cartBinding3 != null) {
                                ((FormScreenBinding) cartBinding3.main).promoItem.promotionDetails.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(str3);
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(str3);
                            throw null;
                        }
                    } else {
                        CartBinding cartBinding4 = cartFragment.binding;
                        if (cartBinding4 != null) {
                            ((FormScreenBinding) cartBinding4.main).promoItem.promotionDetails.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(str3);
                            throw null;
                        }
                    }
                    if (AppCache.getInstance().getOrderStore() != null) {
                        AppCache.getInstance().getOrderStore().getId();
                    }
                    // A null presenter skips the rest of the row and throws an
                    // uninitialized-property error naming cartPresenter.
                    CartPresenter cartPresenter = cartFragment.presenter;
                    if (cartPresenter != null) {
                        // calculateItemPrice is called with -1 as its second argument. A positive
                        // result is multiplied by the item's quantity: 2.5 with quantity 3 shows
                        // the formatted 7.5. Zero or a negative result shows the translated
                        // free_caps text instead.
                        double price = cartPresenter.calculateItemPrice(menuItem, -1);
                        if (price > 0.0d) {
                            CartBinding cartBinding5 = cartFragment.binding;
                            if (cartBinding5 != null) {
                                ((FormScreenBinding) cartBinding5.main).promoItem.promotionPrice.setText(InputValidator.formatPrice(price * menuItem.getAttributes().getQuantity()));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(str3);
                                throw null;
                            }
                        } else {
                            CartBinding cartBinding6 = cartFragment.binding;
                            if (cartBinding6 != null) {
                                ((FormScreenBinding) cartBinding6.main).promoItem.promotionPrice.setText(AppCache.getInstance().getTranslation("free_caps"));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(str3);
                                throw null;
                            }
                        }
                        // The edit button is shown, with an action listener on the fragment, only
                        // for items that must be customized or are combos. For every other item it
                        // is hidden.
                        if (!menuItem.isMustBeCustomized() && !menuItem.isCombo) {
                            CartBinding cartBinding7 = cartFragment.binding;
                            if (cartBinding7 != null) {
                                FloatingActionButton floatingActionButton = ((FormScreenBinding) cartBinding7.main).promoItem.promotionEdit;
                                Intrinsics.checkNotNullExpressionValue(floatingActionButton, "binding.main.promoItem.promotionEdit");
                                floatingActionButton.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(str3);
                                throw null;
                            }
                        } else {
                            CartBinding cartBinding8 = cartFragment.binding;
                            if (cartBinding8 != null) {
                                FloatingActionButton floatingActionButton2 = ((FormScreenBinding) cartBinding8.main).promoItem.promotionEdit;
                                Intrinsics.checkNotNullExpressionValue(floatingActionButton2, "addPromotionItem$lambda$57$lambda$54");
                                floatingActionButton2.setVisibility(View.VISIBLE);
                                floatingActionButton2.setOnClickListener(new CartFragmentActionListener(cartFragment, 2));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(str3);
                                throw null;
                            }
                        }
                        CartBinding cartBinding9 = cartFragment.binding;
                        if (cartBinding9 != null) {
                            ((FormScreenBinding) cartBinding9.main).promoItem.promotionAction.setOnClickListener(new CartFragmentClickListener(cartFragment, 3));
                            CartBinding cartBinding10 = cartFragment.binding;
                            if (cartBinding10 != null) {
                                ((FormScreenBinding) cartBinding10.main).promoItem.promotionQuantity.setText(InputValidator.localizeDigits(String.valueOf(menuItem.getAttributes().getQuantity())));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(str3);
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(str3);
                            throw null;
                        }
                        // When the concept has cart item notes disabled, the notes layout is
                        // hidden and run returns before any notes text or watcher is set.
                        if (!AppCache.getInstance().getConcept().isCartItemsNotesEnabled()) {
                            CartBinding cartBinding11 = cartFragment.binding;
                            if (cartBinding11 != null) {
                                ((FormScreenBinding) cartBinding11.main).promoItem.promotionNotesLayout.setVisibility(View.GONE);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(str3);
                            throw null;
                        }
                        CartBinding cartBinding12 = cartFragment.binding;
                        if (cartBinding12 != null) {
                            ((FormScreenBinding) cartBinding12.main).promoItem.promotionNotesLayout.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(str3);
                            throw null;
                        }
                        CartBinding cartBinding13 = cartFragment.binding;
                        if (cartBinding13 != null) {
                            ((FormScreenBinding) cartBinding13.main).promoItem.promotionNotes.setText(menuItem.getAttributes().getNotes());
                            CartBinding cartBinding14 = cartFragment.binding;
                            if (cartBinding14 != null) {
                                ((FormScreenBinding) cartBinding14.main).promoItem.promotionNotes.addTextChangedListener(new ItemNotesWatcher(menuItem));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(str3);
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(str3);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(str3);
                throw null;
            case 6:
                // Case 6 passes the fragment first and the activity second to the static favorites
                // hook.
                FavoritesFragment.notifyFavoriteAddedToCart((FavoritesFragment) this.name, (BaseActivity) this.idValue);
                return;
            case 7:
                // Case 7 puts the QR drawable into the dialog. The binding's main view is cast to
                // ImageView, so it must be one.
                LoyaltyQrCodeDialog loyaltyQrCodeDialog = (LoyaltyQrCodeDialog) this.name;
                Drawable drawable = (Drawable) this.idValue;
                LoyaltyQrCodeDialog.Companion companion = LoyaltyQrCodeDialog.Companion;
                Intrinsics.checkNotNullParameter(loyaltyQrCodeDialog, "this$0");
                Intrinsics.checkNotNullParameter(drawable, "$d");
                ((ImageView) loyaltyQrCodeDialog.getBinding().main).setImageDrawable(drawable);
                return;
            case 8:
                // Case 8 shows the QR drawable in the activity and shows a nonzero code as text.
                // When an expiry is set, it swaps the generate button for a running countdown.
                LoyaltyQrActivity loyaltyQrActivity = (LoyaltyQrActivity) this.name;
                Drawable drawable2 = (Drawable) this.idValue;
                int i6 = LoyaltyQrActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loyaltyQrActivity, "this$0");
                Intrinsics.checkNotNullParameter(drawable2, "$d");
                LoyaltyQrBinding loyaltyQrBinding = loyaltyQrActivity.binding;
                if (loyaltyQrBinding != null) {
                    loyaltyQrBinding.qrImage.setImageDrawable(drawable2);
                    int i7 = loyaltyQrActivity.code;
                    // A code of 0 counts as absent and leaves the code text as it was.
                    if (i7 != 0) {
                        LoyaltyQrBinding loyaltyQrBinding2 = loyaltyQrActivity.binding;
                        if (loyaltyQrBinding2 != null) {
                            loyaltyQrBinding2.codeText.setText(String.valueOf(i7));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // An expiresAtMillis of 0 counts as no expiry, so the timer text and the
                    // generate button keep their current visibility.
                    if (loyaltyQrActivity.expiresAtMillis != 0) {
                        loyaltyQrBinding.timerText.setVisibility(View.VISIBLE);
                        loyaltyQrBinding.generateButton.setVisibility(View.GONE);
                        long j = loyaltyQrActivity.expiresAtMillis;
                        // Any running timer is cancelled and cleared before a new one is made, so
                        // an older countdown does not keep ticking alongside the new one.
                        CountDownTimer countDownTimer = loyaltyQrActivity.countDownTimer;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            loyaltyQrActivity.countDownTimer = null;
                        }
                        // The new timer is stored on the activity before it starts, so a later run
                        // of this case can cancel it.
                        LoyaltyQrCountdownTimer loyaltyQrCountdownTimer = new LoyaltyQrCountdownTimer(j, loyaltyQrActivity);
                        loyaltyQrActivity.countDownTimer = loyaltyQrCountdownTimer;
                        loyaltyQrCountdownTimer.start();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 9:
                // Case 9 captures the activity first and the fragment second, the reverse of the
                // order used in case 6.
                NewMenuHomePageFragment.onItemAddedToCart((MainActivity) this.name, (NewMenuHomePageFragment) this.idValue);
                return;
            case 10:
                // Case 10 shows the captured message through ShowToastAction, but only if the
                // fragment still has an activity and that activity is a BaseActivity. Otherwise
                // nothing is shown.
                Fragment fragment = (OrderTypeFragment) this.name;
                String str4 = (String) this.idValue;
                int i8 = OrderTypeFragment.NO_ORDER_TYPE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(str4, "$message");
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    if (activity2 instanceof BaseActivity) {
                        baseActivity = (BaseActivity) activity2;
                    }
                    ShowToastAction showToastAction = new ShowToastAction(str4);
                    if (baseActivity != null) {
                        showToastAction.invoke(baseActivity);
                    }
                    return;
                }
                return;
            default:
                // Any other selector shows the captured error text through ShowErrorAction, under
                // the same conditions of an attached fragment and a BaseActivity host.
                Fragment fragment2 = (PromotionsFragment) this.name;
                String str5 = (String) this.idValue;
                int i9 = PromotionsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(str5, "$error");
                FragmentActivity activity3 = fragment2.getActivity();
                if (activity3 != null) {
                    if (activity3 instanceof BaseActivity) {
                        baseActivity = (BaseActivity) activity3;
                    }
                    ShowErrorAction showErrorAction = new ShowErrorAction(str5);
                    if (baseActivity != null) {
                        showErrorAction.invoke(baseActivity);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * The first object goes to name, the second to idValue, and the selector comes last. For
     * example, new CallbackTask(callback, typeface, 0) delivers a font.
     */
    public CallbackTask(Object obj, Object obj2, int i) {
        this.classId = i;
        this.name = obj;
        this.idValue = obj2;
    }
}
