/*
 * Stand-in for Firebase Crashlytics' CrashlyticsReport (firebase-crashlytics is not served) under
 * the minified name the app's merged callbacks use: a crash report that can give its JSON form,
 * which the report sender's transform (lh.a_2) turns into bytes.
 */
package hh

import org.json.JSONObject

abstract class f0_2 {
    abstract fun toJson(): JSONObject
}
