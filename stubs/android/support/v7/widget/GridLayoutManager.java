package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's grid layout: the span count is the number of columns. */
public class GridLayoutManager extends RecyclerView.LayoutManager {

    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
