/*
 * Lets Glide read a ByteBuffer again from the start. rewindAndGet resets the position to zero and
 * returns the same buffer object. The nested factory registers for the ByteBuffer data class and
 * builds one rewinder per buffer.
 */
package app.glide.data;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Only the position changes; limit and contents stay as they are, so a buffer read up to
     * offset 100 comes back at offset 0 with the same limit.
     */
    @NonNull
    @Override
    public ByteBuffer rewindAndGet() throws IOException {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    public static final class ByteBufferRewinderFactory implements DataRewinder.Factory<ByteBuffer> {
        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            // Each call wraps the given buffer in a new rewinder; buffers are not shared between
            // rewinders.
            return new ByteBufferRewinder(data);
        }
    }
}
