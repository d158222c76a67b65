/*
 * Retrofit interface whose single call reads a concept by key into a typed response through the
 * client's converter, with no headers map, unlike the raw-body services.
 */
package app.api.service;

import com.ixravel.solosdk.api.models.kotlin.SoloResponse;
import com.ixravel.solosdk.api.models.kotlin.SoloResponseData;
import com.ixravel.solosdk.api.models.objects.Concept;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * A concept (brand) by its key.
 */
public interface ConceptService {

    @GET("concepts/{key}")
    Call<SoloResponse<SoloResponseData<Concept>>> getConcept(@Path("key") String key);
}
