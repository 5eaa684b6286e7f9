/*
 * Builds the Japanese city tree from the bundled CSV on each call. Each line adds, or reuses, its
 * area under the root, its prefecture under the area, and a region of the same name under the
 * prefecture. The city, together with its location item, is then added to that region. A map of
 * path keys lets later lines find nodes that already exist.
 */
package jpcities;

import android.view.View;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.Callable;

import model.City;
import model.CityRegion;
import weather.forecast.storm.radar.R;
import weatherdata.LocationItem;

/**
 * Reads the bundled Japanese city list (res/raw/jp_cities.csv, one "area,prefecture,city,lat,lon"
 * line per city) into a tree: root, areas, prefectures, and under each prefecture one region of
 * the same name holding its cities.
 */
public final class CityLoader implements Callable<CityRegion> {
    public final View view;

    public CityLoader(View view) {
        this.view = view;
    }

    @Override
    public CityRegion call() throws Exception {
        CityRegion root = new CityRegion();
        HashMap<String, CityRegion> regions = new HashMap<>();
        // try-with-resources closes the reader and the raw stream even when a line fails to parse.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                view.getResources().openRawResource(R.raw.jp_cities), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A plain split with no quote handling; split drops trailing empty fields, so
                // "a,b,c,," gives three fields and the line is skipped.
                String[] fields = line.split(",");
                if (fields.length < 5) continue;
                CityRegion area = child(regions, root, fields[0], fields[0]);
                // Keys hold the full path, so one prefecture name under two areas makes two nodes:
                // "Kanto/Tokyo" and "Tohoku/Tokyo" are kept apart.
                CityRegion prefecture = child(regions, area, fields[0] + "/" + fields[1], fields[1]);
                // The trailing slash makes the region's key ("Kanto/Tokyo/") differ from its
                // prefecture's ("Kanto/Tokyo"), so a separate node is made.
                CityRegion region = child(regions, prefecture, fields[0] + "/" + fields[1] + "/", fields[1]);
                City city = new City();
                city.name = fields[2];
                LocationItem location = new LocationItem();
                location.cityName = fields[2];
                location.adminArea = fields[1];
                location.countryName = "日本";
                location.countryCode = "JP";
                // A coordinate that is not a number throws NumberFormatException, and call then
                // ends with no tree.
                location.latitude = Double.parseDouble(fields[3]);
                location.longitude = Double.parseDouble(fields[4]);
                location.timeZone = "Asia/Tokyo";
                location.searchName = fields[2];
                city.location = location;
                region.cities.add(city);
            }
        }
        return root;
    }

    /** The child of parent kept under key, made on first use. */
    private static CityRegion child(HashMap<String, CityRegion> regions, CityRegion parent, String key, String name) {
        CityRegion region = regions.get(key);
        // Only the first line that names a node creates and attaches it, so children keep the
        // order in which they first appear in the file.
        if (region == null) {
            region = new CityRegion();
            region.name = name;
            regions.put(key, region);
            parent.childRegions.add(region);
        }
        return region;
    }
}
