package media.wav;

import h4.p_2;

import java.io.IOException;

import k3.x_2;

import datastore.n_2;
import datastore.u_2;

/**
 * Helpers for RIFF/RF64 WAVE headers and chunk scanning.
 */
public final class WavUtil {
    /** Returns whether data from the provided {@link p_2} is a RIFF or RF64 file of form type WAVE. */
    public static boolean isWavFile(p_2 input) throws IOException {
        u_2 scratch = new u_2(8);
        // The header's id is checked here, and its size is ignored.
        int chunkId = ChunkHeader.readHeader(input, scratch).id;
        if (chunkId != 0x52494646 /* RIFF */ && chunkId != 0x52463634 /* RF64 */) {
            return false;
        }
        // The four bytes after the RIFF header hold the form type.
        input.o(scratch.a, 0, 4);
        scratch.J(0);

        int formType = scratch.h();
        if (formType != 0x57415645 /* WAVE */) {
            n_2.c("Unsupported form type: " + formType);
            return false;
        }
        return true;
    }

    /**
     * Skips chunks until one with the given {@code chunkId} is found and returns its header.
     */
    public static ChunkHeader skipToChunk(int chunkId, p_2 input, u_2 scratch)
            throws IOException {
        ChunkHeader chunkHeader = ChunkHeader.readHeader(input, scratch);
        while (chunkHeader.id != chunkId) {
            n_2.f("Ignoring unknown WAV chunk: " + chunkHeader.id);
            // The skip covers the 8-byte header plus the payload. For example, size 13 gives 8 +
            // 13 + 1 padding = 22.
            long bytesToSkip = ChunkHeader.SIZE_IN_BYTES + chunkHeader.size;
            // Odd-sized chunks are followed by a padding byte.
            if (chunkHeader.size % 2 != 0) {
                bytesToSkip += 1;
            }
            // The skip call takes an int, so larger chunks are rejected rather than truncated.
            if (bytesToSkip > Integer.MAX_VALUE) {
                throw x_2.b("Chunk is too large (~2GB+) to skip; id: " + chunkHeader.id);
            }
            input.l((int) bytesToSkip);
            chunkHeader = ChunkHeader.readHeader(input, scratch);
        }
        return chunkHeader;
    }

    public static final class ChunkHeader {
        /** Size of a chunk header in bytes. */
        public static final int SIZE_IN_BYTES = 8;

        /** The chunk ID. */
        public final int id;

        /** The chunk size. */
        public final long size;

        public ChunkHeader(int id, long size) {
            this.id = id;
            this.size = size;
        }

        /** Reads and returns the next chunk header. */
        public static ChunkHeader readHeader(p_2 input, u_2 scratch)
                throws IOException {
            // The layout is a 4-byte id followed by a 4-byte size, so scratch must hold at least 8
            // bytes.
            input.o(scratch.a,0, SIZE_IN_BYTES);
            scratch.J(0);
            int id = scratch.h();
            long size = scratch.n();
            return new ChunkHeader(id, size);
        }
    }
}
