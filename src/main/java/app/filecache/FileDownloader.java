/*
 * Saves an input stream to a file. It makes sure the parent directory exists, replaces any old
 * file, copies the stream in 1024-byte chunks and closes both streams. A failure while reading
 * deletes the partial file and returns false. A failure while writing also deletes it, except in
 * debug mode, where it is rethrown as DownloadRuntimeException. The shared static LOCK serializes
 * directory setup across every instance.
 */
package app.filecache;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import config.DebugFlags;

public final class FileDownloader {

  /**
   * Static, so directory creation is serialized across all FileDownloader instances and threads,
   * not only within one object.
   */
  public static final Object LOCK = new Object();

  /**
   * @return true表示成功
   */
  public final boolean download(InputStream inputOfUrl, File outputFile) {
    if (inputOfUrl == null) {
      return false;
    }
    Log.d("a", "download: " + outputFile.getAbsolutePath());

    File dir = outputFile.getParentFile();
    // A path with no parent, such as a bare relative name, has nowhere to create directories;
    // debug builds fail loudly, release builds just report false.
    if (dir == null) {
      if (DebugFlags.enabled) {
        throw new IllegalArgumentException("_FileDownloadHelper.download: param outputFile.getParentFile == null!");
      }
      return false;
    }

    long t1 = System.nanoTime();

    synchronized (LOCK) {
      if (!dir.exists()) {
        dir.mkdirs();
      } else if (!dir.isDirectory()) {
        // A file occupies the directory path: replace it with a directory
        dir.delete();
        dir.mkdirs();
      }
    }
    BufferedOutputStream output = null;
    boolean result = false;
    try {
      // Deleting first and recreating means an existing file is truncated rather than appended to.
      outputFile.delete();
      outputFile.createNewFile();
      output = new BufferedOutputStream(new FileOutputStream(outputFile));
      byte[] buffer = new byte[1024];
      while (true) {
        int read;
        try {
          read = inputOfUrl.read(buffer);
        } catch (IOException e) {
          // Read failures are wrapped so the catch below can tell them apart from write failures;
          // they always delete the file and return false, even in debug mode.
          throw new WrappedIoException(e);
        }
        if (read == -1) {
          break;
        }
        output.write(buffer, 0, read);
      }
      output.flush();
      output.close();
      // Reached only after the whole stream was copied and flushed, so true means the file is
      // complete.
      result = true;
    } catch (WrappedIoException e) {
      outputFile.delete();
    } catch (IOException e) {
      if (DebugFlags.enabled) {
        throw new DownloadRuntimeException("_FileDownloadHelper.download:outputStream出现问题, outputFile=" + outputFile.getAbsolutePath(), e);
      }
      outputFile.delete();
    } finally {
      if (output != null) {
        try {
          output.close();
        } catch (IOException ignored) {
        }
      }
      try {
        inputOfUrl.close();
      } catch (IOException ignored) {
      }
      // Nanoseconds divided by 1E06 gives milliseconds, e.g. 2,500,000 ns logs 2.5.
      Log.d("a", "download: useTime=" + ((System.nanoTime() - t1) / 1E06F));
    }
    return result;
  }

  // Marks a failure while reading the input stream
  public static final class WrappedIoException extends IOException {
    public WrappedIoException(Throwable cause) {
      super(cause);
    }
  }

  // Thrown in debug mode when writing the output file fails
  public static final class DownloadRuntimeException extends RuntimeException {
    public DownloadRuntimeException(String msg, Throwable cause) {
      super(msg, cause);
    }
  }

}
