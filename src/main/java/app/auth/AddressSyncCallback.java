package app.auth;

import app.errors.AppUtils;

import app.api.callback.ApiCallback;

import app.network.ApiClient;

public final class AddressSyncCallback implements ApiCallback {

    public void onSuccess(Object obj) {
        ApiClient.getInstance().getAddresses(android.support.v4.media.c_2.g(), new AddressListCallback());
    }

    public void onError(Object obj) {
        AppUtils.logError(obj);
    }
}
