package app.fragment;

import com.zenravik.sardwash.model.ChapterRes;

import java.util.List;

import dialogs.ListPickerDialog;

/**
 * Stores the picked chapter's id as chapterId, the value that enables the submit button.
 */
public class ChapterSelectListener implements ListPickerDialog.OnItemPickedListener {

    public final EResourceFragment fragment;
    public final List chapters;

    public ChapterSelectListener(EResourceFragment fragment, List chapters) {
        this.fragment = fragment;
        this.chapters = chapters;
    }

    @Override
    public void onItemPicked(int position, Object name) {
        String chapterName = (String) name;
        // The position must be valid in chapters. The picker shows chapterNames, built in that same
        // order.
        fragment.chapterId = ((ChapterRes) chapters.get(position)).getId();
        fragment.chapterButton.setText(chapterName);
    }
}
