/*
 * Collects a search: areas from a region dialog, kept in CityStore; a category and subcategory
 * from a two-level dialog, kept in SharedPrefs; a keyword; and filters from a dialog built at run
 * time. It then opens GalleryFragment with them. Filter state lives in static fields here, in
 * AppUtils.savedQuery and pendingQuery, and in GalleryFragment, so the dialogs, the adapter
 * callbacks and the gallery share it. onAttach stores the context, onCreate builds the lists,
 * CityStore and selectedCounts, and initViews, called from onCreateView, reads them. Filter submit
 * joins the sort, ticks and typed ranges into searchUrl for search(), and resetFilters wipes all
 * of it.
 */
package com.cl.justcraigslist.details;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cl.justcraigslist.MainActivity;
import com.cl.justcraigslist.R;
import com.cl.justcraigslist.adapter.CheckBoxAdapter;
import com.cl.justcraigslist.adapter.CheckableListAdapter;
import com.cl.justcraigslist.adapter.CountryListAdapter;
import com.cl.justcraigslist.adapter.SelectedListAdapter;
import com.cl.justcraigslist.adapter.SingleChoiceAdapter;
import com.cl.justcraigslist.adapter.SubCategoryAdapter;
import com.cl.justcraigslist.database.CityStore;
import com.cl.justcraigslist.listener.FilterEvents.CheckChangeListener;
import com.cl.justcraigslist.listener.FilterManager.CategorySelectListener;
import com.cl.justcraigslist.listener.FilterManager.CitySelectListener;
import com.cl.justcraigslist.listener.FilterManager.CountrySelectListener;
import com.cl.justcraigslist.listener.FilterManager.MyCitySelectListener;
import com.cl.justcraigslist.listener.FilterManager.SubCategorySelectListener;
import com.cl.justcraigslist.model.Answer;
import com.cl.justcraigslist.model.Contact;
import com.cl.justcraigslist.model.FlaggedText;
import com.cl.justcraigslist.model.FilterOption;
import com.cl.justcraigslist.model.Note;
import com.cl.justcraigslist.prefs.SharedPrefs;
import com.cl.justcraigslist.util.AppUtils;
import com.cl.justcraigslist.util.Categories;
import com.cl.justcraigslist.util.CraigslistRegions;
import com.cl.justcraigslist.util.MyApplication;
import com.cl.justcraigslist.util.SearchFilters;
import com.cl.justcraigslist.util.SearchFilters.FilterGroup;
import com.cl.justcraigslist.util.SearchParameter;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

public class HomeFragment extends Fragment {

    /**
     * Set in onAttach and used by onCreate to build CityStore, so it is already set before any
     * view or store exists. Every adapter, dialog view and SharedPrefs call in this class reads
     * it.
     */
    private Context context;

    EditText keywordEdit;

    ImageView dialogIcon;

    RelativeLayout categoryLayout;
    TextView categoryText;
    RelativeLayout browseAllLayout;
    LinearLayout searchLayout;
    RelativeLayout areaLayout;
    TextView areaText;
    RelativeLayout filterLayout;
    ImageView helpIcon;
    ImageView noAdsIcon;
    AdView adView;
    /**
     * Shows the summary of applied filters. Submit fills it, and resetFilters empties it and
     * restores the "Filtering" hint. Because the field is static, it points at the label of
     * whichever fragment view initViews bound last.
     */
    static TextView filterText;
    RelativeLayout adultContentLayout;
    View rootView;
    /**
     * Regions for the area dialog. The list is reloaded from CraigslistRegions.getStates each time
     * the dialog opens.
     */
    List<Answer> countries;
    /**
     * Areas of the region most recently tapped in the area dialog. The list is refilled in place
     * (clear, then addAll) and cityAdapter is then notified, because cityAdapter was constructed
     * with this same list reference.
     */
    List<FlaggedText> cities;
    List<FlaggedText> areas;
    /**
     * The areas the user has picked. initViews loads it from CityStore, the area dialog adds and
     * removes entries, it is joined with commas into areaText, and search() writes it back to
     * CityStore before opening the gallery.
     */
    List<FlaggedText> selectedAreas;
    RecyclerView cityRecycler;
    RecyclerView myCitiesRecycler;
    /**
     * Despite its type name, this adapter lists top-level categories in the category dialog and
     * reports taps through CategorySelectListener.
     */
    CountryListAdapter categoryAdapter;
    SubCategoryAdapter subCategoryAdapter;
    RecyclerView countryRecycler;
    SingleChoiceAdapter countryAdapter;
    CheckableListAdapter cityAdapter;
    List<String> categories;
    List<Note> subCategories;

    /**
     * category is the top-level group, mirrored in SharedPrefs under CATEGORY as soon as it is
     * tapped. subCategory is the item picked inside that group; it is saved under SUBCATNAME only
     * when a search actually runs, and initViews restores it from there.
     */
    String category, subCategory;
    /**
     * searchUrl is rebuilt by filter submit as sortQuery + AppUtils.pendingQuery + queryParams,
     * where queryParams = checkedParams + valueQuery. All start empty, so a search made before any
     * filter submit passes an empty searchUrl to the gallery.
     */
    String keyword, currentParam = "", valueQuery = "", queryParams = "", searchUrl = "", sortQuery = "";
    SelectedListAdapter myCitiesAdapter;
    /**
     * The groups the open filter dialog was built from. Submit walks this same vector, so each
     * option's index i lines up with the index its text field was stored at when the dialog was
     * built.
     */
    public static Vector<FilterGroup> filterGroups;

    /**
     * Groups from SearchFilters.getGroups("all"), loaded in initViews. showFilterDialog uses them
     * alone for most categories and appends them to the category's own groups for housing, for
     * sale and jobs.
     */
    public static Vector<FilterGroup> defaultFilterGroups;

    /**
     * Held in a field so the submit, reset and close handlers, created inside showFilterDialog,
     * can dismiss the dialog they belong to.
     */
    Dialog filterDialog;

    /**
     * Passed to GalleryFragment by search(); it is never changed in this class.
     */
    boolean showAll = true;
    /**
     * The most recently created text field of each range group (4, 5, 6, 7, 8, 20, 21, 22, 29).
     * Each one is also stored in the matching list below.
     */
    EditText editField4, editField5, editField6, editField7, editField8, editField20, editField21, editField22, editField29;

    /**
     * Text fields of each range group, kept at the option's index in its group so submit can read
     * field i for option i. Submit and resetFilters clear them because every opening of the filter
     * dialog creates new fields.
     */
    public static List<EditText> edit4Fields, edit5Fields, edit6Fields, edit7Fields, edit8Fields, edit20Fields, edit21Fields, edit22Fields, edit29Fields;
    /**
     * Typed range values per group, kept across openings so new fields can be refilled. Slot 0
     * belongs to the group's first option and slot 1 to its second. Submit copies them to
     * savedSearch as From and To, so a range group can hold at most two options.
     */
    public static String[] edit4Values, edit5Values, edit6Values, edit7Values, edit8Values, edit20Values, edit21Values, edit22Values, edit29Values;

    /**
     * Passed unchanged to GalleryFragment; nothing in this class assigns it, so it stays at the
     * int default of 0.
     */
    int searchDistance;
    /**
     * Persistent store of picked areas. It is created in onCreate, read in initViews, fully
     * rewritten by search(), and trimmed when a city is removed from the my-cities list.
     */
    CityStore cityStore;
    RadioGroup sortGroup;
    RadioButton sortDateButton;
    RadioButton sortPriceUpButton;
    RadioButton sortPriceDownButton;
    /**
     * 0 means no sort was chosen, 1 date, 2 price ascending, 3 price descending. Submit sets it
     * from the checked radio button, showFilterDialog re-checks the matching button, and
     * resetFilters returns it to 0.
     */
    public static int sortMode = 0;


    /**
     * Opens the gallery only when at least one area and a non-empty subcategory are set. In that
     * case it replaces the stored cities with selectedAreas, passes the keyword, areas,
     * subcategory, stored category and searchUrl, and saves the subcategory. The area and category
     * toasts are checked separately from that decision. The analytics event is sent in every case.
     */
    private void search() {
        // The soft keyboard from keywordEdit is closed before the screen may be replaced by the
        // gallery.
        AppUtils.hideKeyboard(rootView, context);

        // The label holds the comma-joined area names written by initViews or by the area dialog's
        // dismiss handler. Empty text means no area is chosen.
        String area = areaText.getText().toString().trim();
        // Read from SharedPrefs rather than from the field, so a group chosen in an earlier
        // session still counts.
        category = SharedPrefs.getString(context, "CATEGORY", "");
        keyword = keywordEdit.getText().toString().trim();
        // Spaces become '+' for the query, e.g. "red bike" becomes "red+bike". replaceAll treats
        // the single space as a regex that matches only itself.
        if (keyword.contains(" ")) {
            keyword = keyword.replaceAll(" ", "+");
        }
        Log.d("TAG", keyword);

        // The empty branch means nothing happens when any of these hold. The null tests come
        // first, so size() and equals() are only reached on non-null values.
        if (selectedAreas == null || subCategory == null || selectedAreas.size() == 0 || subCategory.equals("")) {
        } else {
            // Clearing first makes the store hold exactly the current selection, without names
            // left over from earlier searches.
            cityStore.clearCities();
            for (FlaggedText flaggedText : selectedAreas) {
                cityStore.addCity(flaggedText);
            }

            // Arguments go in GalleryFragment.newInstance's order. If a GalleryFragment entry is
            // already on the back stack, replaceFragment pops back to it and does not add this new
            // instance.
            replaceFragment(GalleryFragment.newInstance(false, searchDistance, showAll, "", searchUrl, keyword, selectedAreas, subCategory, category, "", ""), true, R.id.fragment_place);

            // Saving only here means initViews later restores the subcategory of the last search
            // that ran, not the last one picked.
            SharedPrefs.saveString(context, "SUBCATNAME", subCategory);
        }

        // The area message is tested first, so when both the area and the category are missing
        // only the area toast shows.
        if (area.equals("")) {
            Toast.makeText(context, "Please select search area", Toast.LENGTH_SHORT).show();
        } else if (category.equals("")) {
            Toast.makeText(context, "Please select category", Toast.LENGTH_SHORT).show();
        }

        // Tracking is wrapped so a failure in trackEvent does not end search(); the exception is
        // reported through trackException instead.
        try {
            MyApplication.getInstance().trackEvent("city and category ", "search", "Cities - " + area + " & Category - " + category);
        }catch (Exception e){
            MyApplication.getInstance().trackException(e);
        }
    }

    /**
     * Options for the sub-dialog rows, filled by showFilterDialog from groups 15 to 31 and passed
     * to showCheckBoxDialog. Being static and only cleared by initViews and resetFilters, they
     * keep their FilterOption objects, and those objects' enabled flags, across openings of the
     * filter dialog.
     */
    static ArrayList<FilterOption> housingOptions, laundryOptions, parkingOptions, conditionOptions, cylinderOptions, driveOptions, fuelOptions, sizeOptions, paintOptions,
            transmissionOptions, autoTypeOptions, jobOptions, employmentOptions;

    /**
     * The reset control of the open filter dialog; its listener calls resetFilters and then
     * dismisses the dialog.
     */
    RelativeLayout resetLayout;

    /**
     * Allocated with all zeros in each onCreate, so counts last for one fragment instance; the
     * static field lets the check-change callbacks and the row builders share them. The existing
     * comment in showCheckBoxDialog lists the slot order.
     */
    static int[] selectedCounts;

    /**
     * Count labels beside each sub-dialog row. Each is assigned only when showFilterDialog builds
     * that row for the current category, and showCheckBoxDialog writes "N  selected" into them.
     */
    TextView housingCountText, laundryCountText, parkingCountText;
    TextView conditionCountText, cylindersCountText, driveCountText, fuelCountText;
    TextView sizeCountText, paintCountText, transmissionCountText, autoTypeCountText;

    TextView jobCountText;
    TextView employmentCountText;

    /**
     * "&name=value" fragments of ticked direct checkboxes, e.g. ticking boxes for a=1 and then b=2
     * gives "&a=1&b=2". It is static and not cleared when the dialog reopens, so earlier ticks
     * stay until they are unticked or resetFilters runs.
     */
    static String checkedParams = "";
    /**
     * One comma-prefixed id list per sub-dialog slot (0 to 12, the same slots as selectedCounts),
     * such as ",3,7", maintained by toggleSelection and copied into GalleryFragment's filter
     * strings.
     */
    static String[] selectedIds = new String[13];
    /**
     * " , description value" pieces for non-empty range fields, built during submit.
     * showFilterDialog empties it on each opening because submit rebuilds it from every field.
     */
    static String selectedLabels = "";
    /**
     * Text shown in filterText: savedQuery followed by selectedLabels, with the first two
     * characters dropped.
     */
    static String selectedSummary = "";

    /**
     * Binds the layout views, restores the picked areas from CityStore and the subcategory from
     * SharedPrefs, and allocates the static option lists, field lists and value arrays. It needs
     * rootView inflated and needs onCreate to have created selectedAreas and cityStore. It does
     * not touch checkedParams, sortMode, AppUtils.savedQuery or selectedCounts.
     */
    private void initViews() {

        searchLayout = (LinearLayout) rootView.findViewById(R.id.ly_search);

        areaLayout = (RelativeLayout) rootView.findViewById(R.id.ly_search_area);
        areaText = (TextView) rootView.findViewById(R.id.tv_search_area);
        // Selected state lets this label scroll if the layout gives it marquee ellipsizing.
        // filterText is handled the same way below.
        areaText.setSelected(true);
        dialogIcon = (ImageView) rootView.findViewById(R.id.iv_main_dialog);
        categoryLayout = (RelativeLayout) rootView.findViewById(R.id.ly_select_category);
        categoryText = (TextView) rootView.findViewById(R.id.tv_select_category);
        browseAllLayout = (RelativeLayout) rootView.findViewById(R.id.ly_browse_all);

        keywordEdit = (EditText) rootView.findViewById(R.id.ed_search_keyword);

        filterText = (TextView) rootView.findViewById(R.id.tv_filter);
        filterText.setSelected(true);
        filterLayout = (RelativeLayout) rootView.findViewById(R.id.ly_filter);

        adultContentLayout = (RelativeLayout) rootView.findViewById(R.id.ly_adult_content);

        helpIcon = (ImageView) rootView.findViewById(R.id.iv_help);
        noAdsIcon = (ImageView) rootView.findViewById(R.id.iv_noads);

        // The ad banner is looked up in the activity's views, not in rootView, so the activity
        // layout must contain R.id.adView by the time this runs.
        adView = (AdView) getActivity().findViewById(R.id.adView);

        // Tapping the filter row opens the filter dialog only once a category has been stored;
        // either way the tap is reported to analytics.
        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                category = SharedPrefs.getString(context, "CATEGORY", "");
                if (!(category.equals(""))) {
                    if (!(category == null))
                        showFilterDialog(category);
                }

                try {
                    MyApplication.getInstance().trackEvent("filter ", "action filter applied", "filter");
                }catch (Exception e){
                    MyApplication.getInstance().trackException(e);
                }
            }
        });

        // Clearing before adding keeps repeated view creation from listing stored areas twice.
        selectedAreas.clear();
        List<FlaggedText> cityHistoryList1 = cityStore.getAllCities();
        selectedAreas.addAll(cityHistoryList1);

        // Joins the names with a trailing comma after each, e.g. names A and B give "A,B,", and
        // the check below strips the last comma to give "A,B".
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < selectedAreas.size(); i++) {

            str.append(selectedAreas.get(i).text).append(",");
        }
        String city_name = str.toString();
        // With no areas the joined string is empty, so the label is left with whatever text it
        // already had. The dismiss handler in showCountryDialog instead empties the label in that
        // case.
        if (city_name != null && city_name.length() > 0 && city_name.charAt(city_name.length() - 1) == ',') {
            city_name = city_name.substring(0, city_name.length() - 1);
            areaText.setText(city_name);
        }

        // The empty default leaves the label blank, and search() then skips opening the gallery
        // until a subcategory is picked.
        subCategory = SharedPrefs.getString(context, "SUBCATNAME", "");
        categoryText.setText(subCategory);

        // New empty option lists on each view creation. showFilterDialog fills each of them only
        // up to its cap.
        housingOptions = new ArrayList<>();
        laundryOptions = new ArrayList<>();
        parkingOptions = new ArrayList<>();
        conditionOptions = new ArrayList<>();
        cylinderOptions = new ArrayList<>();
        driveOptions = new ArrayList<>();
        fuelOptions = new ArrayList<>();
        sizeOptions = new ArrayList<>();
        paintOptions = new ArrayList<>();
        transmissionOptions = new ArrayList<>();
        autoTypeOptions = new ArrayList<>();
        jobOptions = new ArrayList<>();
        employmentOptions = new ArrayList<>();
        edit4Fields = new ArrayList<EditText>();
        edit5Fields = new ArrayList<EditText>();
        edit6Fields = new ArrayList<EditText>();
        edit7Fields = new ArrayList<EditText>();
        edit8Fields = new ArrayList<EditText>();
        edit20Fields = new ArrayList<EditText>();
        edit21Fields = new ArrayList<EditText>();
        edit22Fields = new ArrayList<EditText>();
        edit29Fields = new ArrayList<EditText>();

        // Two slots each, for a range group's first and second option.
        edit4Values = new String[2];
        edit5Values = new String[2];
        edit6Values = new String[2];
        edit7Values = new String[2];
        edit8Values = new String[2];
        edit20Values = new String[2];
        edit21Values = new String[2];
        edit22Values = new String[2];
        edit29Values = new String[2];

        defaultFilterGroups = new Vector<>();
        // Loaded on each view creation. showFilterDialog either uses these groups alone or appends
        // them to a category's own groups.
        defaultFilterGroups = SearchFilters.getGroups("all");

        // Empties every slot so toggleSelection starts from "" for each sub-dialog after the view
        // is rebuilt.
        for (int i = 0; i < selectedIds.length; i++) {
            selectedIds[i] = "";
        }

    }

    /**
     * Clears every piece of filter state: the query parts, the shared savedQuery and pendingQuery,
     * the counts, the range values and fields, the sort, selectedIds and the GalleryFragment filter
     * strings.
     */
    private void resetFilters() {

        // Emptying checkedParams together with AppUtils.savedQuery, below, means the filter
        // dialog's boxes are rebuilt unticked at the next opening, since their checked state is
        // restored from savedQuery.
        checkedParams = "";
        // Empty text lets the "Filtering" hint show again in the filter row.
        filterText.setText("");
        filterText.setHint("Filtering");
        queryParams = "";
        searchUrl = "";
        valueQuery = "";
        sortMode = 0;
        sortQuery = "";
        // pendingQuery is part of searchUrl, so it is cleared along with the other parts;
        // searchUrl itself is also emptied above.
        AppUtils.pendingQuery = "";
        for (int i = 0; i < selectedIds.length; i++) {
            selectedIds[i] = "";
        }
        // One chained assignment sets all thirteen GalleryFragment filter strings to the empty
        // string.
        GalleryFragment.housingFilter = GalleryFragment.laundryFilter = GalleryFragment.parkingFilter = GalleryFragment.conditionFilter
                = GalleryFragment.cylindersFilter = GalleryFragment.driveFilter = GalleryFragment.fuelFilter = GalleryFragment.sizeFilter
                = GalleryFragment.paintFilter = GalleryFragment.transmissionFilter = GalleryFragment.autoTypeFilter
                = GalleryFragment.jobsFilter = GalleryFragment.employmentFilter = "";

        // The next filter dialog opening refills these from SearchFilters, up to each list's cap,
        // with fresh FilterOption objects whose flags have not been set.
        housingOptions.clear();
        laundryOptions.clear();
        parkingOptions.clear();
        conditionOptions.clear();
        cylinderOptions.clear();
        driveOptions.clear();
        fuelOptions.clear();
        sizeOptions.clear();
        paintOptions.clear();
        transmissionOptions.clear();
        autoTypeOptions.clear();
        jobOptions.clear();
        employmentOptions.clear();

        AppUtils.savedQuery = "";

        // The adapter's shared counter is zeroed along with the per-slot counts below, so neither
        // carries a count into the next dialog.
        CheckBoxAdapter.selectedCount = 0;

        for (int i = 0; i < selectedCounts.length; i++) {
            selectedCounts[i] = 0;
        }

        // All nine value arrays are allocated with length 2 in initViews, so edit4Values' length
        // serves as the bound for every one of them.
        for (int i = 0; i < edit4Values.length; i++) {

            edit4Values[i] = "";
            edit5Values[i] = "";
            edit6Values[i] = "";
            edit7Values[i] = "";
            edit8Values[i] = "";
            edit20Values[i] = "";
            edit21Values[i] = "";
            edit22Values[i] = "";
            edit29Values[i] = "";
        }

        // The next dialog opening then adds its new fields from index 0, as the get(i) calls there
        // require.
        edit4Fields.clear();
        edit5Fields.clear();
        edit6Fields.clear();
        edit7Fields.clear();
        edit8Fields.clear();
        edit20Fields.clear();
        edit21Fields.clear();
        edit22Fields.clear();
        edit29Fields.clear();
    }

    /**
     * True for "all" and a fixed list of personals and community subcategory names. Matching is
     * exact and case-sensitive, so "All" gives false, and a null name would throw. Callers use the
     * result to swap the ad banner for the adult-content notice.
     */
    private boolean isAdultCategory(String category) {
        if (category.equals("all") || category.equals("casual encounters") || category.equals("men seeking men") || category.equals("men seeking women") || category.equals("misc romance") || category.equals("missed connections") || category.equals("rants and raves") || category.equals("strictly platonic") || category.equals("women seeking men") || category.equals("women seeking women")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Two-level picker. Tapping a group stores it and fills the right-hand list with that group's
     * items. Tapping an item sets subCategory and its label, clears all filters and switches
     * between the ad and the notice. In this method only the cancel icon dismisses the dialog, so
     * picking an item leaves it open.
     */
    public void showCategoryDialog() {

        final Dialog dialog = new Dialog(getActivity());
        // The window animation is set on the window attributes before show(), so it applies to
        // this dialog's entry and exit.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.custom_dialog_allcategory);
        // A transparent window background means only the content layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView cancelIcon = (ImageView) dialog.findViewById(R.id.iv_cancel);
        RecyclerView categoryRecycler = (RecyclerView) dialog.findViewById(R.id.recycler_view_category);
        final RecyclerView subcategoryRecycler = (RecyclerView) dialog.findViewById(R.id.recycler_view_subcategory);

        // The category list is reloaded on each opening.
        categories = Categories.listGroups();

        categoryAdapter = new CountryListAdapter(categories, context, new CategorySelectListener() {
            @Override
            public void onCategorySelected(String category) {
                // The group is stored as soon as it is tapped, so the filter dialog builds for
                // this group even if the dialog is closed without picking an item.
                SharedPrefs.saveString(context, "CATEGORY", category);
                HomeFragment.this.category = category;

                // Each tap yields a new subCategories list, so a new adapter is built and attached
                // rather than the old one being notified.
                subCategories = Categories.listItemsForGroup(category);

                subCategoryAdapter = new SubCategoryAdapter(subCategories, context, new SubCategorySelectListener() {
                    @Override
                    public void onStringPicked(String subcategory) {
                        HomeFragment.this.subCategory = subcategory;
                        categoryText.setText(subcategory);

                        // Filters built for the previous subcategory are dropped, so no query
                        // fragments, counts or range values from earlier choices reach searches in
                        // the new one.
                        resetFilters();

                        if (isAdultCategory(subcategory)) {
                            // As at startup, the notice takes the ad's place.
                            adultContentLayout.setVisibility(View.VISIBLE);
                            adView.setVisibility(View.GONE);
                        } else {
                            adultContentLayout.setVisibility(View.GONE);
                            adView.setVisibility(View.VISIBLE);
                        }

                    }
                });

                subcategoryRecycler.setAdapter(subCategoryAdapter);
                subCategoryAdapter.notifyDataSetChanged();

            }
        });

        categoryRecycler.setAdapter(categoryAdapter);

        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Inflates the layout, calls initViews, and wires the search, area, category, browse, help and
     * no-ads taps. It then shows either the ad or the adult-content notice according to the
     * subcategory restored into categoryText.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        initViews();

        dialogIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The area row opens the region and area picker; its dismiss handler updates areaText.
        areaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCountryDialog();
            }
        });

        // The search row and the browse-all row both end in search(); browse-all also asks for an
        // interstitial first.
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

        categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCategoryDialog();
            }
        });

        browseAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure here, including a failed cast when the activity is not a
                // MainActivity, is swallowed so that search() still runs.
                try {
                    ((MainActivity) getActivity()).showInterstitialAd();
                } catch (Exception mex) {}
                search();
            }
        });

        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Help is opened through replaceFragment, so an existing HelpFragment back-stack
                // entry is popped to instead of a second one being added.
                replaceFragment(HelpFragment.newInstance(), true, R.id.fragment_place);
            }
        });

        // When AppUtils reports the no-ads state the icon is hidden; otherwise tapping it opens
        // NoAdsFragment.
        boolean isNoAds = AppUtils.hasNoAds(getActivity(), getContext());
        if (!isNoAds) {
            noAdsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    replaceFragment(NoAdsFragment.newInstance(), true, R.id.fragment_place);
                }
            });
        } else {
            noAdsIcon.setVisibility(View.GONE);
        }

        // This local shadows the category field and holds the subcategory label restored in
        // initViews, not the stored top-level group.
        String category = categoryText.getText().toString().trim();
        if (isAdultCategory(category)) {
            adultContentLayout.setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);
        } else {
            adultContentLayout.setVisibility(View.GONE);
            adView.setVisibility(View.VISIBLE);
        }

        return rootView;
    }


    /**
     * Builds the area picker: a region list, the areas of the tapped region with ticks, and a
     * my-cities list over selectedAreas, with two labels acting as tabs. Ticks change
     * selectedAreas at once. Removals through the my-cities list also reach CityStore, while
     * additions reach it only when search() runs. Every dismissal rebuilds areaText.
     */
    public void showCountryDialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.custom_dialog_country);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView cancelIcon = (ImageView) dialog.findViewById(R.id.iv_cancel);
        countryRecycler = (RecyclerView) dialog.findViewById(R.id.recycler_view_country);
        cityRecycler = (RecyclerView) dialog.findViewById(R.id.recycler_view_city);
        myCitiesRecycler = (RecyclerView) dialog.findViewById(R.id.recycler_view_mycites);

        final TextView myCitiesLabel = (TextView) dialog.findViewById(R.id.tv_mycites);
        final TextView addCountryLabel = (TextView) dialog.findViewById(R.id.tv_add_country);

        final LinearLayout addCountryLayout = (LinearLayout) dialog.findViewById(R.id.ly_add_country);
        final LinearLayout myCitiesLayout = (LinearLayout) dialog.findViewById(R.id.ly_mycites);

        // Regions are reloaded on each opening.
        countries = CraigslistRegions.getStates();

        countryAdapter = new SingleChoiceAdapter(context, countries, new CountrySelectListener() {
            @Override
            public void onCountrySelected(String countryName) {

                // Refilled in place rather than replaced, because cityAdapter was built with this
                // list reference.
                cities.clear();
                cities.addAll(CraigslistRegions.getAreas(countryName));

                // Areas already picked are shown ticked by matching names, not objects, so a pick
                // survives even when getAreas hands back different FlaggedText instances. This
                // loop only ever sets the flag to true.
                for (FlaggedText text : selectedAreas) {
                    for (int i = 0; i < cities.size(); i++) {
                        if (text.text.equals(cities.get(i).text)) {
                            cities.get(i).enabled = true;
                        }
                    }
                }

                cityAdapter.notifyDataSetChanged();
            }
        });

        // The cast requires the attached context to be an Activity.
        cityAdapter = new CheckableListAdapter(cities, (Activity) context, new CitySelectListener() {
            @Override
            public void onCitySelected(FlaggedText flaggedText) {

                // An unticked area becomes ticked: entries with the same name are removed and this
                // object is appended, so the name appears at the end of selectedAreas as this
                // object.
                if (!flaggedText.enabled) {
                    flaggedText.enabled = true;

                    for (int i = 0; i < selectedAreas.size(); i++) {
                        if (flaggedText.text.equals(selectedAreas.get(i).text)) {
                            selectedAreas.remove(i);
                        }
                    }

                    selectedAreas.add(flaggedText);

                } else {
                    // A ticked area becomes unticked: it is removed by object, then any remaining
                    // entry with the same name is removed by index, so a different object carrying
                    // the name also goes.
                    flaggedText.enabled = false;

                    selectedAreas.remove(flaggedText);
                    for (int i = 0; i < selectedAreas.size(); i++) {
                        if (flaggedText.text.equals(selectedAreas.get(i).text)) {
                            selectedAreas.remove(i);
                        }
                    }
                }

                // One tap changes both the tick in the area list and the contents of the my-cities
                // list, so both adapters are refreshed.
                myCitiesAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
            }
        });

        countryRecycler.setAdapter(countryAdapter);
        cityRecycler.setAdapter(cityAdapter);

        // Removing a city here is the only place where the area dialog writes to CityStore.
        myCitiesAdapter = new SelectedListAdapter(selectedAreas, context, new MyCitySelectListener() {
            @Override
            public void onCityRemoved(FlaggedText flaggedText) {

                // The adapter has taken the city out of selectedAreas; the store drops it and the
                // city list shows it unticked.
                cityStore.removeCity(flaggedText);
                flaggedText.enabled = false;
                cityAdapter.notifyDataSetChanged();
                myCitiesAdapter.notifyDataSetChanged();
            }
        });

        myCitiesRecycler.setAdapter(myCitiesAdapter);

        // Dismissing from here also runs the dismiss handler below, which rewrites areaText.
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The add-country label shows the region and area lists and hides my-cities; its label
        // turns the primary dark color and the other turns gray. The my-cities label below does
        // the reverse.
        addCountryLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCountryLayout.setVisibility(View.VISIBLE);
                myCitiesLayout.setVisibility(View.GONE);
                addCountryLabel.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                myCitiesLabel.setTextColor(getResources().getColor(R.color.darker_gray));
            }
        });

        myCitiesLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCountryLayout.setVisibility(View.GONE);
                myCitiesLayout.setVisibility(View.VISIBLE);
                myCitiesLabel.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                addCountryLabel.setTextColor(getResources().getColor(R.color.darker_gray));
                // The my-cities list is refreshed on showing, so ticks made in the other tab
                // appear.
                myCitiesAdapter.notifyDataSetChanged();
            }
        });

        // The handler runs on every kind of dismissal, including the cancel icon, the back key and
        // an outside tap. It joins names as initViews does, e.g. A and B give "A,B", but sets an
        // empty label when nothing is picked.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < selectedAreas.size(); i++) {

                    str.append(selectedAreas.get(i).text).append(",");
                }
                String city_name = str.toString();
                if (city_name != null && city_name.length() > 0 && city_name.charAt(city_name.length() - 1) == ',') {
                    city_name = city_name.substring(0, city_name.length() - 1);
                    areaText.setText(city_name);
                } else {
                    areaText.setText("");
                }
            }
        });

        dialog.show();
    }

    /**
     * Stores the context for the later lifecycle steps and dialogs; onCreate relies on it being
     * set here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    /**
     * Runs after onAttach, so the context is available for CityStore. It creates the lists and
     * selectedCounts before onCreateView, whose initViews reads them. pendingQuery is cleared on
     * each fragment creation while savedQuery is left as it was, and any exception in this block
     * is discarded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            // Clearing here means searchUrl, once submit rebuilds it, does not carry pendingQuery
            // from a previous fragment instance.
            AppUtils.pendingQuery = "";

            areas = new ArrayList<>();
            cities = new ArrayList<>();
            categories = new ArrayList<>();
            subCategories = new ArrayList<>();
            selectedAreas = new ArrayList<>();
            cityStore = new CityStore(context);

            selectedCounts = new int[13];
        } catch (Exception ex) {

        }
    }

    /**
     * Uses the fragment's class name as both tag and back-stack name. popBackStackImmediate(name,
     * 0) pops the entries above the latest entry with that name and returns true if one exists;
     * then nothing is added. For example, with Gallery then Help on the stack, a GalleryFragment
     * call pops Help. Otherwise the fragment is added on top of the container, not swapped in,
     * then committed.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack, int containerId) {

        String backStateName = fragment.getClass().getName();

        boolean fragmentPopped = getFragmentManager().popBackStackImmediate(backStateName, 0);

        if (!fragmentPopped) { //fragment not in back stack, create it.
            FragmentTransaction fragmentTransaction = getActivity().getFragmentManager().beginTransaction();
            fragmentTransaction.add(containerId, fragment, backStateName)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

            // Only with addToBackStack is the name recorded, and only recorded names can be found
            // by the pop above on a later call.
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(backStateName);
            }

            fragmentTransaction.commit();
        }
    }

    /**
     * Shows one sub-filter list, such as housing types, with Done and Cancel. Each tick change
     * goes through toggleSelection into the matching GalleryFragment filter and updates that
     * slot's count and label at once. Done keeps those changes; Cancel undoes the whole group.
     * type must equal the title passed by the row in showFilterDialog, because Cancel matches on
     * it exactly.
     */
    public void showCheckBoxDialog(final ArrayList<FilterOption> options, final String type) {

        final Dialog checkBoxDialog = new Dialog(getActivity());
        checkBoxDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        checkBoxDialog.setContentView(R.layout.check_box_dialog);
        checkBoxDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title = (TextView) checkBoxDialog.findViewById(R.id.tv_type);
        Button doneButton = (Button) checkBoxDialog.findViewById(R.id.btn_done);
        Button cancelButton = (Button) checkBoxDialog.findViewById(R.id.btn_cancel);

        ListView view = (ListView) checkBoxDialog.findViewById(R.id.list_view);
        CheckBoxAdapter adapter = new CheckBoxAdapter(context, false, options, new CheckChangeListener() {
            @Override
            public void onFilterChanged(int checkCount, String checkType, int itemId) {

                Log.d("count", checkCount + "");

                // checkType picks the slot: housing_type 0, laundry 1, parking 2, condition 3,
                // cylinders 4, drivetrain 5, fuel 6, size 7, paint 8, transmission 9, bodytype 10,
                // the three job flags 11, employment 12. An unknown checkType changes nothing.
                if (checkType.equals("housing_type")) {
                    GalleryFragment.housingFilter = toggleSelection(0, itemId);
                    // selectedCounts holds one running count per slot (0 housing through 12
                    // employment). Each change adds the adapter's reported count, and the shared
                    // CheckBoxAdapter.selectedCount is then reset so it is not added twice.
                    selectedCounts[0] = selectedCounts[0] + checkCount;
                    housingCountText.setText(selectedCounts[0] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;
                } else if (checkType.equals("laundry")) {
                    GalleryFragment.laundryFilter = toggleSelection(1, itemId);
                    selectedCounts[1] = selectedCounts[1] + checkCount;
                    laundryCountText.setText(selectedCounts[1] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;
                } else if (checkType.equals("parking")) {
                    GalleryFragment.parkingFilter = toggleSelection(2, itemId);
                    selectedCounts[2] = selectedCounts[2] + checkCount;
                    parkingCountText.setText(selectedCounts[2] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;
                } else if (checkType.equals("condition")) {
                    GalleryFragment.conditionFilter = toggleSelection(3, itemId);
                    selectedCounts[3] = selectedCounts[3] + checkCount;
                    conditionCountText.setText(selectedCounts[3] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;
                } else if (checkType.equals("auto_cylinders")) {
                    GalleryFragment.cylindersFilter = toggleSelection(4, itemId);
                    selectedCounts[4] = selectedCounts[4] + checkCount;
                    cylindersCountText.setText(selectedCounts[4] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;
                } else if (checkType.equals("auto_drivetrain")) {
                    GalleryFragment.driveFilter = toggleSelection(5, itemId);
                    selectedCounts[5] = selectedCounts[5] + checkCount;
                    driveCountText.setText(selectedCounts[5] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;
                } else if (checkType.equals("auto_fuel_type")) {
                    GalleryFragment.fuelFilter = toggleSelection(6, itemId);
                    selectedCounts[6] = selectedCounts[6] + checkCount;
                    fuelCountText.setText(selectedCounts[6] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;
                } else if (checkType.equals("auto_size")) {
                    GalleryFragment.sizeFilter = toggleSelection(7, itemId);
                    selectedCounts[7] = selectedCounts[7] + checkCount;
                    sizeCountText.setText(selectedCounts[7] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;
                } else if (checkType.equals("auto_paint")) {
                    GalleryFragment.paintFilter = toggleSelection(8, itemId);
                    selectedCounts[8] = selectedCounts[8] + checkCount;
                    paintCountText.setText(selectedCounts[8] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;
                } else if (checkType.equals("auto_transmission")) {
                    GalleryFragment.transmissionFilter = toggleSelection(9, itemId);
                    selectedCounts[9] = selectedCounts[9] + checkCount;
                    transmissionCountText.setText(selectedCounts[9] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;
                } else if (checkType.equals("auto_bodytype")) {
                    GalleryFragment.autoTypeFilter = toggleSelection(10, itemId);
                    selectedCounts[10] = selectedCounts[10] + checkCount;
                    autoTypeCountText.setText(selectedCounts[10] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;
                } else if (checkType.equals("is_internship") || checkType.equals("is_nonprofit") || checkType.equals("is_telecommuting")) {
                    GalleryFragment.jobsFilter = toggleSelection(11, itemId);
                    selectedCounts[11] = selectedCounts[11] + checkCount;
                    jobCountText.setText(selectedCounts[11] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;
                } else if (checkType.equals("employment_type")) {
                    GalleryFragment.employmentFilter = toggleSelection(12, itemId);
                    selectedCounts[12] = selectedCounts[12] + checkCount;
                    employmentCountText.setText(selectedCounts[12] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;

                }

            }
        });


        view.setAdapter(adapter);

        title.setText(type);

        // Done only closes the dialog; the filter strings and counts were already updated as boxes
        // changed.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                checkBoxDialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Cancel steps run inside try, so an exception skips dismiss() and the dialog
                // stays open after the error is reported to analytics.
                try {
                    if (type.equals("Housing Type")) {


                        for (int i = 0; i < HomeFragment.housingOptions.size(); i++) {

                            String label = housingOptions.get(i).label;
                            HomeFragment.housingOptions.get(i).enabled = false;

                            // The fragment looks like "&value=note", e.g. value a and note 1 give
                            // "&a=1", matching the form removed from pendingQuery.
                            String queryParam = "&" + housingOptions.get(i).value + "=" + housingOptions.get(i).note;
                            if (AppUtils.pendingQuery.contains(queryParam)) {
                                // Pattern.quote makes the fragment literal, and the lookahead
                                // requires "&" or the end to follow, so removing "&a=1" from
                                // "&a=1&a=10" leaves "&a=10".
                                AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(queryParam) + "(?=&|$)", "");
                            }

                            // savedQuery holds labels each preceded by " , ", e.g. " , X , Y";
                            // removing " , Y" leaves " , X". Every occurrence is replaced.
                            if (AppUtils.savedQuery.contains(label)) {
                                AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                            }
                        }

                        // With its options unticked, the slot's filter, count and label are set
                        // back to empty and zero.
                        GalleryFragment.housingFilter = "";
                        selectedCounts[0] = 0;
                        housingCountText.setText("0  selected");

                    } else if (type.equals("Laundry")) {

                        // Same steps as for housing, on laundryOptions, laundryFilter and slot 1;
                        // the branches below repeat them for slots 2 to 12.
                        for (int i = 0; i < laundryOptions.size(); i++) {

                            String label = laundryOptions.get(i).label;
                            laundryOptions.get(i).enabled = false;

                            String queryParam = "&" + laundryOptions.get(i).value + "=" + laundryOptions.get(i).note;
                            if (AppUtils.pendingQuery.contains(queryParam)) {
                                AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(queryParam) + "(?=&|$)", "");
                            }

                            if (AppUtils.savedQuery.contains(label)) {
                                AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                            }
                        }

                        GalleryFragment.laundryFilter = "";
                        selectedCounts[1] = 0;
                        laundryCountText.setText("0  selected");

                    } else if (type.equals("Parking")) {

                        for (int i = 0; i < parkingOptions.size(); i++) {

                            String label = parkingOptions.get(i).label;
                            parkingOptions.get(i).enabled = false;

                            String queryParam = "&" + parkingOptions.get(i).value + "=" + parkingOptions.get(i).note;
                            if (AppUtils.pendingQuery.contains(queryParam)) {
                                AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(queryParam) + "(?=&|$)", "");
                            }

                            if (AppUtils.savedQuery.contains(label)) {
                                AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                            }
                        }

                        GalleryFragment.parkingFilter = "";
                        selectedCounts[2] = 0;
                        parkingCountText.setText("0  selected");

                    } else if (type.equals("Condition")) {

                        for (int i = 0; i < conditionOptions.size(); i++) {

                            String label = conditionOptions.get(i).label;
                            conditionOptions.get(i).enabled = false;

                            String queryParam = "&" + conditionOptions.get(i).value + "=" + conditionOptions.get(i).note;
                            if (AppUtils.pendingQuery.contains(queryParam)) {
                                AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(queryParam) + "(?=&|$)", "");
                            }

                            if (AppUtils.savedQuery.contains(label)) {
                                AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                            }
                        }

                        GalleryFragment.conditionFilter = "";
                        selectedCounts[3] = 0;
                        conditionCountText.setText("0  selected");

                    } else if (type.equals("Cylinders")) {

                        for (int i = 0; i < cylinderOptions.size(); i++) {

                            String label = cylinderOptions.get(i).label;
                            cylinderOptions.get(i).enabled = false;

                            String queryParam = "&" + cylinderOptions.get(i).value + "=" + cylinderOptions.get(i).note;
                            if (AppUtils.pendingQuery.contains(queryParam)) {
                                AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(queryParam) + "(?=&|$)", "");
                            }

                            if (AppUtils.savedQuery.contains(label)) {
                                AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                            }
                        }

                        GalleryFragment.cylindersFilter = "";
                        selectedCounts[4] = 0;
                        cylindersCountText.setText("0  selected");

                    } else if (type.equals("Drive")) {

                        for (int i = 0; i < driveOptions.size(); i++) {

                            String label = driveOptions.get(i).label;
                            driveOptions.get(i).enabled = false;

                            String queryParam = "&" + driveOptions.get(i).value + "=" + driveOptions.get(i).note;
                            if (AppUtils.pendingQuery.contains(queryParam)) {
                                AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(queryParam) + "(?=&|$)", "");
                            }

                            if (AppUtils.savedQuery.contains(label)) {
                                AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                            }
                        }

                        GalleryFragment.driveFilter = "";
                        selectedCounts[5] = 0;
                        driveCountText.setText("0  selected");

                    } else if (type.equals("Fuel")) {

                        for (int i = 0; i < fuelOptions.size(); i++) {

                            String label = fuelOptions.get(i).label;
                            fuelOptions.get(i).enabled = false;

                            String queryParam = "&" + fuelOptions.get(i).value + "=" + fuelOptions.get(i).note;
                            if (AppUtils.pendingQuery.contains(queryParam)) {
                                AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(queryParam) + "(?=&|$)", "");
                            }

                            if (AppUtils.savedQuery.contains(label)) {
                                AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                            }
                        }

                        GalleryFragment.fuelFilter = "";
                        selectedCounts[6] = 0;
                        fuelCountText.setText("0  selected");

                    } else if (type.equals("Size")) {

                        for (int i = 0; i < sizeOptions.size(); i++) {

                            String label = sizeOptions.get(i).label;
                            sizeOptions.get(i).enabled = false;

                            String queryParam = "&" + sizeOptions.get(i).value + "=" + sizeOptions.get(i).note;
                            if (AppUtils.pendingQuery.contains(queryParam)) {
                                AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(queryParam) + "(?=&|$)", "");
                            }

                            if (AppUtils.savedQuery.contains(label)) {
                                AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                            }
                        }

                        GalleryFragment.sizeFilter = "";
                        selectedCounts[7] = 0;
                        // The label is built from the slot just set to 0, giving the same "0
                        // selected" text the earlier branches write as a literal.
                        sizeCountText.setText(selectedCounts[7] + "  selected");

                    } else if (type.equals("Paint Color")) {

                        for (int i = 0; i < paintOptions.size(); i++) {

                            String label = paintOptions.get(i).label;
                            paintOptions.get(i).enabled = false;

                            String queryParam = "&" + paintOptions.get(i).value + "=" + paintOptions.get(i).note;
                            if (AppUtils.pendingQuery.contains(queryParam)) {
                                AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(queryParam) + "(?=&|$)", "");
                            }

                            if (AppUtils.savedQuery.contains(label)) {
                                AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                            }
                        }

                        GalleryFragment.paintFilter = "";
                        selectedCounts[8] = 0;
                        paintCountText.setText(selectedCounts[8] + "  selected");

                    } else if (type.equals("Transmission")) {

                        for (int i = 0; i < transmissionOptions.size(); i++) {

                            String label = transmissionOptions.get(i).label;
                            transmissionOptions.get(i).enabled = false;

                            String queryParam = "&" + transmissionOptions.get(i).value + "=" + transmissionOptions.get(i).note;
                            if (AppUtils.pendingQuery.contains(queryParam)) {
                                AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(queryParam) + "(?=&|$)", "");
                            }

                            if (AppUtils.savedQuery.contains(label)) {
                                AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                            }
                        }

                        GalleryFragment.transmissionFilter = "";
                        selectedCounts[9] = 0;
                        transmissionCountText.setText(selectedCounts[9] + "  selected");

                    } else if (type.equals("Auto Type")) {

                        for (int i = 0; i < autoTypeOptions.size(); i++) {

                            String label = autoTypeOptions.get(i).label;
                            autoTypeOptions.get(i).enabled = false;

                            String queryParam = "&" + autoTypeOptions.get(i).value + "=" + autoTypeOptions.get(i).note;
                            if (AppUtils.pendingQuery.contains(queryParam)) {
                                AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(queryParam) + "(?=&|$)", "");
                            }

                            if (AppUtils.savedQuery.contains(label)) {
                                AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                            }
                        }

                        GalleryFragment.autoTypeFilter = "";
                        selectedCounts[10] = 0;
                        autoTypeCountText.setText(selectedCounts[10] + "  selected");

                    } else if (type.equals("jobs")) {

                        for (int i = 0; i < jobOptions.size(); i++) {

                            String label = jobOptions.get(i).label;
                            jobOptions.get(i).enabled = false;

                            String queryParam = "&" + jobOptions.get(i).value + "=" + jobOptions.get(i).note;
                            if (AppUtils.pendingQuery.contains(queryParam)) {
                                AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(queryParam) + "(?=&|$)", "");
                            }

                            if (AppUtils.savedQuery.contains(label)) {
                                AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                            }
                        }

                        GalleryFragment.jobsFilter = "";
                        selectedCounts[11] = 0;
                        jobCountText.setText(selectedCounts[11] + "  selected");

                    } else if (type.equals("Employment Type")) {

                        for (int i = 0; i < employmentOptions.size(); i++) {

                            String label = employmentOptions.get(i).label;
                            employmentOptions.get(i).enabled = false;

                            String queryParam = "&" + employmentOptions.get(i).value + "=" + employmentOptions.get(i).note;
                            if (AppUtils.pendingQuery.contains(queryParam)) {
                                AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(queryParam) + "(?=&|$)", "");
                            }

                            if (AppUtils.savedQuery.contains(label)) {
                                AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                            }
                        }

                        GalleryFragment.employmentFilter = "";
                        selectedCounts[12] = 0;
                        employmentCountText.setText(selectedCounts[12] + "  selected");

                    }
                    checkBoxDialog.dismiss();
                } catch (Exception ex) {
                    try {
                        MyApplication.getInstance().trackEvent("HomeFragment-Error", ex.toString(), type);
                    }catch (Exception pex){
                    }
                }

            }
        });

        checkBoxDialog.show();
    }

    /**
     * Flips itemId in the comma-prefixed id list of slot filterId (0 to 12) and returns the new
     * list, which callers store in a GalleryFragment filter. Example: ",3" with 7 gives ",3,7",
     * then 3 gives ",7", and an empty slot with 5 gives ",5".
     */
    public String toggleSelection(int filterId, int itemId) {

        // The presence check compares whole ids: with ",12" present, 1 and 2 are still absent.
        if (!(selectedIds[filterId] + ",").contains("," + itemId + ",")) {
            selectedIds[filterId] = selectedIds[filterId] + "," + itemId;
        } else {
            // Removal takes out the leading comma together with the whole id, so the string keeps
            // its ",id,id" shape.
            selectedIds[filterId] = selectedIds[filterId].replaceAll("," + itemId + "(?=,|$)", "");
        }

        return selectedIds[filterId];
    }

    /**
     * Builds the filter dialog for category, which must be non-null; the category checks after the
     * group loop call equals on it. Range groups become paired text fields in fixed rows, groups 1
     * to 3 and 10 to 14 become checkboxes, and groups 15 to 31 fill option lists opened from rows
     * for housing, for sale or jobs. The submit handler turns all of it into searchUrl and the
     * summary.
     */
    public void showFilterDialog(final String category) {

        final ArrayList<FilterOption> checkBoxPrice = new ArrayList<>();
        filterDialog = new Dialog(getActivity(), android.R.style.Theme_Light);
        filterDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        filterDialog.setContentView(R.layout.filter_layout);

        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView submit = (TextView) filterDialog.findViewById(R.id.btn_submiit);
        ImageView close = (ImageView) filterDialog.findViewById(R.id.iv_dismis);

        resetLayout = (RelativeLayout) filterDialog.findViewById(R.id.btn_reset);
        final LinearLayout checkboxContainer = (LinearLayout) filterDialog.findViewById(R.id.checkbox_container);

        sortGroup = (RadioGroup) filterDialog.findViewById(R.id.radioGroup);

        sortDateButton = (RadioButton) filterDialog.findViewById(R.id.rb_date);
        sortPriceUpButton = (RadioButton) filterDialog.findViewById(R.id.rb_price_up);
        sortPriceDownButton = (RadioButton) filterDialog.findViewById(R.id.rb_price_down);

        // With sortMode 0 no button is checked, and submit then leaves sortQuery and sortMode as
        // they were.
        if (sortMode == 1) {
            sortDateButton.setChecked(true);
        } else if (sortMode == 2) {
            sortPriceUpButton.setChecked(true);
        } else if (sortMode == 3) {
            sortPriceDownButton.setChecked(true);
        }

        sortGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });

        // Nine row containers are added before any filter views: l and llyNew to llyNew7 hold
        // range groups 4, 5, 6, 7, 8, 20, 21, 22 and 29 in that order, and the vertical llyNew8
        // holds the checkboxes of groups 1 to 3. Range rows therefore stay on top whatever order
        // the groups arrive in.
        final LinearLayout l = new LinearLayout(context);
        l.setOrientation(LinearLayout.HORIZONTAL);

        checkboxContainer.addView(l);

        final LinearLayout llyNew = new LinearLayout(context);
        llyNew.setOrientation(LinearLayout.HORIZONTAL);
        checkboxContainer.addView(llyNew);

        final LinearLayout llyNew1 = new LinearLayout(context);
        llyNew1.setOrientation(LinearLayout.HORIZONTAL);
        checkboxContainer.addView(llyNew1);

        final LinearLayout llyNew2 = new LinearLayout(context);
        llyNew2.setOrientation(LinearLayout.HORIZONTAL);
        checkboxContainer.addView(llyNew2);

        final LinearLayout llyNew3 = new LinearLayout(context);
        llyNew3.setOrientation(LinearLayout.HORIZONTAL);
        checkboxContainer.addView(llyNew3);

        final LinearLayout llyNew4 = new LinearLayout(context);
        llyNew4.setOrientation(LinearLayout.HORIZONTAL);
        checkboxContainer.addView(llyNew4);

        final LinearLayout llyNew5 = new LinearLayout(context);
        llyNew5.setOrientation(LinearLayout.HORIZONTAL);
        checkboxContainer.addView(llyNew5);

        final LinearLayout llyNew6 = new LinearLayout(context);
        llyNew6.setOrientation(LinearLayout.HORIZONTAL);
        checkboxContainer.addView(llyNew6);

        final LinearLayout llyNew7 = new LinearLayout(context);
        llyNew7.setOrientation(LinearLayout.HORIZONTAL);
        checkboxContainer.addView(llyNew7);

        LinearLayout llyNew8 = new LinearLayout(context);
        llyNew8.setOrientation(LinearLayout.VERTICAL);
        checkboxContainer.addView(llyNew8);


        // Submit rebuilds both strings from every field, so starting empty keeps a value from
        // being counted twice across openings.
        selectedLabels = "";
        valueQuery = "";
        if (category != null) {

            // Only these three categories have their own groups. The containsAll test keeps the
            // defaults from being appended a second time if getGroups returns a vector that
            // already holds them.
            if (category.equals("housing") || category.equals("for sale") || category.equals("jobs")) {
                filterGroups = SearchFilters.getGroups(category);

                if (filterGroups.containsAll(defaultFilterGroups)) {
                    Log.v("yes", "yes");
                } else {
                    filterGroups.addAll(HomeFragment.defaultFilterGroups);
                }
            } else {
                // filterGroups then refers to the defaults vector itself.
                filterGroups = defaultFilterGroups;
            }

            for (FilterGroup group : filterGroups) {

                Vector<SearchParameter> options = group.options;

                // Options are handled by index i, and range fields are stored at that index, so a
                // range group's options must sit at positions 0 and 1 of its group.
                for (int i = 0; i < options.size(); i++) {

                    String parameter = options.get(i).getDescription();
                    FilterOption checkB = new FilterOption();
                    Contact contact = new Contact();

                    contact.first = parameter;
                    contact.last = options.get(i).getParameterName();
                    contact.phone = options.get(i).getValue();

                    // One FilterOption per option: label is the description, value the parameter
                    // name and note the value. Only the capped lists below keep it.
                    checkB.label = parameter;
                    checkB.value = options.get(i).getParameterName();
                    checkB.note = options.get(i).getValue();

                    // A group id can match only one branch, so each option yields at most one view
                    // or list entry.
                    if (options.get(i).getGroupId() == 1) {
                        final CheckBox checkBox = new CheckBox(context);
                        checkBox.setText(options.get(i).getDescription());

                        final String param = options.get(i).getParameterName() + "=" + options.get(i).getValue();
                        final String label = options.get(i).getDescription();

                        checkBox.setPadding(30, 50, 0, 50);

                        // A box starts ticked when its label occurs anywhere in savedQuery; this
                        // is a substring test, so a label contained in a longer saved label also
                        // matches.
                        if (AppUtils.savedQuery.contains(label)) {
                            checkBox.setChecked(true);
                        }

                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // CheckBox flips its state before onClick runs, so isChecked is
                                // the new state. String.replace removes every occurrence of
                                // "&param" from checkedParams.
                                if (checkBox.isChecked()) {
                                    currentParam = "&" + param;
                                    checkedParams = checkedParams + currentParam;
                                } else {
                                    checkedParams = checkedParams.replace("&" + param, "");
                                    Log.d("TAG", checkedParams);
                                }

                                // savedQuery is toggled by whether it contains the label, not by
                                // isChecked; e.g. " , X" gains " , Y" on a first tick and loses it
                                // on the next.
                                if (!AppUtils.savedQuery.contains(label)) {
                                    AppUtils.savedQuery = AppUtils.savedQuery + " , " + label;
                                } else {
                                    AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                                }
                            }
                        });
                        checkBox.setTextSize(16);
                        // Boxes of groups 1 to 3 go into the vertical block under the range rows.
                        llyNew8.addView(checkBox);
                    }
                    if (options.get(i).getGroupId() == 2) {

                        final CheckBox checkBox = new CheckBox(context);
                        checkBox.setText(options.get(i).getDescription());

                        final String param = options.get(i).getParameterName() + "=" + options.get(i).getValue();
                        final String label = options.get(i).getDescription();

                        checkBox.setPadding(30, 10, 0, 50);

                        if (AppUtils.savedQuery.contains(label)) {
                            checkBox.setChecked(true);
                        }
                        checkBox.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                if (checkBox.isChecked()) {
                                    currentParam = "&" + param;
                                    // These groups append their parameter, so several boxes can be
                                    // active at once. Unchecking removes one "&param" occurrence.
                                    checkedParams = checkedParams + currentParam;
                                } else {
                                    checkedParams = checkedParams.replace("&" + param, "");
                                    Log.d("TAG", checkedParams);
                                }

                                if (!AppUtils.savedQuery.contains(label)) {
                                    AppUtils.savedQuery = AppUtils.savedQuery + " , " + label;
                                } else {
                                    AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                                }

                            }
                        });
                        checkBox.setTextSize(16);
                        llyNew8.addView(checkBox);
                    }
                    if (options.get(i).getGroupId() == 3) {

                        final CheckBox checkBox = new CheckBox(context);
                        checkBox.setText(options.get(i).getDescription());
                        checkBox.setPadding(30, 10, 0, 50);

                        final String param = options.get(i).getParameterName() + "=" + options.get(i).getValue();
                        final String label = options.get(i).getDescription();

                        if (AppUtils.savedQuery.contains(label)) {
                            checkBox.setChecked(true);
                        }

                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (checkBox.isChecked()) {
                                    currentParam = "&" + param;
                                    checkedParams = checkedParams + currentParam;
                                } else {
                                    checkedParams = checkedParams.replace("&" + param, "");
                                    Log.d("TAG", checkedParams);
                                }

                                if (!AppUtils.savedQuery.contains(label)) {
                                    AppUtils.savedQuery = AppUtils.savedQuery + " , " + label;
                                } else {
                                    AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                                }
                            }
                        });
                        checkBox.setTextSize(16);
                        llyNew8.addView(checkBox);

                    }
                    if (options.get(i).getGroupId() == 4) {

                        // Range field for group 4, placed in row l. The same steps follow for the
                        // other range groups with their own lists, values and rows.
                        editField4 = new EditText(context);
                        editField4.setHint(parameter);

                        edit4Fields.add(editField4);
                        editField4.setTextSize(16);
                        editField4.setPadding(30, 50, 0, 50);

                        // If the dialog was last closed without submit, the old fields remain
                        // listed. With two old fields, adding makes three, and set(0, …) then puts
                        // the new field at index 0; the next option does the same at index 1. On
                        // an empty list the set is a no-op.
                        if (edit4Fields.size() >= 2) {
                            edit4Fields.set(i, editField4);
                        }

                        // The field is refilled with the value typed at the last submit, or with
                        // null before any submit, which shows as empty.
                        edit4Fields.get(i).setText(edit4Values[i]);

                        editField4.setId(i);
                        // Both fields of a row get weight 0.5, so they share the row's width
                        // evenly.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f);
                        editField4.setLayoutParams(params);

                        l.addView(editField4);

                    }

                    if (options.get(i).getGroupId() == 5) {

                        editField5 = new EditText(context);
                        editField5.setHint(parameter);

                        edit5Fields.add(editField5);
                        editField5.setTextSize(16);
                        editField5.setPadding(30, 50, 0, 50);

                        if (edit5Fields.size() >= 2) {
                            edit5Fields.set(i, editField5);
                        }

                        edit5Fields.get(i).setText(edit5Values[i]);

                        editField5.setId(i);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f);
                        editField5.setLayoutParams(params);

                        llyNew.addView(editField5);

                    }
                    if (options.get(i).getGroupId() == 6) {

                        editField6 = new EditText(context);
                        editField6.setHint(parameter);

                        edit6Fields.add(editField6);
                        editField6.setTextSize(16);
                        editField6.setPadding(30, 50, 0, 50);

                        if (edit6Fields.size() >= 2) {
                            edit6Fields.set(i, editField6);
                        }

                        edit6Fields.get(i).setText(edit6Values[i]);

                        editField6.setId(i);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f);
                        editField6.setLayoutParams(params);

                        llyNew1.addView(editField6);

                    }

                    if (options.get(i).getGroupId() == 7) {

                        editField7 = new EditText(context);
                        editField7.setHint(parameter);

                        edit7Fields.add(editField7);
                        editField7.setTextSize(16);
                        editField7.setPadding(30, 50, 0, 50);

                        if (edit7Fields.size() >= 2) {
                            edit7Fields.set(i, editField7);
                        }

                        edit7Fields.get(i).setText(edit7Values[i]);

                        editField7.setId(i);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f);
                        editField7.setLayoutParams(params);

                        llyNew2.addView(editField7);

                    }

                    if (options.get(i).getGroupId() == 8) {

                        editField8 = new EditText(context);
                        editField8.setHint(parameter);

                        edit8Fields.add(editField8);
                        editField8.setTextSize(16);
                        editField8.setPadding(30, 50, 0, 50);

                        if (edit8Fields.size() >= 2) {
                            edit8Fields.set(i, editField8);
                        }

                        edit8Fields.get(i).setText(edit8Values[i]);

                        editField8.setId(i);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f);
                        editField8.setLayoutParams(params);

                        llyNew3.addView(editField8);

                    }

                    if (options.get(i).getGroupId() == 20) {

                        editField20 = new EditText(context);
                        editField20.setHint(parameter);

                        edit20Fields.add(editField20);
                        editField20.setTextSize(16);
                        editField20.setPadding(30, 50, 0, 50);

                        if (edit20Fields.size() >= 2) {
                            edit20Fields.set(i, editField20);
                        }

                        edit20Fields.get(i).setText(edit20Values[i]);

                        editField20.setId(i);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f);
                        editField20.setLayoutParams(params);

                        llyNew4.addView(editField20);

                    }

                    if (options.get(i).getGroupId() == 21) {

                        editField21 = new EditText(context);
                        editField21.setHint(parameter);

                        edit21Fields.add(editField21);
                        editField21.setTextSize(16);
                        editField21.setPadding(30, 50, 0, 50);

                        if (edit21Fields.size() >= 2) {
                            edit21Fields.set(i, editField21);
                        }

                        edit21Fields.get(i).setText(edit21Values[i]);

                        editField21.setId(i);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f);
                        editField21.setLayoutParams(params);

                        llyNew5.addView(editField21);

                    }

                    if (options.get(i).getGroupId() == 22) {

                        editField22 = new EditText(context);
                        editField22.setHint(parameter);

                        edit22Fields.add(editField22);
                        editField22.setTextSize(16);
                        editField22.setPadding(30, 50, 0, 50);

                        if (edit22Fields.size() >= 2) {
                            edit22Fields.set(i, editField22);
                        }

                        edit22Fields.get(i).setText(edit22Values[i]);

                        editField22.setId(i);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f);
                        editField22.setLayoutParams(params);

                        llyNew6.addView(editField22);

                    }

                    if (options.get(i).getGroupId() == 29) {

                        editField29 = new EditText(context);
                        editField29.setHint(parameter);

                        edit29Fields.add(editField29);
                        editField29.setTextSize(16);
                        editField29.setPadding(30, 50, 0, 50);

                        // Group 29 checks for a size of 1 rather than 2, so a single-option group
                        // also gets its field placed back at index 0 when a field from an
                        // unsubmitted opening remains.
                        if (edit29Fields.size() >= 1) {
                            edit29Fields.set(i, editField29);
                        }

                        edit29Fields.get(i).setText(edit29Values[i]);

                        editField29.setId(i);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f);
                        editField29.setLayoutParams(params);

                        llyNew7.addView(editField29);

                    }
                    if (options.get(i).getGroupId() == 10) {

                        final CheckBox checkBox = new CheckBox(context);
                        checkBox.setText(options.get(i).getDescription());

                        final String param = options.get(i).getParameterName() + "=" + options.get(i).getValue();
                        final String label = options.get(i).getDescription();
                        checkBox.setPadding(30, 10, 0, 50);
                        if (AppUtils.savedQuery.contains(label)) {
                            checkBox.setChecked(true);
                        }
                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (checkBox.isChecked()) {
                                    currentParam = "&" + param;
                                    checkedParams = checkedParams + currentParam;
                                } else {
                                    checkedParams = checkedParams.replace("&" + param, "");
                                    Log.d("TAG", checkedParams);
                                }

                                if (!AppUtils.savedQuery.contains(label)) {
                                    AppUtils.savedQuery = AppUtils.savedQuery + " , " + label;
                                } else {
                                    AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                                }

                            }
                        });
                        checkBox.setTextSize(16);
                        // Boxes of groups 10 to 14 go straight into the container, after the nine
                        // rows and the block above.
                        checkboxContainer.addView(checkBox);
                    }

                    if (options.get(i).getGroupId() == 11) {

                        final CheckBox checkBox = new CheckBox(context);
                        checkBox.setText(options.get(i).getDescription());

                        final String label = options.get(i).getDescription();
                        checkBox.setPadding(30, 10, 0, 50);

                        final String param = options.get(i).getParameterName() + "=" + options.get(i).getValue();

                        if (AppUtils.savedQuery.contains(label)) {
                            checkBox.setChecked(true);
                        }
                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (checkBox.isChecked()) {
                                    currentParam = "&" + param;
                                    checkedParams = checkedParams + currentParam;
                                } else {
                                    checkedParams = checkedParams.replace("&" + param, "");
                                    Log.d("TAG", checkedParams);
                                }

                                if (!AppUtils.savedQuery.contains(label)) {
                                    AppUtils.savedQuery = AppUtils.savedQuery + " , " + label;
                                } else {
                                    AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                                }

                            }
                        });

                        Log.d("TAG", param);
                        checkBox.setTextSize(16);
                        checkboxContainer.addView(checkBox);
                    }
                    if (options.get(i).getGroupId() == 12) {

                        final CheckBox checkBox = new CheckBox(context);
                        checkBox.setText(options.get(i).getDescription());

                        final String param = options.get(i).getParameterName() + "=" + options.get(i).getValue();
                        final String label = options.get(i).getDescription();
                        checkBox.setPadding(30, 10, 0, 50);
                        if (AppUtils.savedQuery.contains(label)) {
                            checkBox.setChecked(true);
                        }
                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (checkBox.isChecked()) {
                                    currentParam = "&" + param;
                                    checkedParams = checkedParams + currentParam;
                                } else {
                                    checkedParams = checkedParams.replace("&" + param, "");
                                    Log.d("TAG", checkedParams);
                                }

                                if (!AppUtils.savedQuery.contains(label)) {
                                    AppUtils.savedQuery = AppUtils.savedQuery + " , " + label;
                                } else {
                                    AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                                }

                            }
                        });
                        checkBox.setTextSize(16);
                        checkboxContainer.addView(checkBox);
                    }
                    if (options.get(i).getGroupId() == 13) {

                        final CheckBox checkBox = new CheckBox(context);
                        checkBox.setText(options.get(i).getDescription());

                        final String param = options.get(i).getParameterName() + "=" + options.get(i).getValue();
                        final String label = options.get(i).getDescription();
                        checkBox.setPadding(30, 10, 0, 50);
                        if (AppUtils.savedQuery.contains(label)) {
                            checkBox.setChecked(true);
                        }
                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (checkBox.isChecked()) {
                                    currentParam = "&" + param;
                                    checkedParams = checkedParams + currentParam;
                                } else {
                                    checkedParams = checkedParams.replace("&" + param, "");
                                    Log.d("TAG", checkedParams);
                                }

                                if (!AppUtils.savedQuery.contains(label)) {
                                    AppUtils.savedQuery = AppUtils.savedQuery + " , " + label;
                                } else {
                                    AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                                }
                            }
                        });
                        checkBox.setTextSize(16);
                        checkboxContainer.addView(checkBox);
                    }
                    if (options.get(i).getGroupId() == 14) {

                        final CheckBox checkBox = new CheckBox(context);
                        checkBox.setText(options.get(i).getDescription());

                        final String param = options.get(i).getParameterName() + "=" + options.get(i).getValue();
                        final String label = options.get(i).getDescription();

                        checkBox.setPadding(30, 10, 0, 50);

                        if (AppUtils.savedQuery.contains(label)) {
                            checkBox.setChecked(true);
                        }
                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (checkBox.isChecked()) {
                                    currentParam = "&" + param;
                                    checkedParams = checkedParams + currentParam;
                                } else {
                                    checkedParams = checkedParams.replace("&" + param, "");
                                    Log.d("TAG", checkedParams);
                                }

                                if (!AppUtils.savedQuery.contains(label)) {
                                    AppUtils.savedQuery = AppUtils.savedQuery + " , " + label;
                                } else {
                                    AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + label, "");
                                }
                            }
                        });
                        checkBox.setTextSize(16);
                        checkboxContainer.addView(checkBox);
                    }

                    // Group 9 options are gathered into checkBoxPrice, which is not handed to any
                    // dialog in this method.
                    if (options.get(i).getGroupId() == 9) {
                        checkBoxPrice.add(checkB);
                    }
                    if (options.get(i).getGroupId() == 15) {
                        // The option lists are not cleared between openings, so each cap stops
                        // repeated openings from growing a list past that size and keeps the first
                        // FilterOption objects, along with their enabled flags.
                        if (housingOptions.size() < 12) {
                            housingOptions.add(checkB);
                        }
                    }
                    if (options.get(i).getGroupId() == 16) {
                        if (laundryOptions.size() < 5) {
                            laundryOptions.add(checkB);
                        }
                    }
                    if (options.get(i).getGroupId() == 17) {
                        if (parkingOptions.size() < 7) {
                            parkingOptions.add(checkB);
                        }
                    }
                    if (options.get(i).getGroupId() == 18) {
                        if (conditionOptions.size() < 6) {
                            conditionOptions.add(checkB);
                        }
                    }
                    if (options.get(i).getGroupId() == 19) {
                        if (cylinderOptions.size() < 6) {
                            cylinderOptions.add(checkB);
                        }
                    }
                    if (options.get(i).getGroupId() == 23) {
                        if (driveOptions.size() < 3) {
                            driveOptions.add(checkB);
                        }
                    }
                    if (options.get(i).getGroupId() == 24) {
                        if (fuelOptions.size() < 5) {
                            fuelOptions.add(checkB);
                        }

                    }

                    if (options.get(i).getGroupId() == 25) {
                        if (sizeOptions.size() < 4) {
                            sizeOptions.add(checkB);
                        }
                    }
                    if (options.get(i).getGroupId() == 26) {
                        if (paintOptions.size() < 12) {
                            paintOptions.add(checkB);
                        }
                    }
                    if (options.get(i).getGroupId() == 27) {
                        if (transmissionOptions.size() < 3) {
                            transmissionOptions.add(checkB);
                        }
                    }

                    if (options.get(i).getGroupId() == 28) {
                        if (autoTypeOptions.size() < 13) {
                            autoTypeOptions.add(checkB);
                        }
                    }

                    if (options.get(i).getGroupId() == 30) {
                        if (jobOptions.size() < 3) {
                            jobOptions.add(checkB);
                        }
                    }
                    if (options.get(i).getGroupId() == 31) {
                        if (employmentOptions.size() < 4) {
                            employmentOptions.add(checkB);
                        }
                    }
                }
            }
        }

        // Housing gets three tappable rows: Housing Type, Laundry and Parking. Each row holds a
        // bordered box with a title and an arrow, plus a count label, and tapping anywhere on the
        // row opens showCheckBoxDialog with that row's list and title.
        if (category.equals("housing")) {

            LinearLayout housingHolder = new LinearLayout(context);

            housingHolder.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams housingparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            housingHolder.setLayoutParams(housingparams);
            housingHolder.setPadding(20, 70, 0, 0);

            checkboxContainer.addView(housingHolder);

            LinearLayout housingHolderSub = new LinearLayout(context);
            // getDimension returns pixels as a float; the cast truncates it to whole pixels.
            LinearLayout.LayoutParams housingparamsSub = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), LinearLayout.LayoutParams.WRAP_CONTENT);
            housingHolderSub.setOrientation(LinearLayout.HORIZONTAL);
            housingHolderSub.setLayoutParams(housingparamsSub);
            housingHolderSub.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
            // With no housing options the bordered box is hidden, while the row and its count
            // label remain.
            if (housingOptions.size() == 0) {
                housingHolderSub.setVisibility(View.GONE);
            }
            housingHolder.addView(housingHolderSub);

            TextView housingText = new TextView(context);
            housingText.setText("Housing Type");
            housingText.setTextSize(16);
            housingText.setTextColor(getResources().getColor(R.color.black));
            housingText.setGravity(4);
            housingText.setPadding(20, 0, 0, 0);
            LinearLayout.LayoutParams ltextparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            housingText.setLayoutParams(ltextparams);

            housingHolderSub.addView(housingText);

            ImageView image = new ImageView(context);
            image.setBackgroundResource(R.drawable.ico_next_arrow);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp));
            image.setLayoutParams(imageParams);

            housingHolderSub.addView(image);

            // The label is assigned to the field here, so the check callbacks and Cancel in
            // showCheckBoxDialog can rewrite it; it starts from the slot's current count.
            housingCountText = new TextView(context);
            housingCountText.setText(selectedCounts[0] + "  selected");
            housingCountText.setTextSize(16);
            housingCountText.setGravity(4);
            housingCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp), 10, 0, 0);
            LinearLayout.LayoutParams directParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            housingCountText.setLayoutParams(directParams2);

            housingHolder.addView(housingCountText);

            housingHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCheckBoxDialog(housingOptions, "Housing Type");
                }
            });

            //second housing layout

            LinearLayout laundryHolder = new LinearLayout(context);
            laundryHolder.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams laundryparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            laundryHolder.setPadding(20, 70, 0, 0);
            laundryHolder.setLayoutParams(laundryparams);

            checkboxContainer.addView(laundryHolder);
            LinearLayout laundryHolderSub = new LinearLayout(context);
            laundryHolderSub.setOrientation(LinearLayout.HORIZONTAL);
            laundryHolderSub.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
            LinearLayout.LayoutParams laundryparamsSub = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), LinearLayout.LayoutParams.WRAP_CONTENT);
            laundryHolderSub.setLayoutParams(laundryparamsSub);
            if (laundryOptions.size() == 0) {
                laundryHolderSub.setVisibility(View.GONE);
            }

            laundryHolder.addView(laundryHolderSub);

            TextView laundryText = new TextView(context);
            laundryText.setText("Laundry");
            laundryText.setTextSize(16);
            laundryText.setTextColor(getResources().getColor(R.color.black));
            laundryText.setGravity(4);
            laundryText.setPadding(20, 0, 0, 0);
            LinearLayout.LayoutParams laundryTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            laundryText.setLayoutParams(laundryTextParams);

            laundryHolderSub.addView(laundryText);

            ImageView laundryImage = new ImageView(context);
            laundryImage.setBackgroundResource(R.drawable.ico_next_arrow);
            LinearLayout.LayoutParams laundryImageParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp));
            laundryImage.setLayoutParams(laundryImageParams);

            laundryHolderSub.addView(laundryImage);

            laundryCountText = new TextView(context);
            laundryCountText.setTextSize(16);
            laundryCountText.setText(selectedCounts[1] + "  selected");
            laundryCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp), 10, 0, 0);
            LinearLayout.LayoutParams laundryCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            laundryCountText.setLayoutParams(laundryCountParams);

            laundryHolder.addView(laundryCountText);

            laundryHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCheckBoxDialog(laundryOptions, "Laundry");
                }
            });

            //Third Parking layout

            LinearLayout parkingHolder = new LinearLayout(context);
            parkingHolder.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams parkingparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            parkingHolder.setLayoutParams(parkingparams);
            // Only the last row of each category gets bottom padding.
            parkingHolder.setPadding(20, 70, 0, 70);
            checkboxContainer.addView(parkingHolder);

            LinearLayout parkingHolderSub = new LinearLayout(context);
            parkingHolderSub.setOrientation(LinearLayout.HORIZONTAL);
            parkingHolderSub.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
            LinearLayout.LayoutParams parkingparamsSub = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), LinearLayout.LayoutParams.WRAP_CONTENT);
            parkingHolderSub.setLayoutParams(parkingparamsSub);

            if (parkingOptions.size() == 0) {
                parkingHolderSub.setVisibility(View.GONE);
            }

            parkingHolder.addView(parkingHolderSub);

            TextView parkingText = new TextView(context);
            parkingText.setText("Parking");
            parkingText.setTextColor(getResources().getColor(R.color.black));
            parkingText.setTextSize(16);
            parkingText.setPadding(20, 0, 0, 0);
            LinearLayout.LayoutParams parktextLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            parkingText.setLayoutParams(parktextLayout);

            parkingHolderSub.addView(parkingText);

            ImageView parkingImage = new ImageView(context);
            parkingImage.setBackgroundResource(R.drawable.ico_next_arrow);
            LinearLayout.LayoutParams parkingImageParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp));
            parkingImage.setLayoutParams(parkingImageParams);

            parkingHolderSub.addView(parkingImage);

            parkingCountText = new TextView(context);
            parkingCountText.setTextSize(16);
            parkingCountText.setText(selectedCounts[2] + "  selected");
            parkingCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp), 10, 0, 0);
            LinearLayout.LayoutParams parkingCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            parkingCountText.setLayoutParams(parkingCountParams);

            parkingHolder.addView(parkingCountText);

            parkingHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCheckBoxDialog(parkingOptions, "Parking");
                }
            });
        }

        // For sale gets eight rows for slots 3 to 10: Condition, Cylinders, Drive, Fuel, Size,
        // Paint Color, Transmission and Auto Type. Unlike the housing rows, these stay visible
        // even when their option list is empty.
        if (category.equals("for sale")) {

            //First condition layout
            LinearLayout conditionHolder = new LinearLayout(context);
            conditionHolder.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams conditionparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            conditionHolder.setPadding(20, 70, 0, 0);
            conditionHolder.setLayoutParams(conditionparams);

            checkboxContainer.addView(conditionHolder);

            LinearLayout conditionHolderSub = new LinearLayout(context);
            conditionHolderSub.setOrientation(LinearLayout.HORIZONTAL);
            conditionHolderSub.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
            LinearLayout.LayoutParams conditionparamsSub = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), LinearLayout.LayoutParams.WRAP_CONTENT);
            conditionHolderSub.setLayoutParams(conditionparamsSub);

            conditionHolder.addView(conditionHolderSub);

            TextView conditionText = new TextView(context);
            conditionText.setText("Condition");
            conditionText.setTextSize(16);
            conditionText.setTextColor(getResources().getColor(R.color.black));
            conditionText.setPadding(20, 0, 0, 0);
            LinearLayout.LayoutParams conditiontextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            conditionText.setLayoutParams(conditiontextParams);

            conditionHolderSub.addView(conditionText);

            ImageView conditionImage = new ImageView(context);
            conditionImage.setBackgroundResource(R.drawable.ico_next_arrow);
            LinearLayout.LayoutParams conditionImageParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp));
            conditionImage.setLayoutParams(conditionImageParams);

            conditionHolderSub.addView(conditionImage);

            conditionCountText = new TextView(context);
            conditionCountText.setTextSize(16);
            conditionCountText.setText(selectedCounts[3] + "  selected");
            conditionCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp), 10, 0, 0);
            LinearLayout.LayoutParams conditionCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            conditionCountText.setLayoutParams(conditionCountParams);

            conditionHolder.addView(conditionCountText);

            conditionHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title string must match the Cancel branch in showCheckBoxDialog exactly;
                    // the same holds for every row below.
                    showCheckBoxDialog(conditionOptions, "Condition");
                }
            });

            //Second Cylinder layout

            LinearLayout cylinderHolder = new LinearLayout(context);
            cylinderHolder.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams cylinderparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            cylinderHolder.setLayoutParams(cylinderparams);
            cylinderHolder.setPadding(20, 70, 0, 0);
            checkboxContainer.addView(cylinderHolder);
            LinearLayout cylinderHolderSub = new LinearLayout(context);
            cylinderHolderSub.setOrientation(LinearLayout.HORIZONTAL);
            cylinderHolderSub.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
            LinearLayout.LayoutParams cylinderParamsSub = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), LinearLayout.LayoutParams.WRAP_CONTENT);
            cylinderHolderSub.setLayoutParams(cylinderParamsSub);

            cylinderHolder.addView(cylinderHolderSub);

            TextView cylinderText = new TextView(context);
            cylinderText.setText("Cylinders");
            cylinderText.setTextColor(getResources().getColor(R.color.black));

            cylinderText.setTextSize(16);
            cylinderText.setPadding(20, 0, 0, 0);
            LinearLayout.LayoutParams cylinderTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            cylinderText.setLayoutParams(cylinderTextParams);

            cylinderHolderSub.addView(cylinderText);

            ImageView cylinderImage = new ImageView(context);
            cylinderImage.setBackgroundResource(R.drawable.ico_next_arrow);
            LinearLayout.LayoutParams cylinderImageParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp));//width and height
            cylinderImage.setLayoutParams(cylinderImageParams);

            cylinderHolderSub.addView(cylinderImage);

            cylindersCountText = new TextView(context);
            cylindersCountText.setTextSize(16);
            cylindersCountText.setText(selectedCounts[4] + "  selected");
            cylindersCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp), 10, 0, 0);
            LinearLayout.LayoutParams cylinderCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            cylindersCountText.setLayoutParams(cylinderCountParams);

            cylinderHolder.addView(cylindersCountText);

            cylinderHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCheckBoxDialog(cylinderOptions, "Cylinders");
                }
            });

            //Third Drive layout

            LinearLayout driveHolder = new LinearLayout(context);
            driveHolder.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams driveparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            driveHolder.setLayoutParams(driveparams);
            driveHolder.setPadding(20, 70, 0, 0);
            checkboxContainer.addView(driveHolder);

            LinearLayout driveHolderSub = new LinearLayout(context);
            driveHolderSub.setOrientation(LinearLayout.HORIZONTAL);
            driveHolderSub.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
            LinearLayout.LayoutParams driveParamsSub = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), LinearLayout.LayoutParams.WRAP_CONTENT);
            driveHolderSub.setLayoutParams(driveParamsSub);

            driveHolder.addView(driveHolderSub);

            TextView driveText = new TextView(context);
            driveText.setText("Drive");
            driveText.setTextSize(16);
            driveText.setTextColor(getResources().getColor(R.color.black));
            driveText.setPadding(20, 0, 0, 0);

            LinearLayout.LayoutParams driveTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            driveText.setLayoutParams(driveTextParams);

            driveHolderSub.addView(driveText);

            ImageView driveImage = new ImageView(context);
            driveImage.setBackgroundResource(R.drawable.ico_next_arrow);
            LinearLayout.LayoutParams driveImageParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp));
            driveImage.setLayoutParams(driveImageParams);

            driveHolderSub.addView(driveImage);

            driveCountText = new TextView(context);
            driveCountText.setTextSize(16);
            driveCountText.setText(selectedCounts[5] + "  selected");
            driveCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp), 10, 0, 0);
            LinearLayout.LayoutParams driveCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            driveCountText.setLayoutParams(driveCountParams);

            driveHolder.addView(driveCountText);

            driveHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCheckBoxDialog(driveOptions, "Drive");
                }
            });

            //Forth Fuel layout

            LinearLayout fuelHolder = new LinearLayout(context);
            fuelHolder.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams fuelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            fuelHolder.setLayoutParams(fuelParams);
            fuelHolder.setPadding(20, 70, 0, 0);
            checkboxContainer.addView(fuelHolder);

            LinearLayout fuelHolderSub = new LinearLayout(context);
            fuelHolderSub.setOrientation(LinearLayout.HORIZONTAL);
            fuelHolderSub.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
            LinearLayout.LayoutParams fuelParamsSub = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), LinearLayout.LayoutParams.WRAP_CONTENT);
            fuelHolderSub.setLayoutParams(fuelParamsSub);

            fuelHolder.addView(fuelHolderSub);

            TextView fuelText = new TextView(context);
            fuelText.setText("Fuel");
            fuelText.setTextSize(16);
            fuelText.setTextColor(getResources().getColor(R.color.black));
            fuelText.setPadding(20, 0, 0, 0);

            LinearLayout.LayoutParams fuelTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            fuelText.setLayoutParams(fuelTextParams);

            fuelHolderSub.addView(fuelText);

            ImageView fuelImage = new ImageView(context);
            fuelImage.setBackgroundResource(R.drawable.ico_next_arrow);
            LinearLayout.LayoutParams fuelImageParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp));
            fuelImage.setLayoutParams(fuelImageParams);

            fuelHolderSub.addView(fuelImage);

            fuelCountText = new TextView(context);
            fuelCountText.setTextSize(16);
            fuelCountText.setText(selectedCounts[6] + "  selected");
            fuelCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp), 10, 0, 0);
            LinearLayout.LayoutParams fuelCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            fuelCountText.setLayoutParams(fuelCountParams);

            fuelHolder.addView(fuelCountText);

            fuelHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCheckBoxDialog(fuelOptions, "Fuel");
                }
            });

            //Fifth Size layout

            LinearLayout sizeHolder = new LinearLayout(context);
            sizeHolder.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams sizeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            sizeHolder.setLayoutParams(sizeParams);
            sizeHolder.setPadding(20, 70, 0, 0);
            checkboxContainer.addView(sizeHolder);

            LinearLayout sizeHolderSub = new LinearLayout(context);
            sizeHolderSub.setOrientation(LinearLayout.HORIZONTAL);
            sizeHolderSub.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
            LinearLayout.LayoutParams sizeParamsSub = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), LinearLayout.LayoutParams.WRAP_CONTENT);
            sizeHolderSub.setLayoutParams(sizeParamsSub);

            sizeHolder.addView(sizeHolderSub);

            TextView sizeText = new TextView(context);
            sizeText.setText("Size");
            sizeText.setTextSize(16);
            sizeText.setTextColor(getResources().getColor(R.color.black));
            sizeText.setPadding(20, 0, 0, 0);

            LinearLayout.LayoutParams sizeTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            sizeText.setLayoutParams(sizeTextParams);

            sizeHolderSub.addView(sizeText);

            ImageView sizeImage = new ImageView(context);
            sizeImage.setBackgroundResource(R.drawable.ico_next_arrow);
            LinearLayout.LayoutParams sizeImageParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp));
            sizeImage.setLayoutParams(sizeImageParams);

            sizeHolderSub.addView(sizeImage);

            sizeCountText = new TextView(context);
            sizeCountText.setTextSize(16);
            sizeCountText.setText(selectedCounts[7] + "  selected");
            sizeCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp), 10, 0, 0);
            LinearLayout.LayoutParams sizeCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            sizeCountText.setLayoutParams(sizeCountParams);

            sizeHolder.addView(sizeCountText);

            sizeHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCheckBoxDialog(sizeOptions, "Size");
                }
            });

            //Six paint color layout

            LinearLayout paintHolder = new LinearLayout(context);
            paintHolder.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams paintParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            paintHolder.setLayoutParams(paintParams);
            paintHolder.setPadding(20, 70, 0, 0);
            checkboxContainer.addView(paintHolder);

            LinearLayout paintHolderSub = new LinearLayout(context);
            paintHolderSub.setOrientation(LinearLayout.HORIZONTAL);
            paintHolderSub.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
            LinearLayout.LayoutParams paintParamsSub = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), LinearLayout.LayoutParams.WRAP_CONTENT);
            paintHolderSub.setLayoutParams(paintParamsSub);

            paintHolder.addView(paintHolderSub);

            TextView paintText = new TextView(context);
            paintText.setText("Paint Color");
            paintText.setTextSize(16);
            paintText.setTextColor(getResources().getColor(R.color.black));
            paintText.setPadding(20, 0, 0, 0);

            LinearLayout.LayoutParams paintTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            paintText.setLayoutParams(paintTextParams);

            paintHolderSub.addView(paintText);

            ImageView paintImage = new ImageView(context);
            paintImage.setBackgroundResource(R.drawable.ico_next_arrow);
            LinearLayout.LayoutParams paintImageParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp));
            paintImage.setLayoutParams(paintImageParams);

            paintHolderSub.addView(paintImage);

            paintCountText = new TextView(context);
            paintCountText.setTextSize(16);
            paintCountText.setText(selectedCounts[8] + "  selected");
            paintCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp), 10, 0, 0);
            LinearLayout.LayoutParams paintCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            paintCountText.setLayoutParams(paintCountParams);

            paintHolder.addView(paintCountText);

            paintHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCheckBoxDialog(paintOptions, "Paint Color");
                }
            });

            //Seventh Transmission layout

            LinearLayout transmissionHolder = new LinearLayout(context);
            transmissionHolder.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams transmissionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            transmissionHolder.setLayoutParams(transmissionParams);
            transmissionHolder.setPadding(20, 70, 0, 0);
            checkboxContainer.addView(transmissionHolder);

            LinearLayout transmissionHolderSub = new LinearLayout(context);
            transmissionHolderSub.setOrientation(LinearLayout.HORIZONTAL);
            transmissionHolderSub.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
            LinearLayout.LayoutParams transmissionParamsSub = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), LinearLayout.LayoutParams.WRAP_CONTENT);
            transmissionHolderSub.setLayoutParams(transmissionParamsSub);

            transmissionHolder.addView(transmissionHolderSub);

            TextView transmissionText = new TextView(context);
            transmissionText.setText("Transmission");
            transmissionText.setTextSize(16);
            transmissionText.setTextColor(getResources().getColor(R.color.black));
            transmissionText.setPadding(20, 0, 0, 0);

            LinearLayout.LayoutParams transmissionTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            transmissionText.setLayoutParams(transmissionTextParams);

            transmissionHolderSub.addView(transmissionText);

            ImageView transmissionImage = new ImageView(context);
            transmissionImage.setBackgroundResource(R.drawable.ico_next_arrow);
            LinearLayout.LayoutParams transmissionImageParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp));
            transmissionImage.setLayoutParams(transmissionImageParams);

            transmissionHolderSub.addView(transmissionImage);

            transmissionCountText = new TextView(context);
            transmissionCountText.setTextSize(16);
            transmissionCountText.setText(selectedCounts[9] + "  selected");
            transmissionCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp), 10, 0, 0);
            LinearLayout.LayoutParams transmissionCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            transmissionCountText.setLayoutParams(transmissionCountParams);

            transmissionHolder.addView(transmissionCountText);

            transmissionHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCheckBoxDialog(transmissionOptions, "Transmission");
                }
            });

            // 8 Auto type layout

            LinearLayout autoTypeHolder = new LinearLayout(context);
            autoTypeHolder.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams autoTypeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            autoTypeHolder.setLayoutParams(autoTypeParams);
            autoTypeHolder.setPadding(20, 70, 0, 70);
            checkboxContainer.addView(autoTypeHolder);

            LinearLayout autoTypeHolderSub = new LinearLayout(context);
            autoTypeHolderSub.setOrientation(LinearLayout.HORIZONTAL);
            autoTypeHolderSub.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
            LinearLayout.LayoutParams autoTypeParamsSub = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), LinearLayout.LayoutParams.WRAP_CONTENT);
            autoTypeHolderSub.setLayoutParams(autoTypeParamsSub);

            autoTypeHolder.addView(autoTypeHolderSub);

            TextView autoTypeText = new TextView(context);
            autoTypeText.setText("Auto Type");
            autoTypeText.setTextSize(16);
            autoTypeText.setTextColor(getResources().getColor(R.color.black));
            autoTypeText.setPadding(20, 0, 0, 0);

            LinearLayout.LayoutParams autoTypeTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            autoTypeText.setLayoutParams(autoTypeTextParams);

            autoTypeHolderSub.addView(autoTypeText);

            ImageView autoTypeImage = new ImageView(context);
            autoTypeImage.setBackgroundResource(R.drawable.ico_next_arrow);
            LinearLayout.LayoutParams autoTypeImageParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp));
            autoTypeImage.setLayoutParams(autoTypeImageParams);

            autoTypeHolderSub.addView(autoTypeImage);

            autoTypeCountText = new TextView(context);
            autoTypeCountText.setTextSize(16);
            autoTypeCountText.setText(selectedCounts[10] + "  selected");
            autoTypeCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp), 10, 0, 0);
            LinearLayout.LayoutParams autoTypeCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            autoTypeCountText.setLayoutParams(autoTypeCountParams);

            autoTypeHolder.addView(autoTypeCountText);

            autoTypeHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCheckBoxDialog(autoTypeOptions, "Auto Type");
                }
            });
        }
        // Jobs gets two rows: Jobs for the three job flags in slot 11, and Employment Type for
        // slot 12.
        if (category.equals("jobs")) {
            //FIRST JOB LAYOUT

            LinearLayout jobsHolder = new LinearLayout(context);
            jobsHolder.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams jobParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            jobsHolder.setPadding(20, 70, 0, 0);
            jobsHolder.setLayoutParams(jobParams);
            checkboxContainer.addView(jobsHolder);

            LinearLayout jobsHolderSub = new LinearLayout(context);
            jobsHolderSub.setOrientation(LinearLayout.HORIZONTAL);
            jobsHolderSub.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
            LinearLayout.LayoutParams jobParamsSub = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), LinearLayout.LayoutParams.WRAP_CONTENT);
            jobsHolderSub.setLayoutParams(jobParamsSub);

            jobsHolder.addView(jobsHolderSub);

            TextView jobsText = new TextView(context);
            jobsText.setText("Jobs");
            jobsText.setTextSize(16);
            jobsText.setTextColor(getResources().getColor(R.color.black));
            jobsText.setPadding(20, 0, 0, 0);

            LinearLayout.LayoutParams jobTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            jobsText.setLayoutParams(jobTextParams);

            jobsHolderSub.addView(jobsText);

            ImageView jobsImage = new ImageView(context);
            jobsImage.setBackgroundResource(R.drawable.ico_next_arrow);
            LinearLayout.LayoutParams jobImageParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp));
            jobsImage.setLayoutParams(jobImageParams);

            jobsHolderSub.addView(jobsImage);

            jobCountText = new TextView(context);
            jobCountText.setTextSize(16);
            jobCountText.setText(selectedCounts[11] + "  selected");
            jobCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp), 10, 0, 0);
            LinearLayout.LayoutParams jobCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            jobCountText.setLayoutParams(jobCountParams);

            jobsHolder.addView(jobCountText);

            jobsHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes "jobs" in lowercase while the row itself shows "Jobs"; the lowercase
                    // form is what Cancel matches.
                    showCheckBoxDialog(jobOptions, "jobs");
                }
            });

            //SECOND LAYOUT

            LinearLayout employmentHolder = new LinearLayout(context);
            employmentHolder.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams employmentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            employmentHolder.setLayoutParams(employmentParams);
            employmentHolder.setPadding(20, 70, 0, 70);
            checkboxContainer.addView(employmentHolder);

            LinearLayout employmentHolderSub = new LinearLayout(context);
            employmentHolderSub.setOrientation(LinearLayout.HORIZONTAL);


            employmentHolderSub.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
            LinearLayout.LayoutParams employmentParamsSub = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), LinearLayout.LayoutParams.WRAP_CONTENT);
            employmentHolderSub.setLayoutParams(employmentParamsSub);

            employmentHolder.addView(employmentHolderSub);

            TextView employmentText = new TextView(context);
            employmentText.setText("Employment Type");
            employmentText.setTextSize(16);
            employmentText.setTextColor(getResources().getColor(R.color.black));
            employmentText.setPadding(20, 0, 0, 0);

            LinearLayout.LayoutParams employmentTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            employmentText.setLayoutParams(employmentTextParams);

            employmentHolderSub.addView(employmentText);

            ImageView employmentImage = new ImageView(context);
            employmentImage.setBackgroundResource(R.drawable.ico_next_arrow);
            LinearLayout.LayoutParams employmentImageParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp));
            employmentImage.setLayoutParams(employmentImageParams);

            employmentHolderSub.addView(employmentImage);

            employmentCountText = new TextView(context);
            employmentCountText.setTextSize(16);
            employmentCountText.setText(selectedCounts[12] + "  selected");
            employmentCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp), 10, 0, 0);

            LinearLayout.LayoutParams employmentCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            employmentCountText.setLayoutParams(employmentCountParams);

            employmentHolder.addView(employmentCountText);

            employmentHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCheckBoxDialog(employmentOptions, "Employment Type");
                }
            });
        }

        // Submit reads every range field into its value array and query, clears the field lists,
        // sets the sort, joins searchUrl, updates the summary and savedSearch, then dismisses. It
        // loops over the same filterGroups the dialog was built from, so field i still matches
        // option i.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(v, context);
                for (FilterGroup group : filterGroups) {

                    Vector<SearchParameter> options = group.options;

                    for (int i = 0; i < options.size(); i++) {

                        String parameter = options.get(i).getDescription();
                        FilterOption checkB = new FilterOption();

                        checkB.label = parameter;
                        checkB.value = options.get(i).getParameterName();
                        checkB.note = options.get(i).getValue();

                        if (options.get(i).getGroupId() == 4) {

                            String query;
                            String value;
                            String option;

                            // The value is stored even when empty, so clearing a field also clears
                            // its saved value and its From or To in savedSearch.
                            value = edit4Fields.get(i).getText().toString().trim();
                            edit4Values[i] = value;

                            query = options.get(i).getParameterName() + "=" + value;
                            option = options.get(i).getDescription() + " " + value;
                            Log.d("TAG", query);
                            // Only non-empty values join the query, e.g. name p with value 100
                            // adds "&p=100" to valueQuery and " , Desc 100" to selectedLabels.
                            if (!value.equals("")) {
                                valueQuery = valueQuery + "&" + query;
                                selectedLabels = selectedLabels + " , " + option;
                            }
                        }

                        if (options.get(i).getGroupId() == 5) {
                            String query;
                            String value;
                            String option;

                            value = edit5Fields.get(i).getText().toString().trim();
                            edit5Values[i] = value;

                            query = options.get(i).getParameterName() + "=" + value;
                            if (!value.equals("")) {

                                option = options.get(i).getDescription() + " " + value;
                                valueQuery = valueQuery + "&" + query;
                                selectedLabels = selectedLabels + " , " + option;
                            }
                        }

                        if (options.get(i).getGroupId() == 6) {
                            String query;
                            String value;
                            String option;

                            value = edit6Fields.get(i).getText().toString().trim();
                            edit6Values[i] = value;

                            query = options.get(i).getParameterName() + "=" + value;
                            if (!value.equals("")) {

                                option = options.get(i).getDescription() + " " + value;
                                valueQuery = valueQuery + "&" + query;
                                selectedLabels = selectedLabels + " , " + option;
                            }
                        }

                        if (options.get(i).getGroupId() == 7) {
                            String query;
                            String value;
                            String option;

                            value = edit7Fields.get(i).getText().toString().trim();
                            edit7Values[i] = value;

                            query = options.get(i).getParameterName() + "=" + value;
                            if (!value.equals("")) {

                                option = options.get(i).getDescription() + " " + value;
                                valueQuery = valueQuery + "&" + query;
                                selectedLabels = selectedLabels + " , " + option;
                            }
                        }

                        if (options.get(i).getGroupId() == 8) {
                            String query;
                            String value;
                            String option;

                            value = edit8Fields.get(i).getText().toString().trim();
                            edit8Values[i] = value;

                            query = options.get(i).getParameterName() + "=" + value;
                            if (!value.equals("")) {

                                option = options.get(i).getDescription() + " " + value;
                                valueQuery = valueQuery + "&" + query;
                                selectedLabels = selectedLabels + " , " + option;
                            }
                        }
                        if (options.get(i).getGroupId() == 20) {
                            String query;
                            String value;
                            String option;

                            value = edit20Fields.get(i).getText().toString().trim();
                            edit20Values[i] = value;

                            query = options.get(i).getParameterName() + "=" + value;
                            if (!value.equals("")) {

                                option = options.get(i).getDescription() + " " + value;
                                valueQuery = valueQuery + "&" + query;
                                selectedLabels = selectedLabels + " , " + option;
                            }
                        }

                        if (options.get(i).getGroupId() == 21) {
                            String query;
                            String value;
                            String option;

                            value = edit21Fields.get(i).getText().toString().trim();
                            edit21Values[i] = value;

                            query = options.get(i).getParameterName() + "=" + value;
                            if (!value.equals("")) {

                                option = options.get(i).getDescription() + " " + value;
                                valueQuery = valueQuery + "&" + query;
                                selectedLabels = selectedLabels + " , " + option;
                            }
                        }

                        if (options.get(i).getGroupId() == 22) {
                            String query;
                            String value;
                            String option;

                            value = edit22Fields.get(i).getText().toString().trim();
                            edit22Values[i] = value;

                            query = options.get(i).getParameterName() + "=" + value;
                            if (!value.equals("")) {

                                option = options.get(i).getDescription() + " " + value;
                                valueQuery = valueQuery + "&" + query;
                                selectedLabels = selectedLabels + " , " + option;
                            }
                        }

                        if (options.get(i).getGroupId() == 29) {
                            String query;
                            String value;
                            String option;

                            value = edit29Fields.get(i).getText().toString().trim();
                            edit29Values[i] = value;

                            query = options.get(i).getParameterName() + "=" + value;
                            if (!value.equals("")) {

                                option = options.get(i).getDescription() + " " + value;
                                valueQuery = valueQuery + "&" + query;
                                selectedLabels = selectedLabels + " , " + option;
                            }
                        }
                    }
                }

                // The fields are now read, and the next opening creates new ones starting from
                // index 0.
                edit4Fields.clear();
                edit5Fields.clear();
                edit6Fields.clear();
                edit7Fields.clear();
                edit8Fields.clear();
                edit20Fields.clear();
                edit21Fields.clear();
                edit22Fields.clear();
                edit29Fields.clear();

                selectedSummary = AppUtils.savedQuery + selectedLabels;
                if (!selectedSummary.equals("")) {
                    // Dropping two characters removes the leading space and comma: " , X , Y"
                    // becomes " X , Y".
                    selectedSummary = selectedSummary.substring(2);
                }

                if (sortDateButton.isChecked()) {
                    sortMode = 1;
                    // An earlier date or ascending sort is removed before the date sort is
                    // added, so only one sort stays.
                    sortQuery = sortQuery.replace("?sort=date", "").replace("?sort=priceasc", "") + "?sort=date";

                    // From "?sort=pricedsc", the line above first gives
                    // "?sort=pricedsc?sort=date", and this step then leaves "?sort=date".
                    if (sortQuery.contains("?sort=pricedsc")) {
                        sortQuery = sortQuery.replace("?sort=pricedsc", "");
                    } else if (sortQuery.contains("&sort=pricedsc")) {
                        sortQuery = sortQuery.replace("&sort=pricedsc", "");
                    }
                } else if (sortPriceUpButton.isChecked()) {
                    sortMode = 2;
                    if (sortQuery.contains("?sort=pricedsc")) {
                        sortQuery = sortQuery.replace("?sort=pricedsc", "");
                    } else if (sortQuery.contains("&sort=pricedsc")) {
                        sortQuery = sortQuery.replace("&sort=pricedsc", "");
                    }

                    // The ascending sort is only added when it is absent.
                    if (!sortQuery.contains("?sort=priceasc")) {
                        // From "?sort=date" this gives "?sort=date?sort=priceasc", and the date
                        // removal below leaves "?sort=priceasc".
                        sortQuery = sortQuery + "?sort=priceasc";
                    }

                    if (sortQuery.contains("?sort=date")) {
                        sortQuery = sortQuery.replace("?sort=date", "");
                    }

                } else if (sortPriceDownButton.isChecked()) {
                    // Mirrors the ascending branch: any ascending sort is removed, the descending
                    // sort is added once, and the date sort is dropped.
                    sortMode = 3;
                    if (sortQuery.contains("?sort=priceasc")) {
                        sortQuery = sortQuery.replace("?sort=priceasc", "");
                    } else if (sortQuery.contains("&sort=priceasc")) {
                        sortQuery = sortQuery.replace("&sort=priceasc", "");
                    }
                    if (!sortQuery.contains("?sort=pricedsc")) {
                        sortQuery = sortQuery + "?sort=pricedsc";
                    }

                    if (sortQuery.contains("?sort=date")) {
                        sortQuery = sortQuery.replace("?sort=date", "");
                    }
                }
                queryParams = checkedParams + valueQuery;
                // Example: sortQuery "?sort=date", pendingQuery "&x=1", checkedParams "&a=1" and
                // valueQuery "&p=100" give "?sort=date&x=1&a=1&p=100".
                searchUrl = sortQuery + AppUtils.pendingQuery + queryParams;

                selectedSummary = AppUtils.savedQuery + selectedLabels;
                if (!selectedSummary.equals("")) {
                    selectedSummary = selectedSummary.substring(2);
                }

                filterText.setText(selectedSummary);

                // Slot 0 of each range group becomes its From and slot 1 its To in
                // GalleryFragment.savedSearch.
                GalleryFragment.savedSearch.group4From = edit4Values[0];
                GalleryFragment.savedSearch.group4To = edit4Values[1];

                GalleryFragment.savedSearch.group5From = edit5Values[0];
                GalleryFragment.savedSearch.group5To = edit5Values[1];

                GalleryFragment.savedSearch.group6From = edit6Values[0];
                GalleryFragment.savedSearch.group6To = edit6Values[1];

                GalleryFragment.savedSearch.group7From = edit7Values[0];
                GalleryFragment.savedSearch.group7To = edit7Values[1];

                GalleryFragment.savedSearch.group8From = edit8Values[0];
                GalleryFragment.savedSearch.group8To = edit8Values[1];

                GalleryFragment.savedSearch.group20From = edit20Values[0];
                GalleryFragment.savedSearch.group20To = edit20Values[1];

                GalleryFragment.savedSearch.group21From = edit21Values[0];
                GalleryFragment.savedSearch.group21To = edit21Values[1];

                GalleryFragment.savedSearch.group22From = edit22Values[0];
                GalleryFragment.savedSearch.group22To = edit22Values[1];

                GalleryFragment.savedSearch.group29From = edit29Values[0];
                GalleryFragment.savedSearch.group29To = edit29Values[1];

                // Dismissing only after everything is copied means the fields' text has already
                // been read into the value arrays.
                filterDialog.dismiss();

            }
        });

        resetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetFilters clears everything, including the fields just shown, so the next
                // opening starts unticked and empty.
                resetFilters();
                filterDialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close discards nothing and reads nothing; the field lists keep these fields,
                // which the set calls at the next opening then replace.
                filterDialog.dismiss();
            }
        });

        filterDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen view is reported each time the fragment resumes, not only when it is first
        // created.
        MyApplication.getInstance().trackScreen("Home Page");
    }
}
