/*
 * Holds the preference file name and key for tracking the last map asset copy.
 */
package prisavel.net.mapsv3_java;

public class Constants {
    public static final String MAIN_SHARED_PREF = BuildConfig.APPLICATION_ID + "_KEY";
    public static final String LAST_MAP_UPDATED_APP_VERSION = "LAST_MAP_UPDATED_APP_VERSION";
}
