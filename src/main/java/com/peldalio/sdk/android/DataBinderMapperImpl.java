/*
 * Maps Android layout resource ids and view tags to the data binding classes for nine layouts in
 * this package. getDataBinder translates a resource id through INTERNAL_LAYOUT_ID_LOOKUP into a
 * local code from 1 to 9. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. InnerLayoutIdLookup gives the reverse
 * tag-to-resource-id map used by getLayoutId, and InnerBrLookup names the binding variable ids.
 * All tables are filled in static initializers.
 */
package com.peldalio.sdk.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.peldalio.sdk.android.databinding.ActivityPeldalioBindingImpl;
import com.peldalio.sdk.android.databinding.FragmentIntentResultBindingImpl;
import com.peldalio.sdk.android.databinding.FragmentWebviewBindingImpl;
import com.peldalio.sdk.android.databinding.ItemIconBindingImpl;
import com.peldalio.sdk.android.databinding.ItemPaymentActionBindingImpl;
import com.peldalio.sdk.android.databinding.WidgetPaymentActionsBindingImpl;
import com.peldalio.sdk.android.databinding.WidgetPaymentDetailsBindingImpl;
import com.peldalio.sdk.android.databinding.WidgetPaymentHeaderBindingImpl;
import com.peldalio.sdk.android.databinding.WidgetPaymentStatusBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
   * for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYMONEYHASH = 1;

  private static final int LAYOUT_FRAGMENTINTENTRESULT = 2;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 3;

  private static final int LAYOUT_ITEMICON = 4;

  private static final int LAYOUT_ITEMPAYMENTACTION = 5;

  private static final int LAYOUT_WIDGETPAYMENTACTIONS = 6;

  private static final int LAYOUT_WIDGETPAYMENTDETAILS = 7;

  private static final int LAYOUT_WIDGETPAYMENTHEADER = 8;

  private static final int LAYOUT_WIDGETPAYMENTSTATUS = 9;

  /**
   * Keys are R.layout resource ids and values are the local codes above; the initial capacity
   * matches the nine entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_peldalio, LAYOUT_ACTIVITYMONEYHASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intent_result, LAYOUT_FRAGMENTINTENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon, LAYOUT_ITEMICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_action, LAYOUT_ITEMPAYMENTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_payment_actions, LAYOUT_WIDGETPAYMENTACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_payment_details, LAYOUT_WIDGETPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_payment_header, LAYOUT_WIDGETPAYMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_payment_status, LAYOUT_WIDGETPAYMENTSTATUS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_icon gives 4, while a layout id outside this table gives 0 and skips
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each case confirms its layout through this tag, so a view without a tag makes the call
      // throw rather than return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the single _0 tag string for its layout and throws
        // IllegalArgumentException for any other value.
        case  LAYOUT_ACTIVITYMONEYHASH: {
          if("layout/activity_peldalio_0".equals(tag)) {
            return new ActivityPeldalioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_peldalio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTENTRESULT: {
          if("layout/fragment_intent_result_0".equals(tag)) {
            return new FragmentIntentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intent_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICON: {
          if("layout/item_icon_0".equals(tag)) {
            return new ItemIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTACTION: {
          if("layout/item_payment_action_0".equals(tag)) {
            return new ItemPaymentActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_action is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPAYMENTACTIONS: {
          if("layout/widget_payment_actions_0".equals(tag)) {
            return new WidgetPaymentActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_payment_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPAYMENTDETAILS: {
          if("layout/widget_payment_details_0".equals(tag)) {
            return new WidgetPaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_payment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPAYMENTHEADER: {
          if("layout/widget_payment_header_0".equals(tag)) {
            return new WidgetPaymentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_payment_header is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPAYMENTSTATUS: {
          if("layout/widget_payment_status_0".equals(tag)) {
            return new WidgetPaymentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_payment_status is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table; callers get null here rather than an
    // exception.
    return null;
  }

  /**
   * Overload for a layout whose root is several views; only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning null for a null or empty array also keeps views[0] from going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tagged first view falls through to the
      // null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0, the same value that marks a missing layout in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps unboxing from throwing for an unknown tag; for example,
    // "layout/item_icon_0" yields R.layout.item_icon.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not listed, so 1 yields "model" while 3
    // yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds one further mapper from the data binding base adapters library, so the
    // layouts and ids it knows are resolved as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids 0 to 2 paired with their names, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "position");
    }

    private InnerBrLookup() {}
  }

  /**
   * Each key must equal the string compared in the matching getDataBinder case, because both name
   * the same inflated layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_peldalio_0", R.layout.activity_peldalio);
      sKeys.put("layout/fragment_intent_result_0", R.layout.fragment_intent_result);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/item_icon_0", R.layout.item_icon);
      sKeys.put("layout/item_payment_action_0", R.layout.item_payment_action);
      sKeys.put("layout/widget_payment_actions_0", R.layout.widget_payment_actions);
      sKeys.put("layout/widget_payment_details_0", R.layout.widget_payment_details);
      sKeys.put("layout/widget_payment_header_0", R.layout.widget_payment_header);
      sKeys.put("layout/widget_payment_status_0", R.layout.widget_payment_status);
    }

    private InnerLayoutIdLookup() {}
  }
}
