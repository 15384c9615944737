package com.cl.justcraigslist;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cl.justcraigslist.util.AnalyticsTrackers;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does and drives it as a user would. Robolectric keeps static fields
 * between tests in one sandbox, so the once-per-process analytics setup is undone after each.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MainActivity activity;

    protected MainActivity startApp() {
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        // Runs only the main-thread work due now; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main thread, letting the clock go on, until the condition holds: for work done off
     * the main thread, and for delayed work such as Picasso's batched deliveries.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Real time, 30 s, so a stuck background job ends the test rather than hanging it.
        long end = System.nanoTime() + 30_000_000_000L;
        while (System.nanoTime() < end) {
            // Moves the main clock 20 ms each round, so delayed posts come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A real pause, so work on other threads can progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void click(View view) {
        // The work the click posts runs before the next step.
        view.performClick();
        idle();
    }

    protected void click(int id) {
        click(activity.findViewById(id));
    }

    protected static Dialog dialog() {
        // The most recently shown dialog; each helper asks again, since a tap may open a new one.
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    /**
     * A state name is tapped in the country list, any other name in the city list; the state must
     * come first so its cities are listed.
     */
    protected void pickAreas(String... stateThenAreas) {
        click(R.id.ly_search_area);
        Dialog dialog = dialog();
        for (String name : stateThenAreas) {
            clickText(dialog.findViewById(isState(name) ? R.id.recycler_view_country : R.id.recycler_view_city), name);
        }
    }

    private static boolean isState(String name) {
        // Only these two names count as states; any other state name would be looked for among the
        // cities.
        return name.equals("California") || name.equals("New York");
    }

    protected void pickSubCategory(String group, String subCategory) {
        click(R.id.ly_select_category);
        clickText(dialog().findViewById(R.id.recycler_view_category), group);
        clickText(dialog().findViewById(R.id.recycler_view_subcategory), subCategory);
        // The category dialog stays open after a pick, so it is closed here.
        dialog().dismiss();
        idle();
    }

    /** Home's search for bikes in the areas, with the keyword; the results screen it opens. */
    protected com.cl.justcraigslist.details.GalleryFragment searchBikes(String keyword, String... stateThenAreas) {
        startApp();
        pickAreas(stateThenAreas);
        // Closes the area dialog before the category one is opened.
        dialog().dismiss();
        pickSubCategory("for sale", "bikes");
        ((android.widget.EditText) activity.findViewById(R.id.ed_search_keyword)).setText(keyword);
        click(R.id.ly_search);
        // The cast expects the search to have put a GalleryFragment in fragment_place.
        return (com.cl.justcraigslist.details.GalleryFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_place);
    }

    /** The results screen's fetch is over and its rows are shown. */
    protected boolean resultsLoaded() {
        View list = activity.findViewById(R.id.recycler_view_gallery_item);
        // Loaded means the progress bar is gone and the list's first child already has rows.
        return activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE
                && list != null && ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildCount() > 0;
    }

    protected static android.widget.EditText fieldWithHint(View root, String hint) {
        // Only focusable views are searched, so a disabled field is not found and null comes back.
        for (View field : root.getFocusables(View.FOCUS_FORWARD)) {
            if (field instanceof android.widget.EditText && hint.contentEquals(((android.widget.EditText) field).getHint())) {
                return (android.widget.EditText) field;
            }
        }
        return null;
    }

    /** Ticks one condition in the filter dialog's Condition list and closes the list. */
    protected static void pickCondition(Dialog filters, String condition) {
        clickText(root(filters), "Condition");
        Dialog conditions = dialog();
        clickText(root(conditions), condition);
        click(conditions, R.id.btn_done);
    }

    /** Taps the housing types in the open Housing Type list, scrolling to "land", the last. */
    protected static void tickHousingTypes(String... types) {
        android.widget.ListView list = dialog().findViewById(R.id.list_view);
        for (String type : types) {
            // Only laid-out rows can be found, so the list scrolls to "land" at position 11, or
            // back to the top for any other type.
            list.setSelection(type.equals("land") ? 11 : 0);
            idle();
            clickText(list, type);
        }
    }

    protected static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The texts of the shown text views under root, in screen order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView) {
                texts.add(((TextView) root).getText().toString());
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    protected static TextView textView(View root, String text) {
        // The first match depth-first; unlike texts(), hidden views are searched too.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text: the nearest view under it that listens for taps gets the click. */
    protected static void clickText(View root, String text) {
        View view = textView(root, text);
        if (view == null) {
            fail("no text " + text);
        }
        // Texts often have no listener of their own; the tap goes to the closest parent that has
        // one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    @After
    public void forgetAnalytics() throws Exception {
        // The analytics singleton is static and kept across tests, so it is cleared for the next
        // app start to set it again.
        Field instance = AnalyticsTrackers.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
