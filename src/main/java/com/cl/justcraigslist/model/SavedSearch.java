package com.cl.justcraigslist.model;

import java.io.Serializable;

/**
 * One saved search, stored as JSON in the "savee_search2" table under its id, the search URL.
 * lastChecked holds the sub-category, area the URL that the search runs again, info the filter
 * summary, and the filter fields the picked option indexes (such as ",0,3") and range values.
 */
@SuppressWarnings("serial")
public class SavedSearch implements Serializable {

	/**
	 * Every text starts empty, never null, so a search saved without filters reads back as "".
	 */
	public SavedSearch() {
		id = country = category = lastChecked = info = area = title = "";
		housingFilter = laundryFilter = parkingFilter = conditionFilter = cylindersFilter = "";
		driveFilter = fuelFilter = sizeFilter = paintFilter = transmissionFilter = "";
		autoTypeFilter = jobsFilter = employmentFilter = "";
		group4From = group5From = group6From = group7From = group8From = "";
		group20From = group21From = group22From = group29From = "";
		group4To = group5To = group6To = group7To = group8To = "";
		group20To = group21To = group22To = group29To = "";
	}
	public String id, country, category, lastChecked, info, area, title;
	/**
	 * sortMode is not set in the constructor and so starts at 0.
	 */
	public int sortMode;
	public String housingFilter, laundryFilter, parkingFilter, conditionFilter, cylindersFilter,
			driveFilter, fuelFilter, sizeFilter, paintFilter, transmissionFilter, autoTypeFilter,
			jobsFilter, employmentFilter;
	/**
	 * groupNFrom and groupNTo pair by number, the two ends of one range; "" leaves that end unset.
	 */
	public String group4From, group5From, group6From, group7From, group8From, group20From,
			group21From, group22From, group29From;
	public String group4To, group5To, group6To, group7To, group8To, group20To, group21To,
			group22To, group29To;
}
