/*
 * Fills the four view fields of a LocationViewHolder from its row view; ButterKnife.bind finds
 * this class by the holder's class name with the _ViewBinding suffix and calls this constructor.
 * Each lookup throws if the id is absent or the view has the wrong type, and the field text passed
 * in names the field in that error message.
 */
package com.ixravel.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

public class LocationViewHolder_ViewBinding implements Unbinder {

    public LocationViewHolder_ViewBinding(LocationViewHolder target, View view) {
        target.type = Utils.castView(Utils.findRequiredView(view, R.id.type, "field 'type'"), R.id.type, "field 'type'", TextView.class);
        target.address = Utils.castView(Utils.findRequiredView(view, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
        target.zip = Utils.castView(Utils.findRequiredView(view, R.id.zip, "field 'zip'"), R.id.zip, "field 'zip'", TextView.class);
        target.delete = Utils.castView(Utils.findRequiredView(view, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'",
                ImageView.class
        );
    }

    @Override
    public void unbind() {

    }
}
