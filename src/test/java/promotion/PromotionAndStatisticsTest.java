package promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.time.Duration;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.fenvaro.promotion.statistics.db.StatisticsDatabase;
import com.fenvaro.promotion.statistics.worker.StatisticsEventWorker;
import fenvaro.lib.weather.ui_helper.activity.PlatinumPromoteActivity;
import weather.forecast.storm.radar.R;
import zd.AppSettings;

/** The platinum promote page's store button, and the statistics upload without an address. */
@RunWith(RobolectricTestRunner.class)
public class PromotionAndStatisticsTest {

    /** Job 64. */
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

    /** Job 67: stored events with no upload address stay stored and the worker asks for a retry. */
    @Test
    public void statisticsWithoutUploadAddressAreRetried() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // WorkManager runs workers off the main thread; the database refuses the main thread.
        ExecutorService background = Executors.newSingleThreadExecutor();
        StatisticsDatabase database = StatisticsDatabase.getInstance(context);
        background.submit(() -> database.getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO event (event_name, user_id) VALUES (?, ?)", new Object[] {"open_radar", null})).get();
        StatisticsEventWorker worker = new StatisticsEventWorker(context, new WorkerParameters(UUID.randomUUID(),
                Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, background,
                null, null, null, null));

        assertEquals(ListenableWorker.Result.retry(), background.submit(worker::doWork).get());
        assertEquals(1, background.submit(() -> database.eventDao().getEventGroups().get("open_radar").size()).get().intValue());
    }
}
