/*
 * Drives infinite scrolling for a RecyclerView. On each scroll it compares the last visible
 * position and the item count with its saved state, and calls the subclass's onLoadMore for the
 * next page. The loading flag stays set from a request until the item count grows, which stops
 * repeat requests. A shrinking count restarts paging, and resetState clears the state when the
 * list is replaced.
 */
package com.cl.justcraigslist.scroll;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public abstract class ScrollListener extends RecyclerView.OnScrollListener {
    /**
     * A page is requested once the last visible position plus this value exceeds the item count.
     */
    private int visibleThreshold = 20;
    private int currentPage = 0;
    private int previousTotal = 0;
    /**
     * Starts true, so nothing loads until the first items arrive.
     */
    private boolean loading = true;
    private int startingPage = 0;
    RecyclerView.LayoutManager layoutManager;

    public ScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Returns the largest entry, or 0 for an empty array; [3, 7, 5] gives 7.
     */
    public int findMaxPosition(int[] positions) {
        int maxPosition = 0;

        for (int i = 0; i < positions.length; i++) {
            if (i == 0) {
                maxPosition = positions[i];
            } else if (positions[i] > maxPosition) {
                maxPosition = positions[i];
            }
        }

        return maxPosition;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();

        int lastVisibleItemPosition = 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = findMaxPosition(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // A smaller count means the list was cleared or replaced, so paging restarts; an empty
        // list waits for new items.
        if (totalItemCount < previousTotal) {
            this.currentPage = this.startingPage;
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // Growth past the last seen count means the requested page has arrived.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Request the next page once the last visible item is within the threshold of the end
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            // With 40 items and last visible position 21, 21 + 20 = 41 exceeds 40, so page 1 is
            // requested and loading holds until the count passes 40.
            currentPage++;
            onLoadMore(currentPage, totalItemCount, recyclerView);
            loading = true;
        }

    }

    public void resetState() {
        this.currentPage = this.startingPage;
        this.previousTotal = 0;
        this.loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
