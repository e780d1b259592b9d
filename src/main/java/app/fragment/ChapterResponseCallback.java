package app.fragment;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.model.ChapterRes;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Handles the chapter list request. It offers a picker only when the body is a non-empty list.
 */
public class ChapterResponseCallback implements retrofit2.Callback<List<ChapterRes>> {

    public final EResourceFragment fragment;

    public ChapterResponseCallback(EResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ChapterRes>> call, Response<List<ChapterRes>> response) {
        // A non-success response or an empty body shows nothing, and the progress dialog is still
        // closed below.
        if (response.isSuccessful()) {
            EResourceFragment.logDebug(fragment, "Response:" + new com.google.gson.Gson().toJson(response.body()));
            EResourceFragment fragment = this.fragment;
            List<ChapterRes> chapters = response.body();
            if (chapters != null && chapters.size() > 0) {
                ArrayList chapterNames = new ArrayList();
                for (int i = 0; i < chapters.size(); i++) {
                    chapterNames.add(chapters.get(i).getChapterName());
                }
                j.f.a.b dialog = new j.f.a.b(fragment.getContext());
                dialog.c.setTextColor(fragment.getResources().getColor(R.color.colorWhite));
                dialog.b(fragment.getResources().getColor(R.color.colorPrimary));
                dialog.a(fragment.getResources().getString(R.string.select_chapter));
                // The chapter index maps back into chapters, whose id becomes exerciseId.
                dialog.a(chapterNames, new ChapterSelectListener(fragment, chapters));
                dialog.c();
            }
        }
        // Always closes the spinner that onClick opened before this request.
        this.fragment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(retrofit2.Call<List<ChapterRes>> call, Throwable throwable) {
        EResourceFragment.logDebug(fragment, "Failure:" + throwable.getMessage());
        // A failure only logs and closes the spinner. exerciseId stays as it was.
        fragment.progressDialog.dismiss();
    }
}
