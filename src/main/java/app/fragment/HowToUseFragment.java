/*
 * Lists five usage questions as tappable text views; tapping one opens a message dialog whose
 * title is the question and whose body is its answer, both read from string resources. onCreate
 * sets the action bar title, and onCreateView binds the five views with this fragment as their
 * click listener. onClick maps each view id to its question and answer pair and hands them to
 * showAnswerDialog.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.activity.MainActivity;

import dialogs.MessageDialog;

public class HowToUseFragment extends Fragment implements View.OnClickListener {
    /**
     * Each field holds one question view, bound in onCreateView; its id decides which answer
     * onClick shows.
     */
    public TextView stepOne, stepTwo, stepThree, stepFour, stepFive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_how_to_use, container, false);

        stepOne = v.findViewById(R.id.howtouse_one);
        stepTwo = v.findViewById(R.id.howtouse_two);
        stepThree = v.findViewById(R.id.howtouse_three);
        stepFour = v.findViewById(R.id.howtouse_four);
        stepFive = v.findViewById(R.id.howtouse_five);

        stepOne.setOnClickListener(this);
        stepTwo.setOnClickListener(this);
        stepThree.setOnClickListener(this);
        stepFour.setOnClickListener(this);
        stepFive.setOnClickListener(this);

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be MainActivity, and any other host throws
        // ClassCastException; the title is set only when a support action bar exists.
        if (((MainActivity) getActivity()).getSupportActionBar() != null)
            ((MainActivity) getActivity()).getSupportActionBar().setTitle(getResources()
                    .getString(R.string.how_to_use_app_title));
    }

    @Override
    public void onClick(View v) {
        // Ids other than the five step views fall through without opening a dialog.
        switch (v.getId()) {
            case R.id.howtouse_one:
                showAnswerDialog(getResources().getString(R.string.how_to_use_app_one),
                        getResources().getString(R.string.how_to_use_app_one_ans));
                break;
            case R.id.howtouse_two:
                showAnswerDialog(getResources().getString(R.string.how_to_use_app_two),
                        getResources().getString(R.string.how_to_use_app_two_ans));
                break;
            case R.id.howtouse_three:
                showAnswerDialog(getResources().getString(R.string.how_to_use_app_three),
                        getResources().getString(R.string.how_to_use_app_three_ans));
                break;
            case R.id.howtouse_four:
                showAnswerDialog(getResources().getString(R.string.how_to_use_app_four),
                        getResources().getString(R.string.how_to_use_app_four_ans));
                break;
            case R.id.howtouse_five:
                showAnswerDialog(getResources().getString(R.string.how_to_use_app_five),
                        getResources().getString(R.string.how_to_use_app_five_ans));
                break;
        }
    }

    /**
     * A new dialog is built on every call. The title and message views are made visible explicitly
     * before their text is set, and the header uses the primary colour with white title text. Both
     * colours are resolved against the dialog's own context.
     */
    public final void showAnswerDialog(String question, String answer) {
        MessageDialog dialog = new MessageDialog(getContext());
        dialog.setHeaderColor(ContextCompat.getColor(dialog.getContext(), R.color.colorPrimary));
        dialog.titleView.setVisibility(View.VISIBLE);
        dialog.titleView.setText(question);
        dialog.titleView.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.colorWhite));

        dialog.messageView.setVisibility(View.VISIBLE);
        dialog.messageView.setText(answer);
        dialog.show();
    }
}
