/*
 * media3's Extractor under the minified name the app's merged app.callbacks3.FlacExtractorLoader
 * uses (h4.o_2): the library's public interface itself, so the FLAC extractor found by reflection
 * is one.
 */
package h4

typealias o_2 = androidx.media3.extractor.Extractor
