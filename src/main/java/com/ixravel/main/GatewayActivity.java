/*
 * Shows the splash layout, then at once opens MainActivity with home set and forceLocation true
 * whenever the application attributes give a nonzero forceLocation, and finishes itself so it
 * leaves the back stack.
 */
package com.ixravel.main;

import android.content.Intent;
import android.os.Bundle;

import app.core.AppCache;

import com.lahza.app.R;
import com.ixravel.base.BaseActivity;

public class GatewayActivity extends BaseActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    final boolean isLocationRequired = AppCache.getInstance().getApplication().getAttributes().getForceLocation() != 0;

    Intent intent = new Intent(this, MainActivity.class);
    intent.putExtra("home", true);
    intent.putExtra("forceLocation", isLocationRequired);
    startActivity(intent);
    finish();
  }
}
