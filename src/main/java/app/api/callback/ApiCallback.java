/*
 * Callback contract delivering either a typed success result or an untyped error.
 */
package app.api.callback;

public interface ApiCallback<T> {

    void onSuccess(T data);

    void onError(Object error);

}
