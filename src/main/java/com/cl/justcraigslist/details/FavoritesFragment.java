/*
 * Shows the favourite listings handed to newInstance in a vertical RecyclerView through a
 * GalleryAdapter, which also gets the activity as its FragmentListener. The list goes through the
 * argument Bundle and is read back in onCreate, before onCreateView needs it. When the list is
 * empty, a no-favourites message is made visible.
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
import com.cl.justcraigslist.adapter.GalleryAdapter;
import com.cl.justcraigslist.callback.FragmentListener;
import com.cl.justcraigslist.util.Listing;

import java.io.Serializable;
import java.util.List;

/**
 * The kept listings, starred; a tap opens the ad starred, so that its button removes it.
 */
public class FavoritesFragment extends Fragment {

    /**
     * Taken from onAttach and used for the layout manager and the adapter.
     */
    Context context;
    List<Listing> favorites;

    public static FavoritesFragment newInstance(List<Listing> favorites) {
        FavoritesFragment fragment = new FavoritesFragment();
        Bundle args = new Bundle();
        // The cast requires the caller's List to be Serializable, for example an ArrayList; any
        // other list fails here with a ClassCastException.
        args.putSerializable("favorites", (Serializable) favorites);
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
        // Unchecked cast back to the list stored by newInstance.
        favorites = (List<Listing>) getArguments().getSerializable("favorites");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favorites, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_favorites);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The hosting activity must implement FragmentListener, or this cast throws. The true flag
        // is passed to GalleryAdapter as its first argument.
        recyclerView.setAdapter(new GalleryAdapter(true, favorites, context, (FragmentListener) getActivity()));
        // The adapter is set even for an empty list; the message is only shown on top of it.
        if (favorites.size() == 0) {
            rootView.findViewById(R.id.tv_no_favorites).setVisibility(View.VISIBLE);
        }
        return rootView;
    }
}
