/*
 * Holds a process-wide list of press report entries, fetched from a configurable URL and published
 * through LiveData to whoever observes it. refresh starts a load only when none is running and the
 * last success is over two hours old or lies in the future. The loader's callback parses the page
 * text line by line. It then either stores the list and its timestamp, or, on an empty result,
 * clears the busy flag and schedules a retry after two seconds. Retries run on a main-thread
 * handler and fire only while the LiveData has observers.
 */
package jma.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonParser;
import app.util.SettingsPrefs;
import source.AsyncLoader;
import source.JmaReportItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;

import weather.forecast.storm.radar.R;

public final class JmaReportDataManager {
    public static final JmaReportDataManager instance = new JmaReportDataManager();

    public final AsyncLoader<ArrayList<JmaReportItem>> dataLoader;
    public final MutableLiveData<ArrayList<JmaReportItem>> reportLiveData;
    public final Handler handler;
    public final Runnable refreshTask;
    public long lastUpdateMillis = 0;
    /**
     * Set while a load is in flight, so refresh returns early. Only the success and failure paths
     * clear it.
     */
    public boolean updating = false;

    public JmaReportDataManager() {
        dataLoader = new AsyncLoader<>();
        // Starts as an empty list rather than null, so an observer's first value can be checked
        // with isEmpty.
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
        // Drops any pending retry so that this call and a delayed one don't both start a load.
        handler.removeCallbacks(refreshTask);

        Log.d("h", "_JmaReportDataManager.update: lastModified=" + new Date(lastUpdateMillis));
        long now = System.currentTimeMillis();
        // With lastUpdateMillis still 0, the first call always loads. After a success at time T, a
        // call at T plus one hour does nothing, and a call at T plus three hours reloads. A clock
        // moved back before T also reloads.
        if (now < lastUpdateMillis || now > lastUpdateMillis + 2 * 3600 * 1000) {
            updating = true;
            Log.d("h", "_JmaReportDataManager.update: true");
            // The string resource jma_press_list_url; the system property of that name replaces it.
            dataLoader.load(System.getProperty("jma_press_list_url", SettingsPrefs.app.getString(R.string.jma_press_list_url)), loadCallback);
        }
    }

    public final AsyncLoader.LoadCallback loadCallback = new AsyncLoader.LoadCallback() {
        @Override
        public Object parse(InputStream inputStream) {
            ArrayList<JmaReportItem> result = new ArrayList<>();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    // Only lines that assign into the page's script array carry entries; every
                    // other line is skipped.
                    if (!line.startsWith("array[num++]")) continue;

                    // skip the array assignment prefix
                    line = line.substring(14);
                    // The rest of the line must parse as a JSON array: index 1 is the link, 2 to 4
                    // are the year, month and day, and 5 is the title. Any error leaves the loop
                    // through the catch and keeps the entries read so far.
                    com.google.gson.JsonElement entryElement = JsonParser.parseString(line);
                    String url = entryElement.getAsJsonArray().get(1).getAsString();
                    String year = entryElement.getAsJsonArray().get(2).getAsString();
                    String month = entryElement.getAsJsonArray().get(3).getAsString();
                    String day = entryElement.getAsJsonArray().get(4).getAsString();
                    String title = entryElement.getAsJsonArray().get(5).getAsString();

                    JmaReportItem report = new JmaReportItem();
                    // The year field is added to 2018 before the 年 marker, followed by the month
                    // and day with their own markers.
                    report.date = (2018 + Integer.parseInt(year)) + "年 "
                            + month + "月 " + day + "日";
                    report.title = title;
                    // Site-relative links get the jma.go.jp host put in front so the details web
                    // view can load them.
                    if (url.startsWith("/")) {
                        url = "https://www.jma.go.jp" + url;
                    }
                    report.url = url;
                    result.add(report);
                }
            } catch (Throwable e) {
                Log.e("c", "_JmaReportData.parse: ", e);
            } finally {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            // If reading fails before any match, the list is empty, and onSuccess treats an empty
            // list as a failure.
            return result;
        }

        @Override
        public void onSuccess(Object result) {
            ArrayList<JmaReportItem> reports = (ArrayList<JmaReportItem>) result;
            Log.d("h", "_JmaReportDataManager.onSucceedResult: ");
            // An empty parse counts as a failure, so the previously published list stays in place
            // and a retry is scheduled.
            if (reports == null || reports.isEmpty()) {
                onFailure();
                return;
            }

            // The timestamp advances only here, on success, and it is what the two-hour check in
            // refresh compares against.
            lastUpdateMillis = System.currentTimeMillis();
            // postValue may be called off the main thread; observers receive the list later on the
            // main thread.
            reportLiveData.postValue(reports);
            updating = false;
            Log.d("h", "_JmaReportDataManager.update: false");
        }

        @Override
        public void onFailure() {
            Log.d("h", "_JmaReportDataManager.onFailedResult: ");
            updating = false;
            Log.d("h", "_JmaReportDataManager.update: false");

            handler.removeCallbacks(refreshTask);
            // Retry after 2000 ms. refreshTask re-checks for observers, and because
            // lastUpdateMillis was not advanced, refresh's time check lets the retry load again.
            handler.postDelayed(refreshTask, 2000);
        }
    };
}
