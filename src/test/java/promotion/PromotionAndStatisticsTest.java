package promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.user.model.User;
import com.fenvaro.promotion.statistics.db.StatisticsDatabase;
import com.fenvaro.promotion.statistics.worker.StatisticsEventWorker;
import fenvaro.lib.weather.ui_helper.activity.PlatinumPromoteActivity;
import weather.forecast.storm.radar.R;
import zd.AppSettings;

/** The platinum promote page's store button, and the statistics upload with and without an address. */
@RunWith(RobolectricTestRunner.class)
public class PromotionAndStatisticsTest {

    /** The platinum page's button opens the package's store page. */
    @Test
    public void platinumButtonOpensThePackagesStorePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlatinumPromoteActivity.class)
                .putExtra("platinumPkgName", "com.example.platinum")
                .putExtra("bgId", android.R.color.black)
                .putExtra("fgId", android.R.drawable.ic_media_play)
                .putExtra("platinumIcon", android.R.drawable.ic_media_play)
                .putExtra("purchaseBg", android.R.color.white)
                .putExtra("backIcon", android.R.drawable.ic_media_previous)
                .putExtra("backBg", android.R.color.black);
        PlatinumPromoteActivity page = Robolectric.buildActivity(PlatinumPromoteActivity.class, intent).setup().get();
        // The button ignores taps within 500 ms of the last one; each test's clock starts near
        // zero while the last tap's time stays from earlier tests in this JVM.
        ReflectionHelpers.setStaticField(AppSettings.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.base_platinum_btn_goto_play_store).performClick();
        Intent market = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.platinum", market.getDataString());
        assertTrue(page.isFinishing());
    }

    /** Stored events with no upload address stay stored and the worker asks for a retry. */
    @Test
    public void statisticsWithoutUploadAddressAreRetried() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // WorkManager runs workers off the main thread; the database refuses the main thread.
        ExecutorService background = Executors.newSingleThreadExecutor();
        StatisticsDatabase database = StatisticsDatabase.getInstance(context);
        background.submit(() -> database.getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO event (event_name, user_id) VALUES (?, ?)", new Object[] {"open_radar", null})).get();
        assertEquals(ListenableWorker.Result.retry(), background.submit(worker(context, background)::doWork).get());
        assertEquals(1, background.submit(() -> database.eventDao().getEventGroups().get("open_radar").size()).get().intValue());
    }

    /** A worker as WorkManager makes it, running on background. */
    private static StatisticsEventWorker worker(Context context, ExecutorService background) {
        return new StatisticsEventWorker(context, new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, background, null, null, null, null));
    }

    /**
     * An upload the server refuses keeps the events for a retry; an accepted one posts
     * them with the user made for it, deletes them and stamps the user's upload time.
     */
    @Test
    public void statisticsAreDeletedOnlyAfterTheServerAcceptsThem() throws Exception {
        List<String> bodies = new ArrayList<>();
        int[] answer = {500};
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/events", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(answer[0], -1);
            exchange.close();
        });
        server.start();
        try {
            // The upload address is the string resource statistics_upload_url, empty in the app:
            // the worker's context gives the stand-in's address instead.
            Context app = RuntimeEnvironment.getApplication();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
            Resources resources = app.getResources();
            Resources withUrl = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return id == R.string.statistics_upload_url ? url : super.getString(id);
                }
            };
            Context context = new ContextWrapper(app) {
                @Override
                public Resources getResources() {
                    return withUrl;
                }

                @Override
                public Context getApplicationContext() {
                    return this;
                }
            };
            ExecutorService background = Executors.newSingleThreadExecutor();
            StatisticsDatabase database = StatisticsDatabase.getInstance(app);
            background.submit(() -> database.getOpenHelper().getWritableDatabase()
                    .execSQL("INSERT INTO event (event_name, user_id) VALUES (?, ?), (?, ?)", new Object[] {"open_radar", null, "share", null})).get();

            assertEquals(ListenableWorker.Result.retry(), background.submit(worker(context, background)::doWork).get());
            assertEquals(2, background.submit(() -> database.eventDao().getEventGroups().size()).get().intValue());

            answer[0] = 204;
            assertEquals(ListenableWorker.Result.success(), background.submit(worker(context, background)::doWork).get());
            List<User> users = background.submit(() -> database.eventDao().getAllUsers()).get();
            assertEquals(1, users.size());
            assertTrue(users.get(0).uploadTime > 0);
            assertTrue(bodies.get(1).contains("\"id\":\"" + users.get(0).userId + "\""));
            assertTrue(bodies.get(1).contains("\"name\":\"open_radar\"") && bodies.get(1).contains("\"name\":\"share\""));
            assertTrue(background.submit(() -> database.eventDao().getEventGroups().isEmpty()).get());
        } finally {
            server.stop(0);
        }
    }
}
