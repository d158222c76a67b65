/*
 * Presenter calls for the account screens: loading data, editing and deleting, with the address
 * list read by position.
 */
package contract;

import com.ixravel.account.LocationViewHolder;
import com.ixravel.solosdk.api.models.objects.Address;

import app.base.BasePresenter;

/**
 * The account presenter as its screens and the address rows use it: the profile, the saved
 * addresses and cards, profile changes, sign-out and deleting the account.
 */
public interface OrderContract extends BasePresenter {

    void loadProfile();

    void loadSavedCards();

    void logout();

    void deleteAddress(Address address);

    int getAddressCount();

    /**
     * Fills one address row; positions are expected to lie below getAddressCount().
     */
    void bindAddress(int position, LocationViewHolder holder);

    void saveProfile(String firstName, String lastName, String email, String mobile, String birthDate, String gender);

    void deleteAccount();
}
