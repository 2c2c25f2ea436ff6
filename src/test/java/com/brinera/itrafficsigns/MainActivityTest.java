/*
 * Robolectric tests of the main screen, each run on a fresh MainActivity whose main looper is
 * drained before the test starts. Helpers read the grid's current items through its adapter and
 * work out the expected names from the activity's parallel sign lists, so the expectations follow
 * the data rather than fixed lists. The tests cover spinner filtering, search, tapping a sign,
 * launching the quiz with every sign, and the double back press that exits.
 */
package com.brinera.itrafficsigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work queued during setup, such as the spinner's selection callback, before any
        // assertion reads the grid.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects the names in display order, since getItem returns a cell's name.
     */
    private ArrayList<String> gridNames() {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < activity.gridView.getAdapter().getCount(); i++) {
            names.add((String) activity.gridView.getAdapter().getItem(i));
        }
        return names;
    }

    /**
     * Keeps each name whose entry at the same index in signTypes equals the given type.
     */
    private ArrayList<String> namesOfType(String type) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < activity.signNames.size(); i++) {
            if (activity.signTypes.get(i).equals(type)) {
                names.add((String) activity.signNames.get(i));
            }
        }
        return names;
    }

    /**
     * Depth-first walk of the view tree that returns the first SearchView met in child order, or
     * null if there is none.
     */
    private static SearchView findSearchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = findSearchView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void spinnerShowsTheSignsOfThePickedType() {
        // Before any selection, the grid is expected to show the warning signs.
        assertEquals(namesOfType("warning"), gridNames());
        activity.spinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(namesOfType("park").isEmpty());
        assertEquals(namesOfType("park"), gridNames());

        // Passing a null convertView forces a newly inflated cell, which is checked for the right
        // name and for an image that was set.
        View cell = activity.adapter.getView(0, null, activity.gridView);
        assertEquals(gridNames().get(0), ((TextView) cell.findViewById(R.id.sign_name)).getText());
        assertNotNull(((ImageView) cell.findViewById(R.id.sign_image)).getDrawable());
    }

    @Test
    public void searchNarrowsTheGridAcrossTypesAndAnEmptyQueryBringsTheTypeBack() {
        SearchView searchView = findSearchView(activity.getWindow().getDecorView());
        // With submit false, setQuery fires only the text-change callback; the upper-case query
        // checks that matching ignores case and that signs outside the warning type are found.
        searchView.setQuery("PARKING", false);
        ArrayList<String> found = gridNames();
        assertTrue(found.contains("No parking"));
        assertTrue(found.contains("Parking for buses"));
        for (String name : found) {
            assertTrue(name.toLowerCase().contains("parking"));
        }
        // An empty query must bring back the type that was shown before the search.
        searchView.setQuery("", false);
        assertEquals(namesOfType("warning"), gridNames());
    }

    @Test
    public void tappingASignTellsItsName() {
        // Clicks position 2 with id 2 and no view; the toast must show the name of the third cell.
        activity.gridView.performItemClick(null, 2, 2);
        assertEquals(gridNames().get(2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startTestOpensTheQuizWithEverySign() {
        activity.findViewById(R.id.start_test).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignTestActivity.class.getName(), intent.getComponent().getClassName());
        // The quiz receives the three full lists under the keys "names", "types" and "images";
        // more than 30 signs are needed for the quiz test that asks thirty different signs.
        assertEquals(activity.signNames, intent.getStringArrayListExtra("names"));
        assertEquals(activity.signTypes, intent.getStringArrayListExtra("types"));
        assertEquals(activity.signImages, intent.getStringArrayListExtra("images"));
        assertTrue(activity.signNames.size() > 30);
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        String hint = activity.getString(R.string.doubleBackToExitPressed);
        activity.onBackPressed();
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Just past the two-second window, so the reset posted by the first press has run and this
        // press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // 1500 ms is inside the window opened by the previous press, so this press closes the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
