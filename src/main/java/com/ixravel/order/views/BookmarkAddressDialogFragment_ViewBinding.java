package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingHelper;

import butterknife.Unbinder;

import com.lahza.app.R;

/**
 * Binds each field of the fragment to the view with the matching id in the inflated layout; every
 * lookup is required, so a missing id stops binding with an error that names the field.
 */
public class BookmarkAddressDialogFragment_ViewBinding implements Unbinder {
    public BookmarkAddressDialogFragment_ViewBinding(BookmarkAddressDialogFragment target, View source) {
        target.container = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // content and title are resolved with ids from com.garvatro.R, not the app R, so those ids
        // must be present in the layout under that resource package.
        target.content = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, com.garvatro.R.id.content, "field 'content'"), com.garvatro.R.id.content, "field 'content'", ConstraintLayout.class);

        target.card = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        target.title = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, com.garvatro.R.id.title, "field 'title'"), com.garvatro.R.id.title, "field 'title'", TextView.class);

        target.cancel = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", Button.class);
        target.save = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.save, "field 'save'"), R.id.save, "field 'save'", Button.class);

        target.ivHome = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.ivHome, "field 'ivHome'"), R.id.ivHome, "field 'ivHome'", ImageView.class);
        target.ivWork = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.ivWork, "field 'ivWork'"), R.id.ivWork, "field 'ivWork'", ImageView.class);
        target.ivFriendsHouse = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.ivFriendsHouse, "field 'ivFriendsHouse'"), R.id.ivFriendsHouse, "field 'ivFriendsHouse'", ImageView.class);
        target.ivHangout = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.ivHangout, "field 'ivHangout'"), R.id.ivHangout, "field 'ivHangout'", ImageView.class);

        target.tvHome = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.tvHome, "field 'tvHome'"), R.id.tvHome, "field 'tvHome'", TextView.class);
        target.tvWork = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.tvWork, "field 'tvWork'"), R.id.tvWork, "field 'tvWork'", TextView.class);
        target.tvFriendsHouse = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.tvFriendsHouse, "field 'tvFriendsHouse'"), R.id.tvFriendsHouse, "field 'tvFriendsHouse'", TextView.class);
        // There is no unbind step shown, so the fields keep their references to the views after
        // this constructor returns.
        target.tvHangout = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.tvHangout, "field 'tvHangout'"), R.id.tvHangout, "field 'tvHangout'", TextView.class);
    }

}
