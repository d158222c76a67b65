package com.ixravel.menu.adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBindingHelper;

import butterknife.Unbinder;

import com.lahza.app.R;

/**
 * Looks up the container view and then throws unconditionally, so building this binding can never
 * complete.
 */
public class ComboAdditionsAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public ComboAdditionsAdapter$ViewHolderData_ViewBinding(ComboAdditionsAdapter$ViewHolderData target, View source) {
        ConstraintLayout container = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // always fails once the view has been looked up
        throw null;
    }
}
