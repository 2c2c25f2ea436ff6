package com.brinera.itrafficsigns;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * The main screen's grid click listener: tells the name of the tapped sign.
 */
public final class SignClickListener implements AdapterView.OnItemClickListener {

    private final MainActivity activity;

    public SignClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This reads through the grid's current adapter. After a search, the position points into
        // the narrowed list, not the full one.
        Toast.makeText(activity, (String) parent.getItemAtPosition(position), Toast.LENGTH_SHORT)
                .show();
    }
}
