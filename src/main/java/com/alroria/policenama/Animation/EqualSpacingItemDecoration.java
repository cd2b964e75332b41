package com.alroria.policenama.Animation;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps around the items of a linear list: every item gets the spacing before it and the
 * last item also after it, so all gaps match. Mode 0 lays the gaps out for a horizontal list; the
 * callers pass 0 only, and any other mode is treated as vertical.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int spacing;
    private int displayMode;

    /**
     * @param spacing     Pixel size
     * @param displayMode 0 horizontal, 1 vertical
     */
    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int itemCount = state.getItemCount();
        // A view with no adapter position (-1) counts as last only when the item count is 0.
        boolean isLast = position == itemCount - 1;

        if (displayMode == HORIZONTAL) {
            // Example: with spacing 8, each item gets 8 before it and only the last gets 8 after
            // it. Every gap between items is then 8 wide, not 16.
            outRect.left = spacing;
            outRect.right = isLast ? spacing : 0;
            outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.top = spacing;
            outRect.bottom = isLast ? spacing : 0;
        }
    }
}
