/*
 * Assigns the six view fields of a ModifierGroupViewHolder from a row view, one required lookup
 * per field, for ButterKnife.bind. Every id here comes from the app's R class, and
 * findRequiredView fails, naming the field, when one is absent.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lahza.app.R;

public class ModifierGroupViewHolder_ViewBinding implements Unbinder {

    public ModifierGroupViewHolder_ViewBinding(ModifierGroupViewHolder modifierGroupViewHolder, View view) {

        // castView also checks each view's type. The name_minimum_maximum_container id must
        // resolve to a LinearLayout, and recycler_view must resolve to a RecyclerView.
        modifierGroupViewHolder.nameContainer = Utils.castView(Utils.findRequiredView(view, R.id.name_minimum_maximum_container, "field 'nameContainer'"), R.id.name_minimum_maximum_container, "field 'nameContainer'", LinearLayout.class);
        modifierGroupViewHolder.name = Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        modifierGroupViewHolder.minimumMaximum = Utils.castView(Utils.findRequiredView(view, R.id.minimum_maximum, "field 'minimumMaximum'"), R.id.minimum_maximum, "field 'minimumMaximum'", TextView.class);
        modifierGroupViewHolder.select = Utils.castView(Utils.findRequiredView(view, R.id.select, "field 'select'"), R.id.select, "field 'select'", TextView.class);
        modifierGroupViewHolder.free = Utils.castView(Utils.findRequiredView(view, R.id.free, "field 'free'"), R.id.free, "field 'free'", TextView.class);
        modifierGroupViewHolder.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Unbinding is empty, so the holder keeps its view references.
     */
    @Override
    public void unbind()
    {
    }
}
