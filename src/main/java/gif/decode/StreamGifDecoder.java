package gif.decode;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import m2.i_2;
import m2.k_2;

import o2.w_2;

/**
 * GIF解码器：ByteBuffer gif
 */
public final class StreamGifDecoder implements k_2<InputStream, GifDrawable> {

  public final List<ImageHeaderParser> parsers;
  public final k_2<ByteBuffer, GifDrawable> decoder;
  public final p2.b_2 arrayPool;

  public StreamGifDecoder(List<ImageHeaderParser> parsers, k_2<ByteBuffer, GifDrawable> decoder,
      p2.b_2 arrayPool) {
    this.parsers = parsers;
    this.decoder = decoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public final boolean a(InputStream source, i_2 options) throws IOException {
      // Animation can be switched off with GifOptions.DISABLE_ANIMATION; this decoder then
      // declines the source even when its header reads as GIF.
      return !options.c(GifOptions.DISABLE_ANIMATION)
          && com.bumptech.glide.load.c_2.c(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public final w_2<GifDrawable> b(InputStream source, int width, int height, i_2 options) throws IOException {
    // The whole stream is copied into memory first, because the wrapped decoder only accepts a
    // ByteBuffer.
    byte[] data = inputStreamToBytes(source);
    // A read failure produces null here rather than an exception.
    if (data == null) {
      return null;
    }
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return decoder.b(byteBuffer, width, height, options);
  }

  /**
   * Reads to end of stream in 16384-byte chunks. If any read throws, it logs at WARN when that tag
   * is loggable and returns null. The stream is not closed here.
   */
  private byte[] inputStreamToBytes(InputStream is) {
    int bufferSize = 16384;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
    try {
      int nRead;
      byte[] data = new byte[bufferSize];
      while ((nRead = is.read(data)) != -1) {
        buffer.write(data, 0, nRead);
      }
      buffer.flush();
    } catch (IOException e) {
      if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
        Log.w("StreamGifDecoder", "Error reading data from stream", e);
      }
      return null;
    }
    return buffer.toByteArray();
  }
}
