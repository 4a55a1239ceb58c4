package prisavel.net.mapsv3_java.poidatabase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A point of interest with its OpenStreetMap tags; a tag the place lacks is null.
 */
@Entity(tableName = "poi")
public class Poi {
    @PrimaryKey
    public int id;
    public String name;
    public double lat;
    public double lon;
    public String amenity;
    public String tourism;
    public String shop;
    public String highway;
    public String railway;
}
