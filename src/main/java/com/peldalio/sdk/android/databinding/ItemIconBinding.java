/*
 * Base binding for a single icon item that wraps one ImageView. Its static inflate goes through
 * DataBindingUtil with the item_icon layout, so callers get the concrete subclass without naming
 * it.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peldalio.sdk.android.R;

/**
 * Binding for layout/item_icon.xml, as Android's data binding build generates it.
 */
public abstract class ItemIconBinding extends ViewDataBinding {
  public final ImageView iv;

  protected ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  /**
   * attachToRoot should be false when a RecyclerView adds the item itself.
   */
  public static ItemIconBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_icon, root, attachToRoot);
  }
}
