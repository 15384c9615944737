package android.support.v7.widget;

/** Stand-in for the support library's StaggeredGridLayoutManager; RecyclerView lays out one span. */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Ignores into and returns one entry; the real one fills into with one entry per span.
     */
    public int[] findLastVisibleItemPositions(int[] into) {
        return new int[]{recyclerView == null ? -1 : recyclerView.lastVisiblePosition()};
    }
}
