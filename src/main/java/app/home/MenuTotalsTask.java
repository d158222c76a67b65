/*
 * Runnable with two jobs on a NewMenuFragment, chosen by type. Type 0 writes the cart total line
 * into totalText. The amount is the menu presenter's cart total when AppCache holds any cart
 * items, and 0 otherwise. It is formatted by InputValidator.formatAmount and joined by one space
 * to the translation looked up for total, with TOTAL passed as the default. The label comes first
 * in Arabic and the amount first otherwise. Any other type ends the loading state: it hides the
 * shimmer placeholders and the loading view, shows the tabs and menu list, and shows the held
 * sliders again when a refresh is pending and the fragment is added.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

import app.binding.NewMenuBinding;
import app.core.AppCache;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.menu.MenuPresenter;
import app.slider.SliderPresenter;

public final class MenuTotalsTask implements Runnable {

    public final int type;
    public final NewMenuFragment fragment;

    /**
     * Arguments are fragment then type. new MenuTotalsTask(fragment, 0) updates the total text,
     * and any other type finishes loading.
     */
    public MenuTotalsTask(NewMenuFragment newMenuFragment, int i) {
        this.type = i;
        this.fragment = newMenuFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                final NewMenuFragment fragment = this.fragment;
                int i = NewMenuFragment.NO_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Cart contents come from the shared AppCache, while the total comes from the
                // fragment's presenter. With an empty cart the presenter is never read, so the
                // zero line is written even if menuPresenter is null.
                if (AppCache.getInstance().getCartMenuItems().size() > 0) {
                    // Arabic puts the label first. For example, if the label is TOTAL and
                    // formatAmount returns 12.50, Arabic shows TOTAL 12.50 and other languages
                    // show 12.50 TOTAL.
                    if (LanguageManager.getInstance().isArabic()) {
                        NewMenuBinding newMenuBinding = fragment.binding;
                        if (newMenuBinding != null) {
                            TextView textView = newMenuBinding.totalText;
                            StringBuilder sb = new StringBuilder();
                            sb.append(AppCache.getInstance().getTranslationOrDefault("total", "TOTAL"));
                            sb.append(' ');
                            MenuPresenter menuPresenter = fragment.menuPresenter;
                            if (menuPresenter != null) {
                                // Appending as Object turns formatAmount's result into text
                                // through String.valueOf, whereas the non-Arabic branches call
                                // toString on it directly.
                                sb.append((Object) InputValidator.formatAmount(menuPresenter.getCartTotal()));
                                textView.setText(sb.toString());
                                return;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Non-Arabic path with a non-empty cart: the amount, then a space, then the
                    // label.
                    NewMenuBinding newMenuBinding2 = fragment.binding;
                    if (newMenuBinding2 != null) {
                        TextView textView2 = newMenuBinding2.totalText;
                        StringBuilder sb2 = new StringBuilder();
                        MenuPresenter menuPresenter2 = fragment.menuPresenter;
                        if (menuPresenter2 != null) {
                            sb2.append(InputValidator.formatAmount(menuPresenter2.getCartTotal()).toString());
                            sb2.append(' ');
                            sb2.append(AppCache.getInstance().getTranslationOrDefault("total", "TOTAL"));
                            textView2.setText(sb2.toString());
                            return;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (LanguageManager.getInstance().isArabic()) {
                    NewMenuBinding newMenuBinding3 = fragment.binding;
                    if (newMenuBinding3 != null) {
                        TextView textView3 = newMenuBinding3.totalText;
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(AppCache.getInstance().getTranslationOrDefault("total", "TOTAL"));
                        sb3.append(' ');
                        sb3.append((Object) InputValidator.formatAmount(0.0d));
                        textView3.setText(sb3.toString());
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Non-Arabic path with an empty cart: the zero amount, then a space, then the
                    // label.
                    NewMenuBinding newMenuBinding4 = fragment.binding;
                    if (newMenuBinding4 != null) {
                        TextView textView4 = newMenuBinding4.totalText;
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(InputValidator.formatAmount(0.0d).toString());
                        sb4.append(' ');
                        sb4.append(AppCache.getInstance().getTranslationOrDefault("total", "TOTAL"));
                        textView4.setText(sb4.toString());
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                NewMenuFragment fragment = this.fragment;
                int i = NewMenuFragment.NO_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Each step re-reads fragment.binding. If it is null at any step, that step throws
                // UninitializedPropertyAccessException naming binding, and the views changed
                // before it keep their new visibility.
                NewMenuBinding newMenuBinding5 = fragment.binding;
                if (newMenuBinding5 != null) {
                    // The six shimmer placeholders for categories, items, list, tabs, banner and
                    // header are set to GONE, so they also stop taking layout space.
                    newMenuBinding5.shimmerCategories.setVisibility(View.GONE);
                    NewMenuBinding newMenuBinding6 = fragment.binding;
                    if (newMenuBinding6 != null) {
                        newMenuBinding6.shimmerItems.setVisibility(View.GONE);
                        NewMenuBinding newMenuBinding7 = fragment.binding;
                        if (newMenuBinding7 != null) {
                            newMenuBinding7.shimmerList.setVisibility(View.GONE);
                            NewMenuBinding newMenuBinding8 = fragment.binding;
                            if (newMenuBinding8 != null) {
                                newMenuBinding8.shimmerTabs.setVisibility(View.GONE);
                                NewMenuBinding newMenuBinding9 = fragment.binding;
                                if (newMenuBinding9 != null) {
                                    newMenuBinding9.shimmerBanner.setVisibility(View.GONE);
                                    NewMenuBinding newMenuBinding10 = fragment.binding;
                                    if (newMenuBinding10 != null) {
                                        newMenuBinding10.shimmerHeader.setVisibility(View.GONE);
                                        NewMenuBinding newMenuBinding11 = fragment.binding;
                                        if (newMenuBinding11 != null) {
                                            // The real tab strip and menu list are made VISIBLE
                                            // only after all six placeholders are hidden.
                                            newMenuBinding11.tabLayout.setVisibility(View.VISIBLE);
                                            NewMenuBinding newMenuBinding12 = fragment.binding;
                                            if (newMenuBinding12 != null) {
                                                newMenuBinding12.menuRecyclerView.setVisibility(View.VISIBLE);
                                                NewMenuBinding newMenuBinding13 = fragment.binding;
                                                if (newMenuBinding13 != null) {
                                                    // The loading view is hidden last, after the content
                                                    // views are visible.
                                                    newMenuBinding13.loadingView.setVisibility(View.GONE);
                                                    // Slides are shown again from the slider presenter's
                                                    // held list only when a refresh was flagged and the
                                                    // fragment is still added. Otherwise the task ends
                                                    // with the views switched and the sliders untouched.
                                                    if (fragment.menuNeedsRefresh && fragment.isAdded()) {
                                                        SliderPresenter sliderPresenter = fragment.sliderPresenter;
                                                        if (sliderPresenter != null) {
                                                            ArrayList<Slide> slides = sliderPresenter.sliders;
                                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(slides, "sliderPresenter.sliders");
                                                            fragment.showSliders(slides);
                                                            return;
                                                        }
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sliderPresenter");
                                                        throw null;
                                                    }
                                                    return;
                                                }
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
