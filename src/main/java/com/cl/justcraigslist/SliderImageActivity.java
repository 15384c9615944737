/*
 * Shows a swipeable, zoomable gallery of the image URLs passed in the launching intent's
 * "imagelist" extra, with a strip of thumbnails below the pager. onCreate reads the list and gives
 * it to the inner pager adapter, which builds each page on demand. For each page, Picasso loads
 * the URL into one Target that fills both the page's zoomable image and the matching thumbnail. A
 * thumbnail stays blank until its page has been made and its image loaded. Tapping a thumbnail
 * moves the pager to that page, and the close button finishes the activity.
 */
package com.cl.justcraigslist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

import junit.framework.Assert;

public class SliderImageActivity extends AppCompatActivity {
    ViewPager pager;
    LinearLayout thumbnails;
    ImageButton closeButton;
    ArrayList<String> imageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_image);

        pager = (ViewPager) findViewById(R.id.pager);
        thumbnails = (LinearLayout) findViewById(R.id.thumbnails);
        closeButton = (ImageButton) findViewById(R.id.btn_close);

        // This empty list is replaced whenever an intent exists, and getStringArrayListExtra gives
        // null if the extra is absent.
        imageList = new ArrayList<String>();

        if (getIntent() != null) {
            imageList = getIntent().getStringArrayListExtra("imagelist");
        }

        // Throws an AssertionFailedError when no list was passed, because getCount and
        // instantiateItem both read imageList and need it non-null.
        Assert.assertNotNull(imageList);

        adapter = new ImagePagerAdapter(this);
        pager.setAdapter(adapter);
        // Keeps up to six pages on each side of the current one alive, so nearby pages are not
        // rebuilt and reloaded while swiping.
        pager.setOffscreenPageLimit(6);

        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.d("GalleryActivity", "Close clicked");
                finish();
            }
        });
    }

    // Container Holder of Viewpager
    class ImagePagerAdapter extends PagerAdapter {
        Context context;
        LayoutInflater inflater;

        /**
         * The inflater is looked up once, and every page row is inflated from it.
         */
        public ImagePagerAdapter(Context context) {
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return imageList.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View row = inflater.inflate(R.layout.pager_gallery_item, container, false);
            container.addView(row);

            // Setup a thumbnail for each view in Viewpager
            // The image of each thumbnail will be updated after the original image has been loaded
            int padding = thumbnails.getPaddingTop();
            // Thumbnails are square and sized to fill the pager's bottom margin less the strip's
            // padding above and below. For example, a 100px margin with 8px padding gives 84px
            // thumbnails, each followed by an 8px right margin.
            int thumbSize = ((FrameLayout.LayoutParams) pager.getLayoutParams()).bottomMargin - padding * 2;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbSize, thumbSize);
            params.setMargins(0, 0, padding, 0);

            // Pages are first made in position order, so a page made again finds its thumbnail at
            // its position and reuses it.
            final ImageView thumbnail = position < thumbnails.getChildCount() ? (ImageView) thumbnails.getChildAt(position) : new ImageView(context);
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnail.setLayoutParams(params);
            // The listener is set again each time the page is made and captures this page's
            // position.
            thumbnail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Log.d("GalleryActivity", "Thumbnail clicked");
                    pager.setCurrentItem(position);
                }
            });
            // A thumbnail is appended the first time its page is made; destroyItem never removes it.
            if (thumbnail.getParent() == null) {
                thumbnails.addView(thumbnail);
            }

            final SubsamplingScaleImageView subsamplingImage = (SubsamplingScaleImageView) row.findViewById(R.id.image);


            // Picasso holds a Target only weakly, so the page's row keeps this one (its tag) until
            // the load finishes.
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // One decoded bitmap feeds both the page and its thumbnail, so the thumbnail
                    // needs no load of its own.
                    subsamplingImage.setImage(ImageSource.bitmap(bitmap));
                    thumbnail.setImageBitmap(bitmap);
                }

                // A failed load leaves both the page and its thumbnail as they were.
                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            row.setTag(target);
            // start loading an image into target
            Picasso.with(context).load(imageList.get(position)).into(target);

            // The row itself is the key object that isViewFromObject and destroyItem receive for
            // this page.
            return row;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Compares by identity, which holds because instantiateItem returns the row as the
            // key. The cast assumes the page layout's root is a LinearLayout.
            return view == ((LinearLayout) object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Takes the row that served as this page's key out of the pager.
            container.removeView((LinearLayout) object);
        }

    }

    private ImagePagerAdapter adapter;

}
