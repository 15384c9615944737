/*
 * Feeds a list of city name strings into an AdapterView, one text row per name. Each getView
 * inflates a fresh row and ignores convertView. Because getItem always returns null and getItemId
 * always returns 0, a caller must look names up by position in the list it passed in.
 */
package com.cl.justcraigslist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cl.justcraigslist.R;

import java.util.ArrayList;

public class CitySpinnerAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<String> cities;
    TextView tv_cityName;


    public CitySpinnerAdapter(Context context, ArrayList<String> citieslist) {

        this.context = context;
        this.cities = citieslist;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflated with no parent, so the root layout params in the row XML are not applied.
        View view = inflater.inflate(R.layout.city_list_for_spinner, null);
        tv_cityName = (TextView) view.findViewById(R.id.tv_citylistview);
        tv_cityName.setText(cities.get(position));

        return view;
    }
}
