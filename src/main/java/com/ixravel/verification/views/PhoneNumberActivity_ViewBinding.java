/*
 * Binds PhoneNumberActivity's seven public view fields from the inflated layout. Each field is
 * looked up by id in source with findRequiredView, which throws if the id is missing, and is then
 * cast to the field's declared type. Six ids come from the app's R class and title's comes from
 * com.garvatro.R. The fields are assigned directly, so the activity's view fields must stay
 * public.
 */
package com.ixravel.verification.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;

public class PhoneNumberActivity_ViewBinding implements Unbinder {
  public PhoneNumberActivity_ViewBinding(PhoneNumberActivity target, View source) {
    // A view with this id but another class makes castView throw, with the field description in
    // its message.
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
    // This id comes from the com.garvatro resource class, not the app's own, so the layout must
    // use that id.
    target.title = Utils.castView(Utils.findRequiredView(source, com.garvatro.R.id.title, "field 'title'"), com.garvatro.R.id.title, "field 'title'", TextView.class);
    target.enter = Utils.castView(Utils.findRequiredView(source, R.id.enter, "field 'enter'"), R.id.enter, "field 'enter'", TextView.class);
    target.phoneNumberError = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_error, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.send = Utils.castView(Utils.findRequiredView(source, R.id.send, "field 'send'"), R.id.send, "field 'send'", TextView.class);
    target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.verify = Utils.castView(Utils.findRequiredView(source, R.id.verify, "field 'verify'"), R.id.verify, "field 'verify'", MaterialButton.class);
  }

  /**
   * Nothing is cleared, so the activity's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
