/*
 * Room generates these queries, and each one pairs one tag filter with one latitude range and one
 * longitude range. BETWEEN a AND b holds only when a <= x <= b, so a box whose bounds arrive
 * swapped would match nothing. The four families cover each order of the two ranges, and the
 * caller must pick the family that fits its numbers. Results come back as LiveData, which Room
 * fills off the main thread and refreshes when the poi table changes.
 */
package prisavel.net.mapsv3_java.poidatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * POI searches by type inside a box. The type part comes first; the area part takes the latitudes
 * and longitudes in the order that the method's name tells.
 */
@Dao
public interface PoiDao {
    /**
     * A place matches when its amenity equals the first value or its tourism equals the second. A
     * missing tag is null, and null never equals any value, so such a place can match only through
     * its other column.
     */
    String TOURISM = "SELECT * FROM poi WHERE (amenity = :query OR tourism = :tourism_query)";
    /**
     * Only :query is used here, so the methods built on this filter take one string.
     */
    String SHOP = "SELECT * FROM poi WHERE shop = :query";
    /**
     * The three tag-only filters take no search text: any non-null value in that column matches.
     */
    String TOURISM_ONLY = "SELECT * FROM poi WHERE tourism IS NOT NULL";
    String HIGHWAY_ONLY = "SELECT * FROM poi WHERE highway IS NOT NULL";
    String RAILWAY_ONLY = "SELECT * FROM poi WHERE railway IS NOT NULL";
    /**
     * Both values are compared against amenity alone, so a place that TOURISM finds only through
     * its tourism tag is not returned here.
     */
    String AMENITY = "SELECT * FROM poi WHERE (amenity = :query OR amenity = :tourism_query)";

    /**
     * This range is right when minLat <= maxLat. For example, minLat -1.96 and maxLat -1.93 admit
     * -1.9441, and equal bounds admit only that exact latitude.
     */
    String LAT_IN_ORDER = " AND lat BETWEEN :minLat AND :maxLat";
    /**
     * The bounds are swapped in the SQL for callers whose maxLat holds the smaller number: minLat
     * -1.93 and maxLat -1.96 become BETWEEN -1.96 AND -1.93, where LAT_IN_ORDER would return
     * nothing.
     */
    String LAT_REVERSED = " AND lat BETWEEN :maxLat AND :minLat";
    /**
     * These are the longitude counterparts of the two latitude ranges, with the same rule on which
     * bound must be the smaller.
     */
    String LON_IN_ORDER = " AND lon BETWEEN :minLon AND :maxLon";
    String LON_REVERSED = " AND lon BETWEEN :maxLon AND :minLon";

    /**
     * This family is for minLat <= maxLat and minLon <= maxLon. Room binds each parameter to the
     * SQL by its name, so the parameter names must match the placeholders.
     */
    @Query(TOURISM + LAT_IN_ORDER + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonW(String query, String tourism_query, double minLat, double maxLat, double minLon, double maxLon);

    @Query(SHOP + LAT_IN_ORDER + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWShop(String query, double minLat, double maxLat, double minLon, double maxLon);

    /**
     * The tag-only variants take just the four bounds.
     */
    @Query(TOURISM_ONLY + LAT_IN_ORDER + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWTourismOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(HIGHWAY_ONLY + LAT_IN_ORDER + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWHighwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(RAILWAY_ONLY + LAT_IN_ORDER + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWRailwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(AMENITY + LAT_IN_ORDER + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWAmenity(String query, String tourism_query, double minLat, double maxLat, double minLon, double maxLon);

    /**
     * This family is for minLat <= maxLat with maxLon holding the smaller longitude, for example
     * minLon 30.13 and maxLon 30.08.
     */
    @Query(TOURISM + LAT_IN_ORDER + LON_REVERSED)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonE(String query, String tourism_query, double minLat, double maxLat, double minLon, double maxLon);

    @Query(SHOP + LAT_IN_ORDER + LON_REVERSED)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEShop(String query, double minLat, double maxLat, double minLon, double maxLon);

    @Query(TOURISM_ONLY + LAT_IN_ORDER + LON_REVERSED)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonETourismOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(HIGHWAY_ONLY + LAT_IN_ORDER + LON_REVERSED)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEHighwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(RAILWAY_ONLY + LAT_IN_ORDER + LON_REVERSED)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonERailwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(AMENITY + LAT_IN_ORDER + LON_REVERSED)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEAmenity(String query, String tourism_query, double minLat, double maxLat, double minLon, double maxLon);

    /**
     * This family is for maxLat holding the smaller latitude, with minLon <= maxLon.
     */
    @Query(TOURISM + LAT_REVERSED + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonW(String query, String tourism_query, double minLat, double maxLat, double minLon, double maxLon);

    @Query(SHOP + LAT_REVERSED + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWShop(String query, double minLat, double maxLat, double minLon, double maxLon);

    @Query(TOURISM_ONLY + LAT_REVERSED + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWTourismOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(HIGHWAY_ONLY + LAT_REVERSED + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWHighwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(RAILWAY_ONLY + LAT_REVERSED + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWRailwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(AMENITY + LAT_REVERSED + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWAmenity(String query, String tourism_query, double minLat, double maxLat, double minLon, double maxLon);

    /**
     * Both ranges are swapped here: maxLat and maxLon hold the smaller numbers.
     */
    @Query(TOURISM + LAT_REVERSED + LON_REVERSED)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonE(String query, String tourism_query, double minLat, double maxLat, double minLon, double maxLon);

    @Query(SHOP + LAT_REVERSED + LON_REVERSED)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEShop(String query, double minLat, double maxLat, double minLon, double maxLon);

    @Query(TOURISM_ONLY + LAT_REVERSED + LON_REVERSED)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonETourismOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(HIGHWAY_ONLY + LAT_REVERSED + LON_REVERSED)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEHighwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(RAILWAY_ONLY + LAT_REVERSED + LON_REVERSED)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonERailwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(AMENITY + LAT_REVERSED + LON_REVERSED)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEAmenity(String query, String tourism_query, double minLat, double maxLat, double minLon, double maxLon);

    /**
     * These use the same SQL as the first family under shorter names, so they too return nothing
     * unless minLat <= maxLat and minLon <= maxLon.
     */
    @Query(TOURISM + LAT_IN_ORDER + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBoundingBox(String query, String tourism_query, double minLat, double maxLat, double minLon, double maxLon);

    @Query(SHOP + LAT_IN_ORDER + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxShop(String query, double minLat, double maxLat, double minLon, double maxLon);

    @Query(TOURISM_ONLY + LAT_IN_ORDER + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxTourismOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(HIGHWAY_ONLY + LAT_IN_ORDER + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxHighwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(RAILWAY_ONLY + LAT_IN_ORDER + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxRailwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(AMENITY + LAT_IN_ORDER + LON_IN_ORDER)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxAmenity(String query, String tourism_query, double minLat, double maxLat, double minLon, double maxLon);
}
