/*
 * Handles the reply to an address-list request for the account screen. It parses each entry of the
 * reply's "data" array into an Address and sorts it into the presenter's full, labeled and
 * unlabeled lists. It then passes the full list to the view. Errors are only logged.
 */
package app.account;

import app.api.callback.ApiCallback;
import app.errors.AppUtils;

import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AddressListCallback implements ApiCallback {
    public final AccountPresenter presenter;

    public AddressListCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        try {

            // The reply must be a JSONObject that holds a "data" array; anything else throws and
            // ends in the catch below.
            JSONObject response = (JSONObject) result;
            JSONArray data = response.getJSONArray("data");
            // Fresh lists are created for every reply, so each reply replaces earlier addresses
            // instead of adding to them.
            presenter.addresses = new ArrayList<>();
            presenter.labeledAddresses = new ArrayList<>();
            presenter.unlabeledAddresses = new ArrayList<>();

            for (int i = 0; i < data.length(); i++) {
                JSONObject obj = data.getJSONObject(i);
                Address address = Address.parseAddress(obj);
                String label = address.getAttributes().getLabel();
                presenter.addresses.add(address);
                // Labels "Home", "" and null give one labeled address, two unlabeled ones and
                // three in the full list.
                if (label != null && !label.isEmpty()) {
                    presenter.labeledAddresses.add(address);
                } else {
                    presenter.unlabeledAddresses.add(address);
                }
            }

            presenter.view.showAddresses(presenter.addresses);
        } catch (Exception e) {
            // After a cast, JSON or parse failure, the lists keep whatever was added before the
            // failure and showAddresses is not called.
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Object error) {
        AppUtils.logError(error);
    }
}
