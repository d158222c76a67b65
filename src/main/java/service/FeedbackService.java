package service;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The customer's feedback form, sent as multipart; with a photo it goes to its own endpoint.
 */
public interface FeedbackService {

    @Multipart
    @POST("feedback")
    Call<ResponseBody> sendFeedback(@HeaderMap Map<String, String> headers, @Part("name") RequestBody name, @Part("email") RequestBody email, @Part("telephone") RequestBody telephone, @Part("subject") RequestBody subject, @Part("body") RequestBody body);

    @Multipart
    @POST("feedback/image")
    Call<ResponseBody> sendFeedbackWithImage(@HeaderMap Map<String, String> headers, @Part("name") RequestBody name, @Part("email") RequestBody email, @Part("telephone") RequestBody telephone, @Part("subject") RequestBody subject, @Part("body") RequestBody body, @Part MultipartBody.Part image);
}
