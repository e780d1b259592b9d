package app.fragment;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.model.ChapterRes;

import java.util.ArrayList;
import java.util.List;

import p.e0;

/**
 * Handles the chapter list request. It offers a picker only when the body is a non-empty list.
 */
public class ChapterResponseCallback implements p.f<List<ChapterRes>> {

    public final EResourceFragment fragment;

    public ChapterResponseCallback(EResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(p.d<List<ChapterRes>> call, e0<List<ChapterRes>> response) {
        // A non-success response or an empty body shows nothing, and the progress dialog is still
        // closed below.
        if (response.a()) {
            EResourceFragment.logDebug(fragment, "Response:" + new j.d.c.j_2().a(response.b));
            EResourceFragment fragment = this.fragment;
            List<ChapterRes> chapters = response.b;
            if (chapters != null && chapters.size() > 0) {
                ArrayList chapterNames = new ArrayList();
                for (int i = 0; i < chapters.size(); i++) {
                    chapterNames.add(chapters.get(i).getChapterName());
                }
                j.f.a.b dialog = new j.f.a.b(fragment.l());
                dialog.c.setTextColor(fragment.r().getColor(R.color.colorWhite));
                dialog.b(fragment.r().getColor(R.color.colorPrimary));
                dialog.a(fragment.r().getString(R.string.select_chapter));
                // The chapter index maps back into chapters, whose id becomes exerciseId.
                dialog.a(chapterNames, new ChapterSelectListener(fragment, chapters));
                dialog.c();
            }
        }
        // Always closes the spinner that onClick opened before this request.
        this.fragment.progressDialog.dismiss();
    }

    @Override
    public void a(p.d<List<ChapterRes>> call, Throwable throwable) {
        EResourceFragment.logDebug(fragment, "Failure:" + throwable.getMessage());
        // A failure only logs and closes the spinner. exerciseId stays as it was.
        fragment.progressDialog.dismiss();
    }
}
