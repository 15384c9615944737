package android.support.v7.widget;

/** Stand-in for the support library's StaggeredGridLayoutManager; RecyclerView lays out one span. */
public class StaggeredGridLayoutManager extends RecyclerView.h {

    /** findLastVisibleItemPositions */
    public int[] a(int[] into) {
        return new int[]{recyclerView == null ? -1 : recyclerView.lastVisiblePosition()};
    }
}
