package app.listeners;

import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrderFragment;

import ap.n_2;

import no.z_2;

import zo.l_2;

// Tints the order countdown timer red for the given activity.
public final class CountdownRedSetter extends n_2 implements l_2 {
   public final OrderFragment fragment;

   @Override
   public Object invoke(Object o) {
      // Cast fails with ClassCastException if the argument is not a BaseActivity; the activity
      // resolves the red resources.
      BaseActivity instance = (BaseActivity) (o);

      // Must stay paired with the background change below so text and badge always switch colors
      // together.
      fragment.binding.countdownText.setTextColor(u2.a_2.b(instance, R.color.red));
      fragment.binding.countdownText.setBackground(u2.a_2.c_2.b(instance, R.drawable.bg_countdown_timer_red));

      return z_2.a;

   }

   public CountdownRedSetter(OrderFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
