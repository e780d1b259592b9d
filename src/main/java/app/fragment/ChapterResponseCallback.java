/*
 * Handles the chapter list request that EResourceFragment starts for a chosen component. On a 2xx
 * reply with at least one chapter, it builds a picker of chapter names in list order. It hands
 * that same list to ChapterSelectListener, which maps the picked row back to a chapter. Every
 * outcome ends by dismissing the fragment's progressDialog, which onClick assigns just before
 * enqueueing.
 */
package app.fragment;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.model.ChapterRes;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import dialogs.ListPickerDialog;

public class ChapterResponseCallback implements retrofit2.Callback<List<ChapterRes>> {

    public final EResourceFragment fragment;

    public ChapterResponseCallback(EResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ChapterRes>> call, Response<List<ChapterRes>> response) {
        // A non-2xx reply skips the picker and falls through to the dismiss below.
        if (response.isSuccessful()) {
            EResourceFragment.logDebug(fragment, "Response:" + new com.google.gson.Gson().toJson(response.body()));
            List<ChapterRes> chapters = response.body();
            // A null or empty body shows nothing and gives no message, and chapterId keeps its
            // value.
            if (chapters != null && chapters.size() > 0) {
                ArrayList chapterNames = new ArrayList();
                for (int i = 0; i < chapters.size(); i++) {
                    chapterNames.add(chapters.get(i).getChapterName());
                }
                ListPickerDialog dialog = new ListPickerDialog(fragment.getContext());
                dialog.titleView.setTextColor(fragment.getResources().getColor(R.color.colorWhite));
                dialog.setHeaderColor(fragment.getResources().getColor(R.color.colorPrimary));
                dialog.setTitle(fragment.getResources().getString(R.string.select_chapter));
                // The chapter index maps back into chapters, whose id becomes chapterId.
                dialog.setItems(chapterNames, new ChapterSelectListener(fragment, chapters));
                dialog.show();
            }
        }
        // Reached for both successful and non-2xx replies.
        this.fragment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(retrofit2.Call<List<ChapterRes>> call, Throwable throwable) {
        EResourceFragment.logDebug(fragment, "Failure:" + throwable.getMessage());
        // A failure only logs and closes the spinner. chapterId stays as it was.
        fragment.progressDialog.dismiss();
    }
}
