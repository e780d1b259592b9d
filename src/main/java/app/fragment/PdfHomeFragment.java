/*
 * Shows a fixed list of six class names in a vertical RecyclerView and reports the tapped class to
 * the host activity by position and name. The adapter receives this fragment as its click
 * listener. onClick reads the row position from the clicked view's tag, looks up the name in
 * classNames and calls listener.onPdfClassSelected. onAttach requires the host to implement
 * OnPdfClassListener, and onDetach clears it.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ClassListAdapter;

import com.zenravik.sardwash.R;

import java.util.ArrayList;
import java.util.List;

public class PdfHomeFragment extends Fragment implements View.OnClickListener{

    public OnPdfClassListener listener;
    public RecyclerView recyclerView;
    public List<String> classNames;
    public ClassListAdapter classAdapter;
    public RecyclerView.LayoutManager layoutManager;

    public interface OnPdfClassListener {
        void onPdfClassSelected(int position,String className);
    }

    public PdfHomeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pdfhome, container, false);
        recyclerView = v.findViewById(R.id.pdfHome_recyclerview);

        // The list is rebuilt on each onCreateView, so positions 0 to 5 always map to Nursery
        // through Class 5 in that order.
        classNames = new ArrayList<>();

        classNames.add("Nursery");
        classNames.add("Class 1");
        classNames.add("Class 2");
        classNames.add("Class 3");
        classNames.add("Class 4");
        classNames.add("Class 5");

        layoutManager=new LinearLayoutManager(getActivity());

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        classAdapter = new ClassListAdapter(getContext(),
                classNames,this);
        recyclerView.setAdapter(classAdapter);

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

        if (context instanceof PdfHomeFragment.OnPdfClassListener) {
            listener = (PdfHomeFragment.OnPdfClassListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPDFHomeFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only clicks on views with the id rootLayout are handled; any other view does
            // nothing.
            case R.id.rootLayout:
                // The tag is cast to an Integer index into classNames; for example, tag 2 gives
                // "Class 2" because Nursery sits at 0.
                int position = (int) v.getTag();
                String className=classNames.get(position);
                listener.onPdfClassSelected(position,className);
                break;
        }

    }
}
