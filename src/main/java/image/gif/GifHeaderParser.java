/*
 * Reads a GIF byte stream into a GifHeader without decoding pixels: the screen size, the global
 * color table and, for each image, its position, size, local colors, timing and where its data
 * starts. parseHeader drives the whole read. Each read helper writes status 1 into the shared
 * header on failure, and the main loop checks hasError, so parsing stops early and returns what it
 * gathered so far. The buffer and header must be set first, and the buffer should be little-endian
 * because GIF stores its 16-bit fields that way.
 */
package image.gif;

import android.util.Log;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class GifHeaderParser {
    /**
     * Holds one data sub-block; a sub-block's length byte is at most 255, so it always fits.
     */
    public final byte[] block = new byte[256];
    public int blockSize = 0;
    public ByteBuffer buffer;
    public GifHeader header;

    @NonNull
    public final GifHeader parseHeader() {
        if (buffer == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        }
        if (hasError()) {
            return header;
        }
        StringBuilder builder = new StringBuilder();
        // The six signature bytes are GIF plus a version, but only the GIF prefix is checked.
        for (int i = 0; i < 6; i++) {
            builder.append((char) readByte());
        }
        if (!builder.toString().startsWith("GIF")) {
            header.status = 1;
        } else {
            // readShort does not catch underflow, so a header cut off here throws instead of
            // setting the status.
            header.width = readShort();
            header.height = readShort();
            int packed = readByte();
            header.hasGlobalColorTable = (packed & 128) != 0;
            // The low three bits give the table size as 2^(n+1): n = 2 gives 8 entries, and n = 7
            // gives 256.
            header.globalColorTableSize = (int) Math.pow(2.0d, (double) ((packed & 7) + 1));
            header.backgroundIndex = readByte();
            int unused = readByte();
            if (header.hasGlobalColorTable && !hasError()) {
                GifHeader gifHeader = header;
                gifHeader.globalColorTable = readColorTable(gifHeader.globalColorTableSize);
                if (!hasError()) {
                    GifHeader gifHeader2 = header;
                    // Any background index is in range because readColorTable always allocates 256
                    // entries; an index past the real table size reads 0.
                    gifHeader2.backgroundColor = gifHeader2.globalColorTable[gifHeader2.backgroundIndex];
                }
            }
        }
        if (!hasError()) {
            boolean i2 = false;
            while (!i2 && !hasError() && header.frameCount <= Integer.MAX_VALUE) {
                int code = readByte();
                // 33 (0x21) introduces an extension, 44 (0x2C) an image descriptor and 59 (0x3B)
                // the trailer.
                if (code == 33) {
                    code = readByte();
                    if (code != 1) {
                        // 249 (0xF9) is a graphic control extension; it starts a new frame whose
                        // settings the next image descriptor picks up.
                        if (code == 249) {
                            header.currentFrame = new GifFrame();
                            readByte();
                            GifFrame gifFrame = header.currentFrame;
                            int packed2 = readByte();
                            // Disposal sits in bits 2 to 4, and 0 (unspecified) is stored as 1.
                            gifFrame.disposalMethod = (packed2 & 28) >> 2;
                            if (gifFrame.disposalMethod == 0) {
                                gifFrame.disposalMethod = 1;
                            }
                            gifFrame.hasTransparency = (packed2 & 1) != 0;
                            packed2 = readShort();
                            // Delays below 2 hundredths become 10, then are scaled to
                            // milliseconds: 5 gives 50 ms and 1 gives 100 ms.
                            if (packed2 < 2) {
                                packed2 = 10;
                            }
                            gifFrame.delay = packed2 * 10;
                            gifFrame.transparentIndex = readByte();
                            readByte();
                        } else if (code != 254 && code == 255) {
                            readBlock();
                            StringBuilder app = new StringBuilder();
                            for (int i3 = 0; i3 < 11; i3++) {
                                app.append((char) block[i3]);
                            }
                            // A NETSCAPE2.0 block's sub-blocks are consumed until a zero-length
                            // one or an error.
                            if (app.toString().equals("NETSCAPE2.0")) {
                                do {
                                    readBlock();
                                    if (block[0] == (byte) 1) {
                                        int block0 = block[1];
                                        int block02 = block[2];
                                    }
                                    if (blockSize <= 0) {
                                        break;
                                    }
                                } while (!hasError());
                            } else {
                                skipBlock();
                            }
                        } else {
                            skipBlock();
                        }
                    } else {
                        skipBlock();
                    }
                } else if (code == 44) {
                    if (header.currentFrame == null) {
                        header.currentFrame = new GifFrame();
                    }
                    header.currentFrame.x = readShort();
                    header.currentFrame.y = readShort();
                    header.currentFrame.width = readShort();
                    header.currentFrame.height = readShort();
                    int packed3 = readByte();
                    boolean err = (packed3 & 128) != 0;
                    GifFrame gifFrame2 = header.currentFrame;
                    // Uses the same 2^(n+1) sizing as the global table; bit 7 says whether a local
                    // table follows and bit 6 marks interlacing.
                    int pow = (int) Math.pow(2.0d, (double) ((packed3 & 7) + 1));
                    gifFrame2.interlaced = (packed3 & 64) != 0;
                    if (err) {
                        gifFrame2.localColorTable = readColorTable(pow);
                    } else {
                        gifFrame2.localColorTable = null;
                    }
                    // Records the position of the code size byte; that byte and the image data
                    // sub-blocks are then skipped.
                    header.currentFrame.bufferFrameStart = buffer.position();
                    readByte();
                    skipBlock();
                    // A frame is counted and added only if its data was skipped without error.
                    if (!hasError()) {
                        header.frameCount++;
                        header.frames.add(header.currentFrame);
                    }
                } else if (code != 59) {
                    header.status = 1;
                } else {
                    i2 = true;
                }
            }
            if (header.frameCount < 0) {
                header.status = 1;
            }
        }
        return header;
    }

    public final boolean hasError() {
        return header.status != 0;
    }

    public final int readByte() {
        int block;
        try {
            // Masks the byte to 0..255; on underflow it returns 0 and sets the status to 1.
            block = buffer.get() & 255;
        } catch (Exception e) {
            block = 0;
            header.status = 1;
        }
        return block;
    }

    public final void readBlock() {
        blockSize = readByte();
        if (blockSize > 0) {
            int index = 0;
            int count;
            try {
                // Reads the whole sub-block in one get; if too few bytes remain, it throws and the
                // header is marked in error.
                while (index < blockSize) {
                    count = blockSize - index;
                    buffer.get(block, index, count);
                    index += count;
                }
            } catch (Exception e) {
                boolean isLoggable = Log.isLoggable("GifHeaderParser", 3);
                header.status = 1;
            }
        }
    }

    public final int[] readColorTable(int i) {
        byte[] ct = new byte[(i * 3)];
        int[] tab = null;
        try {
            buffer.get(ct);
            tab = new int[256];
            int i2 = 0;
            int j = 0;
            while (i2 < i) {
                int j2 = j;
                int j3 = j2 + 1;
                j = (ct[j2] & 255) << 16;
                // Packs each RGB triple into opaque ARGB, so bytes 0x12, 0x34 and 0x56 give
                // 0xFF123456; the table always has 256 entries and is null on underflow.
                j |= -16777216;
                j2 = j3 + 1;
                j |= (ct[j3] & 255) << 8;
                j3 = j2 + 1;
                tab[i2] = j | (ct[j2] & 255);
                i2++;
                j = j3;
            }
        } catch (BufferUnderflowException e) {
            boolean isLoggable = Log.isLoggable("GifHeaderParser", 3);
            header.status = 1;
        }
        return tab;
    }

    public final int readShort() {
        return buffer.getShort();
    }

    public final void skipBlock() {
        do {
            // Skips the sub-block's data, clamped to the buffer limit; a zero length byte, or a
            // failed read that returns 0, ends the loop.
            int readByte = readByte();
            ByteBuffer byteBuffer = buffer;
            ((Buffer) byteBuffer).position(Math.min(byteBuffer.position() + readByte, buffer.limit()));
            if (readByte <= 0) {
                return;
            }
        } while (true);
    }
}
