/*
 * Search kinds for the home spinner, named after PoiDao's query families.
 */
package prisavel.net.mapsv3_java.ui.home;

public enum PoiType {
    TOURISM, SHOP, TOURISM_ONLY, HIGHWAY_ONLY, RAILWAY_ONLY, AMENITY
}
