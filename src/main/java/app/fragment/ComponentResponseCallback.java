/*
 * Handles the component list request that EResourceFragment starts once a workbook is chosen. A
 * 2xx reply with at least one component opens a picker of component names. The names are built in
 * the list's order, so ComponentSelectListener can index the same list to get componentId.
 * Responses and failures both end by dismissing the fragment's progressDialog.
 */
package app.fragment;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.model.ComponentRes;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import dialogs.ListPickerDialog;

public class ComponentResponseCallback implements retrofit2.Callback<List<ComponentRes>> {

    public final EResourceFragment fragment;

    public ComponentResponseCallback(EResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ComponentRes>> call, Response<List<ComponentRes>> response) {
        // Non-2xx replies open no picker and only reach the dismiss below.
        if (response.isSuccessful()) {
            EResourceFragment.logDebug(fragment, "Response:" + new com.google.gson.Gson().toJson(response.body()));
            List<ComponentRes> components = response.body();
            // A null or empty body opens nothing and shows no message.
            if (components != null && components.size() > 0) {
                ArrayList componentNames = new ArrayList();
                for (int i = 0; i < components.size(); i++) {
                    componentNames.add(components.get(i).getComponentName());
                }
                ListPickerDialog dialog = new ListPickerDialog(fragment.getContext());
                dialog.titleView.setTextColor(fragment.getResources().getColor(R.color.colorWhite));
                dialog.setHeaderColor(fragment.getResources().getColor(R.color.colorPrimary));
                dialog.setTitle(fragment.getResources().getString(R.string.select_component));
                dialog.setItems(componentNames, new ComponentSelectListener(fragment, components));
                dialog.show();
            }
        }
        this.fragment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(retrofit2.Call<List<ComponentRes>> call, Throwable throwable) {
        // The failure is only logged, and componentId and the button text are unchanged.
        EResourceFragment.logDebug(fragment, "Failure:" + throwable.getMessage());
        fragment.progressDialog.dismiss();
    }
}
