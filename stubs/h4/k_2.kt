/*
 * Stand-in for media3's DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier (private in
 * the library) under the minified names the app's merged app.callbacks3.FlacExtractorLoader uses
 * (h4.k_2 = DefaultExtractorsFactory, a_2 = ExtensionLoader, a_3 = ConstructorSupplier): a() gives
 * the constructor of an optional extension extractor, or null when the extension is unavailable.
 */
package h4

import java.lang.reflect.Constructor

class k_2 {
    class a_2 {
        fun interface a_3 {
            fun a(): Constructor<out o_2>?
        }
    }
}
