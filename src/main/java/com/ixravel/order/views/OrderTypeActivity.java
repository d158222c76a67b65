/*
 * Builds a bare container in code and puts OrderTypeFragment in it, turning the launching intent's
 * extras into the fragment's arguments.
 */
package com.ixravel.order.views;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ixravel.base.BaseActivity;
import com.lahza.app.R;

/**
 * The older entry to the order type screen (opened after sign-in and from the older menu): it
 * hosts OrderTypeFragment, which does the work. The "cart" extra opens it as from the cart and
 * "payment" as asked for by checkout.
 */
public class OrderTypeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id lets the fragment transaction below target this view.
        container.setId(R.id.order_type_container);
        setContentView(container);
        // After recreation the fragment manager brings the fragment back itself; adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            // With no extras, both flags read false.
            Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            Bundle arguments = new Bundle();
            arguments.putBoolean("fromCart", extras.getBoolean("cart", false));
            arguments.putBoolean("checkout", extras.getBoolean("payment", false));
            OrderTypeFragment fragment = new OrderTypeFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.order_type_container, fragment).commit();
        }
    }
}
