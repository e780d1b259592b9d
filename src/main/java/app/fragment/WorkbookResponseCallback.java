/*
 * Handles the workbook list request sent with the class number from EResourceFragment. A 2xx reply
 * with at least one workbook opens a picker of workbook names. WorkbookSelectListener gets both
 * the names list and the workbooks list, which share indexes, so a picked row maps to its workbook
 * id. The fragment's progressDialog is dismissed after any response or failure.
 */
package app.fragment;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.model.EResourceReqRes;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import dialogs.ListPickerDialog;

public class WorkbookResponseCallback implements retrofit2.Callback<List<EResourceReqRes>> {

    public final EResourceFragment fragment;

    public WorkbookResponseCallback(EResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<List<EResourceReqRes>> call, Response<List<EResourceReqRes>> response) {
        if (response.isSuccessful()) {
        EResourceFragment.logDebug(fragment, "Response:" + new com.google.gson.Gson().toJson(response.body()));
        List<EResourceReqRes> workbooks = response.body();
        // Null or empty bodies open no picker and leave workbookId as it was.
        if (workbooks != null && workbooks.size() > 0) {
            ArrayList workbookNames = new ArrayList();
            for (int i = 0; i < workbooks.size(); i++) {
                workbookNames.add(workbooks.get(i).getWorkbookName());
            }
            ListPickerDialog dialog = new ListPickerDialog(fragment.getContext());
            dialog.titleView.setTextColor(fragment.getResources().getColor(R.color.colorWhite));
            dialog.setHeaderColor(fragment.getResources().getColor(R.color.colorPrimary));
            dialog.setTitle(fragment.getResources().getString(R.string.select_chapter));
            dialog.setItems(workbookNames, new WorkbookSelectListener(fragment, workbookNames, workbooks));
            dialog.show();
        }
    }
        this.fragment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(retrofit2.Call<List<EResourceReqRes>> call, Throwable throwable) {
        // A failure is only logged, then the spinner is closed.
        EResourceFragment.logDebug(fragment, "Failure:" + throwable.getMessage());
        fragment.progressDialog.dismiss();
    }
}
