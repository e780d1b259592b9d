package app.fragment;

import android.text.TextUtils;

import com.zenravik.sardwash.model.EResourceReqRes;

import java.util.List;

import dialogs.ListPickerDialog;

/**
 * Stores the picked workbook's id as workbookId, the value that enables the component button.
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
    public void onItemPicked(int position, Object name) {
        // A workbook whose name is empty is ignored, so workbookId keeps its earlier value.
        // workbookNames and workbooks share the same indexes.
        if (!TextUtils.isEmpty(workbookNames.get(position).toString())) {
            fragment.workbookButton.setText(workbookNames.get(position).toString());
            fragment.workbookId = ((EResourceReqRes) workbooks.get(position)).getId();
        }
    }
}
