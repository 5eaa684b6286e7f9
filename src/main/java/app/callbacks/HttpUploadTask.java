/*
 * Bundles several callbacks, each casting target to what it needs: window-background observers
 * chosen by kind, a Task continuation, an image setter, a bottom-inset handler and an HTTP upload.
 * sendRequest posts a gzip-compressed JSON payload and turns each outcome into a
 * TransportBackend.Response carrying a status code, an optional redirect URL and a wait time.
 * Connection and encoding failures while writing become 500 and 400 responses, while IO errors
 * after the body is sent propagate as IOException.
 */
package app.callbacks;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.fenvaro.weather.base.databinding.ActivityConstellationBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHealthBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherRadarBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherHourly;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import h5.BottomInsetListener;
import kc.EncodingException;
import o7.TransportBackend;
import p7.JsonParser;
import p7.ResponseInfo;
import u7.Logger;
import yi.ChartHolder;

public final class HttpUploadTask implements BottomInsetListener, Observer, Continuation, ChartHolder.ChartListener {
    public final int kind;

    public final Object target;

    public HttpUploadTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object object) {
        // Kind 1 is the health screen, kind 2 the radar screen, and any other kind, including 0,
        // the hourly screen.
        switch (kind) {
            case 1:
                ActivityWeatherHealthBase activity1 = (ActivityWeatherHealthBase) target;
                Integer backgroundRes = (Integer) object;
                Objects.requireNonNull(activity1);
                if (backgroundRes != -1) {
                    activity1.getWindow().setBackgroundDrawableResource(backgroundRes);
                }
                break;
            case 2:
                ActivityWeatherRadarBase activity2 = (ActivityWeatherRadarBase) target;
                // This branch applies the value with no -1 check.
                activity2.getWindow().setBackgroundDrawableResource((Integer) object);
                break;
            default:
                ActivityWeatherHourly activity3 = (ActivityWeatherHourly) target;
                int hourlyBackgroundRes = (Integer) object;
                Objects.requireNonNull(activity3);
                if (hourlyBackgroundRes != -1) {
                    activity3.getWindow().setBackgroundDrawableResource(hourlyBackgroundRes);
                }
                break;
        }
    }

    @Override
    public Object then(Task completionEvent) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;

        // Copies the finished task's outcome into the completion source. A failed task with no
        // exception, such as a canceled one, leaves the source unset, and null is always returned
        // as the continuation result.
        if (completionEvent.isSuccessful()) {
            taskCompletionSource.setResult(completionEvent.getResult());
        } else if (completionEvent.getException() != null) {
            taskCompletionSource.setException(completionEvent.getException());
        }
        return null;
    }

    @Override
    public void setBackgroundImage(Bitmap bitmap) {
        AppCompatImageView imageView = (AppCompatImageView) target;
        // A null bitmap keeps whatever image the view already shows.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void applyBottomPadding(int bottomPadding) {
        ActivityConstellationBase activity = (ActivityConstellationBase) target;
        ((ActivityConstellationBaseBinding) activity.viewBinding).activityRoot.setPadding(0, 0, 0, bottomPadding);
    }

    public final Object sendRequest(Object object2) throws IOException {
        TransportBackend backend = (TransportBackend) target;
        TransportBackend.Request request = (TransportBackend.Request) object2;
        Objects.requireNonNull(backend);
        Logger.debug("Making request to: %s", request.url);
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        // The connect timeout is fixed at 30 s, and the read timeout comes from the backend's
        // readTimeout.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed; 301, 302 and 307 responses are handed back with their
        // Location URL instead.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        // Asks for a gzip response; below, the body is unzipped only when the server labels it
        // gzip.
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // 将请求体写入 HTTP 请求
        try (OutputStream outputStream = connection.getOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            // The encoder writes through the gzip stream, and closing the resources in reverse
            // order ends the gzip data before the connection's stream closes.
            backend.dataEncoder.encode(request.payload, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
        } catch (ConnectException | UnknownHostException con) {
            // 捕获网络连接失败异常
            Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", con);
            // Both exceptions are IOException subclasses, so this clause must come first to map
            // host and connection failures to 500 rather than 400.
            return new TransportBackend.Response(500, null, 0L);
        } catch (EncodingException | IOException failedEncoding) {
            // 捕获请求编码失败异常
            Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", failedEncoding);
            // Any other write or encoding failure is reported as 400 with no wait time.
            return new TransportBackend.Response(400, null, 0L);
        }

        // From here on an IOException is thrown to the caller rather than mapped to a status code.
        int code = connection.getResponseCode();
        Logger.debug("Status Code: %d", code);
        Logger.info("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Logger.info("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));

        // 处理重定向的情况
        if (code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP || code == 307) {
            String headerField = connection.getHeaderField("Location");
            return new TransportBackend.Response(code, new URL(headerField), 0L);
        }
        // 如果不是 HTTP_OK，返回后端错误
        if (code != HttpURLConnection.HTTP_OK) {
            return new TransportBackend.Response(code, null, 0L);
        }

        // 根据响应头判断输入流是否是 GZIP 压缩的
        try (InputStream in = connection.getInputStream();
             InputStream payloadStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(in) : in) {
            // The reply is JSON whose nextRequestWaitMillis is passed on; for example, a value of
            // 60000 yields Response(200, null, 60000).
            long nextRequestWaitMillis = ((ResponseInfo) JsonParser.parse(new BufferedReader(new InputStreamReader(payloadStream)))).nextRequestWaitMillis;
            return new TransportBackend.Response(code, null, nextRequestWaitMillis);
        }
    }
}
