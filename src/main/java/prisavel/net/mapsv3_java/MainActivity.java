/*
 * Wires the home layout to HomeViewModel. It observes the model's text and its loaded flag, starts
 * the map load, and on each search click queries MAP_AREA with the spinner's type, then lists the
 * names that come back. The privacy and credits buttons each open their dialog fragment under a
 * fixed tag, and MainActivityTest finds the dialogs by those tags.
 */
package prisavel.net.mapsv3_java;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import org.oscim.core.BoundingBox;

import prisavel.net.mapsv3_java.poidatabase.Poi;
import prisavel.net.mapsv3_java.ui.home.HomeViewModel;
import prisavel.net.mapsv3_java.ui.home.PoiType;

/**
 * The home screen: the map's loading state, the POI search over the bundled data, and the two
 * info screens. The action bar stays hidden; the info screens show it while they are started.
 */
public class MainActivity extends AppCompatActivity {

    /** The area of the bundled POI data (minLat, minLon, maxLat, maxLon). */
    static final BoundingBox MAP_AREA = new BoundingBox(-2.00, 29.98, -1.90, 30.20);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        TextView textHome = findViewById(R.id.text_home);
        EditText searchText = findViewById(R.id.search_text);
        Spinner poiType = findViewById(R.id.poi_type);
        Button searchButton = findViewById(R.id.search_button);
        TextView searchResults = findViewById(R.id.search_results);

        // The spinner lists the PoiType values in declaration order and starts on the first one,
        // TOURISM, so a search without a pick uses that type.
        poiType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, PoiType.values()));
        homeViewModel.getText().observe(this, textHome::setText);
        // Searching stays disabled until the model reports the map as loaded; once it does, this
        // text replaces whatever the model's text observer had shown.
        homeViewModel.getIsMapLoaded().observe(this, loaded -> {
            searchButton.setEnabled(loaded);
            if (loaded) {
                textHome.setText("Map loaded");
            }
        });
        homeViewModel.loadMap(this);

        searchButton.setOnClickListener(v -> {
            String text = searchText.getText().toString();
            // The typed text fills both query slots. Each click adds an observer, bound to this
            // activity's lifecycle, to the returned LiveData, and its results replace the list.
            homeViewModel.getFixedSearchForBoundingBox(text, text, MAP_AREA, (PoiType) poiType.getSelectedItem())
                    .observe(this, pois -> {
                        // Each place gets one line ending in a newline, so an empty result clears
                        // the list.
                        StringBuilder names = new StringBuilder();
                        for (Poi poi : pois) {
                            names.append(poi.name).append('\n');
                        }
                        searchResults.setText(names);
                    });
        });
        findViewById(R.id.privacy_policy_button).setOnClickListener(
                v -> new PrivacyPolicyFragment().show(getSupportFragmentManager(), "privacy_policy"));
        findViewById(R.id.credits_button).setOnClickListener(
                v -> new CreditsFragment().show(getSupportFragmentManager(), "credits"));
    }
}
