package app.listeners;

import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrderFragment;

import ap.n_2;

import no.z_2;

import zo.l_2;

// Tints the order countdown timer green for the given activity.
public final class CountdownGreenSetter extends n_2 implements l_2 {
   public final OrderFragment fragment;

   public CountdownGreenSetter(OrderFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object o) {
      // Cast fails with ClassCastException if the argument is not a BaseActivity; the activity
      // supplies the context for resolving the color and drawable.
      BaseActivity instance = (BaseActivity) (o);

      // Text color and background are set together so the timer never shows green text on the red
      // background.
      fragment.binding.countdownText.setTextColor(u2.a_2.b(instance, R.color.green));
      fragment.binding.countdownText.setBackground(u2.a_2.c_2.b(instance, R.drawable.bg_countdown_timer_green));

      return z_2.a;

   }
}
