/*
 * Robolectric tests of HomeViewModel against the real bundled poi.db. They check how loadMap
 * places the copy in the app's files, and how a search picks its query from the order of the box's
 * bounds and from the PoiType.
 */
package prisavel.net.mapsv3_java.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.oscim.core.BoundingBox;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import prisavel.net.mapsv3_java.Constants;
import prisavel.net.mapsv3_java.Wait;
import prisavel.net.mapsv3_java.poidatabase.Poi;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final File copy = new File(app.getFilesDir(), "map/poi.db");

    /**
     * Starts a load on a new model and returns once its loaded flag is true, so every search here
     * runs on a finished copy.
     */
    private HomeViewModel loadedModel() throws InterruptedException {
        HomeViewModel model = new HomeViewModel();
        model.loadMap(app);
        Wait.until(() -> model.getIsMapLoaded().getValue());
        return model;
    }

    @Test
    public void loadMapCopiesOnFirstRunKeepsTheCopyAfterAndReportsAFailure() throws Exception {
        copy.getParentFile().mkdirs();
        // A stale file is already in place, yet the first run must still replace it with the
        // asset's bytes and store 332 under LAST_MAP_UPDATED_APP_VERSION.
        Files.write(copy.toPath(), "old".getBytes());
        loadedModel();
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/map/poi.db")), Files.readAllBytes(copy.toPath()));
        assertEquals(332, app.getSharedPreferences(Constants.MAIN_SHARED_PREF, Context.MODE_PRIVATE)
                .getInt(Constants.LAST_MAP_UPDATED_APP_VERSION, 0));

        // On a later load, an existing copy must be left as it is, even one that does not match
        // the asset.
        Files.write(copy.toPath(), "kept".getBytes());
        loadedModel();
        assertEquals("kept", new String(Files.readAllBytes(copy.toPath())));

        // A file where the map folder should be makes the copy fail.
        copy.delete();
        // File.delete removes only an empty folder, so the copy is deleted first.
        copy.getParentFile().delete();
        copy.getParentFile().createNewFile();
        HomeViewModel model = new HomeViewModel();
        model.loadMap(app);
        // The loaded flag stays false on failure, so the test waits for the text to leave "Loading
        // map..."; that text must then name the poi.db path.
        Wait.until(() -> !"Loading map...".equals(model.getText().getValue()));
        assertFalse(model.getIsMapLoaded().getValue());
        assertTrue(model.getText().getValue(), model.getText().getValue().contains(copy.getPath()));
    }

    /**
     * Sorts the names, since the queries have no ORDER BY and the row order is not fixed.
     */
    private static List<String> names(HomeViewModel model, String query, String tourismQuery, BoundingBox box, PoiType type)
            throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (Poi poi : Wait.value(model.getFixedSearchForBoundingBox(query, tourismQuery, box, type))) {
            names.add(poi.name);
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void searchTakesTheQueryOfTheBoxOrderAndType() throws Exception {
        HomeViewModel model = loadedModel();
        // Kacyiru to Kimironko, east of the city centre: (minLat, minLon, maxLat, maxLon).
        BoundingBox east = new BoundingBox(-1.96, 30.08, -1.93, 30.13);
        List<String> hospitalAndGallery = List.of("Inema Arts Center", "King Faisal Hospital");
        // The hospital matches by its amenity and the gallery by its tourism tag, as the AMENITY
        // check below shows.
        assertEquals(hospitalAndGallery, names(model, "hospital", "gallery", east, PoiType.TOURISM));
        assertEquals(List.of(), names(model, "bus_station", "museum", east, PoiType.TOURISM));

        // Swapping the latitude bounds, the longitude bounds or both gives the same two places, so
        // the model must route each order to the family whose BETWEEN fits it.
        assertEquals(hospitalAndGallery, names(model, "hospital", "gallery", new BoundingBox(-1.93, 30.08, -1.96, 30.13), PoiType.TOURISM));
        assertEquals(hospitalAndGallery, names(model, "hospital", "gallery", new BoundingBox(-1.96, 30.13, -1.93, 30.08), PoiType.TOURISM));
        assertEquals(hospitalAndGallery, names(model, "hospital", "gallery", new BoundingBox(-1.93, 30.13, -1.96, 30.08), PoiType.TOURISM));
        // A zero-size box: BETWEEN includes its ends, so only a place lying exactly at -1.9441,
        // 30.0937 is found.
        assertEquals(List.of("King Faisal Hospital"),
                names(model, "hospital", "gallery", new BoundingBox(-1.9441, 30.0937, -1.9441, 30.0937), PoiType.TOURISM));

        // AMENITY compares both strings with amenity, so the gallery drops out.
        assertEquals(List.of("King Faisal Hospital"), names(model, "hospital", "gallery", east, PoiType.AMENITY));
        assertEquals(List.of("Kigali Heights"), names(model, "mall", "mall", east, PoiType.SHOP));
        // HIGHWAY_ONLY ignores both strings and returns each place in the box that has a highway
        // tag.
        assertEquals(List.of("Kimironko bus stop"), names(model, "", "", east, PoiType.HIGHWAY_ONLY));
        // Empty strings find nothing here, since a missing tag is null and no place in the box
        // holds an empty amenity or tourism value.
        assertEquals(List.of(), names(model, "", "", east, PoiType.TOURISM));
    }
}
