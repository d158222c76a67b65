/*
 * RxJava flatMap step. Given the translations text, apply downloads the content file on the
 * calling thread, passes the response through ModifierMapping.RESPONSE_MAPPER and parses the
 * result as a JSON object. It then returns a Single that emits the pair of translations and
 * content. A network, mapping or parse failure is thrown from apply, and the chain receives it as
 * an error.
 */
package app.functions;

import app.mappers.ModifierMapping;
import app.splash.JsonResultProducer;
import app.splash.SplashPresenter2;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.Pair;

import org.json.JSONObject;

/**
 * Second step of the splash download: with the translations text in hand, fetches the content
 * file and hands both on, the content as JSON.
 */
public final class ResultMapper implements Function<String, SingleSource<Pair<String, JSONObject>>> {
    public final SplashPresenter2 presenter;
    public final String contentUrl;

    public ResultMapper(SplashPresenter2 presenter, String contentUrl) {
        this.presenter = presenter;
        this.contentUrl = contentUrl;
    }

    @Override
    public final SingleSource<Pair<String, JSONObject>> apply(final String translations) throws Exception {
        JSONObject content = new JSONObject(ModifierMapping.RESPONSE_MAPPER.apply(new ServiceCallable(presenter, contentUrl, 7).call()));
        return Single.create(new JsonResultProducer(content)).map(new Function<JSONObject, Pair<String, JSONObject>>() {
            @Override
            public Pair<String, JSONObject> apply(JSONObject json) {
                return new Pair<>(translations, json);
            }
        });
    }
}
