package com.zenravik.sardwash.base.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.base.application.WashApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's shared helpers: the progress dialog, toasts and the server client.
 */
public class AppUtils {

    /**
     * Shows a spinner with the message that the caller dismisses.
     */
    public static ProgressDialog showProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The client for the app's server, whose address is the base_url setting.
     */
    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(WashApplication.appContext.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
