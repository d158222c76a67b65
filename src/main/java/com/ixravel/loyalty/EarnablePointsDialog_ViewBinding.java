/*
 * Fills the two view fields of EarnablePointsDialog from its inflated layout when ButterKnife.bind
 * runs in onCreateView.
 */
package com.ixravel.loyalty;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;

import com.lahza.app.R;

import butterknife.internal.Utils;

public class EarnablePointsDialog_ViewBinding implements Unbinder {
    public EarnablePointsDialog_ViewBinding(EarnablePointsDialog target, View source) {
        // findRequiredView throws with the field name if the id is missing from the layout, and
        // castView throws if the view has the wrong type.
        target.close = Utils.castView(Utils.findRequiredView(source, R.id.close, "field 'close'"),
                            R.id.close, "field 'close'", AppCompatImageButton.class);
        target.tvPoints = Utils.castView(Utils.findRequiredView(source, R.id.tvPoints, "field 'tvPoints'"),
                            R.id.tvPoints, "field 'tvPoints'", TextView.class);
    }

    /**
     * Does nothing, so the fields keep their views after the dialog goes away.
     */
    @Override
    public void unbind() {
    }
}
