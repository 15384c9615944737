/*
 * Pages through a list of image URLs, one inflated page per position, with Picasso loading each
 * image. Tapping any page opens SliderImageActivity with the whole URL list under "imagelist".
 * Pages are attached to the container in instantiateItem and detached in destroyItem. The page
 * view itself is the key object, which isViewFromObject compares by identity.
 */
package com.cl.justcraigslist.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cl.justcraigslist.R;
import com.cl.justcraigslist.SliderImageActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
  
	
	Context context;
	ArrayList<String> imageUrls;
	LayoutInflater inflater;
	
	public ImagePagerAdapter(Context context, ArrayList<String> imageUrls){
		this.context = context;
		this.imageUrls = imageUrls;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {

        // attachToRoot is false so the page can be added explicitly below and returned as its own
        // key.
        View itemView = inflater.inflate(R.layout.pager_layout, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.post_image);
        
        Picasso.with(context).load(imageUrls.get(position)).into(imageView);
        
        itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent toslider = new Intent(context,SliderImageActivity.class);
				// The full list is passed, not just this position's URL.
				toslider.putStringArrayListExtra("imagelist", imageUrls);
				context.startActivity(toslider);
				
			}
		});

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
