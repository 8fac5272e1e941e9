/*
 * Wraps a non-null byte array as a Glide Resource. Every get hands back that same array, and the
 * reported size is its length, e.g. 2048 for a 2048-byte array.
 */
package app.glide.data;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayResource implements Resource<byte[]> {

    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        Objects.requireNonNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    /**
     * Nothing is released on recycle, so the array stays usable by anyone still holding it.
     */
    @Override
    public void recycle() {
        // no-op
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }
}
