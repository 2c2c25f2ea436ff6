package com.brinera.itrafficsigns;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import support.QueryTextHandler;

import app.ads.BaseActivity;
import app.ads.SignGridAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists signs from the assets, filters them by type through the spinner and starts the test.
 */
public class MainActivity extends BaseActivity {
    public static int signCounter;
    /**
     * The order must match the spinner entries, because the selected position indexes this array.
     */
    public static final String[] SIGN_TYPES = new String[]{
            "warning", "regulation", "information", "park", "horizontal"
    };

    // Parallel lists holding the name, type and image of each sign
    public final ArrayList signNames = new ArrayList();
    public final ArrayList signTypes = new ArrayList();
    public final ArrayList signImages = new ArrayList();

    public GridView gridView;

    public Spinner spinner;

    public SignGridAdapter adapter;  // custom adapter

    // Set by the first back press
    public boolean backPressedOnce = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Set View From XML
        setContentView(R.layout.activity_main);

        String json = null;

        // Read the sign definitions from the assets
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;

        try {
            // A missing or unreadable file leaves sb empty, and the JSON parse below then fails
            // and is only logged.
            reader = new BufferedReader(new InputStreamReader(getAssets().open("signs.json")));
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                sb.append(mLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Create Json
        try {
            json = sb.toString(); // Assign json
            // Any malformed entry stops the loop, so only the signs read before it are kept.
            JSONObject itemObj = new JSONObject(json);
            JSONArray items = itemObj.getJSONArray("signs");
            for (int i = 0; i < items.length(); i++) {
                // Read Values
                JSONObject obj = items.getJSONObject(i);
                String name = obj.getString("name");
                String type = obj.getString("type");
                String image = obj.getString("image");

                // Update Variables
                signNames.add(name);
                signTypes.add(type);
                signImages.add(image);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Set Up Other Variables
        gridView = findViewById(R.id.grid);
        spinner = findViewById(R.id.spinner_signs);
        Button startTestButton = findViewById(R.id.start_test);

        startTestButton.setOnClickListener(v -> {
            // Create an Intent to SignTestActivity
            Intent intent = new Intent(MainActivity.this, SignTestActivity.class);

            // Pass the sign lists to the test
            Bundle b = new Bundle();
            // The three lists share indices; the test screen relies on entry i of each belonging
            // to the same sign.
            b.putStringArrayList("names", signNames);
            b.putStringArrayList("types", signTypes);
            b.putStringArrayList("images", signImages);
            intent.putExtras(b);

            // Continue Process By Calling SignTestActivity
            startActivity(intent);
        });

        // Set Event For Spinner
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Show Signs According To User Selection
                showSignsOfType(MainActivity.this, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Handle clicks on the grid elements
        gridView.setOnItemClickListener(new SignClickListener(this));

        finishSetup();
    }

    public static void showSignsOfType(MainActivity mainActivity, int index) {

        /* Sign Type */
        String type = SIGN_TYPES[index];

        /* Filtered lists of the signs of this type */
        ArrayList modifiedSignNames = new ArrayList();
        ArrayList modifiedSignImages = new ArrayList();
        for (int i = 0; i < mainActivity.signNames.size(); i++) {
            // Types are compared exactly, so a type not in SIGN_TYPES is never shown.
            if (mainActivity.signTypes.get(i).equals(type)) {
                modifiedSignNames.add(mainActivity.signNames.get(i));
                modifiedSignImages.add(mainActivity.signImages.get(i));
            }
        }

        // Array List To Array For Adapter
        String[] modifiedNames = new String[modifiedSignNames.size()];
        String[] modifiedImages = new String[modifiedSignImages.size()];
        for (int i = 0; i < modifiedNames.length; i++) {
            modifiedNames[i] = (String) (modifiedSignNames.get(i));
            modifiedImages[i] = (String) (modifiedSignImages.get(i));
        }

        // Create Adapter
        mainActivity.adapter = new SignGridAdapter(mainActivity, modifiedNames, modifiedImages);
        mainActivity.gridView.setAdapter(mainActivity.adapter);
    }

    @Override
    public final void onBackPressed() {

        /*  A second back press closes the application,
            the first one only shows a hint
         */
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        // Remember the first press
        backPressedOnce = true;
        // Show a toast message informing the user that the back button needs to be pressed twice to exit the app
        Toast.makeText(this, getResources().getString(getResources().
                getIdentifier("doubleBackToExitPressed", "string", getPackageName())), Toast.LENGTH_SHORT).show();
        // Post a delayed task after 2000 milliseconds (2 seconds)
        new Handler().postDelayed(new BackPressReset(this), 2000);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main, menu);
        /*
         * Получение Search View
         */
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        /*
         * Обработка изменений в тексте запроса
         */
        searchView.setOnQueryTextListener(new QueryTextHandler(this));
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds the menu so the search view gets a fresh listener on return.
        invalidateOptionsMenu();
    }
}
