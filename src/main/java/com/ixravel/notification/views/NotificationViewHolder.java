/*
 * Holds one row of the notifications list: the constructor binds seven views from the row with
 * ButterKnife and keeps the presenter it is given. It implements NotificationView, but every
 * callback leaves the row unchanged.
 */
package com.ixravel.notification.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

import notifications.NotificationPresenter;
import notifications.NotificationView;

public class NotificationViewHolder extends RecyclerView.ViewHolder implements NotificationView {
    /**
     * Set only by the constructor, since setPresenter ignores its argument.
     */
    public NotificationPresenter presenter;
    @BindView(R.id.notif_badge)
    public ImageView notifBadge;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.desc)
    public TextView desc;
    @BindView(R.id.foreground_row)
    public MaterialCardView foregroundRow;
    @BindView(R.id.notif_container)
    public ConstraintLayout notifContainer;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.cl_delete)
    public ConstraintLayout clDelete;

    public NotificationViewHolder(NotificationPresenter presenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.presenter = presenter;
    }

    @Override // notifications.NotificationView
    public void setupFonts() {

    }

    @Override // notifications.NotificationView
    public void setupViews() {

    }

    @Override // notifications.NotificationView
    public void setupTranslations() {

    }

    @Override // notifications.NotificationView
    public void onNotificationDeleted() {

    }

    @Override // notifications.NotificationView
    public void showCampaign(Campaign notification) {

    }

    /**
     * Ignores the given presenter, so the constructor's value stays.
     */
    @Override // notifications.NotificationView
    public void setPresenter(Object presenter) {

    }

    @Override // notifications.NotificationView
    public void showError(String message) {

    }

    @Override // notifications.NotificationView
    public void showNotifications(LinkedList<Notification> notifications, int totalElements) {

    }

    @Override // notifications.NotificationView
    public void showNotificationDetail(NotifData notifData) {

    }
}
