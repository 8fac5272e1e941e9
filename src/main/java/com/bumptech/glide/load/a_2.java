/*
 * Reads an image's type from a rewindable file descriptor. It rewinds the descriptor and wraps a
 * fresh FileInputStream in a pooled ReusableInputStream for the parser. It then releases the
 * stream and rewinds again, so the next parser starts at byte zero.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import app.pool.ObjectPool;

import stream.ReusableInputStream;

public final class a_2 implements c_2.b_2 {
  public final ParcelFileDescriptorRewinder a;
  public final ObjectPool b;

  public a_2(ParcelFileDescriptorRewinder rewinder, ObjectPool arrayPool) {
    a = rewinder;
    b = arrayPool;
  }

  public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
    ReusableInputStream reusableStream = null;
    try {
      reusableStream = new ReusableInputStream(
          new FileInputStream(a.rewindAndGet().getFileDescriptor()), b);
      return parser.getType(reusableStream);
    } finally {
      if (reusableStream != null) {
        reusableStream.release();
      }
      a.rewindAndGet();
    }
  }
}
