package source;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a URL on a background thread, lets the callback parse the body there and reports the
 * parsed result (or the failure) on the main thread.
 *
 * @param <T> type of the parsed result
 */
public final class AsyncLoader<T> {
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void load(String url, LoadCallback callback) {
        executor.execute(() -> {
            Object result;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    result = callback.parse(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                handler.post(callback::onFailure);
                return;
            }
            handler.post(() -> callback.onSuccess(result));
        });
    }

    /** Parses the body off the main thread, then hears the outcome on it. */
    public interface LoadCallback {
        Object parse(InputStream inputStream);

        void onSuccess(Object result);

        void onFailure();
    }
}
