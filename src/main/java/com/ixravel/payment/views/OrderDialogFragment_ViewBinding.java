/*
 * Finds the dialog's label and animation views by id in the inflated layout and stores them in its
 * public fields. unbind does not clear them.
 */
package com.ixravel.payment.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lahza.app.R;

public class OrderDialogFragment_ViewBinding implements Unbinder {

    public OrderDialogFragment_ViewBinding(OrderDialogFragment target, View source) {
        // findRequiredView throws if the id is missing from source, and castView throws if the
        // view has the wrong class. The quoted field name appears in that error message.
        target.properLabel = Utils.castView(Utils.findRequiredView(source, R.id.proper_label, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
        target.animationView = Utils.castView(Utils.findRequiredView(source, R.id.animation_view, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);

    }

    @Override
    public void unbind() {
    }
}
