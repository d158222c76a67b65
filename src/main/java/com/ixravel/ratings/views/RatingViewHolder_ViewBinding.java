/*
 * ButterKnife view binding for a rating row. The constructor looks up the name and value views by
 * id and casts them to TextView and RatingBar, and it throws when either view is missing or has
 * another type. unbind leaves the fields set.
 */
package com.ixravel.ratings.views;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

public class RatingViewHolder_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    public RatingViewHolder_ViewBinding(RatingViewHolder target, View source) {
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.value = Utils.castView(Utils.findRequiredView(source, R.id.value, "field 'value'"), R.id.value, "field 'value'", RatingBar.class);
    }
}
