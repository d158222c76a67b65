/*
 * A one-argument function object that styles the bound OrderFragment's timer. It uses the red
 * colour and the red background, both resolved through the BaseActivity it receives.
 */
package app.listeners;

import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrderFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Tints the order countdown timer red for the given activity.
public final class CountdownRedSetter extends Lambda implements Function1 {
   public final OrderFragment fragment;

   @Override
   public Object invoke(Object o) {
      // Any argument that is not a BaseActivity fails this cast.
      BaseActivity instance = (BaseActivity) (o);

      fragment.binding.timerText.setTextColor(androidx.core.content.ContextCompat.getColor(instance, R.color.red));
      fragment.binding.timerText.setBackground(androidx.core.content.ContextCompat.getDrawable(instance, R.drawable.bg_countdown_timer_red));

      // Returns Unit because Function1 needs a result.
      return Unit.INSTANCE;

   }

   public CountdownRedSetter(OrderFragment fragment) {
      // Arity 1 matches the single activity argument.
      super(1);
      this.fragment = fragment;
   }
}
