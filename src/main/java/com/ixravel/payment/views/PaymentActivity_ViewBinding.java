/*
 * Fills the payment activity's view fields by looking up each id under a root view and checking it
 * against the field's declared class, then attaches one click listener. The one-argument
 * constructor uses the window's decor view as that root and delegates to the two-argument one,
 * which does all the work in a single pass. Every lookup is required, so the layout must contain
 * every id here. Fields are assigned in order and the sliding menu listener is attached last, so a
 * failed lookup leaves the menu unwired.
 */
package com.ixravel.payment.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lahza.app.R;

/**
 * Binds each view of the order summary (activity_payment_new) by id and casts it to the field's
 * type; the description string names the field when a lookup or a cast fails. The sliding menu's
 * click goes to panel().
 */
public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Searches the whole window hierarchy, so it must run after the activity has set its content
   * view; before that the ids are not found and the first lookup throws.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener at the end captures it to call panel().
   */
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    // findRequiredViewAsType does the lookup and the cast in one call. A missing id or a view of
    // another class throws IllegalStateException here, before any later field is set.
    target.availableLabel = Utils.findRequiredViewAsType(source, R.id.availableLabel, "field 'availableLabel'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", MaterialButton.class);
    target.branch = Utils.findRequiredViewAsType(source, R.id.branch, "field 'branch'", TextView.class);
    // Both branch containers are MaterialCardViews, so the layout must use that class or a
    // subclass at these ids; a plain CardView fails the cast.
    target.branchContainer = Utils.findRequiredViewAsType(source, R.id.branchContainer, "field 'branchContainer'", MaterialCardView.class);
    target.branchImageContainer = Utils.findRequiredViewAsType(source, R.id.branchImageContainer, "field 'branchImageContainer'", MaterialCardView.class);
    target.branchLabel = Utils.findRequiredViewAsType(source, R.id.branchLabel, "field 'branchLabel'", TextView.class);
    target.branchvalue2 = Utils.findRequiredViewAsType(source, R.id.branchvalue2, "field 'branchvalue2'", TextView.class);
    target.btnUseAll = Utils.findRequiredViewAsType(source, R.id.btnUseAll, "field 'btnUseAll'", MaterialButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", AppCompatTextView.class);
    // cardMukafaaContainer is a ConstraintLayout despite the card in its name, while
    // mukafaaPayment further down is a MaterialCardView; each id must match its own declared
    // class.
    target.cardMukafaaContainer = Utils.findRequiredViewAsType(source, R.id.cardMukafaaContainer, "field 'cardMukafaaContainer'", ConstraintLayout.class);
    target.cardTvMukafaaBank = Utils.findRequiredViewAsType(source, R.id.card_tv_mukafaa_bank, "field 'cardTvMukafaaBank'", AppCompatTextView.class);
    target.cardTvMukafaaRewards = Utils.findRequiredViewAsType(source, R.id.card_tv_mukafaa_rewards, "field 'cardTvMukafaaRewards'", AppCompatTextView.class);
    // The field and id differ here: cart is bound to R.id.fields, so renaming that layout id means
    // changing this line, not just the field.
    target.cart = Utils.findRequiredViewAsType(source, R.id.fields, "field 'cart'", ConstraintLayout.class);
    target.chooseMethodLabel = Utils.findRequiredViewAsType(source, R.id.chooseMethodLabel, "field 'chooseMethodLabel'", AppCompatTextView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirmButton, "field 'confirmButton'", MaterialButton.class);
    // SingleDateAndTimePicker is a library view; the cast needs that exact class or a subclass at
    // datePicker's id.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", SingleDateAndTimePicker.class);
    target.deliveryLabel = Utils.findRequiredViewAsType(source, R.id.deliveryLabel, "field 'deliveryLabel'", TextView.class);
    target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.deliveryLayout, "field 'deliveryLayout'", LinearLayout.class);
    target.deliveryText = Utils.findRequiredViewAsType(source, R.id.deliveryText, "field 'deliveryText'", TextView.class);
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", AppCompatTextView.class);
    target.discountLabel = Utils.findRequiredViewAsType(source, R.id.discountLabel, "field 'discountLabel'", TextView.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discountLayout, "field 'discountLayout'", LinearLayout.class);
    target.discountText = Utils.findRequiredViewAsType(source, R.id.discountText, "field 'discountText'", TextView.class);
    // TextInputEditText is an EditText subclass, so this field is stricter than loyaltyNumber and
    // phoneNumber: a plain EditText at this id fails the cast.
    target.etPointsInput = Utils.findRequiredViewAsType(source, R.id.etPointsInput, "field 'etPointsInput'", TextInputEditText.class);
    target.financialCard = Utils.findRequiredViewAsType(source, R.id.financialCard, "field 'financialCard'", MaterialCardView.class);
    target.financialContainer = Utils.findRequiredViewAsType(source, R.id.financialContainer, "field 'financialContainer'", ConstraintLayout.class);
    target.financialLabel = Utils.findRequiredViewAsType(source, R.id.financialLabel, "field 'financialLabel'", TextView.class);
    target.financialValue = Utils.findRequiredViewAsType(source, R.id.financialValue, "field 'financialValue'", TextView.class);
    target.howMuchLabel = Utils.findRequiredViewAsType(source, R.id.howMuchLabel, "field 'howMuchLabel'", TextView.class);
    target.imgBranch = Utils.findRequiredViewAsType(source, R.id.imgBranch, "field 'imgBranch'", ImageView.class);
    target.itemsLabel = Utils.findRequiredViewAsType(source, R.id.itemsLabel, "field 'itemsLabel'", TextView.class);
    target.itemsQuantityLabel = Utils.findRequiredViewAsType(source, R.id.itemsQuantityLabel, "field 'itemsQuantityLabel'", TextView.class);
    target.loyaltyImageSelected = Utils.findRequiredViewAsType(source, R.id.loyaltyImageSelected, "field 'loyaltyImageSelected'", ImageView.class);
    target.loyaltyLabel = Utils.findRequiredViewAsType(source, R.id.loyaltyLabel, "field 'loyaltyLabel'", TextView.class);
    target.loyaltyNumber = Utils.findRequiredViewAsType(source, R.id.loyalty_number, "field 'loyaltyNumber'", EditText.class);
    target.loyaltyNumberLbl = Utils.findRequiredViewAsType(source, R.id.loyalty_number_lbl, "field 'loyaltyNumberLbl'", AppCompatTextView.class);
    target.loyaltyPointsAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.loyaltyPointsAdditionalInfo, "field 'loyaltyPointsAdditionalInfo'", AppCompatTextView.class);
    target.loyaltyPointsPayment = Utils.findRequiredViewAsType(source, R.id.loyaltyPointsPayment, "field 'loyaltyPointsPayment'", ConstraintLayout.class);
    target.loyaltyPointsPaymentContainer = Utils.findRequiredViewAsType(source, R.id.loyaltyPointsPaymentContainer, "field 'loyaltyPointsPaymentContainer'", MaterialCardView.class);
    // Only the RecyclerView itself is bound. No adapter or layout manager is set here, so the
    // activity must attach them before any items appear.
    target.menuItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.menuItemsRecyclerView, "field 'menuItemsRecyclerView'", RecyclerView.class);
    target.mukafaaLabel = Utils.findRequiredViewAsType(source, R.id.mukafaaLabel, "field 'mukafaaLabel'", TextView.class);
    target.mukafaaLayout = Utils.findRequiredViewAsType(source, R.id.mukafaaLayout, "field 'mukafaaLayout'", LinearLayout.class);
    target.mukafaaNumbers = Utils.findRequiredViewAsType(source, R.id.mukafaaNumbers, "field 'mukafaaNumbers'", ConstraintLayout.class);
    target.mukafaaPayment = Utils.findRequiredViewAsType(source, R.id.mukafaaPayment, "field 'mukafaaPayment'", MaterialCardView.class);
    target.mukafaaRemove = Utils.findRequiredViewAsType(source, R.id.mukafaaRemove, "field 'mukafaaRemove'", TextView.class);
    target.mukafaaSar = Utils.findRequiredViewAsType(source, R.id.mukafaaSar, "field 'mukafaaSar'", TextView.class);
    target.noSchedLayout = Utils.findRequiredViewAsType(source, R.id.noSchedLayout, "field 'noSchedLayout'", LinearLayout.class);
    target.or = Utils.findRequiredViewAsType(source, R.id.or, "field 'or'", AppCompatTextView.class);
    target.orderTypeContainer = Utils.findRequiredViewAsType(source, R.id.orderTypeContainer, "field 'orderTypeContainer'", MaterialCardView.class);
    target.orderTypeLabel = Utils.findRequiredViewAsType(source, R.id.orderTypeLabel, "field 'orderTypeLabel'", AppCompatTextView.class);
    target.orderTypeLabel2 = Utils.findRequiredViewAsType(source, R.id.orderTypeLabel2, "field 'orderTypeLabel2'", TextView.class);
    target.orderTypeLocation = Utils.findRequiredViewAsType(source, R.id.orderTypeLocation, "field 'orderTypeLocation'", AppCompatTextView.class);
    target.paymentTypeContainer = Utils.findRequiredViewAsType(source, R.id.paymentTypeContainer, "field 'paymentTypeContainer'", LinearLayout.class);
    // phoneNumber and loyaltyNumber are plain EditTexts, so any EditText subclass in the layout,
    // TextInputEditText included, passes the cast.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.phoneNumberLbl = Utils.findRequiredViewAsType(source, R.id.phone_number_lbl, "field 'phoneNumberLbl'", AppCompatTextView.class);
    target.pickADayLabel = Utils.findRequiredViewAsType(source, R.id.pickADayLabel, "field 'pickADayLabel'", AppCompatTextView.class);
    target.pickATimeLabel = Utils.findRequiredViewAsType(source, R.id.pickATimeLabel, "field 'pickATimeLabel'", AppCompatTextView.class);
    // Another field whose id differs from its name: placeOrder reads R.id.schedPlaceOrder.
    target.placeOrder = Utils.findRequiredViewAsType(source, R.id.schedPlaceOrder, "field 'placeOrder'", MaterialButton.class);
    target.pointsLayout = Utils.findRequiredViewAsType(source, R.id.pointsLayout, "field 'pointsLayout'", ConstraintLayout.class);
    target.priceLabel = Utils.findRequiredViewAsType(source, R.id.priceLabel, "field 'priceLabel'", TextView.class);
    target.redeemedPoints = Utils.findRequiredViewAsType(source, R.id.redeemedPoints, "field 'redeemedPoints'", TextView.class);
    target.redeemedPointsBold = Utils.findRequiredViewAsType(source, R.id.redeemedPointsBold, "field 'redeemedPointsBold'", TextView.class);
    target.redeemedPointsLabel = Utils.findRequiredViewAsType(source, R.id.redeemedPointsLabel, "field 'redeemedPointsLabel'", TextView.class);
    target.redeemedPointsLayout = Utils.findRequiredViewAsType(source, R.id.redeemedPointsLayout, "field 'redeemedPointsLayout'", LinearLayout.class);
    target.removeLabel = Utils.findRequiredViewAsType(source, R.id.removeLabel, "field 'removeLabel'", AppCompatTextView.class);
    target.removeLayout = Utils.findRequiredViewAsType(source, R.id.removeLayout, "field 'removeLayout'", ConstraintLayout.class);
    target.removeSched = Utils.findRequiredViewAsType(source, R.id.removeSched, "field 'removeSched'", ImageView.class);
    target.requestOTP = Utils.findRequiredViewAsType(source, R.id.requestOTP, "field 'requestOTP'", MaterialButton.class);
    // rvServiceCharge, like menuItemsRecyclerView, is bound here without an adapter or layout
    // manager.
    target.rvServiceCharge = Utils.findRequiredViewAsType(source, R.id.rvServiceCharge, "field 'rvServiceCharge'", RecyclerView.class);
    target.schedLabel = Utils.findRequiredViewAsType(source, R.id.schedLabel, "field 'schedLabel'", TextView.class);
    target.schedLayout = Utils.findRequiredViewAsType(source, R.id.schedLayout, "field 'schedLayout'", CardView.class);
    target.schedOrderLabel = Utils.findRequiredViewAsType(source, R.id.schedOrderLabel, "field 'schedOrderLabel'", AppCompatTextView.class);
    target.schedTime = Utils.findRequiredViewAsType(source, R.id.schedTime, "field 'schedTime'", AppCompatTextView.class);
    target.scheduleText = Utils.findRequiredViewAsType(source, R.id.scheduleText, "field 'scheduleText'", TextView.class);
    // slidingPanel is the SlidingUpPanelLayout itself; the clickable slidingMenuLayout at the end
    // is looked up separately and never stored in a field.
    target.slidingPanel = Utils.findRequiredViewAsType(source, R.id.slidingPanel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    target.slidingTitle = Utils.findRequiredViewAsType(source, R.id.slidingTitle, "field 'slidingTitle'", AppCompatTextView.class);
    // Typed as View, so this id may be any widget and the cast never fails; only a missing id
    // throws.
    target.spacingTop = Utils.findRequiredViewAsType(source, R.id.spacingTop, "field 'spacingTop'", View.class);
    target.stubImage = Utils.findRequiredViewAsType(source, R.id.stub_image, "field 'stubImage'", ImageView.class);
    target.subtotalLabel = Utils.findRequiredViewAsType(source, R.id.subtotalLabel, "field 'subtotalLabel'", TextView.class);
    target.subtotalText = Utils.findRequiredViewAsType(source, R.id.subtotalText, "field 'subtotalText'", TextView.class);
    target.tableNumber = Utils.findRequiredViewAsType(source, R.id.tableNumber, "field 'tableNumber'", TextView.class);
    target.tableNumberLabel = Utils.findRequiredViewAsType(source, R.id.tableNumberLabel, "field 'tableNumberLabel'", TextView.class);
    target.tableNumberLayout = Utils.findRequiredViewAsType(source, R.id.tableNumberLayout, "field 'tableNumberLayout'", MaterialCardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // total is bound to R.id.totalText, not to an id named total.
    target.total = Utils.findRequiredViewAsType(source, R.id.totalText, "field 'total'", TextView.class);
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.totalLabel, "field 'totalLabel'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.typeLabel, "field 'typeLabel'", TextView.class);
    target.useLoyaltyPointsLabel = Utils.findRequiredViewAsType(source, R.id.useLoyaltyPointsLabel, "field 'useLoyaltyPointsLabel'", AppCompatTextView.class);
    target.vatLayout = Utils.findRequiredViewAsType(source, R.id.vatLayout, "field 'vatLayout'", LinearLayout.class);
    // Both date widgets are required, so the layout must contain this MaterialCalendarView as well
    // as the SingleDateAndTimePicker bound to datePicker.
    target.widget = Utils.findRequiredViewAsType(source, R.id.widget, "field 'widget'", MaterialCalendarView.class);
    target.withSchedLayout = Utils.findRequiredViewAsType(source, R.id.withSchedLayout, "field 'withSchedLayout'", CardView.class);
    // The description names the method rather than a field, so a missing slidingMenuLayout id
    // reports panel as the binding that failed. The view is held only in this local variable;
    // after the constructor returns, only the listener keeps it wired.
    View slidingMenu = Utils.findRequiredView(source, R.id.slidingMenuLayout, "method 'panel'");
    // DebouncingOnClickListener drops further clicks on every debounced view until the main thread
    // runs its re-enable post, so a quick double tap calls panel() once.
    slidingMenu.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity instance captured at binding time, not whichever activity exists when
        // the click arrives.
        target.panel();
      }
    });
  }

  /**
   * Empty: neither the fields nor the sliding menu listener are cleared, so calling it has no
   * effect on the activity.
   */
  @Override
  public void unbind() {
  }
}
