/*
 * Lets Glide decode GIFs from an InputStream by reusing a decoder that works on a ByteBuffer.
 * handles() accepts a stream only when the DISABLE_ANIMATION option is off and the header parsers
 * report GIF. decode() then reads the whole stream into a byte array, wraps it in a ByteBuffer and
 * passes it to the wrapped decoder with the same width, height and options. A read failure gives a
 * null result instead of an exception.
 */
package gif.decode;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * GIF解码器：ByteBuffer gif
 */
public final class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {

  public final List<ImageHeaderParser> parsers;
  public final ResourceDecoder<ByteBuffer, GifDrawable> decoder;
  public final ArrayPool arrayPool;

  public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> decoder,
      ArrayPool arrayPool) {
    this.parsers = parsers;
    this.decoder = decoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public final boolean handles(InputStream source, Options options) throws IOException {
      // The option is checked first, so when animation is disabled the stream header is never
      // parsed.
      return !options.get(GifOptions.DISABLE_ANIMATION)
          && ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public final Resource<GifDrawable> decode(InputStream source, int width, int height, Options options) throws IOException {
    byte[] data = inputStreamToBytes(source);
    // A null array means the read failed, and the failure is passed on as a null resource.
    if (data == null) {
      return null;
    }
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return decoder.decode(byteBuffer, width, height, options);
  }

  /**
   * Copies the stream in 16384-byte chunks until read() returns -1, writing only the nRead bytes
   * of each chunk, and the output grows as needed. On IOException it logs a warning if the tag is
   * loggable and returns null, dropping any partial data. The stream is not closed here.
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
