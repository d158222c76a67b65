/*
 * Click listener whose branch is chosen by type: MENU_CLICK uses 0 and PAYMENT_CLICK uses 1, and
 * any value other than 0 takes the default branch. Each branch only reads a NO_POSITION constant
 * into a local, making no call and changing no field here.
 */
package app.home;

import android.view.View;

import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.payment.views.PaymentActivity;

public final class IndexedClickListener implements View.OnClickListener {
   public static final IndexedClickListener MENU_CLICK = new IndexedClickListener(0);
   public static final IndexedClickListener PAYMENT_CLICK = new IndexedClickListener(1);
   public final int type;

   @Override
   public final void onClick(View it) {
      switch(this.type) {
      case 0:
         int menuPosition = NewMenuFragment.NO_POSITION;
         return;
      default:
         int paymentPosition = PaymentActivity.NO_POSITION;
      }
   }

   public IndexedClickListener(int type) {
      this.type = type;
   }
}
