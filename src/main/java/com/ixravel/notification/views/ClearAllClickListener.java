/*
 * Handles a tap on the Clear All action. It asks the fragment's presenter for the selected
 * notifications and opens the fragment's clear-all confirmation only when that collection exists
 * and is not empty.
 */
package com.ixravel.notification.views;

import android.view.View;

import java.util.Collection;

public final class ClearAllClickListener implements View.OnClickListener {
    public final NotificationsFragment fragment;

    @Override
    public void onClick(View view) {
        Collection selectedNotifications = fragment.presenter == null ? null : fragment.presenter.getSelectedNotifications();
        if(!(selectedNotifications == null || selectedNotifications.isEmpty()))
            NotificationsFragment.showClearAllDialog(this.fragment);
    }

    public ClearAllClickListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }
}
