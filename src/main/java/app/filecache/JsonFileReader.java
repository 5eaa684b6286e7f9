/*
 * Turns a JSON file or stream into an object of a fixed generic type using Gson. The Type is
 * captured once from a TypeToken, so the full parameterized type survives erasure and every read
 * reuses it. Both read methods return null instead of throwing when the input is missing or cannot
 * be parsed, and both always close what they opened.
 */
package app.filecache;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public final class JsonFileReader<T> {

  public final Type type;

  public JsonFileReader(TypeToken<T> type) {
    this.type = type.getType();
  }

  public final T readFile(File file) {
    Log.d("c", "readFile: " + file.getAbsolutePath());
    T t = null;
    // A missing file returns null without opening anything, the same result as a parse failure.
    if (!file.exists()) {
      return t;
    }
    long t1 = System.nanoTime();
    JsonReader reader = null;
    try {
      // The reader is built from default charset bytes; any exception, including parse errors and
      // a wrong JSON shape, leaves t null.
      reader = new JsonReader(new InputStreamReader(new FileInputStream(file)));
      t = (T) new Gson().fromJson(reader, type);
    } catch (Exception e) {
      // An unreadable file yields null
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException ignored) {
        }
      }
      Log.d("c", "readFile: useTime=" + ((System.nanoTime() - t1) / 1E06F));
    }
    return t;
  }

  /**
   * 这个方法会关闭 stream
   */
  public final T readStream(InputStream inputStream) {
    if (inputStream == null) {
      return null;
    }
    T t = null;
    JsonReader reader = null;
    try {
      reader = new JsonReader(new InputStreamReader(inputStream));
      t = (T) new Gson().fromJson(reader, type);
    } catch (Exception e) {
      // An unreadable stream yields null
    } finally {
      try {
        if (reader != null) {
          reader.close();
        } else {
          // If the JsonReader was never built, the caller's stream is still closed here, so the
          // stream is closed on every path.
          inputStream.close();
        }
      } catch (IOException ignored) {
      }
    }
    return t;
  }
}
