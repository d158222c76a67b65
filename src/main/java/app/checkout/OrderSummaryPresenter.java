package app.checkout;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.summary.OrderSummaryMenuItemViewHolder;

import java.util.Calendar;
import java.util.List;

import app.base.BasePresenter;

/**
 * Presenter interface for the order summary screen.
 */
public interface OrderSummaryPresenter extends BasePresenter {
  List<MenuItem> getMenuItems();

  int getItemCount();

  double getSubtotal();

  double getTotal();

  double getDeliveryFee();

  double getTax();

  double getDiscount();

  boolean isPromoApplied();

  void resetPromo();

  void setTip(double tip);

  boolean isTipEnabled();

  String getCurrency();

  void setNote(String note);

  String getNote();

  void refresh();

  void clearCart();

  void applyStoreSelection(boolean needsStore, final Store store, String address, int orderType);

  void refreshTotals();

  void getLoyalty();

  boolean isPickup();

  /**
   * includeUpsell chooses whether upsell additions count toward the returned price.
   */
  double getItemPrice2(boolean includeUpsell, MenuItem item);

  /**
   * The range bounds the times that can be picked; isDelivery tells whether it is for delivery or
   * pickup.
   */
  void setScheduleRange(final Calendar startDate, final Calendar endDate, boolean isDelivery);

  void onScheduleChanged();

  void onCheckout();

  /**
   * showDialog controls whether the outcome is also reported in a dialog.
   */
  void applyPromoCode(boolean showDialog, String code);

  /**
   * isSelected tells whether paymentType is being chosen or cleared.
   */
  void updatePaymentMethod(boolean isSelected, String paymentType);

  String getLogTag();

  /**
   * Binds a menu item at the given position to the ViewHolder.
   */
  void bindMenuItem(int position, OrderSummaryMenuItemViewHolder holder);

  /**
   * Verifies the card charge of the placed order with the backend; paid tells whether the gateway
   * reported it paid.
   */
  void showTaxes(boolean paid, String transactionId);

  /** The placed order's id, as the payment logs carry it. */
  String getPromoCode();

}
