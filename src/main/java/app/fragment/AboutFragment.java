/*
 * Shows the about-the-app screen inside MainActivity and, from its button, stacks HowToUseFragment
 * over it. onCreate sets the action bar title to the About string, then onCreateView inflates the
 * layout, sets the activity title and wires the button. The host activity must be a MainActivity
 * or the cast in onCreate throws.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.activity.MainActivity;


public class AboutFragment extends Fragment{

    public Button howToUseButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_the_app, parent, false);
        // Runs after onCreate, so this activity title is set later than the action bar title set
        // there.
        getActivity().setTitle("How To Use App");
        howToUseButton = rootView.findViewById(R.id.howtouse_button);
        howToUseButton.setOnClickListener(view -> {
            androidx.fragment.app.FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            // add rather than replace keeps this fragment in main_container underneath, and
            // addToBackStack lets Back pop the how-to screen and return here.
            transaction.add(R.id.main_container, new HowToUseFragment());
            transaction.addToBackStack(null);
            transaction.commit();
        });
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check covers a host theme with no support action bar; the cast itself still
        // needs a MainActivity.
        if(((MainActivity)getActivity()).getSupportActionBar() != null)
            ((MainActivity)getActivity())
                .getSupportActionBar().setTitle(getResources().getString(R.string.About_WASHApp));
    }
}
