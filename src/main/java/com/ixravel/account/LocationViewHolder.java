/*
 * Row holder for an address list item. It binds the type, address and zip text views and a delete
 * icon from the row view, and keeps the presenter it was built with. The constructor shows or
 * hides the delete icon once, so a holder's delete visibility stays fixed for its lifetime. Of the
 * FeedbackBinding callbacks it implements, only setPresenter does anything; every other one has an
 * empty body, so feedback sent to a row has no visible effect.
 */
package com.ixravel.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import contract.FeedbackBinding;
import contract.OrderContract;

import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class LocationViewHolder extends RecyclerView.ViewHolder implements FeedbackBinding {

    @BindView(R.id.type)
    public TextView type;

    @BindView(R.id.address)
    public TextView address;

    @BindView(R.id.zip)
    public TextView zip;

    @BindView(R.id.delete)
    public ImageView delete;

    /**
     * Set by the constructor and replaceable through setPresenter; nothing else in this class
     * reads it.
     */
    public OrderContract presenter;

    // Constructor:
    public LocationViewHolder(OrderContract presenter, boolean showDelete, View view) {
        super(view);
        // Must run before the next line: until ButterKnife fills the fields through
        // LocationViewHolder_ViewBinding, delete is null and setVisibility would throw.
        ButterKnife.bind(this, view);
        // GONE rather than INVISIBLE, so a hidden icon also gives up its layout space.
        delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);

        this.presenter = presenter;
    }

    @Override
    public final void showNotice(String message) {

    }

    @Override
    public final void onLoadStarted() {

    }

    @Override
    public final void onLoadFinished() {

    }

    @Override
    public final void onStatusUpdated(String lastStatus) {

    }

    @Override
    public final void showLoyaltyPoints(Double points) {

    }

    @Override
    public final void setEmailVisible(boolean shouldShow) {

    }

    @Override
    public final void showAlert(String message) {

    }

    @Override
    public final void showErrorToast(String error) {

    }

    @Override
    public final void onEstimateUpdated(Date now, String lastStatus) {

    }

    @Override
    public final void onNumberReceived(String numero) {

    }

    @Override
    public final void onEmpty() {

    }

    @Override
    public final void showSavedCards() {

    }

    @Override
    public final void showInfo(String message) {

    }

    @Override
    public final void onRequestFailed(String error) {

    }

    @Override
    public final void setChangePasswordVisible(boolean shouldHide) {

    }

    @Override
    public final void showCustomerDetails(String firstname, String lastname, String photoUrl, String mobileNumber, String email) {

    }

    @Override
    public final void showWarning(String message) {

    }

    @Override
    public final void logEvent(String screenName, HashMap<String, String> extraAttributes, String email, double revenue) {

    }

    @Override
    public final void onSuccess() {

    }

    @Override
    public final void setPresenter(Object presenter) {
        // The cast throws ClassCastException for any non-null object that is not an OrderContract;
        // null is stored as is.
        this.presenter = (OrderContract) presenter;
    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void showAddresses(ArrayList<Address> addresses) {

    }

    @Override
    public final void showConfirmation(String error) {

    }
}
