package app.callbacks;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Sends one GET request to url and hands the answer to callback on OkHttp's thread. */
public final class HttpGetTask implements Runnable {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    public final String url;
    public final Callback callback;

    public HttpGetTask(String url, Callback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
