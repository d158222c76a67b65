/*
 * Assigns the five view fields of AccountSavedCardsAdapter.ViewHolderData from its row view;
 * ButterKnife.bind locates this class by the nested class name with _ViewBinding appended. Every
 * id, btn_delete included, must be present in the row view even though this adapter hides that
 * button, or findRequiredView throws; main must be a ConstraintLayout.
 */
package com.ixravel.account.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

public class AccountSavedCardsAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public AccountSavedCardsAdapter$ViewHolderData_ViewBinding(final AccountSavedCardsAdapter.ViewHolderData target, View source) {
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
