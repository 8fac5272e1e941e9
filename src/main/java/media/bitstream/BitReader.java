package media.bitstream;

/**
 * Reads bit fields from a NAL unit buffer, skipping emulation prevention bytes.
 */
public final class BitReader {
    // - position points to the current byte that is being read
    // - bitPosition is the position of the next bit to read (if bitPosition > 7, advance to next)
    // invariants:
    // - if position == limit then bitPosition == 0
    // - position is never an emulation prevention byte
    public byte[] data;
    /**
     * The fields hold the invariants described above. Mutating them directly skips the checks in
     * assertValidPosition.
     */
    public int bytePosition;
    public int bitPosition;
    public int limit;

    public BitReader(byte[] buffer, int offset, int limit) {
        this.data = buffer;
        this.bytePosition = offset;
        this.limit = limit;
        this.bitPosition = 0;
        // offset == limit is accepted only with bitPosition 0, which represents an empty buffer.
        assertValidPosition();
    }

    /* Boolean predicates on the buffer */

    /** Return `true` if the number of requested bits can be skipped. */
    public final boolean canSkipBits(int count) {
        // This computes the target position without moving. For example, bytePosition 5,
        // bitPosition 6 and count 11 give byte 6, bit 9, which normalises to byte 7, bit 1.
        int byteCount = count / 8;
        int bytePos = bytePosition + byteCount;
        int bitPos = bitPosition + count - byteCount * 8;

        if (bitPos > 7) {
            bytePos += 1;
            bitPos -= 8;
        }
        // Each escape byte passed over pushes the target one byte further. The scan stops once the
        // target reaches limit.
        for (int i = bytePosition + 1; i <= bytePos && bytePos < limit; i++) {
            // if true, the following byte is a emulation prevention byte,
            // and has to be skipped
            if (isEmulationPreventionByte(i)) {
                bytePos += 1;
                i += 2;
            }
        }

        // True when the target lies before limit, or exactly at limit with bitPosition 0, which is
        // the only legal end state.
        return !(bytePos >= limit && (bytePos != limit || bitPos != 0));
    }

    /** Return `true`, if the next exp-golomb (ue(v) or se(v) encoded) can be read. */
    public final boolean canReadExpGolomb() {
        // The zero-count scan moves the reader, so the position is saved here and restored before
        // the length check.
        int bytePos = bytePosition;
        int bitPosition = this.bitPosition;

        int lz;
        // This counts leading zero bits until a 1 bit is read or limit is reached.
        for (lz = 0; bytePosition < limit; lz++) {
            if (readBit()) break;
        }
        boolean hasReadBeyondEnd = bytePosition == limit;

        bytePosition = bytePos;
        this.bitPosition = bitPosition;

        // The code needs lz zeros, the 1 bit and lz suffix bits, which is 2 * lz + 1. For example,
        // lz = 2 needs 5 bits ("00101").
        return !hasReadBeyondEnd && canSkipBits(2 * lz + 1);
    }

    /* Basic Boolean fields from the buffer */

    /** Read a boolean from the buffer. */
    public final boolean readBit() {
        int currentPos = data[bytePosition];
        // Bits are read most significant first. With bitPosition 3 the mask is 0x10.
        boolean bit = (currentPos & (0x80 >> bitPosition)) != 0;
        advanceBit();
        return bit;
    }

    /* Basic Integer fields from the buffer */

    /** Reads bitsCount bits from the buffer as an integer. */
    public final int readBits(int bitsCount) {
        int result = 0;
        int bytesCount = 0;

        // bitPosition now holds the end offset counted from the current byte. Each full byte past
        // the first is shifted into place by the bits still remaining.
        bitPosition += bitsCount;
        while (bitPosition > 8) {
            bitPosition -= 8;
            // Example: bitPosition 4 and bitsCount 12 give 16. The first byte is shifted left by
            // 8, the next byte is taken unshifted, and the mask keeps the low 12 bits.
            result |= (( data[bytePosition] & 0xff) << bitPosition);
            // Moving to the next byte steps over an escape byte so the result contains only
            // payload bits.
            int skip = isEmulationPreventionByte(bytePosition + 1) ? 2 : 1;
            bytePosition += skip;
        }
        // bitsPos <= 8
        result |= ((data[bytePosition] & 0xff) >> (8 - bitPosition));

        // mask out the other end of the int
        result &= (0xffffffff >>> (32 - bitsCount));

        // move to next element if we are at the edge of this element
        if (bitPosition == 8) {
            // Ending exactly on a byte edge moves to the next byte so that bitPosition stays in
            // 0..7.
            bitPosition = 0;
            bytePosition += isEmulationPreventionByte(bytePosition + 1) ? 2 : 1;
        }

        assertValidPosition();

        return result;
    }

    /** Read, interpret and return a uev (exp-golomb) from the buffer. */
    public final int readUnsignedExpGolomb() {
        int lz = 0; // leading zero bits
        while (!readBit()) {
            lz++;
        }
        // The value is 2^lz - 1 plus the suffix. For example, "00110" has lz 2 and suffix 2,
        // giving 3 + 2 = 5. lz 0 avoids calling readBits(0).
        int bits = ( 1 << lz) - 1 + (lz > 0 ? readBits(lz) : 0);
        return bits;
    }

    /** Read, interpret and return a sev (exp-golomb) from the buffer. */
    public final int readSignedExpGolomb() {
        int ueb = readUnsignedExpGolomb();
        // Odd codes map to positive values and even codes to negative ones: 0→0, 1→1, 2→-1, 3→2,
        // 4→-2.
        int sign = ueb % 2 == 0 ? -1 : 1;
        int seb = ((ueb + 1) / 2) * sign;
        return seb;
    }

    /**
     * Returns `true` if the byte pointed to by bytePos is an emulation prevention byte,
     * i.e. a 3 preceded by two zero bytes.
     */
    public final boolean isEmulationPreventionByte(int bytePos) {
        // Two preceding bytes are needed for the 0x00 0x00 pattern. Positions at or past limit
        // never count.
        if (bytePos < 2) return false;
        if (bytePos < limit && data[bytePos] == 3) {
            if (data[bytePos - 2] == 0 && data[bytePos - 1] == 0)
                return true;
        }
        return false;
    }

    public final void advanceBit() {
        bitPosition += 1;
        if (bitPosition == 8) {
            bitPosition = 0;
            // On a byte boundary, an escape byte is stepped over so that bytePosition never rests
            // on one.
            bytePosition += isEmulationPreventionByte(bytePosition + 1) ? 2 : 1;
        }
        assertValidPosition();
    }

    public final void assertValidPosition() {
        // The condition is the class invariant: bytePosition is non-negative and either before
        // limit or exactly at limit with no partial byte.
        androidx.media3.common.util.Assertions.checkState(bytePosition >= 0 && (bytePosition < limit || bytePosition == limit && bitPosition == 0));
    }

    /** Skips the given number of bits, stepping over emulation prevention bytes. */
    public final void skipBits(int count) {
        // The start is kept so that every byte passed over can be scanned for escape bytes.
        int oldPosition = bytePosition;
        int byteCount = count / 8;
        bytePosition += byteCount;
        bitPosition += count - byteCount * 8;

        if (bitPosition > 7) {
            bytePosition += 1;
            bitPosition -= 8;
        }
        // This is the same adjustment as canSkipBits but without a limit bound. The resulting
        // position is checked afterwards.
        for (int i = oldPosition + 1; i <= bytePosition; i++) {
            // if true, the following byte is a emulation prevention byte,
            // and has to be skipped
            if (isEmulationPreventionByte(i)) {
                bytePosition += 1;
                i += 2;
            }
        }

        assertValidPosition();
    }
}
