package promotion.config;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fenvaro.promotion.statistics.worker.StatisticsEventWorker;

import java.util.LinkedHashSet;
import java.util.Set;

import rf.o_2;
import rf.s_2;

import w1.j_2;
import w1.p_2;

import x1.c0;

public final class StatisticsInitializer {

    /**
     * Queues one StatisticsEventWorker request through c0 for this context.
     */
    public static void enqueueStatisticsWorker(Context context) {
        p_2.a_2 builder = new j_2.a_2(StatisticsEventWorker.class);
        LinkedHashSet set = new LinkedHashSet<>();
        Set triggers = Build.VERSION.SDK_INT >= 24 ? o_2.D0(set) : s_2.s;
        w1.b_2 constraints = new w1.b_2(2, false, false, false, false, -1L, -1L, triggers);
        builder.c.j = constraints;
        j_2 forceStatisticsRequest = (j_2) builder.a();
        c0.f(context).b(forceStatisticsRequest);
    }

    /**
     * Both strings go into the caller's builder, and the whole builder contents are returned, not
     * just these two strings.
     */
    public static String concatStrings(StringBuilder builder, String myString, String myString1) {
        builder.append(myString);
        builder.append(myString1);
        return builder.toString();
    }

    /**
     * No flags are added, so the context should be an Activity; Android rejects this call from
     * other contexts without a new-task flag.
     */
    public static void launchActivity(Context context, Class<?> destination) {
        context.startActivity(new Intent(context, destination));
    }

    /**
     * Any other code, including 0 and negatives, gives the text "null", not a null reference.
     */
    public static String resultCodeToString(int resultCode) {
        if (resultCode == 1) {
            return "OK";
        } else if (resultCode == 2) {
            return "BAD_CONFIG";
        } else if (resultCode == 3) {
            return "AUTH_ERROR";
        }
        return "null";
    }
}
