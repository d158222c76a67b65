/*
 * Copies the date-and-time picker's current value into the cart fragment's scheduledTime whenever
 * the picker reports a change.
 */
package cart.listeners;

import app.errors.CartBinding;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.ixravel.cart.views.CartFragment;

import app.binding.ScheduleDateTimeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CartDateChangeListener implements SingleDateAndTimePicker.OnDateChangedListener {
    public final CartFragment fragment;

    public CartDateChangeListener(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public final void onDateChanged(String displayed, java.util.Date date) {
        CartFragment cartFragment = this.fragment;
        int index = CartFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(cartFragment, "this$0");
        CartBinding cartBinding = cartFragment.binding;
        // The callback's displayed text and date are not used; the value is read back from the
        // picker in the binding, and an unset binding throws Kotlin's uninitialized-property
        // exception.
        if (cartBinding != null) {
            cartFragment.scheduledTime = ((ScheduleDateTimeBinding) cartBinding.scheduleDateTime).dateTimePicker.getDate();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
