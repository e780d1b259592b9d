/*
 * Shows, in a full-screen WebView, the page whose address arrives in the "URL" intent extra, with
 * a progress dialog from creation until a page finishes loading. The inner client dismisses that
 * dialog and keeps link clicks inside the same view. onPause and onResume stop and restart the
 * view and its timers along with the activity. attachBaseContext wraps the context through
 * LocaleContextHelper.applyLocale, so resources such as the progress message are read through that
 * wrapped context.
 */
package com.zenravik.sardwash.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenravik.sardwash.R;
import app.locale.LocaleContextHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.zenravik.sardwash.base.utils.AppUtils;

public class WebViewActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressDialog progressDialog;

    /**
     * Set on the view in onCreate; it uses the enclosing activity's progressDialog, which is
     * assigned before loadUrl runs, so the field is set by the time a page can finish.
     */
    public class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("WEB", "onPageFinished");
            super.onPageFinished(view, url);
            // Runs after every page load, including pages reached through links, while the dialog
            // is shown only once in onCreate.
            progressDialog.dismiss();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true keeps navigation inside this WebView
            // instead of handing the URL to another app.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextHelper.applyLocale(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webview_my);

        webView.setWebViewClient(new PageWebViewClient());

        // Shown before any load starts; it is closed by PageWebViewClient.onPageFinished or, at
        // the latest, in onDestroy.
        progressDialog = AppUtils.showProgressDialog(this, getResources().getString(R.string.progress_msg));

        String url = getIntent().getStringExtra("URL");
        // Only a non-empty URL configures and loads the view; with an empty one nothing loads, so
        // the dialog stays until onDestroy.
        if (!url.isEmpty()) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setAllowFileAccess(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onPause() {
        webView.onPause();
        // pauseTimers is process-wide in WebView and pauses JavaScript timers of every WebView, so
        // onResume must call resumeTimers to undo it.
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reverses onPause in the opposite order: timers first, then the view itself.
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy and nulled so the view is not used after teardown; the
        // dialog may still show when the page never finished.
        progressDialog.dismiss();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }
}
