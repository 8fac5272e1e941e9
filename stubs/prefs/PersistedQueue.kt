/*
 * A list of strings kept in shared preferences under one key, joined by a separator, written from
 * its caller (ViewTask kind 4 saves it; the class exists nowhere else in the tree).
 */
package prefs

import android.content.SharedPreferences

class PersistedQueue(
    @JvmField val preferences: SharedPreferences,
    @JvmField val key: String,
    @JvmField val separator: String,
) {
    @JvmField
    val items: ArrayDeque<String> = ArrayDeque()
}
