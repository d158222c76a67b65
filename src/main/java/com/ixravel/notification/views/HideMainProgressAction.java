package com.ixravel.notification.views;

import ap.Intrinsics;
import ap.Lambda;

import com.ixravel.main.MainActivity;

import no.Unit;

import zo.Function1;

/**
 * Hides the MainActivity header, and with it the "Clear All" action, when the list is empty.
 */
public final class HideMainProgressAction extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p) {
        Intrinsics.checkNotNullParameter(p, "it");
        ((MainActivity)p)
    .setHeaderVisible(false);
        return Unit.INSTANCE;
    }

    public HideMainProgressAction() {
        super(1);
    }
}
