/*
 * Base type of the activity layout's binding. It exposes the FrameLayout whose id,
 * fragment_container, is the container CardFragment swaps the result screen into.
 */
package com.peldalio.sdk.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/activity_peldalio.xml, as Android's data binding build generates it.
 */
public abstract class ActivityPeldalioBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass looks up.
   */
  public final FrameLayout fragmentContainer;

  protected ActivityPeldalioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
