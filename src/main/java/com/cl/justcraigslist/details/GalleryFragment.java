package com.cl.justcraigslist.details;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cl.justcraigslist.R;
import com.cl.justcraigslist.adapter.CheckBoxAdapter;
import com.cl.justcraigslist.adapter.CitySpinnerAdapter;
import com.cl.justcraigslist.adapter.GalleryAdapter;
import com.cl.justcraigslist.callback.FragmentListener;
import com.cl.justcraigslist.listener.FilterEvents;
import com.cl.justcraigslist.listener.FilterManager;
import com.cl.justcraigslist.cache.CounterStore;
import com.cl.justcraigslist.model.Contact;
import com.cl.justcraigslist.model.FilterOption;
import com.cl.justcraigslist.model.FlaggedText;
import com.cl.justcraigslist.model.SavedSearch;
import com.cl.justcraigslist.prefs.SharedPrefs;
import com.cl.justcraigslist.scroll.ScrollListener;
import com.cl.justcraigslist.favorites.SavedIdsStore;
import com.cl.justcraigslist.util.AppUtils;
import com.cl.justcraigslist.util.Categories;
import com.cl.justcraigslist.util.CraigslistParser;
import com.cl.justcraigslist.util.CraigslistRegions;
import com.cl.justcraigslist.util.Listing;
import com.cl.justcraigslist.util.MyApplication;
import com.cl.justcraigslist.util.SearchFilters;
import com.cl.justcraigslist.util.SearchFilters.FilterGroup;
import com.cl.justcraigslist.util.SearchParameter;
import com.google.android.gms.ads.AdView;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

public class GalleryFragment extends Fragment {

    public static final String CLASS_NAME = GalleryFragment.class.getName();

     /**
      * Comma-prefixed lists of the option positions picked in each checkbox dialog, one string per
      * group, as returned by toggleSelection. For example, the string is ",0,3" after positions 0
      * and 3 are picked. showSaveSearchDialog copies them into savedSearch, and the saved-search
      * restore reads the same format back through splitCsv. They are static, so every instance of
      * this fragment shares them, and clearFilters does not reset them.
      */
     static  String housingFilter = "",laundryFilter="",parkingFilter ="",conditionFilter = "",cylindersFilter="",
             driveFilter="",fuelFilter="",sizeFilter="",paintFilter="",transmissionFilter ="",autoTypeFilter="",jobsFilter="",
             employmentFilter="";
    /**
     * URL that the next onCreateView loads at once. newInstance sets it, and onFetchComplete
     * empties it after any fetch finishes, successful or not. onCreateView reads this static copy
     * rather than the "param1" argument. An instance rebuilt after a finished fetch therefore
     * finds it empty and waits for the spinner instead of reloading.
     */
    static String categoryUrl = "";
    /**
     * One SavedSearch object shared by all instances. The filter dialog's submit handler writes
     * its range fields, and showSaveSearchDialog fills the rest before serializing it. Values from
     * an earlier submit therefore stay in it until something overwrites them.
     */
    static SavedSearch savedSearch = new SavedSearch();
    public static String SEPARATOR = "__,__";
    /**
     * Copy of categoryUrl taken in onCreateView. A non-empty value triggers the first load and
     * hides the save button.
     */
    protected String searchUrl;
    private String subcategory;
    /**
     * Keyword from the arguments; an empty string means there is no keyword. It decides whether
     * sort markers are added to currentUrl as "?sort=" or as "&sort=", because a keyword URL
     * already carries "?query=". Every use calls equals on it, so it must not be null.
     */
    String searchKeyword;
    String category;
    /**
     * Count labels beside each group row of the filter dialog, created only when showFilterDialog
     * builds that category's rows. onFilterChanged and the cancel handler write to them. Both run
     * from a checkbox dialog that only a built row can open, so the label they touch exists by
     * then.
     */
    TextView housingCountText,laundryCountText,parkingCountText,conditionCountText,cylindersCountText,
            driveCountText,fuelCountText,sizeCountText,paintCountText,transmissionCountText
            ,autoTypeCountText,jobsCountText,employmentCountText;
    /**
     * Host context stored by onAttach. onCreate's network check and every view built in code use
     * it, so it has to be set before onCreate runs.
     */
    Context context;
    /**
     * Cities offered by the spinner, in spinner order. It arrives as a serializable ArrayList
     * under the "param2" key.
     */
    private ArrayList<FlaggedText> cityList;
    /**
     * When true, submitting the filter dialog clears the rows and reloads from currentUrl plus
     * queryParams. When false, submit only updates the shared filter state and currentUrl.
     */
    boolean tagged;
    /**
     * Fragment-level list created in onCreate. ListingLoader keeps its own list under the same
     * name, and results reach the screen only through filteredItems.
     */
    List<Listing> items;
    LinearLayoutManager layoutManager;
    FragmentListener listener;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    Listing selectedListing;
    /**
     * Last EditText built for each range group: groups 4, 5, 6, 7, 8, 20, 21, 22 and 29, in that
     * order. The submit handler reads the typed values through HomeFragment's per-group field
     * lists, not through these fields.
     */
    EditText editField,editField1,editField2,editField3,editField4,editField5,editField6,editField7,editField8;
    /**
     * Sort controls of the filter dialog currently open. Submit checks which radio is checked and
     * maps it to HomeFragment.sortMode 1, 2 or 3.
     */
    RadioGroup sortGroup;
    RadioButton dateRadio,priceUpRadio,priceDownRadio;
    String priceSortParam = "";
    String dateSortParam = "";
    String sortParam = "";
    /**
     * Extra parameters from the arguments, appended to every fetched URL in fetchListings. A
     * submit on a tagged screen empties it, so later fetches carry only currentUrl and
     * queryParams.
     */
    String filterUrl ="";
    /**
     * Range parameters gathered during one submit, one "&name=value" pair per filled field. It is
     * emptied right after being copied into selectedParams, so the next submit starts from
     * nothing.
     */
    String filterParams = "";
    /**
     * City picked in the spinner. Its text names the saved search and becomes the default title in
     * the save dialog.
     */
    FlaggedText selectedCity;
    /**
     * Checked-box parameters followed by range parameters, as built at the last submit.
     */
    String selectedParams = "";
    /**
     * Filter parameters placed after the offset and sort marker on every paged request and on a
     * tagged reload. Submit builds it as AppUtils.pendingQuery plus selectedParams, and reset
     * empties it.
     */
    String queryParams = "";
    ImageView saveSearchButton;
    ImageView backButton;
    ImageView filterButton;
    /**
     * Last "&name=value" pair built from a checked box, just before it is appended to
     * HomeFragment.checkedParams.
     */
    String checkedParam = "";
    /**
     * Saved-search mode. The screen was opened for the stored search at adapterPosition in
     * savedSearches, and that entry's values seed the range fields, checkbox state and option
     * picks.
     */
    boolean isDb;
    int adapterPosition;
     /**
      * Query pairs rebuilt from a stored search's option positions while the filter dialog
      * restores saved-search groups. Each restored group assigns the running string to
      * AppUtils.pendingQuery. It grows across groups and across reopenings, and only a tagged
      * submit in saved-search mode empties it.
      */
     String selectedCounts = "";
    /**
     * URL of the most recent fetch, with filterUrl included. The save dialog stores it as the
     * saved search's id and area.
     */
    String fullUrl = "" ;
    /**
     * Filter dialog built by the latest showFilterDialog call. The submit, reset and close
     * handlers dismiss it.
     */
    Dialog filterDialog;
    /**
     * Label shown alone in the spinner when cityList is empty.
     */
    String countryName = "";
    RelativeLayout resetButton;
    /**
     * Stored searches loaded in onCreateView. In saved-search mode, adapterPosition must be a
     * valid index into this list.
     */
    List<SavedSearch> savedSearches;
    Spinner citySpinner;
    CheckBoxAdapter checkBoxAdapter;
    View rootView;
    /**
     * Summary of checked boxes passed in. When the city list is empty, initViews turns it into
     * AppUtils.savedQuery.
     */
    String checkboxString = "";
    private ScrollListener scrollListener;
    GalleryAdapter listingAdapter;
    CounterStore counterStore;
    /**
     * Rows the adapter shows. Each finished load appends its page here. A new city, a first load
     * or a tagged submit clears the list first.
     */
    List<Listing> filteredItems;
    TextView noDataText;
    /**
     * Base URL of the current search, without offset or filter parameters. buildSearchUrl sets it,
     * the filter submit edits its sort marker, and loadNextPage builds every following page from
     * it.
     */
    String currentUrl;
    /**
     * Page size used to compute the next offset. It is set back to 120 whenever the results
     * restart.
     */
    int pageOffset = 120;
    /**
     * Multiplier for the next offset: 1 means the next page starts at 120, and 2 means it starts
     * at 240. loadNextPage uses it and then increments it.
     */
    int pageNumber = 1;



    /**
     * Empty public constructor. The platform recreates fragments through it, which is why the
     * arguments travel in the Bundle that newInstance builds.
     */
    public GalleryFragment() {

    }


    /**
     * Returns the shared filter state to empty: query strings, sort mode, option lists, counts,
     * range values and range field lists held in HomeFragment, AppUtils and CheckBoxAdapter. It is
     * static and touches no instance field, so it can run with no fragment present. The reset
     * button calls it after emptying this instance's own parameter strings.
     * HomeFragment.selectedIds and this class's static filter strings are left as they are.
     */
    public static void clearFilters() {
        AppUtils.pendingQuery = "";
        HomeFragment.checkedParams = "";
        // Sort mode 0 leaves every sort radio unchecked the next time the dialog opens.
        HomeFragment.sortMode = 0;

        // Emptying the option lists lets the next dialog build refill them from the filter groups.
        // Otherwise their size caps would stop new entries from being added.
        HomeFragment.housingOptions.clear();
        HomeFragment.laundryOptions.clear();
        HomeFragment.parkingOptions.clear();
        HomeFragment.conditionOptions.clear();
        HomeFragment.cylinderOptions.clear();
        HomeFragment.driveOptions.clear();
        HomeFragment.fuelOptions.clear();
        HomeFragment.sizeOptions.clear();
        HomeFragment.paintOptions.clear();
        HomeFragment.transmissionOptions.clear();
        HomeFragment.autoTypeOptions.clear();
        HomeFragment.jobOptions.clear();
        HomeFragment.employmentOptions.clear();

        // HomeFragment.filterText must already exist, since it is written here without a null
        // check.
        HomeFragment.filterText.setText("");
        AppUtils.savedQuery = "";
        // Matches the reset that onFilterChanged performs after each change, so the adapter's next
        // report starts counting from zero.
        CheckBoxAdapter.selectedCount = 0;

        // One count per checkbox group, indexes 0 to 12, in the order that runs from housing type
        // to employment type.
        for (int i = 0; i < HomeFragment.selectedCounts.length; i++) {
            HomeFragment.selectedCounts[i] =0;
        }


        // The loop length comes from edit4Values alone, so the other eight value arrays must be at
        // least as long. Slot 0 holds a range's "From" value and slot 1 its "To" value, as the
        // saved-search fields show.
        for (int i = 0; i < HomeFragment.edit4Values.length; i++) {
            HomeFragment.edit4Values[i] =  "";
            HomeFragment.edit5Values[i] =  "";
            HomeFragment.edit6Values[i] =  "";
            HomeFragment.edit7Values[i] =  "";
            HomeFragment.edit8Values[i] =  "";
            HomeFragment.edit20Values[i] =  "";
            HomeFragment.edit21Values[i] =  "";
            HomeFragment.edit22Values[i] =  "";
            HomeFragment.edit29Values[i] =  "";
        }

        // With these lists empty, the next dialog build adds fresh fields. get(i) there then
        // returns the field just created for option i.
        HomeFragment.edit4Fields.clear();
        HomeFragment.edit5Fields.clear();
        HomeFragment.edit6Fields.clear();
        HomeFragment.edit7Fields.clear();
        HomeFragment.edit8Fields.clear();
        HomeFragment.edit20Fields.clear();
        HomeFragment.edit21Fields.clear();
        HomeFragment.edit22Fields.clear();
        HomeFragment.edit29Fields.clear();



    }





    /**
     * Binds the views of rootView, sets the ad's visibility from subcategory, and fills the city
     * spinner. It must run after onCreateView inflates rootView and after onCreate has read
     * cityList, subcategory, countryName and checkboxString. A null subcategory would throw inside
     * isKnownCategory.
     */
    private void initViews() {

        citySpinner = (Spinner) rootView.findViewById(R.id.spinner);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_gallery_item);
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        noDataText = (TextView) rootView.findViewById(R.id.tv_no_data);
        filterButton = (ImageView) rootView.findViewById(R.id.iv_filter);
        saveSearchButton = (ImageView) rootView.findViewById(R.id.iv_save_search);

        // The ad view belongs to the host activity's layout, not to this fragment's, so it is
        // looked up through getActivity().
        AdView adView = (AdView) getActivity().findViewById(R.id.adView);

        // The ad is hidden for the subcategories that isKnownCategory lists and shown for every
        // other one.
        if (isKnownCategory(subcategory)) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
        }
        // Sends the back arrow through the activity's own back handling.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();

            }
        });

        // The list scrolls vertically. The same layout manager is handed to the ScrollListener
        // created in onCreateView.
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Spinner labels are kept in cityList order, so spinner position i names cityList entry i
        // whenever cityList has entries.
        List<String> names = new ArrayList<>();



        for (FlaggedText city : cityList) {
            names.add(city.text);
        }

        // With no cities, the spinner shows only the country name. The checkbox summary passed in
        // becomes the saved query, so the filter dialog opens with those boxes checked. The
        // summary lost its leading " ," when it was made, so that is put back.
        if(cityList.size() == 0) {
            names.add(0,countryName);
            AppUtils.savedQuery = checkboxString.isEmpty() ? "" : " ," + checkboxString;
        }
        // The cast holds because names was created as an ArrayList.
        CitySpinnerAdapter citySpinnerAdapter = new CitySpinnerAdapter(context, (ArrayList<String>) names);
        citySpinner.setAdapter(citySpinnerAdapter);
        HomeFragment.defaultFilterGroups = new Vector<FilterGroup>();
        // Group set used for every category. showFilterDialog either uses it alone or appends it
        // to the groups of housing, for sale or jobs.
        HomeFragment.defaultFilterGroups = SearchFilters.getGroups("all");
    }
    
    /**
     * Packs the arguments into the fragment's Bundle, which the platform keeps when it recreates
     * the fragment; onCreate reads them back by the same keys. categoryUrl is also written to the
     * static field that onCreateView actually loads from, so creating a second instance changes
     * the URL that any instance loads next. cityList is stored as a Serializable and cast back to
     * ArrayList in onCreate, so callers need to pass an ArrayList.
     */
    public static GalleryFragment newInstance(boolean isDb, int adapterPosition, boolean tagged, String categoryUrl, String filterUrl, String searchKeyword, List<FlaggedText> cityList, String subcategory, String category, String countryName, String checkboxString) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putString("searchkeyword", searchKeyword);
        args.putString("param1", categoryUrl);
        GalleryFragment.categoryUrl = categoryUrl;
        args.putSerializable("param2",(Serializable)cityList);
        args.putString("subcategory", subcategory);
        args.putString("filterurl", filterUrl);
        args.putString("category", category);
        args.putBoolean("tagtrue", tagged);
        args.putString("countryName", countryName);
        args.putString("checkboxString",checkboxString);
        args.putInt("adapterposition",adapterPosition);
        args.putBoolean("isdb",isDb);


        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Drops one leading comma and splits on commas, turning the stored position strings back into
     * parts. Example: ",0,3" becomes "0,3" and then ["0", "3"]. An empty string yields one empty
     * part, [""], which updateSelectionCount reads as no selection. String.split also drops
     * trailing empty parts, so "0,3," gives the same two parts.
     */
    public static String[] splitCsv(String str) {
        return str.replaceFirst("^,", "").split(",");
    }
    /**
     * Exact, case-sensitive match against ten subcategory names. Anything else, including a
     * different capitalization, returns false. The argument must not be null, because equals is
     * called on it.
     */
    private boolean isKnownCategory(String category) {
        return category.equals("all")
                || category.equals("casual encounters")
                || category.equals("men seeking men")
                || category.equals("men seeking women")
                || category.equals("misc romance")
                || category.equals("missed connections")
                || category.equals("rants and raves")
                || category.equals("strictly platonic")
                || category.equals("women seeking men")
                || category.equals("women seeking women");
    }


    /**
     * Informs only. The single button dismisses the dialog, and nothing here retries the load.
     */
    public void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No internet Connection");
        builder.setMessage("No Internet connection.Make Sure Wi-Fi or Cellular data is turned on,then try again.");
        builder.setPositiveButton("close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        builder.create().show();
    }
    /**
     * Writes and returns the number of picked options in a split position list. The empty loop
     * leaves count equal to arr.length, and an empty first part means the stored string was empty.
     * Example: ["0", "3"] shows "2  selected" and returns 2, while [""] shows "0  selected" and
     * returns 0. arr must hold at least one element.
     */
    public int updateSelectionCount(String[] arr, TextView textView) {

        int selected = 0;
        int n = arr.length;
        int count;
        for (count = 0; count < n; count++) {
        }
        if (arr[0].equals("")) {
            textView.setText("0  selected");
        } else {
            textView.setText(count + "  selected");
            selected = count;
        }

        return selected;
    }

    /**
     * Inflates the layout, loads the stored searches, binds views, restores saved-search ranges,
     * may start the first load, and wires the spinner, paging and buttons. Order matters here:
     * initViews needs rootView. The spinner listener also uses scrollListener and listingAdapter,
     * which are created further down before this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gallery, container, false);


        // CounterStore supplies the stored searches. The list is kept so that saved-search mode
        // and the filter dialog can read entry adapterPosition later.
        counterStore = new CounterStore(context);
        savedSearches = counterStore.getSavedSearches();
        initViews();


        // Saved-search mode copies the stored range pairs into HomeFragment's shared value arrays.
        // Slot 0 comes from each "From" field and slot 1 from each "To" field, so the filter
        // dialog opens with them already typed in.
        if (isDb) {
            HomeFragment.edit4Values[0] = savedSearches.get(adapterPosition).group4From;
            HomeFragment.edit4Values[1] = savedSearches.get(adapterPosition).group4To;
            HomeFragment.edit5Values[0] = savedSearches.get(adapterPosition).group5From;
            HomeFragment.edit5Values[1] = savedSearches.get(adapterPosition).group5To;
            HomeFragment.edit6Values[0] = savedSearches.get(adapterPosition).group6From;
            HomeFragment.edit6Values[1] = savedSearches.get(adapterPosition).group6To;
            HomeFragment.edit7Values[0] = savedSearches.get(adapterPosition).group7From;
            HomeFragment.edit7Values[1] = savedSearches.get(adapterPosition).group7To;
            HomeFragment.edit8Values[0] = savedSearches.get(adapterPosition).group8From;
            HomeFragment.edit8Values[1] = savedSearches.get(adapterPosition).group8To;
            HomeFragment.edit20Values[0] = savedSearches.get(adapterPosition).group20From;
            HomeFragment.edit20Values[1] = savedSearches.get(adapterPosition).group20To;
            HomeFragment.edit21Values[0] = savedSearches.get(adapterPosition).group21From;
            HomeFragment.edit21Values[1] = savedSearches.get(adapterPosition).group21To;
            HomeFragment.edit22Values[0] = savedSearches.get(adapterPosition).group22From;
            HomeFragment.edit22Values[1] = savedSearches.get(adapterPosition).group22To;
            HomeFragment.edit29Values[0] = savedSearches.get(adapterPosition).group29From;
            HomeFragment.edit29Values[1] = savedSearches.get(adapterPosition).group29To;
        }
        // A non-empty categoryUrl is loaded straight away and hides the save button. An empty one
        // waits for the spinner to build and load a URL, and leaves saving available.
        searchUrl = categoryUrl;
        if (!searchUrl.equals("")) {
            filteredItems.clear();
            // currentUrl must match the loaded URL so that loadNextPage pages through the same
            // search.
            currentUrl = searchUrl;
            // The empty String array only satisfies execute. ListingLoader takes its URL from the
            // constructor.
            new ListingLoader(searchUrl).execute(new String[0]);
            saveSearchButton.setVisibility(View.GONE);
        }else{
            saveSearchButton.setVisibility(View.VISIBLE);
        }

        // Picking a city rebuilds the URL; outside saved-search mode it also clears the results and
        // reloads from the first page. The same callback fires for the initial selection when the
        // adapter is set.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // A null view gives no label to read, so that selection is ignored.
                if (view != null) {

                    TextView cityTextView = ((TextView) view.findViewById(R.id.tv_citylistview));
                    String cityName =  cityTextView.getText().toString();

                    if(cityName != null && cityName.equals("ZCrich")){
                        cityName = "z\u00fcrich";
                        cityTextView.setText(cityName);
                    }

                    selectedCity = new FlaggedText();
                    selectedCity.text = cityName;

                    if (!(selectedCity.text == null) && !(selectedCity.text.equals(""))) {

                        // Builds the URL for the picked city and also stores it in currentUrl, so
                        // later pages and sort changes start from this city.
                        String url = buildSearchUrl(selectedCity);


                        // Saved-search mode does not reload here, nor clear, since its results
                        // come from the URL handed to onCreateView.
                        if (!isDb){
                            filteredItems.clear();
                            boolean isUrlFine = url != null ? true : false;
                            isUrlFine = isUrlFine & (url.length() > 0) ? true : false;

                            if (isUrlFine) {

                                // Only this first request of a keyword search carries
                                // "&sort=date". currentUrl itself gets no marker, so loadNextPage
                                // takes its no-sort branch for later pages unless a sort is chosen
                                // in the filter dialog.
                                if(!searchKeyword.equals("")){
                                    url = url+"&sort=date";
                                }
                                // Loads the first page. The rows were cleared above, so the new
                                // city's results replace the old ones.
                                new ListingLoader(url).execute(new String[0]);
                                listingAdapter.notifyDataSetChanged();
                            }
                        }

                        if (listingAdapter != null) {
                            listingAdapter.notifyDataSetChanged();
                        }
                        // Paging restarts for the new city, so the next loadNextPage call asks for
                        // offset 120 again.
                        scrollListener.resetState();
                        pageOffset = 120;
                        pageNumber = 1;

                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The load-more callback requests further pages through loadNextPage. The page number it
        // receives is not used for the offset, which comes from pageOffset and pageNumber.
        scrollListener = new ScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // At least 120 loaded rows, one full first page, are needed before more are
                // fetched. Example: a search that returned 80 rows does not ask for offset 120.
                if (totalItemsCount > 119) {
                    loadNextPage(page);
                    }

                }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // filteredItems is handed to the adapter. Each load changes that list and then calls
        // notifyDataSetChanged.
        listingAdapter = new GalleryAdapter(false,filteredItems, context, listener);
        recyclerView.setAdapter(listingAdapter);


        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Outside saved-search mode, the category is re-read from the shared preference
                // "CATEGORY", with "" as the default, and replaces the field. Saved-search mode
                // keeps the category from the arguments. showFilterDialog calls equals on it, so
                // it must not be null.
                if (!isDb) {
                    category = SharedPrefs.getString(context, "CATEGORY", "");

                    showFilterDialog(category);

                } else {
                    showFilterDialog(category);
                }

            }
        });
        saveSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The equals call runs before the null test, so the spinner must already have set
                // selectedCity with a non-null name. An empty name opens nothing.
                if (!(selectedCity.text.equals("")) && !(selectedCity.text == null)){
                    showSaveSearchDialog(selectedCity.text);
                }

                                   }
        });
        return rootView;

    }
    /**
     * Builds the search URL for a city and stores it in currentUrl as well as returning it. With a
     * subcategory, the region URL for the lower-cased city name gets the category code. If there
     * is a keyword, "?query=" plus the keyword follows; for example, region URL R, code C and
     * keyword "bike" give "RC?query=bike". When subcategory is null the region URL is used alone.
     * An empty subcategory takes the first path with an empty code. city.text must not be null,
     * since it is lower-cased before the test.
     */
    public String buildSearchUrl(FlaggedText city) {
        String code = "";

        // Categories.codeFor maps the category and subcategory to the URL code. The log records
        // either the code or that the lookup returned null.
        if (subcategory != null && !subcategory.equals("")) {
            code = Categories.codeFor(category, subcategory);
            if (code != null) {
                Log.d("TAG", code);
            }else{
                Log.d("TAG", "code is null for subcategory=" + subcategory);
            }
        }

        if(subcategory != null) {

            String name = city.text;
            String newName = name.toLowerCase();
            if (name != null) {
                 if (searchKeyword.equals("")){
                     currentUrl = CraigslistRegions.getSearchUrl(newName) + code;
                }else{
                currentUrl = CraigslistRegions.getSearchUrl(newName)+code+"?query="+searchKeyword;
            }
            }
        }else{
            String name = city.text;
            String newName = name.toLowerCase();
            if (name != null) {
                currentUrl = CraigslistRegions.getSearchUrl(newName);
            }

        }
        return currentUrl;
    }


    /**
     * Keeps the context and requires the host to implement FragmentListener, which the adapter
     * receives. Any other host fails at once with a RuntimeException that names it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        if (context instanceof FragmentListener) {
            this.listener = (FragmentListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement FragmentListener");
        }
    }

    /**
     * Reads the arguments by the keys newInstance wrote, checks the network, and creates the two
     * lists. The lists must exist before onCreateView, which clears filteredItems and hands it to
     * the adapter. Without arguments every field keeps its default, which leaves cityList,
     * subcategory and searchKeyword null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cityList = (ArrayList<FlaggedText>)getArguments().getSerializable("param2");
            subcategory = getArguments().getString("subcategory");
            searchKeyword = getArguments().getString("searchkeyword");
            filterUrl = getArguments().getString("filterurl");
            category = getArguments().getString("category");
            tagged = getArguments().getBoolean("tagtrue");
            countryName = getArguments().getString("countryName");
            checkboxString = getArguments().getString("checkboxString");
            adapterPosition = getArguments().getInt("adapterposition");
            isDb = getArguments().getBoolean("isdb");

        }



        // Shows the offline dialog when no network is connected. The result is not used, so
        // creation continues either way.
        checkNetwork();

        // items is created here; ListingLoader keeps its own separate list under the same name.
        items = new ArrayList<>();
        filteredItems = new ArrayList<>();


    }

    /**
     * Registers a FilterManager listener that logs the message and refreshes the rows when a
     * category selection is reported. It needs listingAdapter, which onCreateView has already
     * created by the time this runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyApplication.getInstance().trackScreen("Gallery View");

        FilterManager.getInstance().setListener(new FilterManager.LogListener() {
            @Override
            public void onCategorySelected(String log) {
                Log.d("TAG", log);
                listingAdapter.notifyDataSetChanged();
            }

        });

    }

    /**
     * Opens a list of checkable options for one filter group. Each change is applied at once
     * through onFilterChanged, which records the picked positions and updates the group's count
     * and label, so Done only closes the dialog. Cancel instead unpicks every option of the group.
     * The title both heads the dialog and selects the group in the cancel handler, so it must
     * match one of the titles tested there.
     */
    public void showCheckBoxDialog(final ArrayList<FilterOption> arrayList, final String title, String dbValue) {

        final Dialog dialog;

        dialog = new Dialog(getActivity());
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.check_box_dialog);
        // A transparent window background lets the layout's own shape show without the default
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView typeTextView = (TextView) dialog.findViewById(R.id.tv_type);
        Button done = (Button) dialog.findViewById(R.id.btn_done);
        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        ListView listView = (ListView) dialog.findViewById(R.id.list_view);

        // selectedCount arrives as a change, added to the running total (it can be negative).
        // CheckBoxAdapter.selectedCount is reset to 0 after each change so its next report starts
        // from zero.
        checkBoxAdapter = new CheckBoxAdapter(context, isDb, arrayList, new FilterEvents.CheckChangeListener() {
            @Override
            public void onFilterChanged(int selectedCount, String textViewName, int position) {
                Log.d("count", selectedCount + "");
                // textViewName selects the group. Each group has a fixed index into selectedIds
                // and selectedCounts, from 0 for housing type to 12 for employment type.
                if (textViewName.equals("housing_type")) {

                    // Example: with housing positions ",1" picked and a report of +1 for position
                    // 4, housingFilter becomes ",1,4" and the count goes from 1 to 2.
                    housingFilter = toggleSelection(0, position);
                    HomeFragment.selectedCounts[0] = HomeFragment.selectedCounts[0] + selectedCount;
                    housingCountText.setText(HomeFragment.selectedCounts[0] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;
                } else if (textViewName.equals("laundry")) {
                    laundryFilter = toggleSelection(1, position);
                    HomeFragment.selectedCounts[1] = HomeFragment.selectedCounts[1] + selectedCount;
                    laundryCountText.setText( HomeFragment.selectedCounts[1] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;

                }
                else if (textViewName.equals("parking")) {
                    parkingFilter = toggleSelection(2, position);
                    HomeFragment.selectedCounts[2] = HomeFragment.selectedCounts[2] + selectedCount;
                    parkingCountText.setText(HomeFragment.selectedCounts[2] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;

                }
                else if (textViewName.equals("condition")) {
                    conditionFilter = toggleSelection(3, position);
                    HomeFragment.selectedCounts[3] = HomeFragment.selectedCounts[3] + selectedCount;
                    conditionCountText.setText(HomeFragment.selectedCounts[3] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;
                }
                else if(textViewName.equals("auto_cylinders")){
                    cylindersFilter = toggleSelection(4, position);
                    HomeFragment.selectedCounts[4] = HomeFragment.selectedCounts[4] + selectedCount;
                    cylindersCountText.setText(HomeFragment.selectedCounts[4] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;

                }
                else if(textViewName.equals("auto_drivetrain")){
                    driveFilter = toggleSelection(5, position);
                    HomeFragment.selectedCounts[5] = HomeFragment.selectedCounts[5] + selectedCount;
                    driveCountText.setText(HomeFragment.selectedCounts[5] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;

                }
                else if(textViewName.equals("auto_fuel_type")){
                    fuelFilter = toggleSelection(6, position);
                    HomeFragment.selectedCounts[6] = HomeFragment.selectedCounts[6] + selectedCount;
                    fuelCountText.setText(HomeFragment.selectedCounts[6] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;

                }
                else if(textViewName.equals("auto_size")){
                    sizeFilter = toggleSelection(7, position);
                    HomeFragment.selectedCounts[7] = HomeFragment.selectedCounts[7] + selectedCount;
                    sizeCountText.setText(HomeFragment.selectedCounts[7] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;

                }
                else if(textViewName.equals("auto_paint")){
                    paintFilter = toggleSelection(8, position);
                    HomeFragment.selectedCounts[8] = HomeFragment.selectedCounts[8] + selectedCount;
                    paintCountText.setText(HomeFragment.selectedCounts[8] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;

                }
                else if(textViewName.equals("auto_transmission")){
                    transmissionFilter = toggleSelection(9, position);
                    HomeFragment.selectedCounts[9] = HomeFragment.selectedCounts[9] + selectedCount;
                    transmissionCountText.setText(HomeFragment.selectedCounts[9] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;

                }
                else if(textViewName.equals("auto_bodytype")){
                    autoTypeFilter = toggleSelection(10, position);
                    HomeFragment.selectedCounts[10] = HomeFragment.selectedCounts[10] + selectedCount;
                    autoTypeCountText.setText(HomeFragment.selectedCounts[10] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;

                }
                else if (textViewName.equals("is_internship") || textViewName.equals("is_nonprofit") || textViewName.equals("is_telecommuting")) {
                    jobsFilter = toggleSelection(11, position);
                    HomeFragment.selectedCounts[11] = HomeFragment.selectedCounts[11] + selectedCount;
                    jobsCountText.setText(HomeFragment.selectedCounts[11] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;
                }
                else if(textViewName.equals("employment_type")){
                    employmentFilter = toggleSelection(12, position);
                    HomeFragment.selectedCounts[12] = HomeFragment.selectedCounts[12] + selectedCount;
                    employmentCountText.setText(HomeFragment.selectedCounts[12] + "  selected");
                    CheckBoxAdapter.selectedCount = 0;
                }

            }

        });


        listView.setAdapter(checkBoxAdapter);
        typeTextView.setText(title);
        // Closing the dialog any other way keeps the changes already applied, just as Done does.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                        }
                                    }
        );
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every pick was applied when its box changed, so nothing remains to commit here.
                dialog.dismiss();

            }
        });

        // Cancel undoes the whole group, not only this session's changes. Every option is
        // disabled, its query pair leaves AppUtils.pendingQuery, and its label leaves
        // AppUtils.savedQuery. The group's stored positions and count then return to empty and
        // zero.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each title string must equal the one passed by the row that opened the dialog. A
                // title matching none of these branches changes nothing and only closes the
                // dialog.
                if (title.equals("Housing Type")) {

                    for (int i = 0; i < HomeFragment.housingOptions.size(); i++) {
                        String housingLabel = HomeFragment.housingOptions.get(i).label;
                        HomeFragment.housingOptions.get(i).enabled = false;
                        // Each option is written as "&name=value". Example: value "a" and note "1"
                        // give "&a=1". Removing that whole pair, and not the start of "&a=12",
                        // takes the option out of the pending query.
                        String housingQuery = "&" + HomeFragment.housingOptions.get(i).value + "=" + HomeFragment.housingOptions.get(i).note;
                        if (AppUtils.pendingQuery.contains(housingQuery)) {
                            AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(housingQuery) + "(?=&|$)", "");
                        }
                        // Labels sit in savedQuery as " , label" pieces. Example: " , A , B" with
                        // label B becomes " , A".
                        if (AppUtils.savedQuery.contains(housingLabel)) {
                            AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + housingLabel, "");
                        }

                    }
                    // Clearing housingFilter and the count makes the row read 0, and a later save
                    // stores no housing picks.
                    housingFilter = "";
                    HomeFragment.selectedCounts[0] =0;
                    housingCountText.setText("0  selected");


                }
                else if (title.equals("Laundry")) {

                    for (int i = 0; i < HomeFragment.laundryOptions.size(); i++) {
                        String laundryLabel = HomeFragment.laundryOptions.get(i).label;
                        HomeFragment.laundryOptions.get(i).enabled = false;
                        String laundryQuery = "&" + HomeFragment.laundryOptions.get(i).value + "=" + HomeFragment.laundryOptions.get(i).note;
                        if (AppUtils.pendingQuery.contains(laundryQuery)) {
                            AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(laundryQuery) + "(?=&|$)", "");
                        }

                        if (AppUtils.savedQuery.contains(laundryLabel)) {
                            AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + laundryLabel, "");
                        }
                    }
                    laundryFilter = "";
                    // Index 1 is laundry's slot in selectedCounts, the same slot that
                    // onFilterChanged adds laundry changes to.
                    HomeFragment.selectedCounts[1] = 0;
                    laundryCountText.setText("0  selected");

                }

                else if (title.equals("Parking")) {

                    for (int i = 0; i < HomeFragment.parkingOptions.size(); i++) {
                        String parkingLabel = HomeFragment.parkingOptions.get(i).label;
                        HomeFragment.parkingOptions.get(i).enabled = false;
                        String parkingQuery = "&" + HomeFragment.parkingOptions.get(i).value + "=" + HomeFragment.parkingOptions.get(i).note;
                        if (AppUtils.pendingQuery.contains(parkingQuery)) {
                            AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(parkingQuery) + "(?=&|$)", "");
                        }
                        if (AppUtils.savedQuery.contains(parkingLabel)) {
                            AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + parkingLabel, "");
                        }

                    }
                    parkingFilter = "";
                    // Index 2 belongs to parking, matching the "parking" branch of
                    // onFilterChanged.
                    HomeFragment.selectedCounts[2] = 0;
                    parkingCountText.setText("0  selected");
                 } else if (title.equals("Condition")) {
                    for (int i = 0; i < HomeFragment.conditionOptions.size(); i++) {
                        String conditionLabel = HomeFragment.conditionOptions.get(i).label;
                        HomeFragment.conditionOptions.get(i).enabled = false;
                        String conditionQuery = "&" + HomeFragment.conditionOptions.get(i).value + "=" + HomeFragment.conditionOptions.get(i).note;
                        if (AppUtils.pendingQuery.contains(conditionQuery)) {
                            AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(conditionQuery) + "(?=&|$)", "");
                        }
                        if (AppUtils.savedQuery.contains(conditionLabel)) {
                            AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + conditionLabel, "");
                        }

                    }
                    conditionFilter = "";
                    // Condition uses slot 3; emptying conditionFilter means a later save stores no
                    // condition picks.
                    HomeFragment.selectedCounts[3] = 0;
                    conditionCountText.setText("0  selected");

                } else if (title.equals("Cylinders")) {
                    for (int i = 0; i < HomeFragment.cylinderOptions.size(); i++) {
                        String cylinderLabel = HomeFragment.cylinderOptions.get(i).label;
                        HomeFragment.cylinderOptions.get(i).enabled = false;
                        String cylinderQuery = "&" + HomeFragment.cylinderOptions.get(i).value + "=" + HomeFragment.cylinderOptions.get(i).note;
                        if (AppUtils.pendingQuery.contains(cylinderQuery)) {
                            AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(cylinderQuery) + "(?=&|$)", "");
                        }
                        if (AppUtils.savedQuery.contains(cylinderLabel)) {
                            AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + cylinderLabel, "");
                        }

                    }
                    cylindersFilter = "";
                    // Slot 4 is the cylinders count, shared with the "auto_cylinders" branch of
                    // onFilterChanged.
                    HomeFragment.selectedCounts[4] = 0;
                    cylindersCountText.setText("0  selected");

                }
                else if (title.equals("Drive")) {
                    for (int i = 0; i < HomeFragment.driveOptions.size(); i++) {
                        String driveLabel = HomeFragment.driveOptions.get(i).label;
                        HomeFragment.driveOptions.get(i).enabled = false;
                        String driveQuery = "&" + HomeFragment.driveOptions.get(i).value + "=" + HomeFragment.driveOptions.get(i).note;
                        if (AppUtils.pendingQuery.contains(driveQuery)) {
                            AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(driveQuery) + "(?=&|$)", "");
                        }
                        if (AppUtils.savedQuery.contains(driveLabel)) {
                            AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + driveLabel, "");
                        }

                    }
                    driveFilter = "";
                    // Drive's slot is 5, matching the "auto_drivetrain" branch.
                    HomeFragment.selectedCounts[5] = 0;
                    driveCountText.setText("0  selected");

                }
                else if (title.equals("Fuel")) {
                    for (int i = 0; i < HomeFragment.fuelOptions.size(); i++) {
                        String fuelLabel = HomeFragment.fuelOptions.get(i).label;
                        HomeFragment.fuelOptions.get(i).enabled = false;
                        String fuelQuery = "&" + HomeFragment.fuelOptions.get(i).value + "=" + HomeFragment.fuelOptions.get(i).note;
                        if (AppUtils.pendingQuery.contains(fuelQuery)) {
                            AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(fuelQuery) + "(?=&|$)", "");
                        }
                        if (AppUtils.savedQuery.contains(fuelLabel)) {
                            AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + fuelLabel, "");
                        }

                    }
                    fuelFilter = "";
                    // Fuel's slot is 6, matching the "auto_fuel_type" branch.
                    HomeFragment.selectedCounts[6] = 0;
                    fuelCountText.setText("0  selected");

                }
                else if (title.equals("Size")) {
                    for (int i = 0; i < HomeFragment.sizeOptions.size(); i++) {
                        String sizeLabel = HomeFragment.sizeOptions.get(i).label;
                        HomeFragment.sizeOptions.get(i).enabled = false;
                        String sizeQuery = "&" + HomeFragment.sizeOptions.get(i).value + "=" + HomeFragment.sizeOptions.get(i).note;
                        if (AppUtils.pendingQuery.contains(sizeQuery)) {
                            AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(sizeQuery) + "(?=&|$)", "");
                        }
                        if (AppUtils.savedQuery.contains(sizeLabel)) {
                            AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + sizeLabel, "");
                        }

                    }
                    sizeFilter = "";
                    HomeFragment.selectedCounts[7] = 0;
                    // Reads back the 0 just stored, so the label shows "0  selected" like the
                    // other groups.
                    sizeCountText.setText(HomeFragment.selectedCounts[7] + "  selected");

                }


                // Paint starts a new if chain. Because the titles differ, at most one branch
                // across both chains runs for a given title.
                if (title.equals("Paint Color")) {
                    for (int i = 0; i < HomeFragment.paintOptions.size(); i++) {
                        String paintLabel = HomeFragment.paintOptions.get(i).label;
                        HomeFragment.paintOptions.get(i).enabled = false;
                        String paintQuery = "&" + HomeFragment.paintOptions.get(i).value + "=" + HomeFragment.paintOptions.get(i).note;
                        if (AppUtils.pendingQuery.contains(paintQuery)) {
                            AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(paintQuery) + "(?=&|$)", "");
                        }
                        if (AppUtils.savedQuery.contains(paintLabel)) {
                            AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + paintLabel, "");
                        }

                    }
                    paintFilter = "";
                    // Paint uses slot 8, the slot the "auto_paint" branch adds to.
                    HomeFragment.selectedCounts[8] = 0;
                    paintCountText.setText(HomeFragment.selectedCounts[8] + "  selected");

                }
                else if (title.equals("Transmission")) {
                    for (int i = 0; i < HomeFragment.transmissionOptions.size(); i++) {
                        String transmissionLabel = HomeFragment.transmissionOptions.get(i).label;
                        HomeFragment.transmissionOptions.get(i).enabled = false;
                        String transmissionQuery = "&" + HomeFragment.transmissionOptions.get(i).value + "=" + HomeFragment.transmissionOptions.get(i).note;
                        if (AppUtils.pendingQuery.contains(transmissionQuery)) {
                            AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(transmissionQuery) + "(?=&|$)", "");
                        }
                        if (AppUtils.savedQuery.contains(transmissionLabel)) {
                            AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + transmissionLabel, "");
                        }

                    }
                    transmissionFilter = "";
                    // Transmission uses slot 9, the slot the "auto_transmission" branch adds to.
                    HomeFragment.selectedCounts[9] = 0;
                    transmissionCountText.setText(HomeFragment.selectedCounts[9] + "  selected");

                }
                else if (title.equals("Auto Type")) {
                    for (int i = 0; i < HomeFragment.autoTypeOptions.size(); i++) {
                        String autoLabel = HomeFragment.autoTypeOptions.get(i).label;
                        HomeFragment.autoTypeOptions.get(i).enabled = false;
                        String AutoQuery = "&" + HomeFragment.autoTypeOptions.get(i).value + "=" + HomeFragment.autoTypeOptions.get(i).note;
                        if (AppUtils.pendingQuery.contains(AutoQuery)) {
                            AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(AutoQuery) + "(?=&|$)", "");
                        }if (AppUtils.savedQuery.contains(autoLabel)) {
                            AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + autoLabel, "");
                        }

                    }
                    autoTypeFilter = "";
                    // Auto type uses slot 10, shared with the "auto_bodytype" branch.
                    HomeFragment.selectedCounts[10] = 0;
                    autoTypeCountText.setText(HomeFragment.selectedCounts[10] + "  selected");



                }
                else if(title.equals("jobs")){
                    for (int i = 0; i < HomeFragment.jobOptions.size(); i++) {
                        String jobLabel = HomeFragment.jobOptions.get(i).label;
                        HomeFragment.jobOptions.get(i).enabled = false;
                        String jobQuery = "&" +HomeFragment.jobOptions.get(i).value + "=" + HomeFragment.jobOptions.get(i).note;
                        if (AppUtils.pendingQuery.contains(jobQuery)) {
                            AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(jobQuery) + "(?=&|$)", "");
                        }
                        if (AppUtils.savedQuery.contains(jobLabel)) {
                            AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + jobLabel, "");
                        }

                    }
                    jobsFilter = "";
                    // All three job flags share slot 11, so cancelling clears them together.
                    HomeFragment.selectedCounts[11] = 0;
                    jobsCountText.setText(HomeFragment.selectedCounts[11] + "  selected");

                }
                else if(title.equals("Employment Type")){
                    for (int i = 0; i < HomeFragment.employmentOptions.size(); i++) {
                        String employmentLabel = HomeFragment.employmentOptions.get(i).label;
                        HomeFragment.employmentOptions.get(i).enabled = false;
                        String employmentQuery = "&" + HomeFragment.employmentOptions.get(i).value + "=" + HomeFragment.employmentOptions.get(i).note;
                        if (AppUtils.pendingQuery.contains(employmentQuery)) {
                            AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(Pattern.quote(employmentQuery) + "(?=&|$)", "");
                        }
                        if (AppUtils.savedQuery.contains(employmentLabel)) {
                            AppUtils.savedQuery = AppUtils.savedQuery.replace(" , " + employmentLabel, "");
                        }

                    }
                    employmentFilter = "";
                    // Employment type uses slot 12, the last count slot.
                    HomeFragment.selectedCounts[12] = 0;
                    employmentCountText.setText(HomeFragment.selectedCounts[12] + "  selected");

                }
                // The dialog closes after whichever group was cleared, or directly if none
                // matched.
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Reports whether the active network is connected, using ConnectivityManager. With no active
     * network, or a disconnected one, it also shows the offline dialog. context must be set, as
     * onAttach does before onCreate calls this.
     */
    public boolean checkNetwork() {
        boolean isConnected = false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            Log.d("Network", "Connected");
        } else {
            showNoInternetDialog();
            Log.d("Network", "Not Connected");
        }
        return isConnected;
    }
    /**
     * Adds position selectedIndex to the comma-prefixed list for group index, or removes it if it
     * is already there, and returns the new list. Example: ",2" with 5 gives ",2,5", and calling
     * again with 5 gives ",2" back. The list lives in HomeFragment.selectedIds, so it outlasts the
     * dialog.
     */
    public String toggleSelection(int index,int selectedIndex) {

        // Whole indexes only: with ",13" present, 1 and 3 are still absent.
        if (!(HomeFragment.selectedIds[index] + ",").contains("," + selectedIndex + ","))
            HomeFragment.selectedIds[index] =HomeFragment.selectedIds[index] + "," + selectedIndex;
        else
            HomeFragment.selectedIds[index] = HomeFragment.selectedIds[index].replaceAll("," + selectedIndex + "(?=,|$)", "");
        return HomeFragment.selectedIds[index];
    }



    /**
     * Asks for a name and stores the current search. The shared savedSearch object is filled from
     * this screen and the static filter strings, serialized with Gson, and passed to CounterStore
     * together with its JSON. The range values in savedSearch come from the last filter submit,
     * not from this dialog.
     */
    public void showSaveSearchDialog(String cityName){


        final Dialog saveSearchDialog;
        saveSearchDialog = new Dialog(getActivity());
        saveSearchDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        saveSearchDialog.setContentView(R.layout.save_search_popup);

        saveSearchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView cyName = (TextView) saveSearchDialog.findViewById(R.id.tv_city_name);
        TextView saveSearch = (TextView) saveSearchDialog.findViewById(R.id.tv_save_search);
        TextView cancelBtn = (TextView) saveSearchDialog.findViewById(R.id.tv_cancel);
        EditText editTextSearchName = (EditText) saveSearchDialog.findViewById(R.id.ed_search_name);

        cyName.setText(cityName);


        saveSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An analytics failure is reported and does not stop the save.
                try {
                    MyApplication.getInstance().trackEvent("search", "save search", "city -" + selectedCity.text+ "category - " + category );

                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                }



                // The keyboard is hidden before the dialog closes, so it does not stay open over
                // the list.
                AppUtils.hideKeyboard(v,context);
                String enteredText = editTextSearchName.getText().toString().trim();

                  // The id and area are the last fetched URL, filterUrl included. A search saved
                  // before any fetch gets an empty id.
                  savedSearch.id = fullUrl;
                  savedSearch.country = selectedCity.text;
                  savedSearch.category = category;
                  savedSearch.lastChecked = subcategory;
                  savedSearch.area = fullUrl;
                  // info keeps the summary without its leading " ,", and showFilterDialog puts
                  // that back in saved-search mode. Example: the text " , A , B" is shown and
                  // stored as " A , B", then restored as " , A , B".
                  savedSearch.info = HomeFragment.selectedSummary;
                // An empty or blank name, after trimming, falls back to the city name.
                if (enteredText.equals("")) {
                      savedSearch.title = selectedCity.text;
                } else {
                      savedSearch.title = enteredText;
                 }
                  // Sort modes 1, 2 and 3 match the date, price-up and price-down radios; 0 means
                  // no sort was chosen.
                  savedSearch.sortMode = HomeFragment.sortMode;
                  // These are the comma-prefixed position lists that the restore later splits and
                  // parses back into option indexes.
                  savedSearch.housingFilter = housingFilter;
                  savedSearch.laundryFilter = laundryFilter;
                  savedSearch.parkingFilter = parkingFilter;
                  savedSearch.conditionFilter = conditionFilter;
                  savedSearch.cylindersFilter = cylindersFilter;
                  savedSearch.driveFilter = driveFilter;
                  savedSearch.fuelFilter = fuelFilter;
                  savedSearch.sizeFilter = sizeFilter;
                  savedSearch.paintFilter = paintFilter;
                  savedSearch.transmissionFilter = transmissionFilter;
                  savedSearch.autoTypeFilter = autoTypeFilter;
                  savedSearch.jobsFilter = jobsFilter;
                  savedSearch.employmentFilter = employmentFilter;



                    // The object and its JSON form go to CounterStore together.
                    String json = new GsonBuilder().create().toJson(savedSearch);

                    counterStore.saveSearch(savedSearch, json);


                saveSearchDialog.dismiss();

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(v,context);
                saveSearchDialog.dismiss();
            }
        });

        saveSearchDialog.show();
    }

    /**
     * Fetches the next 120-item page for currentUrl. Example: pageOffset 120 and pageNumber 1 give
     * offset 120; the next call gives 240. A sort suffix is moved after the offset so that "?s="
     * stays the first query parameter, or "&s=" follows a keyword's "?query=".
     */
    public void loadNextPage(int page) {

        // The increment happens after the multiply, so the offset for pageNumber n is 120 times n,
        // and the counter is then ready for the following page.
        int nextOffSet = pageOffset * pageNumber++;

        if (currentUrl.contains("?sort=date") || currentUrl.contains("&sort=date")) {
            // Both forms of the marker are stripped; a keyword URL keeps its "?query=" and takes
            // the offset after "&".
            currentUrl = currentUrl.replace("?sort=date", "").replace("&sort=date", "");
            String url = this.currentUrl + (currentUrl.contains("?") ? "&s=" : "?s=") + nextOffSet + "&sort=date" + queryParams;
            // The marker is put back so the next call finds it and keeps the same order. Example:
            // "R?sort=date" yields the request "R?s=120&sort=date", and currentUrl returns to
            // "R?sort=date".
            currentUrl = currentUrl + (currentUrl.contains("?") ? "&sort=date" : "?sort=date");
            new ListingLoader(url).execute(new String[0]);

        } else if (currentUrl.contains("?sort=pricedsc") || currentUrl.contains("&sort=pricedsc")) {
            // The pricedsc marker goes through the same strip, request and restore steps. Example:
            // "R?query=x&sort=pricedsc" on the second extra page requests
            // "R?query=x&s=240&sort=pricedsc".
            currentUrl = currentUrl.replace("?sort=pricedsc", "").replace("&sort=pricedsc", "");
            String url = this.currentUrl + (currentUrl.contains("?") ? "&s=" : "?s=") + nextOffSet + "&sort=pricedsc" + queryParams;
            currentUrl = currentUrl + (currentUrl.contains("?") ? "&sort=pricedsc" : "?sort=pricedsc");
            new ListingLoader(url).execute(new String[0]);

        } else if (currentUrl.contains("?sort=priceasc") || currentUrl.contains("&sort=priceasc")) {
            // Same steps for priceasc. Example: "R?sort=priceasc" on the first extra page requests
            // "R?s=120&sort=priceasc".
            currentUrl = currentUrl.replace("?sort=priceasc", "").replace("&sort=priceasc", "");
            String url = this.currentUrl + (currentUrl.contains("?") ? "&s=" : "?s=") + nextOffSet + "&sort=priceasc" + queryParams;
            currentUrl = currentUrl + (currentUrl.contains("?") ? "&sort=priceasc" : "?sort=priceasc");
            new ListingLoader(url).execute(new String[0]);

        } else {

            // Without a sort, the filters still follow the offset.
            String url = this.currentUrl + (currentUrl.contains("?") ? "&s=" : "?s=") + nextOffSet + queryParams;
            new ListingLoader(url).execute(new String[0]);


        }

        // Refreshes the rows before the request finishes; onFetchComplete refreshes them again
        // when the page arrives.
        listingAdapter.notifyDataSetChanged();
    }
    /**
     * Builds the full-screen filter dialog in code from the filter groups of the category. It
     * holds sort radios, range fields and checkboxes, and for housing, for sale and jobs also rows
     * that open checkbox dialogs. In saved-search mode it first restores the stored picks into the
     * shared state. Submit turns the widgets into queryParams, a summary and a sort marker on
     * currentUrl; reset clears the shared state; the close icon only dismisses. category must not
     * be null, because the sections after the group loop call equals on it.
     */
    public void showFilterDialog(String category) {

        try {
            // An analytics failure is reported and does not stop the dialog from opening.
            MyApplication.getInstance().trackEvent("filter ", "action filter applied", "filter");

        } catch (Exception e) {
            MyApplication.getInstance().trackException(e);
        }

        // In saved-search mode, the stored summary, with its leading " ," back, becomes the query
        // text that checkboxes match against. Boxes whose label appears in it start checked.
        if(isDb){
            AppUtils.savedQuery = savedSearches.get(adapterPosition).info.isEmpty() ? "" : " ," + savedSearches.get(adapterPosition).info;
        }
        // Options of group 9 are gathered here as Contact records instead of being shown as
        // widgets.
        ArrayList<Contact> forSaleList = new ArrayList<>();

            filterDialog = new Dialog(getActivity(),android.R.style.Theme_Light);
            filterDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            filterDialog.setContentView(R.layout.filter_layout);
            filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView submitButton = (TextView) filterDialog.findViewById(R.id.btn_submiit);
            ImageView crossIcon = (ImageView) filterDialog.findViewById(R.id.iv_dismis);
             resetButton = (RelativeLayout) filterDialog.findViewById(R.id.btn_reset);
            LinearLayout editLayout = (LinearLayout) filterDialog.findViewById(R.id.checkbox_container);


            sortGroup = (RadioGroup) filterDialog.findViewById(R.id.radioGroup);
            dateRadio = (RadioButton) filterDialog.findViewById(R.id.rb_date);
            priceUpRadio = (RadioButton) filterDialog.findViewById(R.id.rb_price_up);
            priceDownRadio = (RadioButton) filterDialog.findViewById(R.id.rb_price_down);

            // Restores the last submitted sort: 1 checks date, 2 price up and 3 price down. With
            // 0, no radio starts checked.
            if (HomeFragment.sortMode == 1) {
                dateRadio.setChecked(true);
            } else if (HomeFragment.sortMode == 2) {
                priceUpRadio.setChecked(true);
            } else if (HomeFragment.sortMode == 3) {
                priceDownRadio.setChecked(true);
            }

            // The radios are read only at submit, so changing one here alters nothing until then.
            sortGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                }
            });

            // Nine horizontal rows hold the range groups 4, 5, 6, 7, 8, 20, 21, 22 and 29, in that
            // order, followed by a vertical row for checkboxes of groups 1 to 3. Checkboxes of
            // groups 10 to 14 and the category rows are added to editLayout after these, so they
            // appear below.
            LinearLayout editLayout1 = new LinearLayout(context);
            editLayout1.setOrientation(LinearLayout.HORIZONTAL);
            editLayout.addView(editLayout1);

            LinearLayout editLayout2 = new LinearLayout(context);
            editLayout2.setOrientation(LinearLayout.HORIZONTAL);
            editLayout.addView(editLayout2);

            LinearLayout editLayout3 = new LinearLayout(context);
            editLayout3.setOrientation(LinearLayout.HORIZONTAL);
            editLayout.addView(editLayout3);

            LinearLayout editLayout4 = new LinearLayout(context);
            editLayout4.setOrientation(LinearLayout.HORIZONTAL);
            editLayout.addView(editLayout4);

            LinearLayout editLayout5 = new LinearLayout(context);
            editLayout5.setOrientation(LinearLayout.HORIZONTAL);
            editLayout.addView(editLayout5);

            LinearLayout editLayout6 = new LinearLayout(context);
            editLayout6.setOrientation(LinearLayout.HORIZONTAL);
            editLayout.addView(editLayout6);

            LinearLayout editLayout7 = new LinearLayout(context);
            editLayout7.setOrientation(LinearLayout.HORIZONTAL);
            editLayout.addView(editLayout7);

            LinearLayout editLayout8 = new LinearLayout(context);
            editLayout8.setOrientation(LinearLayout.HORIZONTAL);
            editLayout.addView(editLayout8);

            LinearLayout editLayout9 = new LinearLayout(context);
            editLayout9.setOrientation(LinearLayout.HORIZONTAL);
            editLayout.addView(editLayout9);

            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.VERTICAL);
            editLayout.addView(rowLayout);


            if (category != null) {
                // Housing, for sale and jobs get their own groups followed by the default groups.
                // The defaults are appended only when the category groups do not already contain
                // all of them. Any other category uses the default groups alone.
                if (category.equals("housing") || category.equals("for sale") || category.equals("jobs")) {
                    HomeFragment.filterGroups = SearchFilters.getGroups(category);
                    if (HomeFragment.filterGroups.containsAll(HomeFragment.defaultFilterGroups)) {

                          Log.v("yes","yes");
                    }else{

                        HomeFragment.filterGroups.addAll(HomeFragment.defaultFilterGroups);
                    }


                } else {
                    HomeFragment.filterGroups = HomeFragment.defaultFilterGroups;
                }


            // Each option's groupId picks its widget. Groups 1 to 3 and 10 to 14 become
            // checkboxes; 4 to 8, 20 to 22 and 29 become range fields; 9 becomes a Contact. Groups
            // 15 to 19, 23 to 28, 30 and 31 feed the option lists behind the category rows. Index
            // i is the option's position within its group, and the range fields use it as their
            // slot.
            for (FilterGroup group : HomeFragment.filterGroups) {

                Vector<SearchParameter> v = group.options;


                for (int i = 0; i < v.size(); i++) {
                    String paramName = v.get(i).getDescription();

                    // The FilterOption and the Contact carry the same description, parameter name
                    // and value, for the two widget kinds that need them.
                    FilterOption filterListingsHousing = new FilterOption();

                    final Contact contact = new Contact();
                    contact.first = paramName;
                    contact.last = v.get(i).getParameterName();
                    contact.phone = v.get(i).getValue();

                    filterListingsHousing.label = paramName;
                    filterListingsHousing.value = v.get(i).getParameterName();
                    filterListingsHousing.note = v.get(i).getValue();


                    // Checkbox for group 1, checked when built if AppUtils.savedQuery contains its
                    // description. This is a substring test, so a description that is part of
                    // another picked label also starts checked.
                    if (v.get(i).getGroupId() == 1) {
                        CheckBox checkBox = new CheckBox(context);
                        checkBox.setText(v.get(i).getDescription());
                        String value = v.get(i).getParameterName() +"="+v.get(i).getValue();
                        String description = v.get(i).getDescription();
                        checkBox.setPadding(30,50,0,50);

                        if (AppUtils.savedQuery.contains(description)){
                            checkBox.setChecked(true);
                        }
                        // In saved-search mode, a box that starts checked also adds its
                        // "&name=value" pair to HomeFragment.checkedParams, since no click will
                        // add it. Example: name "a" with value "1" appends "&a=1".
                        if (isDb){
                            if (checkBox.isChecked()){
                                checkedParam = "&"+value;
                                HomeFragment.checkedParams = HomeFragment.checkedParams+checkedParam;
                            }
                        }
                        // A click adds the pair when the box becomes checked and removes every
                        // copy of it when unchecked. The summary text is toggled by whether it
                        // already contains the description, not by the box state. For example, " ,
                        // A" plus a click on A becomes "".
                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (checkBox.isChecked()) {
                                    checkedParam = "&"+value;
                                    HomeFragment.checkedParams = HomeFragment.checkedParams+checkedParam;

                                } else{
                                    HomeFragment.checkedParams = HomeFragment.checkedParams.replace("&"+value,"");
                                    Log.d("TAG",HomeFragment.checkedParams);

                                }
                                if (!AppUtils.savedQuery.contains(description)){
                                    AppUtils.savedQuery = AppUtils.savedQuery+ " , "+description;

                                }else{
                                    AppUtils.savedQuery = AppUtils.savedQuery.replace(" , "+description,"");
                                }

                            }


                        });

                        checkBox.setTextSize(16.0f);
                        rowLayout.addView(checkBox);

                    }

                    // Group 2 follows the same build, restore and click rules as group 1, with a
                    // smaller top padding.
                    if (v.get(i).getGroupId() == 2) {
                        CheckBox checkBox = new CheckBox(context);

                        checkBox.setText(v.get(i).getDescription());
                        String value = v.get(i).getParameterName() +"="+v.get(i).getValue();
                        String description = v.get(i).getDescription();
                        checkBox.setPadding(30,10,0,50);

                        if (AppUtils.savedQuery.contains(description)){
                            checkBox.setChecked(true);
                        }

                        if (isDb){

                            if (checkBox.isChecked()){
                                checkedParam = "&"+value;
                                HomeFragment.checkedParams = HomeFragment.checkedParams+checkedParam;
                            }

                        }


                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (checkBox.isChecked()) {

                                    checkedParam = "&"+value;
                                    HomeFragment.checkedParams = HomeFragment.checkedParams+checkedParam;
                                } else{
                                    HomeFragment.checkedParams = HomeFragment.checkedParams.replace("&"+value,"");
                                    Log.d("TAG",HomeFragment.checkedParams);

                                }

                                if (!AppUtils.savedQuery.contains(description)){
                                    AppUtils.savedQuery = AppUtils.savedQuery+ " , "+description;

                                }else{
                                    AppUtils.savedQuery = AppUtils.savedQuery.replace(" , "+description,"");
                                }

                            }


                        });
                        checkBox.setTextSize(16.0f);
                        rowLayout.addView(checkBox);

                    }
                    // Group 3 also follows the group 1 rules and shares the vertical row with
                    // groups 1 and 2.
                    if (v.get(i).getGroupId() == 3) {

                        CheckBox checkBox = new CheckBox(context);
                        checkBox.setText(v.get(i).getDescription());
                        checkBox.setPadding(30,10,0,50);

                        String value = v.get(i).getParameterName() +"="+v.get(i).getValue();
                        String description = v.get(i).getDescription();
                        if (AppUtils.savedQuery.contains(description)){
                            checkBox.setChecked(true);

                        }

                        if (isDb){

                            if (checkBox.isChecked()){
                                checkedParam = "&"+value;
                                HomeFragment.checkedParams = HomeFragment.checkedParams+checkedParam;
                            }

                        }

                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (checkBox.isChecked()) {
                                    checkedParam = "&"+value;
                                    HomeFragment.checkedParams = HomeFragment.checkedParams+checkedParam;
                                } else{
                                    HomeFragment.checkedParams = HomeFragment.checkedParams.replace("&"+value,"");
                                    Log.d("TAG",HomeFragment.checkedParams);

                                }
                                if (!AppUtils.savedQuery.contains(description)){
                                    AppUtils.savedQuery = AppUtils.savedQuery+ " , "+description;

                                }else{
                                    AppUtils.savedQuery = AppUtils.savedQuery.replace(" , "+description,"");
                                }

                            }


                        });
                        checkBox.setTextSize(16.0f);
                        rowLayout.addView(checkBox);

                    }


                    // Range field for group 4, placed in editLayout1. Each field is added to
                    // HomeFragment.edit4Fields; once the list holds two or more, set(i) puts the
                    // new field at slot i, so get(i) returns it. Example on a reopen after closing
                    // without submit: two old fields remain, i=0 adds a third and replaces slot 0,
                    // and i=1 adds a fourth and replaces slot 1. The field shows edit4Values[i],
                    // so a saved or earlier value reappears.
                    if (v.get(i).getGroupId() == 4) {

                        editField = new EditText(context);
                        editField.setHint(paramName);
                        HomeFragment.edit4Fields.add(editField);
                        editField.setTextSize(16.0f);
                        editField.setPadding(30,50,0,50);

                        if (HomeFragment.edit4Fields.size() >= 2) {
                            HomeFragment.edit4Fields.set(i, editField);
                        }

                        HomeFragment.edit4Fields.get(i).setText(HomeFragment.edit4Values[i]);
                        editField.setId(i);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0.5f
                        );
                        // A weight of 0.5 on each field lets the two fields of a range share the
                        // row equally.
                        editField.setLayoutParams(params);
                        editLayout1.addView(editField);
                    }
                    // Group 5 repeats the group 4 pattern with edit5Fields, edit5Values and
                    // editLayout2. edit5Values needs a slot for every option index i.
                    if (v.get(i).getGroupId() == 5) {

                        editField1 = new EditText(context);
                        editField1.setHint(paramName);
                        HomeFragment.edit5Fields.add(editField1);


                        editField1.setTextSize(16.0f);
                        editField1.setPadding(30,50,0,50);


                        if (HomeFragment.edit5Fields.size() >= 2) {
                            HomeFragment.edit5Fields.set(i, editField1);
                        }

                        HomeFragment.edit5Fields.get(i).setText(HomeFragment.edit5Values[i]);
                        editField1.setId(i);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0.5f
                        );
                        editField1.setLayoutParams(params);
                        editLayout2.addView(editField1);
                    }
                    // Group 6 repeats the pattern with edit6Fields and edit6Values in editLayout3.
                    if (v.get(i).getGroupId() == 6) {
                        editField2 = new EditText(context);
                        editField2.setHint(paramName);
                        HomeFragment.edit6Fields.add(editField2);


                        editField2.setTextSize(16.0f);
                        editField2.setPadding(30,50,0,50);

                        if (HomeFragment.edit6Fields.size() >= 2) {
                            HomeFragment.edit6Fields.set(i, editField2);
                        }

                        HomeFragment.edit6Fields.get(i).setText(HomeFragment.edit6Values[i]);
                        editField2.setId(i);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0.5f
                        );
                        editField2.setLayoutParams(params);
                        editLayout3.addView(editField2);
                    }

                    // Group 7 repeats the pattern with edit7Fields and edit7Values in editLayout4.
                    if (v.get(i).getGroupId() == 7) {
                        editField3 = new EditText(context);
                        editField3.setHint(paramName);

                        HomeFragment.edit7Fields.add(editField3);

                        editField3.setTextSize(16.0f);
                        editField3.setPadding(30,50,0,50);

                        if (HomeFragment.edit7Fields.size() >= 2) {
                            HomeFragment.edit7Fields.set(i, editField3);
                        }

                        HomeFragment.edit7Fields.get(i).setText(HomeFragment.edit7Values[i]);
                        editField3.setId(i);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0.5f
                        );
                        editField3.setLayoutParams(params);
                        editLayout4.addView(editField3);
                    }

                    // Group 8 repeats the pattern with edit8Fields and edit8Values in editLayout5.
                    if (v.get(i).getGroupId() == 8) {
                        editField4 = new EditText(context);
                        editField4.setHint(paramName);
                        HomeFragment.edit8Fields.add(editField4);

                        editField4.setTextSize(16.0f);
                        editField4.setPadding(30,50,0,50);

                        if (HomeFragment.edit8Fields.size() >= 2) {
                            HomeFragment.edit8Fields.set(i, editField4);
                        }

                        HomeFragment.edit8Fields.get(i).setText(HomeFragment.edit8Values[i]);
                        editField4.setId(i);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0.5f
                        );
                        editField4.setLayoutParams(params);
                        editLayout5.addView(editField4);
                    }

                    // Group 20 repeats the pattern in editLayout6. Submit reads its fields only
                    // when edit20Fields is not empty.
                    if (v.get(i).getGroupId() == 20) {
                        editField5 = new EditText(context);
                        editField5.setHint(paramName);
                        HomeFragment.edit20Fields.add(editField5);

                        editField5.setTextSize(16.0f);
                        editField5.setPadding(30,50,0,50);

                        if (HomeFragment.edit20Fields.size() >= 2) {
                            HomeFragment.edit20Fields.set(i, editField5);
                        }

                        HomeFragment.edit20Fields.get(i).setText(HomeFragment.edit20Values[i]);
                        editField5.setId(i);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0.5f
                        );
                        editField5.setLayoutParams(params);
                        editLayout6.addView(editField5);
                    }
                    // Group 21 repeats the pattern with edit21Fields and edit21Values in
                    // editLayout7.
                    if (v.get(i).getGroupId() == 21) {
                        editField6 = new EditText(context);
                        editField6.setHint(paramName);
                        HomeFragment.edit21Fields.add(editField6);

                        editField6.setTextSize(16.0f);
                        editField6.setPadding(30,50,0,50);

                        if (HomeFragment.edit21Fields.size() >= 2) {
                            HomeFragment.edit21Fields.set(i, editField6);
                        }

                        HomeFragment.edit21Fields.get(i).setText(HomeFragment.edit21Values[i]);
                        editField6.setId(i);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0.5f
                        );
                        editField6.setLayoutParams(params);
                        editLayout7.addView(editField6);
                    }

                    // Group 22 repeats the pattern with edit22Fields and edit22Values in
                    // editLayout8.
                    if (v.get(i).getGroupId() == 22) {
                        editField7 = new EditText(context);
                        editField7.setHint(paramName);
                        HomeFragment.edit22Fields.add(editField7);

                        editField7.setTextSize(16.0f);
                        editField7.setPadding(30,50,0,50);

                        if (HomeFragment.edit22Fields.size() >= 2) {
                            HomeFragment.edit22Fields.set(i, editField7);
                        }

                        HomeFragment.edit22Fields.get(i).setText(HomeFragment.edit22Values[i]);
                        editField7.setId(i);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0.5f
                        );
                        editField7.setLayoutParams(params);
                        editLayout8.addView(editField7);
                    }

                    // Group 29 repeats the pattern with edit29Fields and edit29Values in
                    // editLayout9, the last range row.
                    if (v.get(i).getGroupId() == 29) {
                        editField8 = new EditText(context);
                        editField8.setHint(paramName);
                        HomeFragment.edit29Fields.add(editField8);

                        editField8.setTextSize(16.0f);
                        editField8.setPadding(30,50,0,50);

                        if (HomeFragment.edit29Fields.size() >= 2) {
                            HomeFragment.edit29Fields.set(i, editField8);
                        }

                        HomeFragment.edit29Fields.get(i).setText(HomeFragment.edit29Values[i]);
                        editField8.setId(i);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0.5f
                        );
                        editField8.setLayoutParams(params);
                        editLayout9.addView(editField8);
                    }


                    // Group 10 checkboxes follow the group 1 rules but go straight into
                    // editLayout, below the range rows and the group 1 to 3 boxes.
                    if (v.get(i).getGroupId() == 10) {
                        CheckBox checkBox = new CheckBox(context);
                        checkBox.setText(v.get(i).getDescription());
                        String value = v.get(i).getParameterName() +"="+v.get(i).getValue();
                        String description = v.get(i).getDescription();
                        checkBox.setPadding(30,10,0,50);

                        if (AppUtils.savedQuery.contains(description)){
                            checkBox.setChecked(true);
                        }

                        if (isDb){
                            if (checkBox.isChecked()){

                                checkedParam = "&"+value;
                                HomeFragment.checkedParams = HomeFragment.checkedParams+checkedParam;
                            }
                        }



                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (checkBox.isChecked()) {

                                    checkedParam = "&"+value;

                                    HomeFragment.checkedParams = HomeFragment.checkedParams+checkedParam;
                                } else{
                                    HomeFragment.checkedParams = HomeFragment.checkedParams.replace("&"+value,"");
                                    Log.d("TAG",HomeFragment.checkedParams);

                                }

                                if (!AppUtils.savedQuery.contains(description)){
                                    AppUtils.savedQuery = AppUtils.savedQuery+ " , "+description;

                                }else{
                                    AppUtils.savedQuery = AppUtils.savedQuery.replace(" , "+description,"");
                                }
                            }


                        });
                        checkBox.setTextSize(16.0f);
                        editLayout.addView(checkBox);

                    }
                    // Group 11 follows the same checkbox rules, also added directly to editLayout.
                    if (v.get(i).getGroupId() == 11) {
                        CheckBox checkBox = new CheckBox(context);
                        checkBox.setText(v.get(i).getDescription());
                        String description = v.get(i).getDescription();
                        checkBox.setPadding(30,10,0,50);
                        String value = v.get(i).getParameterName() +"="+v.get(i).getValue();

                        if (AppUtils.savedQuery.contains(description)){
                            checkBox.setChecked(true);
                        }


                        if (isDb){
                            if (checkBox.isChecked()){
                                checkedParam = "&"+value;
                                HomeFragment.checkedParams = HomeFragment.checkedParams+checkedParam;

                            }
                        }



                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (checkBox.isChecked()) {

                                    checkedParam = "&"+value;
                                    HomeFragment.checkedParams = HomeFragment.checkedParams+checkedParam;

                                } else{
                                    HomeFragment.checkedParams = HomeFragment.checkedParams.replace("&"+value,"");
                                    Log.d("TAG",HomeFragment.checkedParams);

                                }

                                if (!AppUtils.savedQuery.contains(description)){
                                    AppUtils.savedQuery = AppUtils.savedQuery+ " , "+description;
                                }else{
                                    AppUtils.savedQuery = AppUtils.savedQuery.replace(" , "+description,"");
                                }

                            }


                        });
                        checkBox.setTextSize(16.0f);
                        editLayout.addView(checkBox);

                    }
                    // Group 12 follows the same checkbox rules, also added directly to editLayout.
                    if (v.get(i).getGroupId() == 12) {
                        CheckBox checkBox = new CheckBox(context);
                        checkBox.setText(v.get(i).getDescription());
                        String value = v.get(i).getParameterName() +"="+v.get(i).getValue();
                        String description = v.get(i).getDescription();
                        checkBox.setPadding(30,10,0,50);

                        if (AppUtils.savedQuery.contains(description)){
                            checkBox.setChecked(true);
                        }

                        if (isDb){
                            if (checkBox.isChecked()){
                                checkedParam = "&"+value;
                                HomeFragment.checkedParams = HomeFragment.checkedParams+checkedParam;
                            }
                        }


                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (checkBox.isChecked()) {
                                    checkedParam = "&"+value;


                                    HomeFragment.checkedParams = HomeFragment.checkedParams+checkedParam;
                                } else{
                                    HomeFragment.checkedParams = HomeFragment.checkedParams.replace("&"+value,"");
                                    Log.d("TAG",HomeFragment.checkedParams);

                                }



                                if (!AppUtils.savedQuery.contains(description)){
                                    AppUtils.savedQuery = AppUtils.savedQuery+ " , "+description;

                                }else{
                                    AppUtils.savedQuery = AppUtils.savedQuery.replace(" , "+description,"");
                                }

                            }


                        });
                        checkBox.setTextSize(16.0f);
                        editLayout.addView(checkBox);

                    }

                    // Group 13 follows the same checkbox rules, also added directly to editLayout.
                    if (v.get(i).getGroupId() == 13) {
                        CheckBox checkBox = new CheckBox(context);
                        checkBox.setText(v.get(i).getDescription());
                        String value = v.get(i).getParameterName() +"="+v.get(i).getValue();
                        String description = v.get(i).getDescription();
                        checkBox.setPadding(30,10,0,50);

                        if (AppUtils.savedQuery.contains(description)){
                            checkBox.setChecked(true);
                        }
                        if (isDb){
                            if (checkBox.isChecked()){
                                checkedParam = "&"+value;
                                HomeFragment.checkedParams = HomeFragment.checkedParams+checkedParam;
                            }
                        }


                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (checkBox.isChecked()) {
                                    checkedParam = "&"+value;


                                    HomeFragment.checkedParams = HomeFragment.checkedParams+checkedParam;
                                } else{
                                    HomeFragment.checkedParams = HomeFragment.checkedParams.replace("&"+value,"");
                                    Log.d("TAG",HomeFragment.checkedParams);

                                }

                                if (!AppUtils.savedQuery.contains(description)){
                                    AppUtils.savedQuery = AppUtils.savedQuery+ " , "+description;

                                }else{
                                    AppUtils.savedQuery = AppUtils.savedQuery.replace(" , "+description,"");
                                }

                            }


                        });
                        checkBox.setTextSize(16.0f);
                        editLayout.addView(checkBox);

                    }

                    // Group 14 is the last checkbox group and follows the same rules.
                    if (v.get(i).getGroupId() == 14) {
                        CheckBox checkBox = new CheckBox(context);
                        checkBox.setText(v.get(i).getDescription());
                        String value = v.get(i).getParameterName() +"="+v.get(i).getValue();
                        String description = v.get(i).getDescription();
                        checkBox.setPadding(30,10,0,50);
                        if (AppUtils.savedQuery.contains(description)){
                            checkBox.setChecked(true);
                        }

                        if (isDb){
                            if (checkBox.isChecked()){
                                checkedParam = "&"+value;
                                HomeFragment.checkedParams = HomeFragment.checkedParams+checkedParam;
                            }
                        }


                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (checkBox.isChecked()) {
                                    checkedParam = "&"+value;

                                    HomeFragment.checkedParams = HomeFragment.checkedParams+checkedParam;
                                } else{
                                    HomeFragment.checkedParams = HomeFragment.checkedParams.replace("&"+value,"");
                                    Log.d("TAG",HomeFragment.checkedParams);

                                }
                                if (!AppUtils.savedQuery.contains(description)){
                                    AppUtils.savedQuery = AppUtils.savedQuery+ " , "+description;

                                }else{
                                    AppUtils.savedQuery = AppUtils.savedQuery.replace(" , "+description,"");
                                }

                            }


                        });
                        checkBox.setTextSize(16.0f);
                        editLayout.addView(checkBox);

                    }

                    if (v.get(i).getGroupId() == 9) {


                        forSaleList.add(contact);

                    }
                    // Housing-type options are kept for the Housing Type checkbox dialog. The cap
                    // of 12 stops a reopened dialog from adding them again, since the list lasts
                    // until clearFilters or a saved-search submit empties it.
                    if (v.get(i).getGroupId() == 15) {

                        if (HomeFragment.housingOptions.size() < 12) {
                            HomeFragment.housingOptions.add(filterListingsHousing);
                        }
                    }
                    // Laundry options, capped at 5 entries for the same reason.
                    if (v.get(i).getGroupId() == 16){
                        if(HomeFragment.laundryOptions.size() <  5) {
                        HomeFragment.laundryOptions.add(filterListingsHousing);
                    }
                    }

                    // Parking options, capped at 7 entries.
                    if (v.get(i).getGroupId() == 17){
                        if(HomeFragment.parkingOptions.size() <   7) {
                            HomeFragment.parkingOptions.add(filterListingsHousing);
                        }

                    }
                    // Condition options, capped at 6 entries.
                    if (v.get(i).getGroupId() == 18){

                        if(HomeFragment.conditionOptions.size() <  6) {
                            HomeFragment.conditionOptions.add(filterListingsHousing);
                        }
                    }
                    // Cylinder options, capped at 6 entries.
                    if (v.get(i).getGroupId() == 19){
                        if(HomeFragment.cylinderOptions.size() <  6) {
                            HomeFragment.cylinderOptions.add(filterListingsHousing);
                        }
                    }

                    // Drive options, capped at 3 entries.
                    if (v.get(i).getGroupId() == 23){

                        if(HomeFragment.driveOptions.size() <   3) {
                            HomeFragment.driveOptions.add(filterListingsHousing);
                        }
                    }
                    // Fuel options, capped at 5 entries.
                    if (v.get(i).getGroupId() == 24){

                        if(HomeFragment.fuelOptions.size() <   5) {
                            HomeFragment.fuelOptions.add(filterListingsHousing);
                        }

                    }
                    // Size options, capped at 4 entries.
                    if (v.get(i).getGroupId() == 25){

                        if(HomeFragment.sizeOptions.size() <   4) {
                            HomeFragment.sizeOptions.add(filterListingsHousing);
                        }
                    }
                    // Paint options, capped at 12 entries.
                    if (v.get(i).getGroupId() == 26){

                        if(HomeFragment.paintOptions.size() <   12) {
                            HomeFragment.paintOptions.add(filterListingsHousing);
                        }
                    }
                    // Transmission options, capped at 3 entries.
                    if (v.get(i).getGroupId() == 27){

                        if(HomeFragment.transmissionOptions.size() <  3) {
                            HomeFragment.transmissionOptions.add(filterListingsHousing);
                        }
                    }

                    // Auto type options, capped at 13 entries.
                    if (v.get(i).getGroupId() == 28){
                        if(HomeFragment.autoTypeOptions.size() < 13) {
                            HomeFragment.autoTypeOptions.add(filterListingsHousing);
                        }
                    }

                    // Job options, capped at 3 entries. Their three names share index 11 in
                    // onFilterChanged.
                    if (v.get(i).getGroupId() == 30){
                        if(HomeFragment.jobOptions.size() <   3) {
                            HomeFragment.jobOptions.add(filterListingsHousing);
                        }
                    }

                    // Employment type options, capped at 4 entries.
                    if (v.get(i).getGroupId() == 31){

                        if(HomeFragment.employmentOptions.size() <4) {
                            HomeFragment.employmentOptions.add(filterListingsHousing);
                        }
                    }
                }

            }

            }

            // Housing adds three rows: Housing Type, Laundry and Parking. Each row is a bordered
            // title with an arrow beside a count label, and tapping anywhere in the row opens that
            // group's checkbox dialog.
            if (category.equals("housing")) {
                LinearLayout mainLayoutHousingType = new LinearLayout(context);
                mainLayoutHousingType.setOrientation(LinearLayout.HORIZONTAL);
                mainLayoutHousingType.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                mainLayoutHousingType.setPadding(20,70,0,0);

                editLayout.addView(mainLayoutHousingType);


                LinearLayout childHousingType = new LinearLayout(context);
                childHousingType.setOrientation(LinearLayout.HORIZONTAL);
                childHousingType.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), ViewGroup.LayoutParams.WRAP_CONTENT));
                childHousingType.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
                // When the group has no options, its bordered title is hidden, but the count label
                // stays.
                if (HomeFragment.housingOptions.size() == 0) {
                    childHousingType.setVisibility(View.GONE);
                }
                mainLayoutHousingType.addView(childHousingType);

                TextView housingTypeTextView = new TextView(context);
                housingTypeTextView.setText("Housing Type");

                housingTypeTextView.setTextSize(16.0f);
                housingTypeTextView.setTextColor(getResources().getColor(R.color.black));
                housingTypeTextView.setGravity(4);
                housingTypeTextView.setPadding(20,0,0,0);
                housingTypeTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                childHousingType.addView(housingTypeTextView);

                ImageView arrowView = new ImageView(context);
                arrowView.setBackgroundResource(R.drawable.ico_next_arrow);
                arrowView.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp)));
                childHousingType.addView(arrowView);

                housingCountText = new TextView(context);
                // The label starts from the shared count, so picks made earlier in the session
                // still show.
                housingCountText.setText(HomeFragment.selectedCounts[0] + "  selected");
                housingCountText.setTextSize(16.0f);
                housingCountText.setGravity(4);
                housingCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp),10,0,0);
                housingCountText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                mainLayoutHousingType.addView(housingCountText);

                // Saved-search restore: the stored positions set the count, mark each option
                // enabled, and add its "&value=note" pair to selectedCounts, which then becomes
                // AppUtils.pendingQuery. Example: stored ",1,4" gives a count of 2 and appends two
                // pairs. Each part must parse as an int and be a valid index into housingOptions.
                if (isDb){

                    String[] arr = splitCsv(savedSearches.get(adapterPosition).housingFilter);
                    int count = updateSelectionCount(arr,housingCountText);
                    HomeFragment.selectedCounts[0] = count;

                    if (!savedSearches.get(adapterPosition).housingFilter.equals("")){
                        for (int i=0; i<arr.length;i++){
                            int id = Integer.parseInt(arr[i]);
                            HomeFragment.housingOptions.get(id).enabled = true;
                            selectedCounts = selectedCounts+"&"+ HomeFragment.housingOptions.get(id).value +"="+HomeFragment.housingOptions.get(id). note;
                        }

                        AppUtils.pendingQuery = selectedCounts;
                    }
                }


                // Passes the stored positions in saved-search mode and an empty string otherwise.
                // The title must match the cancel handler's "Housing Type".
                mainLayoutHousingType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isDb){
                            showCheckBoxDialog(HomeFragment.housingOptions,"Housing Type",savedSearches.get(adapterPosition).housingFilter);
                        }else{
                            showCheckBoxDialog(HomeFragment.housingOptions, "Housing Type","");
                        }

                    }
                });

                LinearLayout mainLayoutlaundry = new LinearLayout(context);
                mainLayoutlaundry.setOrientation(LinearLayout.HORIZONTAL);
                mainLayoutlaundry.setPadding(20,70,0,0);
                mainLayoutlaundry.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));

                editLayout.addView(mainLayoutlaundry);

                LinearLayout childLaunDry = new LinearLayout(context);
                childLaunDry.setOrientation(LinearLayout.HORIZONTAL);
                childLaunDry.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
                childLaunDry.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), ViewGroup.LayoutParams.WRAP_CONTENT));
                if (HomeFragment.laundryOptions.size() == 0) {
                    childLaunDry.setVisibility(View.GONE);
                }
                mainLayoutlaundry.addView(childLaunDry);

                TextView laundryTypeTextView = new TextView(context);
                laundryTypeTextView.setText("Laundry");
                laundryTypeTextView.setTextSize(16.0f);
                laundryTypeTextView.setTextColor(getResources().getColor(R.color.black));
                laundryTypeTextView.setGravity(4);
                laundryTypeTextView.setPadding(20,0,0,0);
                laundryTypeTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                childLaunDry.addView(laundryTypeTextView);

                ImageView laundryArrowView = new ImageView(context);
                laundryArrowView.setBackgroundResource(R.drawable.ico_next_arrow);
                laundryArrowView.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp)));
                childLaunDry.addView(laundryArrowView);

                laundryCountText = new TextView(context);
                laundryCountText.setTextSize(16.0f);
                laundryCountText.setText(HomeFragment.selectedCounts[1] + "  selected");
                laundryCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp),10,0,0);
                laundryCountText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                mainLayoutlaundry.addView(laundryCountText);

                // Laundry restore follows the housing steps, with positions indexing
                // laundryOptions.
                if (isDb){

                    String[] arr = splitCsv(savedSearches.get(adapterPosition).laundryFilter);
                    int count = updateSelectionCount(arr,laundryCountText);
                    HomeFragment.selectedCounts[1] = count;

                    if (!savedSearches.get(adapterPosition).laundryFilter.equals("")){
                        for (int i=0; i<arr.length;i++){
                            int id = Integer.parseInt(arr[i]);
                            HomeFragment.laundryOptions.get(id).enabled = true;
                            selectedCounts = selectedCounts+"&"+ HomeFragment.laundryOptions.get(id).value +"="+HomeFragment.laundryOptions.get(id). note;
                        }

                        AppUtils.pendingQuery = selectedCounts;
                    }
                }


                // The "Laundry" title matches the laundry branch of the cancel handler.
                mainLayoutlaundry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isDb){
                            showCheckBoxDialog(HomeFragment.laundryOptions, "Laundry", savedSearches.get(adapterPosition).laundryFilter);
                        }else{
                            showCheckBoxDialog(HomeFragment.laundryOptions, "Laundry","");
                        }
                       }
                });

                LinearLayout mainLayoutParking = new LinearLayout(context);
                mainLayoutParking.setOrientation(LinearLayout.HORIZONTAL);
                mainLayoutParking.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                mainLayoutParking.setPadding(20,70,0,70);

                editLayout.addView(mainLayoutParking);

                LinearLayout childParking = new LinearLayout(context);
                childParking.setOrientation(LinearLayout.HORIZONTAL);
                childParking.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
                childParking.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), ViewGroup.LayoutParams.WRAP_CONTENT));
                if (HomeFragment.parkingOptions.size() == 0) {
                    childParking.setVisibility(View.GONE);
                }
                mainLayoutParking.addView(childParking);

                TextView parkingTypeTextView = new TextView(context);
                parkingTypeTextView.setText("Parking");
                parkingTypeTextView.setTextColor(getResources().getColor(R.color.black));
                parkingTypeTextView.setTextSize(16.0f);
                parkingTypeTextView.setPadding(20,0,0,0);
                parkingTypeTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                childParking.addView(parkingTypeTextView);

                ImageView parkingArrowView = new ImageView(context);
                parkingArrowView.setBackgroundResource(R.drawable.ico_next_arrow);
                parkingArrowView.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp)));
                childParking.addView(parkingArrowView);

                parkingCountText = new TextView(context);
                parkingCountText.setTextSize(16.0f);
                parkingCountText.setText(HomeFragment.selectedCounts[2] + "  selected");
                parkingCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp),10,0,0);
                parkingCountText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                mainLayoutParking.addView(parkingCountText);

                // Any exception during parking's restore is caught and ignored, so the dialog
                // still opens with whatever was restored before the failure.
                if (isDb){
                    try {
                        String[] arr = splitCsv(savedSearches.get(adapterPosition).parkingFilter);
                        int count = updateSelectionCount(arr,parkingCountText);
                        HomeFragment.selectedCounts[2] = count;

                        if (!savedSearches.get(adapterPosition).parkingFilter.equals("")){
                            for (int i=0; i<arr.length;i++){
                                int id = Integer.parseInt(arr[i]);
                                HomeFragment.parkingOptions.get(id).enabled = true;
                                selectedCounts = selectedCounts+"&"+ HomeFragment.parkingOptions.get(id).value +"="+HomeFragment.parkingOptions.get(id). note;
                            }

                            AppUtils.pendingQuery = selectedCounts;
                        }
                    }catch (Exception e){

                    }

                }

                // The "Parking" title matches the parking branch of the cancel handler.
                mainLayoutParking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isDb){
                            showCheckBoxDialog(HomeFragment.parkingOptions,"Parking",savedSearches.get(adapterPosition).parkingFilter);
                        }else{
                            showCheckBoxDialog(HomeFragment.parkingOptions, "Parking","");
                        }

                       }
                });

            }



            // For sale adds eight rows: Condition, Cylinders, Drive, Fuel, Size, Paint Color,
            // Transmission and Auto Type. Unlike the housing rows, their titles stay visible even
            // when a group has no options.
            if (category.equals("for sale")) {
                LinearLayout mainLayoutCondition = new LinearLayout(context);
                mainLayoutCondition.setOrientation(LinearLayout.HORIZONTAL);
                mainLayoutCondition.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                mainLayoutCondition.setPadding(20,70,0,0);

                editLayout.addView(mainLayoutCondition);


                LinearLayout childCondition = new LinearLayout(context);
                childCondition.setOrientation(LinearLayout.HORIZONTAL);
                childCondition.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
                childCondition.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), ViewGroup.LayoutParams.WRAP_CONTENT));
                mainLayoutCondition.addView(childCondition);

                TextView conditionTextView = new TextView(context);
                conditionTextView.setText("Condition");
                conditionTextView.setTextSize(16.0f);
                conditionTextView.setTextColor(getResources().getColor(R.color.black));
                conditionTextView.setPadding(20,0,0,0);
                conditionTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                childCondition.addView(conditionTextView);

                ImageView arrowCondition = new ImageView(context);
                arrowCondition.setBackgroundResource(R.drawable.ico_next_arrow);
                arrowCondition.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp)));
                childCondition.addView(arrowCondition);

                conditionCountText = new TextView(context);
                conditionCountText.setTextSize(16.0f);
                conditionCountText.setText(HomeFragment.selectedCounts[3] + "  selected");
                conditionCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp),10,0,0);
                conditionCountText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                mainLayoutCondition.addView(conditionCountText);

                // Condition restore follows the housing steps, with positions indexing
                // conditionOptions.
                if (isDb){

                    String[] arr = splitCsv(savedSearches.get(adapterPosition).conditionFilter);
                    int count = updateSelectionCount(arr,conditionCountText);
                    HomeFragment.selectedCounts[3] = count;

                    if (!savedSearches.get(adapterPosition).conditionFilter.equals("")){
                        for (int i=0; i<arr.length;i++){
                            int id = Integer.parseInt(arr[i]);
                            HomeFragment.conditionOptions.get(id).enabled = true;
                            selectedCounts = selectedCounts+"&"+ HomeFragment.conditionOptions.get(id).value +"="+HomeFragment.conditionOptions.get(id). note;
                        }

                        AppUtils.pendingQuery = selectedCounts;
                    }
                }

                mainLayoutCondition.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isDb){
                            showCheckBoxDialog(HomeFragment.conditionOptions,"Condition",savedSearches.get(adapterPosition).conditionFilter);
                        }else{
                            showCheckBoxDialog(HomeFragment.conditionOptions, "Condition","");
                        }
                       }
                });

                LinearLayout mainLayoutCylinders = new LinearLayout(context);
                mainLayoutCylinders.setOrientation(LinearLayout.HORIZONTAL);
                mainLayoutCylinders.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                mainLayoutCylinders.setPadding(20,70,0,0);

                editLayout.addView(mainLayoutCylinders);


                LinearLayout childCylinders = new LinearLayout(context);
                childCylinders.setOrientation(LinearLayout.HORIZONTAL);
                childCylinders.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
                childCylinders.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), ViewGroup.LayoutParams.WRAP_CONTENT));
                mainLayoutCylinders.addView(childCylinders);

                TextView cylindersTextView = new TextView(context);
                cylindersTextView.setText("Cylinders");
                cylindersTextView.setTextColor(getResources().getColor(R.color.black));
                cylindersTextView.setTextSize(16.0f);
                cylindersTextView.setPadding(20,0,0,0);
                cylindersTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                childCylinders.addView(cylindersTextView);

                ImageView arrowCylinders = new ImageView(context);
                arrowCylinders.setBackgroundResource(R.drawable.ico_next_arrow);
                arrowCylinders.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp)));
                childCylinders.addView(arrowCylinders);

                cylindersCountText = new TextView(context);
                cylindersCountText.setTextSize(16.0f);
                cylindersCountText.setText(HomeFragment.selectedCounts[4] + "  selected");
                cylindersCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp),10,0,0);
                cylindersCountText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                mainLayoutCylinders.addView(cylindersCountText);

                // Cylinders restore, with positions indexing cylinderOptions. Its count lands in
                // slot 4.
                if (isDb){

                    String[] arr = splitCsv(savedSearches.get(adapterPosition).cylindersFilter);
                    int count = updateSelectionCount(arr,cylindersCountText);
                    HomeFragment.selectedCounts[4] = count;

                    if (!savedSearches.get(adapterPosition).cylindersFilter.equals("")){
                        for (int i=0; i<arr.length;i++){
                            int id = Integer.parseInt(arr[i]);
                            HomeFragment.cylinderOptions.get(id).enabled = true;
                            selectedCounts = selectedCounts+"&"+ HomeFragment.cylinderOptions.get(id).value +"="+HomeFragment.cylinderOptions.get(id). note;
                        }

                        AppUtils.pendingQuery = selectedCounts;
                    }
                }

                mainLayoutCylinders.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isDb){
                            showCheckBoxDialog(HomeFragment.cylinderOptions,"Cylinders",savedSearches.get(adapterPosition).cylindersFilter);
                        }else{
                            showCheckBoxDialog(HomeFragment.cylinderOptions, "Cylinders","");
                        }
                       }
                });

                LinearLayout mainLayoutDrive = new LinearLayout(context);
                mainLayoutDrive.setOrientation(LinearLayout.HORIZONTAL);
                mainLayoutDrive.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                mainLayoutDrive.setPadding(20,70,0,0);

                editLayout.addView(mainLayoutDrive);

                LinearLayout childDrive = new LinearLayout(context);
                childDrive.setOrientation(LinearLayout.HORIZONTAL);
                childDrive.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
                childDrive.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), ViewGroup.LayoutParams.WRAP_CONTENT));
                mainLayoutDrive.addView(childDrive);

                TextView driveTextView = new TextView(context);
                driveTextView.setText("Drive");
                driveTextView.setTextSize(16.0f);
                driveTextView.setTextColor(getResources().getColor(R.color.black));
                driveTextView.setPadding(20,0,0,0);
                driveTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                childDrive.addView(driveTextView);

                ImageView arrowDrive = new ImageView(context);
                arrowDrive.setBackgroundResource(R.drawable.ico_next_arrow);
                arrowDrive.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp)));
                childDrive.addView(arrowDrive);

                driveCountText = new TextView(context);
                driveCountText.setTextSize(16.0f);
                driveCountText.setText(HomeFragment.selectedCounts[5] + "  selected");
                driveCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp),10,0,0);
                driveCountText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                mainLayoutDrive.addView(driveCountText);

                // Drive restore, with positions indexing driveOptions. Its count lands in slot 5.
                if (isDb){

                    String[] arr = splitCsv(savedSearches.get(adapterPosition).driveFilter);
                    int count = updateSelectionCount(arr,driveCountText);
                    HomeFragment.selectedCounts[5] = count;

                    if (!savedSearches.get(adapterPosition).driveFilter.equals("")){
                        for (int i=0; i<arr.length;i++){
                            int id = Integer.parseInt(arr[i]);
                            HomeFragment.driveOptions.get(id).enabled = true;
                            selectedCounts = selectedCounts+"&"+ HomeFragment.driveOptions.get(id).value +"="+HomeFragment.driveOptions.get(id). note;
                        }

                        AppUtils.pendingQuery = selectedCounts;
                    }
                }



                mainLayoutDrive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isDb){
                            showCheckBoxDialog(HomeFragment.driveOptions,"Drive",savedSearches.get(adapterPosition).driveFilter);
                        }else{
                            showCheckBoxDialog(HomeFragment.driveOptions, "Drive","");
                        }
                    }
                });

                LinearLayout mainLayoutFuel = new LinearLayout(context);
                mainLayoutFuel.setOrientation(LinearLayout.HORIZONTAL);
                mainLayoutFuel.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                mainLayoutFuel.setPadding(20,70,0,0);

                editLayout.addView( mainLayoutFuel);

                LinearLayout childFuel = new LinearLayout(context);
                childFuel.setOrientation(LinearLayout.HORIZONTAL);
                childFuel.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
                childFuel.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), ViewGroup.LayoutParams.WRAP_CONTENT));
                mainLayoutFuel.addView(childFuel);

                TextView fuelTextView = new TextView(context);
                fuelTextView.setText("Fuel");
                fuelTextView.setTextSize(16.0f);
                fuelTextView.setTextColor(getResources().getColor(R.color.black));
                fuelTextView.setPadding(20,0,0,0);
                fuelTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                childFuel.addView(fuelTextView);

                ImageView arrowFuel = new ImageView(context);
                arrowFuel.setBackgroundResource(R.drawable.ico_next_arrow);
                arrowFuel.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp)));
                childFuel.addView(arrowFuel);

                fuelCountText = new TextView(context);
                fuelCountText.setTextSize(16.0f);
                fuelCountText.setText(HomeFragment.selectedCounts[6] + "  selected");
                fuelCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp),10,0,0);
                fuelCountText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                mainLayoutFuel.addView(fuelCountText);

                // Fuel restore, with positions indexing fuelOptions. Its count lands in slot 6.
                if (isDb){

                    String[] arr = splitCsv(savedSearches.get(adapterPosition).fuelFilter);
                    int count = updateSelectionCount(arr,fuelCountText);
                    HomeFragment.selectedCounts[6] = count;

                    if (!savedSearches.get(adapterPosition).fuelFilter.equals("")){
                        for (int i=0; i<arr.length;i++){
                            int id = Integer.parseInt(arr[i]);
                            HomeFragment.fuelOptions.get(id).enabled = true;
                            selectedCounts = selectedCounts+"&"+ HomeFragment.fuelOptions.get(id).value +"="+HomeFragment.fuelOptions.get(id). note;
                        }

                        AppUtils.pendingQuery = selectedCounts;
                    }
                }

                mainLayoutFuel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isDb){
                            showCheckBoxDialog(HomeFragment.fuelOptions,"Fuel",savedSearches.get(adapterPosition).fuelFilter);
                        }else{
                            showCheckBoxDialog(HomeFragment.fuelOptions, "Fuel","");
                        }
                       }
                });

                LinearLayout mainLayoutSize = new LinearLayout(context);
                mainLayoutSize.setOrientation(LinearLayout.HORIZONTAL);
                mainLayoutSize.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                mainLayoutSize.setPadding(20,70,0,0);

                editLayout.addView(mainLayoutSize);

                LinearLayout childSize = new LinearLayout(context);
                childSize.setOrientation(LinearLayout.HORIZONTAL);
                childSize.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
                childSize.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), ViewGroup.LayoutParams.WRAP_CONTENT));
                mainLayoutSize.addView(childSize);

                TextView sizeTextView = new TextView(context);
                sizeTextView.setText("Size");
                sizeTextView.setTextSize(16.0f);
                sizeTextView.setTextColor(getResources().getColor(R.color.black));
                sizeTextView.setPadding(20,0,0,0);
                sizeTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                childSize.addView(sizeTextView);

                ImageView arrowSize = new ImageView(context);
                arrowSize.setBackgroundResource(R.drawable.ico_next_arrow);
                arrowSize.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp)));
                childSize.addView(arrowSize);

                sizeCountText = new TextView(context);
                sizeCountText.setTextSize(16.0f);
                sizeCountText.setText(HomeFragment.selectedCounts[7] + "  selected");
                sizeCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp),10,0,0);
                sizeCountText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                mainLayoutSize.addView(sizeCountText);

                // Size restore, with positions indexing sizeOptions. Its count lands in slot 7.
                if (isDb){

                    String[] arr = splitCsv(savedSearches.get(adapterPosition).sizeFilter);
                    int count = updateSelectionCount(arr,sizeCountText);
                    HomeFragment.selectedCounts[7] = count;

                    if (!savedSearches.get(adapterPosition).sizeFilter.equals("")){
                        for (int i=0; i<arr.length;i++){
                            int id = Integer.parseInt(arr[i]);
                            HomeFragment.sizeOptions.get(id).enabled = true;
                            selectedCounts = selectedCounts+"&"+ HomeFragment.sizeOptions.get(id).value +"="+HomeFragment.sizeOptions.get(id). note;
                        }

                        AppUtils.pendingQuery = selectedCounts;
                    }
                }



                mainLayoutSize.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isDb){
                            showCheckBoxDialog(HomeFragment.sizeOptions,"Size",savedSearches.get(adapterPosition).sizeFilter);
                        }else{
                            showCheckBoxDialog(HomeFragment.sizeOptions, "Size","");
                        }
                       }
                });

                LinearLayout mainLayoutPaint = new LinearLayout(context);
                mainLayoutPaint.setOrientation(LinearLayout.HORIZONTAL);
                mainLayoutPaint.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                mainLayoutPaint.setPadding(20,70,0,0);

                editLayout.addView(mainLayoutPaint);

                LinearLayout childPaint = new LinearLayout(context);
                childPaint.setOrientation(LinearLayout.HORIZONTAL);
                childPaint.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
                childPaint.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), ViewGroup.LayoutParams.WRAP_CONTENT));
                mainLayoutPaint.addView(childPaint);

                TextView paintTextView = new TextView(context);
                paintTextView.setText("Paint Color");
                paintTextView.setTextSize(16.0f);
                paintTextView.setTextColor(getResources().getColor(R.color.black));
                paintTextView.setPadding(20,0,0,0);
                paintTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                childPaint.addView(paintTextView);

                ImageView arrowPaint = new ImageView(context);
                arrowPaint.setBackgroundResource(R.drawable.ico_next_arrow);
                arrowPaint.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp)));
                childPaint.addView(arrowPaint);

                paintCountText = new TextView(context);
                paintCountText.setTextSize(16.0f);
                paintCountText.setText(HomeFragment.selectedCounts[8] + "  selected");
                paintCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp),10,0,0);
                paintCountText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                mainLayoutPaint.addView(paintCountText);


                // Paint restore, with positions indexing paintOptions. Its count lands in slot 8.
                if (isDb){

                    String[] arr = splitCsv(savedSearches.get(adapterPosition).paintFilter);
                    int count = updateSelectionCount(arr,paintCountText);
                    HomeFragment.selectedCounts[8] = count;


                    if (!savedSearches.get(adapterPosition).paintFilter.equals("")){

                        for (int i=0; i<arr.length;i++){
                            int id = Integer.parseInt(arr[i]);
                            HomeFragment.paintOptions.get(id).enabled = true;
                            selectedCounts = selectedCounts+"&"+ HomeFragment.paintOptions.get(id).value +"="+HomeFragment.paintOptions.get(id). note;
                        }

                        AppUtils.pendingQuery = selectedCounts;
                    }
                }

                mainLayoutPaint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isDb){
                            showCheckBoxDialog(HomeFragment.paintOptions,"Paint Color",savedSearches.get(adapterPosition).paintFilter);
                        }else{
                            showCheckBoxDialog(HomeFragment.paintOptions, "Paint Color","");
                        }
                       }
                });

                LinearLayout mainLayoutTransmission = new LinearLayout(context);
                mainLayoutTransmission.setOrientation(LinearLayout.HORIZONTAL);
                mainLayoutTransmission.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                mainLayoutTransmission.setPadding(20,70,0,0);

                editLayout.addView( mainLayoutTransmission);


                LinearLayout childTransmission = new LinearLayout(context);
                childTransmission.setOrientation(LinearLayout.HORIZONTAL);

                childTransmission.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
                childTransmission.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), ViewGroup.LayoutParams.WRAP_CONTENT));
                mainLayoutTransmission.addView(childTransmission);

                TextView textViewTransmission = new TextView(context);
                textViewTransmission.setText("Transmission");
                textViewTransmission.setTextSize(16.0f);
                textViewTransmission.setTextColor(getResources().getColor(R.color.black));
                textViewTransmission.setPadding(20,0,0,0);
                textViewTransmission.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                childTransmission.addView(textViewTransmission);

                ImageView arrowTransmission = new ImageView(context);
                arrowTransmission.setBackgroundResource(R.drawable.ico_next_arrow);
                arrowTransmission.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp)));
                childTransmission.addView(arrowTransmission);


                transmissionCountText = new TextView(context);
                transmissionCountText.setTextSize(16.0f);
                transmissionCountText.setText(HomeFragment.selectedCounts[9] + "  selected");
                transmissionCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp),10,0,0);
                transmissionCountText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                mainLayoutTransmission.addView(transmissionCountText);


                // Transmission restore, with positions indexing transmissionOptions. Its count
                // lands in slot 9.
                if (isDb){

                    String[] arr = splitCsv(savedSearches.get(adapterPosition).transmissionFilter);
                    int count = updateSelectionCount(arr,transmissionCountText);
                    HomeFragment.selectedCounts[9] = count;

                    if (!savedSearches.get(adapterPosition).transmissionFilter.equals("")){

                        for (int i=0; i<arr.length;i++){
                            int id = Integer.parseInt(arr[i]);
                            HomeFragment.transmissionOptions.get(id).enabled = true;
                            selectedCounts = selectedCounts+"&"+ HomeFragment.transmissionOptions.get(id).value +"="+HomeFragment.transmissionOptions.get(id). note;
                        }

                        AppUtils.pendingQuery = selectedCounts;
                    }
                }

                mainLayoutTransmission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isDb){
                            showCheckBoxDialog(HomeFragment.transmissionOptions,"Transmission",savedSearches.get(adapterPosition).transmissionFilter);
                        }else{
                            showCheckBoxDialog(HomeFragment.transmissionOptions, "Transmission","");
                        }
                       }
                });


                LinearLayout mainLayoutAuto = new LinearLayout(context);
                mainLayoutAuto.setOrientation(LinearLayout.HORIZONTAL);
                mainLayoutAuto.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                mainLayoutAuto.setPadding(20,70,0,70);

                editLayout.addView(mainLayoutAuto);

                LinearLayout childMainLayoutAutoType = new LinearLayout(context);
                childMainLayoutAutoType.setOrientation(LinearLayout.HORIZONTAL);
                childMainLayoutAutoType.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
                childMainLayoutAutoType.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), ViewGroup.LayoutParams.WRAP_CONTENT));
                mainLayoutAuto.addView(childMainLayoutAutoType);

                TextView autoTextView = new TextView(context);
                autoTextView.setText("Auto Type");
                autoTextView.setTextSize(16.0f);
                autoTextView.setTextColor(getResources().getColor(R.color.black));
                autoTextView.setPadding(20,0,0,0);
                autoTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                childMainLayoutAutoType.addView(autoTextView);

                ImageView arrowImageView = new ImageView(context);
                arrowImageView.setBackgroundResource(R.drawable.ico_next_arrow);
                arrowImageView.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp)));
                childMainLayoutAutoType.addView(arrowImageView);


                autoTypeCountText = new TextView(context);
                autoTypeCountText.setTextSize(16.0f);
                autoTypeCountText.setText(HomeFragment.selectedCounts[10] + "  selected");
                autoTypeCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp),10,0,0);
                autoTypeCountText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                mainLayoutAuto.addView(autoTypeCountText);


                if (isDb){

                    String[] arr = splitCsv(savedSearches.get(adapterPosition).autoTypeFilter);
                    int count = updateSelectionCount(arr,autoTypeCountText);
                    HomeFragment.selectedCounts[10] = count;

                    if (!savedSearches.get(adapterPosition).autoTypeFilter.equals("")){

                        for (int i=0; i<arr.length;i++){
                            int id = Integer.parseInt(arr[i]);
                            HomeFragment.autoTypeOptions.get(id).enabled = true;
                            selectedCounts = selectedCounts+"&"+ HomeFragment.autoTypeOptions.get(id).value +"="+HomeFragment.autoTypeOptions.get(id). note;
                            // pendingQuery is also updated inside the loop; the assignment after
                            // the loop leaves the same value.
                            AppUtils.pendingQuery = selectedCounts;
                        }

                        AppUtils.pendingQuery = selectedCounts;
                    }
                }

                mainLayoutAuto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isDb){
                            showCheckBoxDialog(HomeFragment.autoTypeOptions,"Auto Type",savedSearches.get(adapterPosition).autoTypeFilter);
                        }else{
                            showCheckBoxDialog(HomeFragment.autoTypeOptions, "Auto Type","");
                        }
                       }
                });


            }


            // Jobs adds two rows. The first opens its dialog with the lower-case title "jobs",
            // which is what the cancel handler matches, while the row text reads "Jobs".
            if (category.equals("jobs")) {
                LinearLayout mainLayoutJobs = new LinearLayout(context);
                mainLayoutJobs.setOrientation(LinearLayout.HORIZONTAL);
                mainLayoutJobs.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                mainLayoutJobs.setPadding(20,70,0,0);

                editLayout.addView(mainLayoutJobs);


                LinearLayout childJobs = new LinearLayout(context);
                childJobs.setOrientation(LinearLayout.HORIZONTAL);
                childJobs.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
                childJobs.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), ViewGroup.LayoutParams.WRAP_CONTENT));
                mainLayoutJobs.addView(childJobs);

                TextView jobsTextView = new TextView(context);
                jobsTextView.setText("Jobs");
                jobsTextView.setTextSize(16.0f);
                jobsTextView.setTextColor(getResources().getColor(R.color.black));
                jobsTextView.setPadding(20,0,0,0);
                jobsTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                childJobs.addView(jobsTextView);

                ImageView arrowJobs = new ImageView(context);
                arrowJobs.setBackgroundResource(R.drawable.ico_next_arrow);
                arrowJobs.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp)));
                childJobs.addView(arrowJobs);

                jobsCountText = new TextView(context);
                jobsCountText.setTextSize(16.0f);
                jobsCountText.setText(HomeFragment.selectedCounts[11] + "  selected");
                jobsCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp),10,0,0);
                jobsCountText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                mainLayoutJobs.addView(jobsCountText);


                if (isDb){

                    String[] arr = splitCsv(savedSearches.get(adapterPosition).jobsFilter);
                    int count = updateSelectionCount(arr,jobsCountText);
                    HomeFragment.selectedCounts[11] = count;

                    if (!savedSearches.get(adapterPosition).jobsFilter.equals("")){

                        for (int i=0; i<arr.length;i++){
                            int id = Integer.parseInt(arr[i]);
                            HomeFragment.jobOptions.get(id).enabled = true;
                            selectedCounts = selectedCounts+"&"+ HomeFragment.jobOptions.get(id).value +"="+HomeFragment.jobOptions.get(id). note;
                            // As with auto type, the in-loop assignment and the one after the loop
                            // leave the same value.
                            AppUtils.pendingQuery = selectedCounts;
                        }

                        AppUtils.pendingQuery = selectedCounts;
                    }
                }

                mainLayoutJobs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isDb){
                            showCheckBoxDialog(HomeFragment.jobOptions,"jobs",savedSearches.get(adapterPosition).jobsFilter);
                        }else{
                            showCheckBoxDialog(HomeFragment.jobOptions, "jobs","");

                        }

                   }
                });

                LinearLayout mainLayoutEmployment = new LinearLayout(context);
                mainLayoutEmployment.setOrientation(LinearLayout.HORIZONTAL);
                mainLayoutEmployment.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                mainLayoutEmployment.setPadding(20,70,0,70);

                editLayout.addView(mainLayoutEmployment);

                LinearLayout childMainLayoutEmployment = new LinearLayout(context);
                childMainLayoutEmployment.setOrientation(LinearLayout.HORIZONTAL);
                childMainLayoutEmployment.setBackground(context.getResources().getDrawable(R.drawable.rounded_grey_border));
                childMainLayoutEmployment.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._160sdp), ViewGroup.LayoutParams.WRAP_CONTENT));
                mainLayoutEmployment.addView(childMainLayoutEmployment);

                TextView employmentTypeTextView = new TextView(context);
                employmentTypeTextView.setText("Employment Type");
                employmentTypeTextView.setTextSize(16.0f);
                employmentTypeTextView.setTextColor(getResources().getColor(R.color.black));
                employmentTypeTextView.setPadding(20,0,0,0);
                employmentTypeTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                childMainLayoutEmployment.addView(employmentTypeTextView);

                ImageView arrowEmployment = new ImageView(context);
                arrowEmployment.setBackgroundResource(R.drawable.ico_next_arrow);
                arrowEmployment.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp)));
                childMainLayoutEmployment.addView(arrowEmployment);


                employmentCountText = new TextView(context);
                employmentCountText.setTextSize(16.0f);
                employmentCountText.setText(HomeFragment.selectedCounts[12] + "  selected");
                employmentCountText.setPadding((int) getResources().getDimension(R.dimen._50sdp),10,0,0);
                employmentCountText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                mainLayoutEmployment.addView(employmentCountText);


                // Employment restore, with positions indexing employmentOptions. Its count lands
                // in slot 12.
                if (isDb){

                    String[] arr = splitCsv(savedSearches.get(adapterPosition).employmentFilter);
                    int count = updateSelectionCount(arr,employmentCountText);
                    HomeFragment.selectedCounts[12] = count;

                    if (!savedSearches.get(adapterPosition).employmentFilter.equals("")){

                        for (int i=0; i<arr.length;i++){
                            int id = Integer.parseInt(arr[i]);
                            HomeFragment.employmentOptions.get(id).enabled = true;
                            selectedCounts = selectedCounts+"&"+ HomeFragment.employmentOptions.get(id).value +"="+HomeFragment.employmentOptions.get(id). note;
                        }

                        AppUtils.pendingQuery = selectedCounts;
                    }
                }


                mainLayoutEmployment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isDb){
                            showCheckBoxDialog(HomeFragment.employmentOptions,"Employment Type",savedSearches.get(adapterPosition).employmentFilter);
                        }else{
                            showCheckBoxDialog(HomeFragment.employmentOptions, "Employment Type","");

                        }
                   }
                });
            }

            // Applies the dialog. Range fields become "&name=value" parameters and summary labels,
            // the field lists are emptied, and queryParams is rebuilt. The summary is shown, the
            // chosen sort is written into currentUrl, and a tagged screen reloads. The range
            // values are also copied into savedSearch for a later save.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AppUtils.hideKeyboard(view,context);

                    // Range labels are rebuilt from scratch on each submit, while checkbox labels
                    // accumulate in AppUtils.savedQuery.
                    HomeFragment.selectedLabels = "";

                    for (FilterGroup group : HomeFragment.filterGroups) {

                            Vector<SearchParameter> v = group.options;
                            for (int i = 0; i < v.size(); i++) {
                                String paramName = v.get(i).getDescription();

                                FilterOption filterListingsTypeParams = new FilterOption();
                                filterListingsTypeParams.label = paramName;
                                filterListingsTypeParams.value = v.get(i).getParameterName();
                                filterListingsTypeParams.note = v.get(i).getValue();



                                // Reads option i's field for group 4 and keeps the text in
                                // edit4Values[i] for the next build. A non-empty value adds
                                // "&name=value" and " , description value"; for example,
                                // description "Min" with 100 adds the label " , Min 100". Both
                                // isDb branches store the same value.
                                if (v.get(i).getGroupId() == 4) {
                                String value = HomeFragment.edit4Fields.get(i).getText().toString().trim();
                                if (isDb){
                                    HomeFragment.edit4Values[i]= value;

                                }else{
                                    HomeFragment.edit4Values[i]= value;
                                }
                                String valueUrl = v.get(i).getParameterName() +"="+value;
                                String valueLabel = v.get(i).getDescription()+" "+value;
                                Log.d("TAG",valueUrl);
                                if (!value.equals("")){
                                    filterParams = filterParams+"&"+valueUrl;
                                    HomeFragment.selectedLabels = HomeFragment.selectedLabels + " , "+valueLabel;

                                }
                            }

                            // Group 5 follows the same steps. An empty field only updates the
                            // stored value and adds no parameter.
                            if (v.get(i).getGroupId() == 5) {
                                String value= HomeFragment.edit5Fields.get(i).getText().toString().trim();
                                HomeFragment.edit5Values[i]= value;
                                String valueUrl= v.get(i).getParameterName() +"="+value;

                                if (!value.equals("")){
                                    String valueLabel= v.get(i).getDescription()+" "+value;
                                    filterParams = filterParams+"&"+valueUrl;
                                    HomeFragment.selectedLabels = HomeFragment.selectedLabels + " , "+valueLabel;
                                }
                            }
                            if (v.get(i).getGroupId() == 6) {
                                String value= HomeFragment.edit6Fields.get(i).getText().toString().trim();
                                HomeFragment.edit6Values[i]= value;

                                String valueUrl= v.get(i).getParameterName() +"="+value;
                                if (!value.equals("")){
                                    String valueLabel= v.get(i).getDescription()+" "+value;
                                    filterParams = filterParams+"&"+valueUrl;
                                    HomeFragment.selectedLabels = HomeFragment.selectedLabels + " , "+valueLabel;
                                }


                            }
                            if (v.get(i).getGroupId() == 7) {
                                String value= HomeFragment.edit7Fields.get(i).getText().toString().trim();
                                HomeFragment.edit7Values[i]= value;
                                String valueUrl= v.get(i).getParameterName() +"="+value;
                                if (!value.equals("")){
                                    String valueLabel= v.get(i).getDescription()+" "+value;
                                    filterParams = filterParams+"&"+valueUrl;
                                    HomeFragment.selectedLabels = HomeFragment.selectedLabels + " , "+valueLabel;
                                }

                            }
                            if (v.get(i).getGroupId() == 8) {

                                String value= HomeFragment.edit8Fields.get(i).getText().toString().trim();
                                HomeFragment.edit8Values[i]= value;
                                String valueUrl= v.get(i).getParameterName() +"="+value;
                                if (!value.equals("")){
                                    String valueLabel= v.get(i).getDescription()+" "+value;
                                    filterParams = filterParams+"&"+valueUrl;
                                    HomeFragment.selectedLabels = HomeFragment.selectedLabels + " , "+valueLabel;
                                }
                            }
                            // Group 20 is read only when its field list is not empty. The other
                            // range groups expect the build to have created their fields.
                            if (v.get(i).getGroupId() == 20) {
                                if (HomeFragment.edit20Fields.size() > 0) {
                                    String value= HomeFragment.edit20Fields.get(i).getText().toString().trim();

                                    HomeFragment.edit20Values[i]= value;
                                    String valueUrl= v.get(i).getParameterName() +"="+value;

                                    if (!value.equals("")){
                                        String valueLabel= v.get(i).getDescription()+" "+value;
                                        filterParams = filterParams+"&"+valueUrl;
                                        HomeFragment.selectedLabels = HomeFragment.selectedLabels + " , "+valueLabel;
                                    }
                                }
                            }

                            if (v.get(i).getGroupId() == 21) {
                                String value= HomeFragment.edit21Fields.get(i).getText().toString().trim();
                                HomeFragment.edit21Values[i]= value;
                                String valueUrl= v.get(i).getParameterName() +"="+value;

                                if (!value.equals("")){
                                    String valueLabel= v.get(i).getDescription()+" "+value;
                                    filterParams = filterParams+"&"+valueUrl;
                                    HomeFragment.selectedLabels = HomeFragment.selectedLabels + " , "+valueLabel;
                                }
                            }

                            if (v.get(i).getGroupId() == 22) {
                                String value= HomeFragment.edit22Fields.get(i).getText().toString().trim();
                                HomeFragment.edit22Values[i]= value;
                                String valueUrl= v.get(i).getParameterName() +"="+value;

                                if (!value.equals("")){
                                    String valueLabel= v.get(i).getDescription()+" "+value;
                                    filterParams = filterParams+"&"+valueUrl;
                                    HomeFragment.selectedLabels = HomeFragment.selectedLabels + " , "+valueLabel;
                                }

                            }

                            if (v.get(i).getGroupId() == 29) {

                                String value= HomeFragment.edit29Fields.get(i).getText().toString().trim();
                                HomeFragment.edit29Values[i]= value;
                                String valueUrl= v.get(i).getParameterName() +"="+value;

                                if (!value.equals("")){
                                    String valueLabel= v.get(i).getDescription()+" "+value;
                                    filterParams = filterParams+"&"+valueUrl;
                                    HomeFragment.selectedLabels = HomeFragment.selectedLabels + " , "+valueLabel;
                                }

                            }
                        }

                    }
                    // The lists are emptied so the next build starts from empty lists. After a
                    // close without submit they keep their old fields, which the set(i) step of
                    // the build works around.
                    HomeFragment.edit4Fields.clear();
                    HomeFragment.edit5Fields.clear();
                    HomeFragment.edit6Fields.clear();
                    HomeFragment.edit7Fields.clear();
                    HomeFragment.edit8Fields.clear();
                    HomeFragment.edit20Fields.clear();
                    HomeFragment.edit21Fields.clear();
                    HomeFragment.edit22Fields.clear();
                    HomeFragment.edit29Fields.clear();
                    // Example: checkedParams "&a=1", ranges "&min=100" and pendingQuery "&h=2"
                    // give selectedParams "&a=1&min=100" and queryParams "&h=2&a=1&min=100".
                    selectedParams = HomeFragment.checkedParams +filterParams;
                    queryParams = AppUtils.pendingQuery + selectedParams;
                    filterParams = "";

                    // The summary joins checkbox labels and range labels. substring(2) drops the
                    // leading " ,", so " , A , Min 100" shows as " A , Min 100"; the empty check
                    // keeps substring off an empty string.
                    HomeFragment.selectedSummary = AppUtils.savedQuery + HomeFragment.selectedLabels;

                    if ( !HomeFragment.selectedSummary.equals("")){
                        HomeFragment.selectedSummary =  HomeFragment.selectedSummary.substring(2);
                    }


                    HomeFragment.filterText.setText(HomeFragment.selectedSummary);
                    // Date sort sets sortMode 1. With no radio checked, none of these branches
                    // runs, and sortMode and currentUrl stay as they were.
                    if (dateRadio.isChecked()) {
                        HomeFragment.sortMode = 1;
                        if (tagged) filteredItems.clear();
                        currentUrl = currentUrl.replace("?sort=priceasc", "").replace("&sort=priceasc", "")
                                .replace("?sort=pricedsc", "").replace("&sort=pricedsc", "");

                        if (searchKeyword.equals("")) {
                            listingAdapter.notifyDataSetChanged();
                            // Keyword-free URLs take "?sort=" and keyword URLs take "&sort=". Price
                            // markers of either form are removed above, before the date marker.
                            if (!currentUrl.contains("?sort=date")) {
                                currentUrl = currentUrl + "?sort=date";
                            }

                        } else {
                            listingAdapter.notifyDataSetChanged();
                            if (!currentUrl.contains("&sort=date")) {
                                currentUrl = currentUrl + "&sort=date";
                            }

                        }
                        // Paging restarts, so the next extra page asks for offset 120 in the new
                        // order.
                        dateSortParam = "";
                        sortParam = "";
                        pageOffset = 120;
                        pageNumber = 1;

                    } else if (priceUpRadio.isChecked()) {
                        HomeFragment.sortMode = 2;

                        if (tagged) filteredItems.clear();

                        if (searchKeyword.equals("")) {
                            listingAdapter.notifyDataSetChanged();
                            // An opposite price marker is removed before the new one is added, and a
                            // date marker in the form of its URL.
                            if (currentUrl.contains("?sort=pricedsc")) {
                                currentUrl = currentUrl.replace("?sort=pricedsc", "");
                            } else if (currentUrl.contains("&sort=pricedsc")) {
                                currentUrl = currentUrl.replace("&sort=pricedsc", "");
                            }

                            if (!currentUrl.contains("?sort=priceasc")) {
                                currentUrl = currentUrl + "?sort=priceasc";
                            }
                            // Example: "R?sort=date" becomes "R?sort=date?sort=priceasc" and then
                            // "R?sort=priceasc".
                            if (currentUrl.contains("?sort=date")) {
                                currentUrl = currentUrl.replace("?sort=date", "");
                            }
                        } else {
                            listingAdapter.notifyDataSetChanged();

                            if (currentUrl.contains("?sort=pricedsc")) {
                                currentUrl = currentUrl.replace("?sort=pricedsc", "");
                            } else if (currentUrl.contains("&sort=pricedsc")) {
                                currentUrl = currentUrl.replace("&sort=pricedsc", "");
                            }


                            if (!currentUrl.contains("&sort=priceasc")) {
                                currentUrl = currentUrl + "&sort=priceasc";
                            }
                            if (currentUrl.contains("&sort=date")) {
                                currentUrl = currentUrl.replace("&sort=date", "");
                            }

                        }
                        // The paging reset here matches the date branch, so later pages follow the
                        // new price order from offset 120.
                        sortParam = "";
                        priceSortParam = "";
                        pageOffset = 120;
                        pageNumber = 1;

                    } else if (priceDownRadio.isChecked()) {
                        // Price-down sort sets sortMode 3 and mirrors the price-up steps with the
                        // markers swapped.
                        HomeFragment.sortMode = 3;
                        if (tagged) filteredItems.clear();

                        if (searchKeyword.equals("")) {
                            listingAdapter.notifyDataSetChanged();

                            if (currentUrl.contains("?sort=priceasc")) {
                                currentUrl = currentUrl.replace("?sort=priceasc", "");
                            } else if (currentUrl.contains("&sort=priceasc")) {
                                currentUrl = currentUrl.replace("&sort=priceasc", "");
                            }
                            if (!currentUrl.contains("?sort=pricedsc")) {
                                currentUrl = currentUrl + "?sort=pricedsc";
                            }
                            if (currentUrl.contains("?sort=date")) {
                                currentUrl = currentUrl.replace("?sort=date", "");
                            }
                        } else {
                            listingAdapter.notifyDataSetChanged();

                            if (currentUrl.contains("?sort=priceasc")) {
                                currentUrl = currentUrl.replace("?sort=priceasc", "");
                            } else if (currentUrl.contains("&sort=priceasc")) {
                                currentUrl = currentUrl.replace("&sort=priceasc", "");
                            }

                            if (!currentUrl.contains("&sort=pricedsc")) {
                                currentUrl = currentUrl + "&sort=pricedsc";
                            }
                            // Example: "R?query=x&sort=date" becomes
                            // "R?query=x&sort=date&sort=pricedsc" and then
                            // "R?query=x&sort=pricedsc".
                            if (currentUrl.contains("&sort=date")) {
                                currentUrl = currentUrl.replace("&sort=date", "");
                            }
                        }
                        priceSortParam = "";
                        dateSortParam = "";
                        pageOffset = 120;
                        pageNumber = 1;
                    }
                    // Only a tagged screen clears and reloads on submit, using currentUrl plus
                    // queryParams. Without the tag its rows stay, and the new sort and filters wait
                    // for the next load.
                    if (tagged) {

                        filteredItems.clear();

                        listingAdapter.notifyDataSetChanged();
                        filterUrl ="";
                        // The reload uses currentUrl with its sort marker plus queryParams.
                        // fetchListings then adds filterUrl, which was emptied just above.
                        String url3 = currentUrl + queryParams;
                        // In saved-search mode the restored pairs are already inside queryParams,
                        // so the restore strings are emptied and a later restore starts from an
                        // empty selectedCounts.
                        if (isDb){
                            AppUtils.pendingQuery = "";
                            selectedCounts = "";
                        }
                        new ListingLoader(url3).execute(new String[0]);
                    }

                    // Saved-search mode empties the option lists, so the next build refills them
                    // in order before the restore marks options by position.
                    if (isDb){
                        HomeFragment.housingOptions.clear();
                        HomeFragment.laundryOptions.clear();
                        HomeFragment.parkingOptions.clear();
                        HomeFragment.conditionOptions.clear();
                        HomeFragment.cylinderOptions.clear();
                        HomeFragment.driveOptions.clear();
                        HomeFragment.fuelOptions.clear();
                        HomeFragment.sizeOptions.clear();
                        HomeFragment.paintOptions.clear();
                        HomeFragment.transmissionOptions.clear();
                        HomeFragment.autoTypeOptions.clear();
                        HomeFragment.jobOptions.clear();
                        HomeFragment.employmentOptions.clear();
                    }

                    // Slots 0 and 1 of each range group become the From and To fields of the
                    // shared savedSearch, ready for showSaveSearchDialog.
                    savedSearch.group4From = HomeFragment.edit4Values[0];
                    savedSearch.group4To = HomeFragment.edit4Values[1];
                    savedSearch.group5From = HomeFragment.edit5Values[0];
                    savedSearch.group5To = HomeFragment.edit5Values[1];
                    savedSearch.group6From = HomeFragment.edit6Values[0];
                    savedSearch.group6To = HomeFragment.edit6Values[1];
                    savedSearch.group7From = HomeFragment.edit7Values[0];
                    savedSearch.group7To = HomeFragment.edit7Values[1];
                    savedSearch.group8From = HomeFragment.edit8Values[0];
                    savedSearch.group8To = HomeFragment.edit8Values[1];
                    savedSearch.group20From = HomeFragment.edit20Values[0];
                    savedSearch.group20To = HomeFragment.edit20Values[1];
                    savedSearch.group21From = HomeFragment.edit21Values[0];
                    savedSearch.group21To = HomeFragment.edit21Values[1];
                    savedSearch.group22From = HomeFragment.edit22Values[0];
                    savedSearch.group22To = HomeFragment.edit22Values[1];
                    savedSearch.group29From = HomeFragment.edit29Values[0];
                    savedSearch.group29To = HomeFragment.edit29Values[1];

                    filterDialog.dismiss();

                }
            });


            // Reset empties this screen's parameter strings and the shared state, then closes. It
            // does not reload or touch currentUrl, so a sort marker stays on it until another sort
            // is submitted.
            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedParams = "";
                    queryParams = "";
                    filterParams = "";

                    clearFilters();
                    filterDialog.dismiss();
                }
            });


            // Dismissing without submit leaves queryParams and currentUrl unchanged, although
            // checkbox clicks have already changed the shared checkbox state.
            filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                                  @Override
                                                  public void onDismiss(DialogInterface dialog) {

                                                  }
                                              }
            );
            // Closes without rebuilding queryParams. The range field lists are not emptied, which
            // the next build handles through set(i).
            crossIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterDialog.dismiss();

                }
            });
            filterDialog.show();
        }




    /* Loads the listings for the given URL and adds them to the gallery list. */
    private class ListingLoader extends AsyncTask{
        /**
         * URL requested by this task, without filterUrl, which is added when the fetch runs.
         */
        String url;
        // Each fetch fills its own list; the shown list changes only on the main thread.
        List<Listing> items = new ArrayList<>();

        /**
         * Each page or reload creates a new task with its own URL and its own item list.
         */
        public ListingLoader(String url) {
            this.url = url;
        }

        /**
         * Runs off the main thread and fills only this fetch's items; onFetchComplete adds them to
         * filteredItems.
         */
        protected String fetchListings(String... args){

            try {

                items.clear();
                selectedListing = new Listing();


                // fullUrl is a shared field, so the save dialog reads whichever URL the latest
                // fetch wrote here.
                fullUrl = url+filterUrl;
                // The parser returns listings keyed by id, in its own order. The map is raw, so
                // entries are cast to Listing below.
                LinkedHashMap listings = CraigslistParser.fetchListings(fullUrl);

                // Listings whose id appears in the saved-id store are marked as favourites. The
                // map keeps the parser's order.
                HashMap<String, Integer> savedIds = new SavedIdsStore(context).getFavoriteUrlIds();

                // Example: ids a and b with only b saved yield [a, b], with b marked as a
                // favorite.
                for (String id : (Set<String>) listings.keySet()) {
                    if (savedIds.containsKey(id)) {
                        Listing listing = (Listing) listings.get(id);
                        listing.favorite = true;
                        items.add(listing);
                    } else {
                        ((List) items).add(listings.get(id));
                    }
                }




            }catch (Exception e){
                // On any failure the partial page is dropped, so no half-filled results are added.
                items.clear();
                // a toast has to be shown from the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Something went wrong...", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            // The result is always null; onPostExecute only passes it along to onFetchComplete.
            return null;


        }


        /**
         * Runs on the main thread after each fetch, successful or not. Pages accumulate:
         * filteredItems grows by this task's items, and only the callers clear it before a fresh
         * search.
         */
        protected void onFetchComplete(String result) {
            filteredItems.addAll(items);
            // Emptying categoryUrl means a later onCreateView does not load the same category URL
            // again.
            categoryUrl = "";
            // The empty-state text appears only when nothing at all is loaded. An empty later page
            // leaves the earlier rows visible.
            if (filteredItems.size() == 0) {
                noDataText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            listingAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);

        }
            /**
             * Callers pass new String[0], which arrives as the params array itself, so the cast
             * holds. The URL still comes from the constructor.
             */
            @Override
            protected Object doInBackground(Object[] params) {
                return fetchListings((String[])params);
            }

         /**
          * Hands the result to onFetchComplete on the main thread.
          */
         @Override
    protected void onPostExecute(Object result) {
        onFetchComplete((String)result);
    }
    /**
     * Runs on the main thread before the fetch. It shows the progress bar and undoes an earlier
     * empty state by showing the list again.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressBar.setVisibility(View.VISIBLE);
        // This clears the task's own list, not the fragment field of the same name.
        items.clear();
        if (listingAdapter != null) {
            listingAdapter.notifyDataSetChanged();
        }

        noDataText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

}
}
