/*
 * Binds a list of class-name strings to a RecyclerView, one row per string. Each row's root view
 * gets the single click listener passed in. Binding stores the row's position in that view's tag,
 * so the listener can tell which row was tapped.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenravik.sardwash.R;

import java.util.List;

public class ClassListAdapter extends RecyclerView.Adapter {

    public List<String> classNames;
    public View.OnClickListener clickListener;

    public ClassListAdapter(Context context, List<String> classNames, View.OnClickListener listener) {
        this.classNames = classNames;
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so the list may stay null until data
        // arrives.
        if (classNames != null && classNames.size() > 0) {
            return classNames.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.class_list_item, parent, false);
        // The listener is attached once, when the row is created, not on each bind; rows differ
        // only by their tags.
        itemView.findViewById(R.id.rootLayout).setOnClickListener(clickListener);
        return new ClassItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClassItemViewHolder viewHolder = (ClassItemViewHolder) holder;
        String className = classNames.get(position);
        viewHolder.nameView.setText(className);
        viewHolder.rootView.setTag(viewHolder.getAdapterPosition());
    }

    public class ClassItemViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public View rootView;

        public ClassItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nameTxt);
            rootView = itemView.findViewById(R.id.rootLayout);
        }
    }
}
