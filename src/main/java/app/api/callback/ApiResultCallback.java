package app.api.callback;

import okhttp3.Headers;

/**
 * Like ApiCallback, but also passes the Headers response.
 */
public interface ApiResultCallback<T> {

    void onSuccess(Headers response, T data);

    void onError(Object error);

}
