package app.fragment;

import dialogs.ListPickerDialog;

/**
 * Stores the row index, not the class name, as classIndex. For "Class 2", classIndex becomes "2".
 */
public class ClassSelectListener implements ListPickerDialog.OnItemPickedListener {

    public final EResourceFragment fragment;

    public ClassSelectListener(EResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemPicked(int position, Object name) {
        String className = (String) name;
        fragment.classIndex = String.valueOf(position);
        fragment.classButton.setText(className);
    }
}
