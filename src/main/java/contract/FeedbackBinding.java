/*
 * View callbacks the account presenter drives: the profile, loyalty points, addresses and saved
 * cards, messages of several kinds, order status and estimates, and load progress.
 */
package contract;

import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;
import java.util.Date;

import app.base.BaseView;

/**
 * The view side of the account presenter (OrderContract): the account screen, the edit-profile
 * screen and the address rows implement it; each shows what it has room for.
 */
public interface FeedbackBinding extends BaseView<Object> {

    /**
     * Receives the profile fields as separate strings, with the photo as a URL.
     */
    void showCustomerDetails(String firstname, String lastname, String photoUrl, String mobileNumber, String email);

    /**
     * The points arrive boxed, so null can be passed.
     */
    void showLoyaltyPoints(Double points);

    void showErrorToast(String error);

    void onRequestFailed(String error);

    void setChangePasswordVisible(boolean visible);

    void showAddresses(ArrayList<Address> addresses);

    void showSavedCards();

    void setEmailVisible(boolean visible);

    void showAlert(String error);

    void showInfo(String msg);

    /** The account was deleted. */
    void showConfirmation(String msg);

    /** The profile was saved. */
    void onSuccess();

    void onEmpty();

    void showNotice(String msg);

    /** A form field is missing or wrong; an empty message clears the warning. */
    void showWarning(String msg);

    void onStatusUpdated(String lastStatus);

    /**
     * Gets the estimated time as a Date together with the order type it applies to.
     */
    void onEstimateUpdated(Date estimationDate, String orderType);

    void onNumberReceived(String numero);

    void onLoadFinished();

    void onLoadStarted();
}
