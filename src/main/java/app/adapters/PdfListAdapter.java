/*
 * Lists PDF entries in a RecyclerView with a thumbnail, name, size and two buttons. Both buttons
 * share one click listener. Binding tags the buttons and the name and size texts with the row's
 * PDF record, so the listener gets the record from the clicked view; the two buttons differ only
 * by their view id.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenravik.sardwash.R;
import com.zenravik.sardwash.model.PdfListReqRes;

import java.util.List;

public class PdfListAdapter extends RecyclerView.Adapter {

    public List<PdfListReqRes> pdfs;
    public Context context;
    public View.OnClickListener clickListener;

    public PdfListAdapter(Context context, List<PdfListReqRes> pdfs, View.OnClickListener onClickListener) {
        this.context = context;
        this.pdfs = pdfs;
        this.clickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both show no rows.
        if (pdfs != null && pdfs.size() > 0) {
            return pdfs.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.pdf_file_list_item, parent, false);
        // Listeners are set once per created row; binding changes only the tags, so the same
        // listener serves every row.
        itemView.findViewById(R.id.pdf_download).setOnClickListener(clickListener);
        itemView.findViewById(R.id.pdf_view).setOnClickListener(clickListener);
        return new PdfItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PdfItemViewHolder viewHolder = (PdfItemViewHolder) holder;
        // The record's getters may return null, so each field below is checked on its own.
        PdfListReqRes pdfMeta = pdfs.get(position);

        String thumbnailUrl = pdfMeta.getThumbnailUrl();
        // A null thumbnail URL shows the launcher icon, so a recycled row drops the previous one.
        if (thumbnailUrl != null) {
            // A new Glide request into an ImageView replaces any earlier request for that view, so
            // a fast-scrolled row does not end up with another row's thumbnail.
            Glide.with(context)
                    .load(thumbnailUrl)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(viewHolder.thumbView);
        } else {
            Glide.with(context).clear(viewHolder.thumbView);
            viewHolder.thumbView.setImageResource(R.mipmap.ic_launcher);
        }

        // A null name or size empties the text, so a recycled row shows no other PDF's; the
        // empty-string concatenation turns the value into text.
        if(pdfMeta.getBookName() != null) {
            viewHolder.fileNameView.setText("" + pdfMeta.getBookName());
        } else {
            viewHolder.fileNameView.setText("");
        }

        if(pdfMeta.getPdfSize() != null) {
            viewHolder.fileSizeView.setText("" +pdfMeta.getPdfSize());
        } else {
            viewHolder.fileSizeView.setText("");
        }

        // The tags hold the record itself, not a position, so the listener needs no access to the
        // list.
        viewHolder.downloadButton.setTag(pdfMeta);
        viewHolder.viewButton.setTag(pdfMeta);
        viewHolder.fileNameView.setTag(pdfMeta);
        viewHolder.fileSizeView.setTag(pdfMeta);
    }

    /**
     * Each child view is looked up once, when the row is created, so binding does not search the
     * layout again.
     */
    public class PdfItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbView;
        public TextView downloadButton;
        public TextView viewButton;
        public TextView fileNameView;
        public TextView fileSizeView;

        public PdfItemViewHolder(View view) {
            super(view);
            thumbView = view.findViewById(R.id.pdf_thum);
            downloadButton = view.findViewById(R.id.pdf_download);
            viewButton = view.findViewById(R.id.pdf_view);
            fileNameView = view.findViewById(R.id.pdf_file_name);
            fileSizeView = view.findViewById(R.id.pdf_file_size);
        }
    }
}
