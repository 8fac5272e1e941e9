/*
 * Stand-in for ML Kit's MlKitContext under the minified name the app's inlined barcode-scanner
 * setup uses (c() = getInstance(), a(type) = get(type)). The real component registry is
 * internal to ML Kit; this one builds each requested component once, from its no-argument
 * constructor, and hands the same instance out afterwards.
 */
package xi

class i_2 private constructor() {

    private val components = HashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> a(type: Class<T>): T = synchronized(components) {
        components.getOrPut(type) { type.getDeclaredConstructor().newInstance() } as T
    }

    companion object {
        private val instance = i_2()

        @JvmStatic
        fun c(): i_2 = instance
    }
}
