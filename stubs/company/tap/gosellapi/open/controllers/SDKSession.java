// Stand-in for company.tap.gosellapi.open.controllers.SDKSession of the goSell payment-gateway SDK (not served here). A billing session: started, it answers its delegate on the main thread with a failed (unpaid) charge, unless a test has called setTestPaymentsPaid(true), when it answers with a captured charge. It charges nothing and reaches no gateway.
package company.tap.gosellapi.open.controllers;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.Customer;
import company.tap.gosellapi.open.models.Reference;
import company.tap.gosellapi.open.models.TapCurrency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SDKSession {
    private static volatile boolean testPaymentsPaid;
    private static int chargeCount;

    private final List<SessionDelegate> delegates = new ArrayList<>();
    private TapCurrency transactionCurrency;
    private Customer customer;
    private BigDecimal amount;
    private Reference paymentReference;
    private boolean userAllowedToSaveCard;
    private boolean requires3DSecure;
    private TransactionMode transactionMode;
    private String postURL;

    /** For tests only: whether the sessions started from now on answer paid. */
    public static void setTestPaymentsPaid(boolean paid) {
        testPaymentsPaid = paid;
    }

    /** A button of a dialog the session shows: closes that dialog. */
    public static void onDialogButton(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void addSessionDelegate(SessionDelegate delegate) {
        if (!delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    public void instantiatePaymentDataSource() {
        transactionCurrency = null;
        customer = null;
        amount = null;
        paymentReference = null;
    }

    public void setTransactionCurrency(TapCurrency currency) {
        this.transactionCurrency = currency;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setPaymentReference(Reference reference) {
        this.paymentReference = reference;
    }

    /**
     * Save-card, 3-D Secure and post URL settings are kept but never read here, while the SDK
     * sends them with its charge request.
     */
    public void isUserAllowedToSaveCard(boolean allowed) {
        this.userAllowedToSaveCard = allowed;
    }

    public void isRequires3DSecure(boolean requires) {
        this.requires3DSecure = requires;
    }

    public void setTransactionMode(TransactionMode mode) {
        this.transactionMode = mode;
    }

    public void setPostURL(String url) {
        this.postURL = url;
    }

    public TapCurrency getTransactionCurrency() {
        return transactionCurrency;
    }

    public Customer getCustomer() {
        return customer;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Reference getPaymentReference() {
        return paymentReference;
    }

    public TransactionMode getTransactionMode() {
        return transactionMode;
    }

    public String getPostURL() {
        return postURL;
    }

    /**
     * No payment screen opens and the activity goes unused; the starting and started (or
     * failed-to-start) calls reach the delegates before start returns, and the charge outcome
     * comes on a later main-thread turn.
     */
    public void start(Activity activity) {
        List<SessionDelegate> targets = new ArrayList<>(delegates);
        for (SessionDelegate delegate : targets) {
            delegate.sessionIsStarting();
        }
        if (amount == null || transactionCurrency == null || customer == null) {
            for (SessionDelegate delegate : targets) {
                delegate.sessionFailedToStart();
            }
            return;
        }
        for (SessionDelegate delegate : targets) {
            delegate.sessionHasStarted();
        }
        // The flag is read once, so a setTestPaymentsPaid call after start does not change an
        // answer already queued.
        final boolean paid = testPaymentsPaid;
        final Charge charge;
        synchronized (SDKSession.class) {
            charge = new Charge("chg_test_" + (++chargeCount), paid ? "CAPTURED" : "FAILED", amount, transactionCurrency.getIsoCode());
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (SessionDelegate delegate : targets) {
                if (paid) {
                    delegate.paymentSucceed(charge);
                } else {
                    delegate.paymentFailed(charge);
                }
            }
        });
    }
}
