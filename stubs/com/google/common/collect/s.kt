/*
 * Stand-in for Guava's ImmutableCollection.Builder.expandedCapacity under the minified names
 * (s = ImmutableCollection, b_2 = its Builder, b = expandedCapacity) the app's copy of a media3
 * track-list builder calls; Guava keeps the method package-private.
 */
package com.google.common.collect

class s {
    class b_2 {
        companion object {
            /** The new array size: at least minCapacity, growing by half again plus one. */
            @JvmStatic
            fun b(oldCapacity: Int, minCapacity: Int): Int {
                require(minCapacity >= 0) { "cannot store more than MAX_VALUE elements" }
                var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
                if (newCapacity < minCapacity) {
                    newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
                }
                if (newCapacity < 0) newCapacity = Int.MAX_VALUE
                return newCapacity
            }
        }
    }
}
