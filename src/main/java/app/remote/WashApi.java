package app.remote;

import com.zenravik.sardwash.model.ChapterRes;
import com.zenravik.sardwash.model.ComponentRes;
import com.zenravik.sardwash.model.EResourceReqRes;
import com.zenravik.sardwash.model.ExerciseRes;
import com.zenravik.sardwash.model.GalleryRes;
import com.zenravik.sardwash.model.PdfListReqRes;

import java.util.List;

import p.l0.d;
import p.l0.p_2;

/**
 * Endpoint paths are relative to the base the client is built with.
 */
public interface WashApi {

    @d("gallery.php")
    p.d<List<GalleryRes>> getGalleries();

    @d("getWorkbook.php")
    p.d<List<EResourceReqRes>> getWorkbook(@p_2("id") String id);

    @d("downloadBooks.php")
    p.d<List<PdfListReqRes>> downloadBooks(@p_2("class") String classValue);

    @d("getExercise.php")
    p.d<List<ExerciseRes>> getExercise(@p_2("id") String id);

    @d("getComponent.php")
    p.d<List<ComponentRes>> getComponent(@p_2("id") String id);

    /**
     * Same endpoint as getExercise, but it sends a "qr" parameter instead of "id".
     */
    @d("getExercise.php")
    p.d<List<ExerciseRes>> getExerciseByQr(@p_2("qr") String qrCode);

    @d("getChapters.php")
    p.d<List<ChapterRes>> getChapters(@p_2("id") String id);

}
