/*
 * Tries parsers in list order and returns the first definite answer, an image type or an
 * orientation, else UNKNOWN or -1. The stream variants mark once and reset after every parser, so
 * each parser reads the same header bytes; streams that cannot mark are first wrapped in a pooled
 * ReusableInputStream. The descriptor variants hand the work to reader objects that rewind the
 * file themselves. The ByteBuffer variant calls ByteBufferUtils.release after each parser.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import buffer.ByteBufferUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import app.pool.ObjectPool;

import stream.ReusableInputStream;

public final class c_2 {
  @NonNull
  public static ImageHeaderParser.ImageType c(
      @NonNull List<ImageHeaderParser> parsers,
      InputStream is, @NonNull ObjectPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // reset needs mark support, so such a stream is swapped for a pooled wrapper and all later
    // reads go through it.
    if (!is.markSupported()) {
      is = new ReusableInputStream(is, byteArrayPool);
    }
    // Mark the start so every parser can read from the beginning.
    is.mark(5242880);
    // An empty list yields UNKNOWN; if a parser throws, the reset still runs and the exception
    // propagates.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        ImageHeaderParser.ImageType type = parser.getType(is);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        // Make sure we always reset.
        is.reset();
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  @NonNull
  public static ImageHeaderParser.ImageType e(
      @NonNull List<ImageHeaderParser> parsers, b_2 reader)
      throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      // Cast to the top-level a_2, which implements this nested interface and rewinds the
      // descriptor itself, so no mark or reset is needed here.
      ImageHeaderParser.ImageType type = ((com.bumptech.glide.load.a_2) reader).a(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
  public static int a(
      @NonNull List<ImageHeaderParser> parsers, InputStream is,
      @NonNull ObjectPool byteArrayPool) throws IOException {
    if (is == null) {
      return -1;
    }

    if (!is.markSupported()) {
      is = new ReusableInputStream(is, byteArrayPool);
    }

    // 5242880 is 5 × 1024 × 1024, so up to 5 MiB may be read before reset; reading past that limit
    // may make reset fail.
    is.mark(5242880);
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        int orientation = parser.getOrientation(is, byteArrayPool);
        // -1 means the parser found no orientation; 0 or any other value ends the search.
        if (orientation != -1) {
          return orientation;
        }
      } finally {
        // Make sure we always reset.
        is.reset();
      }
    }

    return -1;
  }

  public static int b(
      @NonNull List<ImageHeaderParser> parsers, a_2 reader)
      throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      final int orientation = ((com.bumptech.glide.load.b_2) reader).a(parser);
      if (orientation != -1) {
        return orientation;
      }
    }
    return -1;
  }

  public interface b_2 {
  }

  public interface a_2 {
  }

  @NonNull
  public static ImageHeaderParser.ImageType d(
      @NonNull List<ImageHeaderParser> parsers, ByteBuffer byteBuffer)
      throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        ImageHeaderParser.ImageType type = parser.getType(byteBuffer);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        // Make sure we always reset.
        ByteBufferUtils.release(byteBuffer);
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
