/*
 * Holds one ConceptService, built when the class is first used, so ApiClient.instance must already
 * be set up by then.
 */
package app.api;

import app.api.callback.ApiClient;
import app.api.service.ConceptService;

/**
 * The concept service, for concept records read as a typed SoloResponse.
 */
public final class ConceptApi {

    public static final ConceptService service = ApiClient.instance.createService(ConceptService.class);

    private ConceptApi() {
    }
}
