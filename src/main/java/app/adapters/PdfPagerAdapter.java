package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zenravik.sardwash.R;

import java.io.File;
import java.io.IOException;

/**
 * Renders the pages of a local PDF file as bitmaps for a ViewPager, one image per page. The
 * constructor opens the file with PdfRenderer and fixes a single bitmap size from the first page
 * times the scale. Every page is later rendered at that size when the pager asks for it. If
 * opening fails, the renderer stays null and the pager has no pages.
 */
public class PdfPagerAdapter extends PagerAdapter {

    public PdfRenderer renderer;
    public Context context;
    public String filePath;
    public int pageWidth = 0;
    public int pageHeight = 0;
    public LayoutInflater inflater;
    public float scale;

    public PdfPagerAdapter(Context context, String filePath, float scale) {
        super();
        this.context = context;
        this.filePath = filePath;
        this.scale = scale;
        try {
            File pdfFile = new File(filePath);
            ParcelFileDescriptor fd = null;
            if (pdfFile.exists()) {
                fd = ParcelFileDescriptor.open(pdfFile,
                        ParcelFileDescriptor.MODE_READ_ONLY);
            } else {
                // A missing file leaves no renderer, so the pager shows no pages.
                throw new java.io.FileNotFoundException(filePath);
            }
            renderer = new PdfRenderer(fd);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Only the first page is measured. For example, a 612 by 792 page at scale 1.5 gives
            // 918 by 1188 pixels, and the int cast drops any fraction.
            PdfRenderer.Page pdfPage = renderer.openPage(0);
            pageWidth = (int) (pdfPage.getWidth() * this.scale);
            pageHeight = (int) (pdfPage.getHeight() * this.scale);
            // PdfRenderer allows one open page at a time, so each page is closed before another is
            // opened.
            pdfPage.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("PDFPagerAdapter", e.getMessage());
        }
    }

    @SuppressLint("NewApi")
    @Override
    public int getCount() {
        return renderer != null ? renderer.getPageCount() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }

    @SuppressLint("NewApi")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.img_full_view, container, false);
        ImageView imageView = view.findViewById(R.id.imageView);

        if (renderer != null && getCount() >= position) {
            PdfRenderer.Page page = renderer.openPage(position);

            // ARGB_8888 uses four bytes per pixel, so a 918 by 1188 bitmap takes about 4.4 MB, and
            // a new one is made for every page shown.
            Bitmap bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            imageView.setImageBitmap(bitmap);

            container.addView(view, 0);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
