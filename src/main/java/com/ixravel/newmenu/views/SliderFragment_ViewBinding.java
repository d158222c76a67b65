package com.ixravel.newmenu.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.lahza.app.R;

import butterknife.internal.Utils;

/**
 * Every slider view is required. The image id comes from the com.garvatro resource class, not from
 * the app's own R class.
 */
public class SliderFragment_ViewBinding implements Unbinder {
  public SliderFragment_ViewBinding(SliderFragment target, View source) {
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", RelativeLayout.class);
    target.loader = Utils.castView(Utils.findRequiredView(source, R.id.loader, "field 'loader'"), R.id.loader, "field 'loader'", FrameLayout.class);
    // This must use the same id as the @BindView on SliderFragment.image, which is also
    // com.garvatro.R.id.image.
    target.image = Utils.castView(Utils.findRequiredView(source, com.garvatro.R.id.image, "field 'image'"), com.garvatro.R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
