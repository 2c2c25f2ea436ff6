/*
 * Rebuilds the main screen's grid each time the search text changes. An empty query restores the
 * signs of the type picked in the spinner. Any other text is matched against every sign name,
 * whatever its type, and the matches are copied in list order together with their images into a
 * new adapter that replaces the grid's adapter.
 */
package support;

import androidx.appcompat.widget.SearchView;

import app.ads.SignGridAdapter;

import com.brinera.itrafficsigns.MainActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Narrows the main screen's grid to the signs, of any type, whose name holds the query.
 */
public class QueryTextHandler implements SearchView.OnQueryTextListener {

    private final MainActivity activity;

    public QueryTextHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since filtering
        // already happens on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        if (text.isEmpty()) {
            MainActivity.showSignsOfType(activity, activity.spinner.getSelectedItemPosition());
            return true;
        }
        // Lowercasing both the query and the names with Locale.ROOT makes the match
        // case-insensitive whatever the device locale, so "PARKING" finds "No parking".
        String query = text.toLowerCase(Locale.ROOT);
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> images = new ArrayList<>();
        // signNames and signImages are read with the same index, so the two lists must stay
        // parallel.
        for (int i = 0; i < activity.signNames.size(); i++) {
            String name = (String) activity.signNames.get(i);
            if (name.toLowerCase(Locale.ROOT).contains(query)) {
                names.add(name);
                images.add((String) activity.signImages.get(i));
            }
        }
        // The new adapter is also stored on the activity, so later reads of activity.adapter see
        // the filtered cells.
        activity.adapter = new SignGridAdapter(activity, names.toArray(new String[0]),
                images.toArray(new String[0]));
        activity.gridView.setAdapter(activity.adapter);
        return true;
    }
}
