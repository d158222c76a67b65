/*
 * An Rx Function from an OkHttp response to its body text; it throws IOException naming the status
 * code and URL when the answer is unsuccessful or has no body.
 */
package app.mappers;

import io.reactivex.functions.Function;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns a downloaded file's response into its text; an unsuccessful answer is an error.
 */
public final class ModifierMapping implements Function<Response, String> {
    public static final ModifierMapping RESPONSE_MAPPER = new ModifierMapping();

    @Override
    public final String apply(Response response) throws Exception {
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + response.request().url());
            }
            return response.body().string();
        } finally {
            // Closing in finally releases the response on both paths; the body has already been
            // read into a string.
            response.close();
        }
    }
}
