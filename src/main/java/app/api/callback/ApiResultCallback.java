package app.api.callback;

import ks.v_2;

/**
 * Like ApiCallback, but also passes the v_2 response.
 */
public interface ApiResultCallback<T> {

    void onSuccess(v_2 response, T data);

    void onError(Object error);

}
