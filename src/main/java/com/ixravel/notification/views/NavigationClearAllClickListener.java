/*
 * Click handler for the header's clear-all control: it asks the fragment's presenter for the
 * current selection and opens the fragment's clear-all dialog only when something is selected.
 */
package com.ixravel.notification.views;

import android.view.View;

import java.util.Collection;

/**
 * Same as ClearAllClickListener, but wired to NavigationActivity's header. A null or empty
 * selection shows no dialog.
 */
public final class NavigationClearAllClickListener implements View.OnClickListener {
    public final NotificationsFragment fragment;

    @Override
    public void onClick(View view) {
        // A fragment with no presenter yet counts as no selection instead of failing.
        Collection selectedNotifications = fragment.presenter == null ? null : fragment.presenter.getSelectedNotifications();
        if(!(selectedNotifications == null || selectedNotifications.isEmpty()))
            NotificationsFragment.showClearAllDialog(this.fragment);
    }

    public NavigationClearAllClickListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }
}
