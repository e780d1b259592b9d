/*
 * A RecyclerView that gives grid layout animations the row and column of each child, so a
 * GridLayoutAnimationController set on it can stagger items by their grid position. When no
 * adapter is set or the layout manager is not a GridLayoutManager, the default per-index
 * parameters are used instead.
 */
package com.zenravik.sardwash.base.recyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {
    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        LayoutManager lm = getLayoutManager();
        if (getAdapter() == null || !(lm instanceof GridLayoutManager)) {
            super.attachLayoutAnimationParameters(child, params, index, count);
            return;
        }
        // Existing parameters on the child are reused and expected to be the grid type; new ones
        // are created only when none are attached.
        GridLayoutAnimationController.AnimationParameters animParams = (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
        if (animParams == null) {
            animParams = new GridLayoutAnimationController.AnimationParameters();
            params.layoutAnimationParameters = animParams;
        }
        animParams.count = count;
        animParams.index = index;
        animParams.columnsCount = ((GridLayoutManager) lm).getSpanCount();
        // Integer division: 9 items in 3 columns give 3 rows, and 10 items still give 3.
        animParams.rowsCount = count / animParams.columnsCount;
        // Positions are counted from the last child backwards. With count 9 and 3 columns, index 0
        // has inverted index 8 and gets column 2-2=0, row 2-2=0; index 4 gets column 1, row 1; and
        // index 8 gets column 2, row 2.
        final int invertedIndex = count - 1 - index;
        animParams.column = animParams.columnsCount - 1 - (invertedIndex % animParams.columnsCount);
        animParams.row = animParams.rowsCount - 1 - invertedIndex / animParams.columnsCount;
    }
}
