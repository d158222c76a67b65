package app.checkout;

import com.peldalio.sdk.android.ResultType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.base.BaseView;

/**
 * View interface for the order summary screen.
 */
public interface OrderSummaryView extends BaseView<Object> {
  /**
   * Shows item added notification.
   */
  void showItemAdded(String name, double price);

  /**
   * Shows errors list.
   */
  void showErrors(List<String> errors);

  /**
   * Receives the order id from the load callback even though the parameter is named orderType.
   */
  void showCartLoaded(String orderType);

  /**
   * Shows the price breakdown in the summary.
   */
  void showPriceBreakdown(double subtotal, double deliveryFee, double discount, double tip, double total, int itemCount, ArrayList items);

  /**
   * Shows payment type selection options.
   */
  void showPaymentTypes(ArrayList<PaymentType> types);

  /**
   * Navigates to the payment screen.
   */
  void navigateToPayment();

  /**
   * Shows a dialog with a title and a message.
   */
  void showDialog(String title, String message);

  /**
   * Shows a prayer time dialog/alert.
   */
  void showPrayerTime(com.ixravel.solosdk.api.models.objects.PrayerTime prayerTime);

  /**
   * Shows an error message.
   */
  void showError(String message);

  void showTotal(double total);

  void showProgress();

  void hideLoading();

  /**
   * isError picks error or normal styling for the same message channel.
   */
  void showMessage(boolean isError, CharSequence message);

  void showInfo(String message);

  void showWarning(String message);

  /**
   * Dismisses all open dialogs.
   */
  void dismissDialogs();

  /**
   * Shown when the cart has no items, in place of the price breakdown.
   */
  void showEmptyCart();

  /**
   * Shows a promocode-specific error message.
   */
  void showPromoError(String message);

  /**
   * Shows a delivery error.
   */
  void showDeliveryError(String message);

  /**
   * Shows an address error.
   */
  void showAddressError(String message);

  /**
   * PaymentIntentCallback passes this launcher to PeldaLio to start the card payment flow.
   */
  androidx.activity.result.ActivityResultLauncher<Pair<String, ResultType>> getPaymentLauncher();

  /** A card payment with no saved card: the card form opens for the order. */
  void showNewCardPayment(String orderId);

  /** A message the user has to acknowledge, such as a scheduled time out of range. */
  void showAlert(String message);

  /** The picked schedule is good: it is shown on the summary. */
  void confirmSchedule();

  /** The order goes on for its scheduled time. */
  void showScheduleLoading();

  void showLoading();
}
