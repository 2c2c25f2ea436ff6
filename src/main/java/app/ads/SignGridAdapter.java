/*
 * Supplies the main screen's grid with one cell per entry, pairing each name with the image
 * resource name at the same position. getView reuses the cell the grid hands back when there is
 * one, otherwise inflates the sign cell layout, and then fills in the image and the name.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinera.itrafficsigns.MainActivity;
import com.brinera.itrafficsigns.R;

/**
 * Grid cells of the main screen: the image of each sign above its name.
 */
public class SignGridAdapter extends BaseAdapter {

    private final MainActivity activity;
    /**
     * Names and images are parallel arrays; getCount follows names alone, so images must be at
     * least as long.
     */
    private final String[] names;
    private final String[] images;

    public SignGridAdapter(MainActivity activity, String[] names, String[] images) {
        this.activity = activity;
        this.names = names;
        this.images = images;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the name string, which the click listener and the tests cast back to String.
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The image is looked up by name among the app's mipmap resources; getIdentifier returns 0
        // for a name it cannot find.
        View cell = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.sign_cell, parent, false);
        ((ImageView) cell.findViewById(R.id.sign_image)).setImageResource(activity.getResources()
                .getIdentifier(images[position], "mipmap", activity.getPackageName()));
        ((TextView) cell.findViewById(R.id.sign_name)).setText(names[position]);
        return cell;
    }
}
