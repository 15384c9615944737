/*
 * Binds listings into cards showing the title, neighborhood, date, price and a Picasso-loaded
 * thumbnail, with a star for favourites. A tap opens the ad detail fragment through the
 * FragmentListener, passing along the starred flag, the ad URL and the listing. While ads are
 * enabled, each tap also counts toward showing MainActivity's interstitial ad. clickCount is
 * static, so every GalleryAdapter instance shares one count, and the count survives new adapters
 * being made.
 */
package com.cl.justcraigslist.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cl.justcraigslist.MainActivity;
import com.cl.justcraigslist.R;
import com.cl.justcraigslist.details.AdDetailsFragment;
import com.cl.justcraigslist.callback.FragmentListener;
import com.cl.justcraigslist.util.Listing;
import com.cl.justcraigslist.util.MyApplication;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryAdapter extends
        RecyclerView.Adapter {

    List<Listing> galleryItems;
    FragmentListener listener;
    Context context;
    /**
     * One count shared by all instances. It counts detail opens while ads are enabled and goes
     * back to 0 only when an interstitial is shown.
     */
    static int clickCount = 0;
    boolean starred;

    public GalleryAdapter(boolean starred, List<Listing> listings, Context context, FragmentListener listener) {
        this.galleryItems = listings;
        this.context = context;
        this.starred = starred;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return galleryItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        bindItem((GalleryViewHolder) viewHolder, position);
    }


    public void bindItem(GalleryViewHolder holder, int position) {

        Listing listing = galleryItems.get(position);

        // Concatenating with an empty string turns a null price into the text "null", which the
        // check below uses to hide the price block.
        String price = galleryItems.get(position).getPrice() + "";

        holder.titleView.setText(galleryItems.get(position).getTitle());
        holder.descriptionView.setText(galleryItems.get(position).getNeighborhood());
        holder.dateView.setText(galleryItems.get(position).getDate());

        // The logo shows while the thumbnail loads. Picasso also cancels any earlier request into
        // this recycled ImageView.
        Picasso.with(context).load(galleryItems.get(position).getThumbnailUrl())
                .placeholder(R.drawable.logo)
                .into(holder.imageView);

        if (price.equals("null") || price == null) {
            holder.priceHideLayout.setVisibility(View.GONE);
        } else {
            holder.priceHideLayout.setVisibility(View.VISIBLE);
            holder.priceView.setText(galleryItems.get(position).getPrice());
        }


        // The star follows the favourite flag; for a starred list it is always shown.
        if (listing.favorite) {
            holder.favIcon.setImageResource(R.drawable.ico_review_star_active);
        } else {
            // A transparent colour resource clears a star left behind by a favourite that was
            // bound to this holder earlier.
            holder.favIcon.setImageResource(R.color.transparent);
        }

        if (starred)
            holder.favIcon.setImageResource(R.drawable.ico_review_star_active);

    }

    public GalleryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item_layout, parent, false);
        return new GalleryViewHolder(itemView);
    }

    class GalleryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView, descriptionView, priceView, dateView;
        ImageView imageView, favIcon;
        LinearLayout priceHideLayout;

        /**
         * Holds the ad URL of the row tapped last. It is both the key passed to the detail
         * fragment and the label of the tracking event.
         */
        String postId = "";

        public GalleryViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            imageView = (ImageView) itemView.findViewById(R.id.iv_postimage);
            priceHideLayout = (LinearLayout) itemView.findViewById(R.id.ly_price_hide);
            favIcon = (ImageView) itemView.findViewById(R.id.iv_isfav);

            // The font is loaded once per holder, and the same Typeface is applied to all four
            // text views.
            Typeface font = Typeface.createFromAsset(context.getAssets(), "Lato-Regular.ttf");
            titleView.setTypeface(font);
            descriptionView.setTypeface(font);
            priceView.setTypeface(font);
            dateView.setTypeface(font);
            titleView.setTypeface(font);
        }

        @Override
        public void onClick(View v) {
            try {
                // The URL and the listing are both read at the current adapter position, so they
                // describe the same row.
                postId = galleryItems.get(getAdapterPosition()).getAdUrl();

                listener.replaceFragment(AdDetailsFragment.newInstance(starred, postId, galleryItems.get(getAdapterPosition())), true, R.id.fragment_place);

                // Only clicks made while ads are enabled count. For example, with ads on, the 15th
                // open makes clickCount 15 and triggers the check below.
                if (MainActivity.adsEnabled)
                    clickCount++;

                // Every 15th counted click shows the interstitial ad, if one is loaded
                if (clickCount >= 15) {
                    // The count resets only when an ad is shown, so if none is loaded at the 15th
                    // click each later click tries again.
                    if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
                        MainActivity.interstitialAd.show();
                        MyApplication.getInstance().trackEvent("AdMob", "Interstitial", "View Ad");
                        clickCount = 0;
                    }
                }

                // Sent on every tap that gets this far, after any reset, so the event carries "0"
                // right after an ad was shown.
                MyApplication.getInstance().trackEvent("View Ad", clickCount + "", postId);

            } catch (Exception e) {

            }
        }
    }

}
