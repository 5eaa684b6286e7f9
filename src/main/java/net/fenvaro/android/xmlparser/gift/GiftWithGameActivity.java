/*
 * Reads the shared AppSession.appInfoList once in onCreate. A null or empty list puts a centred
 * text in as the whole content; otherwise the app names fill a plain ListView.
 */
package net.fenvaro.android.xmlparser.gift;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import promo.AppInfo;
import promo.AppSession;
import promoutil.AppStoreLauncher;
import weather.forecast.storm.radar.R;

/**
 * "More apps": lists the apps of the promotion list; tapping one opens its store page. Without a
 * list it says there is nothing to show.
 */
public class GiftWithGameActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.xmlparser_more_apps);
        // A null list is treated as empty, so the single isEmpty check covers both cases.
        ArrayList<AppInfo> apps = AppSession.appInfoList != null ? AppSession.appInfoList : new ArrayList<>();
        if (apps.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(R.string.xmlparser_no_apps);
            empty.setGravity(android.view.Gravity.CENTER);
            setContentView(empty, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }
        // Names are added in list order, so a row's position indexes the same AppInfo in apps when
        // tapped.
        ArrayList<String> names = new ArrayList<>();
        for (AppInfo app : apps) {
            names.add(app.appName);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The tapped position picks the app from apps, and "gift" is passed as the referrer source
        // of the store visit.
        list.setOnItemClickListener((parent, view, position, id) ->
                AppStoreLauncher.launch(this, apps.get(position).packageName, "gift"));
        setContentView(list);
    }
}
