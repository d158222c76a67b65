/*
 * Handles the toolbar delete action when a NavigationActivity hosts the notification screen, doing
 * the same as the MainActivity listener: show the loading dialog, then request deletion of the
 * notification named by the navigation arguments.
 */
package com.ixravel.notification.views;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import navargs.NotificationArgs;

import notifications.NotificationPresenter;

public final class RemoveNotifClickListener implements View.OnClickListener {
    public final NotificationFragment fragment;

    public RemoveNotifClickListener(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.showLoadingDialog();
        NotificationPresenter notificationPresenter = this.fragment.presenter;
        Intrinsics.checkNotNull(notificationPresenter);
        // A presenter left null makes checkNotNull throw NullPointerException with the dialog
        // already up.
        notificationPresenter.deleteNotification(((NotificationArgs) this.fragment.viewModel.getValue()).notificationId);
    }
}
