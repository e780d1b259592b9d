/*
 * Shows a downloaded PDF from the "Wash App" folder under the device's Downloads directory as
 * pages in a ViewPager, with the file name taken from the "file_name" intent extra.
 */
package com.zenravik.sardwash.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;

import androidx.viewpager.widget.ViewPager;

import com.zenravik.sardwash.R;
import app.adapters.PdfPagerAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class LoadPdfActivity extends AppCompatActivity{

    public ViewPager viewPager;

    public PdfPagerAdapter pdfAdapter;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_pdf);

        viewPager=findViewById(R.id.viewPager);

        // For a file_name of "notes.pdf" the path becomes "<external storage>/Download/Wash
        // App/notes.pdf". A missing extra is concatenated as the text "null".
        String path= Environment.getExternalStorageDirectory().toString()
                +File.separator
                + Environment.DIRECTORY_DOWNLOADS+"/Wash App/"
                +getIntent().getStringExtra("file_name");

        pdfAdapter=new PdfPagerAdapter(this,path,2.0f);
        viewPager.setAdapter(pdfAdapter);
    }

}
