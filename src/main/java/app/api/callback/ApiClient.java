package app.api.callback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixravel.solosdk.util.BooleanTypeAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit and OkHttp builders shared by every service; SdkConfig.initialize replaces
 * the instance, so changes to a previous instance's builders are lost.
 */
public final class ApiClient {

    public static ApiClient instance;

    // retrofit builder
    public Retrofit.Builder retrofitBuilder;
    // http client builder
    public OkHttpClient.Builder httpClientBuilder;
    // interceptors added to the http client when a service is created
    public ArrayList<Interceptor> interceptors;

    /**
     * SdkConfig.instance must be set before this runs, since its base URL is read here.
     */
    public ApiClient() {
        // get base url
        String baseUrl = SdkConfig.instance.baseUrl;

        // Registers BooleanTypeAdapter for primitive boolean fields only; boxed Boolean fields use
        // Gson's default handling.
        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .create();
        // initialize retrofit builder
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                // services that return an RxJava Single; the call runs asynchronously
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync());
        // build once to validate the configuration
        retrofitBuilder.build();

        // the logging interceptor is configured but not registered with the client
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // The BODY level would log full request and response bodies, headers included, if this
        // interceptor were ever added.
        HttpLoggingInterceptor.Level loggingLevel = HttpLoggingInterceptor.Level.BODY;
        logging.setLevel(loggingLevel);

        // initialize http client builder
        httpClientBuilder = new OkHttpClient.Builder();
        // set connection timeout (in minutes)
        httpClientBuilder.connectTimeout(5, TimeUnit.MINUTES);
        // set read timeout (in minutes)
        httpClientBuilder.readTimeout(5, TimeUnit.MINUTES);
        // set write timeout (in minutes)
        httpClientBuilder.writeTimeout(5, TimeUnit.MINUTES);

        // Interceptors appended here take effect only on the next createService call.
        interceptors = new ArrayList<>();
    }

    // create a service instance
    public final <S> S createService(Class<S> serviceClass) {
        // add every interceptor not yet registered with the http client
        for (Interceptor interceptor : interceptors) {
            // The contains check keeps repeated createService calls from registering the same
            // interceptor twice, because the builder persists between calls.
            if (!httpClientBuilder.interceptors().contains(interceptor)) {
                httpClientBuilder.addInterceptor(interceptor);
            }
        }
        // set the http client to the retrofit builder
        retrofitBuilder.client(httpClientBuilder.build());
        // create the retrofit instance by building the retrofit builder
        Retrofit retrofit = retrofitBuilder.build();
        // return the service
        return retrofit.create(serviceClass);
    }

}
