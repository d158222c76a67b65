package app.splash;

import app.result.Consumer;
import app.result.Producer;

import org.json.JSONObject;

/**
 * Producer that always delivers the same JSON object as a success, never an error.
 */
public final class JsonResultProducer implements Producer {

    public final JSONObject json;

    public JsonResultProducer(JSONObject json) {
        this.json = json;
    }

    @Override
    public final void deliver(Consumer consumer) {
        consumer.onSuccess(json);
    }
}
