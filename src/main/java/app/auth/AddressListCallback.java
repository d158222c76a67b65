/*
 * Handles the reply to the address-list request sent by AddressSyncCallback. The "data" array is
 * parsed into Address objects, and when there is at least one, the first becomes the cached order
 * address for a delivery order. Errors are only logged, and a malformed body is printed and
 * otherwise ignored.
 */
package app.auth;

import app.errors.AppUtils;

import app.api.callback.ApiCallback;

import app.core.AppCache;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddressListCallback implements ApiCallback {

    public void onError(Object obj) {
        AppUtils.logError(obj);
    }

    public void onSuccess(Object obj) {
        try {
            JSONArray dataArray = new JSONObject(obj.toString()).getJSONArray("data");
            ArrayList<Address> addressList = new ArrayList<>();
            for (int i = 0; i < dataArray.length(); i++) {
                addressList.add(Address.parseAddress(dataArray.getJSONObject(i)));
            }

            if (addressList.size() > 0) {
                Address selectedAddress = addressList.get(0);
                AppCache.getInstance().setOrderType(OrderType.DELIVERY);
                AppCache.getInstance().setOrderAddress(selectedAddress);
                // Clearing the pending delivery address stops AuthPresenter2.onLoginSuccess from
                // saving the same location again on a later login.
                AppCache.getInstance().setOrderDeliveryAddress(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
