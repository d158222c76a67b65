/*
 * Activity that sets its content to the see-meal layout after the base class onCreate and holds no
 * state of its own.
 */
package com.ixravel.subscription.seemeal;

import android.os.Bundle;

import com.lahza.app.R;
import com.ixravel.base.BaseActivity;

public class SeeMealActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //setup view
        setContentView(R.layout.activity_see_meal);
    }
}
