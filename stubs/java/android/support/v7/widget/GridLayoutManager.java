package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's GridLayoutManager; RecyclerView lays out one column. */
public class GridLayoutManager extends LinearLayoutManager {

    /**
     * Takes no span count, unlike the real class, whose constructors all take one.
     */
    public GridLayoutManager(Context context) {
        super(context);
    }
}
