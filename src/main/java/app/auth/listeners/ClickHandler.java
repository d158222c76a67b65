/*
 * A single click listener that dispatches on kind, fixed at construction, to one of four
 * behaviours, casting target and arg to the types that branch needs. Kind 0 toggles password
 * visibility on a sign-in screen, 1 greys a favorite icon and forwards the favorite to the
 * holder's listener, 2 selects an order type, and any other value tracks a button click before
 * delegating to a wrapped listener. Each kind must be paired with matching target and arg types,
 * or the click throws ClassCastException.
 */
package app.auth.listeners;

import android.content.Context;
import android.graphics.Color;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lahza.app.R;
import com.ixravel.auth.views.SignInFragment;
import com.ixravel.base.BaseActivity;
import com.ixravel.favorites.FavoriteViewHolder;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.OrderType;

import app.binding.SignInBinding;
import kotlin.jvm.internal.Intrinsics;
import go.ClickTracker;

public final class ClickHandler implements View.OnClickListener {

    /**
     * target and arg are stored without checks, so a type mismatch only surfaces when the view is
     * clicked.
     */
    public ClickHandler(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.target = obj;
        this.arg = obj2;
    }

    public final Object arg;
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SignInFragment signInFragment = (SignInFragment) target;
                SignInBinding signInBinding = (SignInBinding) arg;
                int flag = SignInFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(signInFragment, "this$0");
                Intrinsics.checkNotNullParameter(signInBinding, "$this_apply");
                // Toggles between showing and masking the password
                if (signInFragment.isCountrySelectable) {
                    // isCountrySelectable serves here as the masked-state flag: true means the
                    // password is masked, so this branch reveals it, shows ic_eye and stores
                    // false; the other branch does the reverse.
                    signInFragment.isCountrySelectable = false;
                    signInBinding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ImageView imageView = signInBinding.ivHidePassword;
                    Context requireContext = signInFragment.requireContext();
                    Object obj = androidx.core.content.ContextCompat.class;
                    imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext, R.drawable.ic_eye));
                } else {
                    signInFragment.isCountrySelectable = true;
                    ImageView imageView2 = signInBinding.ivHidePassword;
                    Context requireContext2 = signInFragment.requireContext();
                    Object obj2 = androidx.core.content.ContextCompat.class;
                    imageView2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext2, R.drawable.ic_eye_hidden));
                    signInBinding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case 1:
                FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) target;
                Favorite favorite = (Favorite) arg;
                int index = FavoriteViewHolder.DEFAULT_INDEX;
                ((BaseActivity) favoriteViewHolder.itemView.getContext()).showLoadingDialog();
                favoriteViewHolder.favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"));
                favoriteViewHolder.listener.onFavoriteClicked(favorite);
                break;
            case 2:
                OrderTypeFragment orderTypeFragment = (OrderTypeFragment) target;
                OrderType orderType = (OrderType) arg;
                int orderTypeFlag = OrderTypeFragment.NO_ORDER_TYPE;
                Intrinsics.checkNotNullParameter(orderTypeFragment, "this$0");
                Intrinsics.checkNotNullParameter(orderType, "$orderType");
                orderTypeFragment.selectOrderType(orderType);
                break;
            default:
                View view2 = (View) target;
                View.OnClickListener onClickListener = (View.OnClickListener) arg;
                ClickTracker tracker = ClickTracker.INSTANCE;
                Intrinsics.checkNotNullParameter(view2, "$view");
                ClickTracker tracker2 = ClickTracker.INSTANCE;
                // target must be a Button in this branch; its current label text is tracked
                // together with the clicked view.
                Button button = (Button) view2;
                String string = button.getText().toString();
                Intrinsics.checkNotNullExpressionValue(view, "it");
                tracker2.track("onClick", string, view);
                // The wrapped listener is optional; when null the click is only tracked, and when
                // present it receives the stored button rather than the passed-in view.
                if (onClickListener != null) {
                    onClickListener.onClick(view2);
                    break;
                }
                break;
        }
    }
}
