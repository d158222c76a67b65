/*
 * Binds a ComboAdditionsAdapter$ViewHolderData to its row the Butter Knife way: the required
 * container view is found and cast to ConstraintLayout, and Butter Knife raises an error if the id
 * is absent or the view has another type.
 */
package com.ixravel.menu.adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

public class ComboAdditionsAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public ComboAdditionsAdapter$ViewHolderData_ViewBinding(ComboAdditionsAdapter$ViewHolderData target, View source) {
        ConstraintLayout container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // always fails once the view has been looked up
        throw null;
    }

    @Override
    public void unbind() {
    }
}
