/*
 * Stand-in for Guava's ImmutableList.asImmutableList(Object[], int) under the minified names
 * (u_2 = ImmutableList, j = asImmutableList) the app's copy of a media3 track-list builder calls;
 * Guava keeps the method package-private. It builds the list from the array's first length entries.
 */
package com.google.common.collect

object u_2 {
    @JvmStatic
    fun j(elements: Array<Any?>, length: Int): ImmutableList<Any> {
        @Suppress("UNCHECKED_CAST")
        return ImmutableList.copyOf(elements.copyOf(length) as Array<Any>)
    }
}
