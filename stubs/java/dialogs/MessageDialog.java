// Stand-in for an outside library that can't be had here: a message dialog. A coloured header holding the title, then the message (scrolling when long), then
// an "OK" button that dismisses it. The views are built in code, no resources.
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MessageDialog {

    public final Context context;
    public final Dialog dialog;
    public final LinearLayout root;
    /** The header area; setHeaderColor(int) colours its background. */
    public final LinearLayout header;
    /** Title, inside the header. */
    public final TextView titleView;
    /** Message, below the header. */
    public final TextView messageView;
    public final Button okButton;

    public MessageDialog(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth((int) (280 * density));

        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        header.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Weight 1 lets the scroll area shrink when a long message would push the button off.
        ScrollView scroll = new ScrollView(context);
        messageView = new TextView(context);
        messageView.setPadding(pad, pad, pad, pad);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        scroll.addView(messageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(scroll, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        okButton = new Button(context);
        okButton.setText("OK");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        buttonParams.setMargins(pad, 0, pad, pad / 2);
        root.addView(okButton, buttonParams);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
    }

    /** The context the dialog was built with. */
    public Context getContext() {
        return context;
    }

    /** Sets the header background colour. */
    public void setHeaderColor(int headerColor) {
        header.setBackgroundColor(headerColor);
    }

    /** Shows the dialog. */
    public void show() {
        dialog.show();
    }
}
