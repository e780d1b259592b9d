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

import i.l.a.a;

/**
 * Shows app information and opens the how-to-use screen.
 */
public class AboutFragment extends Fragment{

    public Button howToUseButton;

    @Override
    public void a(Context context) {
        super.a(context);
    }

    @Override
    public void z() {
        // marks the lifecycle call as handled without calling super
        F = true;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_the_app, parent, false);
        // This title is replaced by the string set when the activity is created.
        h().setTitle("How To Use App");
        howToUseButton = rootView.findViewById(R.id.howtouse_button);
        howToUseButton.setOnClickListener(view -> {
            // Adds the new screen to the back stack, so Back returns here.
            i.l.a.r transaction = new a(s);
            transaction.a(R.id.main_container, new HowToUseFragment());
            transaction.a((String) null);
            transaction.a();
        });
        return rootView;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // The action bar may be absent, so it is checked before the title is set.
        if(((MainActivity)h()).j() != null)
            ((MainActivity)h())
                .j().a(r().getString(R.string.About_WASHApp));
    }
}
