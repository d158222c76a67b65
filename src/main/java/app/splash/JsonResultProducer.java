/*
 * Single source that emits the JSON object given at construction as its one success value on each
 * subscription, with no error path.
 */
package app.splash;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.json.JSONObject;

public final class JsonResultProducer implements SingleOnSubscribe<JSONObject> {

    public final JSONObject json;

    public JsonResultProducer(JSONObject json) {
        this.json = json;
    }

    @Override
    public final void subscribe(SingleEmitter<JSONObject> consumer) {
        consumer.onSuccess(json);
    }
}
