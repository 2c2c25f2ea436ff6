package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.brinera.itrafficsigns.MainActivity;

/**
 * The main screen's grid click listener: tells the name of the tapped sign.
 */
public final class j3_2 implements AdapterView.OnItemClickListener {

    private final MainActivity activity;

    /**
     * The int names the listener's job in the shrunk code; this one has a single job.
     */
    public j3_2(MainActivity activity, int job) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Toast.makeText(activity, (String) parent.getItemAtPosition(position), Toast.LENGTH_SHORT)
                .show();
    }
}
