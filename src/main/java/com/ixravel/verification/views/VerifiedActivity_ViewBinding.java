package com.ixravel.verification.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garvatro.R;

/**
 * Binds VerifiedActivity's two fields, with message taken from the com.garvatro resources.
 */
public class VerifiedActivity_ViewBinding implements Unbinder {
  public VerifiedActivity_ViewBinding(VerifiedActivity target, View source) {
    // R here is com.garvatro.R, so explore must name the app's R in full.
    target.message = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
    target.explore = Utils.castView(Utils.findRequiredView(source, com.lahza.app.R.id.explore, "field 'explore'"), com.lahza.app.R.id.explore, "field 'explore'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
