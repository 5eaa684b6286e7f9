package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fenvaro.weather.ui.activity.ActivityWeatherLaunch;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.DebugFlags;
import model.LocationInfo;
import repository.CityRepository;
import weather.forecast.storm.radar.R;
import weatherdata.WeatherApi;
import weatherservice.WeatherService;

/**
 * README's start command (tools/start.sh): runs the app under Robolectric from its launcher
 * activity as a phone would, with the stand-in weather service on a loopback port, follows the
 * activities the app starts and prints what each screen shows. With Robolectric's native graphics
 * (-Drobolectric.graphicsMode=NATIVE) it also saves a PNG of each screen under target/screens.
 * Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's screen
public class StartApp {
    private static final File SCREENS = new File("target/screens");
    private HttpServer server;
    private static int shot;

    @Before
    public void startService() throws Exception {
        server = WeatherService.start(0);
        System.setProperty(WeatherApi.SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        System.setProperty("jma_press_list_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/jma/press_list.js");
        System.setProperty("jma_eqvol_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/jma/eqvol.xml");
        // The phone's background threads, run in order so each screen shows its answer.
        DebugFlags.executor = Runnable::run;
        // A new install: nothing of an earlier run in this process.
        CityRepository.cities.clear();
        SCREENS.mkdirs();
    }

    @After
    public void stopService() {
        server.stop(0);
    }

    /**
     * A fresh install: the terms, Start, the location screen, a city added through Search, main;
     * then the drawer, a second city through its Cities entry, its page and a pull to refresh.
     */
    @Test
    public void freshStart() {
        Activity launch = Robolectric.buildActivity(ActivityWeatherLaunch.class).setup().get();
        show("fresh start", launch);
        launch.findViewById(R.id.start_button).performClick();
        Activity location = follow(launch);
        // Location screen: Search opens the main screen, which goes on to the manage screen.
        Activity main = clickAndFollow(location, R.id.go_search_btn);
        Activity manage = follow(main);
        Activity search = clickAndFollow(manage == null ? main : manage, R.id.view_add_city);
        searchAndAdd(search, "Tokyo");
        // The search screen returns to the manage screen; back there, the main screen shows the city.
        ActivityWeatherMain again = startMain(main.getClass(), "main screen with the added city", 1);
        // Pulled up for the rest of the cards, and scrolled through them.
        app.weather.pager.WeatherMainPager page = again.pagerAdapter.getPage(0);
        page.binding.weatherMainRefresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        androidx.recyclerview.widget.RecyclerView cards = page.binding.weatherMainRecycler;
        for (int i = 1; i < 20 && cards.canScrollVertically(1); i++) {
            cards.scrollBy(0, cards.getHeight() * 2 / 3);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            show("main screen scrolled down " + i, again);
        }
        cards.scrollToPosition(0);
        idle();

        // The title's menu button opens the drawer; its Cities entry leads to a second search.
        again.findViewById(R.id.btn_manage).performClick();
        DrawerLayout drawer = again.getViewBinding().activityRoot;
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        show("drawer open", again);
        Activity manageAgain = clickAndFollow(again, R.id.nav_cities);
        searchAndAdd(clickAndFollow(manageAgain, R.id.view_add_city), "New York");
        ActivityWeatherMain twoCities = startMain(main.getClass(), "main screen with two cities", 2);
        // A swipe to the second page.
        androidx.viewpager.widget.ViewPager pager = twoCities.viewBinding.mainContent.mainViewpager;
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth());
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        show("second page", twoCities);

        // Pull to refresh on the second page.
        twoCities.pagerAdapter.getPage(1).binding.weatherMainRefresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        show("second page after pull to refresh", twoCities);
    }

    /** Types the query, searches from the keyboard and taps the first result. */
    private void searchAndAdd(Activity search, String name) {
        EditText query = search.findViewById(R.id.view_search_tv);
        query.setText(name);
        query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        show("search results for " + name, search);
        View firstResult = firstItem(search.findViewById(R.id.search_recycler));
        if (firstResult != null) {
            firstResult.performClick();
            idle();
        }
    }

    /** Starts the main screen again and waits for its pager to show the cities (loaded on a background thread). */
    private ActivityWeatherMain startMain(Class<? extends Activity> type, String step, int pages) {
        onTop(type);
        ActivityWeatherMain main = (ActivityWeatherMain) Robolectric.buildActivity(type).setup().get();
        for (int i = 0; i < 50 && main.pagerAdapter.getCount() < pages; i++) {
            idle();
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        show(step, main);
        okFirstRunSettings();
        return main;
    }

    /** A start with two saved cities: the splash, then the main screen with a page each. */
    @Test
    public void startWithSavedCities() {
        addCity(1, "Tokyo", 35.6895, 139.6917, "Asia/Tokyo");
        addCity(2, "New York", 40.7128, -74.006, "America/New_York");
        launchAgain();
        Activity launch = Robolectric.buildActivity(ActivityWeatherLaunch.class).setup().get();
        show("start with saved cities", launch);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        follow(launch);
    }

    private static void addCity(int id, String name, double lat, double lon, String zone) {
        LocationInfo location = new LocationInfo();
        location.id = id;
        location.name = name;
        location.latitude = lat;
        location.longitude = lon;
        location.timeZone = TimeZone.getTimeZone(zone);
        CityRepository.loadCities();
        CityRepository.addCity(location);
    }

    /** The terms were accepted on an earlier run. */
    private static void launchAgain() {
        org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("music_share_date", 0).edit()
                .putBoolean("is_splash_show_again", false).commit();
    }

    private Activity clickAndFollow(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view != null) view.performClick();
        idle();
        Activity next = follow(activity);
        return next == null ? activity : next;
    }

    /** Starts the activity the given one started next (waiting up to 5 s), if any, and shows it. */
    private Activity follow(Activity from) {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            idle();
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) sleep();
        }
        if (intent == null || intent.getComponent() == null) return null;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            onTop(type);
            Activity next = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            show("started " + type.getSimpleName(), next);
            okFirstRunSettings();
            return next;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The main screen's first open shows the first-run settings: OK keeps the shown defaults. */
    private static void okFirstRunSettings() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.okay_btn) != null) {
            dialog.findViewById(R.id.okay_btn).performClick();
            idle();
            System.out.println("   (first-run settings: OK)");
        }
    }

    /** The phone reports the activity being started as the top of the app's running task. */
    private static void onTop(Class<? extends Activity> type) {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = new android.content.ComponentName(context, type);
        shadowOf((android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));
    }

    private static View firstItem(View list) {
        return list instanceof ViewGroup && ((ViewGroup) list).getChildCount() > 0 ? ((ViewGroup) list).getChildAt(0) : null;
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the screen's visible texts and, with native graphics, saves its picture. */
    private void show(String step, Activity activity) {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + step + ": " + activity.getClass().getSimpleName());
        for (String text : texts) System.out.println("   " + text);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            List<String> dialogTexts = new ArrayList<>();
            collectTexts(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("   dialog:");
            for (String text : dialogTexts) System.out.println("     " + text);
        }
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")) && root.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(SCREENS, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                System.out.println("   (picture: " + file + ")");
            } catch (Exception e) {
                System.out.println("   (no picture: " + e + ")");
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // What the screen shows: a page of the pager that is off screen is left out.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
