/*
 * Handles the Retrofit reply to an exercise-list request for ExerciceListActivity. A non-empty
 * list fills the header from its first entry and replaces the adapter's data, while an empty or
 * null body shows an invalid-QR toast. Every reply and every failure closes the activity's
 * progress dialog.
 */
package app.listeners;

import com.google.gson.Gson;
import com.zenravik.sardwash.activity.ExerciceListActivity;
import com.zenravik.sardwash.model.ExerciseRes;

import app.adapters.ExerciseListAdapter;
import com.zenravik.sardwash.base.utils.AppUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExerciseCallback implements Callback<List<ExerciseRes>> {

    public final ExerciceListActivity activity;

    public ExerciseCallback(ExerciceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ExerciseRes>> call, Response<List<ExerciseRes>> response) {
        if(response.isSuccessful()) {
            // The body is serialised back to JSON only for the log.
            ExerciceListActivity.logMessage(activity, "Response:" + new Gson().toJson(response.body()));
            List<ExerciseRes> exercises = response.body();
            if (exercises != null && exercises.size() > 0) {
                // the header shows the names of the first exercise's workbook, components and chapter
                activity.workBookNameView.setText(exercises.get(0).getWorkbookName());
                activity.componentNameView.setText(exercises.get(0).getComponentsName());
                activity.chapterNameView.setText(exercises.get(0).getChapterName());
                ExerciseListAdapter adapter = activity.adapter;
                adapter.exercises = exercises;
                // The whole list is replaced, so the adapter is told that all its data changed.
                adapter.notifyDataSetChanged();
            } else {
                AppUtils.showToast(activity, "Invalid QR Code");
            }
        }
        // The dialog is dismissed on every answer, an unsuccessful HTTP status included.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<ExerciseRes>> call, Throwable t) {
        // A failed call is only logged; no toast is shown.
        ExerciceListActivity.logMessage(activity, "Failure:" + t.getMessage());
        activity.progressDialog.dismiss();
    }
}
