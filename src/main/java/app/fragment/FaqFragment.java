/*
 * Shows a list of FAQ questions and opens a dialog with a question's title and answer when one is
 * tapped. onCreate sets the action bar title first and requires a MainActivity host. onCreateView
 * inflates the layout, looks up 34 question TextViews and registers the fragment itself as their
 * click listener. onClick maps the tapped view's id to a pair of string resources and passes them
 * to showAnswer, which builds and shows a MessageDialog.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.activity.MainActivity;

import androidx.core.content.ContextCompat;

import dialogs.MessageDialog;

/**
 * Implements View.OnClickListener so that one onClick method serves all 34 question views instead
 * of a separate lambda per view.
 */
public class FaqFragment extends Fragment implements View.OnClickListener{

    /**
     * One field per question row: tvfaq1 to tvfaq25 and tvfaqa1 to tvfaqa9. They are assigned only
     * in onCreateView, so they are null before the view exists and keep pointing at the old views
     * after it is destroyed, until onCreateView runs again.
     */
    public TextView faq1View, faq2View, faq3View, faq4View, faq5View, faq6View,
            faq7View, faq8View, faq9View, faq10View, faq11View, faq12View, faq13View, faq14View, faq15View,
            faq16View, faq17View, faq18View, faq19View, faq20View, faq21View, faq22View, faq23View, faq24View,
            faq25View, faqA1View, faqA2View, faqA3View, faqA4View, faqA5View, faqA6View,
            faqA7View, faqA8View, faqA9View;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to parent itself.
        View rootView = inflater.inflate(R.layout.fragment_faqs, parent, false);
        // Each lookup must find its id in fragment_faqs; a missing id leaves the field null, and
        // the matching setOnClickListener call below then throws a NullPointerException.
        faq1View = rootView.findViewById(R.id.tvfaq1);
        faq2View = rootView.findViewById(R.id.tvfaq2);
        faq3View= rootView.findViewById(R.id.tvfaq3);
        faq4View = rootView.findViewById(R.id.tvfaq4);
        faq5View = rootView.findViewById(R.id.tvfaq5);
        faq6View = rootView.findViewById(R.id.tvfaq6);
        faq7View = rootView.findViewById(R.id.tvfaq7);
        faq8View = rootView.findViewById(R.id.tvfaq8);
        faq9View = rootView.findViewById(R.id.tvfaq9);
        faq10View = rootView.findViewById(R.id.tvfaq10);
        faq11View= rootView.findViewById(R.id.tvfaq11);
        faq12View = rootView.findViewById(R.id.tvfaq12);
        faq13View = rootView.findViewById(R.id.tvfaq13);
        faq14View = rootView.findViewById(R.id.tvfaq14);
        faq15View = rootView.findViewById(R.id.tvfaq15);
        faq16View = rootView.findViewById(R.id.tvfaq16);
        faq17View= rootView.findViewById(R.id.tvfaq17);
        faq18View = rootView.findViewById(R.id.tvfaq18);
        faq19View = rootView.findViewById(R.id.tvfaq19);
        faq20View = rootView.findViewById(R.id.tvfaq20);
        faq21View= rootView.findViewById(R.id.tvfaq21);
        faq22View = rootView.findViewById(R.id.tvfaq22);
        faq23View = rootView.findViewById(R.id.tvfaq23);
        faq24View = rootView.findViewById(R.id.tvfaq24);
        faq25View = rootView.findViewById(R.id.tvfaq25);
        // The second group, tvfaqa1 to tvfaqa9, is looked up and registered just like the numbered
        // group; only the shape of its string keys differs, as onClick shows.
        faqA1View = rootView.findViewById(R.id.tvfaqa1);
        faqA2View = rootView.findViewById(R.id.tvfaqa2);
        faqA3View= rootView.findViewById(R.id.tvfaqa3);
        faqA4View = rootView.findViewById(R.id.tvfaqa4);
        faqA5View = rootView.findViewById(R.id.tvfaqa5);
        faqA6View = rootView.findViewById(R.id.tvfaqa6);
        faqA7View = rootView.findViewById(R.id.tvfaqa7);
        faqA8View = rootView.findViewById(R.id.tvfaqa8);
        faqA9View = rootView.findViewById(R.id.tvfaqa9);
        // Every question uses this fragment as the same listener, so onClick tells them apart only
        // by view id. A view added to the layout needs both a registration line here and a case in
        // onClick, or taps on it do nothing.
        faq1View.setOnClickListener(this);
        faq2View.setOnClickListener(this);
        faq3View.setOnClickListener(this);
        faq4View.setOnClickListener(this);
        faq5View.setOnClickListener(this);
        faq6View.setOnClickListener(this);
        faq7View.setOnClickListener(this);
        faq8View.setOnClickListener(this);
        faq9View.setOnClickListener(this);
        faq10View.setOnClickListener(this);
        faq11View.setOnClickListener(this);
        faq12View.setOnClickListener(this);
        faq13View.setOnClickListener(this);
        faq14View.setOnClickListener(this);
        faq15View.setOnClickListener(this);
        faq16View.setOnClickListener(this);
        faq17View.setOnClickListener(this);
        faq18View.setOnClickListener(this);
        faq19View.setOnClickListener(this);
        faq20View.setOnClickListener(this);
        faq21View.setOnClickListener(this);
        faq22View.setOnClickListener(this);
        faq23View.setOnClickListener(this);
        faq24View.setOnClickListener(this);
        faq25View.setOnClickListener(this);
        faqA1View.setOnClickListener(this);
        faqA2View.setOnClickListener(this);
        faqA3View.setOnClickListener(this);
        faqA4View.setOnClickListener(this);
        faqA5View.setOnClickListener(this);
        faqA6View.setOnClickListener(this);
        faqA7View.setOnClickListener(this);
        faqA8View.setOnClickListener(this);
        faqA9View.setOnClickListener(this);
        // Returned with all 34 listeners attached, so any question is tappable as soon as the view
        // is shown.
        return rootView;
    }

    /**
     * A new MessageDialog is built on every call, and nothing is cached between taps. getContext()
     * must be non-null, which holds while the fragment is attached, as it is when a click arrives.
     */
    public final void showAnswer(String title, String description){
        MessageDialog dialog = new MessageDialog(getContext());
        // The header uses colorPrimary and the title text uses colorWhite, giving white title text
        // on the primary-coloured header. Both colours are resolved through the dialog's own
        // context.
        dialog.setHeaderColor(ContextCompat.getColor(dialog.getContext(), R.color.colorPrimary));
        // titleView and messageView are public fields of MessageDialog that are set directly here.
        // Both are switched to VISIBLE so neither depends on the dialog's starting visibility.
        dialog.titleView.setVisibility(View.VISIBLE);
        dialog.titleView.setText(title);
        dialog.titleView.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.colorWhite));
        dialog.messageView.setVisibility(View.VISIBLE);
        dialog.messageView.setText(description);
        // show() comes last, so the dialog appears already filled with title and answer.
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check guards a host whose theme provides no support action bar.
        if (((MainActivity)getActivity()).getSupportActionBar() != null)
            ((MainActivity)getActivity())
                .getSupportActionBar().setTitle(getResources().getString(R.string.faq_s));
    }

    @Override
    public void onClick(View view) {
        // Both start null, but every case assigns them before calling showAnswer. An id with no
        // case falls through the switch and shows nothing; every view registered above has a case.
        String title = null, description = null;
        int id = view.getId();
        // The switch compiles only because these R.id values are constants. Each case reads its
        // question and answer strings from resources at tap time, so they follow the current
        // locale.
        switch (id) {
            //faq 1 and 11
            case R.id.tvfaq1:
            // tvfaq11 shares this case, so tapping question 11 opens the faq_1 title and answer;
            // R.string.faq_11 is not read anywhere in this method.
            case R.id.tvfaq11:
                title = getResources().getString(R.string.faq_1);
                description = getResources().getString(R.string.faq_1_ans);
                // Each case calls showAnswer itself and then breaks, so exactly one dialog opens
                // per tap.
                showAnswer(title, description);
                break;

            //faq 2
            case R.id.tvfaq2:
                // From here each case follows the same pattern: question N reads faq_N for the
                // dialog title and faq_N_ans for its body.
                title = getResources().getString(R.string.faq_2);
                description = getResources().getString(R.string.faq_2_ans);
                showAnswer(title, description);
                break;

            //faq3
            case R.id.tvfaq3:
                title = getResources().getString(R.string.faq_3);
                description = getResources().getString(R.string.faq_3_ans);
                showAnswer(title, description);
                break;

            //faq4
            case R.id.tvfaq4:
                title = getResources().getString(R.string.faq_4);
                description = getResources().getString(R.string.faq_4_ans);
                showAnswer(title, description);
                break;

            //faq5
            case R.id.tvfaq5:
                title = getResources().getString(R.string.faq_5);
                description = getResources().getString(R.string.faq_5_ans);
                showAnswer(title, description);
                break;

            //faq6
            case R.id.tvfaq6:
                title = getResources().getString(R.string.faq_6);
                description = getResources().getString(R.string.faq_6_ans);
                showAnswer(title, description);
                break;

            //faq7
            case R.id.tvfaq7:
                title = getResources().getString(R.string.faq_7);
                description = getResources().getString(R.string.faq_7_ans);
                showAnswer(title, description);
                break;

            //faq8
            case R.id.tvfaq8:
                title = getResources().getString(R.string.faq_8);
                description = getResources().getString(R.string.faq_8_ans);
                showAnswer(title, description);
                break;

            //faq9
            case R.id.tvfaq9:
                title = getResources().getString(R.string.faq_9);
                description = getResources().getString(R.string.faq_9_ans);
                showAnswer(title, description);
                break;

            //faq10
            case R.id.tvfaq10:
                // No case for 11 follows 10 because tvfaq11 is already handled together with
                // tvfaq1 at the top, and Java rejects a repeated case label.
                title = getResources().getString(R.string.faq_10);
                description = getResources().getString(R.string.faq_10_ans);
                showAnswer(title, description);
                break;

            //faq12
            case R.id.tvfaq12:
                title = getResources().getString(R.string.faq_12);
                description = getResources().getString(R.string.faq_12_ans);
                showAnswer(title, description);
                break;

            //faq13
            case R.id.tvfaq13:
                title = getResources().getString(R.string.faq_13);
                description = getResources().getString(R.string.faq_13_ans);
                showAnswer(title, description);
                break;

            //faq14
            case R.id.tvfaq14:
                title = getResources().getString(R.string.faq_14);
                description = getResources().getString(R.string.faq_14_ans);
                showAnswer(title, description);
                break;

            //faq15
            case R.id.tvfaq15:
                title = getResources().getString(R.string.faq_15);
                description = getResources().getString(R.string.faq_15_ans);
                showAnswer(title, description);
                break;

            //faq16
            case R.id.tvfaq16:
                title = getResources().getString(R.string.faq_16);
                description = getResources().getString(R.string.faq_16_ans);
                showAnswer(title, description);
                break;

            //faq17
            case R.id.tvfaq17:
                title = getResources().getString(R.string.faq_17);
                description = getResources().getString(R.string.faq_17_ans);
                showAnswer(title, description);
                break;

            //faq18
            case R.id.tvfaq18:
                title = getResources().getString(R.string.faq_18);
                description = getResources().getString(R.string.faq_18_ans);
                showAnswer(title, description);
                break;

            //faq19
            case R.id.tvfaq19:
                title = getResources().getString(R.string.faq_19);
                description = getResources().getString(R.string.faq_19_ans);
                showAnswer(title, description);
                break;

            //faq20
            case R.id.tvfaq20:
                title = getResources().getString(R.string.faq_20);
                description = getResources().getString(R.string.faq_20_ans);
                showAnswer(title, description);
                break;

            //faq21
            case R.id.tvfaq21:
                title = getResources().getString(R.string.faq_21);
                description = getResources().getString(R.string.faq_21_ans);
                showAnswer(title, description);
                break;

            //faq22
            case R.id.tvfaq22:
                title = getResources().getString(R.string.faq_22);
                description = getResources().getString(R.string.faq_22_ans);
                showAnswer(title, description);
                break;

            //faq23
            case R.id.tvfaq23:
                title = getResources().getString(R.string.faq_23);
                description = getResources().getString(R.string.faq_23_ans);
                showAnswer(title, description);
                break;

            //faq24
            case R.id.tvfaq24:
                title = getResources().getString(R.string.faq_24);
                description = getResources().getString(R.string.faq_24_ans);
                showAnswer(title, description);
                break;

            //faq25
            case R.id.tvfaq25:
                // tvfaq25 closes the numbered group; the numbered strings read in this switch run
                // from faq_1 to faq_25, except faq_11.
                title = getResources().getString(R.string.faq_25);
                description = getResources().getString(R.string.faq_25_ans);
                showAnswer(title, description);
                break;

            //faq1a
            case R.id.tvfaqa1:
                // The second group's ids put the letter first (tvfaqa1), while their string keys
                // put it after the number (faq_1a, faq_1a_ans). Keep that pairing when adding a
                // question to this group.
                title = getResources().getString(R.string.faq_1a);
                description = getResources().getString(R.string.faq_1a_ans);
                showAnswer(title, description);
                break;

            //faq2a
            case R.id.tvfaqa2:
                title = getResources().getString(R.string.faq_2a);
                description = getResources().getString(R.string.faq_2a_ans);
                showAnswer(title, description);
                break;

            //faq3a
            case R.id.tvfaqa3:
                title = getResources().getString(R.string.faq_3a);
                description = getResources().getString(R.string.faq_3a_ans);
                showAnswer(title, description);
                break;

            //faq4a
            case R.id.tvfaqa4:
                title = getResources().getString(R.string.faq_4a);
                description = getResources().getString(R.string.faq_4a_ans);
                showAnswer(title, description);
                break;

            //faq5a
            case R.id.tvfaqa5:
                title = getResources().getString(R.string.faq_5a);
                description = getResources().getString(R.string.faq_5a_ans);
                showAnswer(title, description);
                break;

            //faq6a
            case R.id.tvfaqa6:
                title = getResources().getString(R.string.faq_6a);
                description = getResources().getString(R.string.faq_6a_ans);
                showAnswer(title, description);
                break;

            //faq7a
            case R.id.tvfaqa7:
                title = getResources().getString(R.string.faq_7a);
                description = getResources().getString(R.string.faq_7a_ans);
                showAnswer(title, description);
                break;

            //faq8a
            case R.id.tvfaqa8:
                title = getResources().getString(R.string.faq_8a);
                description = getResources().getString(R.string.faq_8a_ans);
                showAnswer(title, description);
                break;

            //faq9a
            case R.id.tvfaqa9:
                // This is the last case. A new question needs its own case here, plus a field, a
                // lookup and a listener registration in onCreateView, and both of its strings in
                // the resources.
                title = getResources().getString(R.string.faq_9a);
                description = getResources().getString(R.string.faq_9a_ans);
                showAnswer(title, description);
                break;

        }
    }
}
