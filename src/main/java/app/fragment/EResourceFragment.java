/*
 * Drives a chain of pickers where each choice keys the next server request. A class row gives a
 * class number for the workbook request, the workbook id keys the component request, the component
 * id keys the chapter request, and the chapter id is passed on to the exercise list. onClick
 * checks that the previous step's field no longer holds the "-about" marker, shows a progress
 * dialog, and enqueues a WashApi call whose callback opens the next picker. The select listeners
 * write ids and button labels back into the public fields, so they depend on onCreateView having
 * bound the buttons.
 */
package app.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.remote.WashApi;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.activity.ExerciceListActivity;
import com.zenravik.sardwash.activity.MainActivity;
import com.zenravik.sardwash.base.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import dialogs.ListPickerDialog;

/**
 * Four-step picker: class, then workbook, then component, then chapter, then submit. classIndex
 * holds the class index, workbookId the workbook id, componentId the component id, and chapterId
 * the chapter id.
 */
public class EResourceFragment extends Fragment implements View.OnClickListener {

    // "-about" marks a selection that has not been made yet
    public Button classButton;
    public String workbookId = "-about";
    public Button componentButton;
    public String componentId = "-about";
    public Button chapterButton;
    public String chapterId = "-about";
    public Button submitButton;
    /**
     * Class labels shown by the class picker; the picked row's index, not its text, becomes
     * classIndex.
     */
    public List<String> classNames;
    /**
     * Replaced on each request and dismissed by whichever callback answers; it is null until the
     * first request.
     */
    public ProgressDialog progressDialog;
    public Button workbookButton;
    /**
     * Holds the class picker's row index as a decimal string, e.g. "0" for Nursery.
     */
    public String classIndex = "-about";

    @Override
    public void onClick(View view) {
        androidx.fragment.app.FragmentActivity activity;
        Resources resources;
        // Each case ends in return, so only one action runs per click, and an unknown view id does
        // nothing.
        switch (view.getId()){
            case R.id.button_select_class:
                // The class list is local, so this is the one step that needs no request or
                // spinner.
                ListPickerDialog classPicker = new ListPickerDialog(getContext());
                classPicker.setTitle(getResources().getString(R.string.select_class));
                classPicker.titleView.setTextColor(getResources().getColor(R.color.colorWhite));
                classPicker.setHeaderColor(getResources().getColor(R.color.colorPrimary));
                classPicker.setItems(classNames, new ClassSelectListener(this));
                classPicker.show();
                return;
            case R.id.button_chapter:
                // componentId is set only by picking a component, so this step needs that choice
                // first.
                if (!componentId.equals("-about")) {
                    // The spinner is stored in the field before enqueueing so that the callback
                    // can dismiss it.
                    progressDialog = AppUtils.showProgressDialog(getActivity(), getResources().getString(R.string.progress_msg));
                    // The request is keyed by the component id. The callback fills chapterId.
                    AppUtils.getRetrofit().create(WashApi.class).getChapters(componentId).enqueue(new ChapterResponseCallback(this));
                    return;
                }
                // Otherwise a toast with component_error_msg is shown and no request is sent.
                activity = getActivity();
                resources = getActivity().getResources();
                AppUtils.showToast(activity, resources.getString(R.string.component_error_msg));
                return;
            case R.id.button_component:
                // workbookId is set only by picking a workbook.
                if (!workbookId.equals("-about")) {
                    // Same pattern as the chapter step: spinner first, then the request keyed by
                    // workbookId, and ComponentResponseCallback later fills componentId.
                    progressDialog = AppUtils.showProgressDialog(getActivity(), getResources().getString(R.string.progress_msg));
                    AppUtils.getRetrofit().create(WashApi.class).getComponent(workbookId).enqueue(new ComponentResponseCallback(this));
                    return;
                }
                activity = getActivity();
                resources = getActivity().getResources();
                AppUtils.showToast(activity, resources.getString(R.string.workbook_error_msg));
                return;
            case R.id.button_submit:
                // Submitting needs a picked chapter; otherwise only a toast appears.
                if (!chapterId.equals("-about")) {
                    // chapterId comes from the chapter pick. The extra "id" is the fixed value
                    // "about".
                    getActivity().startActivity(new Intent(getActivity(), ExerciceListActivity.class).putExtra("id", "about").putExtra("exerciseId", chapterId));
                    return;
                }
                activity = getActivity();
                resources = getActivity().getResources();
                AppUtils.showToast(activity, resources.getString(R.string.eResource_btn_error_msg));
                return;
            case R.id.button_workbook:
                // classIndex is set only by picking a class, and it is always a numeric row index.
                if (!classIndex.equals("-about")) {
                    // Rows are zero-based but the request is one-based: Nursery, row "0", sends
                    // "1", and Class 5, row "5", sends "6".
                    String classId = String.valueOf(Integer.parseInt(classIndex) + 1);
                    progressDialog = AppUtils.showProgressDialog(getActivity(), getResources().getString(R.string.progress_msg));
                    AppUtils.getRetrofit().create(WashApi.class).getWorkbook(classId).enqueue(new WorkbookResponseCallback(this));
                    return;
                }
                activity = getActivity();
                resources = getActivity().getResources();
                AppUtils.showToast(activity, resources.getString(R.string.class_error_msg));
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = layoutInflater.inflate(R.layout.fragment_e_resources, viewGroup, false);
        classButton = rootView.findViewById(R.id.button_select_class);
        workbookButton = rootView.findViewById(R.id.button_workbook);
        componentButton = rootView.findViewById(R.id.button_component);
        chapterButton = rootView.findViewById(R.id.button_chapter);
        submitButton = rootView.findViewById(R.id.button_submit);
        // The order of this list defines the workbook request's indexes, so inserting or reordering
        // entries changes which workbooks are requested.
        classNames = new ArrayList();
        classNames.add("Nursery");
        classNames.add("Class 1");
        classNames.add("Class 2");
        classNames.add("Class 3");
        classNames.add("Class 4");
        classNames.add("Class 5");
        // All five buttons share this fragment as listener, and onClick tells them apart by view
        // id.
        classButton.setOnClickListener(this);
        workbookButton.setOnClickListener(this);
        componentButton.setOnClickListener(this);
        chapterButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The buttons alternate left and right slides down the column, and submit slides down.
        Animation slideLeft = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left);
        Animation slideRight = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right);
        Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        classButton.startAnimation(slideLeft);
        workbookButton.startAnimation(slideRight);
        componentButton.startAnimation(slideLeft);
        chapterButton.startAnimation(slideRight);
        submitButton.startAnimation(slideDown);
        return rootView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cast assumes the hosting activity is MainActivity; any other host throws
        // ClassCastException here.
        if (((MainActivity) getActivity()).getSupportActionBar() != null) {
            ((MainActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.eResource_title));
        }
    }

    /**
     * Every callback logs through this under the tag "EResource"; the fragment argument is not
     * used.
     */
    public static void logDebug(EResourceFragment fragment, String message) {
        Log.d("EResource", message);
    }

}
