/*
 * Retrofit interface for the menu: one call fetches a whole menu file from an absolute address,
 * and the rest read categories and items under menus/{menuId} with the caller's headers. Every
 * call returns the raw ResponseBody, so the caller does all parsing.
 */
package app.api.service;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The menu: the whole menu file from its CDN address (menuRef or an order type's menuUri), and the
 * menu's categories and items from the API.
 */
public interface MenuService {

    @GET
    Call<ResponseBody> getMenu(@Url String url);

    @GET("menus/{menuId}/categories")
    Call<ResponseBody> getCategories(@Path("menuId") String menuId, @HeaderMap Map<String, String> headers);

    /**
     * page goes out as page[number]; Retrofit leaves the parameter out when page is null.
     */
    @GET("menus/{menuId}/categories/{categoryId}/items")
    Call<ResponseBody> getCategoryItems(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Path("categoryId") String categoryId, @Query("page[number]") String page);

    @GET("menus/{menuId}/items")
    Call<ResponseBody> getMenuItems(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId);

    @GET("menus/{menuId}/items")
    Call<ResponseBody> getMenuItem(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Query("filter[id]") String itemId);

    @GET("menus/{menuId}/items")
    Call<ResponseBody> searchItems(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Query("filter[search]") String query);

    @GET("menus/{menuId}/popular-items")
    Call<ResponseBody> getPopularItems(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId);
}
