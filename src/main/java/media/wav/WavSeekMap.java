/*
 * Seek map over a WAV data region of fixed-size blocks: the constructor derives block count and
 * duration, and i turns a time into one or two block-aligned seek points. d reports seeking as
 * supported in every case.
 */
package media.wav;

import h4.g0_2;
import h4.h0_2;

import datastore.c0_2;

public final class WavSeekMap implements g0_2 {
    public final WavFormat format;
    public final int bytesPerFrame;
    public final long dataStartPosition;
    public final long blockCount;
    public final long durationUs;

    public WavSeekMap(WavFormat format, int bytesPerFrame, long dataStartPosition, long dataEndPosition) {
        this.format = format;
        this.bytesPerFrame = bytesPerFrame;
        this.dataStartPosition = dataStartPosition;
        // Integer division drops a partial trailing block, e.g. 4002 bytes with blockAlign 4 gives
        // 1000 blocks.
        blockCount = (dataEndPosition - dataStartPosition) / format.blockAlign;
        durationUs = framesToUs(blockCount);
    }

    public final long framesToUs(long frameCount) {
        long byteCount = frameCount * bytesPerFrame;
        return c0_2.Y(byteCount, 1000000L, format.sampleRate);
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final g0_2.a_2 i(long timeUs) {
        // For sampleRate 44100, timeUs 500000 and bytesPerFrame 1, the raw block is 22050, then
        // passed to c0_2.i with bounds 0 and blockCount - 1.
        long targetBlock = c0_2.i(format.sampleRate * timeUs / (bytesPerFrame * 1000000L), 0L, blockCount - 1L);
        long seekPosition = dataStartPosition + (targetBlock * format.blockAlign);
        long seekTimeUs = framesToUs(targetBlock);
        h0_2 startSeekPoint = new h0_2(seekTimeUs, seekPosition);
        // A second point is added only when the chosen block starts before the target time and is
        // not the last block.
        if (seekTimeUs < timeUs && targetBlock != blockCount - 1L) {
            long secondTargetBlock = targetBlock + 1L;
            long secondSeekPosition = dataStartPosition + (secondTargetBlock * format.blockAlign);
            long secondSeekTimeUs = framesToUs(secondTargetBlock);
            h0_2 endSeekPoint = new h0_2(secondSeekTimeUs, secondSeekPosition);
            return new g0_2.a_2(startSeekPoint, endSeekPoint);
        }
        return new g0_2.a_2(startSeekPoint, startSeekPoint);
    }

    @Override
    public final long k() {
        return durationUs;
    }
}
