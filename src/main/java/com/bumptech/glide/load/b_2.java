/*
 * Does the same for orientation: rewinds the descriptor and opens a FileInputStream on it, wrapped
 * in a pool-backed ReusableInputStream. It passes that stream and the pool to the parser, then
 * releases the wrapper and rewinds once more for the next caller.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import app.pool.ObjectPool;

import stream.ReusableInputStream;

public final class b_2 implements c_2.a_2 {
  public final ParcelFileDescriptorRewinder a;
  public final ObjectPool b;

  public b_2(ParcelFileDescriptorRewinder rewinder, ObjectPool arrayPool) {
    a = rewinder;
    b = arrayPool;
  }

  public final int a(ImageHeaderParser parser) throws IOException {
    ReusableInputStream reusableStream = null;
    try {
      reusableStream = new ReusableInputStream(
          new FileInputStream(a.rewindAndGet().getFileDescriptor()), b);
      return parser.getOrientation(reusableStream, b);
    } finally {
      if (reusableStream != null) {
        reusableStream.release();
      }
      a.rewindAndGet();
    }
  }
}
