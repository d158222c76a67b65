/*
 * Fills the public view fields of BookmarkAddressDialogFragment from its inflated layout: the
 * constructor looks up each id in source and stores the view in the matching field, which the
 * fragment's setup code then uses.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

public class BookmarkAddressDialogFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup uses findRequiredView, which throws an IllegalStateException naming the field
     * when the id is absent, and castView, which throws when the view is not of the declared
     * class. The fields are bound in order, so the first failing lookup stops the rest.
     */
    public BookmarkAddressDialogFragment_ViewBinding(BookmarkAddressDialogFragment target, View source) {
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // content and title are resolved with ids from com.garvatro.R, not the app R, so those ids
        // must be present in the layout under that resource package.
        target.content = Utils.castView(Utils.findRequiredView(source, com.garvatro.R.id.content, "field 'content'"), com.garvatro.R.id.content, "field 'content'", ConstraintLayout.class);

        // card and the buttons and icons below must keep these exact classes in the layout,
        // because the cast checks each one against the field's declared type.
        target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, com.garvatro.R.id.title, "field 'title'"), com.garvatro.R.id.title, "field 'title'", TextView.class);

        target.cancel = Utils.castView(Utils.findRequiredView(source, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", Button.class);
        target.save = Utils.castView(Utils.findRequiredView(source, R.id.save, "field 'save'"), R.id.save, "field 'save'", Button.class);

        target.ivHome = Utils.castView(Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome'"), R.id.ivHome, "field 'ivHome'", ImageView.class);
        target.ivWork = Utils.castView(Utils.findRequiredView(source, R.id.ivWork, "field 'ivWork'"), R.id.ivWork, "field 'ivWork'", ImageView.class);
        target.ivFriendsHouse = Utils.castView(Utils.findRequiredView(source, R.id.ivFriendsHouse, "field 'ivFriendsHouse'"), R.id.ivFriendsHouse, "field 'ivFriendsHouse'", ImageView.class);
        target.ivHangout = Utils.castView(Utils.findRequiredView(source, R.id.ivHangout, "field 'ivHangout'"), R.id.ivHangout, "field 'ivHangout'", ImageView.class);

        target.tvHome = Utils.castView(Utils.findRequiredView(source, R.id.tvHome, "field 'tvHome'"), R.id.tvHome, "field 'tvHome'", TextView.class);
        target.tvWork = Utils.castView(Utils.findRequiredView(source, R.id.tvWork, "field 'tvWork'"), R.id.tvWork, "field 'tvWork'", TextView.class);
        target.tvFriendsHouse = Utils.castView(Utils.findRequiredView(source, R.id.tvFriendsHouse, "field 'tvFriendsHouse'"), R.id.tvFriendsHouse, "field 'tvFriendsHouse'", TextView.class);
        target.tvHangout = Utils.castView(Utils.findRequiredView(source, R.id.tvHangout, "field 'tvHangout'"), R.id.tvHangout, "field 'tvHangout'", TextView.class);
    }

    /**
     * Clears nothing, so the fragment's view fields keep pointing at their views after this is
     * called.
     */
    @Override
    public void unbind() {
    }
}
