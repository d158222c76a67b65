/*
 * Runs the first step of a pre-made plan subscription. It shows the plan details and a list of
 * meal times, and lets the user give each meal a delivery address, a delivery time slot or a
 * pickup time through a bottom sliding panel. onCreate wires three RecyclerViews to adapters over
 * the meals, deliveryAddresses and deliveryTimes lists, sets up a same-day time picker, and asks a
 * DeliveryPresenter for meal times. The DeliveryView callbacks showMealTimes, showAddresses and
 * showTimeSlots refill those lists in place. confirmButton writes the chosen value into a
 * MealTimeItem, hides the panel and sets pendingDialog, so SetDialogFragment opens only after the
 * panel reports HIDDEN or COLLAPSED.
 */
package com.ixravel.subscription.premade.views;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.i_2;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.subscription.premade.adapter.DeliveryAddressAdapter;
import com.ixravel.subscription.premade.adapter.DeliveryTimeAdapter;
import com.ixravel.subscription.premade.adapter.MealTimeAdapter;
import com.ixravel.subscription.seemeal.SeeMealActivity;
import com.ixravel.subscription.subhome.views.NutritionFactsDialogFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.suke.widget.SwitchButton;

import app.delivery.DeliveryPresenter;
import app.delivery.DeliveryPresenterImpl;
import app.delivery.DeliveryView;
import app.core.AppCache;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.core.TransitionAnimations;
import home.HomeListeners;
import listeners.IndexedClickListener;
import com.ixravel.subscription.premade.model.DeliveryTimeOption;
import com.ixravel.subscription.premade.model.MealTimeItem;
import picker.DatePickerListener;
import profile.ui.ActionClickListener;
import fonts.FontManager;
import utils.ColorHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import androidx.emoji2.text.g_2;

/**
 * Serves as the presenter's view and as the callback for all three adapters, each of which
 * receives this activity both as context and as listener.
 */
public class PreMadeStep1Activity extends BaseActivity implements DeliveryView, MealTimeAdapter.MealTimeListener, DeliveryTimeAdapter.DeliveryTimeListener, DeliveryAddressAdapter.DeliveryAddressListener {

    @BindView(R.id.delivery_time_list)
    public RecyclerView deliveryTimeList;
    @BindView(R.id.delivery_address_list)
    public RecyclerView deliveryAddressList;
    @BindView(R.id.list_meal_plan)
    public RecyclerView mealPlanList;
    /**
     * Each adapter is built once in onCreate over one of the final lists below, so updates must
     * change those lists' contents rather than replace them.
     */
    public DeliveryTimeAdapter deliveryTimeAdapter;
    public DeliveryAddressAdapter deliveryAddressAdapter;
    public MealTimeAdapter mealTimeAdapter;
    @BindView(R.id.plan_avg_cal)
    public AppCompatTextView planAverageCal;
    @BindView(R.id.plan_days)
    public AppCompatTextView planDays;
    @BindView(R.id.plan_name)
    public AppCompatTextView planName;
    @BindView(R.id.plan_calories)
    public AppCompatTextView planCalories;
    @BindView(R.id.plan_description)
    public AppCompatTextView planDescription;
    @BindView(R.id.total_price)
    public AppCompatTextView totalPrice;
    @BindView(R.id.total_label)
    public AppCompatTextView totalLabel;
    @BindView(R.id.total_vat_label)
    public AppCompatTextView totalVatLabel;
    @BindView(R.id.sliding_panel_main)
    public SlidingUpPanelLayout slidingPanelMain;
    @BindView(R.id.left_layout)
    public LinearLayout leftLayout;
    @BindView(R.id.left_label)
    public AppCompatTextView leftLabel;
    @BindView(R.id.options)
    public AppCompatTextView options;
    @BindView(R.id.title)
    public AppCompatTextView title;
    @BindView(R.id.hdyw_label)
    public AppCompatTextView hdywLabel;
    @BindView(R.id.plan_image)
    public ImageView planImage;
    @BindView(R.id.date_picker)
    public SingleDateAndTimePicker datePicker;
    @BindView(R.id.see_meals)
    public AppCompatTextView seeMeals;
    @BindView(R.id.exception_label)
    public AppCompatTextView exceptionLabel;
    @BindView(R.id.deliveries_together_label)
    public AppCompatTextView deliveriesTogetherLabel;
    @BindView(R.id.switch_button_dt)
    public SwitchButton switchButton;
    @BindView(R.id.sliding_title)
    public AppCompatTextView slidingTitle;
    @BindView(R.id.bottom_sliding_layout)
    public LinearLayout bottomSlidingLayout;
    @BindView(R.id.cancel_button)
    public AppCompatTextView cancelButton;
    @BindView(R.id.confirm_button)
    public AppCompatTextView confirmButon;
    @BindView(R.id.delivery_address_layout)
    public LinearLayout deliveryAddressLayout;
    @BindView(R.id.add_address_from_delivery_label)
    public AppCompatTextView addAddressFromDeliveryLabel;
    @BindView(R.id.pickup_time_layout)
    public FrameLayout pickupTimeLayout;
    /**
     * Read by the back click (profile.ui.ActionClickListener kind 14).
     */
    public static final int DEFAULT_INDEX = 0;
    public DeliveryPresenter presenter;
    /**
     * minDate is the moment onCreate ran and maxDate is 23:59:59 of that same day, so the picker
     * offers only the rest of today; selectedDate starts at minDate and is what confirmButton
     * formats as a pickup time.
     */
    public Date selectedDate, minDate, maxDate;
    public String selectedTime;
    /**
     * pickupMode chooses confirmButton's pickup branch; in delivery mode, mealSelected true saves
     * a time slot and false saves an address; pendingDialog defers SetDialogFragment until the
     * panel closes.
     */
    public boolean pickupMode, mealSelected, pendingDialog;
    /**
     * Indexes into meals: selectedMealIndex for delivery edits (-1 when none), pickupMealIndex for
     * pickup edits, and branchMealIndex for the meal that receives a branch result (request 103).
     */
    public int selectedMealIndex, branchMealIndex, pickupMealIndex;
    /**
     * showAddresses hands addressId to the address adapter as its selection, so an empty string
     * means no address is chosen, which confirmButton tests with isEmpty().
     */
    public String addressId = "", addressText = "", selectedBranchId = "", branchName = "";
    /**
     * Set by confirmButton and passed to SetDialogFragment when the panel next closes.
     */
    public boolean pickupScheduled, addressScheduled;

    /**
     * Backing lists owned by this activity and shared with the adapters; they are final, so the
     * show* callbacks clear and refill them.
     */
    public final ArrayList<MealTimeItem> meals = new ArrayList<>();
    public final ArrayList<Address> deliveryAddresses = new ArrayList<>();
    /**
     * Only timeSet and timeId are read, by showTimeSlots, to preselect a slot; nothing in this
     * class assigns to this instance.
     */
    public MealTimeItem mealPlanState = new MealTimeItem();
    public final ArrayList<DeliveryTimeOption> deliveryTimes = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premade_step1);
        ButterKnife.bind(this);

        // Three separate managers are needed because a LayoutManager can be attached to only one
        // RecyclerView.
        LinearLayoutManager takeawayManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        takeawayManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager deliveryManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        deliveryManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager deliveryTimeManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        deliveryTimeManager.setOrientation(LinearLayoutManager.VERTICAL);
        mealPlanList.setLayoutManager(takeawayManager);
        deliveryTimeList.setLayoutManager(deliveryTimeManager);
        deliveryAddressList.setLayoutManager(deliveryManager);

        if (mealTimeAdapter == null)
            mealTimeAdapter = new MealTimeAdapter(this, meals, this);

        if (deliveryTimeAdapter == null)
            deliveryTimeAdapter = new DeliveryTimeAdapter(this, deliveryTimes, this);

        if (deliveryAddressAdapter == null)
            deliveryAddressAdapter = new DeliveryAddressAdapter(this, deliveryAddresses, this);

        deliveryTimeList.setAdapter(deliveryTimeAdapter);
        mealPlanList.setAdapter(mealTimeAdapter);
        deliveryAddressList.setAdapter(deliveryAddressAdapter);

        // Example: if onCreate runs at 14:20, minDate is 14:20 today and maxDate is 23:59:59
        // today, so the picker spans the remaining hours of the current day.
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);

        maxDate = cal.getTime();

        Calendar cal1 = Calendar.getInstance();

        minDate = cal1.getTime();

        // selectedTime starts as a full yyyy-MM-dd HH:mm:ss stamp of minDate in US locale; a
        // pickup confirm later overwrites it with the short hh:mm a form.
        selectedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(minDate);

        // A selectedDate that is already set is kept; otherwise it defaults to now.
        if (selectedDate == null)
            selectedDate = minDate;

        // Days, months and years are hidden and AM/PM is on, so the picker shows only the 12-hour
        // time of day in the saved app locale, matching the single-day range.
        datePicker.addOnDateChangedListener(new DatePickerListener(this));
        datePicker.setCustomLocale(new Locale(LanguageManager.getInstance().getSavedLocaleTag()));
        datePicker.setIsAmPm(true);
        datePicker.setDisplayDays(false);
        datePicker.setSelectorColor(android.R.color.white);
        datePicker.setDisplayYears(false);
        datePicker.setDefaultDate(minDate);
        datePicker.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_size_16sp));
        datePicker.setDisplayMonths(false);
        datePicker.setTextColor(getResources().getColor(R.color.silver_chalice));
        // The selected row uses the app's main color string from AppCache; Color.parseColor throws
        // IllegalArgumentException if that string is not a valid color.
        datePicker.setSelectedTextColor(Color.parseColor(AppCache.getInstance().getColorMain()));
        datePicker.setTypeface(FontManager.Fonts.typeface);
        datePicker.setMaxDate(maxDate);
        datePicker.setMinDate(minDate);

        // The presenter is kept through its interface; start() runs on the concrete instance
        // before loadMealTimes(true) asks for the meal list.
        DeliveryPresenterImpl presenterImpl = new DeliveryPresenterImpl(this);
        presenter = presenterImpl;
        presenterImpl.start();
        presenter.loadMealTimes(true);
    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupTranslations() {
        g_2.i("back", "Back", leftLabel);
        g_2.i("you_can_make_exceptions_for_this_later_in_step_2",
                "You can make exceptions for this later in step 2", exceptionLabel);

        // Any colon is stripped, so a translation of "OPTIONS:" shows as "OPTIONS".
        options.setText(AppCache.getInstance().getTranslationOrDefault("options", "OPTIONS").replace(":", ""));

        g_2.i("plan_details", "PLAN DETAILS", title);
        g_2.i("how_do_you_want_to_get_your_food", "HOW DO YOU WANT TO GET YOUR FOOD?", hdywLabel);
        g_2.i("get_all_deliveries_together", "Get all deliveries together", deliveriesTogetherLabel);
        g_2.i("see_meals", "SEE MEALS", seeMeals);

        // The colon is removed and then appended once, so both "Total" and "Total:" render as
        // "Total:".
        String lbl = AppCache.getInstance().getTranslationOrDefault("total_label", "Total:").replace(":", "");
        totalLabel.setText(lbl + ":");

        g_2.i("total_inclusive_vat", "Total is inclusive of VAT", totalVatLabel);
        // Button texts are forced to upper case whatever case the translation uses.
        cancelButton.setText(AppCache.getInstance().getTranslationOrDefault("cancel", "CANCEL").toUpperCase());
        confirmButon.setText(AppCache.getInstance().getTranslationOrDefault("confirm_caps", "CONFIRM").toUpperCase());
        addAddressFromDeliveryLabel.setText(AppCache.getInstance().getTranslationOrDefault("add_a_new_address_plus", "+ ADD A NEW ADDRESS").toUpperCase());
    }

    @Override
    public final void setupViews() {
        // Hex form of the theme color, inserted below into an HTML font tag in the plan name.
        String color = ColorHelper.toHexColor(this);
        leftLayout.setOnClickListener(new ActionClickListener(this, 14));
        switchButton.setOnCheckedChangeListener(new com.peldalio.sdk.android.payment.a_2(this, 16));

        options.setOnClickListener(HomeListeners.optionsClick);
        // SEE MEALS opens the plan's meals.
        seeMeals.setOnClickListener(view -> {
            startActivity(new Intent(this, SeeMealActivity.class));
            overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
        });

        planAverageCal.setOnClickListener(new IndexedClickListener(this, 22));

        slidingPanelMain.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public final void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Closing the panel hides the bottom layout and, if a confirm set pendingDialog,
                // shows SetDialogFragment with that confirm's pickup and address flags; clearing
                // the flag afterwards limits this to one dialog per confirm.
                switch (newState) {
                    case HIDDEN:
                    case COLLAPSED:
                        bottomSlidingLayout.setVisibility(View.GONE);
                        if (pendingDialog)
                            new SetDialogFragment(pickupScheduled, addressScheduled).show(getSupportFragmentManager(), "SetDialogFragment");
                        pendingDialog = false;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public final void onPanelSlide(View panel, float slideOffset) {

            }
        });

        // hard-coded plan details
        planAverageCal.setText("3200 avg cal/meal");
        planDays.setText("20 days");
        planCalories.setText("(1654 avg. calories per meal)");
        planDescription.setText("2x meals per day  •  4x weeks  •  for 1x person" + "Effective Weight Loss Meals. Order tasty Keto or easy Low Carb meals. Effective for weight loss.");
        totalPrice.setText(InputValidator.formatPrice(6051.99));
        // Html.fromHtml turns the font tag into a colored span, so only "(40 meals)" takes the
        // theme color.
        planName.setText(Html.fromHtml("Keto Breakfast and Lunch Plan Lite <font color=" + color + ">(40 meals)</font>"));
    }

    @Override
    public final void setPresenter(Object presenter) {
        // Replaces the presenter created in onCreate; the cast throws ClassCastException for
        // anything that is not a DeliveryPresenter.
        this.presenter = (DeliveryPresenter) presenter;
    }

    @Override
    public final void showMealTimes(List<MealTimeItem> list) {
        // A new meal list resets the panel state to delivery mode with no meal selected, before
        // the list is replaced in place.
        pickupMode = false;
        selectedMealIndex = -1;
        mealSelected = false;
        meals.clear();
        meals.addAll(list);
        mealTimeAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showAddresses(List<Address> addresses) {
        deliveryAddresses.clear();
        deliveryAddresses.addAll(addresses);
        // The selection is set before the refresh, so the new rows are drawn with addressId as the
        // chosen address.
        deliveryAddressAdapter.selectedId = addressId;
        deliveryAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showTimeSlots(List<DeliveryTimeOption> list) {
        deliveryTimes.clear();
        deliveryTimes.addAll(list);
        // When timeSet is false, selectedPosition keeps whatever value it already had.
        if (mealPlanState.timeSet) {
            // select the slot matching the stored time id, or none
            String timeId = mealPlanState.timeId;
            // Example: slot labels "A", "B", "C" with a stored timeId of "B" give position 1, and
            // a timeId that matches no label leaves it at -1.
            int position = -1;
            for (int i = 0; i < deliveryTimes.size(); i++) {
                if (deliveryTimes.get(i).label.equals(timeId)) {
                    position = i;
                    break;
                }
            }
            deliveryTimeAdapter.selectedPosition = position;
        }
        deliveryTimeAdapter.notifyDataSetChanged();
        // Posted to run 300 ms after the adapter refresh, on the looper of the thread that called
        // this method.
        new Handler().postDelayed(new i_2(this, 13), 300L);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled: 102 comes from the address screen opened by
        // addAddressFrom and reloads the addresses, and 103 carries a chosen branch.
        if (resultCode == RESULT_OK) {
            if (requestCode == 102)
                presenter.loadAddresses();
            else if (requestCode == 103) {
                // data is read without a null check, so a 103 result must carry an Intent with
                // selectedId and branchName extras.
                selectedBranchId = data.getStringExtra("selectedId");
                branchName = data.getStringExtra("branchName");

                new SetDialogFragment(false, false).show(getSupportFragmentManager(), "SetDialogFragment");

                // The branch goes into the meal at branchMealIndex, which has to be a valid index
                // in meals.
                meals.get(branchMealIndex).branchSet = true;
                meals.get(branchMealIndex).branchName = branchName;
                meals.get(branchMealIndex).branchId = selectedBranchId;
                mealTimeAdapter.notifyDataSetChanged();
            }
        }
    }

    public final void toggleMealExpanded(MealTimeItem item, int index) {
        // Reads the current flag from item but writes its negation into meals.get(index), then
        // redraws the whole list.
        boolean expanded = item.expanded;
        meals.get(index).expanded = !expanded;
        mealTimeAdapter.notifyDataSetChanged();
    }

    /**
     * The plan's average daily nutrition facts, in the same dialog as the subscription list's.
     */
    public final void showNutritionFacts() {
        // The dialog receives these fixed values as arguments under the keys carbs, fats, calories
        // and protein.
        Bundle bundle = new Bundle();
        bundle.putString("carbs", "62g");
        bundle.putString("fats", "42g");
        bundle.putString("calories", "8310");
        bundle.putString("protein", "25g");

        NutritionFactsDialogFragment dialogFragment = new NutritionFactsDialogFragment();
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "NutritionFactsDialogFragment");
    }

    public final void showBottomPanel() {
        // Opening takes both steps, making the bottom layout visible and expanding the panel;
        // hiding reverses both, and the panel listener also hides the layout when the panel
        // reaches HIDDEN.
        bottomSlidingLayout.setVisibility(View.VISIBLE);
        slidingPanelMain.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    public final void hideBottomPanel() {
        bottomSlidingLayout.setVisibility(View.GONE);
        slidingPanelMain.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @OnClick(R.id.add_address_from_delivery)
    public void addAddressFrom() {
        // The fromSubs extra is set on the request; an OK result comes back as request 102, and
        // onActivityResult then reloads the addresses.
        Intent main = new Intent(this, AddressActivity.class);
        main.putExtra("fromSubs", true);
        startActivityForResult(main, 102);
        overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
    }

    @OnClick(R.id.cancel_button)
    public void cancelButton() {
        // Clears the meal selection and closes the panel without writing to any meal.
        selectedMealIndex = -1;
        mealSelected = false;
        hideBottomPanel();
    }

    @OnClick(R.id.confirm_button)
    public void confirmButton() {
        // Both flags are reset before any check, so an early return leaves them false while the
        // panel stays open and pendingDialog is unchanged.
        pickupScheduled = false;
        addressScheduled = false;

        // Three outcomes: in pickup mode the picked time is saved to the meal at pickupMealIndex;
        // otherwise mealSelected true saves the chosen slot label as timeId, and false saves the
        // chosen address text.
        if (pickupMode) {
            if (!mealSelected) return;
            if (selectedDate == null) {
                return;
            }

            // Example: a selectedDate at 18:05 becomes "06:05 PM", which is stored as the meal's
            // pickupTime.
            selectedTime = new SimpleDateFormat("hh:mm a", Locale.US).format(selectedDate);

            meals.get(pickupMealIndex).pickupSet = true;
            meals.get(pickupMealIndex).pickupTime = selectedTime;
            mealTimeAdapter.notifyDataSetChanged();
            hideBottomPanel();
            pickupScheduled = true;
            addressScheduled = false;
        } else {
            if (!mealSelected) {
                // An empty adapter selection means no address was chosen, so nothing is saved and
                // the panel stays open.
                if (deliveryAddressAdapter.selectedId.isEmpty())
                    return;

                // Requires selectedMealIndex to be a valid index; showMealTimes and cancelButton
                // set it to -1.
                meals.get(selectedMealIndex).addressText = addressText;
                meals.get(selectedMealIndex).addressSet = true;
                mealTimeAdapter.notifyDataSetChanged();
                hideBottomPanel();
                pickupScheduled = false;
                addressScheduled = true;
            } else {

                // -1 means no slot is chosen; otherwise the slot's label becomes the meal's
                // timeId, the same value showTimeSlots matches against.
                if (deliveryTimeAdapter.selectedPosition == -1) return;

                meals.get(selectedMealIndex).timeId = deliveryTimes.get(deliveryTimeAdapter.selectedPosition).label;
                meals.get(selectedMealIndex).timeSet = true;
                mealTimeAdapter.notifyDataSetChanged();
                hideBottomPanel();
                pickupScheduled = true;
                addressScheduled = false;

            }
        }

        // Reached only after a value was saved, so the next HIDDEN or COLLAPSED panel state shows
        // SetDialogFragment with the flags set above.
        pendingDialog = true;
    }
}
