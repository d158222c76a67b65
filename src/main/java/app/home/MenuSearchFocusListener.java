/*
 * Opens the soft keyboard when the menu's search input gains focus and closes it when focus
 * leaves. Focus changes on other views are ignored. The fragment's binding must be set before the
 * first focus event, or UninitializedPropertyAccessException is thrown.
 */
package app.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixravel.newmenu.views.NewMenuFragment;

import app.binding.NewMenuBinding;

public final class MenuSearchFocusListener implements View.OnFocusChangeListener {
   public final NewMenuFragment fragment;

   @Override
   public final void onFocusChange(View it, boolean hasFocus) {
      int position = NewMenuFragment.NO_POSITION;
      NewMenuBinding binding = this.fragment.binding;
      if(binding == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      AppCompatEditText searchInput = binding.searchInput;
      // The views are compared by reference, so only that exact EditText instance counts.
      if(it == searchInput) {
         if(hasFocus) {
            this.fragment.showKeyboard(searchInput);
         } else {
            this.fragment.closeKeyboard(searchInput);
         }
      }

   }

   public MenuSearchFocusListener(NewMenuFragment fragment) {
      this.fragment = fragment;
   }
}
