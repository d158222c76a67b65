/*
 * Assigns the five view fields of AccountDeleteSavedCardsAdapter.ViewHolderData from its row view,
 * and ButterKnife.bind finds it through the nested class name plus _ViewBinding. Because of the
 * casts, the view with id main must be a ConstraintLayout and the other four must be ImageView or
 * TextView as listed.
 */
package com.ixravel.account.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

public class AccountDeleteSavedCardsAdapter$ViewHolderData_ViewBinding implements Unbinder {
    /**
     * Lookups run in field order; a missing id or wrong view type throws at the first failing
     * field, leaving the later fields unset.
     */
    public AccountDeleteSavedCardsAdapter$ViewHolderData_ViewBinding(final AccountDeleteSavedCardsAdapter.ViewHolderData target, View source) {
        target.ivCard = Utils.castView(Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard'"), R.id.iv_card, "field 'ivCard'", ImageView.class);
        target.number = Utils.castView(Utils.findRequiredView(source, R.id.tv_number, "field 'number'"), R.id.tv_number, "field 'number'", TextView.class);
        target.ivSelected = Utils.castView(Utils.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'"), R.id.iv_selected, "field 'ivSelected'", ImageView.class);
        target.main = Utils.castView(Utils.findRequiredView(source, R.id.main, "field 'main'"), R.id.main, "field 'main'", ConstraintLayout.class);
        target.btnDelete = Utils.castView(Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'"), R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
