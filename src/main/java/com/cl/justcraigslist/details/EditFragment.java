/*
 * Builds the posting screen from the areas stored in CityStore, read when the view is made. With
 * none stored it shows a prompt to choose an area and hides the post button. Otherwise it names
 * the first stored area, and its button looks up that area's site URL in
 * CraigslistRegions.urlsByArea and opens it with ACTION_VIEW.
 */
package com.cl.justcraigslist.details;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cl.justcraigslist.R;
import com.cl.justcraigslist.database.CityStore;
import com.cl.justcraigslist.model.FlaggedText;
import com.cl.justcraigslist.util.CraigslistRegions;

import java.util.List;

/**
 * Posting an ad: names the first area of the last search and opens that area's site in the
 * browser, where posting starts. Before any search it asks for one on Home.
 */
public class EditFragment extends Fragment {

    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit, container, false);
        TextView areaText = (TextView) rootView.findViewById(R.id.tv_edit_area);
        View postButton = rootView.findViewById(R.id.btn_post);

        // Read once per view creation, so an area picked later appears only once the view is made
        // again.
        List<FlaggedText> areas = new CityStore(context).getAllCities();
        if (areas.size() == 0) {
            areaText.setText(R.string.edit_choose_area);
            postButton.setVisibility(View.GONE);
        } else {
            // Only the first stored area is used; it is final so the click listener can capture
            // it.
            final String area = areas.get(0).text;
            areaText.setText(getResources().getString(R.string.edit_post_in, area));
            postButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The lookup uses the lower-cased name, so "San francisco bay area" is looked
                    // up as "san francisco bay area".
                    String siteUrl = CraigslistRegions.urlsByArea.get(area.toLowerCase());
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(siteUrl)));
                }
            });
        }
        return rootView;
    }
}
