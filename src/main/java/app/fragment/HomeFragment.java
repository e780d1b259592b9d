/*
 * Shows the home menu of four cards, a gallery area and an exit button, and forwards each tap to
 * the host activity as the tapped view's resource id. onAttach requires the host to implement
 * OnHomeActionListener and keeps it in listener until onDetach clears it, so taps reach the host
 * only while the fragment is attached. onCreate sets the action bar title to the app name.
 * onCreateView wires every clickable view to this fragment and plays slide_down on the four cards.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.activity.MainActivity;

public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach and cleared in onDetach; onClick calls it without a null check.
     */
    public OnHomeActionListener listener;
    public Button exitButton;
    public CardView aboutCard,qrCard,resourceCard,faqCard;
    public LinearLayout galleryTouch;

    /**
     * Implemented by the host activity; the id passed is the layout id of the tapped view, so the
     * host tells options apart by those ids.
     */
    public interface OnHomeActionListener {
        void onOptionSelected(int id);
    }

    public HomeFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        aboutCard = v.findViewById(R.id.cardView_aboutTheApp);
        resourceCard = v.findViewById(R.id.cardView_eresourse);
        qrCard = v.findViewById(R.id.cardView_qrcodeScanner);
        faqCard = v.findViewById(R.id.cardView_faqs);
        exitButton =  v.findViewById(R.id.button_exit);
        galleryTouch = v.findViewById(R.id.gallery_touch);

        aboutCard.setOnClickListener(this);
        resourceCard.setOnClickListener(this);
        qrCard.setOnClickListener(this);
        faqCard.setOnClickListener(this);
        galleryTouch.setOnClickListener(this);
        exitButton.setOnClickListener(this);

        // The slide_up result is loaded and dropped, so only slide_down is ever played.
        Animation slideDown = AnimationUtils.loadAnimation(getContext(),
                R.anim.slide_down);
        AnimationUtils.loadAnimation(getContext(),
                R.anim.slide_up);

        // One Animation instance drives all four cards, so they move in step.
        aboutCard.startAnimation(slideDown);
        resourceCard.startAnimation(slideDown);
        qrCard.startAnimation(slideDown);
        faqCard.startAnimation(slideDown);
        return v;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throwing here makes a host without the interface fail on attach rather than on the first
        // tap.
        if (context instanceof HomeFragment.OnHomeActionListener) {
            listener = (HomeFragment.OnHomeActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnHomeFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (((MainActivity) getActivity()).getSupportActionBar() != null)
            ((MainActivity) getActivity()).getSupportActionBar().setTitle(getResources()
                    .getString(R.string.app_name));
    }

    @Override
    public void onClick(View v) {
        // Each case passes on the id it matched, so the host gets exactly the tapped view's id; a
        // view id with no case is ignored.
        switch (v.getId()){
            case R.id.cardView_aboutTheApp:
                listener.onOptionSelected(R.id.cardView_aboutTheApp);
                break;
            case R.id.cardView_eresourse:
                listener.onOptionSelected(R.id.cardView_eresourse);
                break;
            case R.id.cardView_qrcodeScanner:
                listener.onOptionSelected(R.id.cardView_qrcodeScanner);
                break;
            case R.id.cardView_faqs:
                listener.onOptionSelected(R.id.cardView_faqs);
                break;
            case R.id.button_exit:
                listener.onOptionSelected(R.id.button_exit);
                break;
            case R.id.gallery_touch:
                listener.onOptionSelected(R.id.gallery_touch);
        }
    }
}
