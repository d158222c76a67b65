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
  double getItemPrice(boolean includeUpsell, MenuItem item);

  /**
   * Checks the picked time (endDate) against the concept's range from now (startDate); with
   * validateOnly a good time is only confirmed, else the order goes on for that time.
   */
  void setScheduleRange(final Calendar startDate, final Calendar endDate, boolean validateOnly);

  void onScheduleChanged();

  void onCheckout();

  /**
   * Checks that the store takes the order (at the scheduled time when scheduledOrder), then
   * places it.
   */
  void showDiscount(boolean scheduledOrder, String code);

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
  void verifyCharge(boolean paid, String transactionId);

  /** The placed order's id, as the payment logs carry it. */
  String getPromoCode();

  /** Cancels an open bank loyalty redemption, then the totals are calculated again. */
  void refreshSummary();

}
