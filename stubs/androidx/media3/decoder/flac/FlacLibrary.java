/*
 * Stand-in for media3-decoder-flac's FlacLibrary (androidx.media3:media3-decoder-flac, not served
 * here): the native FLAC decoder is not there, so it reports itself unavailable and the players
 * keep to the extractors media3 itself has. (FlacExtractor is only looked up when this answers
 * true, so it has no stand-in.)
 */
package androidx.media3.decoder.flac;

public final class FlacLibrary {

    private FlacLibrary() {
    }

    public static boolean isAvailable() {
        return false;
    }
}
