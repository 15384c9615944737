/*
 * Lists the saved searches handed to newInstance in a vertical RecyclerView through a
 * SavedSearchAdapter. The adapter's listener is the hosting activity, cast to FragmentListener.
 * The list is passed in the argument Bundle and read back in onCreate. An empty list makes a
 * no-saved-searches message visible.
 */
package com.cl.justcraigslist.details;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cl.justcraigslist.R;
import com.cl.justcraigslist.adapter.SavedSearchAdapter;
import com.cl.justcraigslist.callback.FragmentListener;
import com.cl.justcraigslist.model.SavedSearch;

import java.util.ArrayList;

/**
 * The saved searches; a tap on one runs it again on the results screen.
 */
public class SearchResultsFragment extends Fragment {

    Context context;
    ArrayList<SavedSearch> searches;

    /**
     * Taking an ArrayList lets putSerializable accept the list with no cast, unlike
     * FavoritesFragment's List parameter.
     */
    public static SearchResultsFragment newInstance(ArrayList<SavedSearch> searches) {
        SearchResultsFragment fragment = new SearchResultsFragment();
        Bundle args = new Bundle();
        args.putSerializable("searches", searches);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast back to the ArrayList stored by newInstance.
        searches = (ArrayList<SavedSearch>) getArguments().getSerializable("searches");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_results, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_saved);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SavedSearchAdapter adapter = new SavedSearchAdapter(context, searches);
        // The listener is set before the adapter is attached; the activity must implement
        // FragmentListener or the cast throws.
        adapter.setListener((FragmentListener) getActivity());
        recyclerView.setAdapter(adapter);
        // The adapter stays attached when the list is empty; the message is only made visible over
        // it.
        if (searches.size() == 0) {
            rootView.findViewById(R.id.tv_no_saved).setVisibility(View.VISIBLE);
        }
        return rootView;
    }
}
