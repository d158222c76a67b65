/*
 * Sets the seven view fields of FilterOptionsDialogFragment from the dialog layout by id. Each
 * findRequiredView throws when its id is absent, and castView throws when the view found is not
 * the declared class, so ids and view types in the layout must stay in step with this class and
 * the BindView annotations. The list card and polygon image found here are the views the exit
 * slide acts on. unbind leaves every field set.
 */
package com.ixravel.subscription.subhome.views;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

public class FilterOptionsDialogFragment_ViewBinding implements Unbinder {
  public FilterOptionsDialogFragment_ViewBinding(final FilterOptionsDialogFragment target,
      View source) {
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.card = Utils.castView(Utils.findRequiredView(source, R.id.category_image_card, "field 'card'"), R.id.category_image_card, "field 'card'", CardView.class);
    target.apply = Utils.castView(Utils.findRequiredView(source, R.id.apply, "field 'apply'"), R.id.apply, "field 'apply'", AppCompatTextView.class);
    target.filtersList = Utils.castView(Utils.findRequiredView(source, R.id.list_filters, "field 'filtersList'"), R.id.list_filters, "field 'filtersList'", RecyclerView.class);
    target.showFollowing = Utils.castView(Utils.findRequiredView(source, R.id.show_following, "field 'showFollowing'"), R.id.show_following, "field 'showFollowing'", AppCompatTextView.class);
    target.listLayout = Utils.castView(Utils.findRequiredView(source, R.id.list_layout, "field 'listLayout'"), R.id.list_layout, "field 'listLayout'", CardView.class);
    target.polygon = Utils.castView(Utils.findRequiredView(source, R.id.polygon, "field 'polygon'"), R.id.polygon, "field 'polygon'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
