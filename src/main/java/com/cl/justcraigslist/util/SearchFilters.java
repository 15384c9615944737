/*
 * Builds a fixed catalogue of search filter options once, at class load, keyed by category name,
 * and serves it grouped. The static initializer passes each SearchParameter to addOption, which
 * appends it to a flat per-category list and also folds it into that category's ordered list of
 * FilterGroup objects; getGroups then returns the grouped list. Grouping compares each option only
 * with the category's latest group, so options that share a group id must be added back to back.
 * lastGroupId tracks the id grouped last and is set to -1 when the initializer ends.
 */
package com.cl.justcraigslist.util;

import java.util.Hashtable;
import java.util.Vector;

public class SearchFilters {
	/**
	 * Holds options that share one group id, in insertion order. The id fixed in the constructor
	 * acts as a gate: addOption silently drops a parameter with a different id, so a group must be
	 * built from the parameter whose id it copied.
	 */
	public static class FilterGroup {
		private String groupName;
		private int groupId;
		/**
		 * This field is public and can be replaced or set to null, which is why getOption and
		 * getOptionCount check for null. A capacity of 10 only sizes the first backing array, and
		 * the Vector grows past it.
		 */
		public Vector<SearchParameter> options;

		public FilterGroup(String gName, int gId) {
			groupName = gName;
			groupId = gId;
			options = new Vector<SearchParameter>(10);
		}

		public int getGroupId() {
			return groupId;
		}

		/**
		 * Returns null rather than throwing for an index at or past the end, for example index 3
		 * on a two-option group. A negative index still reaches Vector.get and throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public SearchParameter getOption(int index) {
			if (options != null && options.size() > index) {
				return options.get(index);
			} else {
				return null;
			}
		}

		/**
		 * Returns this even when it rejects the option, so the outer addOption can create a group
		 * and seed it in one expression. A null option throws NullPointerException at getGroupId.
		 */
		public FilterGroup addOption(SearchParameter option) {
			if (groupId == option.getGroupId()) {
				options.add(option);
			}

			return this;
		}

		/**
		 * A return of -1 marks a null options vector, and the toString loop then runs zero times
		 * instead of failing.
		 */
		public int getOptionCount() {
			return options != null ? options.size() : -1;
		}

		public String toString() {
			StringBuffer stringBuffer = new StringBuffer(1024);
			stringBuffer.append("***** ").append("groupName=").append(groupName)
			.append("    groupId=").append(groupId).append(" *****\n");

			for (int i = 0; i < getOptionCount(); i++) {
				stringBuffer.append(getOption(i).toString()).append("\n");
			}

			return stringBuffer.toString();
		}
	}

	// available search (filter) options, per category
	private static Hashtable<String, Vector<SearchParameter>> optionsByCategory = new Hashtable<String, Vector<SearchParameter>>(113);

	// <category :: Vector<FilterGroup>>
	static private Hashtable<String, Vector<FilterGroup>> groupsByCategory = new Hashtable<String, Vector<FilterGroup>>(43);

	// do NOT alter this id which is used only for grouping filter options
	static int lastGroupId;

	/**
	 * return available groups of all possible options (filters) used in this category
	 */
	public static Vector<FilterGroup> getGroups(String category) {
		// Returns the stored Vector itself, so adding to or removing from it changes what every
		// later caller sees. An unknown category returns null. Groups are stored only under their
		// own category, so getGroups("housing") leaves out the "all" groups, and a caller that
		// wants both must look up both keys.
		return groupsByCategory.get(category);
	}

	/**
	 * Records one option in two views of the same data, the flat optionsByCategory list and the
	 * grouped groupsByCategory list, both keyed by parameter.category. Inside this class it is
	 * called only from the static initializer.
	 */
	private static void addOption(SearchParameter parameter) {
		// put individual option into optionsByCategory, which is used for recording available
		//    (possible) options, however we need data in format of FilterGroup
		Vector<SearchParameter> searchFiltersV = optionsByCategory.get(parameter.category);
		// The first option for a category creates its list, and later calls fetch the existing
		// list, so the put below stores the same reference again and matters only the first time.
		if (searchFiltersV == null) {
			searchFiltersV = new Vector<SearchParameter>(10);
		}

		searchFiltersV.add(parameter);
		optionsByCategory.put(parameter.category, searchFiltersV);

		// grouping filter options into FilterGroup
		Vector<FilterGroup> filterGroups = groupsByCategory.get(parameter.category);
		// A category with no groups yet starts one seeded with this parameter. Each group
		// therefore takes its title from its first option.
		if (filterGroups == null) {
			filterGroups = new Vector<FilterGroup>();
			filterGroups.add(new FilterGroup(parameter.groupName, parameter.groupId).addOption(parameter));

			lastGroupId = parameter.groupId;
		} else {
			// Only the last group is compared. In housing, min_bedrooms (id 6) opens group 6,
			// max_bedrooms (id 6) matches and is appended, and min_bathrooms (id 7) opens group 7.
			// An id that reappears after a different id would open a second group with the same id
			// rather than join the first.
			FilterGroup lastFilterGroup = filterGroups.get(filterGroups.size() - 1);
			if (lastFilterGroup.getGroupId() == parameter.groupId) {
				lastFilterGroup.addOption(parameter);
				lastGroupId = parameter.groupId;
			} else {
				filterGroups.add(new FilterGroup(parameter.groupName, parameter.groupId)
				.addOption(parameter));
				lastGroupId = parameter.groupId;
			}
		}
		groupsByCategory.put(parameter.category, filterGroups);
	}

	static {

		// create filter options for all
		addOption(new SearchParameter("all", 1, "", "srchType", "search titles only", "T", "CHECK"));
		// This option and the next have ids 2 and 3, each different from the id 1 option above, so
		// each forms its own one-option group with an empty name.
		addOption(new SearchParameter("all", 2, "", "hasPic", "has image", "1", "CHECK"));
		addOption(new SearchParameter("all", 3, "", "postedToday", "posted today", "1", "CHECK"));
		// The two id 4 entries are consecutive and share one group titled by the first, and the id
		// 5 pair does the same, so "all" ends with five groups from seven options.
		addOption(new SearchParameter("all", 4, "Miles from ZIP", "search_distance", "Miles from ZIP", "", "TEXT"));
		addOption(new SearchParameter("all", 4, "Miles from ZIP", "postal", "ZIP", "", "TEXT"));
		addOption(new SearchParameter("all", 5, "Price", "min_price", "Price from", "", "TEXT"));
		addOption(new SearchParameter("all", 5, "Price", "max_price", "Price to", "", "TEXT"));
		// end creating filter options for all

		// create filter options for housing
		addOption(new SearchParameter("housing", 6, "Bedrooms", "min_bedrooms", "Min Bedrooms", "", "TEXT"));
		// Housing has its own group list, so its first option above opened group 6 without regard
		// to the "all" category's last id.
		addOption(new SearchParameter("housing", 6, "Bedrooms", "max_bedrooms", "Max Bedrooms", "", "TEXT"));
		addOption(new SearchParameter("housing", 7, "Bathrooms", "min_bathrooms", "Min Bathrooms", "", "TEXT"));
		addOption(new SearchParameter("housing", 7, "Bathrooms", "max_bathrooms", "Max Bathrooms", "", "TEXT"));
		addOption(new SearchParameter("housing", 8, "Property Size", "minSqft", "Min sq ft", "", "TEXT"));
		addOption(new SearchParameter("housing", 8, "Property Size", "maxSqft", "Max sq ft", "", "TEXT"));
		// These three SELECT entries repeat the "availabilityMode" string and differ only in label
		// and value ("0", "1", "2"). They stay in one group because they are consecutive.
		addOption(new SearchParameter("housing", 9, "Availability", "availabilityMode", "all dates", "0", "SELECT"));
		addOption(new SearchParameter("housing", 9, "Availability", "availabilityMode", "withn 30 days", "1", "SELECT"));
		addOption(new SearchParameter("housing", 9, "Availability", "availabilityMode", "beyond 30 days", "2", "SELECT"));
		// Ids 10 to 14 each appear once, so each checkbox becomes its own one-option group, even
		// though all their group names are empty.
		addOption(new SearchParameter("housing", 10, "", "pets_cat", "cats OK", "1", "CHECK"));
		addOption(new SearchParameter("housing", 11, "", "pets_dog", "dogs OK", "1", "CHECK"));
		addOption(new SearchParameter("housing", 12, "", "is_furnished", "furnished", "1", "CHECK"));
		addOption(new SearchParameter("housing", 13, "", "no_smoking", "smoking", "1", "CHECK"));
		addOption(new SearchParameter("housing", 14, "", "wheelchaccess", "weelchair access", "1", "CHECK"));
		// Group 15 collects twelve consecutive options with values "1" to "12" in order.
		addOption(new SearchParameter("housing", 15, "Housing Type", "housing_type", "apartment", "1", "CHECK"));
		addOption(new SearchParameter("housing", 15, "Housing Type", "housing_type", "condo", "2", "CHECK"));
		addOption(new SearchParameter("housing", 15, "Housing Type", "housing_type", "cottage/cabin", "3", "CHECK"));
		addOption(new SearchParameter("housing", 15, "Housing Type", "housing_type", "duplex", "4", "CHECK"));
		addOption(new SearchParameter("housing", 15, "Housing Type", "housing_type", "flat", "5", "CHECK"));
		addOption(new SearchParameter("housing", 15, "Housing Type", "housing_type", "house", "6", "CHECK"));
		addOption(new SearchParameter("housing", 15, "Housing Type", "housing_type", "in-law", "7", "CHECK"));
		addOption(new SearchParameter("housing", 15, "Housing Type", "housing_type", "loft", "8", "CHECK"));
		addOption(new SearchParameter("housing", 15, "Housing Type", "housing_type", "townhouse", "9", "CHECK"));
		addOption(new SearchParameter("housing", 15, "Housing Type", "housing_type", "manufactured", "10", "CHECK"));
		addOption(new SearchParameter("housing", 15, "Housing Type", "housing_type", "assisted living", "11", "CHECK"));
		addOption(new SearchParameter("housing", 15, "Housing Type", "housing_type", "land", "12", "CHECK"));
		// Options keep call order, not value order: group 16 lists values 1, 4, 2, 3, 5 exactly as
		// added here.
		addOption(new SearchParameter("housing", 16, "Laundry", "laundry", "w/d in unit", "1", "CHECK"));
		addOption(new SearchParameter("housing", 16, "Laundry", "laundry", "w/d hookups", "4", "CHECK"));
		addOption(new SearchParameter("housing", 16, "Laundry", "laundry", "laundry in bldg", "2", "CHECK"));
		addOption(new SearchParameter("housing", 16, "Laundry", "laundry", "laundry on site", "3", "CHECK"));
		addOption(new SearchParameter("housing", 16, "Laundry", "laundry", "no laundry on site", "5", "CHECK"));
		// Group 17 closes housing with seven options, which gives housing twelve groups (ids 6 to
		// 17) and thirty-eight options.
		addOption(new SearchParameter("housing", 17, "Parking", "parking", "carport", "1", "CHECK"));
		addOption(new SearchParameter("housing", 17, "Parking", "parking", "attached garage", "2", "CHECK"));
		addOption(new SearchParameter("housing", 17, "Parking", "parking", "detached garage", "3", "CHECK"));
		addOption(new SearchParameter("housing", 17, "Parking", "parking", "off-street parking", "4", "CHECK"));
		addOption(new SearchParameter("housing", 17, "Parking", "parking", "street parking", "5", "CHECK"));
		addOption(new SearchParameter("housing", 17, "Parking", "parking", "valet parking", "6", "CHECK"));
		addOption(new SearchParameter("housing", 17, "Parking", "parking", "no parking", "7", "CHECK"));
		// end creating filter options for housing

		// create filter options for for sale
		addOption(new SearchParameter("for sale", 18, "Condition", "condition", "new", "10", "CHECK"));
		// For sale uses ids 18 to 29 and then 32. The gap causes no problem, because only
		// adjacency within one category decides grouping, and jobs uses ids 30 and 31 under its
		// own key.
		addOption(new SearchParameter("for sale", 18, "Condition", "condition", "like new", "20", "CHECK"));
		addOption(new SearchParameter("for sale", 18, "Condition", "condition", "excellent", "30", "CHECK"));
		addOption(new SearchParameter("for sale", 18, "Condition", "condition", "good", "40", "CHECK"));
		addOption(new SearchParameter("for sale", 18, "Condition", "condition", "fair", "50", "CHECK"));
		addOption(new SearchParameter("for sale", 18, "Condition", "condition", "salvage", "60", "CHECK"));
		addOption(new SearchParameter("for sale", 19, "Cylinders", "auto_cylinders", "3 cylinders", "3", "CHECK"));
		addOption(new SearchParameter("for sale", 19, "Cylinders", "auto_cylinders", "4 cylinders", "4", "CHECK"));
		addOption(new SearchParameter("for sale", 19, "Cylinders", "auto_cylinders", "5 cylinders", "5", "CHECK"));
		addOption(new SearchParameter("for sale", 19, "Cylinders", "auto_cylinders", "6 cylinders", "6", "CHECK"));
		addOption(new SearchParameter("for sale", 19, "Cylinders", "auto_cylinders", "7 cylinders", "7", "CHECK"));
		addOption(new SearchParameter("for sale", 19, "Cylinders", "auto_cylinders", "8 cylinders", "8", "CHECK"));
		addOption(new SearchParameter("for sale", 20, "Model Year", "min_auto_year", "model year from", "", "TEXT"));
		addOption(new SearchParameter("for sale", 20, "Model Year", "max_auto_year", "model year to", "", "TEXT"));
		addOption(new SearchParameter("for sale", 21, "Odometer", "min_auto_miles", "odometer from", "", "TEXT"));
		addOption(new SearchParameter("for sale", 21, "Odometer", "max_auto_miles", "odometer to", "", "TEXT"));
		addOption(new SearchParameter("for sale", 22, "Year Manufactured", "min_year_manufactured", "year manufactured from", "", "TEXT"));
		addOption(new SearchParameter("for sale", 22, "Year Manufactured", "max_year_manufactured", "year manufactured to", "", "TEXT"));
		addOption(new SearchParameter("for sale", 23, "Drive", "auto_drivetrain", "FWD", "1", "CHECK"));
		addOption(new SearchParameter("for sale", 23, "Drive", "auto_drivetrain", "RWD", "2", "CHECK"));
		addOption(new SearchParameter("for sale", 23, "Drive", "auto_drivetrain", "4WD", "3", "CHECK"));
		addOption(new SearchParameter("for sale", 24, "Fuel", "auto_fuel_type", "gas", "1", "CHECK"));
		addOption(new SearchParameter("for sale", 24, "Fuel", "auto_fuel_type", "diesel", "2", "CHECK"));
		addOption(new SearchParameter("for sale", 24, "Fuel", "auto_fuel_type", "hybrid", "3", "CHECK"));
		addOption(new SearchParameter("for sale", 24, "Fuel", "auto_fuel_type", "electric", "4", "CHECK"));
		addOption(new SearchParameter("for sale", 24, "Fuel", "auto_fuel_type", "other", "6", "CHECK"));
		addOption(new SearchParameter("for sale", 25, "Size", "auto_size", "compact", "1", "CHECK"));
		addOption(new SearchParameter("for sale", 25, "Size", "auto_size", "full-size", "2", "CHECK"));
		addOption(new SearchParameter("for sale", 25, "Size", "auto_size", "mid-size", "3", "CHECK"));
		addOption(new SearchParameter("for sale", 25, "Size", "auto_size", "sub-compact", "4", "CHECK"));
		addOption(new SearchParameter("for sale", 26, "Paint Color", "auto_paint", "black", "1", "CHECK"));
		addOption(new SearchParameter("for sale", 26, "Paint Color", "auto_paint", "blue", "2", "CHECK"));
		// Brown, with value "20", sits third in group 26 because the order follows these calls.
		addOption(new SearchParameter("for sale", 26, "Paint Color", "auto_paint", "brown", "20", "CHECK"));
		addOption(new SearchParameter("for sale", 26, "Paint Color", "auto_paint", "green", "3", "CHECK"));
		addOption(new SearchParameter("for sale", 26, "Paint Color", "auto_paint", "grey", "4", "CHECK"));
		addOption(new SearchParameter("for sale", 26, "Paint Color", "auto_paint", "orange", "5", "CHECK"));
		addOption(new SearchParameter("for sale", 26, "Paint Color", "auto_paint", "purple", "6", "CHECK"));
		addOption(new SearchParameter("for sale", 26, "Paint Color", "auto_paint", "red", "7", "CHECK"));
		addOption(new SearchParameter("for sale", 26, "Paint Color", "auto_paint", "silver", "8", "CHECK"));
		addOption(new SearchParameter("for sale", 26, "Paint Color", "auto_paint", "white", "9", "CHECK"));
		addOption(new SearchParameter("for sale", 26, "Paint Color", "auto_paint", "yellow", "10", "CHECK"));
		addOption(new SearchParameter("for sale", 26, "Paint Color", "auto_paint", "custom", "11", "CHECK"));
		addOption(new SearchParameter("for sale", 27, "Transmission", "auto_transmission", "manual", "1", "CHECK"));
		addOption(new SearchParameter("for sale", 27, "Transmission", "auto_transmission", "automatic", "2", "CHECK"));
		addOption(new SearchParameter("for sale", 27, "Transmission", "auto_transmission", "other", "3", "CHECK"));
		addOption(new SearchParameter("for sale", 28, "Auto Type", "auto_bodytype", "bus", "1", "CHECK"));
		addOption(new SearchParameter("for sale", 28, "Auto Type", "auto_bodytype", "convertible", "2", "CHECK"));
		addOption(new SearchParameter("for sale", 28, "Auto Type", "auto_bodytype", "coupe", "3", "CHECK"));
		addOption(new SearchParameter("for sale", 28, "Auto Type", "auto_bodytype", "hatchback", "4", "CHECK"));
		addOption(new SearchParameter("for sale", 28, "Auto Type", "auto_bodytype", "mini-van", "5", "CHECK"));
		addOption(new SearchParameter("for sale", 28, "Auto Type", "auto_bodytype", "offroad", "6", "CHECK"));
		addOption(new SearchParameter("for sale", 28, "Auto Type", "auto_bodytype", "pickup", "7", "CHECK"));
		addOption(new SearchParameter("for sale", 28, "Auto Type", "auto_bodytype", "sedan", "8", "CHECK"));
		addOption(new SearchParameter("for sale", 28, "Auto Type", "auto_bodytype", "truck", "9", "CHECK"));
		addOption(new SearchParameter("for sale", 28, "Auto Type", "auto_bodytype", "SUV", "10", "CHECK"));
		addOption(new SearchParameter("for sale", 28, "Auto Type", "auto_bodytype", "wagon", "11", "CHECK"));
		addOption(new SearchParameter("for sale", 28, "Auto Type", "auto_bodytype", "van", "12", "CHECK"));
		addOption(new SearchParameter("for sale", 28, "Auto Type", "auto_bodytype", "other", "13", "CHECK"));
		// Group 29 has a single TEXT option but a non-empty name, unlike the one-option groups in
		// "all" and housing.
		addOption(new SearchParameter("for sale", 29, "Make and Model", "auto_make_model", "make and model", "", "TEXT"));
		// Group 32 ends for sale, which holds thirteen groups and sixty-four options in all.
		addOption(new SearchParameter("for sale", 32, "Cell phone OS", "mobile_os", "Android", "1", "CHECK"));
		addOption(new SearchParameter("for sale", 32, "Cell phone OS", "mobile_os", "Apple iOS", "2", "CHECK"));
		addOption(new SearchParameter("for sale", 32, "Cell phone OS", "mobile_os", "Blackberry", "3", "CHECK"));
		addOption(new SearchParameter("for sale", 32, "Cell phone OS", "mobile_os", "Windows", "4", "CHECK"));
		addOption(new SearchParameter("for sale", 32, "Cell phone OS", "mobile_os", "other", "20", "CHECK"));
		// end creating filter options for for sale

		// create filter options for jobs
		addOption(new SearchParameter("jobs", 30, "", "is_internship", "internship", "1", "CHECK"));
		// Unlike ids 1 to 3 in "all", these three empty-named checkboxes share id 30, so they form
		// one group of three rather than three groups.
		addOption(new SearchParameter("jobs", 30, "", "is_nonprofit", "non-profit", "1", "CHECK"));
		addOption(new SearchParameter("jobs", 30, "", "is_telecommuting", "telecommute", "1", "CHECK"));
		// Group 31 is the last one added. After it the initializer resets lastGroupId to -1, so
		// once the class is loaded that field no longer names any group.
		addOption(new SearchParameter("jobs", 31, "Employment Type", "employment_type", "full-time", "1", "CHECK"));
		addOption(new SearchParameter("jobs", 31, "Employment Type", "employment_type", "part-time", "2", "CHECK"));
		addOption(new SearchParameter("jobs", 31, "Employment Type", "employment_type", "contract", "3", "CHECK"));
		addOption(new SearchParameter("jobs", 31, "Employment Type", "employment_type", "employee's choice", "4", "CHECK"));
		// end creating filter options for jobs
		// end creating filter options for different categories
		lastGroupId = -1;
	}
}
