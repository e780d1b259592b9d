/*
 * Loads a list of exercises from the remote API and shows it in a vertical RecyclerView; a tapped
 * card's URL opens in WebViewActivity. The intent extras "id" and "exerciseId" pick which request
 * is made and for which exercise. onCreate sets up the toolbar and the three header text views. It
 * then attaches an ExerciseListAdapter that starts with no data, shows a progress dialog and
 * queues the request with an ExerciseCallback holding this activity. The adapter, dialog and
 * header views sit in public fields, so other code holding the activity can reach them.
 */
package com.zenravik.sardwash.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenravik.sardwash.R;
import app.adapters.ExerciseListAdapter;
import app.listeners.ExerciseCallback;
import app.locale.LocaleContextHelper;
import app.remote.WashApi;
import com.zenravik.sardwash.model.ExerciseRes;

import androidx.appcompat.app.AppCompatActivity;

import com.zenravik.sardwash.base.utils.AppUtils;

import java.util.List;

import retrofit2.Call;

public class ExerciceListActivity extends AppCompatActivity
        implements View.OnClickListener {

  public String itemId;
  public RecyclerView recyclerView;

  public ExerciseListAdapter adapter;
  public ProgressDialog progressDialog;
  public String exerciseId;

  public TextView workBookNameView, componentNameView, chapterNameView;

  /**
   * Writes msg to logcat at debug level under the fixed tag "ExerciseListActivity".
   */
  public static void logMessage(ExerciceListActivity activity, String msg) {
    Log.d("ExerciseListActivity", msg);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exercice_list);

    Toolbar toolbar = findViewById(R.id.toolbar_activity_exercise);
    toolbar.setTitle("eResources");
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The toolbar arrow goes through the back dispatcher, so it acts the same as the system
        // back button.
        getOnBackPressedDispatcher().onBackPressed();
      }
    });

    workBookNameView = findViewById(R.id.workBookName);
    componentNameView = findViewById(R.id.componentName);
    chapterNameView = findViewById(R.id.chapterName);

    // "id" chooses the endpoint below: "2" calls getExerciseByQr and "about" calls getExercise,
    // both with exerciseId.
    itemId = getIntent().getStringExtra("id");
    exerciseId = getIntent().getStringExtra("exerciseId");

    recyclerView = findViewById(R.id.exercise_recycler_view);

    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

    // The adapter starts with a null list, and this activity is its click listener, so card taps
    // arrive in onClick below.
    adapter = new ExerciseListAdapter(ExerciceListActivity.this, null, ExerciceListActivity.this);
    recyclerView.setAdapter(adapter);

    // The dialog is shown before the request starts, and the reference is kept in progressDialog.
    progressDialog = AppUtils.showProgressDialog(ExerciceListActivity.this, getResources().getString(R.string.progress_msg));
    WashApi washApi = AppUtils.getRetrofit().create(WashApi.class);
    retrofit2.Call<List<ExerciseRes>> call = null;
    switch (itemId) {
      case "2":
        call = washApi.getExerciseByQr(exerciseId);
        break;
      case "about":
        call = washApi.getExercise(exerciseId);
        break;
    }

    // enqueue runs the request in the background and reports the result to ExerciseCallback, which
    // is given this activity.
    call.enqueue(new ExerciseCallback(this));
  }

  @Override
  public void attachBaseContext(Context newBase) {
    // The base context is swapped for the one LocaleContextHelper returns before the activity uses
    // it, so resources resolve through that context.
    super.attachBaseContext(LocaleContextHelper.applyLocale(newBase));
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.card_view_click) {
      // The card's tag carries the URL to open. Taps on cards whose tag is null or an empty string
      // do nothing.
      if (v.getTag() != null && !TextUtils.isEmpty((CharSequence) v.getTag())) {
        String url = (String) v.getTag();
        Intent intent = new Intent(this, WebViewActivity.class);
        // WebViewActivity receives the address under the extra key "URL".
        intent.putExtra("URL", url);
        startActivity(intent);
      }
    }
  }
}
