/*
 * ButterKnife view binding for the ratings bottom sheet. The constructor looks up the title,
 * close, recycler and submit views by id, casts each to its field type, and throws when one is
 * missing or has another type. unbind leaves the fields set.
 */
package com.ixravel.ratings.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garvatro.R;

public class RatingsBottomSheetDialogFragment_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    public RatingsBottomSheetDialogFragment_ViewBinding(RatingsBottomSheetDialogFragment target, View source) {
        // Only this lookup uses the imported R; the three lookups below use the app's R by its
        // full name.
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.close = Utils.castView(Utils.findRequiredView(source, com.lahza.app.R.id.close, "field 'close'"), com.lahza.app.R.id.close, "field 'close'", ImageButton.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, com.lahza.app.R.id.recycler_view, "field 'recyclerView'"), com.lahza.app.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.submit = Utils.castView(Utils.findRequiredView(source, com.lahza.app.R.id.submit, "field 'submit'"), com.lahza.app.R.id.submit, "field 'submit'", Button.class);
    }
}
