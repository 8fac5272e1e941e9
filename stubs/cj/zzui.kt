/*
 * Stand-in for ML Kit's internal library-name entry and its factory (zztx / zzui of
 * play-services-mlkit-barcode-scanning; the served version has no such factory): the name of the
 * scanning library a scanner logs under.
 */
package cj

data class zztx(val libraryName: String)

object zzui {

    @JvmStatic
    fun zzb(libraryName: String): zztx = zztx(libraryName)
}
