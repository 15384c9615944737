/*
 * Shows one ad in two steps. onCreateView fills the title, price and date at once from the Listing
 * in the arguments. It then starts an AsyncTask that calls CraigslistParser.parseAd on the ad's
 * URL off the main thread, and showAd fills the picture pager, description, attributes, address
 * and map link when that returns. The starred flag sets the button's job: remove the listing from
 * SavedIdsStore when set, add it otherwise. Build the fragment with newInstance so that onCreate
 * finds all three arguments.
 */
package com.cl.justcraigslist.details;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cl.justcraigslist.R;
import com.cl.justcraigslist.adapter.ImagePagerAdapter;
import com.cl.justcraigslist.favorites.SavedIdsStore;
import com.cl.justcraigslist.listener.FilterManager;
import com.cl.justcraigslist.util.AdData;
import com.cl.justcraigslist.util.CraigslistParser;
import com.cl.justcraigslist.util.Listing;

import java.util.ArrayList;

/**
 * One ad: the listing's title, price and date at once, then what CraigslistParser.parseAd reads
 * from the ad's page (pictures, description, attributes, address, map link). A starred ad was
 * opened from the favourites, so its button removes it; any other ad's button adds it.
 */
public class AdDetailsFragment extends Fragment {

    public static final String TAG = AdDetailsFragment.class.getName();

    /**
     * Set in onAttach; the button and map listeners and the picture adapter use it later, after
     * the fragment is attached.
     */
    Context context;
    boolean starred;
    String adUrl;
    Listing listing;
    View rootView;

    /**
     * The keys "starred", "adurl" and "listing" must match the ones onCreate reads back; the
     * Listing travels in the Bundle as a Serializable.
     */
    public static AdDetailsFragment newInstance(boolean starred, String adUrl, Listing listing) {
        AdDetailsFragment fragment = new AdDetailsFragment();
        Bundle args = new Bundle();
        args.putBoolean("starred", starred);
        args.putString("adurl", adUrl);
        args.putSerializable("listing", listing);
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
        starred = getArguments().getBoolean("starred");
        adUrl = getArguments().getString("adurl");
        listing = (Listing) getArguments().getSerializable("listing");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because showAd runs later, from the loader's onPostExecute, and looks up
        // its views through it.
        rootView = inflater.inflate(R.layout.fragment_ad_details, container, false);

        ((TextView) rootView.findViewById(R.id.tv_title)).setText(listing.getTitle());
        ((TextView) rootView.findViewById(R.id.tv_price)).setText(listing.getPrice());
        ((TextView) rootView.findViewById(R.id.tv_date)).setText(listing.getDate());

        final Button favoriteButton = (Button) rootView.findViewById(R.id.btn_favorite);
        favoriteButton.setText(starred ? R.string.remove_favorite : R.string.add_favorite);
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (starred) {
                    new SavedIdsStore(context).removeFavorite(listing);
                } else {
                    new SavedIdsStore(context).addFavorite(listing);
                }
                // Stores the new state on this fragment's Listing. starred itself is not flipped,
                // so the button is disabled to stop a second tap from repeating the same add or
                // remove.
                listing.favorite = !starred;
                favoriteButton.setEnabled(false);
                // The results list listens here and draws its stars again.
                FilterManager.getInstance().dispatchSelection("favorite changed: " + adUrl);
            }
        });

        // One load per view creation; the result reaches showAd on the main thread through
        // onPostExecute.
        new AdLoader().execute(adUrl);
        return rootView;
    }

    void showAd(final AdData adData) {
        ViewPager pager = (ViewPager) rootView.findViewById(R.id.pager);
        // With no picture URLs the pager is hidden rather than left empty; otherwise the adapter
        // gets its own ArrayList built from them.
        if (adData.getImageUrls().size() > 0) {
            pager.setAdapter(new ImagePagerAdapter(context, new ArrayList<String>(adData.getImageUrls())));
        } else {
            pager.setVisibility(View.GONE);
        }
        ((TextView) rootView.findViewById(R.id.tv_description)).setText(adData.getDescriptionText());
        // Null attributes leave the text view as the layout made it; otherwise they are joined one
        // per line, so ["condition: like new", "frame size: M"] becomes "condition: like
        // new\nframe size: M".
        if (adData.getAttributes() != null) {
            ((TextView) rootView.findViewById(R.id.tv_attributes)).setText(TextUtils.join("\n", adData.getAttributes()));
        }
        ((TextView) rootView.findViewById(R.id.tv_address)).setText(adData.getAddress());

        TextView mapLink = (TextView) rootView.findViewById(R.id.tv_map);
        // The link is made visible and clickable only when the page gave a map URL; a tap opens
        // that URL with ACTION_VIEW.
        if (adData.getMapUrl() != null) {
            mapLink.setVisibility(View.VISIBLE);
            mapLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adData.getMapUrl())));
                }
            });
        }
    }

    /* Reads the ad's page off the main thread, as GalleryFragment's ListingLoader does. */
    private class AdLoader extends AsyncTask<String, Void, AdData> {

        @Override
        protected AdData doInBackground(String... urls) {
            // Runs on a background thread; only the first URL passed to execute is read.
            return CraigslistParser.parseAd(urls[0]);
        }

        @Override
        protected void onPostExecute(AdData adData) {
            // onPostExecute runs on the main thread, so showAd may touch the views here.
            showAd(adData);
        }
    }
}
