/*
 * Backs the home map screen by exposing a status text and a map-loaded flag as LiveData, starting
 * the map asset copy in the background, and routing point-of-interest searches to a DAO query.
 * loadMap reads the app version recorded in shared preferences and starts an AssetCopyingTask
 * through the shared TaskRunner. On success it records the current version and sets isMapLoaded to
 * true; on failure only the text changes. getFixedSearchForBoundingBox chooses its query from the
 * order of the box's bounds and the POI type, and it does not touch the loading state.
 */
package prisavel.net.mapsv3_java.ui.home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import prisavel.net.mapsv3_java.AssetCopyingTask;
import prisavel.net.mapsv3_java.BuildConfig;
import prisavel.net.mapsv3_java.Constants;
import prisavel.net.mapsv3_java.MapsApplication;
import prisavel.net.mapsv3_java.TaskRunner;
import prisavel.net.mapsv3_java.poidatabase.Poi;

import java.util.List;

import org.oscim.core.BoundingBox;

public class HomeViewModel extends ViewModel {

    /**
     * A single runner per view model; both branches of loadMap submit their copy task through it.
     */
    TaskRunner taskRunner = new TaskRunner();

    /**
     * Status message for the loading screen, replaced by the exception message if the copy fails.
     */
    private MutableLiveData<String> mText;

    /**
     * Stays false until a copy task completes; nothing in this class sets it back to false.
     */
    private MutableLiveData<Boolean> isMapLoaded;

    /**
     * Values are set here with setValue, so observers attached later immediately receive "Loading
     * map..." and false.
     */
    public HomeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("Loading map...");
        isMapLoaded = new MutableLiveData<>();
        isMapLoaded.setValue(false);
    }

    /**
     * Returned as read-only LiveData, so only this class can change the value.
     */
    public LiveData<String> getText() {
        return mText;
    }

    public LiveData<Boolean> getIsMapLoaded() {
        return isMapLoaded;
    }

    /**
     * Decides whether to pass true to the copy task by comparing the compiled version code with
     * the one stored after the last successful copy. It returns at once, and results arrive only
     * through the callbacks.
     */
    public void loadMap(Context context) {

        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.MAIN_SHARED_PREF, Context.MODE_PRIVATE);

        // Defaults to 0 when nothing has been stored yet, so a first launch always takes the first
        // branch (332 > 0).
        int lastUpdatedDb = sharedPref.getInt(Constants.LAST_MAP_UPDATED_APP_VERSION, 0);

        // Map assets are copied again when the app version is newer than the last copied one
        if (BuildConfig.VERSION_CODE > lastUpdatedDb) {

            // Passes true to the task only on this path, where the stored version is older than
            // the running one.
            taskRunner.executeAsync(new AssetCopyingTask(context, true), new TaskRunner.Callback<Boolean>() {
                @Override
                public void onComplete(Boolean result) {
                    // Recording the current version makes the next launch of the same build take
                    // the else branch, because 332 > 332 is false.
                    sharedPref.edit().putInt(Constants.LAST_MAP_UPDATED_APP_VERSION, BuildConfig.VERSION_CODE).apply();
                    // LiveData.setValue must be called on the main thread, so this relies on
                    // TaskRunner delivering callbacks there.
                    isMapLoaded.setValue(true);
                }

                @Override
                public void onError(Exception e) {
                    // The exception message replaces the status text while isMapLoaded stays
                    // false, so observers keep seeing text instead of a loaded map.
                    mText.setValue(e.getMessage());
                }
            });
        } else {
            // Uses the same callbacks as above, but the task gets false because the stored version
            // is already current. On success the same version value is written again.
            taskRunner.executeAsync(new AssetCopyingTask(context, false), new TaskRunner.Callback<Boolean>() {
                @Override
                public void onComplete(Boolean result) {
                    sharedPref.edit().putInt(Constants.LAST_MAP_UPDATED_APP_VERSION, BuildConfig.VERSION_CODE).apply();
                    isMapLoaded.setValue(true);
                }

                @Override
                public void onError(Exception e) {
                    mText.setValue(e.getMessage());
                }
            });
        }
    }

    /**
     * Returns the POI search for the given box by choosing one of 30 DAO queries: five groups by
     * bound ordering, each with six POI-type choices. The bounds are read once and passed to every
     * query in the order minLat, maxLat, minLon, maxLon. TOURISM and the fallback pass both
     * strings, SHOP passes only query, and the three *_ONLY types pass neither.
     */
    public LiveData<List<Poi>> getFixedSearchForBoundingBox(String query, String tourism_query, BoundingBox boundingBox, PoiType poiType) {
        double minLat = boundingBox.getMinLatitude();
        double maxLat = boundingBox.getMaxLatitude();
        double minLon = boundingBox.getMinLongitude();
        double maxLon = boundingBox.getMaxLongitude();

        // The usual case lands here: for example minLat -2.0, maxLat -1.9, minLon 30.0 and maxLon
        // 30.2, where both maxima are larger.
        if (maxLat > minLat && maxLon > minLon) {
            // getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonW
            if (poiType == PoiType.TOURISM) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonW(query, tourism_query, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWShop(query, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWTourismOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWHighwayOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWRailwayOnly(minLat, maxLat, minLon, maxLon);
            } else {
                // Any other POI type, including null, falls through to the Amenity query, since
                // every == check above fails.
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWAmenity(query, tourism_query, minLat, maxLat, minLon, maxLon);
            }

        } else if (maxLat > minLat && maxLon < minLon) {
            // getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonE
            if (poiType == PoiType.TOURISM) {
                // Reached when only the longitudes are reversed, for example minLon 179.5 and
                // maxLon -179.5 with latitudes in order.
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonE(query, tourism_query, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEShop(query, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonETourismOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEHighwayOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonERailwayOnly(minLat, maxLat, minLon, maxLon);
            } else {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEAmenity(query, tourism_query, minLat, maxLat, minLon, maxLon);
            }

        } else if (maxLat < minLat && maxLon > minLon) {
            // getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonW
            if (poiType == PoiType.TOURISM) {
                // Reached when only the latitudes are reversed, for example minLat 1.0 and maxLat
                // -1.0 with minLon 30.0 and maxLon 30.2.
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonW(query, tourism_query, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWShop(query, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWTourismOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWHighwayOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWRailwayOnly(minLat, maxLat, minLon, maxLon);
            } else {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWAmenity(query, tourism_query, minLat, maxLat, minLon, maxLon);
            }

        } else if (maxLat < minLat && maxLon < minLon) {
            // getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonE
            if (poiType == PoiType.TOURISM) {
                // Reached when both pairs are reversed; the same six-way split by type applies.
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonE(query, tourism_query, minLat, maxLat, minLon, maxLon);

            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEShop(query, minLat, maxLat, minLon, maxLon);

            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonETourismOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEHighwayOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonERailwayOnly(minLat, maxLat, minLon, maxLon);
            } else {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEAmenity(query, tourism_query, minLat, maxLat, minLon, maxLon);
            }

        } else {
            // Bounds with equal latitudes or longitudes
            if (poiType == PoiType.TOURISM) {
                // Reached when either pair is equal, such as a zero-height box with minLat ==
                // maxLat. It is also reached when any bound is NaN, since every comparison above
                // is then false.
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBox(query, tourism_query, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBoxShop(query, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBoxTourismOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBoxHighwayOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBoxRailwayOnly(minLat, maxLat, minLon, maxLon);
            } else {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBoxAmenity(query, tourism_query, minLat, maxLat, minLon, maxLon);
            }


        }
    }
}
