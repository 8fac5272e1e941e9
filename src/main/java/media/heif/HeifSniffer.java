package media.heif;

import h4.f0_2;
import h4.i0_2;
import h4.i_2;
import h4.o_2;
import h4.p_2;
import h4.q_2;

import java.io.IOException;

import datastore.u_2;

/**
 * Extractor for HEIF images: checks for an ftyp box with the heic brand and delegates the rest
 * to an image/heif extractor.
 */
public final class HeifSniffer implements o_2 {
    /**
     * A four-byte buffer is reused for each value compared.
     */
    public final u_2 scratch = new u_2(4);
    public final i0_2 extractor;

    public HeifSniffer() {
        // All extraction work after sniffing goes to this extractor.
        extractor = new i0_2(-1, -1, "image/heif");
    }

    @Override
    public final boolean b(p_2 input) throws IOException {
        // Skips the box size, then expects the "ftyp" box type followed by the "heic" brand.
        ((i_2) input).m(4, false);
        // The checks run in order on consecutive bytes: box type first, then brand. The brand is
        // not read if the type does not match.
        return checkBrand(input, /* ftyp */ 0x66747970) && checkBrand(input, /* heic */ 0x68656963);
    }

    @Override
    public final int g(p_2 input, f0_2 seekMap) throws IOException {
        return extractor.g(input, seekMap);
    }

    @Override
    public final void l(q_2 output) {
        extractor.l(output);
    }

    @Override
    public final void f(long position, long timestampUs) {
        extractor.f(position, timestampUs);
    }

    @Override
    public final void release() {
        // do nothing
    }

    public final boolean checkBrand(p_2 input, int expectedBrand) throws IOException {
        // The buffer is reset to four bytes before each read so that only the new value is
        // compared.
        scratch.G(4);
        ((i_2) input).c(scratch.a, /* offset= */ 0, /* length= */ 4, false);
        return scratch.z() == expectedBrand;
    }

}
