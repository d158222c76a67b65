/*
 * Looks up the place picker's six views by id in the given root view and assigns each, cast to its
 * declared type, to the activity's matching public field. ButterKnife's findRequiredView fails on
 * a missing id, and castView fails on a wrong type; both name the field.
 */
package com.ixravel.places;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;

public class PlacesActivity_ViewBinding implements Unbinder {
  public PlacesActivity_ViewBinding(PlacesActivity activity, View view) {
    activity.back = Utils.castView(Utils.findRequiredView(view, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
    activity.clear = Utils.castView(Utils.findRequiredView(view, R.id.clear, "field 'clear'"), R.id.clear, "field 'clear'", ImageButton.class);
    activity.location = Utils.castView(Utils.findRequiredView(view, R.id.location, "field 'location'"), R.id.location, "field 'location'", ImageButton.class);
    // The current-location row is cast to RelativeLayout, so the layout must use that type for
    // this id.
    activity.currentLocation = Utils.castView(Utils.findRequiredView(view, R.id.current_location, "field 'currentLocation'"), R.id.current_location, "field 'currentLocation'", RelativeLayout.class);
    activity.search = Utils.castView(Utils.findRequiredView(view, R.id.search, "field 'search'"), R.id.search, "field 'search'", AutoCompleteTextView.class);
    activity.selectLocation = Utils.castView(Utils.findRequiredView(view, R.id.select_location, "field 'selectLocation'"), R.id.select_location, "field 'selectLocation'", MaterialButton.class);
  }

  /**
   * Nothing is cleared, so the activity keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
