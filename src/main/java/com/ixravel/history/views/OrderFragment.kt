/*
 * Shows the details of a single order. The fragment reads an order id from its navigation
 * arguments and asks the presenter to load that order. The presenter then calls back through the
 * OrderView methods to fill the screen. showOrderDetails does most of the rendering: the header
 * id, the table label, the promised-time countdown or overdue chronometer, the order type, the
 * money lines, loyalty, payment, and the cancel and reorder buttons. setupViews wires the
 * adapters, the map, the cancel dialog and a call-permission launcher, and showMenuItems,
 * showTimeline and dialPhone rely on what it creates. Some fields are written while details are
 * shown and read later: driverMobile is used by the call path and totalAmount by the refund event
 * that cancel() logs.
 */
package com.ixravel.history.views

import com.ixravel.cart.charges.ChargesAdapter
import adapters.ItemsAdapter
import adapters.StatusAdapter
import app.analytics.AnalyticsParams
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.lahza.app.R
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderStatusType
import com.ixravel.solosdk.api.models.objects.PaymentType
import com.ixravel.solosdk.api.models.objects.Rating
import com.ixravel.solosdk.api.models.objects.Store
import app.core.AppCache
import app.core.InputValidator
import app.core.LanguageManager
import app.core.MoneyFormatter
import app.core.PreferencesStore
import app.binding.OrderFragmentBinding
import base.BaseFragment
import app.ui.NullableUtils
import app.ui.clicks.ClickHandler
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import app.listeners.ActionClickListener
import app.listeners.CountdownGreenSetter
import app.listeners.CountdownRedSetter
import app.listeners.DialogClickListener
import app.listeners.OrderCountdownTimer
import app.listeners.OrderFragmentArgs
import app.listeners.OrderMapReadyCallback
import app.listeners.OrderTimerTickListener
import app.listeners.OrderTitleAction
import app.orders.OrderDetailPresenter
import app.orders.OrderPresenter
import app.orders.OrderView
import utils.getStringResource
import app.errors.AppUtils.hasDecimals as hasDecimalPart
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Implements OrderView so the presenter can drive the screen, and CancelOrderDialog.OnAction so
 * the cancel dialog can report confirmation through onCancelConfirmed.
 */
class OrderFragment : BaseFragment(), OrderView, CancelOrderDialog.OnAction {
    companion object {
        const val defaultValue: Int = 0
    }

    lateinit var binding: OrderFragmentBinding
    lateinit var ordersPresenter: OrderPresenter
    val viewModel by navArgs<OrderFragmentArgs>()
    /**
     * Holds the last dialog created by the cancel button. The click handler checks it together
     * with the "cancel" fragment tag before opening another copy.
     */
    var cancelDialog: CancelOrderDialog? = null
    /**
     * Set from each loaded order. After CALL_PHONE is granted, the permission callback dials this
     * number, not the number that was passed to dialPhone.
     */
    var driverMobile: String? = null

    @JvmField var mapController: GoogleMap? = null
    var customerMarker: Marker? = null
    var driverMarker: Marker? = null

    /**
     * Initialized in setupViews. If dialPhone reaches this lateinit before then, it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Holds the last non-negative total that was displayed. A negative total leaves the earlier
     * value in place (0.0 at first), and cancel() reports this field as the refund value.
     */
    var totalAmount: Double = 0.0
    /**
     * Starts empty. onViewCreated copies in the id from the navigation arguments, and the
     * swipe-refresh listener reloads with whatever value this field holds.
     */
    var orderId: String? = ""

    var placeholder = ""
    var statusAdapter: StatusAdapter? = null
    var itemsAdapter: ItemsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created before any view exists. setPresenter can replace it later.
        ordersPresenter = OrderDetailPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_order, container, false)
        binding = OrderFragmentBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before orderId is copied from the arguments, so orderId still holds its earlier
        // value at this point.
        ordersPresenter.start()
        orderId = viewModel.orderId
        // An empty id skips both the loading dialog and the load request, so the detail views are
        // left unfilled.
        if (orderId != "") {
            activity?.let {
                NullableUtils.ifNotNull(it as? BaseActivity) { baseActivity ->
                    baseActivity.showLoadingDialog()
                }
            }
            ordersPresenter.loadOrder(orderId, -1, false, false)
        }
    }


    override fun setCartExpiry() {}

    override fun onDestroy() {
        super.onDestroy()
        ordersPresenter.refreshOrder()
    }

    override fun getTranslation(key: String): String? {
        // Returns null when no activity is attached. Otherwise the key is looked up as a string
        // resource of that activity.
        return (activity as FragmentActivity?)?.let { getStringResource(it, key) }
    }

    override fun showOrderDetails(orderDetails: OrderDetails?, branch: Store?) {
        // Highest status sequence at which cancelling is still allowed. It is read once and used
        // by both cancel-visibility checks further down.
        val maxStatus = AppCache.getInstance().getConcept().orderCancellationMaxStatus
        if (orderDetails != null) {
            var displayId = orderDetails.displayId
            val tableLabel = orderDetails.tableLabel
            if ("" == "1") {
                binding.tableNumberContainer.visibility = View.GONE
            } else if (tableLabel != null && tableLabel != "null" && tableLabel.isNotEmpty()) {
                binding.tableNumberContainer.visibility = View.VISIBLE
                binding.tableNumber.text = tableLabel
            } else {
                binding.tableNumberContainer.visibility = View.GONE
            }

            driverMobile = orderDetails.driverMobile
            // Stores the driver number in the app-wide cache as well as on this fragment.
            AppCache.getInstance().setLatestDriverNumber(driverMobile)

            // Display order id in the header
            if (displayId.isNullOrEmpty() || displayId.equals("null", ignoreCase = true)) {
                // Fallback order is displayId, then code, then id, and an empty or "null" value
                // moves on to the next one. Example: displayId "null" with code "A12" puts A12 in
                // the title.
                displayId = orderDetails.code
            }
            if (displayId.isNullOrEmpty() || displayId.equals("null", ignoreCase = true)) {
                displayId = orderDetails.id
            }
            (activity as? MainActivity)?.let { OrderTitleAction(displayId).invoke(it) }
            binding.branch.text = branch?.attributes?.name
            binding.maps.setOnClickListener(DialogClickListener(branch, orderDetails, this, 0))
            // Orders at or past ARRIVED_AT_CUSTOMER show no promised-time timer at all.
            if (orderDetails.orderStatus.sequence >= OrderStatusType.ARRIVED_AT_CUSTOMER.value) {
                // Hide promised time countdown timer
                binding.promisedTimeContainer.visibility = View.GONE
            } else {
                // Setup promised time countdown timer
                try {
                    val sdf = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()
                    )
                    // The promised time is read as UTC with no zone suffix. A string in any other
                    // shape throws ParseException; the exception is logged and the container below
                    // is still made visible.
                    sdf.timeZone = TimeZone.getTimeZone("GMT+0")
                    val myDate: Date = sdf.parse(orderDetails.promisedTime)
                    (activity as? BaseActivity)?.let { CountdownGreenSetter(this).invoke(it) }
                    // Milliseconds left until the promised time. Example: a promise 10 minutes
                    // ahead gives 600000 for the countdown timer.
                    val countdownTime = myDate.time - Calendar.getInstance().timeInMillis
                    if (countdownTime > 0) { //promise time is in the future
                        OrderCountdownTimer(countdownTime, this).start()
                    } else { //promise time is in the past
                        (activity as? BaseActivity)?.let { CountdownRedSetter(this).invoke(it) }
                        // The chronometer counts up from the missed promise. Example: a promise 90
                        // s in the past sets the base 90000 ms before now, so it shows 01:30 at
                        // once.
                        binding.timerChronometer.base = SystemClock.elapsedRealtime() - (Calendar.getInstance().timeInMillis - myDate.time)
                        binding.timerChronometer.start()
                        // The minus sign goes before the time for English and French and after it
                        // for other languages, e.g. -01:30 versus 01:30-.
                        binding.timerChronometer.format =
                            if (LanguageManager.getInstance().isEnglish || LanguageManager.getInstance().isFrench) "-%s" else "%s-"
                        binding.timerChronometer.onChronometerTickListener = OrderTimerTickListener(this)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                binding.promisedTimeContainer.visibility = View.VISIBLE
            }
            ordersPresenter.onOrderCompleted()
            val currentStatus = orderDetails.orderStatus
            // showStatus hands rendering to OrderDetailsUpdate, and does nothing unless the host
            // is a BaseActivity.
            showStatus(orderDetails, currentStatus)
            // Curbside views are reset and the details block is shown before the type-specific
            // branches run. This keeps a reload that changes the order type from carrying over
            // views from the earlier render.
            binding.iveArrived.visibility = View.GONE
            binding.arrivedMessageLayout.visibility = View.GONE
            binding.detailsLayout.visibility = View.VISIBLE
            val deliveryOption = orderDetails.deliveryOption
            // Each order type is matched case-insensitively against English codes and the
            // localized escaped values. An option that matches nothing leaves the type text
            // unchanged.
            if (deliveryOption.equals("to-go", ignoreCase = true) || deliveryOption.equals("pickup", ignoreCase = true)
                || deliveryOption.equals("\u0627\u0645\u0633\u0643", ignoreCase = true)
            ) {
                binding.type.text = AppCache.getInstance().getTranslation("pickup")
            } else if (deliveryOption.equals("dine-in", ignoreCase = true) || deliveryOption.equals("eat-in", ignoreCase = true)
                || deliveryOption.equals("\u0623\u0643\u0644\u062a \u062f\u0627\u062e\u0644", ignoreCase = true)
            ) {
                binding.type.text = AppCache.getInstance().getTranslation("dine_in")
            } else if (deliveryOption.equals("deliver", ignoreCase = true)
                || deliveryOption.equals("\u0627\u064a\u0635\u0627\u0644", ignoreCase = true)
            ) {
                binding.type.text = AppCache.getInstance().getTranslation("delivery")
                // Delivery orders reuse the branch row as an upper-cased address caption and hide
                // the details block.
                binding.branchLabel.text = AppCache.getInstance().getTranslationOrDefault(
                    "address", "ADDRESS"
                ).uppercase(Locale.getDefault())
                binding.detailsLayout.visibility = View.GONE
            } else if (deliveryOption.equals("curbside", ignoreCase = true)
                || deliveryOption.equals("\u0633\u0641\u0631\u064a", ignoreCase = true)
                || deliveryOption.equals("\\u0633\\u0641\\u0631\\u064a", ignoreCase = true)
            ) {
                binding.type.text =
                    AppCache.getInstance().getTranslationOrDefault("curbside_pickup", "Curbside")
                //Don't show I've arrived button if order is already finished
                if (orderDetails.orderStatus.sequence < OrderStatusType.FINISHED.value) {
                    binding.iveArrived.visibility = View.VISIBLE
                    binding.arrivedMessageLayout.visibility = View.GONE
                    binding.iveArrived.setOnClickListener(ActionClickListener(this, orderDetails, 0))
                    // A curbsideStatus code of customer-arrived swaps the button for the
                    // confirmation message and removes its listener, so the arrival cannot be sent
                    // twice.
                    if (orderDetails.curbsideStatus != null && orderDetails.curbsideStatus.code.equals("customer-arrived", ignoreCase = true)) {
                        binding.iveArrived.visibility = View.GONE
                        binding.iveArrived.setOnClickListener(null)
                        //Show I've arrived success message
                        binding.arrivedMessageLayout.visibility = View.VISIBLE
                    }
                }
            }
            // The flag comes from the discount alone, but it is passed to every money line below,
            // so all amounts are formatted the same way.
            val spacesToSpan = hasDecimalPart(orderDetails.discountDisplay)
            binding.subtotal.text = MoneyFormatter.formatter.formatWithSymbol(
                orderDetails.subtotal, true, spacesToSpan
            )
            var loyaltyAmount = 0.0
            // The redeemed line appears only when the presenter has redeemed points and also
            // reports the order as cancellable. In every other case loyaltyAmount stays 0.0.
            if (ordersPresenter.getRedeemedPoints() != null && ordersPresenter.isCancellable()) {
                val loyaltyPoints = ordersPresenter.getRedeemedPoints()
                binding.mukafaaLayout.visibility = View.VISIBLE
                loyaltyAmount = loyaltyPoints!!.attributes.amount
                // Prepends a minus and collapses any doubled sign, so an amount that is already
                // formatted as negative still shows a single minus.
                binding.mukafaaSar.text =
                    ("-" + InputValidator.formatAmount(loyaltyAmount)).replace("--", "-")
            } else {
                binding.mukafaaLayout.visibility = View.GONE
            }
            // A failure anywhere in the earned-points block is only logged, and the rest of the
            // screen still renders.
            try {
                val loyaltyRedemptions = ordersPresenter.getEarnedPoints()
                if (loyaltyRedemptions != null) {
                    // The layout is shown only for a positive point count, but the texts below are
                    // filled in either way.
                    if (loyaltyRedemptions.attributes.points > 0) {
                        binding.redeemedPointsLayout.visibility = View.VISIBLE
                    } else {
                        binding.redeemedPointsLayout.visibility = View.GONE
                    }
                    val amount = loyaltyRedemptions.attributes.amount
                    //Show loyalty points redeemed and amount
                    binding.redeemedPoints.text = MoneyFormatter.formatter.formatWithSymbol(amount, true, spacesToSpan, true)
                    // The label is the pts_label text with (x) replaced by the point count in a
                    // fixed gold font, followed by the redeemed text with (x) and "pts" removed.
                    // Example: 250 points puts 250 in place of (x).
                    binding.redeemedPointsLabel.text = Html.fromHtml(
                        "<font color=#D4B38B>" +
                                AppCache.getInstance().getTranslation("pts_label")
                                    .replace("(x)", loyaltyRedemptions.attributes.points.toString())
                                +
                                " </font> " +
                                AppCache.getInstance().getTranslationOrDefault("redeemed", "(x) pts redeemed")
                                    .replace("(x)", "").replace("pts", "")
                    )
                } else
                    binding.redeemedPointsLayout.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The promo part of the discount excludes the loyalty redemption. Example:
            // discountDisplay 15.0 and loyalty 10.0 give 5.0. A result of exactly 0.0 hides both
            // discount views.
            val promoDiscount = orderDetails.discountDisplay - loyaltyAmount
            if (promoDiscount != 0.0) {
                binding.discountLabel.visibility = View.VISIBLE
                binding.discount.text = MoneyFormatter.formatter.formatWithSymbol(
                    promoDiscount,
                    true,
                    spacesToSpan,
                    promoDiscount > 0
                )
                binding.discount.visibility = View.VISIBLE
            } else {
                binding.discountLabel.visibility = View.GONE
                binding.discount.visibility = View.GONE
            }
            // Charges come first, then taxes, in one list. When both are empty the section's
            // visibility is not touched.
            if (!orderDetails.charges.isEmpty() || !orderDetails.taxes.isEmpty()) {
                val chargesList: MutableList<Any> = ArrayList()
                chargesList.addAll(orderDetails.charges)
                chargesList.addAll(orderDetails.taxes)
                binding.serviceChargeLayout.visibility = View.VISIBLE
                val linearLayoutManager: LinearLayoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                }
                binding.rvServiceCharge.layoutManager = linearLayoutManager
                binding.rvServiceCharge.adapter = ChargesAdapter(chargesList)
            }
            // A negative total is shown as a plain zero without the currency symbol, and it is not
            // stored in totalAmount.
            if (orderDetails.total < 0) {
                binding.total.text = InputValidator.formatAmount(0.0)
            } else {
                binding.total.text = MoneyFormatter.formatter.formatWithSymbol(
                    orderDetails.total, true, spacesToSpan
                )
                totalAmount = orderDetails.total
            }
            val customer = PreferencesStore.getInstance().getCustomer()
            val isCustomerLogged = PreferencesStore.getInstance().hasCustomer()
            // Loyalty counts as available when either the delivery or the pickup payment types
            // include LOYALTY.
            val hasLoyaltyPayment =
                AppCache.getInstance().getApplication().attributes.deliverPaymentTypes.contains(PaymentType.LOYALTY) || AppCache.getInstance().getApplication().attributes.pickupPaymentTypes.contains(
                    PaymentType.LOYALTY
                )

            // Show the loyalty points earned with this order
            if (isCustomerLogged && !customer.attributes.accountType.equals("guest", ignoreCase = true) && hasLoyaltyPayment && orderDetails.total > 0 && (orderDetails.loyaltyPointsRedeemed == 0 || orderDetails.total != orderDetails.deliveryCharge)) {
                // Reached only when every condition holds: a logged-in customer who is not a
                // guest, loyalty available, a positive total, and either no points redeemed or a
                // total that differs from the delivery charge.
                binding.vEarnPointsCard.visibility = View.VISIBLE
                val pointsLabel =
                    AppCache.getInstance().getTranslationOrDefault("loyalty_points", "points")
                val color = AppCache.getInstance().getColorMain()

                // Check order status. If order is already complete, just display
                // the number of points earned. If not, calculate the projected points
                // that will be earned
                val points = if ((orderDetails.orderStatus.sequence >= OrderStatusType.FINISHED.value)) {
                    orderDetails.loyaltyPointsEarned
                } else {
                    AppCache.getInstance().getLoyaltyPointsEarnable(orderDetails.id)
                }
                // A zero or negative point count hides the card, even though all the conditions
                // above passed.
                if (points > 0) {
                    val message = (AppCache.getInstance().getTranslationOrDefault(
                        "earn_points_for_complete_order",
                        "You will earn (x) once your order is completed."
                    ).replace(
                        "(x)",
                        "<b><font color=$color>" + points + " " + pointsLabel + "</font></b>"
                    ))
                    // The count and the points label are wrapped in bold text in the main brand
                    // color inside the translated sentence. Example: (x) becomes 40 points.
                    binding.tvPoints.text = Html.fromHtml(message)
                } else {
                    binding.vEarnPointsCard.visibility = View.GONE
                }
            } else {
                binding.vEarnPointsCard.visibility = View.GONE
            }

            // Show order payment status
            try {
                // The payment status text is set whenever it is present, but the container is
                // shown only for card orders. An empty description leaves the container as it was.
                if (orderDetails.payments.statusDescription.isNotEmpty()) {
                    binding.paymentStatus.text = orderDetails.payments.statusDescription
                    if (orderDetails.paymentMethod.equals(PaymentType.CARD.value, ignoreCase = true)) {
                        binding.paymentStatusContainer.visibility = View.VISIBLE
                    } else {
                        binding.paymentStatusContainer.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Show payment method
            val paymentMethod = orderDetails.paymentMethod
            // An unknown payment method hides the whole payment section instead of showing an
            // empty value.
            if (paymentMethod.equals(PaymentType.CASH.value, ignoreCase = true)) {
                binding.paymentMethod.text = AppCache.getInstance().getTranslation("cash")
            } else if (paymentMethod.equals(PaymentType.CARD.value, ignoreCase = true)) {
                binding.paymentMethod.text =
                    AppCache.getInstance().getTranslationOrDefault("card", "Card")
            } else if (paymentMethod.equals(PaymentType.CARD_ON_DELIVERY.value, ignoreCase = true)) {
                binding.paymentMethod.text = AppCache.getInstance().getTranslation("card_on_delivery")
            } else if (paymentMethod.equals(PaymentType.APPLE_PAY.value, ignoreCase = true)) {
                binding.paymentMethod.text = AppCache.getInstance().getTranslation("apple_pay")
            } else if (paymentMethod.equals(PaymentType.CARD_ON_PICKUP.value, ignoreCase = true)) {
                binding.paymentMethod.text = AppCache.getInstance().getTranslation("card_on_pickup")
            } else {
                binding.paymentLabel.visibility = View.GONE
                binding.paymentContainer.visibility = View.GONE
            }

            // The concept id is compared with a fixed id. A match shuts off the isCanCancel route
            // to the cancel button below.
            val isCashBased = AppCache.getInstance().getConcept().id == "BRAND_ID_PLACEHOLDER"

            // Decides whether the cancel button is shown. It is true when the order allows
            // cancelling, the concept is not cash-based and the order is unfinished, or when the
            // status sequence alone is below maxStatus.
            val isReorderable = (orderDetails.isCanCancel && !isCashBased && orderDetails.orderStatus.sequence < OrderStatusType.FINISHED.value) || orderDetails.orderStatus!!.sequence < maxStatus
            if (isReorderable) binding.cancel.visibility = View.VISIBLE
            else binding.cancel.visibility = View.GONE

            // Reorder appears only for reorderable orders at or past FINISHED. showMenuItems
            // repeats the same check.
            val showReorder = orderDetails.isReorderable && orderDetails.orderStatus.sequence >= OrderStatusType.FINISHED.value
            if (showReorder) binding.reorder.visibility = View.VISIBLE
            else binding.reorder.visibility = View.GONE
            if (binding.cancel.visibility == View.VISIBLE) {
                // Converts minutes to milliseconds, e.g. 5 becomes 300000. After that delay the
                // button is hidden, even while the user stays on the screen.
                val cancelTime =
                    AppCache.getInstance().getConcept().orderCancellationTime * 60 * 1000
                Handler(
                    Looper.getMainLooper()
                ).postDelayed({
                    binding.cancel.visibility = View.GONE
                }, cancelTime.toLong())
            }
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()
            )
            sdf.timeZone = TimeZone.getTimeZone("GMT+0")
            // If createdAt does not parse, the date is null and timeMinutes stays 0. Then only the
            // status check below can hide the cancel button.
            val myDate: Date? = try {
                sdf.parse(orderDetails.createdAt)
            } catch (e: ParseException) {
                null
            }
            val timeDiff = Calendar.getInstance().timeInMillis
            var timeMinutes: Long = 0
            if (myDate != null) {
                // Whole minutes since creation, truncated, so 12.9 minutes counts as 12.
                timeMinutes = (timeDiff - myDate.time) / 60000
            }
            // This last check overrides the visibility set above. A status past maxStatus, or an
            // order older than the cancellation window, hides the cancel button.
            if (orderDetails.orderStatus.sequence > maxStatus || timeMinutes > AppCache.getInstance()
                    .getConcept().orderCancellationTime
            ) {
                binding.cancel.visibility = View.GONE
            }
        }
    }

    /**
     * Installs a call button on whichever of the two host activity types is present. Each tap goes
     * through dialPhone and its permission check.
     */
    override fun showSubtitle(mobileNumber: String) {
        (activity as? MainActivity)?.let { it.showCallButton { dialPhone(mobileNumber) } }
        (activity as? NavigationActivity)?.let {
            it.showCallButton { dialPhone(mobileNumber) }
        }
    }

    override fun showMessage(error: String) {
        // Shows the error and then leaves the screen. If navigation fails, the exception is only
        // logged.
        try {
            (activity as? BaseActivity)?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
            findNavController().popBackStack()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun scrollToStatus(scrollTo: Int) {}

    /**
     * Both points must be non-null, because the !! inside the runnable throws on null. Marker
     * drawing is posted to the UI thread.
     */
    override fun showRoute(latLng1: LatLng?, latLng2: LatLng?) {
        (activity as? BaseActivity)?.let { activity ->
            activity.runOnUiThread {
                ShowCustomerAndDriverMarkers(this, latLng1!!, activity, latLng2!!).run()
            }
        }
    }

    override fun displayOrder(order: OrderHistory) {}

    /**
     * Needs itemsAdapter from setupViews. No data is passed to the adapter here; it is only told
     * to redraw. The method also stops the swipe-refresh spinner, shows the content and dismisses
     * the host's dialogs.
     */
    override fun showMenuItems(order: OrderDetails, menuItems: ArrayList<MenuItem>) {
        itemsAdapter!!.notifyDataSetChanged()
        binding.swipeRefreshLayout.isRefreshing = false
        binding.nestedScrollView.visibility = View.VISIBLE

        //Enable reorder button
        val showReorder = order.isReorderable && order.orderStatus.sequence >= OrderStatusType.FINISHED.value
        if (showReorder) binding.reorder.visibility = View.VISIBLE
        else binding.reorder.visibility = View.GONE
        (activity as? BaseActivity)?.let { activity ->
            activity.dismissDialogs()
        }
    }

    /**
     * Dismisses the host's dialogs, removes the arrived button and its listener, and shows the
     * arrived message layout.
     */
    override fun showCancelled() {
        (activity as? BaseActivity)?.let { activity ->
            activity.dismissDialogs()
        }
        binding.iveArrived.setOnClickListener(null)
        binding.arrivedMessageLayout.visibility = View.VISIBLE
        binding.iveArrived.visibility = View.GONE
    }

    /**
     * Only a MainActivity host moves the marker. The location must be non-null because of !!.
     */
    override fun updateDriverLocation(location: LatLng?, mobileNumber: String) {
        (activity as? MainActivity)?.let { activity ->
            activity.runOnUiThread(MoveDriverMarker(this, location!!, activity))
        }
    }

    override fun showRatings(orderStatus: OrderStatus, ratings: List<Rating>) {}

    override fun showToast(message: String) {
        (activity as? BaseActivity)?.let { activity -> activity.dismissDialogs(); Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
    }

    override fun showOrderList(loadMore: Boolean, orders: ArrayList<OrderHistory>) {}

    /**
     * Called by the cancel dialog once the user confirms. It shows a loading dialog before handing
     * the request to the presenter.
     */
    override fun onCancelConfirmed() {
        activity?.let {
            NullableUtils.ifNotNull(it as? BaseActivity) { baseActivity ->
                baseActivity.showLoadingDialog()
            }
        }
        ordersPresenter.cancel()
    }

    /**
     * Logs the stored add-to-cart parameters as an analytics event, but only when an activity is
     * attached and the parameters exist.
     */
    override fun hideProgress() {
        val activity = activity
        if (activity != null && AnalyticsParams.addToCartParams != null) {
            FirebaseAnalytics.getInstance(activity).logEvent("add_to_cart_event", AnalyticsParams.addToCartParams)
        }
    }

    /**
     * An empty list hides the whole status section. Otherwise the adapter receives the current
     * orderId before it redraws, and an ongoing order also hides the promised-time container. The
     * !! needs statusAdapter from setupViews.
     */
    override fun showTimeline(orderStatuses: ArrayList<OrderStatus>, isOrderOnGoing: Boolean) {
        if (orderStatuses.size > 0) {
            binding.statusLabel.visibility = View.VISIBLE
            binding.statusContainer.visibility = View.VISIBLE
            statusAdapter!!.orderId = orderId
            if (isOrderOnGoing) binding.promisedTimeContainer.visibility = View.GONE
            statusAdapter?.notifyDataSetChanged()
        } else {
            binding.statusLabel.visibility = View.GONE
            binding.statusContainer.visibility = View.GONE
        }
    }

    override fun showStatus(orderDetails: OrderDetails, orderStatus: OrderStatus) {
        activity?.let {
            NullableUtils.ifNotNull(it as? BaseActivity) { baseActivity ->
                OrderDetailsUpdate(orderDetails, this, orderStatus).invoke(baseActivity)
            }
        }
    }

    override fun onBack() {
        findNavController().popBackStack()
    }

    override fun showAddedToCart() {
        (activity as? BaseActivity)?.let { activityAlt ->
            activityAlt.runOnUiThread(AddedToCartFeedback(activityAlt, this))
        }
    }

    /**
     * Builds a tel URI with a leading plus, e.g. 123 becomes tel:+123. Without CALL_PHONE it asks
     * for the permission instead of calling, and the launcher callback then dials driverMobile.
     */
    fun dialPhone(phoneNumber: String?) {
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = "tel:+$phoneNumber".toUri()
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
        } else {
            startActivity(intent)
        }
    }

    /**
     * Hides the cancel button and logs a refund analytics event. The event holds one bundle per
     * presenter menu item (id, name in the saved locale, price, quantity) plus the concept
     * currency and totalAmount as its value. Nothing is logged without a BaseActivity host.
     */
    override fun cancel() {
        binding.cancel.visibility = View.GONE
        val activityCopy = activity as? BaseActivity
        if (activityCopy != null) {
            val itemsList = ordersPresenter.menuItems
            val value = totalAmount

            // Define Firebase parameter bundle
            val items = ArrayList<Bundle?>()
            for (k in itemsList) {
                val quantity = k.attributes.quantity
                val itemPrices = k.attributes.price
                val itemBundle = Bundle()
                itemBundle.putString("item_id", k.id)
                itemBundle.putString("item_name", k.getName(LanguageManager.getInstance().getSavedLocaleTag()))
                itemBundle.putDouble("price", itemPrices)
                itemBundle.putLong("quantity", quantity.toLong())
                items.add(itemBundle)
            }

            //Define bundle and add parameters
            val b = Bundle()
            b.putString("currency", AppCache.getInstance().getConcept().currencyCode)
            b.putDouble("value", value)
            b.putParcelableArrayList("items", items)
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activityCopy)
            mFirebaseAnalytics.logEvent("refund", b)
        }
    }

    override fun setupFonts() {}
    /**
     * Replaces the presenter built in onCreate, so every later call goes to the new one.
     */
    override fun setPresenter(presenter: OrderPresenter) {
        ordersPresenter = presenter
    }

    /**
     * Each label reads its text from the cache's translations. Keys read through
     * getTranslationOrDefault fall back to the English default given next to them.
     */
    override fun setupTranslations() {
        binding.iveArrived.text = AppCache.getInstance().getTranslationOrDefault("ive_arrived", "I\u2019ve arrived")
        binding.iveArrivedLabel.text = AppCache.getInstance()
            .getTranslationOrDefault("arrived_message", "We have notified our crew that you have arrived")
        binding.maps.text = AppCache.getInstance().getTranslationOrDefault("open_in_google_maps", "OPEN IN GOOGLE MAPS")
        binding.cancel.text = AppCache.getInstance().getTranslation("cancel_order")
        binding.reorder.text = AppCache.getInstance().getTranslationOrDefault("reorder_this_caps", "REORDER THIS")
        binding.detailsLabel.text = AppCache.getInstance().getTranslation("order_details_caps")
        binding.branchLabel.text =
            AppCache.getInstance().getTranslationOrDefault("branch_caps", "BRANCH")
        binding.typeLabel.text =
            AppCache.getInstance().getTranslationOrDefault("order_type_caps", "ORDER TYPE")
        binding.statusLabel.text = AppCache.getInstance().getTranslation("order_status_caps")
        binding.trackLabel.text =
            AppCache.getInstance().getTranslationOrDefault("live_tracking_caps", "LIVE TRACKING")
        binding.itemsLabel.text =
            AppCache.getInstance().getTranslationOrDefault("ordered_items_caps", "ORDERED ITEMS")
        binding.itemsQuantityLabel.text =
            AppCache.getInstance().getTranslationOrDefault("items_quantity_caps", "ITEMS & QUANTITY")
        binding.priceLabel.text = AppCache.getInstance().getTranslationOrDefault("price_caps", "PRICE")
        binding.subtotalLabel.text = AppCache.getInstance().getTranslation("subtotal")
        binding.discountLabel.text =
            AppCache.getInstance().getTranslationOrDefault("promo_discount", "Promo Discount")
        binding.totalLabel.text = AppCache.getInstance().getTranslation("total_label")
        binding.paymentLabel.text =
            AppCache.getInstance().getTranslationOrDefault("payment_details_caps", "PAYMENT DETAILS")
        binding.paymentStatusLabel.text =
            AppCache.getInstance().getTranslationOrDefault("payment_status_caps", "PAYMENT STATUS")
        binding.paymentMethodLabel.text =
            AppCache.getInstance().getTranslation("payment_method_caps")
        binding.promisedTimeLabel.text =
            AppCache.getInstance().getTranslationOrDefault("promised_time_caps", "PROMISED TIME")
        binding.btnOpenLoyalty.text = AppCache.getInstance().getTranslation("open")
        binding.tableNumberLabel.text =
            AppCache.getInstance().getTranslationOrDefault("table_number_caps", "TABLE NUMBER")
        binding.mukafaaLabel.text =
            AppCache.getInstance().getTranslationOrDefault("al_rajhi_mokafaa", "Al Rajhi Mokafa'a")
    }

    /**
     * Wires the listeners and adapters. It must run before showMenuItems, showTimeline or
     * dialPhone, because each of them uses something created here.
     */
    override fun setupViews() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            ordersPresenter.loadOrder(orderId, -1, false, false)
        }
        // The map fragment must exist under track_map; if it is missing, the !! throws.
        val supportMapv2 =
            childFragmentManager.findFragmentById(R.id.track_map) as OrderSupportMapFragment?
        supportMapv2!!.getMapAsync(OrderMapReadyCallback(this, supportMapv2))
        binding.orderStatusesRecyclerView.layoutManager = LinearLayoutManager(context)
        // Both adapters take the presenter as their data source. Later callbacks only refresh them
        // and never replace them.
        statusAdapter = StatusAdapter(context, ordersPresenter, orderId)
        binding.orderStatusesRecyclerView.adapter = statusAdapter
        binding.menuItemsRecyclerView.layoutManager = LinearLayoutManager(context)
        itemsAdapter = ItemsAdapter(context, ordersPresenter)
        binding.menuItemsRecyclerView.adapter = itemsAdapter
        binding.btnOpenLoyalty.setOnClickListener {
            ClickHandler(this, 15).onClick(it)
        }
        binding.cancel.setOnClickListener {
            // Only one cancel dialog shows at a time, so repeated taps do not stack dialogs.
            if (cancelDialog == null || childFragmentManager.findFragmentByTag("cancel") == null) {
                cancelDialog = CancelOrderDialog()
                cancelDialog?.show(
                    childFragmentManager, "cancel"
                )
            }
        }
        val reorderThemTint: Int
        // Menu-only applications get the disabled tint, although the click listener below is still
        // attached.
        reorderThemTint = if (AppCache.getInstance().getApplication().attributes.menuOnly) {
            R.color.disabled_tint
        } else {
            R.color.primary_tint
        }
        activity?.let { activity ->
            binding.reorder.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(activity, reorderThemTint))
        }
        binding.reorder.setOnClickListener {
            profile.ui.ActionClickListener(this, 7).onClick(it)
        }

        // The Activity Result API requires this registration to happen before the fragment is
        // started. Because of that, this method has to run early in the fragment's lifecycle.
        callPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                dialPhone(driverMobile)
            }
        }
    }
}
