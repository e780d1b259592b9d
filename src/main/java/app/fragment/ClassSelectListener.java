package app.fragment;

import dialogs.ListPickerDialog;

/**
 * Stores the row index, not the class name, as workbookId. For "Class 2", workbookId becomes "2".
 */
public class ClassSelectListener implements ListPickerDialog.OnItemPickedListener {

    public final EResourceFragment fragment;

    public ClassSelectListener(EResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemPicked(int i, Object name) {
        String str = (String) name;
        fragment.workbookId = String.valueOf(i);
        fragment.classButton.setText(str);
    }
}
