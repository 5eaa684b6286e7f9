/*
 * Holds unrelated static helpers that share no state. The main one queues a one-time
 * StatisticsEventWorker through WorkManager; the others join strings, launch an activity and name
 * result codes.
 */
package promotion.config;

import android.content.Context;
import android.content.Intent;

import com.fenvaro.promotion.statistics.worker.StatisticsEventWorker;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

public final class StatisticsInitializer {

    /**
     * Queues one StatisticsEventWorker request through WorkManager for this context; it runs once a
     * network is connected.
     */
    public static void enqueueStatisticsWorker(Context context) {
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(StatisticsEventWorker.class);
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        builder.setConstraints(constraints);
        OneTimeWorkRequest forceStatisticsRequest = (OneTimeWorkRequest) builder.build();
        WorkManager.getInstance(context).enqueue(forceStatisticsRequest);
    }

    /**
     * Appends both strings to the caller's builder, which keeps them, and returns the builder's
     * whole contents, including anything it already held; for example, a builder holding "a" with
     * "b" and "c" returns "abc".
     */
    public static String concatStrings(StringBuilder builder, String myString, String myString1) {
        builder.append(myString);
        builder.append(myString1);
        return builder.toString();
    }

    public static void launchActivity(Context context, Class<?> destination) {
        context.startActivity(new Intent(context, destination));
    }

    /**
     * Maps 1, 2 and 3 to fixed labels; any other code, including 0 or a negative one, returns the
     * four-letter text "null", not a null reference.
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
