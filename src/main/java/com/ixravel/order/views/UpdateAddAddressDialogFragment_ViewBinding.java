/*
 * Fills the dialog fragment's view fields from an inflated root view: each of the twenty-three ids
 * is looked up under source, checked against the field's declared class and assigned directly onto
 * the target. The constructor does all the work in one pass, so the target's fields can be used as
 * soon as it returns. unbind leaves every field as it is.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

/**
 * Binds each view id of the address dialog to its field. A missing or wrongly typed view fails
 * when the binding is created rather than later.
 */
public class UpdateAddAddressDialogFragment_ViewBinding implements Unbinder {
    /**
     * The root is passed in explicitly and there is no overload that derives it from the target,
     * so the caller must pass a view that already contains every id below. Fields are set in
     * order; if one lookup throws, the fields before it stay assigned and the rest keep their
     * previous values.
     */
    public UpdateAddAddressDialogFragment_ViewBinding(UpdateAddAddressDialogFragment target, View source) {
        // Each line takes two steps: findRequiredView throws if the id is absent under source,
        // then castView throws if the view found is not the named class. The quoted description is
        // used only to name the field in that exception's message.
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        target.close = Utils.castView(Utils.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'", ImageButton.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.noteLabel = Utils.castView(Utils.findRequiredView(source, R.id.note_label, "field 'noteLabel'"), R.id.note_label, "field 'noteLabel'", TextView.class);
        target.phoneNumberLabel = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_label, "field 'phoneNumberLabel'"), R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
        target.phoneNumberPrefix = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_prefix, "field 'phoneNumberPrefix'"), R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
        // Only this phone field is an EditText and so accepts input; its prefix, label and error
        // text are plain TextViews, and its container is a CardView.
        target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
        target.phoneNumberContainer = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_container, "field 'phoneNumberContainer'"), R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
        target.phoneNumberError = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_error, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
        target.content = Utils.castView(Utils.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'", ConstraintLayout.class);
        target.note = Utils.castView(Utils.findRequiredView(source, R.id.note, "field 'note'"), R.id.note, "field 'note'", EditText.class);
        // Each of the four place kinds gets an icon here and a matching TextView label further
        // down, bound as separate fields. Adding a kind therefore means a new id pair in the
        // layout and two new fields here.
        target.ivHome = Utils.castView(Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome'"), R.id.iv_home, "field 'ivHome'", ImageView.class);
        target.ivWork = Utils.castView(Utils.findRequiredView(source, R.id.iv_work, "field 'ivWork'"), R.id.iv_work, "field 'ivWork'", ImageView.class);
        target.ivFriendsHouse = Utils.castView(Utils.findRequiredView(source, R.id.iv_friends_house, "field 'ivFriendsHouse'"), R.id.iv_friends_house, "field 'ivFriendsHouse'", ImageView.class);
        target.ivHangout = Utils.castView(Utils.findRequiredView(source, R.id.iv_hangout, "field 'ivHangout'"), R.id.iv_hangout, "field 'ivHangout'", ImageView.class);
        target.tvHome = Utils.castView(Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome'"), R.id.tv_home, "field 'tvHome'", TextView.class);
        target.tvWork = Utils.castView(Utils.findRequiredView(source, R.id.tv_work, "field 'tvWork'"), R.id.tv_work, "field 'tvWork'", TextView.class);
        target.tvFriendsHouse = Utils.castView(Utils.findRequiredView(source, R.id.tv_friends_house, "field 'tvFriendsHouse'"), R.id.tv_friends_house, "field 'tvFriendsHouse'", TextView.class);
        target.tvHangout = Utils.castView(Utils.findRequiredView(source, R.id.tv_hangout, "field 'tvHangout'"), R.id.tv_hangout, "field 'tvHangout'", TextView.class);
        target.skip = Utils.castView(Utils.findRequiredView(source, R.id.skip, "field 'skip'"), R.id.skip, "field 'skip'", Button.class);
        target.confirm = Utils.castView(Utils.findRequiredView(source, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'", Button.class);
        target.save = Utils.castView(Utils.findRequiredView(source, R.id.save, "field 'save'"), R.id.save, "field 'save'", Button.class);
    }

    /**
     * Does nothing: no field is cleared, so the target's views stay reachable through its fields
     * after unbinding.
     */
    @Override
    public void unbind() {
    }
}
