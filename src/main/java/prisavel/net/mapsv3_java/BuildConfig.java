package prisavel.net.mapsv3_java;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "net.prisavel.kigali_rwanda.offline.navigation";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 332;
    public static final String VERSION_NAME = "3.3.2";
    public static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String APP_NAME_FIELD = "Kigali Offline Map";
}
