/*
 * Looks up each view EditCarDialog needs in the inflated layout and assigns it to the matching
 * public field, checking each view's type. ButterKnife.bind in EditCarDialog leads here, so the
 * layout must contain every id with a compatible view class. A missing id or a wrong type stops
 * binding with an error that names the field.
 */
package com.ixravel.curbside.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lahza.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditCarDialog_ViewBinding implements Unbinder {
  /**
   * Each statement finds the view by id as a required view, then casts it to the field's declared
   * type; the lookups are independent, so their order does not matter.
   */
  public EditCarDialog_ViewBinding(EditCarDialog target, View source) {
    target.plateNumberText = Utils.castView(Utils.findRequiredView(source, R.id.plate_number_text, "field 'plateNumberText'"), R.id.plate_number_text, "field 'plateNumberText'", EditText.class);
    // The title id comes from the com.garvatro R class rather than the app's own, so the layout
    // must contain a view with that id.
    target.title = Utils.castView(Utils.findRequiredView(source, com.garvatro.R.id.title, "field 'title'"), com.garvatro.R.id.title, "field 'title'", TextView.class);
    target.plateNumberLabel = Utils.castView(Utils.findRequiredView(source, R.id.plate_number_label, "field 'plateNumberLabel'"), R.id.plate_number_label, "field 'plateNumberLabel'", TextView.class);
    target.carColorLabel = Utils.castView(Utils.findRequiredView(source, R.id.car_color_label, "field 'carColorLabel'"), R.id.car_color_label, "field 'carColorLabel'", TextView.class);
    target.carMakerLabel = Utils.castView(Utils.findRequiredView(source, R.id.car_maker_label, "field 'carMakerLabel'"), R.id.car_maker_label, "field 'carMakerLabel'", TextView.class);
    target.cancel = Utils.castView(Utils.findRequiredView(source, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", TextView.class);
    target.applyChanges = Utils.castView(Utils.findRequiredView(source, R.id.apply_changes, "field 'applyChanges'"), R.id.apply_changes, "field 'applyChanges'", TextView.class);
    // Both button fields must be FloatingActionButton views in the layout, or the cast fails.
    target.carColorConstraint = Utils.castView(Utils.findRequiredView(source, R.id.car_color_constraint, "field 'carColorConstraint'"), R.id.car_color_constraint, "field 'carColorConstraint'", FloatingActionButton.class);
    // Both image fields must be CircleImageView views in the layout.
    target.colorImageSelected = Utils.castView(Utils.findRequiredView(source, R.id.color_image_selected, "field 'colorImageSelected'"), R.id.color_image_selected, "field 'colorImageSelected'", CircleImageView.class);
    target.makerColorConstraint = Utils.castView(Utils.findRequiredView(source, R.id.maker_color_constraint, "field 'makerColorConstraint'"), R.id.maker_color_constraint, "field 'makerColorConstraint'", FloatingActionButton.class);
    target.makerImage = Utils.castView(Utils.findRequiredView(source, R.id.maker_image, "field 'makerImage'"), R.id.maker_image, "field 'makerImage'", CircleImageView.class);
    target.makerOtherText = Utils.castView(Utils.findRequiredView(source, R.id.maker_other_text, "field 'makerOtherText'"), R.id.maker_other_text, "field 'makerOtherText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
