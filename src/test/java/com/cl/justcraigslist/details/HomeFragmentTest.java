/*
 * Robolectric tests drive the home screen: picking areas in the area dialog, picking a category
 * and sub-category, the filter dialog's summary and query, and starting a search. A search's
 * arguments are read off the GalleryFragment that replaces home. Choices made here reach later
 * screens and later starts through SharedPrefs and through static fields of HomeFragment and
 * GalleryFragment. The tests read these fields directly, along with the home fragment's searchUrl.
 */
package com.cl.justcraigslist.details;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cl.justcraigslist.AppTestBase;
import com.cl.justcraigslist.R;
import com.cl.justcraigslist.model.FlaggedText;
import com.cl.justcraigslist.prefs.SharedPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeFragmentTest extends AppTestBase {

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void areasAreTickedInTheirStateAndListedUnderMyCities() {
        startApp();
        pickAreas("California", "San francisco bay area", "Los angeles", "New York", "New york city");
        Dialog dialog = dialog();
        // The my-cities list keeps areas in the order they were ticked, across states.
        click(dialog.findViewById(R.id.tv_mycites));
        assertEquals(List.of("San francisco bay area", "Los angeles", "New york city"),
                texts(dialog.findViewById(R.id.recycler_view_mycites)));

        // The remove icon sits in the row, so the row is reached as the parent of the area's
        // TextView.
        View losAngeles = (View) textView(dialog.findViewById(R.id.recycler_view_mycites), "Los angeles").getParent();
        click(losAngeles.findViewById(R.id.iv_remove_list_item));
        assertEquals(List.of("San francisco bay area", "New york city"),
                texts(dialog.findViewById(R.id.recycler_view_mycites)));
        // New york city, removed here, is unticked in its state's areas, so a tap there adds it again
        View newYork = (View) textView(dialog.findViewById(R.id.recycler_view_mycites), "New york city").getParent();
        click(newYork.findViewById(R.id.iv_remove_list_item));
        click(dialog.findViewById(R.id.tv_add_country));
        clickText(dialog.findViewById(R.id.recycler_view_city), "New york city");
        click(dialog.findViewById(R.id.tv_mycites));
        assertEquals(List.of("San francisco bay area", "New york city"),
                texts(dialog.findViewById(R.id.recycler_view_mycites)));

        dialog.dismiss();
        idle();
        // Dismissing the dialog writes the chosen areas onto home, joined by a comma with no
        // space.
        assertEquals("San francisco bay area,New york city", text(R.id.tv_search_area));
    }

    @Test
    public void categoryGroupListsItsSortedSubCategoriesAndThePickShowsOnHome() {
        startApp();
        // With bikes stored as the last sub-category, its row in the list must be highlighted in
        // colorPrimaryDark.
        SharedPrefs.saveString(activity, "SUBCATNAME", "bikes");
        click(R.id.ly_select_category);
        clickText(dialog().findViewById(R.id.recycler_view_category), "for sale");
        // Tapping the group stores it at once under the CATEGORY key.
        assertEquals("for sale", SharedPrefs.getString(activity, "CATEGORY", ""));

        RecyclerView subCategories = dialog().findViewById(R.id.recycler_view_subcategory);
        List<String> names = texts(subCategories);
        List<String> sorted = new ArrayList<>(names);
        // The list must already be in case-insensitive order, so sorting a copy must not change
        // it.
        sorted.sort(String.CASE_INSENSITIVE_ORDER);
        assertEquals(sorted, names);
        View bikes = (View) textView(subCategories, "bikes").getParent();
        assertEquals(activity.getColor(R.color.colorPrimaryDark), ((ColorDrawable) bikes.getBackground()).getColor());

        clickText(subCategories, "furniture");
        assertEquals("furniture", text(R.id.tv_select_category));
    }

    @Test
    public void searchOpensTheResultsForTheAreasSubCategoryAndKeywordWhichComeBackOnTheNextStart() {
        startApp();
        pickAreas("California", "San francisco bay area", "New York", "New york city");
        dialog().dismiss();
        pickSubCategory("for sale", "bikes");
        ((EditText) activity.findViewById(R.id.ed_search_keyword)).setText("red bike");
        click(R.id.ly_search);

        GalleryFragment results = (GalleryFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_place);
        // The keyword's space becomes a plus in the argument.
        assertEquals("red+bike", results.getArguments().getString("searchkeyword"));
        assertEquals("bikes", results.getArguments().getString("subcategory"));
        // The areas travel as a serializable list under param2, in the order they were picked.
        List<FlaggedText> areas = (List<FlaggedText>) results.getArguments().getSerializable("param2");
        assertEquals("San francisco bay area", areas.get(0).text);
        assertEquals("New york city", areas.get(1).text);

        // A second start restores the areas and sub-category picked in the first.
        startApp();
        assertEquals("San francisco bay area,New york city", text(R.id.tv_search_area));
        assertEquals("bikes", text(R.id.tv_select_category));
    }

    @Test
    public void searchWithoutAreaOrCategoryAsksForThem() {
        startApp();
        click(R.id.ly_search);
        assertEquals("Please select search area", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_place) instanceof HomeFragment);

        pickAreas("California", "San francisco bay area");
        dialog().dismiss();
        idle();
        // With an area chosen, browse-all still refuses to leave home until a category is picked.
        click(R.id.ly_browse_all);
        assertEquals("Please select category", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_place) instanceof HomeFragment);
    }

    @Test
    public void unTickingTheSecondBesideTheTwelfthInAGroupKeepsTheTwelfthWhole() {
        startApp();
        pickAreas("California", "San francisco bay area");
        dialog().dismiss();
        pickSubCategory("housing", "apts/housing for rent (not NY or Boston)");
        click(R.id.ly_filter);
        Dialog filters = dialog();
        clickText(root(filters), "Housing Type");
        tickHousingTypes("land", "condo", "condo");
        click(dialog(), R.id.btn_done);
        assertEquals(",11", GalleryFragment.housingFilter);
        click(filters, R.id.btn_submiit);
        // Condo was ticked and unticked, so the summary names land alone.
        assertEquals(" land", text(R.id.tv_filter));

        click(R.id.ly_search);
        GalleryFragment results = (GalleryFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_place);
        // The query carries one housing_type parameter for the single ticked type.
        assertEquals("&housing_type=12", results.getArguments().getString("filterurl"));

        // cancel in the group's list takes all its ticks out, and nothing of them stays
        activity.onBackPressed();
        idle();
        click(R.id.ly_filter);
        filters = dialog();
        clickText(root(filters), "Housing Type");
        click(dialog(), R.id.btn_cancel);
        // Submitting right after the cancel shows that the cleared ticks leave searchUrl empty.
        click(filters, R.id.btn_submiit);
        assertEquals("", ((HomeFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_place)).searchUrl);
    }

    @Test
    public void eachSubmittedSortReplacesTheLastAndResetLeavesNoSortOrTick() {
        startApp();
        pickAreas("California", "San francisco bay area");
        dialog().dismiss();
        pickSubCategory("for sale", "bikes");
        HomeFragment home = (HomeFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_place);
        // Each sort is submitted twice in a row, so a repeat must replace the sort parameter, not
        // add a second one; trace: price up twice gives priceasc, date twice gives date, price
        // down twice gives pricedsc.
        int[] sorts = {R.id.rb_price_up, R.id.rb_price_up, R.id.rb_date, R.id.rb_date, R.id.rb_price_down, R.id.rb_price_down};
        String[] expected = {"priceasc", "priceasc", "date", "date", "pricedsc", "pricedsc"};
        for (int i = 0; i < sorts.length; i++) {
            click(R.id.ly_filter);
            Dialog filters = dialog();
            // The condition is picked only in the first round, yet every expected URL keeps
            // condition=20, so filters persist between openings of the dialog.
            if (i == 0) {
                pickCondition(filters, "like new");
            }
            click(filters, sorts[i]);
            click(filters, R.id.btn_submiit);
            assertEquals("?sort=" + expected[i] + "&condition=20", home.searchUrl);
        }

        click(R.id.ly_filter);
        // Reset is followed by a plain submit to show that the reset left nothing for the submit
        // to send.
        click(dialog(), R.id.btn_reset);
        click(R.id.ly_filter);
        click(dialog(), R.id.btn_submiit);
        assertEquals("", home.searchUrl);
    }

    @Test
    public void filtersSubmitTheQueryAndSummaryAndResetClearsThem() {
        startApp();
        pickAreas("California", "San francisco bay area");
        dialog().dismiss();
        pickSubCategory("for sale", "bikes");

        click(R.id.ly_filter);
        Dialog filters = dialog();
        clickText(root(filters), "has image");
        pickCondition(filters, "like new");
        clickText(root(filters), "search titles only");
        // Picking one condition shows its count, with two spaces, in the dialog.
        assertTrue(texts(root(filters)).contains("1  selected"));
        EditText priceFrom = fieldWithHint(root(filters), "Price from");
        priceFrom.setText("100");
        click(filters, R.id.rb_price_up);
        click(filters, R.id.btn_submiit);
        assertFalse(filters.isShowing());
        // The summary lists choices in dialog order, each with a leading space and separated by
        // space-comma-space.
        assertEquals(" has image , like new , search titles only , Price from 100", text(R.id.tv_filter));

        click(R.id.ly_search);
        GalleryFragment results = (GalleryFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_place);
        // The query orders its parts differently from the summary: sort first, then condition,
        // image, title-only and minimum price.
        assertEquals("?sort=priceasc&condition=20&hasPic=1&srchType=T&min_price=100", results.getArguments().getString("filterurl"));
        // Back returns to home so its filter dialog can be opened again.
        activity.onBackPressed();
        idle();

        click(R.id.ly_filter);
        click(dialog(), R.id.btn_reset);
        assertEquals("", text(R.id.tv_filter));
        click(R.id.ly_filter);
        // The dismiss icon closes the dialog without a submit.
        click(dialog(), R.id.iv_dismis);
        assertFalse(dialog().isShowing());
    }
}
