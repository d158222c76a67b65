/*
 * Runs the checkout screen of an order. It lists the cart items and the price breakdown, shows the
 * order type with its branch or address, lets the user schedule the order, pick one of the payment
 * options the app allows, spend loyalty points or request an OTP for rewards redemption, and then
 * pay by card, either through a goSell SDK session or through a card form whose token goes to the
 * backend. An OrderSummaryPresenter created in onCreate does the work and calls back into the
 * OrderSummaryView methods here. Shared state such as the chosen payment type, order type, store,
 * address and translations lives in AppCache, and the customer and loyalty data live in
 * PreferencesStore. Typed point amounts pass from a text watcher through a subject, a 500 ms
 * debounce and the main thread to PointsInputConsumer, and every card failure path ends in
 * showProgress, which offers cash when that option is visible.
 */
package com.ixravel.payment.views;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsParams;

import app.api.callback.HeaderFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import payment.dialogs.EnterCvvDialog;
import payment.dialogs.SaveCardDialog;
import payment.dialogs.SavedCardsDialog;

import com.ixravel.cart.charges.ChargesAdapter;

import app.checkout.CheckoutPresenter;
import app.checkout.OrderSummaryPresenter;
import app.checkout.OrderSummaryView;

import io.reactivex.internal.functions.ObjectHelper;

import com.bumptech.glide.Glide;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lahza.app.R;
import com.peldalio.sdk.android.ResultType;
import com.garvatro.frames.CardFormDialog;
import com.garvatro.tokenization.model.TokenDetails;
import com.peldalio.sdk.android.payment.PaymentResultContract;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.ixravel.base.BaseActivity;
import com.ixravel.browser.BrowserActivity;
import com.ixravel.country.SupportedCountry;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.main.MainActivity;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.ratings.AppRatingBroadcastReceiver;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import company.tap.gosellapi.GoSellSDK;
import company.tap.gosellapi.internal.api.callbacks.GoSellError;
import company.tap.gosellapi.internal.api.models.Authorize;
import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.internal.api.models.PhoneNumber;
import company.tap.gosellapi.internal.api.models.Token;
import company.tap.gosellapi.open.controllers.SDKSession;
import company.tap.gosellapi.open.controllers.ThemeObject;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.AppearanceMode;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.CardsList;
import company.tap.gosellapi.open.models.Reference;
import company.tap.gosellapi.open.models.TapCurrency;

import androidx.core.content.ContextCompat;


import app.core.AppCache;
import app.core.DimensionUtils;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.core.LogLevel;
import app.core.Logger;
import app.core.MoneyFormatter;
import app.core.PreferencesStore;
import app.core.TransactionLogger;

import app.errors.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import tracking.CartEventTracker;

import fonts.FontManager;

import app.home.IndexedClickListener;

import android.text.Html;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import menuitems.MenuItemsAdapter;

import org.threeten.bp.LocalDate;

import paymentui.CardOptionClickListener;
import paymentui.CardTokenCallback;
import paymentui.DatePickedListener;
import paymentui.OptionClickListener;
import paymentui.OrderPlacedRunnable;
import paymentui.PlaceOrderClickListener;
import paymentui.ServiceChargeLayoutManager;
import paymentui.ShowUpsellRunnable;
import paymentui.ToggleClickListener;
import paymentui.UseAllClickListener;

import app.api.client.OrderFeedbackRequest;

import rewards.BalanceRunnable;
import rewards.PointsInputConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.operators.flowable.FlowableOnBackpressureBuffer;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureDrop;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureError;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.internal.operators.flowable.FlowableFromObservable;
import io.reactivex.internal.operators.flowable.FlowableDebounceTimed;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.internal.subscribers.LambdaSubscriber;

import app.core.InputValidator;

import tracking.CartItemsCallback;

import kotlin.Pair;

import app.core.DimensionUtils;
import network.ApiConstants;
import androidx.emoji2.text.g_2;

/**
 * The presenter reaches this screen through the OrderSummaryView methods, and the card SDK reports
 * each stage of a payment session through the SessionDelegate methods. OnDateSelectedListener
 * supplies onDateSelected.
 */
public class PaymentActivity extends BaseActivity implements OrderSummaryView, SessionDelegate, OnDateSelectedListener {

    public static final int INITIAL_STATE = 0;
    public static final int NO_POSITION = -1;
    /** The request code of the bank loyalty code screen (MukafaaOTPActivity). */
    public static final int REQUEST_CODE = 100;
    public AppCompatTextView cardName;
    public MaterialCardView orderTypeCardPayment;
    public AppCompatTextView orderTypeCardName;
    /**
     * The 3DS error dialog opened by showPromoError. The cash fallback in showProgress dismisses
     * it when the user accepts cash instead.
     */
    public ThreeDsErrorDialog paymentFragment;
    /**
     * Created in onCreate as a CheckoutPresenter and replaceable through setPresenter. Nearly
     * every method reads totals, flags or the log tag from it, so it must be set before any view
     * or SDK callback runs.
     */
    public OrderSummaryPresenter presenter;
    /**
     * Day part of a schedule. changeSchedule sets it to the current moment when the picker opens,
     * and confirmSchedule and initiatePayment format it with AppUtils.formatDate.
     */
    public Date selectedDate;
    /**
     * Time part of a schedule. It takes the current moment only the first time the picker opens
     * and keeps an earlier value after that. It is formatted with AppUtils.formatTime.
     */
    public Date scheduledDate;
    /**
     * With scheduledDateText, this is the schedule chosen on the previous screen. onCreate reads
     * both from the intent only when isScheduled is true, setupViews shows them as one line, and
     * confirmSchedule clears this one.
     */
    public String scheduledDay;
    public String scheduledDateText;
    /**
     * Card SDK session, created by the first showItemAdded and reused by later card payments on
     * this screen.
     */
    public SDKSession sdkSession;
    public boolean isScheduled;
    /**
     * Order being paid. It is set by showCartLoaded and showNewCardPayment, written into every
     * card payment log line, and handed to MainActivity by openMainScreen.
     */
    public String orderId;
    public MenuItemsAdapter menuItemsAdapter;
    public EnterCvvDialog enterCvvDialog;
    public SavedCardsDialog savedCardsDialog;
    public SaveCardDialog saveCardDialog;
    /**
     * Cart total from the intent, 0 when the extra is absent. The loyalty points option is offered
     * only while it is above 0.
     */
    public double totalPrice;
    /**
     * Payment option cards inflated by showPaymentTypes. Each stays null unless the allowed
     * payment types contain it, so hasCash, hasCard and hasCodPayment (or a null check) guard
     * every access.
     */
    public MaterialCardView cashPayment;
    public AppCompatTextView cashLabel;
    public MaterialCardView cardPayment;
    /**
     * True only when the order store has a non-empty image URL. setupViews uses it to choose
     * between the image header and the text containers for branch and order type.
     */
    public boolean hasStoreImage = false;
    /**
     * Makes the first-time highlight of the mukafaa option, run from both setupViews and
     * showPaymentTypes, happen once. selectCashPayment clears it when presenter.isTipEnabled() is
     * false.
     */
    public boolean mukafaaInitialized = false;
    /**
     * True while no schedule is confirmed. confirmSchedule clears it, the remove button sets it
     * again, and changeSchedule resets the picker only while it is true.
     */
    public boolean noSchedule = true;
    /**
     * Points passed to presenter.applyStoreSelection after a successful OTP result. A value above
     * 0 also stops onActivityResult from placing the order by itself.
     */
    public int redeemedPointsCount = 0;
    /**
     * Grand total from the latest showPriceBreakdown call.
     */
    public double totalAmount = 0.0;
    /**
     * Set by the first showPaymentTypes call so that the option views are inflated only once.
     * Later calls only update whether the mukafaa option is visible.
     */
    public boolean paymentTypesLoaded = false;
    /**
     * Set while inflating the options, so these flags say which of the nullable option cards
     * exist.
     */
    public boolean hasCash = false;
    public boolean hasCard = false;
    public boolean hasCodPayment = false;
    public CartEventTracker analyticsHelper = CartEventTracker.getInstance();
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Source of typed point amounts: pointsTextWatcher pushes the field's full text after each
     * edit. pointsInputFlowable is the backpressure-aware form of it that the constructor builds
     * and setupViews debounces and subscribes to.
     */
    public PublishSubject<String> pointsInputSubject;
    public Flowable<String> pointsInputFlowable;
    public TextWatcher pointsTextWatcher;
    /**
     * Launcher handed to the presenter through getPaymentLauncher.
     */
    public ActivityResultLauncher<Pair<String, ResultType>> paymentResultLauncher;
    /** The card form of a new card payment, while it is open. */
    public CardFormDialog cardDialog;

    @BindView(R.id.availableLabel)
    public TextView availableLabel;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.branch)
    public TextView branch;
    @BindView(R.id.branchContainer)
    public MaterialCardView branchContainer;
    @BindView(R.id.branchImageContainer)
    public MaterialCardView branchImageContainer;
    @BindView(R.id.branchLabel)
    public TextView branchLabel;
    @BindView(R.id.branchvalue2)
    public TextView branchvalue2;
    @BindView(R.id.btnUseAll)
    public MaterialButton btnUseAll;
    @BindView(R.id.cancelButton)
    public AppCompatTextView cancelButton;
    @BindView(R.id.cardMukafaaContainer)
    public ConstraintLayout cardMukafaaContainer;
    @BindView(R.id.card_tv_mukafaa_bank)
    public AppCompatTextView cardTvMukafaaBank;
    @BindView(R.id.card_tv_mukafaa_rewards)
    public AppCompatTextView cardTvMukafaaRewards;
    @BindView(R.id.fields)
    public ConstraintLayout cart;
    @BindView(R.id.chooseMethodLabel)
    public AppCompatTextView chooseMethodLabel;
    @BindView(R.id.confirmButton)
    public MaterialButton confirmButton;
    @BindView(R.id.datePicker)
    public SingleDateAndTimePicker datePicker;
    @BindView(R.id.deliveryLabel)
    public TextView deliveryLabel;
    @BindView(R.id.deliveryLayout)
    public LinearLayout deliveryLayout;
    @BindView(R.id.deliveryText)
    public TextView deliveryText;
    @BindView(R.id.disclaimer)
    public AppCompatTextView disclaimer;
    @BindView(R.id.discountLabel)
    public TextView discountLabel;
    @BindView(R.id.discountLayout)
    public LinearLayout discountLayout;
    @BindView(R.id.discountText)
    public TextView discountText;
    @BindView(R.id.etPointsInput)
    public TextInputEditText etPointsInput;
    @BindView(R.id.financialCard)
    public MaterialCardView financialCard;
    @BindView(R.id.financialContainer)
    public ConstraintLayout financialContainer;
    @BindView(R.id.financialLabel)
    public TextView financialLabel;
    @BindView(R.id.financialValue)
    public TextView financialValue;
    @BindView(R.id.howMuchLabel)
    public TextView howMuchLabel;
    @BindView(R.id.imgBranch)
    public ImageView imgBranch;
    @BindView(R.id.itemsLabel)
    public TextView itemsLabel;
    @BindView(R.id.itemsQuantityLabel)
    public TextView itemsQuantityLabel;
    @BindView(R.id.loyaltyImageSelected)
    public ImageView loyaltyImageSelected;
    @BindView(R.id.loyaltyLabel)
    public TextView loyaltyLabel;
    @BindView(R.id.loyalty_number)
    public EditText loyaltyNumber;
    @BindView(R.id.loyalty_number_lbl)
    public AppCompatTextView loyaltyNumberLbl;
    @BindView(R.id.loyaltyPointsAdditionalInfo)
    public AppCompatTextView loyaltyPointsAdditionalInfo;
    @BindView(R.id.loyaltyPointsPayment)
    public ConstraintLayout loyaltyPointsPayment;
    @BindView(R.id.loyaltyPointsPaymentContainer)
    public MaterialCardView loyaltyPointsPaymentContainer;
    @BindView(R.id.menuItemsRecyclerView)
    public RecyclerView menuItemsRecyclerView;
    @BindView(R.id.mukafaaLabel)
    public TextView mukafaaLabel;
    @BindView(R.id.mukafaaLayout)
    public LinearLayout mukafaaLayout;
    @BindView(R.id.mukafaaNumbers)
    public ConstraintLayout mukafaaNumbers;
    @BindView(R.id.mukafaaPayment)
    public MaterialCardView mukafaaPayment;
    @BindView(R.id.mukafaaRemove)
    public TextView mukafaaRemove;
    @BindView(R.id.mukafaaSar)
    public TextView mukafaaSar;
    @BindView(R.id.noSchedLayout)
    public LinearLayout noSchedLayout;
    @BindView(R.id.or)
    public AppCompatTextView or;
    @BindView(R.id.orderTypeContainer)
    public MaterialCardView orderTypeContainer;
    @BindView(R.id.orderTypeLabel)
    public AppCompatTextView orderTypeLabel;
    @BindView(R.id.orderTypeLabel2)
    public TextView orderTypeLabel2;
    @BindView(R.id.orderTypeLocation)
    public AppCompatTextView orderTypeLocation;
    @BindView(R.id.paymentTypeContainer)
    public LinearLayout paymentTypeContainer;
    @BindView(R.id.phone_number)
    public EditText phoneNumber;
    @BindView(R.id.phone_number_lbl)
    public AppCompatTextView phoneNumberLbl;
    @BindView(R.id.pickADayLabel)
    public AppCompatTextView pickADayLabel;
    @BindView(R.id.pickATimeLabel)
    public AppCompatTextView pickATimeLabel;
    /**
     * Bound to the schedPlaceOrder id, this one button places both immediate and scheduled orders.
     * Its text switches between the place_order_now and place_scheduled_order translations as a
     * schedule is confirmed or removed.
     */
    @BindView(R.id.schedPlaceOrder)
    public MaterialButton placeOrder;
    @BindView(R.id.pointsLayout)
    public ConstraintLayout pointsLayout;
    @BindView(R.id.priceLabel)
    public TextView priceLabel;
    @BindView(R.id.redeemedPoints)
    public TextView redeemedPoints;
    @BindView(R.id.redeemedPointsBold)
    public TextView redeemedPointsBold;
    @BindView(R.id.redeemedPointsLabel)
    public TextView redeemedPointsLabel;
    @BindView(R.id.redeemedPointsLayout)
    public LinearLayout redeemedPointsLayout;
    @BindView(R.id.removeLabel)
    public AppCompatTextView removeLabel;
    @BindView(R.id.removeLayout)
    public ConstraintLayout removeLayout;
    @BindView(R.id.removeSched)
    public ImageView removeSched;
    @BindView(R.id.requestOTP)
    public MaterialButton requestOTP;
    @BindView(R.id.rvServiceCharge)
    public RecyclerView rvServiceCharge;
    @BindView(R.id.schedLabel)
    public TextView schedLabel;
    @BindView(R.id.schedLayout)
    public CardView schedLayout;
    @BindView(R.id.schedOrderLabel)
    public AppCompatTextView schedOrderLabel;
    @BindView(R.id.schedTime)
    public AppCompatTextView schedTime;
    @BindView(R.id.scheduleText)
    public TextView scheduleText;
    @BindView(R.id.slidingPanel)
    public SlidingUpPanelLayout slidingPanel;
    @BindView(R.id.slidingTitle)
    public AppCompatTextView slidingTitle;
    @BindView(R.id.spacingTop)
    public View spacingTop;
    @BindView(R.id.stub_image)
    public ImageView stubImage;
    @BindView(R.id.subtotalLabel)
    public TextView subtotalLabel;
    @BindView(R.id.subtotalText)
    public TextView subtotalText;
    @BindView(R.id.tableNumber)
    public TextView tableNumber;
    @BindView(R.id.tableNumberLabel)
    public TextView tableNumberLabel;
    @BindView(R.id.tableNumberLayout)
    public MaterialCardView tableNumberLayout;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.totalText)
    public TextView total;
    @BindView(R.id.totalLabel)
    public TextView totalLabel;
    @BindView(R.id.type)
    public TextView type;
    @BindView(R.id.typeLabel)
    public TextView typeLabel;
    @BindView(R.id.useLoyaltyPointsLabel)
    public AppCompatTextView useLoyaltyPointsLabel;
    @BindView(R.id.vatLayout)
    public LinearLayout vatLayout;
    @BindView(R.id.widget)
    public MaterialCalendarView widget;
    @BindView(R.id.withSchedLayout)
    public CardView withSchedLayout;

    /**
     * The launcher is registered at construction time because registerForActivityResult must be
     * called before the activity reaches STARTED. The points stream is built here too, so it
     * exists before setupViews subscribes to it and attaches the watcher.
     */
    public PaymentActivity() {
        PublishSubject<String> subject = pointsInputSubject = PublishSubject.create();
        // The mode is fixed, so the switch always takes the LATEST case. When the downstream falls
        // behind, only the newest text is held and older ones are dropped.
        BackpressureStrategy mode = BackpressureStrategy.LATEST;
        // A PublishSubject has no backpressure of its own, so it is wrapped into a Flowable and
        // given the strategy chosen below.
        Flowable<String> stream = new FlowableFromObservable<>(subject);
        switch (mode) {
            case DROP:
                stream = new FlowableOnBackpressureDrop<>(stream);
                break;
            case LATEST:
                stream = new FlowableOnBackpressureLatest<>(stream);
                break;
            case MISSING:
                break;
            case ERROR:
                stream = new FlowableOnBackpressureError<>(stream);
                break;
            // Buffer mode is unreachable while the mode is fixed to LATEST. It is kept so that
            // changing the mode still yields a bounded buffer of Flowable.bufferSize(), which must be
            // positive.
            default: {
                int bufferSize = Flowable.bufferSize();
                ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                stream = new FlowableOnBackpressureBuffer<>(stream, bufferSize, true, false, Functions.EMPTY_ACTION);
                break;
            }
        }
        pointsInputFlowable = stream;
        // Only afterTextChanged emits, so each edit produces one item carrying the field's whole
        // text, including an empty string when the field is cleared.
        pointsTextWatcher = new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                pointsInputSubject.onNext(editable.toString());
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        };
        // PaymentResultContract takes a pair of a String and a ResultType as its input, which is
        // the launcher type getPaymentLauncher exposes.
        paymentResultLauncher = registerForActivityResult(new PaymentResultContract(),
                new com.peldalio.sdk.android.payment.a_2(this, 15));
    }

    /**
     * Pays the given order with a card token. The JSON body carries order, token and save-card,
     * plus cvv only when one was entered. It is sent with the shared request headers to
     * saveCardToken, and a CardTokenCallback bound to the activity handles the answer.
     */
    public static void submitCardToken(PaymentActivity activity, String token, String cvv, boolean saveCard, String orderId) {
        JsonObject saveTokenObject = new JsonObject();
        saveTokenObject.addProperty("order", orderId);
        saveTokenObject.addProperty("token", token);
        saveTokenObject.addProperty("save-card", Boolean.valueOf(saveCard));
        // A null or empty cvv leaves the key out of the body entirely instead of sending an empty
        // value.
        if (cvv != null && !cvv.isEmpty()) {
            saveTokenObject.addProperty("cvv", cvv);
        }
        OrderFeedbackRequest request = new OrderFeedbackRequest();
        CardTokenCallback callback = new CardTokenCallback(activity);
        request.enqueue(request.service.saveCardToken(HeaderFactory.instance.getHeaders(), saveTokenObject), callback);
    }

    @Override
    public final void onDateSelected(MaterialCalendarView view, CalendarDay date, boolean selected) {
        Date day = date.getDate();
        throw null;
    }

    /**
     * Makes cash the order's payment type and redraws the option cards. Cash gets the theme color
     * stroke and the card and card on delivery or pickup options lose theirs (stroke color 0 is
     * transparent). Besides a tap, the price breakdown calls it when points cover everything, and
     * so does the cash fallback in showProgress.
     */
    public final void selectCashPayment() {
        AppCache.getInstance().setOrderPayment(PaymentType.CASH);
        // cashPayment is null when the allowed types had no cash option, and then only the stored
        // payment type changes.
        if (cashPayment != null) cashPayment.setStrokeColor(Color.parseColor(AppCache.getInstance().getColorMain()));
        // orderTypeCardPayment and cardPayment exist only after showPaymentTypes inflated them,
        // which these flags record.
        if (hasCodPayment) {
            orderTypeCardPayment.setStrokeColor(0);
        }

        if (hasCard) {
            cardPayment.setStrokeColor(0);
        }
        // When presenter.isTipEnabled() is true, the mukafaa option stays highlighted next to
        // cash. Otherwise it is cleared: its number fields and OTP button are hidden,
        // mukafaaInitialized is reset and the normal order button returns.
        if (presenter.isTipEnabled()) {
            mukafaaPayment.setStrokeColor(Color.parseColor(AppCache.getInstance().getColorMain()));
        } else {
            mukafaaPayment.setStrokeColor(0);
            mukafaaInitialized = false;
            mukafaaNumbers.setVisibility(View.GONE);
            requestOTP.setVisibility(View.GONE);
            placeOrder.setVisibility(View.VISIBLE);
        }

        // Show tips prompt for delivery orders
        if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY && presenter.getDiscount() != 0.0) {
            // The prompt opens only for delivery orders with a non-zero presenter.getDiscount().
            // Confirming dismisses it and passes the entered amount to presenter.setTip.
            OrderSummaryPresenter currentPresenter = presenter;
            PaymentDialogFragment.PaymentConfirmListener tipListener = new PaymentDialogFragment.PaymentConfirmListener() {
                @Override
                public final void onConfirm(Dialog dialog, double tips) {
                    dialog.dismiss();
                    presenter.setTip(tips);
                }
            };
            PaymentDialogFragment dialogFragment = new PaymentDialogFragment();
            dialogFragment.presenter = currentPresenter;
            dialogFragment.listener = tipListener;
            dialogFragment.show(getSupportFragmentManager(), "PaymentDialogFragment");
        }
    }

    /**
     * The dialog is only built and shown when a fragment transaction is allowed.
     */
    @Override
    public final void showPromoError(String msg) {
        // Open dialogs are closed before the error dialog is built.
        dismissDialogs();
        if (isCanProceedFragmentTransaction(getSupportFragmentManager())) {
            paymentFragment = new ThreeDsErrorDialog(this);
            // On failure this listener logs the reason together with msg and falls back to
            // showProgress.
            paymentFragment.failureListener = new ThreeDsFailureListener(this, msg);
            paymentFragment.show(getSupportFragmentManager(), ThreeDsErrorDialog.class.getSimpleName());
        }
    }

    @Override
    public final void showDeliveryError(String msg) {
        // Offers the customer's cached saved cards in a dialog that back and outside taps cannot
        // dismiss. msg travels with it inside PaymentDialogHolder. Nothing is shown while a
        // fragment transaction is not allowed.
        if (isCanProceedFragmentTransaction(getSupportFragmentManager())) {
            List<CustomerCard> cards = AppCache.getInstance().getCustomerCards();
            SavedCardsDialog.SavedCardsCallback callback = new PaymentDialogHolder(this, msg);
            SavedCardsDialog dialog = new SavedCardsDialog();
            dialog.listener = callback;
            dialog.cards = cards;
            savedCardsDialog = dialog;
            dialog.setCancelable(false);
            if (!savedCardsDialog.isAdded()) {
                savedCardsDialog.show(getSupportFragmentManager(), SavedCardsDialog.class.toString());
            }
        }
    }

    @Override
    public final void showTotal(double amount) {
        // Reports a purchase of amount in two ways. First Firebase gets a purchase event in the
        // concept's currency, with one bundle per cart item holding its id, name in the saved
        // locale, price and quantity. Then a CartItemsCallback with the cart items and amount runs
        // on the CartEventTracker executor.
        List<MenuItem> menuItems = presenter.getMenuItems();
        ArrayList<Bundle> items = new ArrayList<>();
        for (MenuItem item : menuItems) {
            Bundle itemBundle = new Bundle();
            itemBundle.putString("item_id", item.getId());
            itemBundle.putString("item_name", item.getName(LanguageManager.getInstance().getSavedLocaleTag()));
            itemBundle.putDouble("price", item.getAttributes().getPrice());
            itemBundle.putLong("quantity", item.getAttributes().getQuantity());
            items.add(itemBundle);
        }
        Bundle purchaseBundle = new Bundle();
        purchaseBundle.putString("currency", AppCache.getInstance().getConcept().getCurrencyCode());
        purchaseBundle.putDouble("value", amount);
        purchaseBundle.putParcelableArrayList("items", items);
        FirebaseAnalytics.getInstance(this).logEvent("purchase", purchaseBundle);

        List<MenuItem> cartItems = presenter.getMenuItems();
        CartEventTracker cartEventTracker = CartEventTracker.getInstance();
        cartEventTracker.getExecutor().execute(new CartItemsCallback(cartEventTracker, cartItems, this, amount, 0));
    }

    @Override
    public final void confirmSchedule() {
        try {
            FragmentManager manager = getSupportFragmentManager();
            if (!manager.isDestroyed()) {
                new OrderDialogFragment(true).show(manager, "OrderDialogFragment");
            }
            // toHexColor turns the theme color int into the text that the font tag's color
            // attribute expects.
            String color = InputValidator.toHexColor(DimensionUtils.getThemeColor(this));
            String scheduledAt = AppCache.getInstance().getTranslationOrDefault("order_scheduled_for", "Order scheduled for:");
            String outputText = AppCache.getInstance().getTranslationOrDefault("at", "at");
            String dateString = AppUtils.formatDate(selectedDate);
            String timeString = AppUtils.formatTime(scheduledDate);
            // The day read from the intent is cleared, because from here on selectedDate and
            // scheduledDate describe the schedule.
            scheduledDay = null;

            dateString = "<font color=" + color + ">" + dateString + "</font>";

            timeString = "<font color=" + color + ">" + timeString + "</font>";

            schedTime.setText(Html.fromHtml(scheduledAt + " " + dateString + " " + outputText + " " + timeString));

            removeLayout.setVisibility(View.VISIBLE);
            removeLabel.setVisibility(View.VISIBLE);
            noSchedLayout.setVisibility(View.GONE);
            spacingTop.setVisibility(View.VISIBLE);
            withSchedLayout.setVisibility(View.VISIBLE);
            placeOrder.setText(AppCache.getInstance().getTranslationOrDefault("place_scheduled_order", "PLACE SCHEDULED ORDER"));
            // From now on the picker reopens with the chosen values instead of now, and the remove
            // button in setupViews restores the immediate-order state.
            noSchedule = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void backendUnknownError(String message) {
        Logger.logOrderEvent(LogLevel.ERROR, orderId, presenter.getLogTag(), "Card Payment Failed (Reason: backendUnknownError " + message + ")");
        showProgress();
    }

    @Override
    public final void showCartLoaded(String orderId) {
        dismissDialogs();
        this.orderId = orderId;
        try {
            FragmentManager manager = getSupportFragmentManager();
            if (!manager.isDestroyed()) {
                new OrderDialogFragment(false).show(manager, "OrderDialogFragment");
            }
            // new Handler() binds to the calling thread's looper, so this must be called on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new OrderPlacedRunnable(this, 0), 2300L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showPriceBreakdown(double subTotal, double discount, double grandTotal, double deliveryCharge, double redeemedPointsAmount, int pointsRedeemed, ArrayList serviceCharges) {
        boolean hasPromo = AppCache.getInstance().hasPromo();
        MoneyFormatter.Formatter formatter = MoneyFormatter.formatter;
        subtotalText.setText(formatter.formatSpacedFixedDecimals(subTotal, hasPromo));
        // The text and visibility set here are set again below from discount minus tax, and that
        // second result is what the user finally sees.
        if (discount != 0.0) {
            discountLayout.setVisibility(View.VISIBLE);
            discountText.setText(formatter.formatWithSymbol(discount, true, hasPromo, discount > 0.0));
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        // An empty list leaves the recycler with whatever adapter it had before. A non-empty one
        // gets a fresh ChargesAdapter on each call.
        if (serviceCharges.size() > 0) {
            ServiceChargeLayoutManager layoutManager = new ServiceChargeLayoutManager(this);
            rvServiceCharge.setLayoutManager(layoutManager);

            ChargesAdapter serviceChargesItemsAdapter = new ChargesAdapter(serviceCharges);

            rvServiceCharge.setAdapter(serviceChargesItemsAdapter);
        }
        double tax = presenter.getTax();
        // For example, a discount of 10 with tax 3 shows 7, while a discount of 3 with tax 3 gives
        // 0 and hides the row.
        double discountedTotal = discount - tax;
        discountText.setText(formatter.formatWithSymbol(discountedTotal, true, hasPromo, discountedTotal > 0.0));
        discountLayout.setVisibility(discountedTotal != 0.0 ? View.VISIBLE : View.GONE);

        // The tax goes into mukafaaSar as a negative amount only when presenter.isTipEnabled() and
        // presenter.isPickup() are both true. A formatted 5 becomes -5, while "0" or text that
        // already holds a minus stays as it is.
        if (tax > 0.0) {
            if (presenter.isTipEnabled() && presenter.isPickup()) {
                String taxStr = String.valueOf(InputValidator.formatAmount(tax));
                if (!"0".equals(taxStr) && !taxStr.contains("-")) {
                    taxStr = "-" + taxStr;
                }
                mukafaaSar.setText(taxStr);
                mukafaaLayout.setVisibility(View.VISIBLE);
            } else {
                mukafaaLayout.setVisibility(View.GONE);
            }
        } else {
            // With no tax the mukafaa option is reset: unhighlighted, OTP inputs hidden and the
            // order button shown. Passing false for isOthersPayment leaves the strokes of the
            // other options alone.
            mukafaaLayout.setVisibility(View.GONE);
            updateMukafaaState(false, false);
        }
        if (pointsRedeemed != 0) {
            redeemedPointsLayout.setVisibility(View.VISIBLE);

            String ptsRedeemLabel = AppCache.getInstance().getTranslationOrDefault("redeemed", "redeemed");
            String color = AppCache.getInstance().getColorMain();
            // The pts_label template's (x) takes the count, so "(x) pts" with 250 points reads
            // "250 pts".
            String ptsRedeem = AppCache.getInstance().getTranslationOrDefault("pts_label", "(x) pts").replace("(x)", String.valueOf(pointsRedeemed));
            redeemedPointsBold.setText(Html.fromHtml("<font color=" + color + ">" + ptsRedeem + "</font> "));
            redeemedPointsLabel.setText(ptsRedeemLabel);
            // The amount shown is capped at presenter.getSubtotal(). For example, 60 worth of
            // points against a subtotal of 50 shows 50.
            redeemedPoints.setText(formatter.formatWithSymbol(Math.min(redeemedPointsAmount, presenter.getSubtotal()), true, hasPromo, true));
        } else {
            redeemedPointsLayout.setVisibility(View.GONE);
        }
        if (grandTotal == 0.0 && pointsRedeemed > 0) {
            // No delivery charge is left either, so only the loyalty block remains. Mukafaa
            // returns only when there is tax.
            if (deliveryCharge <= 0.0) {
                chooseMethodLabel.setVisibility(View.GONE);
                if (orderTypeCardPayment != null) orderTypeCardPayment.setVisibility(View.GONE);
                if (cardPayment != null) cardPayment.setVisibility(View.GONE);
                mukafaaPayment.setVisibility(View.GONE);
                if (cashPayment != null) cashPayment.setVisibility(View.GONE);
                loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);

                if (tax > 0.0) {
                    mukafaaPayment.setVisibility(View.VISIBLE);
                }
                selectCashPayment();
            } else if (subTotal == redeemedPointsAmount && deliveryCharge > 0.0) {
                if (orderTypeCardPayment != null) orderTypeCardPayment.setVisibility(View.VISIBLE);
                if (cardPayment != null) cardPayment.setVisibility(View.VISIBLE);
                mukafaaPayment.setVisibility(View.VISIBLE);
                if (cashPayment != null) cashPayment.setVisibility(View.VISIBLE);
            }
        } else {
            // Totals above zero, or zero without points, end up here.
            presenter.refreshTotals();

            if (grandTotal == deliveryCharge && tax == 0.0) {
                // only delivery charge and no tax
                mukafaaPayment.setVisibility(View.GONE);
            }

            if (orderTypeCardPayment != null) orderTypeCardPayment.setVisibility(View.VISIBLE);
            if (cardPayment != null) cardPayment.setVisibility(View.VISIBLE);
            if (cashPayment != null) cashPayment.setVisibility(View.VISIBLE);
        }
        total.setText(formatter.formatSpacedFixedDecimals(grandTotal, AppCache.getInstance().hasPromo()));

        this.totalAmount = grandTotal;

        Loyalty loyalty = PreferencesStore.getInstance().getLoyalty();

        // The use-all listener gets the subtotal without tax next to the raw subtotal. For
        // example, a subtotal of 100 with tax 15 passes 85 and 100.
        double subtotal = tax > 0.0 ? subTotal - tax : subTotal;

        btnUseAll.setOnClickListener(new UseAllClickListener(this, loyalty, subtotal, discountedTotal, deliveryCharge, subTotal));
    }

    /**
     * Opens the schedule panel. A payment method must be chosen first, otherwise a toast asks for
     * one and the panel stays closed. While no schedule is confirmed, the calendar is set to today
     * and the time picker to now, with the theme color for the selection, 12-hour times and no
     * day, month or year columns. A confirmed schedule reopens with its earlier values.
     */
    public final void changeSchedule() {
        if (AppCache.getInstance().getOrderPayment() == PaymentType.NONE) {
            Toast.makeText(this, AppCache.getInstance().getTranslation("select_payment_method"), Toast.LENGTH_SHORT).show();
        } else {

            if (noSchedule) {
                widget.setSelectedDate(CalendarDay.today());
                Calendar calendarEndOfDay = new GregorianCalendar();
                calendarEndOfDay.set(Calendar.HOUR_OF_DAY, 23);
                calendarEndOfDay.set(Calendar.MINUTE, 59);
                calendarEndOfDay.set(Calendar.SECOND, 59);
                calendarEndOfDay.getTime();

                // selectedDate becomes now every time this branch runs, but scheduledDate only
                // when it has no value yet, so a time picked earlier stays in that field.
                Date now = selectedDate = Calendar.getInstance().getTime();
                if (scheduledDate == null) {
                    scheduledDate = now;
                }
                datePicker.addOnDateChangedListener(new DatePickedListener(this));
                datePicker.setCustomLocale(new Locale(LanguageManager.getInstance().getSavedLocaleTag()));
                datePicker.setIsAmPm(true);
                datePicker.setDisplayDays(false);
                datePicker.setSelectorColor(android.R.color.white);
                datePicker.setDisplayYears(false);
                datePicker.setDefaultDate(selectedDate);
                // The text size is taken in pixels from the dimension resource.
                datePicker.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_size_16sp));
                datePicker.setDisplayMonths(false);
                datePicker.setTextColor(getResources().getColor(R.color.silver_chalice));
                datePicker.setSelectedTextColor(Color.parseColor(AppCache.getInstance().getColorMain()));
                datePicker.setTypeface(FontManager.Fonts.primary);
            }
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    /**
     * Runs when the schedule panel is confirmed. The formatted day and time are parsed back as one
     * moment with the English pattern yyyy-MM-dd h:mm a, so AppUtils.formatDate and formatTime
     * must produce text of that shape. The presenter then gets the current moment and the picked
     * moment as the schedule range.
     */
    private void initiatePayment() {
        try {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            DateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH);
            calendar2.setTime(readFormat.parse(AppUtils.formatDate(selectedDate) + " " + AppUtils.formatTime(scheduledDate)));
            presenter.setScheduleRange(calendar1, calendar2, true);
        } catch (ParseException e) {
            e.printStackTrace();
            int defaultScheduleDeliveryTime = AppCache.getInstance().getConcept().getDefaultScheduleDeliveryTime();
            int mins = defaultScheduleDeliveryTime != 0 ? defaultScheduleDeliveryTime : 1;

            showWarning(AppCache.getInstance().getTranslationOrDefault("minimum_scheduled_order", "Unable to process order, scheduled order is allowed minimum of (x) min from current time.").replace("(x)", "" + mins));
            dismissDialogs();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_new);
        ButterKnife.bind(this);
        boolean fromUpsellPage = getIntent().getBooleanExtra("fromUpsellPage", false);
        // When coming from the upsell page, ShowUpsellRunnable is posted 300 ms later on the main
        // looper, and only while MainActivity.instance is set. Failures are printed and do not
        // stop onCreate.
        if (fromUpsellPage) {
            try {
                if (MainActivity.instance != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(ShowUpsellRunnable.INSTANCE, 300L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        totalPrice = getIntent().getDoubleExtra("totalPrice", 0.0);

        presenter = new CheckoutPresenter(this);
        isScheduled = getIntent().getBooleanExtra("isScheduled", false);
        // The previous screen's day and date text are read only for a scheduled order, otherwise
        // both stay null.
        if (isScheduled) {
            scheduledDateText = getIntent().getStringExtra("goodSelectedDate");
            scheduledDay = getIntent().getStringExtra("goodDaySelected");
        }
        // The loyalty request goes out first, then start and a refresh of the totals. Their
        // answers come back through the view methods of this activity.
        presenter.getLoyalty();
        presenter.start();
        presenter.refreshTotals();
    }

    @Override
    public final void paymentFailed(Charge charge) {
        TransactionLogger.logFailure("Zaytun - Order ID: " + presenter.getPromoCode() + " -> Tap Card Payment Failed");
        if (charge != null) {
            Logger.logOrderEvent(LogLevel.ERROR, orderId, presenter.getLogTag(), "Card Payment Failed (Charge: " + new Gson().toJson(charge) + ")");
            presenter.verifyCharge(false, charge.getId());
        } else {
            Logger.logOrderEvent(LogLevel.ERROR, orderId, presenter.getLogTag(), "Card Payment Failed");
            showProgress();
        }
    }

    @Override
    public final void paymentSucceed(Charge charge) {
        TransactionLogger.logSuccess("Zaytun - Order ID: " + presenter.getPromoCode() + " -> Tap Card Payment Success");
        presenter.verifyCharge(true, charge.getId());
    }

    @Override
    public final void sdkError(GoSellError goSellError) {
        TransactionLogger.logFailure("Zaytun - Order ID: " + presenter.getPromoCode() + " -> Tap Card Payment SDK Error");
        if (goSellError != null) {
            Logger.logOrderEvent(LogLevel.ERROR, orderId, presenter.getLogTag(), "Card Payment Failed (Reason: sdkError " + new Gson().toJson(goSellError) + ")");
        } else {
            Logger.logOrderEvent(LogLevel.ERROR, orderId, presenter.getLogTag(), "Card Payment Failed (Reason: sdkError)");
        }

        showProgress();
    }

    @Override
    public final void setupTranslations() {
        g_2.i("back", "Back", back);
        title.setText(AppCache.getInstance().getTranslationOrDefault("order_summary", "ORDER SUMMARY").toUpperCase());
        g_2.i("choose_method", "CHOOSE METHOD", chooseMethodLabel);
        if (cashLabel != null) {
            cashLabel.setText(AppCache.getInstance().getTranslation("cash"));
        }
        pickADayLabel.setText(AppCache.getInstance().getTranslationOrDefault("pick_a_day", "PICK A DAY").toUpperCase());
        pickATimeLabel.setText(AppCache.getInstance().getTranslationOrDefault("pick_a_time", "PICK A TIME").toUpperCase());
        cancelButton.setText(AppCache.getInstance().getTranslationOrDefault("cancel", "CANCEL").toUpperCase());
        confirmButton.setText(AppCache.getInstance().getTranslationOrDefault("confirm_caps", "CONFIRM").toUpperCase());
        // If the place_order_now translation reads CHOOSE METHOD in any case, the button shows the
        // English text PLACE ORDER NOW instead. The remove-schedule button in setupViews applies
        // the same check.
        if (AppCache.getInstance().getTranslationOrDefault("place_order_now", "PLACE ORDER NOW").equalsIgnoreCase("CHOOSE METHOD")) {
            placeOrder.setText("PLACE ORDER NOW");
        } else {
            g_2.i("place_order_now", "PLACE ORDER NOW", placeOrder);
        }
        schedOrderLabel.setText(AppCache.getInstance().getTranslation("scheduler_order"));
        slidingTitle.setText(AppCache.getInstance().getTranslation("scheduler_order").toUpperCase());
        g_2.i("you_can_remove_the_schedule", "You can remove the schedule by pressing on the “x” button here", removeLabel);
        g_2.i("back", "Back", back);
        androidx.emoji2.text.g_2.i("ordered_items_caps", "ORDERED ITEMS", itemsLabel);
        androidx.emoji2.text.g_2.i("items_quantity_caps", "ITEMS & QUANTITY", itemsQuantityLabel);
        androidx.emoji2.text.g_2.i("price_caps", "PRICE", priceLabel);
        androidx.emoji2.text.g_2.i("subtotal", subtotalLabel);
        androidx.emoji2.text.g_2.i("promo_discount", discountLabel);
        androidx.emoji2.text.g_2.i("delivery", deliveryLabel);
        androidx.emoji2.text.g_2.i("total_label", totalLabel);
        schedLabel.setText(AppCache.getInstance().getTranslationOrDefault("schedule", "SCHEDULE").toUpperCase());
        androidx.emoji2.text.g_2.i("branch_caps", "BRANCH", branchLabel);
        androidx.emoji2.text.g_2.i("order_type_caps", "ORDER TYPE", typeLabel);
        androidx.emoji2.text.g_2.i("vat_no_caps", "VAT NO.", financialLabel);
        androidx.emoji2.text.g_2.i("available_loyalty_points", "Available Loyalty Points", availableLabel);
        g_2.i("use_all_caps", "USE ALL", btnUseAll);
        androidx.emoji2.text.g_2.i("points_to_use_caps", "HOW MUCH POINTS DO YOU WANT TO USE?", howMuchLabel);
        etPointsInput.setHint(AppCache.getInstance().getTranslationOrDefault("loyalty_use_points_input_hint", "Enter amount in points here"));
        g_2.i("no_points_use", "Leave this blank if you don't wanna use your points", loyaltyPointsAdditionalInfo);
        g_2.i("use_loyalty_points_caps", "USE LOYALTY POINTS", useLoyaltyPointsLabel);
        androidx.emoji2.text.g_2.i("table_number_caps", "TABLE NUMBER", tableNumberLabel);

        g_2.i("request_otp_caps", "REQUEST OTP", requestOTP);
        g_2.i("mukafaa_bank", "Al Rajhi Bank", cardTvMukafaaBank);
        g_2.i("mukafaa_rewards", "(Mokafa’a Rewards)", cardTvMukafaaRewards);
        // The disclaimer text may carry HTML, as the bold tag in its default does, so it goes
        // through Html.fromHtml.
        disclaimer.setText(Html.fromHtml(AppCache.getInstance().getTranslationOrDefault("mukafaa_disclaimer", "<b>Disclaimer</b>: The user has to be a registered mobile number with Mokafa\'a Al Rajhi Program, otherwise the redemption will not be successful.")));
        g_2.i("mobile_number", "Mobile Number", phoneNumberLbl);
        g_2.i("or", "OR", or);
        g_2.i("loyalty_cic_number", "Loyalty CIC Number", loyaltyNumberLbl);

        androidx.emoji2.text.g_2.i("ordered_items_caps", "ORDERED ITEMS", itemsLabel);
        androidx.emoji2.text.g_2.i("items_quantity_caps", "ITEMS & QUANTITY", itemsQuantityLabel);
        androidx.emoji2.text.g_2.i("price_caps", "PRICE", priceLabel);
        androidx.emoji2.text.g_2.i("subtotal", subtotalLabel);
        androidx.emoji2.text.g_2.i("promo_discount", discountLabel);
        androidx.emoji2.text.g_2.i("al_rajhi_mokafaa", "Al Rajhi Mokafa\'a", mukafaaLabel);
        androidx.emoji2.text.g_2.i("remove_caps", "Remove", mukafaaRemove);
        androidx.emoji2.text.g_2.i("delivery", deliveryLabel);
    }

    @Override
    public final void setupViews() {
        menuItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        menuItemsAdapter = new MenuItemsAdapter(presenter);
        menuItemsRecyclerView.setAdapter(menuItemsAdapter);

        Store storeObj = AppCache.getInstance().getOrderStore();
        // hasStoreImage stays false when there is no store, no attributes or no image URL, and
        // also when the URL is empty.
        if (storeObj != null && storeObj.getAttributes() != null) {
            String image = storeObj.getAttributes().getImage();
            if (image != null) {
                hasStoreImage = !image.isEmpty();
            }
        }

        // scheduledDay and scheduledDateText come from the intent in onCreate. Their joined text
        // goes through InputValidator.localizeDigits.
        if (isScheduled) {
            schedLayout.setVisibility(View.VISIBLE);
            scheduleText.setText(InputValidator.localizeDigits(scheduledDay + " " + scheduledDateText));
        } else {
            schedLayout.setVisibility(View.GONE);
        }

        // The table row appears only for a non-empty dine-in table number and otherwise keeps its
        // layout visibility.
        String tableNumber = AppCache.getInstance().getDineInTableNumber();
        if (tableNumber != null && !tableNumber.isEmpty()) {
            tableNumberLayout.setVisibility(View.VISIBLE);
            this.tableNumber.setText(tableNumber);
        }

        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        back.setOnClickListener((t) -> onBackPressed());

        if (AppCache.getInstance().getOrderStore() != null) {
            // Store selection is applied with 0 redeemed points, as onResume also does.
            presenter.applyStoreSelection(false, AppCache.getInstance().getOrderStore(), null, 0);
        }

        if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY) {
            if (AppCache.getInstance().getOrderAddress() != null) {
                orderTypeLocation.setText(AppCache.getInstance().getOrderAddress().getAttributes().getLine1());
            }
        } else if (AppCache.getInstance().getOrderStore() != null) {
            orderTypeLocation.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
        }

        switch (AppCache.getInstance().getOrderType()) {
            case PICKUP:
                orderTypeLabel.setText(AppCache.getInstance().getTranslation("pickup"));
                break;
            case DINE_IN:
                orderTypeLabel.setText(AppCache.getInstance().getTranslation("dine_in"));
                break;
            case DELIVERY:
                orderTypeLabel.setText(AppCache.getInstance().getTranslation("delivery"));
                branchLabel.setText(AppCache.getInstance().getTranslationOrDefault("address", "ADDRESS").toUpperCase());
                break;
            case CURBSIDE:
                g_2.i("curbside_pickup", "Curbside", orderTypeLabel);
                break;
            default:
                break;
        }

        // Removing the schedule restores the immediate-order state: noSchedule is true again, the
        // time text is cleared, the order-now label returns and the no-schedule layout shows.
        removeSched.setOnClickListener(v -> {
            noSchedule = true;
            schedTime.setText("");
            if (AppCache.getInstance().getTranslationOrDefault("place_order_now", "PLACE ORDER NOW").equalsIgnoreCase("CHOOSE METHOD")) {
                placeOrder.setText("PLACE ORDER NOW");
            } else {
                g_2.i("place_order_now", "PLACE ORDER NOW", placeOrder);
            }
            removeLayout.setVisibility(View.GONE);
            removeLabel.setVisibility(View.GONE);
            noSchedLayout.setVisibility(View.VISIBLE);
            spacingTop.setVisibility(View.GONE);
            withSchedLayout.setVisibility(View.GONE);
        });

        cancelButton.setOnClickListener((t) -> slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN));
        // Confirming hides the panel and sends the picked moment to the presenter through
        // initiatePayment.
        confirmButton.setOnClickListener((t) -> {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            initiatePayment();
        });
        placeOrder.setOnClickListener(new PlaceOrderClickListener(this, 0));

        loyaltyPointsPayment.setOnClickListener(new OptionClickListener(this, 0));

        pointsLayout.setOnClickListener(IndexedClickListener.PAYMENT_CLICK);
        Loyalty loyalty = PreferencesStore.getInstance().getLoyalty();

        // The label's (x) gets the whole points balance and (y) the money value. The points use
        // plain digits when the money value is a whole number (25.0 equals its int 25) and
        // localized digits otherwise, for example 25.5. The loyalty object itself is used without
        // a null check.
        if (loyalty.getAttributes() != null) {
            analyticsHelper.getExecutor().execute(new BalanceRunnable(this, loyalty, 3));

            double balance = (int) loyalty.getAttributes().getCurrentBalanceAmount();
            double currentBalanceAmount = loyalty.getAttributes().getCurrentBalanceAmount();
            String pointsLabel = AppCache.getInstance().getTranslationOrDefault("loyalty_points_payment_label", "(x) Points ((y))");
            int currentBalance = (int) PreferencesStore.getInstance().getLoyalty().getAttributes().getCurrentBalance();
            this.loyaltyLabel.setText(
                    pointsLabel
                            .replace("(x)", balance == currentBalanceAmount ? String.valueOf(currentBalance) : InputValidator.localizeDigits(String.valueOf(currentBalance)))
                            .replace("(y)", MoneyFormatter.formatter.formatWithSpace(loyalty.getAttributes().getCurrentBalanceAmount(), true))
            );
        }

        // Points typed by the user are validated off the UI thread and applied back on it
        CompositeDisposable disposables = this.disposables;
        Flowable<String> pointsInput = this.pointsInputFlowable;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Objects.requireNonNull(pointsInput);
        Scheduler ioScheduler = Schedulers.io();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // Only text that stays unchanged for 500 ms passes, timed on the io scheduler. For
        // example, typing 1, 12 and 120 quickly delivers just 120.
        FlowableDebounceTimed<String> timedInput = new FlowableDebounceTimed<>(pointsInput, 500L, unit, ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(mainScheduler, "scheduler is null");
        // Items move to the main thread before they reach PointsInputConsumer, so the consumer
        // runs there.
        Flowable<String> observedInput = new FlowableObserveOn<>(timedInput, mainScheduler, false, Flowable.bufferSize());
        PointsInputConsumer consumer = new PointsInputConsumer(this, loyalty, 6);
        RequestMax requestAll = RequestMax.INSTANCE;
        Objects.requireNonNull(requestAll, "onSubscribe is null");
        // No error handler is given, so an error in this stream goes to RxJava's global error
        // handler and ends the subscription. RequestMax asks for an unbounded number of items.
        LambdaSubscriber<String> subscriber = new LambdaSubscriber<>(consumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, requestAll);
        observedInput.subscribe(subscriber);
        // The subscription is kept in disposables so that it can be disposed together with the
        // rest.
        disposables.add(subscriber);

        // The watcher is attached only after subscribing. A PublishSubject drops items sent while
        // it has no subscriber, so attaching it earlier could lose the first edits.
        etPointsInput.addTextChangedListener(pointsTextWatcher);

        noSchedLayout.setOnClickListener(new ToggleClickListener(this, 0));

        withSchedLayout.setOnClickListener(new CardOptionClickListener(this, 0));

        Customer customer = PreferencesStore.getInstance().getCustomer();
        // True only when a customer is stored and its account type is not guest, compared in any
        // case.
        boolean loggedInCustomer = !(!PreferencesStore.getInstance().hasCustomer() || customer.getAttributes().getAccountType().equalsIgnoreCase("guest"));

        boolean hasDelivery;
        // Only DELIVERY sets hasDelivery, which picks the delivery payment types and the address
        // text. Every other order type uses the pickup list and the store name.
        switch (AppCache.getInstance().getOrderType()) {
            case PICKUP:
                androidx.emoji2.text.g_2.i("pickup", type);
                orderTypeLabel2.setText(AppCache.getInstance().getTranslation("pickup_from_caps"));
                hasDelivery = false;
                break;
            case DINE_IN:
                androidx.emoji2.text.g_2.i("dine_in", type);
                orderTypeLabel2.setText(AppCache.getInstance().getTranslation("dine_in_at_caps"));
                hasDelivery = false;
                break;
            case DELIVERY:
                androidx.emoji2.text.g_2.i("delivery", type);
                androidx.emoji2.text.g_2.i("deliver_to", orderTypeLabel2);
                hasDelivery = true;
                break;
            case CURBSIDE:
                androidx.emoji2.text.g_2.i("curbside_pickup", "Curbside", type);
                orderTypeLabel2.setText(AppCache.getInstance().getTranslationOrDefault("curbside_pickup_from_caps", "CURBSIDE PICKUP FROM").toUpperCase());
                hasDelivery = false;
                break;
            default:
                hasDelivery = false;
                break;
        }

        try {
            java.util.Collection<PaymentType> paymentTypes = AppCache.getInstance().getApplication().getAttributes().getDeliverPaymentTypes();

            if (!hasDelivery) {
                paymentTypes = AppCache.getInstance().getApplication().getAttributes().getPickupPaymentTypes();
                this.branch.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                this.branchvalue2.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
            } else {
                this.branch.setText(AppCache.getInstance().getOrderAddress().getAttributes().getLine1());
                this.branchvalue2.setText(AppCache.getInstance().getOrderAddress().getAttributes().getLine1());
            }

            // Loyalty points are offered only to a logged-in customer, when the chosen list allows
            // LOYALTY and the intent's total is above 0.
            if (loggedInCustomer && paymentTypes.contains(PaymentType.LOYALTY) && totalPrice > 0.0) {
                loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
            }
            // The image state set here is only a start. hasStoreImage decides below, and without
            // an image the branch and order type text containers show instead.
            branchImageContainer.setVisibility(View.VISIBLE);
            branchContainer.setVisibility(View.GONE);
            orderTypeContainer.setVisibility(View.GONE);
            if (hasStoreImage) {
                branchImageContainer.setVisibility(View.VISIBLE);
                branchContainer.setVisibility(View.GONE);
                orderTypeContainer.setVisibility(View.GONE);
                Glide.with(this)
                        .load(AppCache.getInstance().getOrderStore().getAttributes().getImage())
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .apply(RequestOptions.centerCropTransform())
                        .into(imgBranch);
            } else {
                branchImageContainer.setVisibility(View.GONE);
                branchContainer.setVisibility(View.VISIBLE);
                orderTypeContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Concept concept = AppCache.getInstance().getConcept();
        boolean showFinancialNumber = false;
        if (concept != null) {
            String financialNo = concept.getVatNumber();
            String financialCopyURL = concept.getVatCertificateUrl();
            // The VAT card shows only when both the number and the certificate URL are non-empty.
            // Otherwise, and when there is no concept, it is hidden.
            if (financialNo != null && !financialNo.isEmpty() && financialCopyURL != null && !financialCopyURL.isEmpty()) {
                showFinancialNumber = true;
                financialValue.setText(financialNo);
            }

            if (showFinancialNumber) {
                financialContainer.setOnClickListener(v -> {
                    Intent intent;
                    // A URL containing .pdf opens in a chooser of apps that view PDFs. Any other
                    // URL opens in the in-app BrowserActivity with the VAT title.
                    if (financialCopyURL.contains(".pdf")) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(financialCopyURL), "application/pdf");
                        intent = Intent.createChooser(intent, AppCache.getInstance().getTranslationOrDefault("vat_no_caps", "VAT NO."));
                    } else {
                        intent = new Intent(PaymentActivity.this, BrowserActivity.class);
                        intent.putExtra("title", AppCache.getInstance().getTranslationOrDefault("vat_no_caps", "VAT NO."));
                        intent.putExtra("url", financialCopyURL);
                    }
                    startActivity(intent);
                });
                financialCard.setVisibility(View.VISIBLE);
            } else {
                financialCard.setVisibility(View.GONE);
            }
        } else {
            financialCard.setVisibility(View.GONE);
        }

        mukafaaRemove.setOnClickListener(new PlaceOrderClickListener(this, 1));
        cardMukafaaContainer.setOnClickListener(new OptionClickListener(this, 1));

        // Builds the number for the OTP screen. The mobile field wins, and the loyalty number is
        // used only when the mobile field is empty; each is passed through
        // InputValidator.normalizeDigits.
        requestOTP.setOnClickListener(v -> {
            String phoneNumber = this.phoneNumber.getText().toString();
            String tempLoyaltyNumber = loyaltyNumber.getText().toString();
            String completePhoneNumber = null;

            if (phoneNumber != null && !phoneNumber.isEmpty()) {
                completePhoneNumber = InputValidator.normalizeDigits(phoneNumber);
            } else if (tempLoyaltyNumber != null && !tempLoyaltyNumber.isEmpty()) {
                completePhoneNumber = InputValidator.normalizeDigits(tempLoyaltyNumber);
            }

            if (completePhoneNumber != null && !completePhoneNumber.isEmpty()) {
                // Patterns.PHONE is checked only for a typed mobile number, so a loyalty number
                // goes through unchecked.
                if (this.phoneNumber.getText().toString().isEmpty() || Patterns.PHONE.matcher(completePhoneNumber).matches()) {
                    Intent i = new Intent(PaymentActivity.this, MukafaaOTPActivity.class);
                    i.putExtra("number", completePhoneNumber);
                    // These extras carry presenter values under keys that differ from their
                    // getters: total comes from getDiscount, cart from getCurrency and
                    // delivery_charge from getTotal.
                    i.putExtra("total", String.valueOf(presenter.getDiscount()));
                    i.putExtra("cart", presenter.getCurrency());
                    i.putExtra("delivery_charge", presenter.getTotal());
                    // Request code 100 is REQUEST_CODE, the code onActivityResult checks for the
                    // OTP result.
                    startActivityForResult(i, 100);
                } else {
                    showWarning(AppCache.getInstance().getTranslation("phone_number_invalid"));
                }

            } else {
                showWarning(AppCache.getInstance().getTranslationOrDefault("mobile_or_cic_required", "Please input either your Mobile Number or Loyalty CIC Number to request an OTP."));
            }
        });

        // The same first-time mukafaa highlight as in showPaymentTypes. mukafaaInitialized lets
        // only whichever of the two runs first apply it.
        if (presenter.isTipEnabled()) {
            if (!mukafaaInitialized) {
                mukafaaInitialized = true;
                mukafaaPayment.setStrokeColor(Color.parseColor(AppCache.getInstance().getColorMain()));
                mukafaaNumbers.setVisibility(View.GONE);
                requestOTP.setVisibility(View.GONE);
                placeOrder.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void showItemAdded(String orderId, double amount) {
        SupportedCountry country = AppCache.getInstance().getCountry();
        String tapSecretKey = country != null ? country.tapLive : "";

        GoSellSDK.init(this, tapSecretKey, getPackageName());
        GoSellSDK.setLocale(LanguageManager.getInstance().getLanguageCode());

        ThemeObject.getInstance().setAppearanceMode(AppearanceMode.FULLSCREEN_MODE).setSdkLanguage(LanguageManager.getInstance().getLanguageCode())
                // Header
                .setHeaderFont(FontManager.Fonts.primary).setHeaderTextColor(ContextCompat.getColor(this, R.color.white))
                .setHeaderTextSize(18).setHeaderBackgroundColor(DimensionUtils.getThemeColor(this))

                // Card Inputs
                .setCardInputTextColor(ContextCompat.getColor(this, R.color.black)).setCardInputInvalidTextColor(ContextCompat.getColor(this, R.color.red))
                .setCardInputPlaceholderTextColor(ContextCompat.getColor(this, R.color.gray))
                .setSaveCardSwitchOffThumbTint(ContextCompat.getColor(this, R.color.french_gray_new))
                .setSaveCardSwitchOnThumbTint(ContextCompat.getColor(this, R.color.vibrant_green))
                .setSaveCardSwitchOffTrackTint(ContextCompat.getColor(this, R.color.french_gray))
                .setSaveCardSwitchOnTrackTint(ContextCompat.getColor(this, R.color.vibrant_green_pressed))
                .setScanIconDrawable(ContextCompat.getDrawable(this, R.drawable.btn_card_scanner_normal))

                // Pay Button
                .setPayButtonResourceId(R.drawable.btn_pay_selector).setPayButtonFont(FontManager.Fonts.regular)
                .setPayButtonDisabledTitleColor(ContextCompat.getColor(this, R.color.white)).setPayButtonEnabledTitleColor(ContextCompat.getColor(this, R.color.white)).setPayButtonTextSize(14)
                .setPayButtonLoaderVisible(true).setPayButtonSecurityIconVisible(true)

                // Dialog
                .setDialogTextColor(ContextCompat.getColor(this, R.color.black1)).setDialogTextSize(14);

        if (sdkSession == null)
            sdkSession = new SDKSession();

        // The dialing code without its plus sign is used both as the phone's country code and to
        // cut the national part out of the mobile number.
        String dailing = AppCache.getInstance().getConcept().getDialingCode().replace("+", "");

        sdkSession.addSessionDelegate(this);
        sdkSession.instantiatePaymentDataSource();
        sdkSession.setTransactionCurrency(new TapCurrency(AppCache.getInstance().getConcept().getCurrencyCode()));

        Customer customer = PreferencesStore.getInstance().getCustomer();
        // The national part drops the + and the first occurrence of the dialing code. For example,
        // dialing code +44 and mobile +44123 give 44 and 123. replaceFirst treats the code as a
        // regular expression, and plain digits match themselves.
        PhoneNumber phoneNumber =
                new PhoneNumber(dailing, customer.getAttributes().getMobile().replace("+", "").replaceFirst(dailing, ""));

        sdkSession.setCustomer(new company.tap.gosellapi.open.models.Customer.CustomerBuilder(null)
                .email(customer.getAttributes().getEmail()).firstName(customer.getAttributes().getFirstName())
                .lastName(customer.getAttributes().getLastName()).metadata(customer.getId()).phone(phoneNumber).build());
        // new BigDecimal(double) keeps the double's exact binary value, so 0.1 becomes
        // 0.1000000000000000055511151231257827021181583404541015625.
        sdkSession.setAmount(new BigDecimal(amount));

        // The reference carries the order id twice, once on its own and once joined to the current
        // time in milliseconds as "millis _ orderId".
        Reference ref = new Reference(getPackageName(), "tap", "card", customer.getId(), System.currentTimeMillis() + " _ " + orderId, orderId);
        sdkSession.setPaymentReference(ref);
        // Card saving is off, 3-D Secure is required, the mode is a purchase, and the SDK posts
        // its feedback to a webhook path under ApiConstants.getBaseUrl().
        sdkSession.isUserAllowedToSaveCard(false);
        sdkSession.isRequires3DSecure(true);
        sdkSession.setTransactionMode(TransactionMode.PURCHASE);
        sdkSession.setPostURL(ApiConstants.getBaseUrl() + "webhook/tap/feedback");
        // start runs after all the settings above, so the session opens with them.
        sdkSession.start(this);
    }

    /**
     * Leaves checkout for MainActivity with the payment flag and the order id, and finishes this
     * screen. Before that it schedules the app rating prompt when the concept sets a positive
     * delay.
     */
    public static void openMainScreen(PaymentActivity activity) {
        if (AppCache.getInstance().getConcept() != null) {
            long promptSeconds = AppCache.getInstance().getConcept().getPromptRatingSeconds();
            if (promptSeconds > 0L) {
                // Seconds are turned into milliseconds, so 120 gives 120000.
                long delayMillis = promptSeconds * 1000L;
                PendingIntent broadcast = PendingIntent.getBroadcast(activity, 0,
                        new Intent(activity, AppRatingBroadcastReceiver.class), 167772160);
                AlarmManager alarmManager = (AlarmManager) activity.getSystemService("alarm");
                if (alarmManager != null) {
                    // The same PendingIntent is cancelled first, so only one rating alarm stays
                    // pending. A second order's alarm replaces the first one.
                    alarmManager.cancel(broadcast);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Alarm type 0 is AlarmManager.RTC_WAKEUP, which uses wall-clock time. From
                    // API 23 the alarm may fire while the device is idle, and from 33 it is set
                    // only when canScheduleExactAlarms() allows it, otherwise it is skipped.
                    if (sdkInt >= 23) {
                        if (sdkInt < 33 || alarmManager.canScheduleExactAlarms()) {
                            alarmManager.setExactAndAllowWhileIdle(0, System.currentTimeMillis() + delayMillis, broadcast);
                        }
                    } else {
                        alarmManager.setExact(0, System.currentTimeMillis() + delayMillis, broadcast);
                    }
                }
            }
        }
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("payment", true);
        intent.putExtra("order_id", activity.orderId);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void hideLoading() {
        // the totals can answer before the loyalty answer sets the views up (setupViews)
        if (menuItemsAdapter != null) {
            menuItemsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows or hides the mukafaa OTP flow. hasTips true highlights the option, shows the number
     * fields and the OTP button and hides the order button, and false does the reverse. When
     * presenter.isTipEnabled() is false and isOthersPayment is true, the strokes of the other
     * inflated options are cleared as well.
     */
    public final void updateMukafaaState(boolean hasTips, boolean isOthersPayment) {
        mukafaaPayment.setStrokeColor(hasTips ? Color.parseColor(AppCache.getInstance().getColorMain()) : 0);
        placeOrder.setVisibility(hasTips ? View.GONE : View.VISIBLE);
        requestOTP.setVisibility(hasTips ? View.VISIBLE : View.GONE);
        mukafaaNumbers.setVisibility(hasTips ? View.VISIBLE : View.GONE);

        if (!presenter.isTipEnabled()) {
            if (hasCash && isOthersPayment) {
                cashPayment.setStrokeColor(0);
            }
            if (hasCodPayment && isOthersPayment) {
                orderTypeCardPayment.setStrokeColor(0);
            }
            if (hasCard && isOthersPayment) {
                cardPayment.setStrokeColor(0);
            }
        }
    }

    @Override
    public final void showEmptyCart() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @Override
    public final void showMessage(boolean isSuccess, CharSequence message) {
    }

    @Override
    public final ActivityResultLauncher<Pair<String, ResultType>> getPaymentLauncher() {
        return paymentResultLauncher;
    }

    @Override
    public final void showPrayerTime(PrayerTime prayerTimeAttribute) {
        if (prayerTimeAttribute.prayer) {
            FirebaseService.showNotification(AppCache.getInstance().getTranslationOrDefault("prayer_time_notification", "Prayer Time"), this);
        }
    }

    @Override
    public final void showDialog(String id, String name) {
        List<MenuItem> menuItems = presenter.getMenuItems();
        ArrayList<Bundle> items = new ArrayList<>();
        for (MenuItem item : menuItems) {
            Bundle itemBundle = new Bundle();
            itemBundle.putString("item_id", item.getId());
            itemBundle.putString("item_name", item.getName(LanguageManager.getInstance().getSavedLocaleTag()));
            itemBundle.putDouble("price", item.getAttributes().getPrice());
            items.add(itemBundle);
        }
        Bundle promotionBundle = new Bundle();
        promotionBundle.putString("promotion_id", id);
        promotionBundle.putString("promotion_name", name);
        promotionBundle.putParcelableArrayList("items", items);
        FirebaseAnalytics.getInstance(this).logEvent("select_promotion", promotionBundle);
    }

    @Override
    public final void showAddressError(String msg) {
        Bundle params = AnalyticsParams.purchaseParams;
        if (params != null) {
            params.putString("purchase_amount", msg);
            FirebaseAnalytics.getInstance(this).logEvent("purchase_event", params);
        }
    }

    @Override
    public final void showError(String message) {
        dismissDialogs();
        showAlertDialog("", message);
    }

    @Override
    public final void authorizationFailed(Authorize authorize) {
        // Logs the reason against the current order and continues with the card failure handling
        // in showProgress.
        Logger.logOrderEvent(LogLevel.ERROR, orderId, presenter.getLogTag(), "Card Payment Failed (Reason: authorizationFailed)");
        showProgress();
    }

    @Override
    public final void authorizationSucceed(Authorize authorize) {
    }

    @Override
    public final void showWarning(String message) {
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showInfo(String msg) {
    }

    @Override
    public final void cardSaved(Charge charge) {
    }

    @Override
    public final void cardSavingFailed(Charge charge) {
        // A failed card save is treated like any card failure.
        showProgress();
    }

    @Override
    public final void cardTokenizedSuccessfully(Token token) {
    }

    @Override
    public final void cardTokenizedSuccessfully(Token token, boolean savedCard) {
    }

    @Override
    public final void invalidCardDetails() {
        // Each of these session failure callbacks logs its own reason and then continues with
        // showProgress.
        Logger.logOrderEvent(LogLevel.ERROR, orderId, presenter.getLogTag(), "Card Payment Failed (Reason: invalidCardDetails)");
        showProgress();
    }

    @Override
    public final void invalidCustomerID() {
        Logger.logOrderEvent(LogLevel.ERROR, orderId, presenter.getLogTag(), "Card Payment Failed (Reason: invalidCustomerID)");
        showProgress();
    }

    @Override
    public final void invalidTransactionMode() {
        Logger.logOrderEvent(LogLevel.ERROR, orderId, presenter.getLogTag(), "Card Payment Failed (Reason: invalidTransactionMode)");
        showProgress();
    }

    /**
     * False while the activity is finishing, after the manager saved its state (a commit then
     * throws IllegalStateException), or once it is destroyed. showPromoError and showDeliveryError
     * show their dialogs only when this is true.
     */
    public final boolean isCanProceedFragmentTransaction(FragmentManager manager) {
        return !isFinishing() && !manager.isStateSaved() && !manager.isDestroyed();
    }

    /**
     * Shows the logos of the brands in the supported card types, or all three when that list is
     * empty. Names match ignoring case, and unknown names are skipped. The text becomes the
     * mada-only label when mada is the single type: [mada] gives "mada bank Card", while [mada,
     * visa] gives the credit_card_mada_bank_card translation. A null text view skips the text.
     */
    public final void setCardBrandIcons(ImageView madaLogo, ImageView visaLogo, ImageView masterCardLogo, TextView tvOfflineCardBrands) {

        boolean showMadaOnly = false;
        if (!AppCache.getInstance().getSupportCardTypes().isEmpty()) {
            // Read from supported card types and show the logos of the listed brands
            for (String supportedCardType : AppCache.getInstance().getSupportCardTypes()) {

                if (supportedCardType.equalsIgnoreCase("mada")) {
                    // Recomputed at each mada match and true only for a one-element list.
                    showMadaOnly = AppCache.getInstance().getSupportCardTypes().size() == 1;
                    madaLogo.setVisibility(View.VISIBLE);
                } else if (supportedCardType.equalsIgnoreCase("visa")) {
                    visaLogo.setVisibility(View.VISIBLE);
                } else if (supportedCardType.equalsIgnoreCase("mastercard")) {
                    masterCardLogo.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // set all to visible
            madaLogo.setVisibility(View.VISIBLE);
            visaLogo.setVisibility(View.VISIBLE);
            masterCardLogo.setVisibility(View.VISIBLE);
        }

        if (tvOfflineCardBrands != null) {
            tvOfflineCardBrands.setText(showMadaOnly ? AppCache.getInstance().getTranslationOrDefault("mada_bank_card", "mada bank Card") : AppCache.getInstance().getTranslation("credit_card_mada_bank_card"));
        }
    }

    @Override
    public final void logEvent(String event, HashMap<String, String> params, String param, double value) {
        logEventAttributesMetric("ItemPurchased", params, "Price", value);
    }

    @Override
    public final void showPaymentTypes(ArrayList<PaymentType> paymentTypes) {

        chooseMethodLabel.setVisibility(View.VISIBLE);
        mukafaaPayment.setVisibility(paymentTypes.contains(PaymentType.ALRAJHI) ? View.VISIBLE : View.GONE);

        if (!paymentTypesLoaded) {
            paymentTypesLoaded = true;
            PaymentType selectedPaymentType = AppCache.getInstance().getOrderPayment();
            LayoutInflater inflater = (LayoutInflater) this.getSystemService("layout_inflater");

            for (PaymentType paymentType : paymentTypes) {
                View view;
                MaterialCardView cardView;
                View.OnClickListener listener;
                if (paymentType == PaymentType.CASH) {
                    hasCash = true;
                    // Items are inflated without a parent, so addView gives them the container's
                    // default layout params instead of those in their XML root.
                    view = inflater.inflate(R.layout.item_payment_type_cash, null);
                    paymentTypeContainer.addView(view);
                    cashLabel = view.findViewById(R.id.cash_label);
                    cashPayment = view.findViewById(R.id.cash_payment);
                    cardView = cashPayment;
                    listener = new ToggleClickListener(this, 1);
                } else if (paymentType == PaymentType.CARD) {
                    hasCard = true;
                    view = inflater.inflate(R.layout.item_payment_type_card, null);
                    cardName = view.findViewById(R.id.card_name);
                    setCardBrandIcons(view.findViewById(R.id.card_mada), view.findViewById(R.id.card_visa), view.findViewById(R.id.card_master_card), cardName);
                    paymentTypeContainer.addView(view);
                    cardPayment = view.findViewById(R.id.card_payment);
                    cardView = cardPayment;
                    listener = new CardOptionClickListener(this, 1);
                } else if (paymentType == PaymentType.CARD_ON_DELIVERY || paymentType == PaymentType.CARD_ON_PICKUP) {
                    hasCodPayment = true;
                    view = inflater.inflate(R.layout.item_payment_type_cod_cop, null);
                    setCardBrandIcons(view.findViewById(R.id.card_on_mada), view.findViewById(R.id.card_on_visa), view.findViewById(R.id.card_on_master_card), null);
                    paymentTypeContainer.addView(view);
                    orderTypeCardName = view.findViewById(R.id.card_on_name);
                    orderTypeCardPayment = view.findViewById(R.id.card_order_type_payment);
                    orderTypeCardName.setText(AppCache.getInstance().getOrderType() == OrderType.DELIVERY ? AppCache.getInstance().getTranslation("card_on_delivery") : AppCache.getInstance().getTranslation("card_on_pickup"));
                    cardView = orderTypeCardPayment;
                    listener = new PlaceOrderClickListener(this, 2);
                } else {
                    continue;
                }
                cardView.setOnClickListener(listener);
            }

            // Repeats the loyalty visibility rule from setupViews with the list chosen by order
            // type, and updates the branch text.
            Customer customer = PreferencesStore.getInstance().getCustomer();
            boolean isUserLoggedIn = !(!PreferencesStore.getInstance().hasCustomer() || customer.getAttributes().getAccountType().equalsIgnoreCase("guest"));
            boolean isDelivery = AppCache.getInstance().getOrderType() == OrderType.DELIVERY;
            try {
                if (isDelivery) {
                    if (isUserLoggedIn && AppCache.getInstance().getApplication().getAttributes().getDeliverPaymentTypes().contains(PaymentType.LOYALTY) && totalPrice > 0.0) {
                        loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                        useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                        loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
                    }
                    this.branch.setText(AppCache.getInstance().getOrderAddress().getAttributes().getLine1());
                } else {
                    if (isUserLoggedIn && AppCache.getInstance().getApplication().getAttributes().getPickupPaymentTypes().contains(PaymentType.LOYALTY) && totalPrice > 0.0) {
                        loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                        useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                        loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
                    }
                    this.branch.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (presenter.isTipEnabled() && !mukafaaInitialized) {
                mukafaaInitialized = true;
                mukafaaPayment.setStrokeColor(Color.parseColor(AppCache.getInstance().getColorMain()));
                mukafaaNumbers.setVisibility(View.GONE);
                requestOTP.setVisibility(View.GONE);
                placeOrder.setVisibility(View.VISIBLE);
            }

            // performClick runs the option's own listener, so selecting it again changes the same
            // state a tap would. orderTypeCardPayment is clicked without a null check, so a stored
            // card on delivery or pickup type relies on that option having been inflated.
            if (cashPayment != null && selectedPaymentType == PaymentType.CASH) {
                cashPayment.performClick();
            } else if (cardPayment != null && selectedPaymentType == PaymentType.CARD) {
                cardPayment.performClick();
            } else if (selectedPaymentType == PaymentType.CARD_ON_DELIVERY || selectedPaymentType == PaymentType.CARD_ON_PICKUP) {
                orderTypeCardPayment.performClick();
            }

            // Runs again now that cashLabel exists.
            setupTranslations();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String transactionId = data.getStringExtra("transaction_id");
            String alRajhiAmount = data.getStringExtra("alrajhi_amount");
            presenter.setNote(transactionId);
            presenter.applyStoreSelection(false, AppCache.getInstance().getOrderStore(), null, this.redeemedPointsCount);

            mukafaaPayment.setStrokeColor(Color.parseColor(AppCache.getInstance().getColorMain()));
            mukafaaNumbers.setVisibility(View.GONE);
            requestOTP.setVisibility(View.GONE);
            placeOrder.setVisibility(View.VISIBLE);

            // The order is placed straight away, by clicking cash and then the order button, only
            // when no payment type is chosen, the discount equals the returned alrajhi_amount, no
            // points are redeemed and the order is not delivery. alrajhi_amount must parse as a
            // float.
            if (AppCache.getInstance().getOrderPayment() == PaymentType.NONE && presenter.getDiscount() == Float.parseFloat(alRajhiAmount) && this.redeemedPointsCount <= 0 && AppCache.getInstance().getOrderType() != OrderType.DELIVERY) {
                cashPayment.performClick();
                placeOrder.performClick();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.applyStoreSelection(false, AppCache.getInstance().getOrderStore(), null, 0);
        presenter.onCheckout();
    }

    @OnClick(R.id.slidingMenuLayout)
    public void panel() {
    }

    @Override
    public final void savedCardsList(CardsList cards) {
    }

    @Override
    public final void sessionCancelled() {
        Logger.logOrderEvent(LogLevel.INFO, orderId, presenter.getLogTag(), "Card Payment sessionCancelled");
        Logger.logOrderEvent(LogLevel.WARNING, orderId, presenter.getLogTag(), "Card Payment sessionCancelled");
    }

    @Override
    public final void sessionFailedToStart() {
        Logger.logOrderEvent(LogLevel.ERROR, orderId, presenter.getLogTag(), "Card Payment Failed (Reason: sessionFailedToStart)");
        showProgress();
    }

    @Override
    public final void sessionHasStarted() {
    }

    @Override
    public final void sessionIsStarting() {
    }

    @Override
    public final void setPresenter(Object presenter) {
        // Anything other than an OrderSummaryPresenter throws ClassCastException here.
        this.presenter = (OrderSummaryPresenter) presenter;
    }

    @Override
    public final void setupFonts() {
    }

    @Override
    public final void userEnabledSaveCardOption(boolean isEnabled) {
    }

    @Override
    public final void showErrors(List<String> errors) {
        dismissDialogs();
        StringBuilder errorText = new StringBuilder();
        for (int i = 0; i < errors.size(); i++) {
            errorText.append("- ").append(errors.get(i));
            if (i + 1 != errors.size()) errorText.append("\n\n");
        }
        showAlertDialog("", errorText.toString());
    }

    @Override
    public final void showProgress() {
        View cashOption = this.cashPayment;
        if (cashOption != null && cashOption.getVisibility() == View.VISIBLE) {
            showAlertDialog("",
                    AppCache.getInstance().getTranslationOrDefault("card_payment_failed_pay_with_cash", "Card payment failed. Do you want to Pay with Cash instead?"),
                    AppCache.getInstance().getTranslation("yes_caps"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            if (paymentFragment != null) {
                                paymentFragment.dismiss();
                            }
                            selectCashPayment();
                        }
                    },
                    AppCache.getInstance().getTranslation("no_caps"),
                    (dialogInterface, which) -> dialogInterface.dismiss());
        } else {
            showError(AppCache.getInstance().getTranslation("card_failed"));
        }
    }

    /**
     * A card payment with no saved card: the card form opens; its token is offered for saving
     * (SaveCardDialog), then pays the order (submitCardToken). A form error offers another way.
     */
    @Override
    public final void showNewCardPayment(String orderId) {
        dismissDialogs();
        this.orderId = orderId;
        // One failure listener for this orderId is handed to the save-card step and used on a form
        // failure, so both log against this order and end in showProgress.
        ThreeDsFailureListener reference = new ThreeDsFailureListener(this, orderId);
        cardDialog = new CardFormDialog();
        cardDialog.listener = new CardFormDialog.TokenListener() {
            @Override
            public void onTokenReady(TokenDetails details) {
                saveCardDialog = new SaveCardDialog();
                saveCardDialog.listener = new TokenCallback(reference, details);
                saveCardDialog.show(getSupportFragmentManager(), SaveCardDialog.class.getSimpleName());
            }

            @Override
            public void onFailure(String message) {
                // dismissAllowingStateLoss lets the form close even after the activity saved its
                // state.
                cardDialog.dismissAllowingStateLoss();
                reference.onFailure(message);
            }
        };
        cardDialog.show(getSupportFragmentManager(), CardFormDialog.class.getSimpleName());
    }

    @Override
    public final void showAlert(String message) {
        dismissDialogs();
        showAlertDialog("", message);
    }

    @Override
    public final void showScheduleLoading() {
        showLoadingDialog();
    }

    @Override
    public final void showLoading() {
        showLoadingDialog();
    }

    /** This screen is the payment step itself; nothing further opens. */
    @Override
    public final void navigateToPayment() {
    }

    /**
     * The saved cards dialog's hold on this screen: the activity, and the message shown when the
     * last saved card is deleted.
     */
    public static final class PaymentDialogHolder implements SavedCardsDialog.SavedCardsCallback {
        public final PaymentActivity activity;
        public final String promoError;

        public PaymentDialogHolder(PaymentActivity activity, String promoError) {
            this.activity = activity;
            this.promoError = promoError;
        }
    }
}
