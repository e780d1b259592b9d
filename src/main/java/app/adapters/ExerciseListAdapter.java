/*
 * Shows exercise records as cards in a RecyclerView, each with the exercise name and activity
 * type. One click listener serves every card, and binding puts the exercise's URL in the card's
 * tag so the listener receives it through the clicked view. The list field is public and can be
 * swapped, after which the adapter has to be notified that its data changed.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.model.ExerciseRes;

import java.util.List;

public class ExerciseListAdapter extends RecyclerView.Adapter {

    public List<ExerciseRes> exercises;
    public View.OnClickListener clickListener;

    public ExerciseListAdapter(Context context, List<ExerciseRes> exercises, View.OnClickListener clickListener) {
        this.exercises = exercises;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as zero rows.
        if (exercises != null && exercises.size() > 0) {
            return exercises.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_list_item, parent, false);
        // The listener goes on the card view, the same view that carries the URL tag, so the view
        // passed to onClick is the one holding the tag.
        itemView.findViewById(R.id.card_view_click).setOnClickListener(clickListener);
        return new ExerciseItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExerciseItemViewHolder exerciseItemViewHolder = (ExerciseItemViewHolder) holder;
        ExerciseRes exercise = exercises.get(position);
        exerciseItemViewHolder.nameView.setText(exercise.getExerciseName());
        exerciseItemViewHolder.typeView.setText(exercise.getActivityType());
        // Rebinding overwrites the tag, so a recycled card carries its current exercise's URL.
        exerciseItemViewHolder.cardView.setTag(exercise.getExerciseUrl());
    }

    public class ExerciseItemViewHolder extends RecyclerView.ViewHolder {

        public TextView typeView;
        public TextView nameView;
        public CardView cardView;

        public ExerciseItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.exercise_name);
            typeView = itemView.findViewById(R.id.exercise_type);
            cardView = itemView.findViewById(R.id.card_view_click);
        }
    }
}
