/*
 * Declares only DEFAULT_CODE and takes all its behaviour from BaseActivity.
 */
package com.ixravel.summary;

import com.ixravel.base.BaseActivity;

/**
 * The older order summary screen; PaymentActivity is the order summary that checkout opens.
 * Nothing opens this one: BaseActivity only checks for it (a cart expiring while it is in front
 * is flagged instead of cleared) and its back button goes back.
 */
public class OrderSummaryActivity extends BaseActivity {
    /**
     * Public and set to 0, so other code can refer to it by name.
     */
    public static final int DEFAULT_CODE = 0;
}
