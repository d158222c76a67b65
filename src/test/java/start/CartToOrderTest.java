package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FormScreenBinding;
import app.checkout.CheckoutPresenter;
import app.core.AppCache;
import app.errors.AppUtils;
import app.menu.MenuItemPresenter;
import app.menu.MenuView;

import com.google.gson.JsonObject;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.digitalcoupons.views.DigitalCouponFragment;
import com.ixravel.digitalcoupons.views.DigitalCouponsFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.promotions.views.PromotionFragment;
import com.ixravel.promotions.views.PromotionsFragment;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.upsell.UpsellFragment;
import com.lahza.app.R;
import com.peldalio.shared.util.Environment;

import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.open.controllers.SDKSession;
import company.tap.gosellapi.open.delegate.SessionDelegate;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.StandInSession;

/**
 * From the cart to a placed order as a signed-in customer goes it from the main screen, against the
 * backend stand-in: the cart's items and totals, a quantity, a coupon, checkout through the upsell
 * to the payment screen, paying in cash and by card.
 */
@RunWith(RobolectricTestRunner.class)
public class CartToOrderTest {
    private MainActivity main;
    private org.robolectric.android.controller.ActivityController<MainActivity> mainScreen;
    private CartFragment cart;
    private String customerId;
    private MenuItemPresenter menu;

    private void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen did not get there (last toast: " + ShadowToast.getTextOfLatestToast() + ")", condition.getAsBoolean());
    }

    /**
     * Four colas in the cart through the menu's own add-to-cart (over the pickup minimum of 20),
     * pickup at the first store, the cart open from the main screen's toolbar.
     */
    @Before
    public void aCartForPickup() throws Exception {
        StandInSession.start();
        StandInSession.loadConcept();
        customerId = StandInSession.signIn();
        // answers reach the main thread, as Retrofit gives them on a device
        android.os.Handler mainThread = new android.os.Handler(Looper.getMainLooper());
        app.api.callback.ApiClient.instance.retrofitBuilder.callbackExecutor(mainThread::post);
        app.network.ApiClient.instance = null;
        app.api.CustomerApi.instance = null;
        app.api.OrderApi.instance = null;
        boolean[] menuLoaded = new boolean[1];
        menu = new MenuItemPresenter(new MenuView() {
            @Override
            public void showCategoryList(boolean invalidate, List menuCategories) {
                menuLoaded[0] = !menuCategories.isEmpty();
            }
        });
        menu.loadMenu(false, false, true, false, false);
        until(() -> menuLoaded[0]);
        AppCache.getInstance().clearCart();
        MenuItem cola = menu.buildMenuItem("103");
        cola.getAttributes().setQuantity(4);
        AppCache.getInstance().addToCart(cola);
        JSONObject stores = new JSONObject(get("locations"));
        AppCache.getInstance().setOrderType(OrderType.PICKUP);
        AppCache.getInstance().setOrderStore(Store.parseStore(stores.getJSONArray("data").getJSONObject(0)));
        openCart();
    }

    /** The main screen, and the cart opened from its toolbar. */
    private void openCart() throws Exception {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        main.binding.mainToolbar.cart.performClick();
        until(() -> main.currentFragment() instanceof CartFragment);
        cart = (CartFragment) main.currentFragment();
    }

    private static String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StandInSession.url() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + app.api.callback.SecurePreferences.getInstance().getToken());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Whether the stand-in has the order paid. */
    private static boolean paid(String orderId) {
        try {
            return get("orders/" + orderId).contains("\"status\":\"paid\"");
        } catch (Exception e) {
            return false;
        }
    }

    /** The amount due (VAT of 15% in) of the last totals the cart showed, what checkout hands on. */
    private double due() {
        return cart.cachedAmount;
    }

    @Test
    public void theCartShowsItsItemsAndTheStandInsTotals() throws Exception {
        RecyclerView items = cart.binding.main.itemsList;
        until(() -> items.getChildCount() == 1 && Math.abs(due() - 27.6) < 0.01);

        assertEquals("Cola", ((TextView) items.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("4", ((TextView) items.getChildAt(0).findViewById(R.id.quantity)).getText().toString());
    }

    @Test
    public void aQuantityChangeIsPricedAgain() throws Exception {
        RecyclerView items = cart.binding.main.itemsList;
        until(() -> items.getChildCount() == 1 && Math.abs(due() - 27.6) < 0.01);
        items.getChildAt(0).findViewById(R.id.plus).performClick();
        until(() -> Math.abs(due() - 34.5) < 0.01);

        assertEquals(5, AppCache.getInstance().getCartMenuItems().get(0).getAttributes().getQuantity());
    }

    @Test
    public void aCouponTakesItsDiscountOffAndComesOffAgain() throws Exception {
        FormScreenBinding screen = cart.binding.main;
        until(() -> Math.abs(due() - 27.6) < 0.01);
        assertEquals(android.view.View.GONE, screen.footerLayout.getVisibility());
        assertEquals("27.60 SR", screen.detailText.getText().toString());
        screen.searchField.setText("SAVE5");
        screen.backButton.performClick();
        until(() -> due() < 27.5);
        assertEquals("SAVE5", AppCache.getInstance().getCouponCode());
        assertEquals("-5 SR", screen.totalText.getText().toString());

        screen.backButton.performClick();
        until(() -> Math.abs(due() - 27.6) < 0.01);
        assertEquals(null, AppCache.getInstance().getCouponCode());
    }

    @Test
    public void aNoteOnACartLineIsKeptWithTheItem() throws Exception {
        RecyclerView items = cart.binding.main.itemsList;
        until(() -> items.getChildCount() == 1);
        ((TextView) items.getChildAt(0).findViewById(R.id.notes)).setText("no ice");

        assertEquals("no ice", AppCache.getInstance().getCartMenuItems().get(0).getAttributes().getNotes());
    }

    @Test
    public void editingALineChangesThatLine() throws Exception {
        RecyclerView items = cart.binding.main.itemsList;
        until(() -> items.getChildCount() == 1);
        items.getChildAt(0).findViewById(R.id.edit).performClick();
        until(() -> main.currentFragment() instanceof MenuItemFragment && ((MenuItemFragment) main.currentFragment()).getView() != null);
        MenuItemFragment editor = (MenuItemFragment) main.currentFragment();
        editor.binding.etItemNotes.setText("no ice");
        editor.binding.applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<MenuItem> lines = AppCache.getInstance().getCartMenuItems();
        assertEquals(1, lines.size());
        assertEquals(4, lines.get(0).getAttributes().getQuantity());
        assertEquals("no ice", lines.get(0).getAttributes().getNotes());
    }

    /** The order type screen the cart's address line opens, with the order's store selected. */
    private OrderTypeFragment orderTypeFromTheCart() throws InterruptedException {
        cart.binding.main.addressText.performClick();
        until(() -> main.currentFragment() instanceof OrderTypeFragment && ((OrderTypeFragment) main.currentFragment()).binding != null);
        OrderTypeFragment orderType = (OrderTypeFragment) main.currentFragment();
        until(() -> orderType.curbsideStoreSelection.selectedPosition >= 0);
        return orderType;
    }

    @Test
    public void theOrderTypeScreenOpensOnTheCartsOrderAndConfirmsTheStorePicked() throws Exception {
        OrderTypeFragment orderType = orderTypeFromTheCart();

        assertEquals(OrderType.PICKUP, orderType.selectedOrderType);
        assertEquals(AppCache.getInstance().getOrderStore().getId(), orderType.presenter.getCurbsideStores().get(orderType.curbsideStoreSelection.selectedPosition).getId());

        // another store, then curbside there with the car the curbside screen hands back
        RecyclerView stores = orderType.binding.storeList;
        stores.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.AT_MOST));
        stores.layout(0, 0, 720, 1280);
        stores.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card).performClick();
        String picked = orderType.presenter.getCurbsideStores().get(1).getId();
        orderType.binding.curbsideButton.performClick();
        Intent curbside = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(picked, curbside.getStringExtra("storeId"));
        AppCache.getInstance().setCurbsideCar(new com.ixravel.solosdk.api.models.objects.curbside.CustomerCar());
        mainScreen.pause().stop();
        shadowOf(main).receiveResult(curbside, Activity.RESULT_OK, null);
        mainScreen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        orderType.binding.confirmButton.performClick();
        until(() -> !(main.currentFragment() instanceof OrderTypeFragment));

        assertEquals(OrderType.CURBSIDE, AppCache.getInstance().getOrderType());
        assertEquals(picked, AppCache.getInstance().getOrderStore().getId());
    }

    @Test
    public void theUnavailableItemsPromptOpenAtARotationClosesInsteadOfCrashing() throws Exception {
        OrderTypeFragment orderType = orderTypeFromTheCart();
        // the drinks are not sold at store 13
        int at13 = 0;
        while (!orderType.presenter.getCurbsideStores().get(at13).getId().equals("13")) {
            at13++;
        }
        laidOut(orderType.binding.storeList).findViewHolderForAdapterPosition(at13).itemView.findViewById(R.id.card).performClick();
        orderType.binding.confirmButton.performClick();
        until(() -> main.getSupportFragmentManager().findFragmentByTag("CartDialogFragment") != null);

        mainScreen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(mainScreen.get().getSupportFragmentManager().findFragmentByTag("CartDialogFragment"));
    }

    /** Confirms the yes/no prompt the cart shows before a line or the whole cart goes. */
    private void confirm() {
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void removingTheOnlyItemLeavesTheCartEmpty() throws Exception {
        RecyclerView items = cart.binding.main.itemsList;
        until(() -> items.getChildCount() == 1 && Math.abs(due() - 27.6) < 0.01);
        items.getChildAt(0).findViewById(R.id.delete).performClick();
        confirm();
        until(() -> due() == 0);

        assertTrue(AppCache.getInstance().getCartMenuItems().isEmpty());
        assertEquals(android.view.View.VISIBLE, cart.binding.main.emptyText.getVisibility());
    }

    @Test
    public void clearingTheCartEmptiesIt() throws Exception {
        until(() -> Math.abs(due() - 27.6) < 0.01);
        cart.binding.main.labelText.performClick();
        confirm();
        until(() -> due() == 0);

        assertTrue(AppCache.getInstance().getCartMenuItems().isEmpty());
        assertEquals(android.view.View.VISIBLE, cart.binding.main.emptyText.getVisibility());
    }

    /** The order for pickup at Corniche, the third store of the stand-in's list. */
    private static void atCorniche() throws Exception {
        AppCache.getInstance().setOrderStore(Store.parseStore(new JSONObject(get("locations")).getJSONArray("data").getJSONObject(2)));
    }

    @Test
    public void anOrderScheduledForLaterIsPlacedForThatTime() throws Exception {
        // the store open round the clock, so a time later on is within its hours
        atCorniche();
        until(() -> Math.abs(due() - 27.6) < 0.01);
        // the picker opens on the earliest time allowed (the concept's 45 minutes on), which is taken
        cart.binding.main.dateText.performClick();
        cart.binding.scheduleDateTime.confirmSchedule.performClick();
        String scheduled = cart.scheduleTime;

        PaymentActivity payment = checkoutToPayment();
        placeByCash(payment);
        assertTrue(get("orders/" + payment.orderId).contains("\"scheduled-time\":\"" + scheduled.substring(0, 16)));
    }

    @Test
    public void aTimeScheduledOnThePaymentScreenIsConfirmedThere() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // a zone where it is noon now, so an hour on is still today
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format(java.util.Locale.ENGLISH, "GMT%+d",
                12 - java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour())));
        try {
            PaymentActivity payment = checkoutToPayment();
            payment.cashPayment.performClick();
            payment.noSchedLayout.performClick();
            // the time wheel turned an hour on, then the panel confirmed
            for (int i = 0; i < payment.datePicker.getChildCount(); i++) {
                if (payment.datePicker.getChildAt(i) instanceof android.widget.TimePicker) {
                    android.widget.TimePicker wheel = (android.widget.TimePicker) payment.datePicker.getChildAt(i);
                    wheel.setHour(wheel.getHour() + 1);
                }
            }
            payment.confirmButton.performClick();
            until(() -> payment.withSchedLayout.getVisibility() == android.view.View.VISIBLE);
            assertTrue(payment.schedTime.getText().toString().contains(AppUtils.formatDate(payment.selectedDate)));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** Puts the seed's application on the given payment gateway, as the payment screen reads it. */
    private static void gateway(String name) {
        JsonObject application = AppUtils.getGson().toJsonTree(AppCache.getInstance().getApplication()).getAsJsonObject();
        application.getAsJsonObject("attributes").addProperty("payment-gateway", name);
        AppCache.getInstance().setApplication(AppUtils.getGson().fromJson(application, Application.class));
    }

    /** A card order on a gateway that pays with saved cards: the saved cards dialog, its list shown. */
    private PaymentActivity savedCards() throws Exception {
        PaymentActivity payment = checkoutToPayment();
        gateway("checkout");
        until(() -> payment.cardPayment != null && !AppCache.getInstance().getCustomerCards().isEmpty());
        payment.cardPayment.performClick();
        payment.placeOrder.performClick();
        until(() -> payment.savedCardsDialog != null && payment.savedCardsDialog.getView() != null);
        RecyclerView cards = payment.savedCardsDialog.getView().findViewById(R.id.list_cards);
        until(() -> cards.getChildCount() > 0 && cards.getChildCount() == payment.savedCardsDialog.cards.size());
        return payment;
    }

    @Test
    public void aSavedCardPaysTheOrderWithItsSecurityCode() throws Exception {
        PaymentActivity payment = savedCards();
        StandInSession.control("_control/payments/" + payment.savedCardsDialog.cards.get(0).attributes.getToken() + "/paid", "{}");
        ((RecyclerView) payment.savedCardsDialog.getView().findViewById(R.id.list_cards)).getChildAt(0).performClick();
        payment.savedCardsDialog.proceedButton.performClick();
        until(() -> payment.enterCvvDialog != null && payment.enterCvvDialog.getView() != null);
        ((TextView) payment.enterCvvDialog.getView().findViewById(R.id.cvv_text)).setText("123");
        payment.enterCvvDialog.getView().findViewById(R.id.apply_changes).performClick();

        until(() -> payment.orderId != null && paid(payment.orderId));
    }

    @Test
    public void aNewCardIsSavedForLaterOrders() throws Exception {
        PaymentActivity payment = savedCards();
        payment.savedCardsDialog.useNewCardsView.performClick();
        until(() -> payment.cardDialog != null && payment.cardDialog.pay != null);
        payment.cardDialog.cardNumber.setText("4111 1111 1111 1111");
        payment.cardDialog.expiry.setText("12/28");
        payment.cardDialog.pay.performClick();
        until(() -> payment.saveCardDialog != null && payment.saveCardDialog.getView() != null);
        payment.saveCardDialog.getView().findViewById(R.id.save).performClick();

        // the card listed as itself, not by its token's tail
        until(() -> cards().contains("tok_visa_1111_1228"));
        assertTrue(cards().contains("\"brand\":\"visa\",\"last-4-digits\":\"1111\""));
    }

    /** The restaurant puts its application on the given payment gateway (checkout reads the record again). */
    private static void restaurantGateway(String name) throws Exception {
        StandInSession.control("_control/application", "{\"payment-gateway\":\"" + name + "\"}");
    }

    @After
    public void theSeedsGatewayAgain() throws Exception {
        restaurantGateway("tap"); // the stand-in is shared with the other tests
    }

    @Test
    public void theGatewayTheRestaurantSetsTakesANewCardThroughTheCardFormAndSavesIt() throws Exception {
        restaurantGateway("checkout");
        StandInSession.control("_control/payments/tok_mastercard_4444_1228/paid", "{}");
        PaymentActivity payment = checkoutToPaymentWithNoSavedCard(); // checkout reads the application record again
        payByCard(payment);
        newCard(payment, "5555 5555 5555 4444", R.id.save);

        placed(payment);
        until(() -> cards().contains("tok_mastercard_4444_1228"));
    }

    @Test
    public void aSavedCardIsDeleted() throws Exception {
        PaymentActivity payment = savedCards();
        String token = payment.savedCardsDialog.cards.get(0).attributes.getToken();
        payment.savedCardsDialog.editOrDoneView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) payment.savedCardsDialog.getView().findViewById(R.id.list_cards)).getChildAt(0).findViewById(R.id.card_delete).performClick();
        until(() -> payment.savedCardsDialog.deleteDialog.getView() != null);
        payment.savedCardsDialog.deleteDialog.getView().findViewById(R.id.delete).performClick();
        try {
            until(() -> !cards().contains(token));
        } finally {
            // the card back on the customer (the stand-in is shared by the other card tests); the
            // stand-in keeps it, then declines the unpaid token
            try {
                StandInSession.control("payments/card-token", "{\"order\":\"" + payment.presenter.getPromoCode() + "\",\"token\":\"" + token + "\",\"save-card\":true}");
            } catch (java.io.IOException declined) {
            }
        }
    }

    /** The customer's saved cards as the stand-in keeps them. */
    private String cards() {
        try {
            return get("customers/" + customerId + "/cards");
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void loyaltyPointsTakeTheirValueOffTheOrder() throws Exception {
        PaymentActivity payment = checkoutToPayment();
        until(() -> app.core.PreferencesStore.getInstance().getLoyalty() != null && app.core.PreferencesStore.getInstance().getLoyalty().getAttributes() != null);
        payment.cashPayment.performClick();
        payment.loyaltyPointsPayment.performClick();
        // part of a point is left out
        payment.etPointsInput.setText("12.5");
        until(() -> payment.redeemedPointsCount == 12);
        payment.etPointsInput.setText("100");
        until(() -> payment.redeemedPointsCount == 100);
        payment.placeOrder.performClick();
        until(() -> payment.orderId != null);

        String order = get("orders/" + payment.orderId);
        assertTrue(order.contains("\"loyalty-points-redeemed\":100"));
        // the points back on the customer by cancelling (the stand-in is shared with the loyalty screen's test)
        HttpURLConnection cancel = (HttpURLConnection) new URL(StandInSession.url() + "orders/" + payment.orderId + "/cancel").openConnection();
        cancel.setRequestMethod("POST");
        cancel.setRequestProperty("Authorization", "Bearer " + app.api.callback.SecurePreferences.getInstance().getToken());
        assertEquals(200, cancel.getResponseCode());
    }

    /** The one-time code the bank's programme sent the customer, or null. */
    private String providerCode() {
        try {
            return new JSONObject(get("_control/customers/" + customerId + "/codes")).getJSONObject("data").optString("provider-otp", null);
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void theBankLoyaltyProgrammeRedeemsByCodeAndTheRedemptionIsCancelled() throws Exception {
        PaymentActivity payment = checkoutToPayment();
        until(() -> Math.abs(payment.presenter.getDiscount() - 27.6) < 0.01);
        payment.phoneNumber.setText("0500000000");
        payment.requestOTP.performClick();
        Intent otp = shadowOf(payment).getNextStartedActivityForResult().intent;
        com.ixravel.mukafaa_otp.MukafaaOTPActivity screen = Robolectric.buildActivity(com.ixravel.mukafaa_otp.MukafaaOTPActivity.class, otp).setup().get();
        until(() -> providerCode() != null);
        screen.code.setText(providerCode());
        screen.amount.setText("5");
        screen.submit.performClick();
        until(screen::isFinishing);
        shadowOf(payment).receiveResult(otp, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        until(() -> payment.presenter.getDiscount() < 27.5); // the redemption came off the amount due

        payment.mukafaaRemove.performClick();
        until(() -> Math.abs(payment.presenter.getDiscount() - 27.6) < 0.01);
        assertEquals("", AppCache.getInstance().getMukafaaTransactionId());
    }

    private PaymentActivity checkoutToPayment() throws Exception {
        return checkoutToPayment(27.6);
    }

    /** Checkout, once the cart is due the amount, to the upsell; returns it with its suggestions listed. */
    private UpsellFragment checkoutToUpsell(double amount) throws Exception {
        until(() -> Math.abs(due() - amount) < 0.01);
        cart.checkoutRequested = true; // the order type screen confirmed the pickup store
        cart.binding.main.secondaryButton.performClick();
        until(() -> main.currentFragment() instanceof UpsellFragment && main.currentFragment().getView() != null);
        RecyclerView suggestions = main.currentFragment().getView().findViewById(R.id.upsell_list);
        until(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0);
        return (UpsellFragment) main.currentFragment();
    }

    /** Checkout through the upsell, once the cart is due the amount, to the payment screen; returns it with its payment types shown. */
    private PaymentActivity checkoutToPayment(double amount) throws Exception {
        return toPayment(checkoutToUpsell(amount));
    }

    /** The upsell's button pressed, to the payment screen; returns it with its payment types shown. */
    private PaymentActivity toPayment(UpsellFragment upsell) throws Exception {
        upsell.binding.placeOrder.performClick();
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
        // set up (on the loyalty answer) and priced (on the totals answer)
        until(() -> payment.menuItemsAdapter != null && payment.total.getText().length() > 0);
        return payment;
    }

    /** The list laid out, so its rows are there to tap. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(4_000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void aSuggestionTakenFromTheUpsellGoesIntoTheCartOnceAtItsStoresPriceAndIsOrderedAtAStoreThatSellsIt() throws Exception {
        // where the orange juice is in stock, at Corniche's own 10.00 (its menu price is 9.00)
        atCorniche();
        UpsellFragment upsell = checkoutToUpsell(27.6);
        android.view.View juice = laidOut(upsell.binding.upsellList).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("10.00 SR", ((TextView) juice.findViewById(R.id.total_price)).getText().toString());
        juice.findViewById(R.id.container).performClick();
        assertEquals(app.core.InputValidator.formatPrice(cart.presenter.getSubtotal() + 10).toString(), upsell.binding.totalPrice.getText().toString());
        PaymentActivity payment = toPayment(upsell);
        assertEquals(1, AppCache.getInstance().getCartMenuItems().stream().filter(item -> item.getId().equals("104")).mapToInt(item -> item.getAttributes().getQuantity()).sum());
        placeByCash(payment);
        assertTrue(order(payment.orderId).getJSONArray("items").toString().contains("\"id\":\"104\""));
    }

    @Test
    public void theChickenBurgerFromTheUpsellIsChosenOnItsScreenAndOrderedAtItsPriceWithItsChoices() throws Exception {
        UpsellFragment upsell = checkoutToUpsell(27.6);
        // at Olaya the orange juice, out of stock there, is not suggested
        assertEquals(List.of("102"), upsell.presenter.getItems().stream().map(MenuItem::getId).collect(java.util.stream.Collectors.toList()));
        // before a pick, the cart's lines as the cart prices them: the four colas' 24.00
        assertEquals(app.core.InputValidator.formatPrice(cart.presenter.getSubtotal()).toString(), upsell.binding.totalPrice.getText().toString());
        laidOut(upsell.binding.upsellList).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        until(() -> main.currentFragment() instanceof MenuItemFragment && ((MenuItemFragment) main.currentFragment()).getMenuItemSelected() != null);
        MenuItemFragment burger = (MenuItemFragment) main.currentFragment();
        burger.binding.sizeSecond.performClick(); // Medium, 24
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sauces = laidOut(burger.binding.modifierGroupsRecyclerView).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler_view);
        for (int i = 0; i < 2; i++) { // ketchup and garlic mayo
            laidOut(sauces).findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.clickable_layout).performClick();
        }
        burger.binding.applyButton.performClick();
        until(() -> main.currentFragment() instanceof UpsellFragment && main.currentFragment().getView() != null);

        PaymentActivity payment = toPayment(upsell);
        placeByCash(payment);
        org.json.JSONArray lines = order(payment.orderId).getJSONArray("items");
        JSONObject line = lines.getJSONObject(lines.length() - 1);
        assertEquals("102", line.getString("id"));
        assertEquals(24.0, line.getDouble("price"), 0.001);
        java.util.Set<String> modifiers = new java.util.TreeSet<>();
        for (int i = 0; i < line.getJSONArray("modifiers").length(); i++) {
            modifiers.add(line.getJSONArray("modifiers").getJSONObject(i).getString("id"));
        }
        assertEquals(java.util.Set.of("308", "313", "314"), modifiers); // the medium size, ketchup and garlic mayo
    }

    /** Two more colas in the cart, over the free cola's minimum of 30. */
    private void twoMoreColas() {
        MenuItem colas = menu.buildMenuItem("103");
        colas.getAttributes().setQuantity(2);
        AppCache.getInstance().addToCart(colas);
    }

    /** The campaign "Cola on us" opened from the list of the screen shown. */
    private void openColaOnUs(Class<? extends androidx.fragment.app.Fragment> screen, java.util.function.Function<androidx.fragment.app.Fragment, RecyclerView> list) throws Exception {
        until(() -> screen.isInstance(main.currentFragment()) && main.currentFragment().getView() != null && list.apply(main.currentFragment()).getChildCount() > 1);
        list.apply(main.currentFragment()).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card).performClick();
    }

    /** The cart, once opened again, with the free cola in its promotion row. */
    private void freeColaInTheCart() throws Exception {
        until(() -> main.currentFragment() instanceof CartFragment && ((CartFragment) main.currentFragment()).binding != null);
        cart = (CartFragment) main.currentFragment();
        until(() -> cart.binding.main.bannerFrame.getVisibility() == android.view.View.VISIBLE
                && "Cola".contentEquals(cart.binding.main.promoItem.promotionName.getText()));
        assertEquals("702", AppCache.getInstance().getCampaignPromo().getId());
    }

    @Test
    public void colaOnUsFromTheOffersPutsTheFreeColaInTheCartAndTheOrder() throws Exception {
        twoMoreColas();
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_promotions);
        openColaOnUs(PromotionsFragment.class, screen -> ((PromotionsFragment) screen).binding.recyclerView);
        until(() -> main.currentFragment() instanceof PromotionFragment && ((PromotionFragment) main.currentFragment()).binding != null);
        ((PromotionFragment) main.currentFragment()).binding.availButton.performClick();
        freeColaInTheCart();

        PaymentActivity payment = checkoutToPayment(41.4);
        placeByCash(payment);
        assertTrue(get("orders/" + payment.orderId).contains("\"is-promotion\":true"));
    }

    @Test
    public void colaOnUsFromTheCouponsPutsTheFreeColaInTheCart() throws Exception {
        twoMoreColas();
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_home);
        until(() -> main.currentFragment() instanceof NewMenuHomePageFragment && main.currentFragment().getView() != null);
        ((NewMenuHomePageFragment) main.currentFragment()).binding.couponsTitle.performClick();
        openColaOnUs(DigitalCouponsFragment.class, screen -> ((DigitalCouponsFragment) screen).recyclerView);
        until(() -> main.currentFragment() instanceof DigitalCouponFragment && ((DigitalCouponFragment) main.currentFragment()).binding != null);
        ((DigitalCouponFragment) main.currentFragment()).binding.avail.performClick();
        freeColaInTheCart();
    }

    @Test
    public void aSizedItemCostsItsSizesPriceOnTheScreensAndInTheOrder() throws Exception {
        // one large classic burger in place of the colas, priced by its item screen
        menu.selectedItem = menu.buildMenuItem("101");
        menu.selectSize("303");
        assertEquals(29.0, menu.getItemPrice(menu.selectedItem, -1), 0.001);
        AppCache.getInstance().setCartMenuItems(new java.util.ArrayList<>(List.of(menu.selectedItem)));
        openCart();
        RecyclerView items = cart.binding.main.itemsList;
        until(() -> items.getChildCount() == 1 && Math.abs(due() - 33.35) < 0.01); // over the minimum of 20, VAT of 15% on
        assertEquals("29.00 SR", ((TextView) items.getChildAt(0).findViewById(R.id.total_price)).getText().toString());

        PaymentActivity payment = checkoutToPayment(33.35);
        assertEquals("29.00 SR", payment.subtotalText.getText().toString());
        assertEquals("33.35 SR", payment.total.getText().toString());
        placeByCash(payment);

        JSONObject order = order(payment.orderId);
        assertEquals(29.0, order.getJSONArray("items").getJSONObject(0).getDouble("price"), 0.001);
        assertEquals(33.35, order.getDouble("total"), 0.001);
    }

    /** The Burger Meal's screen from the home page's second banner, its two components listed. */
    private MenuItemFragment burgerMealFromTheHomeBanner() throws Exception {
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_home);
        until(() -> main.currentFragment() instanceof NewMenuHomePageFragment && main.currentFragment().getView() != null);
        androidx.viewpager2.widget.ViewPager2 banners = ((NewMenuHomePageFragment) main.currentFragment()).binding.sliderViewPager;
        until(() -> banners.getAdapter() != null && banners.getAdapter().getItemCount() == 2);
        banners.setCurrentItem(1, false);
        com.ixravel.newmenu.views.SliderFragment slide = (com.ixravel.newmenu.views.SliderFragment) ((app.menu2.SliderPagerAdapter) banners.getAdapter()).fragments.get(1);
        until(() -> slide.getView() != null);
        slide.container.performClick();
        until(() -> main.currentFragment() instanceof MenuItemFragment && ((MenuItemFragment) main.currentFragment()).binding.combosList.getChildCount() == 2);
        return (MenuItemFragment) main.currentFragment();
    }

    @Test
    public void theMealsSandwichOnlySegmentPutsTheSandwichAloneInTheBagAtItsOwnPrice() throws Exception {
        MenuItemFragment meal = burgerMealFromTheHomeBanner();
        android.widget.Button only = meal.binding.mealDealsTabs.sandwichOnlyButton;
        assertEquals("Sandwich only", only.getText().toString());
        only.performClick();
        until(() -> "101".equals(meal.getMenuItemSelected().getId()) && only.isSelected());
        // Meal Deal goes back to the meal, and the segment to the sandwich again
        meal.binding.mealDealsTabs.mealDealButton.performClick();
        until(() -> "105".equals(meal.getMenuItemSelected().getId()) && meal.binding.combosList.getVisibility() == android.view.View.VISIBLE);
        only.performClick();
        until(() -> "101".equals(meal.getMenuItemSelected().getId()) && meal.binding.combosList.getVisibility() == android.view.View.GONE);
        meal.binding.applyButton.performClick();
        until(() -> AppCache.getInstance().getCartMenuItems().size() == 2); // beside the colas
        assertEquals("101", AppCache.getInstance().getCartMenuItems().get(1).getId());

        main.binding.mainToolbar.cart.performClick();
        until(() -> main.currentFragment() instanceof CartFragment && ((CartFragment) main.currentFragment()).binding != null);
        cart = (CartFragment) main.currentFragment();
        RecyclerView items = cart.binding.main.itemsList;
        until(() -> items.getChildCount() == 2 && Math.abs(due() - 55.2) < 0.01); // the colas' 24 and the Classic Burger's Regular 24, VAT of 15% on
        assertEquals("24.00 SR", ((TextView) items.getChildAt(1).findViewById(R.id.total_price)).getText().toString());
    }

    @Test
    public void aLargeBurgerMealKeepsItsSizePriceAndPicksThroughTheSandwichOnlySegmentAndIsOrderedWithThem() throws Exception {
        MenuItemFragment meal = burgerMealFromTheHomeBanner();
        meal.binding.sizesSegmented.setPosition(2, true); // Large, as a tap
        until(() -> "37.00 SR".equals(meal.binding.total.getText().toString()));
        for (int component = 0; component < 2; component++) { // the second card picked in each: the Chicken Burger, the orange juice
            RecyclerView cards = meal.binding.combosList.getChildAt(component).findViewById(R.id.recycler_view);
            until(() -> cards.getChildCount() == 2);
            cards.getChildAt(1).findViewById(R.id.mainCard).performClick();
        }
        meal.binding.mealDealsTabs.sandwichOnlyButton.performClick();
        until(() -> "101".equals(meal.getMenuItemSelected().getId()));
        until(() -> "24.00 SR".equals(meal.binding.total.getText().toString())); // the Classic Burger at its Regular
        meal.binding.mealDealsTabs.mealDealButton.performClick();
        until(() -> "105".equals(meal.getMenuItemSelected().getId()) && meal.binding.combosList.getChildCount() == 2);
        until(() -> "37.00 SR".equals(meal.binding.total.getText().toString()));
        assertEquals(2, meal.binding.sizesSegmented.getPosition());
        StringBuilder marked = new StringBuilder(); // component and card of each marked card
        for (int component = 0; component < 2; component++) {
            RecyclerView cards = meal.binding.combosList.getChildAt(component).findViewById(R.id.recycler_view);
            for (int card = 0; card < cards.getChildCount(); card++) {
                if (cards.getChildAt(card).findViewById(R.id.checkSelected).getVisibility() == android.view.View.VISIBLE) marked.append(component).append(card).append(' ');
            }
        }
        assertEquals("01 11 ", marked.toString()); // the picks alone
        JSONObject line = orderedMealLine(meal, 70.15); // the colas' 24 and the Large meal's 37, VAT of 15% on
        assertEquals(37.0, line.getDouble("price"), 0.001);
        assertComboItems(line, "102", "104");
    }

    /** The meal added to the bag beside the colas, ordered in cash once the cart is due the amount; the order's line for the meal. */
    private JSONObject orderedMealLine(MenuItemFragment meal, double due) throws Exception {
        meal.binding.applyButton.performClick();
        until(() -> AppCache.getInstance().getCartMenuItems().size() == 2);

        main.binding.mainToolbar.cart.performClick();
        until(() -> main.currentFragment() instanceof CartFragment && ((CartFragment) main.currentFragment()).binding != null);
        cart = (CartFragment) main.currentFragment();
        PaymentActivity payment = checkoutToPayment(due);
        placeByCash(payment);
        org.json.JSONArray lines = order(payment.orderId).getJSONArray("items");
        return lines.getJSONObject(lines.getJSONObject(0).getString("id").equals("105") ? 0 : 1);
    }

    /** The meal line's combo items are these, in this order. */
    private static void assertComboItems(JSONObject line, String... ids) throws Exception {
        org.json.JSONArray components = line.getJSONArray("combo-items");
        assertEquals(ids.length, components.length());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], components.getJSONObject(i).getString("id"));
        }
    }

    @Test
    public void aMediumBurgerMealFromTheHomeBannerIsOrderedWithTheComponentsChosenAtTheMediumPrice() throws Exception {
        MenuItemFragment meal = burgerMealFromTheHomeBanner();
        meal.binding.sizesSegmented.setPosition(1, false); // Medium
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView drinks = meal.binding.combosList.getChildAt(1).findViewById(R.id.recycler_view);
        until(() -> drinks.getChildCount() == 2);
        drinks.getChildAt(1).findViewById(R.id.mainCard).performClick(); // the orange juice for the cola
        JSONObject line = orderedMealLine(meal, 67.85); // the colas' 24 and the Medium meal's 35, VAT of 15% on
        assertEquals(35.0, line.getDouble("price"), 0.001);
        assertComboItems(line, "101", "104");
        // and the menu loads after it
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_menu);
        until(() -> main.currentFragment() instanceof com.ixravel.newmenu.views.NewMenuFragment
                && ((com.ixravel.newmenu.views.NewMenuFragment) main.currentFragment()).getMenuAdapter().categories.length == 3);
    }

    /** On a phone's screen the header (order type bar, banner, tabs) takes more than half of it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMenuListLiesUnderItsHeaderAndATabTapBringsItsSectionUpToTheTabs() throws Exception {
        com.ixravel.newmenu.views.NewMenuFragment menu = menuTab();
        RecyclerView list = menu.binding.menuRecyclerView;
        int[] at = new int[2];
        menu.binding.tabsLayout.getLocationInWindow(at);
        int underTheTabs = at[1] + menu.binding.tabsLayout.getHeight();
        for (int section = 0; section < 3; section++) { // Burgers as the list opens, then Drinks and Meals tapped
            if (section > 0) {
                menu.binding.tabsLayout.getTabAt(section).select();
            }
            int tapped = section;
            until(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && list.findViewHolderForAdapterPosition(tapped) != null);
            list.findViewHolderForAdapterPosition(section).itemView.getLocationInWindow(at);
            assertEquals(underTheTabs, at[1]);
        }
        assertTrue(menu.binding.dotsIndicator.getHeight() < menu.binding.sliderViewPager.getHeight() / 4);
    }

    /** The Menu tab from the main screen, its list laid out. */
    private com.ixravel.newmenu.views.NewMenuFragment menuTab() throws Exception {
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_menu);
        until(() -> main.currentFragment() instanceof com.ixravel.newmenu.views.NewMenuFragment
                && ((com.ixravel.newmenu.views.NewMenuFragment) main.currentFragment()).binding.menuRecyclerView.getChildCount() > 0);
        return (com.ixravel.newmenu.views.NewMenuFragment) main.currentFragment();
    }

    private static int top(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The header on a phone's screen: the order type bar names the store; a search's results, or its message alone, take the list's place. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMenuHeaderNamesTheStoreAndASearchShowsItsResultsOrItsMessageInPlaceOfTheList() throws Exception {
        com.ixravel.newmenu.views.NewMenuFragment menu = menuTab();
        app.binding.NewMenuBinding screen = menu.binding;
        assertEquals("Olaya", screen.branchName.getText().toString());
        assertTrue(top(screen.branchName) >= top(screen.cardOrderType) + screen.cardOrderType.getHeight()); // under "PICK UP FROM"
        assertTrue(top(screen.searchText) >= top(screen.branchName) + screen.branchName.getHeight()); // and the search box under both
        assertTrue(screen.searchText.getWidth() > screen.searchBox.getWidth() / 2);

        screen.cardSearch.performClick();
        screen.searchText.setText("burg");
        until(() -> screen.menuItemsSearchList.getChildCount() == 2);
        assertEquals(top(screen.menuContent), top(screen.withSearchLayout)); // over the menu's list, all of it
        assertEquals(screen.menuContent.getHeight(), screen.withSearchLayout.getHeight());
        screen.searchText.setText("zzqx");
        until(() -> screen.searchEmptyLayout.getVisibility() == android.view.View.VISIBLE && screen.searchEmptyText.getHeight() > 0);
        assertEquals(android.view.View.GONE, screen.menuItemsSearchList.getVisibility());
        assertTrue(top(screen.searchEmptyTextDesc) >= top(screen.searchEmptyText) + screen.searchEmptyText.getHeight());
    }

    /** A tab tap narrows the search box away; a tap on the Search card widens it again, and a search then lists its results. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void afterATabTapTheSearchCardOpensTheSearchAgain() throws Exception {
        com.ixravel.newmenu.views.NewMenuFragment menu = menuTab();
        app.binding.NewMenuBinding screen = menu.binding;
        screen.tabsLayout.getTabAt(1).select(); // Drinks
        until(() -> screen.searchText.getWidth() == 0);
        assertTrue(screen.cardSearch.isShown() && screen.cardSearch.getWidth() > 0);

        screen.cardSearch.performClick();
        until(() -> screen.searchText.getWidth() > screen.searchBox.getWidth() / 2 && screen.searchText.hasFocus());
        screen.searchText.setText("burg");
        until(() -> screen.menuItemsSearchList.getChildCount() == 2);
    }

    /** After a tab tap has scrolled the list, a drag by hand moves the selected tab again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void afterATabTapTheTabsFollowTheListDraggedByHand() throws Exception {
        com.ixravel.newmenu.views.NewMenuFragment menu = menuTab();
        RecyclerView list = menu.binding.menuRecyclerView;
        menu.binding.tabsLayout.getTabAt(1).select(); // Drinks
        until(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.getTop() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        long time = android.os.SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int step = 1; step <= 20; step++) { // down the screen, back to the Burgers
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 16 * step, android.view.MotionEvent.ACTION_MOVE, x, 10 + 40 * step, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 16 * 21, android.view.MotionEvent.ACTION_UP, x, 810, 0));
        until(() -> menu.binding.tabsLayout.getSelectedTabPosition() == 0);
        assertEquals(0, menu.selectedMenuCategoryPosition);
    }

    /** Items added on the Menu tab from two of its sections: the bag bar gives their count and their total. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMenuTabsBagBarGivesTheCountAndTotalOfItemsAddedOnIt() throws Exception {
        com.ixravel.newmenu.views.NewMenuFragment menu = menuTab();
        RecyclerView list = menu.binding.menuRecyclerView;
        addToBagOnTheMenu(list, 0, 0, 5); // the Classic Burger, by the four colas the cart holds
        menu.binding.tabsLayout.getTabAt(1).select(); // Drinks
        until(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && list.findViewHolderForAdapterPosition(1) != null);
        addToBagOnTheMenu(list, 1, 0, 6); // a Cola
        addToBagOnTheMenu(list, 1, 0, 7); // and another
        until(() -> "7".equals(menu.binding.cartQuantity.getText().toString())); // the cart's lines: 6 colas at 6.00, the burger at 24.00
        assertEquals("60.00 TOTAL", menu.binding.totalPrice.getText().toString());
        assertEquals(android.view.View.VISIBLE, menu.binding.totalContainer.getVisibility());
    }

    /** ADD TO BAG on the item at the position in the section's row, until the cart holds count items. */
    private void addToBagOnTheMenu(RecyclerView list, int section, int item, int count) throws Exception {
        RecyclerView items = list.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.menu_items_recycler_view);
        until(() -> items.findViewHolderForAdapterPosition(item) != null);
        items.findViewHolderForAdapterPosition(item).itemView.findViewById(R.id.add_to_bag).performClick();
        until(() -> AppCache.getInstance().getCartItemCount() == count);
    }

    /** The order type bar on the Menu tab opens the order type screen on the order's type and store. */
    @Test
    public void theMenuTabsOrderTypeBarOpensTheOrderTypeScreenOnTheOrdersPickup() throws Exception {
        com.ixravel.newmenu.views.NewMenuFragment menu = menuTab();
        menu.binding.cardOrderType.performClick();
        android.content.Intent opened = shadowOf(main).getNextStartedActivity();
        com.ixravel.main.NavigationActivity screen = Robolectric.buildActivity(com.ixravel.main.NavigationActivity.class, opened).setup().get();
        androidx.navigation.fragment.NavHostFragment host = (androidx.navigation.fragment.NavHostFragment) screen.getSupportFragmentManager().getPrimaryNavigationFragment();
        until(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof OrderTypeFragment
                && ((OrderTypeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding.storeList.getAdapter() != null);
        OrderTypeFragment orderType = (OrderTypeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        until(() -> ((app.adapters2.StoreAdapter) orderType.binding.storeList.getAdapter()).selectedPosition == 0); // Olaya
        assertTrue(orderType.binding.pickupButton.isChecked());
        assertFalse(orderType.binding.deliveryButton.isChecked());
    }

    @Test
    public void checkoutThroughTheUpsellPlacesACashOrder() throws Exception {
        PaymentActivity payment = checkoutToPayment();
        placeByCash(payment);

        assertTrue(get("customers/" + customerId + "/orders").contains(payment.orderId));
    }

    /** Places the order paid by card through the given payment gateway (the seed's is the goSell one, "tap"). */
    private PaymentActivity payByCardThrough(PaymentActivity payment, String gateway) throws Exception {
        JsonObject application = AppUtils.getGson().toJsonTree(AppCache.getInstance().getApplication()).getAsJsonObject();
        application.getAsJsonObject("attributes").addProperty("payment-gateway", gateway);
        AppCache.getInstance().setApplication(AppUtils.getGson().fromJson(application, Application.class));
        return payByCard(payment);
    }

    /**
     * Keeps the customer's saved cards out of the app's cache, as for a customer with none: each
     * load of them that lands (the cart loads them as it opens and again at checkout, and checkout
     * loads them too) is undone at once. Held here, as the preferences hold their listeners weakly.
     */
    private final android.content.SharedPreferences.OnSharedPreferenceChangeListener noSavedCards = (prefs, key) -> {
        if ("CustomerCards".equals(key) && prefs.getString(key, null) != null) {
            AppCache.getInstance().setCustomerCards(null);
        }
    };

    /** The payment screen as for a customer with no saved card. */
    private PaymentActivity checkoutToPaymentWithNoSavedCard() throws Exception {
        AppCache.getInstance().setCustomerCards(null);
        AppCache.getInstance().prefs.registerOnSharedPreferenceChangeListener(noSavedCards);
        return checkoutToPayment();
    }

    /** Places the order paid by card, through the gateway the application names. */
    private PaymentActivity payByCard(PaymentActivity payment) throws Exception {
        until(() -> payment.cardPayment != null);
        payment.cardPayment.performClick();
        payment.placeOrder.performClick();
        return payment;
    }

    private String paymentStatus(String orderId) throws Exception {
        return order(orderId).getJSONObject("payments").getString("status");
    }

    /** The order placed, paid in cash. */
    private void placeByCash(PaymentActivity payment) throws Exception {
        payment.cashPayment.performClick();
        payment.placeOrder.performClick();
        until(() -> payment.orderId != null);
    }

    /** The stand-in's record of the order: its attributes. */
    private static JSONObject order(String orderId) throws Exception {
        return new JSONObject(get("orders/" + orderId)).getJSONObject("data").getJSONObject("attributes");
    }

    private void placed(PaymentActivity payment) throws Exception {
        until(() -> payment.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment") != null);
        assertEquals("paid", paymentStatus(payment.orderId));
    }

    /** The message of the alert on top, if one shows one. */
    private static String offer() {
        TextView message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message != null && ShadowDialog.getLatestDialog().isShowing() && message.length() > 0 ? message.getText().toString() : null;
    }

    /** The card payment failed: the code offers cash, and taking the offer selects it. */
    private void cashOffered(PaymentActivity payment) throws Exception {
        until(() -> offer() != null);
        assertTrue(offer().toLowerCase().contains("cash"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PaymentType.CASH, AppCache.getInstance().getOrderPayment());
        assertEquals("unpaid", paymentStatus(((CheckoutPresenter) payment.presenter).orderId));
    }

    /** The payment SDK's flow for the order's intent, ended by its page's redirect; its result goes back to the order. */
    private PaymentActivity throughThePaymentSdk(boolean paid) throws Exception {
        Environment.setUrls(StandInSession.url(), StandInSession.url() + "embed/");
        restaurantGateway("peldalio");
        PaymentActivity payment = payByCard(checkoutToPayment());
        ShadowActivity.IntentForResult flow;
        do { // the screens started before it are passed over
            until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null);
            flow = shadowOf(payment).getNextStartedActivityForResult();
        } while (!flow.intent.getComponent().getClassName().equals(com.peldalio.sdk.android.payment.PaymentActivity.class.getName()));
        String intentId = flow.intent.getStringExtra(com.peldalio.sdk.android.payment.PaymentActivity.PAYMENT_INTENT_ID);
        if (paid) {
            StandInSession.control("_control/payments/" + intentId + "/paid", "{}");
        }
        Activity sdk = Robolectric.buildActivity(com.peldalio.sdk.android.payment.PaymentActivity.class, flow.intent).setup().get();
        WebView page = sdk.findViewById(com.peldalio.sdk.android.R.id.payment_view);
        page.getWebViewClient().shouldOverrideUrlLoading(page, StandInSession.url() + "embed/payment/" + intentId + "/result?status=" + (paid ? "paid" : "failed"));
        until(sdk::isFinishing);
        shadowOf(payment).receiveResult(flow.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        return payment;
    }

    @Test
    public void aPaidIntentFromThePaymentSdkPlacesTheOrderAndSetsTheReviewPrompt() throws Exception {
        PaymentActivity payment = throughThePaymentSdk(true);
        placed(payment);
        // the order's dialog, then the main screen with the in-app review alarm set
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2_300));

        android.app.AlarmManager alarms = (android.app.AlarmManager) payment.getSystemService(android.content.Context.ALARM_SERVICE);
        boolean reviewPrompt = shadowOf(alarms).getScheduledAlarms().stream().anyMatch(alarm -> alarm.operation != null
                && com.ixravel.ratings.AppRatingBroadcastReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()));
        assertTrue(reviewPrompt);
    }

    @Test
    public void anUnpaidIntentFromThePaymentSdkOffersCash() throws Exception {
        cashOffered(throughThePaymentSdk(false));
    }

    @Test
    public void aChargeTheGoSellSessionCapturedIsVerifiedAndPlacesTheOrder() throws Exception {
        SDKSession.setTestPaymentsPaid(true);
        try {
            PaymentActivity payment = checkoutToPayment();
            // the gateway's side of a captured charge: the backend stand-in knows it paid
            payment.sdkSession = new SDKSession();
            payment.sdkSession.addSessionDelegate((SessionDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {SessionDelegate.class}, (proxy, method, args) -> {
                        if (method.getName().equals("paymentSucceed")) {
                            StandInSession.control("_control/payments/" + ((Charge) args[0]).getId() + "/paid", "{}");
                        }
                        return null;
                    }));
            placed(payByCardThrough(payment, "tap"));
        } finally {
            SDKSession.setTestPaymentsPaid(false);
        }
    }

    @Test
    public void aChargeTheGoSellSessionDidNotTakeOffersCash() throws Exception {
        PaymentActivity payment = payByCardThrough(checkoutToPayment(), "tap");
        cashOffered(payment);
    }

    @Test
    public void aMistypedCardIsRefusedInTheCardFormAndTheCorrectedOnePaysTheSameOrder() throws Exception {
        StandInSession.control("_control/payments/tok_visa_4242_1228/paid", "{}");
        PaymentActivity payment = checkoutToPaymentWithNoSavedCard();
        payByCardThrough(payment, "checkout");
        until(() -> payment.cardDialog != null && payment.cardDialog.pay != null);
        String orderId = payment.orderId;
        payment.cardDialog.cardNumber.setText("4242 4242 42");
        payment.cardDialog.expiry.setText("12/28");
        payment.cardDialog.pay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The card number is not valid", payment.cardDialog.message.getText().toString());
        payment.cardDialog.cardNumber.setText("4242 4242 4242 4242");
        payment.cardDialog.expiry.setText("13/29");
        payment.cardDialog.pay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The expiry date is not valid", payment.cardDialog.message.getText().toString());
        assertTrue(payment.cardDialog.getDialog().isShowing());

        newCard(payment, "4242 4242 4242 4242", R.id.no_thanks);
        placed(payment);
        assertEquals(orderId, payment.orderId);
    }

    /** The card form filled with a new card expiring 12/28 and paid, and the save-card question answered by the button. */
    private void newCard(PaymentActivity payment, String number, int answer) throws Exception {
        until(() -> payment.cardDialog != null && payment.cardDialog.pay != null);
        payment.cardDialog.cardNumber.setText(number);
        payment.cardDialog.expiry.setText("12/28");
        payment.cardDialog.pay.performClick();
        until(() -> payment.saveCardDialog != null && payment.saveCardDialog.getView() != null);
        payment.saveCardDialog.getView().findViewById(answer).performClick();
    }
}
