package prisavel.net.mapsv3_java;

import android.app.Application;

import androidx.room.Room;

import java.io.File;

import prisavel.net.mapsv3_java.poidatabase.PoiDatabase;

/**
 * Builds the POI database once, over the file that AssetCopyingTask copies into the app's files.
 * Room opens the file only at the first query, after the map has loaded.
 */
public class MapsApplication extends Application {

    public static class Companion {
        private static PoiDatabase poiDatabase;

        public static PoiDatabase getPoiDatabase() {
            return poiDatabase;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        File file = new File(new File(getFilesDir(), AssetCopyingTask.MAP_FOLDER), "poi.db");
        Companion.poiDatabase = Room.databaseBuilder(this, PoiDatabase.class, file.getPath()).build();
    }
}
