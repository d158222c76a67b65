/*
 * Base of the API clients. The constructor asks ApiClient.instance for a Retrofit implementation
 * of the given interface and keeps it in service; subclasses build a Call from it and pass it to
 * enqueue, which sends it asynchronously. ResponseObserver then turns every outcome, from a
 * Retrofit Callback or an RxJava SingleObserver, into one onSuccess or onError on the callback it
 * was built with.
 */
package app.api.client;

import app.api.callback.ApiCallback;
import app.api.callback.ApiClient;
import app.api.callback.ApiResultCallback;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * What every client shares: its service, made by the shared ApiClient (so the base URL is the one
 * SdkConfig was given), and the hand-over of a call's answer to a callback.
 */
public class BaseApi<S> {

    /**
     * Made once per client object, so a client keeps the service of ApiClient.instance as it was
     * when the client was built.
     */
    public final S service;

    public BaseApi(Class<S> serviceClass) {
        this.service = ApiClient.instance.createService(serviceClass);
    }

    public final void enqueue(Call<ResponseBody> call, ApiCallback callback) {
        call.enqueue(new ResponseObserver(callback));
    }

    /**
     * Gives a reply to its callback: a successful body to onSuccess as a JSONObject (its text when
     * it is not one), an error body to onError the same way, and a call that failed to go through
     * to onError as its Throwable. Serves both a Retrofit Call and an RxJava Single.
     */
    public static final class ResponseObserver implements Callback<ResponseBody>, SingleObserver<ResponseBody> {
        /**
         * Each constructor sets exactly one of the two, and success and error try resultCallback
         * first.
         */
        public final ApiCallback callback;
        public final ApiResultCallback resultCallback;

        public ResponseObserver(ApiCallback callback) {
            this.callback = callback;
            this.resultCallback = null;
        }

        public ResponseObserver(ApiResultCallback resultCallback) {
            this.callback = null;
            this.resultCallback = resultCallback;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // isSuccessful means a 2xx code; any other code goes to onError with the parsed error
            // body rather than a Throwable.
            if (response.isSuccessful()) {
                success(response.headers(), response.body());
            } else {
                error(read(response.errorBody()));
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            error(t);
        }

        /**
         * The Disposable is dropped, so a Single observed this way cannot be cancelled through
         * this observer.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(ResponseBody body) {
            // A Single hands over only the body, so an ApiResultCallback gets an empty Headers
            // here.
            success(new Headers.Builder().build(), body);
        }

        @Override
        public void onError(Throwable e) {
            // An answer other than 2xx reaches a Single as an HttpException holding the response.
            if (e instanceof HttpException && ((HttpException) e).response() != null) {
                error(read(((HttpException) e).response().errorBody()));
            } else {
                error(e);
            }
        }

        @SuppressWarnings("unchecked")
        private void success(Headers headers, ResponseBody body) {
            // The body is read on the success path too, so onSuccess may receive a JSONObject, a
            // plain String or an IOException.
            Object data = read(body);
            if (resultCallback != null) {
                resultCallback.onSuccess(headers, data);
            } else {
                callback.onSuccess(data);
            }
        }

        private void error(Object error) {
            if (resultCallback != null) {
                resultCallback.onError(error);
            } else {
                callback.onError(error);
            }
        }

        private static Object read(ResponseBody body) {
            // A missing body, such as that of a 204 reply, gives an empty string.
            if (body == null) {
                return "";
            }
            String text;
            try {
                // string() reads the whole body into memory and closes it, so the body can be read
                // only once.
                text = body.string();
            } catch (IOException e) {
                return e;
            }
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                return text;
            }
        }
    }
}
