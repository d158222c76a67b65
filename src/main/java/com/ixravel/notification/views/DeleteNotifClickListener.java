/*
 * Handles the toolbar delete action on a MainActivity host: a click shows the fragment's loading
 * dialog and asks its presenter to delete the notification whose id comes from the navigation
 * arguments.
 */
package com.ixravel.notification.views;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import navargs.NotificationArgs;

import notifications.NotificationPresenter;

public final class DeleteNotifClickListener implements View.OnClickListener {
    public final NotificationFragment fragment;

    public DeleteNotifClickListener(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.showLoadingDialog();
        NotificationPresenter notificationPresenter = this.fragment.presenter;
        // A null presenter throws here, with the loading dialog already showing.
        Intrinsics.checkNotNull(notificationPresenter);
        notificationPresenter.deleteNotification(((NotificationArgs) this.fragment.viewModel.getValue()).notificationId);
    }
}
