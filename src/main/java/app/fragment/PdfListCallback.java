/*
 * Receives the asynchronous Retrofit result of the PDF list request made by PdfListFragment. It
 * passes a successful body to the fragment's generateDataList, and it closes the fragment's
 * progress dialog on success, on an error status and on failure alike.
 */
package app.fragment;

import android.util.Log;

import com.google.gson.Gson;
import com.zenravik.sardwash.model.PdfListReqRes;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PdfListCallback implements Callback<List<PdfListReqRes>> {
    public final PdfListFragment fragment;

    public PdfListCallback(PdfListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<PdfListReqRes>> call, Response<List<PdfListReqRes>> response) {

        // On a non-successful HTTP status the list is left as it was and only the dialog closes.
        if (response.isSuccessful()) {
            Log.d("PdfListFragment", "Response:" + new Gson().toJson(response.body()));
            List<PdfListReqRes> reqRes = response.body();

            fragment.generateDataList(reqRes);

        }
        fragment.dismissProgressbar();
    }

    @Override
    public void onFailure(Call<List<PdfListReqRes>> call, Throwable t) {
        // A network or parsing failure is only logged, and the adapter keeps its current list.
        Log.d("PdfListFragment", "Failure:" + t.getMessage());

        fragment.dismissProgressbar();
    }
}
