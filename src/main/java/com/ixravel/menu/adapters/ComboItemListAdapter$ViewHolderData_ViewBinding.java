/*
 * Fills the four public view fields of a ComboItemListAdapter.ViewHolderData from its row, in the
 * order mainCard, imageModifierItem, mealSizeLabel, checkSelected. Each lookup goes through Butter
 * Knife's findRequiredView and then castView, so a missing id or a view of the wrong class stops
 * binding with an error that names the field.
 */
package com.ixravel.menu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

public class ComboItemListAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public ComboItemListAdapter$ViewHolderData_ViewBinding(ComboItemListAdapter.ViewHolderData target, View source) {
        target.mainCard = Utils.castView(Utils.findRequiredView(source, R.id.mainCard, "field 'mainCard'"), R.id.mainCard, "field 'mainCard'", CardView.class);
        target.imageModifierItem = Utils.castView(Utils.findRequiredView(source, R.id.imageModifierItem, "field 'imageModifierItem'"), R.id.imageModifierItem, "field 'imageModifierItem'", ImageView.class);
        target.mealSizeLabel = Utils.castView(Utils.findRequiredView(source, R.id.mealSizeLabel, "field 'mealSizeLabel'"), R.id.mealSizeLabel, "field 'mealSizeLabel'", TextView.class);
        target.checkSelected = Utils.castView(Utils.findRequiredView(source, R.id.checkSelected, "field 'checkSelected'"), R.id.checkSelected, "field 'checkSelected'", ImageView.class);
    }

    /**
     * Empty, so the target's fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
