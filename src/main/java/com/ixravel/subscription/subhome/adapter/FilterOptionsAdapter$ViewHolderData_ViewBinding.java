/*
 * Binds the three views of one filter row (checkbox button, name text and row container) into a
 * ViewHolderData by id. Each lookup throws when the layout lacks the id or the view has another
 * class, so layout changes must keep these ids and types. unbind leaves the fields set.
 */
package com.ixravel.subscription.subhome.adapter;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

public class FilterOptionsAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public FilterOptionsAdapter$ViewHolderData_ViewBinding(FilterOptionsAdapter.ViewHolderData target,
      View source) {
    target.checkBox = Utils.castView(Utils.findRequiredView(source, R.id.item_check, "field 'checkBox'"), R.id.item_check, "field 'checkBox'", ImageButton.class);
    target.filterName = Utils.castView(Utils.findRequiredView(source, R.id.filter_name, "field 'filterName'"), R.id.filter_name, "field 'filterName'", AppCompatTextView.class);
    target.containerItem = Utils.castView(Utils.findRequiredView(source, R.id.item_container, "field 'containerItem'"), R.id.item_container, "field 'containerItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}
