/*
 * Retrofit interface for CMS content. The two getSliders overloads differ by taking a slider id,
 * and every call that takes a path value takes it before the headers map.
 */
package app.api.service;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Sliders and their slides, views groups of CMS pages, and the content and translation files from
 * their CDN addresses.
 */
public interface CmsApi {

    @GET("sliders")
    Call<ResponseBody> getSliders(@HeaderMap Map<String, String> headers);

    @GET("sliders/{sliderId}/slides")
    Call<ResponseBody> getSliders(@Path("sliderId") String sliderId, @HeaderMap Map<String, String> headers);

    @GET("views-groups/{slug}/pages")
    Call<ResponseBody> getViewsGroupFromSlug(@Path("slug") String slug, @HeaderMap Map<String, String> headers);

    @GET
    Call<ResponseBody> getContent(@Url String url);
}
