/*
 * ButterKnife view binding for AccountActivity. The constructor looks up each view by id under
 * source, casts it to the field's declared widget type and assigns it straight to target, so the
 * layout must already be inflated. A missing id or a view of another type fails here, with the
 * field name in the message, rather than later as a null or a bad cast. unbind is empty, so the
 * activity keeps its view references.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;

/**
 * Binds each field of AccountActivity to its view in activity_account; each view is required.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Fields of target are assigned directly, so AccountActivity must keep them visible to this
   * package.
   */
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.action = Utils.castView(Utils.findRequiredView(source, R.id.action, "field 'action'"), R.id.action, "field 'action'", MaterialButton.class);
    target.fullName = Utils.castView(Utils.findRequiredView(source, R.id.fullName, "field 'fullName'"), R.id.fullName, "field 'fullName'", TextView.class);
    target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'"), R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.email = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'", TextView.class);
    target.details = Utils.castView(Utils.findRequiredView(source, R.id.details, "field 'details'"), R.id.details, "field 'details'", TextView.class);
    // The field and id names differ here: rvAddresses binds R.id.addresses, and on the next line
    // rvSavedCards binds R.id.rv_cards. The description string names the field, not the id.
    target.rvAddresses = Utils.castView(Utils.findRequiredView(source, R.id.addresses, "field 'rvAddresses'"), R.id.addresses, "field 'rvAddresses'", RecyclerView.class);
    target.rvSavedCards = Utils.castView(Utils.findRequiredView(source, R.id.rv_cards, "field 'rvSavedCards'"), R.id.rv_cards, "field 'rvSavedCards'", RecyclerView.class);
    target.bookmarkedAddressesLabel = Utils.castView(Utils.findRequiredView(source, R.id.bookmarked_addresses_label, "field 'bookmarkedAddressesLabel'"), R.id.bookmarked_addresses_label, "field 'bookmarkedAddressesLabel'", TextView.class);
    target.savedCardsLabel = Utils.castView(Utils.findRequiredView(source, R.id.saved_cards_label, "field 'savedCardsLabel'"), R.id.saved_cards_label, "field 'savedCardsLabel'", TextView.class);
    target.revelRewardsPoint = Utils.castView(Utils.findRequiredView(source, R.id.revelRewardsPoint, "field 'revelRewardsPoint'"), R.id.revelRewardsPoint, "field 'revelRewardsPoint'", TextView.class);
    target.pointsLabel = Utils.castView(Utils.findRequiredView(source, R.id.pointsLabel, "field 'pointsLabel'"), R.id.pointsLabel, "field 'pointsLabel'", TextView.class);
    target.logOut = Utils.castView(Utils.findRequiredView(source, R.id.logOut, "field 'logOut'"), R.id.logOut, "field 'logOut'", MaterialButton.class);
    // cart is the only binding typed as a ConstraintLayout; every other view is a button, a text
    // view or a list.
    target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.changePassword = Utils.castView(Utils.findRequiredView(source, R.id.changePassword, "field 'changePassword'"), R.id.changePassword, "field 'changePassword'", MaterialButton.class);
    target.addAddress = Utils.castView(Utils.findRequiredView(source, R.id.addAddress, "field 'addAddress'"), R.id.addAddress, "field 'addAddress'", MaterialButton.class);
  }

  /**
   * Empty: no field is cleared, so the views stay referenced for as long as the activity is.
   */
  @Override
  public void unbind() {
  }
}
