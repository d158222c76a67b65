/*
 * Binds a notification row's views to fields of its view holder, finding each view by id in the
 * row and casting it to the field's type, so every field is set once this binding is constructed.
 */
package com.ixravel.notification.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;

public class NotificationViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup is required: a missing id or a view of another type makes ButterKnife throw with
   * the field name in its message, so the layout must hold all seven ids.
   */
  public NotificationViewHolder_ViewBinding(NotificationViewHolder target, View source) {
    target.notifContainer = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'notifContainer'"), R.id.container, "field 'notifContainer'", ConstraintLayout.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.tvNotifTitle, "field 'title'"), R.id.tvNotifTitle, "field 'title'", TextView.class);
    target.desc = Utils.castView(Utils.findRequiredView(source, R.id.tvNotifDesc, "field 'desc'"), R.id.tvNotifDesc, "field 'desc'", TextView.class);
    target.notifBadge = Utils.castView(Utils.findRequiredView(source, R.id.ivNewNotif, "field 'notifBadge'"), R.id.ivNewNotif, "field 'notifBadge'", ImageView.class);
    target.foregroundRow = Utils.castView(Utils.findRequiredView(source, R.id.foregroundRow, "field 'foregroundRow'"), R.id.foregroundRow, "field 'foregroundRow'", MaterialCardView.class);
    target.clDelete = Utils.castView(Utils.findRequiredView(source, R.id.clDelete, "field 'clDelete'"), R.id.clDelete, "field 'clDelete'", ConstraintLayout.class);
    // The delete label is found under the generic id textView, not an id matching its field.
    target.tvDelete = Utils.castView(Utils.findRequiredView(source, R.id.textView, "field 'tvDelete'"), R.id.textView, "field 'tvDelete'", TextView.class);
  }

  /**
   * Nothing is cleared here, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
