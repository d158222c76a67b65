/*
 * Assigns the three view fields of LearnPointsDialog from its inflated layout when
 * ButterKnife.bind runs in onCreateView.
 */
package com.ixravel.loyalty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;

import butterknife.internal.Utils;

public class LearnPointsDialog_ViewBinding implements Unbinder {
    public LearnPointsDialog_ViewBinding(LearnPointsDialog target, View source) {
        target.btnOkay = Utils.castView(Utils.findRequiredView(source, R.id.btnOkay, "field 'btnOkay'"),
                            R.id.btnOkay, "field 'btnOkay'", MaterialButton.class);
        // The title id comes from com.garvatro.R rather than the app's R, matching the @BindView
        // on the field; a layout without that id makes findRequiredView throw.
        target.title = Utils.castView(Utils.findRequiredView(source, com.garvatro.R.id.title, "field 'title'"),
                            com.garvatro.R.id.title, "field 'title'", TextView.class);
        target.description = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'description'"),
                            R.id.description, "field 'description'", TextView.class);
    }

    /**
     * Empty, so the bound fields stay assigned.
     */
    @Override
    public void unbind() {
    }
}
