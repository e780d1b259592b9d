/*
 * Loads the PDF list for one class from the remote API and lets the user open or download each
 * entry. onCreateView shows the class name from the arguments, attaches an adapter with no list,
 * opens a progress dialog and enqueues the request with PdfListCallback. That callback later fills
 * the adapter through generateDataList and closes the dialog through dismissProgressbar. onClick
 * handles the per-row view and download buttons using the PdfListReqRes in the row's tag and hands
 * file checks and downloads to StorageUtil. After a download starts, a DownloadCompleteReceiver is
 * registered for the system download-complete broadcast, and showDownloadNotification builds a
 * notification that opens the file in LoadPdfActivity.
 */
package app.fragment;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PdfListAdapter;
import app.callback.LoadListener;
import app.receiver.DownloadCompleteReceiver;
import app.remote.WashApi;
import app.storage.StorageUtil;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.activity.LoadPdfActivity;
import com.zenravik.sardwash.base.application.WashApplication;
import com.zenravik.sardwash.model.PdfListReqRes;

import com.zenravik.sardwash.base.utils.AppUtils;

import java.util.List;

import retrofit2.Call;

public class PdfListFragment extends Fragment implements View.OnClickListener,LoadListener {
    public RecyclerView recyclerView;
    public TextView classNameView;
    public PdfListAdapter pdfAdapter;
    /**
     * Created in onCreateView before the request is enqueued, so it already exists when
     * PdfListCallback calls dismissProgressbar.
     */
    public ProgressDialog progressDialog;
    public DownloadCompleteReceiver downloadReceiver;
    /**
     * Created in onCreate, so it exists before any row click reaches onClick.
     */
    public StorageUtil storageUtil;

    public PdfListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storageUtil = new StorageUtil();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The value is discarded here; param1 is read again in onCreateView for the request.
            bundle.getString("param1");
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is cast to PdfListReqRes for both handled ids.
        PdfListReqRes data = (PdfListReqRes) v.getTag();

        boolean ifExists = false;

        switch (v.getId()) {
            case R.id.pdf_view:
                // When the file is not stored yet, tapping view does nothing.
                ifExists = storageUtil.isPdfExists(data.getDownloadUrl());
                if (ifExists) {
                    // The local file name is the last path segment of the URL, so
                    // ".../books/unit1.pdf" gives "unit1.pdf", which LoadPdfActivity receives as
                    // file_name.
                    String[] separated = data.getDownloadUrl().split("/");
                    Intent intent = new Intent(getActivity(), LoadPdfActivity.class);
                    intent.putExtra("file_name", separated[separated.length - 1]);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.pdf_download:
                if (data.getDownloadUrl() != null) {
                    // A true result shows the file-exists toast; false shows the download message
                    // and registers a receiver for completion.
                    ifExists = storageUtil.downloadPdf(data.getDownloadUrl());
                    if (ifExists) {
                        AppUtils.showToast(WashApplication.appContext, WashApplication.appContext.getResources()
                                .getString(R.string.file_exist_msg));
                    } else {
                        AppUtils.showToast(WashApplication.appContext, WashApplication.appContext.getResources()
                                .getString(R.string.download_msg));

                        // A new receiver is registered for each started download, each one bound
                        // to this fragment.
                        downloadReceiver = new DownloadCompleteReceiver(this);
                        getContext().registerReceiver(downloadReceiver,
                                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pdf_list, container, false);
        recyclerView = v.findViewById(R.id.pdfHome_recyclerview);
        classNameView = v.findViewById(R.id.textView_classname);

        // getArguments is dereferenced without a check, so the fragment must be created with an
        // arguments bundle.
        if (this.getArguments().getString("className") != null) {
            classNameView.setText("" + this.getArguments().getString("className"));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with a null list, and generateDataList replaces it once the response
        // arrives.
        pdfAdapter = new PdfListAdapter(getActivity(), null,this);
        recyclerView.setAdapter(pdfAdapter);

        progressDialog = AppUtils.showProgressDialog(getActivity(),
                getResources().getString(R.string.progress_msg));

        WashApi washApi = AppUtils.getRetrofit().create(WashApi.class);
        // The param1 argument is passed to downloadBooks as the request parameter.
        Call<List<PdfListReqRes>> request = washApi.downloadBooks(this.getArguments().getString("param1"));
        request.enqueue(new PdfListCallback(this));

        return v;
    }

    public void dismissProgressbar() {
        progressDialog.dismiss();
    }

    public void generateDataList(List<PdfListReqRes> reqResults) {
        // A null or empty result leaves the previous list on screen instead of clearing it.
        if (reqResults != null && reqResults.size() > 0) {
            pdfAdapter.pdfs = reqResults;
            pdfAdapter.notifyDataSetChanged();
        }
    }

    public void showDownloadNotification(String filepath) {
        // A null or empty path posts nothing.
        if (filepath != null && !TextUtils.isEmpty(filepath)) {
            String[] separated = filepath.split("/");
            // The application context, so a broadcast after the fragment is detached still notifies.
            Context context = WashApplication.appContext;
            String file = separated[separated.length - 1];

            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;
            Intent intent = new Intent(context, LoadPdfActivity.class);
            intent.putExtra("file_name", file);

            // The current time, truncated to int, is the request code, so each notification gets
            // its own PendingIntent rather than reusing an earlier one that holds an older
            // file_name extra.
            PendingIntent pIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                    intent, 0);

            Notification.Builder builder;
            // Android O and later need a notification channel; creating it again with the same id
            // does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "wash_app";

                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        "Wash App",
                        NotificationManager.IMPORTANCE_HIGH);

                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{
                        100, 200, 300, 400, 500, 400, 300, 200, 400
                });

                notificationManager.createNotificationChannel(channel);

                 builder = new Notification.Builder(context, CHANNEL_ID)
                        .setContentTitle(file)
                        .setContentText("Download Complete")
                        .setContentIntent(pIntent)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setChannelId(CHANNEL_ID);

                builder.setStyle(new Notification.BigTextStyle()
                        .bigText("Download Complete"));
            } else {
                 builder = new Notification.Builder(context)
                        .setContentTitle(file)
                        .setContentText("Download Complete")
                        .setContentIntent(pIntent)
                        .setSmallIcon(R.mipmap.ic_launcher);

                builder.setStyle(new Notification.BigTextStyle()
                        .bigText("Download Complete"));
            }

            notification = builder.setLargeIcon(BitmapFactory.decodeResource
                    (context.getResources(), R.mipmap.ic_launcher)).build();

            // A fixed id means each new download notification replaces the previous one rather
            // than adding another.
            int notificationId = 123;
            notificationManager.notify(notificationId, notification);
        }
    }

}
