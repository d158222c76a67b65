/*
 * Once a new address is saved, requests the address list again and lets AddressListCallback apply
 * it; failures are only logged.
 */
package app.auth;

import app.errors.AppUtils;

import app.api.callback.ApiCallback;

import app.api.requests.AccountApi;

public final class AddressSyncCallback implements ApiCallback {

    public void onSuccess(Object obj) {
        AccountApi.getInstance().getAddresses(android.support.v4.media.c_2.g(), new AddressListCallback());
    }

    public void onError(Object obj) {
        AppUtils.logError(obj);
    }
}
