/*
 * Colours the chosen spinner row: position 0 takes the last-name field's hint colour so it looks
 * like a hint, and every other row shows black.
 */
package profile.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixravel.account.views.EditProfileActivity;

public final class PlaceholderSpinnerListener implements AdapterView.OnItemSelectedListener {
  /**
   * The selected view is cast to TextView, so the spinner's row layout must be a TextView or this
   * throws ClassCastException.
   */
  @Override // android.widget.AdapterView.OnItemSelectedListener
  public void onItemSelected(AdapterView<?> adapterView, View view,
                             int position, long id) {
    ((TextView) view).setTextColor(position == 0 ? activity.lastName.getCurrentHintTextColor() :
        Color.BLACK);
  }

  @Override // android.widget.AdapterView.OnItemSelectedListener
  public void onNothingSelected(AdapterView<?> adapterView) {
  }

  public final EditProfileActivity activity;

  public PlaceholderSpinnerListener(EditProfileActivity editProfileActivity) {
    this.activity = editProfileActivity;
  }
}
