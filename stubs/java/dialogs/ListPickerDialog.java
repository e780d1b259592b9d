// Stand-in for an outside library that can't be had here: a list-picker dialog. A coloured title bar over a ListView of the items (shown with toString); tapping
// an item dismisses the dialog and reports the position and item to the listener. The views
// are built in code, no resources.
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ListPickerDialog {

    /** Told which row was picked. */
    public interface OnItemPickedListener {
        void onItemPicked(int position, Object item);
    }

    public final Context context;
    public final Dialog dialog;
    public final LinearLayout root;
    /** The title bar; setHeaderColor(int) colours its background. */
    public final TextView titleView;
    public final ListView listView;
    public final List<Object> items = new ArrayList<Object>();
    public OnItemPickedListener listener;

    public ListPickerDialog(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth((int) (280 * density));

        titleView = new TextView(context);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(context);
        root.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (listener != null && position >= 0 && position < items.size()) {
                    listener.onItemPicked(position, items.get(position));
                }
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
    }

    /** Sets the title text. */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Sets the header (title bar) background colour. */
    public void setHeaderColor(int headerColor) {
        titleView.setBackgroundColor(headerColor);
    }

    /** Sets the rows (shown with toString) and the listener told about a pick. */
    public void setItems(List<?> list, OnItemPickedListener listener) {
        items.clear();
        if (list != null) {
            for (Object item : list) {
                items.add(item);
            }
        }
        this.listener = listener;
        listView.setAdapter(new ArrayAdapter<Object>(context,
                android.R.layout.simple_list_item_1, items));
    }

    /** Shows the dialog. */
    public void show() {
        dialog.show();
    }
}
