package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's LinearLayoutManager: RecyclerView's vertical list. */
public class LinearLayoutManager extends RecyclerView.h {

    public LinearLayoutManager(Context context) {
    }

    /** findLastVisibleItemPosition */
    public int m() {
        return recyclerView == null ? -1 : recyclerView.lastVisiblePosition();
    }
}
