/*
 * Reacts to app bar scrolling on the menu screen by resizing the search box's bottom margin,
 * fading the category tab cards, and hiding the search layout once the bar is fully collapsed. It
 * writes sliderHeight, density and searchFocusable back into the fragment, then copies
 * searchFocusable into the category adapter when that adapter has no categories. A failure in the
 * padding step is printed and the visibility step still runs. Any other failure reapplies the last
 * stored sliderHeight.
 */
package app.home;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;
import com.lahza.app.R;
import com.ixravel.newmenu.views.NewMenuFragment;

import app.analytics.AnalyticsParams;
import app.menu2.MenuCategoryAdapter;
import app.binding.NewMenuBinding;
import app.core.AppCache;

public final class MenuAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
   public final NewMenuFragment fragment;

   @Override
   public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
      int position = NewMenuFragment.NO_POSITION;
      try {
         // Both values are made non-negative, since verticalOffset runs from 0 when expanded down
         // to minus the total range when collapsed.
         int totalScrollRange = Math.abs(appBarLayout.getTotalScrollRange());
         int offset = Math.abs(verticalOffset);

         try {
            Context context = this.fragment.getActivity();
            if(context != null) {
               int bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.search_box_bottom_padding);
               int desiredBottomPadding = context.getResources().getDimensionPixelSize(R.dimen.search_box_desired_bottom_padding);
               // When the category display setting differs from AnalyticsParams.TEXT_ONLY
               // (compared case-sensitively), the text_only dimensions replace the defaults.
               if(!kotlin.text.StringsKt.equals(AppCache.getInstance().getApplication().getAttributes().getSettings().categoryDisplay, AnalyticsParams.TEXT_ONLY, false)) {
                  bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.search_box_bottom_padding_text_only);
                  desiredBottomPadding = context.getResources().getDimensionPixelSize(R.dimen.search_box_desired_bottom_padding_text_only);
               }

               // step is the number of scroll pixels per pixel of padding change. For example,
               // range 300, padding 40 and desired 10 give step 10; with offset 100, scrolled is
               // 200 and sliderHeight is min(10 + 20, 40) = 30. Equal paddings, or a step of 0,
               // throw ArithmeticException, which is caught and printed below.
               int step = totalScrollRange / (bottomPadding - desiredBottomPadding);
               int scrolled = totalScrollRange - offset;
               int sliderHeight = Math.min(desiredBottomPadding + scrolled / step, bottomPadding);
               this.fragment.sliderHeight = sliderHeight;
               // density is the expanded fraction as a float, 1 when fully expanded and 0 when
               // collapsed. For example, 200 of 300 gives 200 / 3 / 100, about 0.67.
               this.fragment.density = scrolled / ((float)totalScrollRange / 100.0F) / (float)100;
               int count = this.fragment.tabCardViews.size();

               for(int index = 0; index < count; ++index) {
                  // Null entries in tabCardViews are skipped; every other card takes density as
                  // its alpha and is redrawn.
                  CardView cardView = (CardView)this.fragment.tabCardViews.get(index);
                  if(cardView != null) {
                     cardView.setAlpha(this.fragment.density);
                  }

                  cardView = (CardView)this.fragment.tabCardViews.get(index);
                  if(cardView != null) {
                     cardView.invalidate();
                  }
               }

               NewMenuBinding binding = this.fragment.binding;
               // An unset binding raises UninitializedPropertyAccessException.
               if(binding == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               this.fragment.setBottomMargin(binding.searchBox, sliderHeight);
            }
         } catch (Exception exception) {
            exception.printStackTrace();
         }

         // When fully collapsed, the search layout is hidden and marked not focusable; otherwise
         // it is shown and focusable.
         if(offset >= totalScrollRange) {
            NewMenuBinding binding = this.fragment.binding;
            if(binding == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.searchLayout.setVisibility(View.GONE);
            this.fragment.searchFocusable = false;
         } else {
            this.fragment.searchFocusable = true;
            NewMenuBinding binding = this.fragment.binding;
            if(binding == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.searchLayout.setVisibility(View.VISIBLE);
         }

         MenuCategoryAdapter adapter = this.fragment.getMenuAdapter();
         boolean searchFocusable = this.fragment.searchFocusable;
         // Only when the category array is empty is searchFocusable copied to isClosed and the
         // list refreshed.
         if(adapter.categories.length == 0) {
            adapter.isClosed = searchFocusable;
            adapter.notifyDataSetChanged();
         }
      } catch (Exception exception) {
         int sliderHeight = this.fragment.sliderHeight;
         // A stored sliderHeight of -1 skips the restore; any other stored value is reapplied to
         // the search box margin.
         if(sliderHeight != -1) {
            NewMenuBinding binding = this.fragment.binding;
            if(binding == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            this.fragment.setBottomMargin(binding.searchBox, sliderHeight);
         }

         exception.printStackTrace();
      }
   }

   public MenuAppBarOffsetListener(NewMenuFragment fragment) {
      this.fragment = fragment;
   }
}
