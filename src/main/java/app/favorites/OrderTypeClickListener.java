/*
 * Click handler of one row in the order type dialog. It reads the row's OrderType from the root
 * layout's tag, colours the card's stroke with the theme colour and dismisses the dialog. If the
 * dialog still had an activity, it then starts NavigationActivity on the order type screen with
 * the chosen type, checkout off and the current store id.
 */
package app.favorites;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;
import com.ixravel.main.NavigationActivity;
import com.ixravel.order.views.OrderTypeDialogFragment;
import com.ixravel.solosdk.api.models.objects.OrderType;

import app.core.AppCache;
import app.core.DimensionUtils;

/**
 * A row of the order type dialog: the row's order type (its tag) is marked, the dialog closes and
 * the order type screen opens on that type.
 */
public final class OrderTypeClickListener implements View.OnClickListener {
    public final MaterialCardView card;
    public final OrderTypeDialogFragment dialog;
    public final ConstraintLayout root;

    public OrderTypeClickListener(MaterialCardView card, OrderTypeDialogFragment dialog, ConstraintLayout root) {
        this.card = card;
        this.dialog = dialog;
        this.root = root;
    }

    @Override
    public void onClick(View view) {
        OrderType orderType = (OrderType) root.getTag();
        card.setStrokeColor(DimensionUtils.getThemeColor(card.getContext()));
        // The activity is taken before dismiss. If the dialog has none, only the stroke change and
        // the dismissal happen.
        FragmentActivity activity = dialog.getActivity();
        dialog.dismiss();
        if (activity == null) {
            return;
        }
        // The stored curbside car is cleared unless the cached order type is curbside; the check
        // uses the cached type, not the type just tapped.
        if (AppCache.getInstance().getOrderType() != OrderType.CURBSIDE) {
            AppCache.getInstance().setCurbsideCar(null);
        }
        Intent intent = new Intent(activity, NavigationActivity.class);
        intent.putExtra("navigation", R.id.nav_order_type);
        intent.putExtra("selectedOrderType", orderType.getValue());
        intent.putExtra("checkout", false);
        // A missing store id is sent as "", so the extra is always a string.
        intent.putExtra("storeId", AppCache.getStoreId() != null ? AppCache.getStoreId() : "");
        activity.startActivity(intent);
    }
}
