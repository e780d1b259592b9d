package app.fragment;

import com.zenravik.sardwash.model.ChapterRes;

import java.util.List;

import dialogs.ListPickerDialog;

/**
 * Stores the picked chapter's id as exerciseId, the value that enables the submit button.
 */
public class ChapterSelectListener implements ListPickerDialog.OnItemPickedListener {

    public final EResourceFragment fragment;
    public final List chapters;

    public ChapterSelectListener(EResourceFragment fragment, List chapters) {
        this.fragment = fragment;
        this.chapters = chapters;
    }

    @Override
    public void onItemPicked(int i, Object name) {
        String str = (String) name;
        // Index i must be valid in chapters. The picker shows chapterNames, built in that same
        // order.
        fragment.exerciseId = ((ChapterRes) chapters.get(i)).getId();
        fragment.chapterButton.setText(str);
    }
}
