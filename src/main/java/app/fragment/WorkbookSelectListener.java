package app.fragment;

import android.text.TextUtils;

import com.zenravik.sardwash.model.EResourceReqRes;

import java.util.List;

import dialogs.ListPickerDialog;

/**
 * Stores the picked workbook's id as componentId, the value that enables the component button.
 */
public class WorkbookSelectListener implements ListPickerDialog.OnItemPickedListener {

    public final EResourceFragment fragment;
    public final List workbookNames;
    public final List workbooks;

    public WorkbookSelectListener(EResourceFragment fragment, List workbookNames, List workbooks) {
        this.fragment = fragment;
        this.workbookNames = workbookNames;
        this.workbooks = workbooks;
    }

    @Override
    public void onItemPicked(int i, Object name) {
        String str = (String) name;
        // A workbook whose name is empty is ignored, so componentId keeps its earlier value.
        // workbookNames and workbooks share the same indexes.
        if (!TextUtils.isEmpty(workbookNames.get(i).toString())) {
            fragment.workbookButton.setText(workbookNames.get(i).toString());
            fragment.componentId = ((EResourceReqRes) workbooks.get(i)).getId();
        }
    }
}
