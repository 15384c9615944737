/*
 * Runs a single-screen app with a bottom bar of five tabs. Four tabs swap fragments into one
 * container, and the fifth opens an exit dialog. The activity keeps the tab icons in step with
 * what is shown and, unless ads are turned off, loads a banner and an interstitial ad. onCreate
 * sets up the views, stores, ads and click listeners. Tab clicks then go through addFragment,
 * which uses each fragment's class name as both its tag and its back stack name. onBackPressed
 * reads that name from the entry just below the top to pick the highlighted icon. It then either
 * pops or, with one entry or fewer left, asks for a second press within a second before going to
 * the home screen.
 */
package com.cl.justcraigslist;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cl.justcraigslist.favorites.SavedIdsStore;
import com.cl.justcraigslist.details.AdDetailsFragment;
import com.cl.justcraigslist.details.EditFragment;
import com.cl.justcraigslist.details.FavoritesFragment;
import com.cl.justcraigslist.details.GalleryFragment;
import com.cl.justcraigslist.details.HelpFragment;
import com.cl.justcraigslist.details.HomeFragment;
import com.cl.justcraigslist.details.SearchResultsFragment;
import com.cl.justcraigslist.callback.FragmentListener;
import com.cl.justcraigslist.model.SavedSearch;
import com.cl.justcraigslist.cache.CounterStore;
import com.cl.justcraigslist.util.AppUtils;
import com.cl.justcraigslist.util.Listing;
import com.cl.justcraigslist.util.MyApplication;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.launch.tracker.LaunchTracker;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements FragmentListener {

    /**
     * Static, so tab clicks and the results list reach it; it is null when ads are off and after
     * onDestroy, which showInterstitialAd checks before use.
     */
    public static InterstitialAd interstitialAd;
    /**
     * When true, onBackPressed still updates the icons but neither pops nor leaves the app.
     */
    public static boolean exitDisabled = false;
    public static boolean adsEnabled = false;
    /**
     * Set only by replaceFragment, to the class name of the fragment it is given.
     */
    String currentFragmentTag;
    /**
     * Assigned in onCreate and by the home, search and edit tabs; the favorites tab leaves it as
     * it was.
     */
    Fragment currentFragment;
    /**
     * Replaced with a fresh read from SavedIdsStore on each favorites tab click.
     */
    List<Listing> favorites;
    /**
     * Replaced with listingStore's saved searches on each search tab click.
     */
    ArrayList<SavedSearch> searchResults;
    CounterStore listingStore;
    int retryCount = 0;
    int lastTabIndex = 0;
    int savedTabIndex = 0;
    int clickCount = 0;
    /**
     * Counts calls to showInterstitialAd, whether or not an ad ends up shown.
     */
    int adCounter = 0;
    ImageView homeIcon;
    ImageView favorateIcon;
    ImageView searchIcon;
    ImageView notifierIcon;
    ImageView editIcon;
    View homeTab;
    View favorateTab;
    View searchTab;
    View notifierTab;
    View editTab;
    private AdView adView;
    /**
     * Time in milliseconds of the back press that last showed the exit toast; a further press
     * within 1000 ms leaves the app.
     */
    private long lastBackPressTime;
    /**
     * Kept so that the next back press can cancel a toast that is still visible.
     */
    private Toast exitToast;


    /**
     * Must run after setContentView, because findViewById searches the inflated layout. It must
     * also run before the listeners in onCreate and before onBackPressed touch these views.
     */
    private void initViews() {
        this.homeIcon = (ImageView) findViewById(R.id.iv_home);
        this.favorateIcon = (ImageView) findViewById(R.id.iv_favorate);
        this.searchIcon = (ImageView) findViewById(R.id.iv_search);
        this.notifierIcon = (ImageView) findViewById(R.id.iv_notifier);
        this.editIcon = (ImageView) findViewById(R.id.iv_edit);
        this.homeTab = findViewById(R.id.home);
        this.favorateTab = findViewById(R.id.favorate);
        this.searchTab = findViewById(R.id.search);
        this.editTab = findViewById(R.id.edit);
        this.notifierTab = findViewById(R.id.notifier);
    }

    @Override
    public void replaceFragment(Fragment f, boolean addToBackStack, int frameId) {
        // The full class name serves as both tag and back stack name, so fragments of one type
        // share a name across this class's methods.
        currentFragmentTag = f.getClass().getName();

        FragmentManager fm = getFragmentManager();

        // Calls fm.popBackStack() as many times as fm.getBackStackEntryCount() reported before
        // the loop, because i counts down from that starting value.
        for (int i = fm.getBackStackEntryCount(); i > 0; i--) {
            // Each call only queues a pop; the queued pops run when the manager next executes
            // pending transactions.
            fm.popBackStack();
        }

        //Finished clearing all fragemnts. Now if the fragment exists as a backstack, we flip to it else we replace

        if (!getFragmentManager().popBackStackImmediate(currentFragmentTag, 0)) {

            // Reached only when popBackStackImmediate finds no entry with this name. With flag 0,
            // a found entry is kept and only the entries above it are popped.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(frameId, f, currentFragmentTag).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);  //replace the current fragment with param fragment f
            if (addToBackStack)
                ft.addToBackStack(currentFragmentTag); // add the current transaction to back stack
            ft.commit();
        }
    }

    /**
     * Only fragments of these three types get a tag; any other type keeps the empty tag and is
     * skipped.
     */
    public void popFragmentsByTag(FragmentManager fm) {
        // The null and size check guards the loop, which calls getFragments again rather than
        // using this list.
        List<Fragment> frags = fm.getFragments();
        if (frags != null && frags.size() > 0) {

            for (Fragment frag : fm.getFragments()) {
                String tag = "";
                if (frag instanceof GalleryFragment) tag = GalleryFragment.CLASS_NAME;
                else if (frag instanceof HelpFragment) tag = HelpFragment.TAG;
                else if (frag instanceof AdDetailsFragment) tag = AdDetailsFragment.TAG;

                // If an entry with this name is on the back stack, that entry and everything above
                // it are queued for removal; if not, nothing is popped.
                if (!tag.equals("")) fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }


    /**
     * Used by onCreate and by the home, favorites, search and edit tabs. It clears gallery, help
     * and details entries, then returns to an existing entry of the same type or replaces the
     * container's contents.
     */
    public void addFragment(Fragment f, boolean addToBackStack, int frameId) {

        // Any exception, for example an IllegalStateException from committing after state was
        // saved, is swallowed. The calling tab then changes only its icons.
        try {
            String fName = f.getClass().getName();
            FragmentManager fm = getFragmentManager();
            // The pops queued here are carried out by the popBackStackImmediate below, which first
            // executes pending transactions.
            popFragmentsByTag(fm);
            // Text form of the fragment list, taken before the queued pops run. A back stack entry
            // is added only when this text does not contain the class name.
            String curStack = String.valueOf(fm.getFragments());
            // When the fragment does not exist in backstack, we add it.
            if (!fm.popBackStackImmediate(fName, 0)) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(frameId, f, fName).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                if (!curStack.contains(fName) && addToBackStack) {
                    ft.addToBackStack(fName);
                }
                ft.commit();
            }

        } catch (Exception e) {

        }
    }

    /**
     * Unlike addFragment, this uses add, so the new fragment is placed over whatever already sits
     * in the container. It pops no gallery, help or details entries and does not check for
     * duplicate back stack names.
     */
    @Override
    public void showFragment(Fragment f, boolean addToBackStack, int frameId) {
        try {
            String fName = f.getClass().getName();
            FragmentManager fm = getFragmentManager();
            if (!fm.popBackStackImmediate(fName, 0)) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(frameId, f, fName).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                if (addToBackStack) ft.addToBackStack(fName);
                ft.commit();
            }

        } catch (Exception e) {

        }
    }

    /**
     * Attempts an ad when the value before the increment is 1 modulo 3, so on the 2nd, 5th, 8th
     * call and so on. Calls 2, 5 and 8 send the labels Shown-1, Shown-4 and Shown-2, because
     * (adCounter - 1) is the value before the increment, taken modulo 5.
     */
    public void showInterstitialAd() {
        if ((adCounter++ % 3 == 1)) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
                MyApplication.getInstance().trackEvent("AdMob", "Interstitial", "Shown-" + ((adCounter - 1) % 5));
                try {
                    // Blocks the calling thread, here the tab's click handler, for 600 ms before
                    // the caller goes on to switch fragments.
                    Thread.sleep(600);
                } catch (Exception ex) {
                }
            }
        }
    }

    public void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.exit_popup);
        // The transparent window background lets the shape of the exit_popup layout show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout ly_yes = (RelativeLayout) dialog.findViewById(R.id.ly_yes);
        RelativeLayout ly_no = (RelativeLayout) dialog.findViewById(R.id.ly_no);

        ly_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finish alone only closes this activity; System.exit then ends the whole process.
                System.exit(0);
            }
        });

        ly_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onBackPressed() {

        FragmentManager manager = getFragmentManager();
        // The next check skips the icon update when the back stack holds 0 or 1 entries, so
        // that getBackStackEntryAt always gets an index of 0 or more.
        int requestedIndex = manager.getBackStackEntryCount() - 2;

        if (requestedIndex != -1 && requestedIndex != -2) {
            String fragmentTag = manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 2).getName();

            // Icons change only on an exact match with a class-name tag used above; any other tag
            // leaves the icons as they were.
            if (fragmentTag.equals(HomeFragment.class.getName())) {
                homeIcon.setImageResource(R.drawable.ico_tab_home_active);
                favorateIcon.setImageResource(R.drawable.ico_tab_favorite);
                searchIcon.setImageResource(R.drawable.ico_tab_search);
                notifierIcon.setImageResource(R.drawable.exit);
                editIcon.setImageResource(R.drawable.edit_icon);
            } else if (fragmentTag.equals(FavoritesFragment.class.getName())) {
                favorateIcon.setImageResource(R.drawable.ico_tab_favorite_active);
                homeIcon.setImageResource(R.drawable.ico_tab_home);
                searchIcon.setImageResource(R.drawable.ico_tab_search);
                notifierIcon.setImageResource(R.drawable.exit);
                editIcon.setImageResource(R.drawable.edit_icon);
            } else if (fragmentTag.equals(SearchResultsFragment.class.getName())) {
                searchIcon.setImageResource(R.drawable.ico_tab_search_active);
                favorateIcon.setImageResource(R.drawable.ico_tab_favorite);
                homeIcon.setImageResource(R.drawable.ico_tab_home);
                notifierIcon.setImageResource(R.drawable.exit);
                editIcon.setImageResource(R.drawable.edit_icon);
            } else if (fragmentTag.equals(EditFragment.class.getName())) {
                editIcon.setImageResource(R.drawable.selected_edit_icon);
                searchIcon.setImageResource(R.drawable.ico_tab_search);
                favorateIcon.setImageResource(R.drawable.ico_tab_favorite);
                homeIcon.setImageResource(R.drawable.ico_tab_home);
                notifierIcon.setImageResource(R.drawable.exit);
            } else if (fragmentTag.equals(HelpFragment.class.getName())) {
                // Going back to help highlights the home icon, the same as going back to home.
                homeIcon.setImageResource(R.drawable.ico_tab_home_active);
                favorateIcon.setImageResource(R.drawable.ico_tab_favorite);
                searchIcon.setImageResource(R.drawable.ico_tab_search);
                notifierIcon.setImageResource(R.drawable.exit);
                editIcon.setImageResource(R.drawable.edit_icon);
            }
        }

        if (!exitDisabled) {
            // With two or more entries, the default handling pops the top one. With one entry or
            // none, the code below runs instead of leaving the container empty.
            if (getFragmentManager().getBackStackEntryCount() > 1) super.onBackPressed();
            else {
                if (exitToast != null) exitToast.cancel();
                long m = System.currentTimeMillis();
                // Example: a press at 5000 ms stores 5000 and shows the toast. A press at 5800 is
                // below 6000, so it opens the launcher. A press at 6200 would only store a new
                // time and toast again.
                if (m < lastBackPressTime + 1000) {
                    // Sends the user to the launcher without finishing this activity.
                    Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                    homeIntent.addCategory(Intent.CATEGORY_HOME);
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(homeIntent);
                } else {
                    lastBackPressTime = m;
                    exitToast = Toast.makeText(MainActivity.this, "Please click back again to exit", Toast.LENGTH_SHORT);
                    exitToast.show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static ad holds this activity through its context and listener; onCreate makes
        // the next one.
        interstitialAd = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must come before addFragment and initViews, because both need the inflated layout.
        setContentView(R.layout.activity_main);

        System.out.println("GIL: com.cl.justcraigslist");
        if (!"com.cl.justcraigslist".equals("com.cl.justcraigslist")) {
            com.cl.justcraigslist.util.MyApplication.getInstance().trackEvent("onCreate", "StolenCopy", "R4C: com.cl.justcraigslist");
            System.out.println("GIL: Exit");
            finish();
            System.exit(0);
        }
        this.currentFragment = new HomeFragment();
        // Adds home with a back stack entry, so the stack starts at one entry, which is the case
        // where a back press asks to exit.
        addFragment(currentFragment, true, R.id.fragment_place);


        initViews();
        LaunchTracker.init(this);
        LaunchTracker.onLaunch(this);
        this.listingStore = new CounterStore(MainActivity.this);
        this.favorites = new ArrayList<Listing>();
        this.searchResults = new ArrayList<>();
        // Declared final so that the favorites tab listener can capture it.
        final SavedIdsStore savedIdsStore = new SavedIdsStore(this);
        this.favorites.clear();

        // Both the banner and the interstitial are set up only when AppUtils.hasNoAds returns
        // false; otherwise interstitialAd stays null.
        if (!AppUtils.hasNoAds(this, MainActivity.this)) {

            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial));
            interstitialAd.loadAd(new AdRequest.Builder().build());

            // Load the next interstitial once the current one is closed
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    // Reloads right after closing, so that the next qualifying showInterstitialAd
                    // call can find a loaded ad.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            try {
                // Any exception from muting is swallowed, so the tab listeners below are still
                // set.
                MobileAds.setAppMuted(true);
                MobileAds.setAppVolume(0.0f);
            } catch (Exception ex) {
            }
        }

        this.homeTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                currentFragment = new HomeFragment();
                FragmentManager fragManager = getFragmentManager();

                // Queues pops down to the bottom entry, which keeps the entry from onCreate. For
                // example, four entries give three pops. addFragment then runs them through its
                // popBackStackImmediate.
                for (int i = fragManager.getBackStackEntryCount(); i > 1; i--) {

                    fragManager.popBackStack();
                }
                addFragment(currentFragment, true, R.id.fragment_place);

                GalleryFragment.clearFilters();
                homeIcon.setImageResource(R.drawable.ico_tab_home_active);
                favorateIcon.setImageResource(R.drawable.ico_tab_favorite);
                searchIcon.setImageResource(R.drawable.ico_tab_search);
                notifierIcon.setImageResource(R.drawable.exit);
                editIcon.setImageResource(R.drawable.edit_icon);
            }
        });

        this.favorateTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showInterstitialAd();
                // Favorites are read afresh on every click and passed to a new FragmentsFragment
                // through newInstance.
                favorites = savedIdsStore.getAllFavorites();
                addFragment(FavoritesFragment.newInstance(favorites), true, R.id.fragment_place);

                favorateIcon.setImageResource(R.drawable.ico_tab_favorite_active);
                homeIcon.setImageResource(R.drawable.ico_tab_home);
                searchIcon.setImageResource(R.drawable.ico_tab_search);
                notifierIcon.setImageResource(R.drawable.exit);
                editIcon.setImageResource(R.drawable.edit_icon);
            }
        });

        searchTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showInterstitialAd();
                // Saved searches are reloaded from listingStore on each click before the results
                // fragment is built.
                searchResults = listingStore.getSavedSearches();
                currentFragment = new SearchResultsFragment();
                addFragment(SearchResultsFragment.newInstance(searchResults), true, R.id.fragment_place);

                favorateIcon.setImageResource(R.drawable.ico_tab_favorite);
                homeIcon.setImageResource(R.drawable.ico_tab_home);
                searchIcon.setImageResource(R.drawable.ico_tab_search_active);
                notifierIcon.setImageResource(R.drawable.exit);
                editIcon.setImageResource(R.drawable.edit_icon);
            }
        });

        editTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The edit tab does not call showInterstitialAd, so it neither advances adCounter
                // nor shows an ad.
                currentFragment = new EditFragment();
                addFragment(currentFragment, true, R.id.fragment_place);
                editIcon.setImageResource(R.drawable.selected_edit_icon);
                searchIcon.setImageResource(R.drawable.ico_tab_search);
                favorateIcon.setImageResource(R.drawable.ico_tab_favorite);
                homeIcon.setImageResource(R.drawable.ico_tab_home);
                notifierIcon.setImageResource(R.drawable.exit);
            }
        });

        notifierTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This tab only opens the exit dialog, so its icon stays the exit drawable in
                // every branch above.
                showExitDialog();
            }
        });
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
