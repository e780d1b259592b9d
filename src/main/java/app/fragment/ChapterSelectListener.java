package app.fragment;

import com.zenravik.sardwash.model.ChapterRes;

import java.util.List;

/**
 * Stores the picked chapter's id as exerciseId, the value that enables the submit button.
 */
public class ChapterSelectListener implements j.f.a.b.c {

    public final EResourceFragment fragment;
    public final List chapters;

    public ChapterSelectListener(EResourceFragment fragment, List chapters) {
        this.fragment = fragment;
        this.chapters = chapters;
    }

    @Override
    public void a(int i, Object name) {
        String str = (String) name;
        // Index i must be valid in chapters. The picker shows chapterNames, built in that same
        // order.
        fragment.exerciseId = ((ChapterRes) chapters.get(i)).getId();
        fragment.chapterButton.setText(str);
    }
}
