package com.zenravik.sardwash.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.zenravik.sardwash.R;
import app.storage.StorageHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Splash screen that plays a bundled song and moves on to MainActivity after ten seconds, or at
 * once when the skip button is pressed. It is its own Runnable so the delayed post and the cancel
 * in onClick refer to the same task.
 */
public class SplashActivity extends AppCompatActivity implements Runnable, View.OnClickListener {
    public Handler handler = new Handler();
    public ImageView splashImage;
    public Button skipButton;
    public MediaPlayer mediaPlayer;
    public StorageHelper fileStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity);

        splashImage = findViewById(R.id.imageView);
        skipButton = findViewById(R.id.buttonskip);
        skipButton.setOnClickListener(this);

        Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom);
        splashImage.startAnimation(zoom);

        fileStore = new StorageHelper(this);
        // Stays true when the file already exists, so a song copied on an earlier launch is played
        // without copying again.
        boolean isFileCopyDone = true;
        File songFile = new File(fileStore.targetDir, "splashsong.mp3");
        // The song ships in the assets and is copied to storage once so it can be played from a path
        if (!songFile.exists()) {
            InputStream input = null;
            FileOutputStream output = null;
            try {
                input = fileStore.context.getAssets().open("splashsong.mp3");
                output = new FileOutputStream(songFile);
                byte[] buffer = new byte[4096];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A partial file is removed, because existence is the only check and later
                // launches would play it instead of copying again.
                songFile.delete();
                isFileCopyDone = false;
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        if (isFileCopyDone) {
            // Checked again because the copy loop above only runs when the file was missing at the
            // start.
            boolean isFileExists = new File(fileStore.targetDir, "splashsong.mp3").exists();
            if (isFileExists) {
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(new File(fileStore.targetDir, "splashsong.mp3").getPath());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 10000 ms is the splash length; onClick and onDestroy remove this post so MainActivity is
        // not started twice, or after the user left.
        handler.postDelayed(this, 10000);
    }

    @Override
    public void run() {
        startActivity(new Intent(this, MainActivity.class));
        if (mediaPlayer != null) {
            // The player is stopped here and released in onDestroy.
            mediaPlayer.stop();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // Leaving the splash, by Back too, cancels the pending run() and releases the player.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonskip) {
            Log.d("TAG", "onClick: Skip Button click");
            // Passing null clears every callback and message on this handler, including the
            // pending run().
            handler.removeCallbacksAndMessages(null);
            startActivity(new Intent(this, MainActivity.class));
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            finish();
        }
    }
}
