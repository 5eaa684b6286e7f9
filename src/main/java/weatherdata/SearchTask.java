package weatherdata;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import repository.CityRepository;

/**
 * Searches the weather service's places by name (see WeatherApi) and hands the matches to the
 * search screen on the main thread. Answers are kept in CityRepository.LocationCache, so the same
 * query is asked once; a failed search answers an empty list and is not kept.
 */
public final class SearchTask implements Runnable {
    public final String query;
    public final WeakReference<CityRepository.LocationCache.Callback> reference;

    public SearchTask(String query, WeakReference reference) {
        this.query = query;
        this.reference = reference;
    }

    @Override
    public void run() {
        HashMap<String, ArrayList<LocationItem>> cache = CityRepository.LocationCache.cache;
        ArrayList<LocationItem> results;
        synchronized (cache) {
            results = cache.get(query);
        }
        if (results == null) {
            try {
                results = WeatherApi.search(query);
                for (LocationItem item : results) {
                    item.searchName = item.cityName.toLowerCase().replaceAll("\\s", "");
                }
                synchronized (cache) {
                    cache.put(query, results);
                }
            } catch (Exception e) {
                e.printStackTrace();
                results = new ArrayList<>();
            }
        }
        final ArrayList<LocationItem> found = results;
        new Handler(Looper.getMainLooper()).post(() -> {
            CityRepository.LocationCache.Callback callback = reference.get();
            if (callback != null) callback.onResult(query, found);
        });
    }
}
