/*
 * The listener runs on a fake LinearLayoutManager whose item count and last visible position come
 * from two fields. Its onLoadMore records each page number it is given.
 */
package com.cl.justcraigslist.scroll;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Paging: the next page is asked for once near the end, and again only after the list grew. */
public class ScrollListenerTest {
    int total;
    int lastVisible;
    final List<Integer> pagesAsked = new ArrayList<>();

    final ScrollListener listener = new ScrollListener(new LinearLayoutManager(null) {
        @Override
        public int getItemCount() {
            return total;
        }

        @Override
        public int findLastVisibleItemPosition() {
            return lastVisible;
        }
    }) {
        @Override
        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            pagesAsked.add(page);
        }
    };

    private void scrollTo(int totalItems, int lastVisibleItem) {
        total = totalItems;
        lastVisible = lastVisibleItem;
        // Each call is one downward scroll of 10 with the layout manager reporting the new totals.
        listener.onScrolled(null, 0, 10);
    }

    @Test
    public void asksOncePerGrowthNearTheEndAndStartsAgainWhenTheListShrinks() {
        // Trace: at 99 of 120 nothing is asked; by 119 page 1 is asked once; growth to 130 asks
        // page 2; the shrink to 40 asks nothing, and growth from 40 to 50 starts again at page 1.
        scrollTo(120, 99);
        assertEquals(List.of(), pagesAsked);
        scrollTo(120, 101);
        scrollTo(120, 119);
        assertEquals(List.of(1), pagesAsked);
        scrollTo(130, 111);
        assertEquals(List.of(1, 2), pagesAsked);

        scrollTo(40, 39);
        assertEquals(List.of(1, 2), pagesAsked);
        scrollTo(50, 45);
        assertEquals(List.of(1, 2, 1), pagesAsked);
    }
}
