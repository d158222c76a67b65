/*
 * Callable that builds a new OkHttpClient on every call and runs a blocking GET of url, returning
 * the Response as it comes. A failed connection throws IOException, while an HTTP error status
 * still comes back as a Response.
 */
package app.functions;

import app.splash.SplashPresenter2;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The splash presenter's download step; kind 7 fetches the file at url (the translations JSON).
 */
public final class ServiceCallable implements Callable<Response> {
    public final SplashPresenter2 presenter;
    public final String url;
    public final int kind;

    public ServiceCallable(SplashPresenter2 presenter, String url, int kind) {
        this.presenter = presenter;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final Response call() throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
    }
}
