/*
 * Keeps a process-wide list of volcano and earthquake feed entries, loaded from a configurable URL
 * and published through LiveData. refresh follows the same rules as the report manager: no
 * overlapping loads, and a reload only when the last success is over two hours old or in the
 * future. Failures get a two-second retry that runs only while observers remain. The parser walks
 * an XML feed with a pull parser and collects the fields of each entry element. It assigns a level
 * from codes found in the entry's link and keeps only entries that have a positive level, a title
 * and content.
 */
package jma.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import androidx.lifecycle.MutableLiveData;

import app.util.SettingsPrefs;
import source.AsyncLoader;
import source.VolcanoEarthquakeEntry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import weather.forecast.storm.radar.R;

public final class JmaVolcanoEarthquakeDataManager {
    public static final JmaVolcanoEarthquakeDataManager instance = new JmaVolcanoEarthquakeDataManager();
    public final AsyncLoader<ArrayList<VolcanoEarthquakeEntry>> dataLoader = new AsyncLoader<>();
    public final MutableLiveData<ArrayList<VolcanoEarthquakeEntry>> reportLiveData;
    public final Handler handler;
    public final Runnable refreshTask;
    public long lastUpdateMillis = 0;
    /**
     * True while a load is in flight. Only onSuccess and onFailure clear it.
     */
    public boolean updating = false;

    public JmaVolcanoEarthquakeDataManager() {
        super();
        // Starts as an empty list rather than null, so observers get a usable first value.
        reportLiveData = new MutableLiveData<>(new ArrayList<>());
        handler = new Handler(Looper.getMainLooper());
        refreshTask = new Runnable() {
            @Override
            public void run() {
                // only retry while the data is being observed
                if (reportLiveData.hasObservers()) {
                    refresh();
                }
            }
        };
    }

    public void refresh() {
        if (updating) return;
        // Clears a pending retry so it can't fire alongside this call.
        handler.removeCallbacks(refreshTask);

        Log.d("l", "_JmaVolcanoEarthquakeDataManager.update: lastModified=" + new Date(lastUpdateMillis));
        long now = System.currentTimeMillis();
        // With lastUpdateMillis at 0, the first call loads. After a success at time T, calls
        // before T plus 7,200,000 ms are skipped unless the clock has moved back before T.
        if (now < lastUpdateMillis || now > lastUpdateMillis + 2 * 3600 * 1000) {
            updating = true;
            Log.d("l", "_JmaVolcanoEarthquakeDataManager.update: true");
            // The string resource jma_eqvol_url; the system property of that name replaces it.
            dataLoader.load(System.getProperty("jma_eqvol_url", SettingsPrefs.app.getString(R.string.jma_eqvol_url)), loadCallback);
        }
    }

    public final AsyncLoader.LoadCallback loadCallback = new AsyncLoader.LoadCallback() {
        @Override
        public Object parse(InputStream inputStream) {
            Log.d("d", "_JmaVolcanoEarthquakeData.parse: ");
            // This stays null if no document start is seen. A parse error returns whatever was
            // collected before it.
            ArrayList<VolcanoEarthquakeEntry> result = null;

            XmlPullParser parser;
            try {
                parser = Xml.newPullParser();
                parser.setInput(inputStream, "UTF-8");
                VolcanoEarthquakeEntry entry = null;

                int type = parser.getEventType();
                while (type != XmlPullParser.END_DOCUMENT) {
                    switch (type) {
                        case XmlPullParser.START_DOCUMENT:
                            // The list is created at document start, so each later add has a list
                            // to go into.
                            result = new ArrayList<>();
                            break;
                        case XmlPullParser.START_TAG:
                            String name = parser.getName();
                            // An entry element opens a fresh record. Tags outside any entry, such
                            // as the feed's own title, are ignored because entry is null there.
                            if ("entry".equals(name)) {
                                entry = new VolcanoEarthquakeEntry();
                            }
                            if (entry != null) {
                                if ("title".equals(name)) {
                                    entry.title = parser.nextText();
                                } else if ("content".equals(name)) {
                                    entry.content = parser.nextText();
                                } else if ("id".equals(name)) {
                                    // Whichever comes later wins: an id ending in .xml replaces an
                                    // earlier link value, and a later link tag overwrites the id.
                                    String id = parser.nextText();
                                    if (null != id && id.endsWith(".xml")) {
                                        entry.link = id;
                                    }
                                } else if ("link".equals(name)) {
                                    // Reads the attribute at index 1 by position, not by name, so
                                    // the attribute order in the link tag matters.
                                    entry.link = parser.getAttributeValue(1);
                                } else if ("updated".equals(name)) {
                                    entry.updated = parser.nextText();
                                }
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            if ("entry".equals(parser.getName())) {
                                // The level comes from the first code found in the link, checked
                                // in this order: VFVO51 gives 1, VFVO53 gives 2, VXSE53 gives 3
                                // and VFVO52 gives 4. Any other link leaves the level as created.
                                if (null != entry.link) {
                                    if (entry.link.contains("VFVO51")) {
                                        entry.level = 1;
                                    } else if (entry.link.contains("VFVO53")) {
                                        entry.level = 2;
                                    } else if (entry.link.contains("VXSE53")) {
                                        entry.level = 3;
                                    } else if (entry.link.contains("VFVO52")) {
                                        entry.level = 4;
                                    }
                                }

                                // Only entries with a positive level, a title and content are
                                // kept. For example, a link containing VXSE53 with empty content
                                // is dropped.
                                if (entry.level > 0 && !TextUtils.isEmpty(entry.title) && !TextUtils.isEmpty(entry.content)) {
                                    result.add(entry);
                                }

                                // Cleared so that tags between entries aren't written into the
                                // finished record.
                                entry = null;
                            }
                            break;
                        default:
                            break;
                    }
                    // After nextText, the parser sits on the element's end tag, so this call moves
                    // past it without reading the text twice.
                    type = parser.next();
                }
            } catch (XmlPullParserException | IOException e) {
                Log.e("d", "_JmaVolcanoEarthquakeData.parse: ", e);
            }
            // The result may be null or partial, and onSuccess treats null or empty as a failure.
            return result;
        }

        @Override
        public void onSuccess(Object result) {
            ArrayList<VolcanoEarthquakeEntry> reports = (ArrayList<VolcanoEarthquakeEntry>) result;
            Log.d("l", "_JmaVolcanoEarthquakeDataManager.onSucceedResult: ");
            // A null or empty parse keeps the previous list published and schedules a retry
            // through onFailure.
            if (reports == null || reports.isEmpty()) {
                onFailure();
                return;
            }

            // Only success advances the timestamp that refresh checks.
            lastUpdateMillis = System.currentTimeMillis();
            // postValue may be called from a background thread; observers receive the list on the
            // main thread.
            reportLiveData.postValue(reports);
            updating = false;
            Log.d("l", "_JmaVolcanoEarthquakeDataManager.update: false");
        }

        @Override
        public void onFailure() {
            Log.d("l", "_JmaVolcanoEarthquakeDataManager.onFailedResult: ");
            updating = false;
            Log.d("l", "_JmaVolcanoEarthquakeDataManager.update: false");

            handler.removeCallbacks(refreshTask);
            // Retry in 2000 ms. refreshTask calls refresh only while someone observes, and the
            // unchanged timestamp lets that refresh load again.
            handler.postDelayed(refreshTask, 2000);
        }
    };
}
