/*
 * Retrofit interface for the app's server. Each method maps to a GET on a PHP endpoint resolved
 * against the base URL of AppUtils.getRetrofit(), returns a Call of a list, and sends its argument
 * as a query parameter.
 */
package app.remote;

import com.zenravik.sardwash.model.ChapterRes;
import com.zenravik.sardwash.model.ComponentRes;
import com.zenravik.sardwash.model.EResourceReqRes;
import com.zenravik.sardwash.model.ExerciseRes;
import com.zenravik.sardwash.model.GalleryRes;
import com.zenravik.sardwash.model.PdfListReqRes;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WashApi {

    @GET("gallery.php")
    Call<List<GalleryRes>> getGalleries();

    @GET("getWorkbook.php")
    Call<List<EResourceReqRes>> getWorkbook(@Query("id") String id);

    /**
     * The Java parameter is named classValue because class is a keyword; it is still sent as the
     * class query parameter.
     */
    @GET("downloadBooks.php")
    Call<List<PdfListReqRes>> downloadBooks(@Query("class") String classValue);

    @GET("getExercise.php")
    Call<List<ExerciseRes>> getExercise(@Query("id") String id);

    @GET("getComponent.php")
    Call<List<ComponentRes>> getComponent(@Query("id") String id);

    /**
     * Uses the same endpoint as getExercise, but looks the exercise up by the qr parameter instead
     * of id.
     */
    @GET("getExercise.php")
    Call<List<ExerciseRes>> getExerciseByQr(@Query("qr") String qrCode);

    @GET("getChapters.php")
    Call<List<ChapterRes>> getChapters(@Query("id") String id);

}
