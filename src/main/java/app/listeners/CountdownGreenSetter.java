/*
 * A one-argument Kotlin function object bound to an OrderFragment. When called with a
 * BaseActivity, it sets the fragment's timer text colour and background to the green resources
 * resolved through that activity.
 */
package app.listeners;

import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrderFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Tints the order countdown timer green for the given activity.
public final class CountdownGreenSetter extends Lambda implements Function1 {
   public final OrderFragment fragment;

   public CountdownGreenSetter(OrderFragment fragment) {
      // Passes arity 1 to Lambda, matching Function1.
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object o) {
      // Throws ClassCastException if the argument is not a BaseActivity.
      BaseActivity instance = (BaseActivity) (o);

      fragment.binding.timerText.setTextColor(androidx.core.content.ContextCompat.getColor(instance, R.color.green));
      fragment.binding.timerText.setBackground(androidx.core.content.ContextCompat.getDrawable(instance, R.drawable.bg_countdown_timer_green));

      // Function1 must return a value, so it returns Unit.
      return Unit.INSTANCE;

   }
}
