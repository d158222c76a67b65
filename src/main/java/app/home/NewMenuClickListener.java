/*
 * Single shared click listener; onClick only reads NewMenuFragment.NO_POSITION into a local and
 * makes no call.
 */
package app.home;

import android.view.View;

import com.ixravel.newmenu.views.NewMenuFragment;

public final class NewMenuClickListener implements View.OnClickListener {
   public static final NewMenuClickListener INSTANCE = new NewMenuClickListener();

   @Override
   public final void onClick(View it) {
      int position = NewMenuFragment.NO_POSITION;
   }
}
