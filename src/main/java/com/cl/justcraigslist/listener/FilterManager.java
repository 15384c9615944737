/*
 * Lazily created single holder of one LogListener; dispatchSelection forwards category selections
 * to it and drops them when none is set. Also declares callbacks for city, country, category and
 * sub-category picks.
 */
package com.cl.justcraigslist.listener;

import com.cl.justcraigslist.model.FlaggedText;

public class FilterManager {

    private LogListener listener;
    private static FilterManager instance;

    public static FilterManager getInstance() {
        if (instance == null) {
            instance = new FilterManager();
        }
        return instance;
    }

    /**
     * A later call replaces the earlier listener; passing null turns dispatch off.
     */
    public void setListener(LogListener listener) {
        this.listener = listener;
    }

    public void dispatchSelection(String log) {
        if (listener != null) {
            listener.onCategorySelected(log);
        }
    }

    public interface LogListener {

        void onCategorySelected(String log);

    }

    public interface CitySelectListener {
        public void onCitySelected(FlaggedText value);
    }

    public interface MyCitySelectListener {
        public void onCityRemoved(FlaggedText value);
    }

    public interface CountrySelectListener {
        public void onCountrySelected(String value);
    }


    public interface CategorySelectListener {
        public void onCategorySelected(String value);
    }

    public interface SubCategorySelectListener {
        public void onStringPicked(String value);
    }
}
