/*
 * Gives each grid item the same padding on all four sides, so adjacent items sit twice spacing
 * apart; for example, 3 px on each side gives 6 px gaps.
 */
package app.ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
